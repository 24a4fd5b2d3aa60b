/*
 * Loads and cancels orders for a cancel-list screen, passing each reply to the view held by the
 * base presenter. Each request's observer shows the payload when the return code equals
 * Message.ok, and otherwise maps the code to a string resource for a message. Cancelling sends the
 * order with a changed status and, on success, calls loadOrderDetail again, which reads the order
 * back from the view. Each request is built with clearSession() from the base presenter and
 * started with execute().
 */
package com.ixrera.lock.module.hotel.myorder.cancel.list;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.data.HomeDataStore;
import app.api.ErrorObserver;
import app.api.home2.HomeOrderDetailQuery;
import app.remote.request.hotel.ClientConfigRequest;
import app.remote.request.hotel.HotelOrderDetailRequest;
import app.remote.request.hotel.HotelOrderRequest;
import app.hotel.order.cancel.HotelCancelListView;
import app.hotel.order.cancel.HotelCancelView;
import app.util2.ErrorMessageMapper;
import app.util2.OrderConverter;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

public class HotelMyOrderListCancelPresenter extends YMBasePresenter<HotelCancelView> implements
        HotelCancelListView {

  public HotelMyOrderListCancelPresenter(HotelCancelView view) {
    super(view);
  }

  @Override
  public void loadOrderDetail() {
    // Only types 1 and 4 issue a request; any other type returns without calling the view.
    AllOrderList our = view.getOrderList();
    if (our.getType() == 1) {
      // Type 1 is converted to a HotelOrder and fetched with the user's name, session id and
      // phone; the loading indicator is shown first and hidden in both onNext and onError.
      HotelOrder order = OrderConverter.toHotelOrder(view, our);
      view.showLoading();
      new HotelOrderDetailRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
              order, new EmptyObserver<ApiResponseObj<HotelOrderDetail>>() {
        @Override
        public void onNext(ApiResponseObj<HotelOrderDetail> s) {
          view.hideLoading();
          if (s.getRet() == Message.ok) {
            view.showHotelOrderDetail(s.getObj());
          } else {
            int msgId = ErrorMessageMapper.getErrorStringRes(s.getRet());
            view.showMessageRes(msgId);
          }
        }

        @Override
        public void onError(Throwable e) {
          // A transport failure shows one generic message, whereas a non-ok return code gets a
          // message chosen for that code.
          view.hideLoading();
          view.showMessageRes(R.string.request_error);
        }
      }, clearSession()).execute();
    }

    if (our.getType() == 4) {
      // Type 4 shows no loading indicator, and onError is left to ErrorObserver, which is given
      // the view.
      new HomeOrderDetailQuery(view, our, new ErrorObserver<ApiResponseObj<HomeOrderDetail>>(view) {
        @Override
        public void onNext(ApiResponseObj<HomeOrderDetail> s) {
          if (s.getRet() == Message.ok) {
            view.showHomeOrderDetail(s.getObj());
          } else {
            int msgId = ErrorMessageMapper.getErrorStringRes(s.getRet());
            view.showMessageRes(msgId);
          }
        }
      }, clearSession()).execute();
    }
  }

  @Override
  public void cancelOrder(HotelOrderList order) {
    view.showLoading();
    // The passed order is changed in place to status 4 before it is serialised to JSON, so the
    // caller's object keeps that status even when the request fails.
    order.setStatus(4);
    new HotelOrderRequest(view, JsonUtils.toJson(order), new EmptyObserver<ApiResponseObj<HotelOrder>>() {
      @Override
      public void onNext(ApiResponseObj<HotelOrder> s) {
        view.hideLoading();
        // A successful reply reloads the order detail, so the list shows the cancelled order.
        if (s.getRet() == Message.ok) {
          loadOrderDetail();
        } else {
          int msgId = ErrorMessageMapper.getErrorStringRes(s.getRet());
          view.showMessageRes(msgId);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.hideLoading();
        view.showMessageRes(R.string.request_error);
      }
    }, clearSession()).execute();
  }

  @Override
  public void loadClientConfig() {

    // When a config is already held in the shared store, no request is made and the method returns
    // right after calling the view.
    ClientConfig cc = HomeDataStore.getInstance().getClientConfig();

    if (cc != null) {
      view.showClientConfig(null);
      return;
    }

    view.showLoading();
    // Otherwise the config is fetched with the same credentials as the type 1 detail request.
    new ClientConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), new EmptyObserver<ApiResponseObj<ClientConfig>>() {
      @Override
      public void onNext(ApiResponseObj<ClientConfig> s) {
        view.hideLoading();
        if (s.getRet() == Message.ok) {
          view.showClientConfig(s.getObj());
        } else {
          int msgId = ErrorMessageMapper.getErrorStringRes(s.getRet());
          view.showMessageRes(msgId);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.hideLoading();
        view.showMessageRes(R.string.request_error);
      }
    }, clearSession()).execute();
  }
}
