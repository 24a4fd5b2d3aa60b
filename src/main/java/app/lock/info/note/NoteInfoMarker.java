/*
 * Note info AppMarker contract; it declares no members of its own.
 */
package app.lock.info.note;

import app.base.AppMarker;

public interface NoteInfoMarker extends AppMarker {
}
