package app.core.lock.contract.reg.scanner;

import app.base.SessionView;

/**
 * Registration QR scanner screen; the scanned text goes back to the caller as the activity result.
 */
public interface IScanLockerQrcodeView extends SessionView {
}
