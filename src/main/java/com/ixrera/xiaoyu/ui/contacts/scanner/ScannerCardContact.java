/*
 * Declares the callbacks ScannerCardPresenter uses, and ScannerCardActivity implements them.
 */
package com.ixrera.xiaoyu.ui.contacts.scanner;

import com.ralbedex.entity.Person;

public class ScannerCardContact {
    interface View {
        void errorExit();

        void toAddView(QRInfo qrInfo, Person person);

        String getDeviceId_2();

        String getSessionId();

        String getGUserId();
    }
}
