package app.home.netstate;

import app.base.AppMarker;

/**
 * 网络状态接口
 */

public interface NetStateMarker extends AppMarker {
}
