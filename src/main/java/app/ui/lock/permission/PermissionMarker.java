/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.permission;

import app.base.AppMarker;

public interface PermissionMarker extends AppMarker {
}
