/*
 * QR screen AppMarker contract; it declares no members of its own.
 */
package app.lock.menu.qr;

import app.base.AppMarker;

public interface QrMarker extends AppMarker {
}
