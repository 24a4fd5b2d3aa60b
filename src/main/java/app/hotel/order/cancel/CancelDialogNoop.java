/*
 * Gives RemindDialog a listener for cases where neither button should start any work; the
 * constructor takes the cancel-list activity.
 */
package app.hotel.order.cancel;

import app.dialog.RemindDialog;

import com.ixrera.lock.module.hotel.myorder.cancel.list.HotelMyOrderListCancelActivity;

// Dialog listener that ignores both actions.
public class CancelDialogNoop implements RemindDialog.RemindActionListener {
    public CancelDialogNoop(HotelMyOrderListCancelActivity activity) {}

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
