/*
 * The person QR presenter passes the text to encode, then takes the view whose drawn image gets
 * saved.
 */
package app.core.lock.menu.person.qrcode;

import android.widget.ImageView;

import app.base.SessionView;

/**
 * Person QR code screen: shows the code built from the person's QR data, and hands out the image
 * view so the shown code can be saved as a picture.
 */
public interface PersonQRCodeView extends SessionView {

    void showQRCode(String msg);

    ImageView getQRCodeView();
}
