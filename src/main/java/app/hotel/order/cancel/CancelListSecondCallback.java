/*
 * Confirming the dialog cancels the order held at the saved adapter position, through the
 * activity's presenter. Dismissing the dialog leaves everything unchanged.
 */
package app.hotel.order.cancel;

import app.dialog.RemindDialog;

import com.ralbedex.entity.hotel.HotelOrderList;
import com.ixrera.lock.module.hotel.myorder.cancel.list.HotelMyOrderListCancelActivity;
import com.ixrera.lock.module.hotel.myorder.cancel.list.HotelMyOrderListCancelPresenter;

public class CancelListSecondCallback implements RemindDialog.RemindActionListener {
    public final int position;
    public final HotelMyOrderListCancelActivity activity;

    public CancelListSecondCallback(HotelMyOrderListCancelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position is resolved against the adapter only at confirm time, so the activity's
        // orderAdapter and presenter must both be set by then.
        HotelOrderList order = activity.orderAdapter.getItem(this.position);
        activity.presenter.cancelOrder(order);
    }

    @Override
    public void onCancel() {

    }
}
