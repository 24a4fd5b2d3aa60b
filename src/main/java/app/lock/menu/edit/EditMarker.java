/*
 * Edit screen AppMarker contract; it declares no members of its own.
 */
package app.lock.menu.edit;

import app.base.AppMarker;

public interface EditMarker extends AppMarker {
}
