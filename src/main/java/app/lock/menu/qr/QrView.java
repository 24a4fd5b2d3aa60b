/*
 * QR screen view contract that supplies Contacts, QRInfo, a preview Person and a code string, plus
 * a showQrCode hook.
 */
package app.lock.menu.qr;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.model.entity.QRInfo;

public interface QrView extends SessionView {
    void showQrCode();

    Contacts getContacts();

    QRInfo getQrInfo();

    Person getPreviewPerson();

    String getCode();
}
