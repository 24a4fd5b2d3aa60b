/*
 * Decor screen AppMarker contract; it declares no members of its own.
 */
package app.lock.decor;

import app.base.AppMarker;

public interface DecorMarker extends AppMarker {
}
