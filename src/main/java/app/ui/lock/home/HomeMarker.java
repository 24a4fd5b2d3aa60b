/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.home;

import app.base.AppMarker;

public interface HomeMarker extends AppMarker {
}
