package app.core.lock.contract.reg.scanner;

import app.base.AppMarker;

/**
 * Marker type of the registration QR scanner presenter; it adds nothing to AppMarker.
 */
public interface IScanLockerQrcodePresenter extends AppMarker {
}
