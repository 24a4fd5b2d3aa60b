/*
 * Declares the QR screen's roles: the presenter fetches a person's code string, and the view
 * encodes it, shows it and closes loading.
 */
package com.ixrera.xiaoyu.ui.contacts.qr;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface QrCodeContract {
    interface View extends ImpBaseView {

        void createQrCode(String qrcode);

        void closeLoading();

        String getPersionId();
    }

    interface Presenter extends ImpBasePresenter {
        void fetchPersonQRCode();
    }
}
