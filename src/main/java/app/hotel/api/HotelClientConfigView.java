/*
 * Adds one call, showClientConfig, that hands a ClientConfig to a SessionView.
 */
package app.hotel.api;

import app.base.SessionView;

import com.ralbedex.entity.house.ClientConfig;

/**
 * 酒店配置视图
 */
public interface HotelClientConfigView extends SessionView {

    void showClientConfig(ClientConfig clientConfig);
}
