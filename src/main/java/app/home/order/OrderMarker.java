package app.home.order;

import app.base.AppMarker;

/**
 * 网络租赁接口
 */

public interface OrderMarker extends AppMarker {
}
