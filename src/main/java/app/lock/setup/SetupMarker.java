package app.lock.setup;

import app.base.AppMarker;

/**
 * 智能门锁绑定
 */
public interface SetupMarker extends AppMarker
{
}
