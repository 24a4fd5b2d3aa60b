/*
 * Uploads the cropped head photo for the view's person and reports the outcome back to the view.
 */
package com.ixrera.lock.module.person.head;

import app.net.EmptyObserver;
import app.api.home.UploadPersonPhotoRequest;
import app.util2.ErrorMessageMapper;
import app.lock.menu.alias.AliasMarker;
import app.lock.menu.alias.AliasView;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponsePerson;
import com.ixrera.xiaoyu.R;

public class PersonHeadPresenter extends YMBasePresenter<AliasView> implements AliasMarker {

    public PersonHeadPresenter(AliasView view) {
        super(view);
    }

    /**
     * Sends the token, session id, user phone, person id as a string and the file path from
     * getAliasText. The loading indicator is hidden on both success and error. A ret equal to
     * Message.ok passes the returned person's scanned photo to setAlias; any other ret is mapped
     * by ErrorMessageMapper to a message resource, and a request error shows the upload-failed
     * message.
     */
    public void uploadHead() {
        view.showLoading();
        new UploadPersonPhotoRequest(
                view.getToken(), view.getSessionId(), view.getUserPhone()
                , "" + view.getPerson().getPersonid(), view.getAliasText(), new EmptyObserver<ApiResponsePerson>() {
            @Override
            public void onNext(ApiResponsePerson t) {
                view.hideLoading();
                if (t.getRet() == Message.ok) {
                    view.setAlias(t.getPerson().getScannedphoto());
                } else {
                    int id = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(id);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.upload_faild);
            }
        }, clearSession())
                .execute();
    }
}
