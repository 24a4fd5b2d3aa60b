package app.home.misc;

import app.base.SessionView;

/**
 * 房源信息接口
 */

public interface MiscMarker extends SessionView {
}
