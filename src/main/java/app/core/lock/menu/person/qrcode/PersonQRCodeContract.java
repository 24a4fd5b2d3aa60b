package app.core.lock.menu.person.qrcode;

import app.base.AppMarker;

/**
 * Marker type of the person QR code presenter; it adds nothing to AppMarker.
 */
public interface PersonQRCodeContract extends AppMarker {
}
