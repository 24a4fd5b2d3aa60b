/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.directive;

import app.base.AppMarker;

public interface DirectivePresenter extends AppMarker {
}
