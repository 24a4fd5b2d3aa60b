/*
 * Dialog listener for one order row. On confirm it reads the order at the stored position from the
 * activity's adapter and passes it to confirmOrder on the getPresenterFive presenter. The lookup
 * happens when confirm is pressed, so it uses the adapter's contents at that moment. Cancel does
 * nothing.
 */
package app.hotel.order;

import app.dialog.RemindDialog;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;

/**
 * 五
 */
public class HotelOrderActionFifth implements RemindDialog.RemindActionListener {

    private final HotelMyorderActivity activity;
    private final int position;

    public HotelOrderActionFifth(HotelMyorderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        AllOrderList allOrderList = HotelMyorderActivity.getOrderAdapter(activity).getItem(position);
        HotelMyorderActivity.getPresenterFive(activity).confirmOrder(allOrderList);
    }

    @Override
    public void onCancel() {
    }
}
