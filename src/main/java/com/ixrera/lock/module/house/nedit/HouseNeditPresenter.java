/*
 * Handles the home listing edit screen through NetInfoView. submit copies the form into a listing
 * object, sends it, and passes the server's reply to setNetInfo. The room type and room config
 * pickers need the client config, so they fetch it and cache it in HomeDataStore when it is
 * absent, then tell the view to show the matching dialog. Chosen images are uploaded one at a
 * time: each upload starts only after the previous one succeeds, and any failure stops the chain.
 */
package com.ixrera.lock.module.house.nedit;

import android.text.TextUtils;

import app.util.LogUtils;
import app.util.JsonUtils;
import app.data.HomeDataStore;
import app.api.ErrorObserver;
import app.api.home2.HomeNetInfoSubmit;
import app.api.home2.PictureUpload;
import app.net.EmptyObserver;
import app.remote.request.hotel.ClientConfigRequest;
import app.home.netinfo.NetInfoMarker;
import app.home.netinfo.NetInfoView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.Picture;
import com.ralbedex.sharedata.Message;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HouseNeditPresenter
        extends YMBasePresenter<NetInfoView>
        implements NetInfoMarker{

    public HouseNeditPresenter(NetInfoView view) {
        super(view);
    }

    public void submit() {
        HomeNetInformation submitInfo = view.getNetInfo();
        // When the screen was opened without a listing, a new one is built from the lock's lock id
        // and home id, so getLock must be non-null in that case.
        if (submitInfo == null) {
            submitInfo = new HomeNetInformation();
            YMLock ymLock = view.getLock();
            submitInfo.setLockId(ymLock.getHomeLock().getLockId());
            submitInfo.setHomeId(ymLock.getHome().getId());
            try {
                // The user id is parsed from the phone string; a non-numeric phone gives -1.
                submitInfo.setUserId(Long.parseLong(view.getUserPhone()));
            } catch (Exception e) {
                submitInfo.setUserId(-1);
            }
        }
        // The server response is handed to setNetInfo so any new id the server assigns is carried
        // forward; the submitted object is used when the response carries none.
        final HomeNetInformation savedInfo = submitInfo;
        // The name check comes after the object is built but before any request is sent; an empty
        // name only shows a message.
        if (TextUtils.isEmpty(view.getHouseName())) {
            view.showMessage("请输入房源名称");
            return;
        }
        submitInfo.setHomeName(view.getHouseName());
        HousePatternVal pattern = view.getPattern();
        // The pattern counts and the orientation are written only when set, so an edited listing
        // keeps its stored values for anything left unpicked.
        if (pattern != null) {
            submitInfo.setRooms_num(pattern.getBedroom());
            submitInfo.setOffices_num(pattern.getLivingroom());
            submitInfo.setKitchen_num(pattern.getKitchen());
            submitInfo.setToilet_num(pattern.getToilet());
            submitInfo.setBalcony_num(pattern.getBalcony());
        }
        if (view.getEditOption() != null) {
            submitInfo.setHomeOrientation(view.getEditOption().getValue());
        }
        // Area, floor and price arrive already parsed and are 0 when the field is empty or
        // unreadable.
        submitInfo.setHomeArea(view.getRate());
        submitInfo.setHomeFloor(view.getCount());
        submitInfo.setCode(view.getSubtitle());
        // With no room type chosen, getTimestamp returns -1 and that is stored as the home type
        // id.
        submitInfo.setHomeTypeId((int) view.getTimestamp());
        List<Config> roomConfig = view.getConfigs();
        submitInfo.setHomeConfigIds(HomeDataStore.getInstance()
                .joinConfigIds(roomConfig));
        submitInfo.setCommunityName(view.getAddress());
        submitInfo.setCheckinRequirementIds(view.getRegion());
        submitInfo.setPrice(view.getScore());
        submitInfo.setHomeDescription(view.getCode());

        view.showLoading();
        new HomeNetInfoSubmit(view.getUserName(),
                view.getSessionId(), view.getUserPhone(), submitInfo,
                new ErrorObserver<ApiResponseObj<HomeNetInformation>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<HomeNetInformation> response) {
                        view.hideLoading();
                        // Any return code other than ok is mapped to a string resource and shown,
                        // and the view stays on the form.
                        if (response.getRet() == Message.ok) {
                            HomeNetInformation result = response.getObj();
                            view.setNetInfo(result != null ? result : savedInfo);
                        } else {
                            int errorId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(errorId);
                        }
                    }
                }, clearSession()).execute();
    }

    /**
     * Without a cached client config, loadConfig(2) fetches it first and then opens the config
     * dialog.
     */
    public void pickRoomConfig() {
        ClientConfig clientConfig = HomeDataStore.getInstance().getClientConfig();
        if (clientConfig == null) {
            loadConfig(2);
        } else {
            view.reloadNet();
        }
    }

    /**
     * configId picks the dialog to show once the config arrives: 1 calls clearNetInfo for the room
     * type chooser, and 2 calls reloadNet for the room config dialog. Any other value only caches
     * the config.
     */
    public void loadConfig(int configId) {
        view.showLoading();
        new ClientConfigRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(), new ErrorObserver<ApiResponseObj<ClientConfig>>(view) {
            @Override
            public void onNext(ApiResponseObj<ClientConfig> configApiResponseObj) {
                view.hideLoading();
                if (configApiResponseObj.getRet() == Message.ok) {
                    ClientConfig hotelConfig = configApiResponseObj.getObj();
                    // Caching the config means the next pick skips this request.
                    HomeDataStore.getInstance().setClientConfig(hotelConfig);
                    if (configId == 1) {
                        view.clearNetInfo();
                    }
                    if (configId == 2) {
                        view.reloadNet();
                    }
                } else {
                    int errorId = ErrorMessageMapper.getErrorStringRes(configApiResponseObj.getRet());
                    view.showMessageRes(errorId);
                }
            }
        }, clearSession()).execute();
    }

    public void pickRoomType() {
        ClientConfig clientConfig = HomeDataStore.getInstance().getClientConfig();
        if (clientConfig == null) {
            loadConfig(1);
        } else {
            view.clearNetInfo();
        }
    }

    /**
     * Needs the listing that setNetInfo stored after submit, because each upload is tied to its
     * home net id. Without it the upload stops with a data error.
     */
    public void uploadPictures(List<LocalMedia> pictures) {
        HomeNetInformation submitInfo = view.getNetInfo();
        if (submitInfo == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        view.showLoading();
        uploadPicture(pictures, 0, submitInfo);
    }

    /**
     * Recursive upload step. With 3 images, indexes 0, 1 and 2 are each sent after the previous
     * one succeeds, and index 3 (>= size) hides the loading view, reports completion and calls
     * clearSession.
     */
    public final void uploadPicture(final List<LocalMedia> pictures,
                       final int index, final HomeNetInformation submitInfo) {
        String netJson = JsonUtils.toJson(submitInfo);
        LogUtils.log("Gson=" + netJson);
        if (index >= pictures.size()) {
            view.hideLoading();
            view.showMessage("上传图片完成");
            view.clearSession();
            return;
        }
        LocalMedia media = pictures.get(index);
        String imgPath = media.getPath();
        // When the picker compressed an image, the compressed file is uploaded instead of the
        // original.
        if (media.isCompressed()) {
            imgPath = media.getCompressPath();
        }

        new PictureUpload(view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                submitInfo.getHomeNetId() + "",
                imgPath,
                new EmptyObserver<ApiResponseObj<Picture>>() {
                    @Override
                    public void onNext(ApiResponseObj<Picture> pictureApiResponseObj) {
                        if (pictureApiResponseObj.getRet() == Message.ok) {
                            // The next image starts only from this success callback, so uploads
                            // never overlap.
                            uploadPicture(pictures, index + 1, submitInfo);
                        } else {
                            view.hideLoading();
                            int errorId = ErrorMessageMapper.getErrorStringRes(pictureApiResponseObj.getRet());
                            view.showMessageRes(errorId);
                            view.clearSession();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage("上传图片失败，请检查重试 " + e.getMessage());
                        LogUtils.log("exception:" + e.getMessage());
                        view.clearSession();
                    }
                }, clearSession()).execute();

    }
}
