package app.ui.lock.setting;

import app.base.AppMarker;

/**
 * Marker type for the lock settings screen; it declares no members.
 */
public interface SettingMarker extends AppMarker {
}
