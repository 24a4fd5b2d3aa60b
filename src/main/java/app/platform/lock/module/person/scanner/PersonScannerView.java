/*
 * One callback through which the scanner presenter delivers the decoded person together with the
 * JSON text it was read from.
 */
package app.platform.lock.module.person.scanner;

import app.base.SessionView;

import com.ralbedex.entity.Person;

/**
 * Person QR scanner: shows the person read from a scanned code, together with the code's JSON.
 */
public interface PersonScannerView extends SessionView {

    void showPersonResult(Person person, String qrCodeJson);
}
