package app.lock.warning;

import app.base.AppMarker;

/**
 * 智能门锁操作 接口
 */

public interface WarningMarker extends AppMarker {
}
