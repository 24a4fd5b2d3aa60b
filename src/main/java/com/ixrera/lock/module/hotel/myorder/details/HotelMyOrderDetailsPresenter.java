/*
 * Drives the hotel order details screen: each public method reads order or user data from the
 * view, sends one network request and reports the reply back through the view. Replies are checked
 * against Message.ok. Success hands the payload to a view method; any other code is mapped by
 * ErrorMessageMapper to a string resource and shown. Check-in, check-out and delete share one
 * pattern: they set a status on the view's current order, send it as JSON through
 * HotelOrderRequest and, on success, ask the view to refresh.
 */
package com.ixrera.lock.module.hotel.myorder.details;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.xiaoyu.R;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.data.HomeDataStore;
import app.hotel.order.detail.HotelDetailBaseView;
import app.hotel.order.detail.HotelDetailView;
import app.api.ErrorObserver;
import app.remote.request.hotel.ClientConfigRequest;
import app.remote.request.hotel.HotelInformationRequest;
import app.remote.request.hotel.HotelOrderDetailRequest;
import app.remote.request.hotel.HotelOrderRequest;
import app.api.home2.HomeOrderDetailQuery;
import app.api.home2.OrderListQuery;
import app.util2.ErrorMessageMapper;
import app.util2.OrderConverter;

import java.util.List;

/**
 * The presenter keeps no fields of its own; every request reads its inputs from view and every
 * callback reports through it.
 */
public class HotelMyOrderDetailsPresenter extends YMBasePresenter<HotelDetailView> implements HotelDetailBaseView {

    public HotelMyOrderDetailsPresenter(HotelDetailView view) {
        super(view);
    }

    /**
     * 加载订单详情
     *
     * @param allOrderList
     */
    public void loadOrderDetail(AllOrderList allOrderList) {

        // Type 1 fetches hotel information by hotel id, and type 4 below fetches a home order
        // detail; any other type sends no request. The two checks are separate ifs, but one type
        // value can match only one of them.
        if (allOrderList.getType() == 1) // 酒店订单
        {
            // User phone and hotel id are concatenated with "" so they are passed as strings; a
            // hotel id of 57 is sent as "57".
            new HotelInformationRequest(
                    view.getUserName(),
                    view.getSessionId(),
                    "" + view.getUserPhone(),
                    allOrderList.getHotelId() + "",
                    new ErrorObserver<ApiResponseObj<HotelInformation>>(view) {
                        @Override
                        public void onNext(ApiResponseObj<HotelInformation> t) {
                            // Loading is hidden on any reply, ok or not, before the result or
                            // error is shown.
                            view.hideLoading();
                            if (t.getRet() == Message.ok) {
                                view.showHotelInformation(t.getObj());
                            } else {
                                int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                                view.showMessageRes(messageRes);
                            }
                        }
                    },
                    clearSession()
            ).execute();
        }

        if (allOrderList.getType() == 4)
        {
            // Unlike the hotel branch, this query takes the view and the whole order instead of
            // separate credentials and an id.
            new HomeOrderDetailQuery(view, allOrderList, new ErrorObserver<ApiResponseObj<HomeOrderDetail>>(view) {
                @Override
                public void onNext(ApiResponseObj<HomeOrderDetail> t) {
                    view.hideLoading();
                    if (t.getRet() == Message.ok) {
                        view.showHomeOrderDetail(t.getObj());
                    } else {
                        int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                        view.showMessageRes(messageRes);
                    }
                }
            }, clearSession()).execute();
        }
    }

