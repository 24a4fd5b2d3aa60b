/*
 * Carries out the picture edits that HousePictureActivity asks for through HouseView: saving the
 * order, deleting one picture and uploading new ones. Each action reads the user's name, session
 * and phone from the view, sends one request and reports back through a string resource or a view
 * callback. Uploads run as a chain, one request per file, and end with fetchHouse. Its bindHouse
 * call replaces the whole grid and recomputes how many pictures can still be added.
 */
package com.ixrera.lock.module.house.picture;

import app.api.home.FileUploadRequest;
import app.api.home.HomeInfoPictureRequest;
import app.api.home.HomeInformationQueryRequest;
import app.api.home.HomeInformationRequest;
import app.home.house.HouseMarker;
import app.home.house.HouseView;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * Edits the pictures of a house's information: order, deletion and new uploads.
 */
public class HousePicturePresenter extends YMBasePresenter<HouseView> implements HouseMarker {

    public HousePicturePresenter(HouseView view) {
        super(view);
    }

    /**
     * Reloads the house information so uploaded pictures show with their server ids.
     */
    public void fetchHouse() {
        // Here it is reached only from the end of the upload chain, so it shows no loading itself;
        // the loading shown by addPictures is hidden in its callbacks.
        HomeInformation house = view.getHouse();
        // The house is queried by its home id, while the save, delete and upload requests use the
        // house's id.
        new HomeInformationQueryRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                house.getHomeId() + "", new EmptyObserver<ApiResponseObj<HomeInformation>>() {
            @Override
            public void onNext(ApiResponseObj<HomeInformation> response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    // bindHouse replaces the grid with the server's pictures, so any unsaved
                    // reorder is dropped by this reload.
                    view.bindHouse(response.getObj());
                } else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * Numbers the pictures 1..n in the order shown and sends that order; the screen closes once
     * it is saved.
     */
    public void saveSort() {
        List<Picture> pictures = view.getPictures();
        // The index is advanced inside setSort, so three pictures get sorts 1, 2 and 3 in display
        // order.
        for (int index = 0; index < pictures.size(); ) {
            Picture picture = pictures.get(index);
            picture.setSort(++index);
        }
        HomeInformation house = view.getHouse();
        // The house is given the same list instance, so it matches what is sent.
        house.setPictures(pictures);
        view.showLoading();
        new HomeInfoPictureRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), pictures,
                house.getId() + "", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showMessageRes(R.string.modify_success);
                    view.clearSession();
                } else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * The row at index leaves the list only after the server deleted the picture.
     */
    public void deletePicture(Picture picture, final int index) {
        view.showLoading();
        HomeInformation house = view.getHouse();
        // The picture id and house id are both sent as decimal strings.
        new HomeInformationRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                picture.getId() + "", house.getId() + "", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    // The index is the one captured when the delete was confirmed.
                    view.selectPicture(index);
                } else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.delete_faild);
            }
        }, clearSession()).execute();
    }

    public void addPictures(List<LocalMedia> medias) {
        HomeInformation house = view.getHouse();
        // The house must already be bound; without it nothing is uploaded.
        if (house == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        view.showLoading();
        // The chain starts at index 0 with loading shown; it is hidden on a failure or when
        // fetchHouse answers.
        uploadPictures(medias, 0, house);
    }

    /**
     * Uploads one picture after the other; after the last one the house is read again. The first
     * failure stops the chain and keeps what was uploaded so far.
     */
    public final void uploadPictures(final List<LocalMedia> medias, final int index, final HomeInformation house) {
        // With 3 files, indices 0, 1 and 2 upload in turn and index 3 triggers the reload; an
        // empty list goes straight to the reload.
        if (index >= medias.size()) {
            fetchHouse();
            return;
        }
        LocalMedia media = medias.get(index);
        String path = media.getPath();
        // The compressed file is sent when the picker made one.
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        new FileUploadRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), house.getId() + "",
                path, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.getRet() == Message.ok) {
                    // The next upload starts only from this callback, so uploads never overlap and
                    // keep the selection order.
                    uploadPictures(medias, index + 1, house);
                } else {
                    view.hideLoading();
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error stops the chain like a server error: later files are not sent
                // and no reload happens.
                view.hideLoading();
                view.showMessageRes(R.string.hint_upload_pic_failed);
            }
        }, clearSession()).execute();
    }
}
