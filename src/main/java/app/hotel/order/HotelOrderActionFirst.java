/*
 * On confirm, fetches the order at the stored adapter position from the activity and passes it to
 * finishOrder on the getPresenterOne presenter. The item is looked up at confirm time, not at
 * construction, so the adapter's current contents decide which order is used. Cancel is empty.
 */
package app.hotel.order;

import app.dialog.RemindDialog;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;

/**
 * 酒店订单行为1
 */
public class HotelOrderActionFirst implements RemindDialog.RemindActionListener {

    private final HotelMyorderActivity activity;
    private final int position;

    public HotelOrderActionFirst(HotelMyorderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        AllOrderList allOrderList = HotelMyorderActivity.getOrderAdapter(activity).getItem(position);
        HotelMyorderActivity.getPresenterOne(activity).finishOrder(allOrderList);
    }

    @Override
    public void onCancel() {
        //DO NOTHING
    }
}
