/*
 * Carries out the server calls for the gateway picture screen through the PictureView it is given.
 * Adding pictures uploads them one after another, each upload started by the previous success.
 * When the list is done, fetchInformation reloads the gateway record and hands it to showNetInfo,
 * which redraws the grid. saveSort writes positions from the on-screen order into sort values
 * before uploading the list, and deletePicture removes a row only after the server agrees.
 */
package com.ixrera.lock.module.house.npicture;

import app.net.EmptyObserver;
import app.api.home2.HomeLockQuery;
import app.api.home2.HomeNetUnbind;
import app.api.home2.HomePictureUpload;
import app.api.home2.PictureUpload;
import app.home.house.HouseMarker;
import app.home.picture.PictureView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Picture;
import com.ralbedex.sharedata.Message;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HomeNetPicturePresenter extends YMBasePresenter<PictureView> implements HouseMarker {

    public HomeNetPicturePresenter(PictureView view) {
        super(view);
    }

    /**
     * Shows no loading itself; it closes the indicator opened by addPictures at the end of an
     * upload chain. It reads homeId and lockId from the held record, so getNetInfo must not return
     * null here.
     */
    public void fetchInformation() {
        HomeNetInformation information = view.getNetInfo();
        new HomeLockQuery(view.getUserName(), view.getSessionId(), view.getUserPhone(),information.getHomeId()+"", information.getLockId()+"" , new EmptyObserver<ApiResponseObj<HomeNetInformation>>() {
            @Override
            public void onNext(ApiResponseObj<HomeNetInformation> information) {
                view.hideLoading();
                if (information.getRet() == Message.ok) {
                    view.showNetInfo(information.getObj());
                } else {
                    // Any result other than Message.ok is turned into a string resource for the
                    // message.
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(information.getRet());
                    view.showMessageRes(errorMessage);
                    view.clearSession();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
                view.clearSession();
            }
        },clearSession()).execute();
    }

    public void saveSort() {
        List<Picture> pictures = view.getPictures();
        // index is incremented inside setSort, so positions become 1-based: three pictures get
        // sort values 1, 2 and 3 in on-screen order.
        for(int index = 0; index < pictures.size(); ) {
            Picture picture = pictures.get(index);
            picture.setSort(++index);
        }
        HomeNetInformation information = view.getNetInfo();
        // Keeps the held record in step with the order just written.
        information.setPictures(pictures);
        view.showLoading();
        new HomePictureUpload(view.getUserName(),view.getSessionId(),view.getUserPhone(),pictures,information.getHomeNetId()+"", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if(apiResponse.getRet()==Message.ok){
                    view.showMessageRes(R.string.modify_success);
                    view.clearSession();
                }else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                    view.clearSession();
                }

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
                view.clearSession();
            }
        },clearSession()).execute();
    }


    public void addPictures(List<LocalMedia> pictures) {

        HomeNetInformation information = view.getNetInfo();
        // A null record shows a data error and uploads nothing.
        if (information == null) {
            view.showMessageRes(R.string.data_error);
        } else {
            view.showLoading();
            uploadPictures(pictures, 0, information);
        }
    }

    public void deletePicture(final Picture picture, final int index) {
        view.showLoading();
        HomeNetInformation information = view.getNetInfo();
        new HomeNetUnbind(view.getUserName(),view.getSessionId(),view.getUserPhone(),picture.getId()+"",information.getHomeNetId()+"", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if(apiResponse.getRet()==Message.ok){
                    // The row leaves the grid only on success; failures leave it in place and,
                    // unlike the other calls, do not call view.clearSession.
                    view.selectPicture(index);
                }else{
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.delete_faild);

            }
        },clearSession()).execute();

    }


    public final void uploadPictures(final List<LocalMedia> pictures, final int index, final HomeNetInformation information) {
        // Reached after the last upload: for example, 3 pictures upload at index 0, 1 and 2, then
        // index 3 reloads the gateway.
        if (index >= pictures.size()) {
            fetchInformation();
        } else {
            // 上传图片

            LocalMedia localMedia = pictures.get(index);
            String path = localMedia.getPath();
            // Sends the compressed copy when the selector made one, otherwise the original path.
            if (localMedia.isCompressed()) {
                path=localMedia.getCompressPath();
            }
            new PictureUpload(view.getUserName(),view.getSessionId(),view.getUserPhone(),information.getHomeNetId()+"",path, new EmptyObserver<ApiResponseObj<Picture>>() {
                @Override
                public void onNext(ApiResponseObj<Picture> apiResponseObj) {
                    if(apiResponseObj.getRet()==Message.ok){
                        // The next upload starts only after this one succeeds, so uploads run
                        // strictly in order.
                        uploadPictures(pictures, index + 1, information);
                    }else {
                        // A failure stops the chain with no reload; pictures sent before it are
                        // not undone here.
                        view.hideLoading();
                        int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponseObj.getRet());
                        view.showMessageRes(errorMessage);
                        view.clearSession();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.hideLoading();
                    view.showMessageRes(R.string.hint_upload_pic_failed);
                    view.clearSession();
                }
            },clearSession()).execute();
        }
    }
}
