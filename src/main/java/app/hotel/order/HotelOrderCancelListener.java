/*
 * Dialog listener whose confirm and cancel both do nothing; the constructor does not keep the
 * activity it is given.
 */
package app.hotel.order;

import app.dialog.RemindDialog;

import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;

/**
 * 空实现的提醒框监听
 */
public class HotelOrderCancelListener implements RemindDialog.RemindActionListener {

    public HotelOrderCancelListener(HotelMyorderActivity activity) {
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
