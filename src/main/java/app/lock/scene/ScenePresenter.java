/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.scene;

import app.base.AppMarker;

public interface ScenePresenter extends AppMarker {
}
