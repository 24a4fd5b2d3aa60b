/*
 * Basic info AppMarker contract; it declares no members of its own.
 */
package app.lock.info.basic;

import app.base.AppMarker;

public interface BasicInfoMarker extends AppMarker {
}
