package app.platform.lock.module.person.scanner;

import app.base.AppMarker;

/**
 * Marker type of the person scanner presenter; it adds nothing to AppMarker.
 */
public interface PersonScannerPresenterContract extends AppMarker {
}