    /**
     * 立即入住
     */
    public void checkIn() {
        view.showLoading();

        AllOrderList allOrderList = view.getOrderList();
        // The status is written onto the order object the view returns before serialization, so
        // the JSON carries status 2. The change is made on that object itself; no copy is made
        // here.
        allOrderList.setStatus(2);

        // This EmptyObserver has its own onError: a request failure hides loading and shows
        // request_error, so the indicator is not left up.
        new HotelOrderRequest(view, JsonUtils.toJson(allOrderList), new EmptyObserver<ApiResponseObj<HotelOrder>>() {
            @Override
            public void onNext(ApiResponseObj<HotelOrder> t) {
                view.hideLoading();
                if (t.getRet() == Message.ok) {
                    view.showMessageRes(R.string.check_in_success);
                    // After a successful change the view reloads the detail so the screen shows
                    // the new status.
                    view.refreshDetail();
                } else {
                    int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(messageRes);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * 立即退房
     */
    public void checkOut() {
        view.showLoading();

        AllOrderList allOrderList = view.getOrderList();
        // Same request as checkIn, but the order is sent with status 3.
        allOrderList.setStatus(3);

        new HotelOrderRequest(view, JsonUtils.toJson(allOrderList), new EmptyObserver<ApiResponseObj<HotelOrder>>() {
            @Override
            public void onNext(ApiResponseObj<HotelOrder> t) {
                view.hideLoading();
                if (t.getRet() == Message.ok) {
                    view.showMessageRes(R.string.check_out_success);
                    view.refreshDetail();
                } else {
                    int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(messageRes);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * 删除订单
     */
    public void deleteOrder() {
        view.showLoading();

        AllOrderList allOrderList = view.getOrderList();
        // Deleting uses the same HotelOrderRequest with status 0; there is no separate delete
        // call.
        allOrderList.setStatus(0);

        new HotelOrderRequest(view, JsonUtils.toJson(allOrderList), new EmptyObserver<ApiResponseObj<HotelOrder>>() {
            @Override
            public void onNext(ApiResponseObj<HotelOrder> t) {
                view.hideLoading();
                if (t.getRet() == Message.ok) {
                    view.showMessageRes(R.string.delete_success);
                    // As with the other status changes, a successful delete still asks the view to
                    // refresh the detail.
                    view.refreshDetail();
                } else {
                    int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(messageRes);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    public void loadClientConfig() {

        // When HomeDataStore already holds a config, showClientConfig receives null and no request
        // is sent or loading shown. The view gets a config object only after a network load.
        if (HomeDataStore.getInstance().getClientConfig() != null) // 此时已加载到缓存
        {
            view.showClientConfig(null);
        } else {
            view.showLoading();

            new ClientConfigRequest(
                    view.getUserName(),
                    view.getSessionId(),
                    view.getUserPhone(),
                    new ErrorObserver<ApiResponseObj<ClientConfig>>(view) {
                        @Override
                        public void onNext(ApiResponseObj<ClientConfig> t) {
                            view.hideLoading();
                            if (t.getRet() == Message.ok) {
                                view.showClientConfig(t.getObj());
                            } else {
                                int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                                view.showMessageRes(messageRes);
                            }
                        }
                    }, clearSession()).execute();
        }
    }

    /**
     * 加载酒店订单详情
     */
    public void loadHotelOrderDetail() {
        // Loading is shown before the type check, and only a type 1 order goes on to a request.
        view.showLoading();

        AllOrderList order = view.getOrderList();
        if (order.getType() == 1) // 酒店订单
        {
            // OrderConverter builds the HotelOrder request body from the list entry and the view.
            HotelOrder hotelOrder = OrderConverter.toHotelOrder(view, order);
            new HotelOrderDetailRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), hotelOrder, new EmptyObserver<ApiResponseObj<HotelOrderDetail>>() {
                @Override
                public void onNext(ApiResponseObj<HotelOrderDetail> t) {
                    view.hideLoading();
                    if (t.getRet() == Message.ok) {
                        view.showHotelOrderDetail(t.getObj());
                    } else {
                        int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                        view.showMessageRes(messageRes);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.hideLoading();
                    view.showMessageRes(R.string.request_error);
                }
            }, clearSession()).execute();
        }

    }

    /**
     * 根据支付参数查询订单
     *
     * @param payParam
     */
    public void loadPayedOrder(PayParam payParam) {
        view.showLoading();

        // The order is looked up by the order code and type carried in payParam.
        new OrderListQuery(
                view, payParam.getOrderCode(), payParam.getType(),
                new ErrorObserver<ApiResponseObj<List<AllOrderList>>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<List<AllOrderList>> t) {
                        if (t.getRet() == Message.ok) {
                            List<AllOrderList> list = t.getObj();
                            // When several orders match, only the first is passed to the view, and
                            // loading is not hidden on this path.
                            if (list != null && list.size() > 0) {
                                view.showAllOrderList(list.get(0));
                            } else {
                                // A successful reply with a null or empty list shows a data error,
                                // and loading is hidden here.
                                view.hideLoading();
                                view.showMessageRes(R.string.data_error);
                            }
                        } else {
                            // A non-ok reply hides loading and shows the mapped error message.
                            view.hideLoading();
                            int messageRes = ErrorMessageMapper.getErrorStringRes(t.getRet());
                            view.showMessageRes(messageRes);
                        }
                    }
                }, clearSession()).execute();
    }

}
