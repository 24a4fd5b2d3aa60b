/*
 * Marker interface with no members of its own, extending AppMarker.
 */
package app.lock.ui.house;

import app.base.AppMarker;

public interface HouseLockView extends AppMarker {}
