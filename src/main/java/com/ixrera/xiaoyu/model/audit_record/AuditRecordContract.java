/*
 * Declares the view and presenter roles for loading a house's audit record: the view supplies the
 * house id and receives the parsed record.
 */
package com.ixrera.xiaoyu.model.audit_record;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.AuditRecordBean;

public interface AuditRecordContract {

    interface View extends ImpBaseView{

        int getHouseIntId();

        void onResponseAuditRecord(AuditRecordBean value);

            void closeLoading();
    }

    interface Presenter extends ImpBasePresenter{


    }
}
