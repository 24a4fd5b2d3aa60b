/*
 * Payment screen contract: it shows WeChat pay QR info, a message, and a success state.
 */
package app.hotel.pay;

import app.base.SessionView;

import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;

public interface HomeRentPayView extends SessionView {

    void showPayInfo(WXpayQRcodeBean.ObjBean payInfo);

    void showMessage2(String s);

    void showPaySuccess();


}
