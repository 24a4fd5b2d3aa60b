/*
 * Setting view type that declares no members beyond what AppMarker brings.
 */
package app.ui.setting;

import app.base.AppMarker;

public interface SettingView extends AppMarker {
}
