/*
 * Person screen AppMarker contract; it declares no members of its own.
 */
package app.lock.person;

import app.base.AppMarker;

public interface PersonMarker extends AppMarker {
}
