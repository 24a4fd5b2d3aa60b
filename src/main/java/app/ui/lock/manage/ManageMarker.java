/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.manage;

import app.base.AppMarker;

public interface ManageMarker extends AppMarker {
}
