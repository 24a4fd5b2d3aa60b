/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.menu2;

import app.base.AppMarker;

public interface MenuPresenter extends AppMarker {
}
