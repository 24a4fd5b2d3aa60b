/*
 * Settings AppMarker contract; it declares no members of its own.
 */
package app.lock.settings;

import app.base.AppMarker;

public interface SettingsMarker extends AppMarker {
}
