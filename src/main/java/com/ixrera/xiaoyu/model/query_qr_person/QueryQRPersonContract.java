/*
 * Defines the view and presenter roles for a query on a scanned QR code. The view supplies the IDs
 * and decoded QR data, then receives the QueryQrPerson result.
 */
package com.ixrera.xiaoyu.model.query_qr_person;

import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;

/**
 * Description: 查询扫码的用户是否是租客或房东TM
 */

public interface QueryQRPersonContract {

  interface View extends ImpBaseView {
    /**
     * 需要的参数
     */
    long getUserId_2();

    QRInfo getQRInfo();

    /**
     * 回调接口
     */
    void onResponseQueryQRPerson(QueryQrPerson data);

    void closeLoading();
  }

  interface Presenter extends ImpBasePresenter {

  }
}
