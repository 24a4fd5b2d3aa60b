/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.login.register;

import app.base.AppMarker;

public interface RegisterPresenter extends AppMarker {
}
