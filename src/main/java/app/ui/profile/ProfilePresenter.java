/*
 * Profile contract over SessionView. It exposes the nickname, person records, QR info and
 * registration data. It also lets callers show a toast, an error or a person, clear the cache and
 * dismiss progress.
 */
package app.ui.profile;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.model.entity.QRInfo;

public interface ProfilePresenter extends SessionView {
    String getNickname();

    void clearCache();

    void showToast(String msg);

    void showError(String msg);

    Person getPerson();

    Person getPerson8();

    QRInfo getQrInfo();

    UserRegistrationData getRegistrationData();

    void dismissProgress();

    void showPerson(Person person);
}
