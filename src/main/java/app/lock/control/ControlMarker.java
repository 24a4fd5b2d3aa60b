package app.lock.control;

import app.base.AppMarker;

/**
 * 智能门锁控制接口
 */

public interface ControlMarker extends AppMarker {
}
