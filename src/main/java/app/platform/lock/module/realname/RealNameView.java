/*
 * Declares what the real-name screen offers the code driving it: the entered card name and number
 * and the photo folder to read, a submit hook, a warning, and two ways to close.
 */
package app.platform.lock.module.realname;

import app.base.SessionView;

/**
 * Real-name screen: the name and number from the ID card, the folder of face photos taken, and
 * the two ways the screen closes (a real-named person, or the user after a face switch).
 */
public interface RealNameView extends SessionView {

    String getCardName();

    String getCardNo();

    String getFacePhotoPath();

    void onSubmitEvent();

    /**
     * The person is already real-named under another account.
     */
    void showAlreadyRealNameDialog();

    void finishWithEditedPerson();

    void finishWithUser();
}
