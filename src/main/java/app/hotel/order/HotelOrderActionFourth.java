/*
 * On confirm, reads the order at the stored adapter position and passes it to cancelOrder on the
 * getPresenterFour presenter. The lookup runs only when confirm fires, so the adapter's contents
 * at that moment decide which order is sent. The cancel callback does nothing.
 */
package app.hotel.order;

import app.dialog.RemindDialog;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;

/**
 * four
 */
public class HotelOrderActionFourth implements RemindDialog.RemindActionListener {

    private final HotelMyorderActivity activity;
    private final int position;

    public HotelOrderActionFourth(HotelMyorderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        AllOrderList allOrderList = HotelMyorderActivity.getOrderAdapter(activity).getItem(position);
        HotelMyorderActivity.getPresenterFour(activity).cancelOrder(allOrderList);
    }

    @Override
    public void onCancel() {
        //DO NOTHING
    }
}
