/*
 * Detail screen AppMarker contract; it declares no members of its own.
 */
package app.lock.detail2;

import app.base.AppMarker;

public interface DetailMarker extends AppMarker {
}
