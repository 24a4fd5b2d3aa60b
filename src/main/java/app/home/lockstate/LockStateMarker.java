package app.home.lockstate;

import app.base.AppMarker;

/**
 * 智能门锁状态
 */
public interface LockStateMarker extends AppMarker
{
}
