/*
 * On confirm, gets the order at the stored adapter position from the activity and passes it to
 * finishOrder on the getPresenterThree presenter. The item is fetched when confirm runs, so the
 * adapter's contents at that moment decide the order sent. The cancel callback is a no-op.
 */
package app.hotel.order;

import app.dialog.RemindDialog;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;

/**
 * 三
 */
public class HotelOrderActionThird implements RemindDialog.RemindActionListener {

    private final HotelMyorderActivity activity;
    private final int position;

    public HotelOrderActionThird(HotelMyorderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        AllOrderList allOrderList = HotelMyorderActivity.getOrderAdapter(activity).getItem(position);
        HotelMyorderActivity.getPresenterThree(activity).finishOrder(allOrderList);
    }

    @Override
    public void onCancel() {
        //DO NOTHING
    }
}
