/*
 * Login view type that declares no members beyond what AppMarker brings.
 */
package app.ui.login;

import app.base.AppMarker;

public interface LoginView extends AppMarker {
}
