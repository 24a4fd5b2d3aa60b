/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.activation;

import app.base.AppMarker;

public interface ActivationPresenter extends AppMarker {
}
