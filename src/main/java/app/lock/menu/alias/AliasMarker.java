/*
 * Alias screen AppMarker contract; it declares no members of its own.
 */
package app.lock.menu.alias;

import app.base.AppMarker;

public interface AliasMarker extends AppMarker {
}
