/*
 * Empty extension of AppMarker that declares no members of its own.
 */
package app.ui.lock.notify.dialog;

import app.base.AppMarker;

public interface RepeatMarker extends AppMarker {
}
