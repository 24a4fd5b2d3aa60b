/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.permission.person;

import app.base.AppMarker;

public interface PersonMarker extends AppMarker {
}
