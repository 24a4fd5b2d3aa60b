/*
 * Menu AppMarker contract; it declares no members of its own.
 */
package app.lock.menu3;

import app.base.AppMarker;

public interface MenuMarker extends AppMarker {
}
