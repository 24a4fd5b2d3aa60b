/*
 * Register view type that declares no members beyond what AppMarker brings.
 */
package app.ui.register;

import app.base.AppMarker;

public interface RegisterView extends AppMarker {
}
