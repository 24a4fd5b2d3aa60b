/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.binding;

import app.base.AppMarker;

public interface BindingMarker extends AppMarker {
}
