/*
 * Extra info AppMarker contract; it declares no members of its own.
 */
package app.lock.info.extra;

import app.base.AppMarker;

public interface ExtraInfoMarker extends AppMarker {
}
