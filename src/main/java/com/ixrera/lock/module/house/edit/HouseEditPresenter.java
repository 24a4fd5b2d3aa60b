/*
 * Runs the house edit form's save and picture upload through the HouseEditView interface. submit
 * collects the form through buildHomeInformation, checks it, then sends SetHomeInformationRequest
 * and passes the returned record to onSaveSuccess. uploadPictures rebuilds the record and sends
 * the chosen images one at a time through uploadPicture. Each next upload starts only from the
 * previous one's success callback, and the loading indicator stays up until the last upload
 * finishes or one fails.
 */
package com.ixrera.lock.module.house.edit;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.api.home.FileUploadRequest;
import app.api.home.SetHomeInformationRequest;
import app.core.lock.module.house.form.HouseEditPresenterContract;
import app.core.lock.module.house.form.HouseEditView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.sharedata.Message;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HouseEditPresenter extends YMBasePresenter<HouseEditView> implements HouseEditPresenterContract {

    public HouseEditPresenter(HouseEditView yView) {
        super(yView);
    }



    /**
     * position is the index of the next image to send. With 3 images, calls run for positions 0, 1
     * and 2, and the call with position 3 ends the chain with a completion message. The compressed
     * file is used when one exists, and each upload targets the record's id.
     */
    public final void uploadPicture(List<LocalMedia> medias, int position, HomeInformation homeInformation) {
        LogUtils.d("Gson=" + JsonUtils.toJson(homeInformation));
        if (position >= medias.size()) {
            view.hideLoading();
            view.showMessage("上传图片完成");
            view.clearSession();
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.getPath();
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        new FileUploadRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), homeInformation.getId() + "", path, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                // Any code other than ok stops the chain, so the remaining images are not sent.
                if (apiResponse.getRet() == Message.ok) {
                    uploadPicture(medias, position + 1, homeInformation);
                } else {
                    view.hideLoading();
                    int retCode = apiResponse.getRet();
                    int resId = ErrorMessageMapper.getErrorStringRes(retCode);
                    view.showMessageRes(resId);
                    view.clearSession();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage("上传图片失败，请检查重试 " + e.getMessage());
                LogUtils.d("exception:" + e.getMessage());
                view.clearSession();
            }
        }, clearSession()).execute();
    }

    public void submit() {
        HomeInformation homeInformation = view.buildHomeInformation();

        // A negative property means no house type was chosen; buildHomeInformation sets -1 in that
        // case.
        if (homeInformation.getHomeProperty() < 0) {
            view.showMessage("请输入房屋性质");
            return;
        }

        // Type 1 checks code, serial, area above 0 and floor above 0 in that order, and stops at
        // the first one that fails. After passing, the house number is overwritten with the lock's
        // home alias.
        if (homeInformation.getHomeProperty() == 1) {
            if (TextUtils.isEmpty(homeInformation.getCode())) {
                view.showMessage("商用房，酒店编码不能为空");
                return;
            } else if (TextUtils.isEmpty(homeInformation.getSerialNumber())) {
                view.showMessage("锁编码不能为空，请先绑定锁");
                return;
            } else if (homeInformation.getHomeArea() <= 0) {
                view.showMessage("商用房，请填写面积");
                return;
            } else if (homeInformation.getHomeFloor() <= 0) {
                view.showMessage("商用房，请填写楼层");
                return;
            }
            homeInformation.setHomeNumber(view.getLock().getHome().getAlias());
        }

        // The loading indicator appears only after validation passes, and both callbacks hide it
        // again.
        view.showLoading();
        YMLock lock = view.getLock();
        new SetHomeInformationRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), lock.getHome().getAlias(), homeInformation, new EmptyObserver<ApiResponseObj<HomeInformation>>() {
            @Override
            public void onNext(ApiResponseObj<HomeInformation> apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.onSaveSuccess(apiResponse.getObj());
                } else {
                    int retCode = apiResponse.getRet();
                    int resId = ErrorMessageMapper.getErrorStringRes(retCode);
                    view.showMessageRes(resId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession())
                .execute();
    }

    public void uploadPictures(List<LocalMedia> medias) {
        // Rebuilds from the current form so the record carries the id stored by onSaveSuccess.
        HomeInformation homeInformation = view.buildHomeInformation();
        if (null == homeInformation) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        view.showLoading();
        uploadPicture(medias, 0, homeInformation);
    }

}
