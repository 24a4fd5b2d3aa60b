/*
 * Loads, publishes and withdraws the network-rental listing for the lock the NetStateView holds.
 * loadHomeNetInformation needs a ClientConfig in HomeDataStore first. If there is none,
 * loadClientConfig fetches and stores it, then calls back into loadHomeNetInformation, so the
 * detail query runs only once a config exists. releaseHomeNet and removeHomeNet send a status
 * update for the listing id the view currently holds. Every request either binds the returned
 * HomeNetInformation into the view or shows the string resource mapped from a non-ok ret code.
 */
package com.ixrera.lock.module.house.npreview;

import app.api.ErrorObserver;
import app.api.home2.HomeLockQuery;
import app.api.home2.HomeNetStatusUpdate;
import app.data.HomeDataStore;
import app.home.netstate.NetStateMarker;
import app.home.netstate.NetStateView;
import app.remote.request.hotel.ClientConfigRequest;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.YMLock;

public class HouseNPrevPresenter extends YMBasePresenter<NetStateView> implements NetStateMarker {
    public HouseNPrevPresenter(NetStateView view) {
        super(view);
    }

    public void loadHomeNetInformation() {
        // 需要先有客户端配置
        ClientConfig clientConfig = HomeDataStore.getInstance().getClientConfig();
        // Without a config, no loading indicator is shown here. The detail query is postponed
        // until loadClientConfig succeeds. If that request returns a non-ok code, only a message
        // appears and no retry happens.
        if (clientConfig == null) {
            this.loadClientConfig();
        } else {
            // 开始加载网约房的详细数据
            view.showLoading();
            // 获取参数
            YMLock ymLock = view.getLock();
            // The view must hold a lock whose home and homeLock are both set, because their ids
            // are read straight away.
            Home home = ymLock.getHome();
            HomeLock homeLock = ymLock.getHomeLock();
            // The ids are turned into strings by concatenation, so a home id of 42 is sent as
            // "42". clearSession() is passed to each request built in this class.
            new HomeLockQuery(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + home.getId(), "" + homeLock.getLockId(), new ErrorObserver<ApiResponseObj<HomeNetInformation>>(view) {
                @Override
                public void onNext(ApiResponseObj<HomeNetInformation> obj) {
                    // The indicator is hidden before ret is checked, so it is dismissed on both
                    // the ok and the error-code branch.
                    view.hideLoading();
                    int ret = obj.getRet();
                    if (ret == Message.ok) {
                        view.bindNetInfo(obj.getObj());
                    } else {
                        int errorRes = ErrorMessageMapper.getErrorStringRes(ret);
                        view.showMessageRes(errorRes);
                    }
                }
            }, clearSession()).execute();
        }
    }

    public void loadClientConfig() {
        // 加载网络数据 客户端配置
        new ClientConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), new ErrorObserver<ApiResponseObj<ClientConfig>>(view) {
            @Override
            public void onNext(ApiResponseObj<ClientConfig> obj) {
                // On success the config is stored before re-entering loadHomeNetInformation. The
                // second pass then finds it non-null and goes on to the detail query instead of
                // fetching the config again.
                if (obj.getRet() == Message.ok) {
                    // 保存客户端配置
                    HomeDataStore store = HomeDataStore.getInstance();
                    store.setClientConfig(obj.getObj());
                    // 加载网约房数据
                    loadHomeNetInformation();
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                    view.showMessageRes(errorRes);
                }
            }
        }, clearSession()).execute();
    }

    /**
     * Reads the listing from view.getNetInfo(), so info must already have been bound by an earlier
     * load.
     */
    public void releaseHomeNet() {
        // 发布网约房
        view.showLoading();
        // 获取参数
        HomeNetInformation info = view.getNetInfo();
        // Sends status "1". The activity shows the remove button for status 1, so if the response
        // carries that status, the release button is replaced by remove.
        new HomeNetStatusUpdate(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + info.getHomeNetId(), "1", new ErrorObserver<ApiResponseObj<HomeNetInformation>>(view) {
            @Override
            public void onNext(ApiResponseObj<HomeNetInformation> obj) {
                view.hideLoading();
                if (obj.getRet() == Message.ok) {
                    view.bindNetInfo(obj.getObj());
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                    view.showMessageRes(errorRes);
                }
            }
        }, clearSession()).execute();
    }

    /**
     * Mirrors releaseHomeNet but sends "2". That is the status for which the activity shows the
     * release button again.
     */
    public void removeHomeNet() {
        // 取消网约房
        view.showLoading();
        // 获取参数
        HomeNetInformation info = view.getNetInfo();
        new HomeNetStatusUpdate(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + info.getHomeNetId(), "2", new ErrorObserver<ApiResponseObj<HomeNetInformation>>(view) {
            @Override
            public void onNext(ApiResponseObj<HomeNetInformation> obj) {
                view.hideLoading();
                if (obj.getRet() == Message.ok) {
                    view.bindNetInfo(obj.getObj());
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                    view.showMessageRes(errorRes);
                }
            }
        }, clearSession()).execute();
    }
}
