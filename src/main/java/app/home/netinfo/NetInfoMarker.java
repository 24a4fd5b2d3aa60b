package app.home.netinfo;

import app.base.AppMarker;

/**
 * 加入网络接口
 */

public interface NetInfoMarker extends AppMarker {
}
