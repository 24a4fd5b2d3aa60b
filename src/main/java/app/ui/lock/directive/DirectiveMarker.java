/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.directive;

import app.base.AppMarker;

public interface DirectiveMarker extends AppMarker {
}
