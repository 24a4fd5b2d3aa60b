/*
 * Logout view type that declares no members beyond what AppMarker brings.
 */
package app.ui.logout;

import app.base.AppMarker;

public interface LogoutView extends AppMarker {
}
