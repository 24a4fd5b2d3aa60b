/*
 * Name screen AppMarker contract; it declares no members of its own.
 */
package app.lock.menu.name;

import app.base.AppMarker;

public interface NameMarker extends AppMarker {
}
