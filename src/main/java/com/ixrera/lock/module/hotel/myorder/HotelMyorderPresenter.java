/*
 * Presenter for a hotel order list screen: it loads a page of orders for the selected status,
 * fetches the client configuration unless one is already cached in HomeDataStore, loads an order's
 * detail, and changes an order's status. The four status actions each show loading, write a fixed
 * status code into the passed order and hand it to updateOrderStatus. Order detail and status
 * updates branch on the order type: type 4 goes through the HomeNet queries, type 1 through the
 * hotel path, and any other type sends nothing. A non-ok return code is mapped by
 * ErrorMessageMapper to a string resource that the view shows.
 */
package com.ixrera.lock.module.hotel.myorder;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.remote.request.hotel.ClientConfigRequest;
import app.remote.request.hotel.HotelOrderRequest;
import app.api.home2.HomeOrderDetailQuery;
import app.api.home2.OrderPageQuery;
import app.api.home2.HomeNetOrderQuery;
import com.app.lock.api.subscriber.ApiObserver;
import app.data.HomeDataStore;
import com.app.lock.module.hotel.myorder.IHotelMyorderPresenter;
import app.hotel.order.HotelOrderView;
import app.util2.OrderConverter;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.Page;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

public class HotelMyorderPresenter extends YMBasePresenter<HotelOrderView> implements IHotelMyorderPresenter {

    public HotelMyorderPresenter(HotelOrderView view) {
        super(view);
    }

    /**
     * Sends the selected order's status as a string, so a status of 2 is sent as "2", together
     * with the view's status text.
     */
    @Override
    public void loadOrders() {
        view.showLoading();
        LogUtils.log("加载订单");
        AllOrderList orderList = view.getSelectedOrder();
        int type = orderList.getStatus();
        new OrderPageQuery(view, type + "", view.getStatusText(),
                new ApiObserver<ApiResponseObj<Page<AllOrderList>>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<Page<AllOrderList>> orderPageApiResponseObj) {
                        // Loading is hidden before the return code is checked, so both branches
                        // clear it.
                        view.hideLoading();
                        if (orderPageApiResponseObj.getRet() == Message.ok) {
                            view.showOrderPage(orderPageApiResponseObj.getObj());
                        } else {
                            int message = ErrorMessageMapper.getErrorStringRes(orderPageApiResponseObj.getRet());
                            view.showMessageRes(message);
                        }
                    }
                }, clearSession())
                .execute();
    }

    /**
     * When a config is already cached, no request is made and the view gets null, meaning nothing
     * new was fetched; otherwise the fetched config is passed on.
     */
    @Override
    public void loadClientConfig() {
        if (HomeDataStore.getInstance().getClientConfig() != null) {
            view.showClientConfig(null);
            return;
        }
        view.showLoading();
        LogUtils.log("加载配置");
        new ClientConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                new EmptyObserver<ApiResponseObj<ClientConfig>>() {
                    @Override
                    public void onNext(ApiResponseObj<ClientConfig> s) {
                        LogUtils.log("开始加载");
                        // On success loading stays visible here; only the non-ok and error paths
                        // hide it.
                        if (s.getRet() == Message.ok) {
                            view.showClientConfig(s.getObj());
                        } else {
                            view.hideLoading();
                            int code = ErrorMessageMapper.getErrorStringRes(s.getRet());
                            view.showMessageRes(code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("加载失败");
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession())
                .execute();
    }

    /**
     * Status code 0 is written into the passed order itself before the update is sent, so the
     * caller's object carries the new status before the server answers.
     */
    @Override
    public void cancelOrder(AllOrderList orderList) {
        view.showLoading();
        orderList.setStatus(0);
        updateOrderStatus(orderList);
    }

    /**
     * Confirming writes status 2 in place, then sends the order through updateOrderStatus.
     */
    @Override
    public void confirmOrder(AllOrderList orderList) {
        view.showLoading();
        orderList.setStatus(2);
        updateOrderStatus(orderList);
    }

    /**
     * Checking out writes status 3 in place before the update.
     */
    @Override
    public void checkOutOrder(AllOrderList orderList) {
        view.showLoading();
        orderList.setStatus(3);
        updateOrderStatus(orderList);
    }

    /**
     * Type 4 orders fetch their HomeNet detail and show it with the order once the call returns;
     * type 1 orders are shown at once with no request; other types do nothing.
     */
    @Override
    public void loadOrderDetail(AllOrderList orderList) {
        if (orderList.getType() == 4) {
            view.showLoading();
            //加载民居网订单信息
            new HomeOrderDetailQuery(view, orderList, new ApiObserver<ApiResponseObj<HomeOrderDetail>>(view) {
                @Override
                public void onNext(ApiResponseObj<HomeOrderDetail> homeOrderDetailApiResponseObj) {
                    view.hideLoading();
                    if (homeOrderDetailApiResponseObj.getRet() == Message.ok) {
                        HomeOrderDetail detail = homeOrderDetailApiResponseObj.getObj();
                        view.showOrderWithDetail(orderList, detail);
                    } else {
                        int code = ErrorMessageMapper.getErrorStringRes(homeOrderDetailApiResponseObj.getRet());
                        view.showMessageRes(code);
                    }
                }
            }, clearSession()).execute();
        }
        if (orderList.getType() == 1) {
            view.showOrder(orderList);
        }
    }

    /**
     * Finishing writes status 4 in place before the update.
     */
    @Override
    public void finishOrder(AllOrderList orderList) {
        view.showLoading();
        orderList.setStatus(4);
        updateOrderStatus(orderList);
    }

    /**
     * Loading is left on after a successful update; reloadOrders is expected to reload or close.
     * On error, loading is hidden and the mapped message is shown.
     */
    public final void updateOrderStatus(AllOrderList orderList) {
        // The order is converted to a HomeNetOrder and sent as JSON; the two type checks are
        // exclusive, so at most one request goes out per call.
        if (orderList.getType() == 4) {
            //更新民居网订单
            HomeNetOrder homeOrder = OrderConverter.toHomeNetOrder(view, orderList);
            new HomeNetOrderQuery(view, JsonUtils.toJson(homeOrder), new ApiObserver<ApiResponseObj<HomeNetOrder>>(view) {
                @Override
                public void onNext(ApiResponseObj<HomeNetOrder> orderApiResponseObj) {
                    if (orderApiResponseObj.getRet() == Message.ok) {
                        view.reloadOrders();
                    } else {
                        view.hideLoading();
                        int code = ErrorMessageMapper.getErrorStringRes(orderApiResponseObj.getRet());
                        view.showMessageRes(code);
                    }
                }
            }, clearSession()).execute();
        }
        // Type 1 orders go out as a JSON HotelOrder; as with type 4, success leaves reloading to
        // the view.
        if (orderList.getType() == 1) {
            HotelOrder hotelOrder = OrderConverter.toHotelOrder(view, orderList);
            new HotelOrderRequest(view, JsonUtils.toJson(hotelOrder), new ApiObserver<ApiResponseObj<HotelOrder>>(view) {
                @Override
                public void onNext(ApiResponseObj<HotelOrder> hotelOrderApiResponseObj) {
                    if (hotelOrderApiResponseObj.getRet() == Message.ok) {
                        view.reloadOrders();
                    } else {
                        view.hideLoading();
                        int code = ErrorMessageMapper.getErrorStringRes(hotelOrderApiResponseObj.getRet());
                        view.showMessageRes(code);
                    }
                }
            }, clearSession()).execute();
        }
    }

}
