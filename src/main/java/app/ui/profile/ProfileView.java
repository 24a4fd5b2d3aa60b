/*
 * Profile view type that declares no members beyond what AppMarker brings.
 */
package app.ui.profile;

import app.base.AppMarker;

public interface ProfileView extends AppMarker {
}
