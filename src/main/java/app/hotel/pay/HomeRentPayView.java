package app.hotel.pay;

import app.base.SessionView;

import com.ralbedex.entity.HomeRentPayInfo;

/**
 * Pay screen contract: shows pay info, messages and the success state.
 */
public interface HomeRentPayView extends SessionView {

    void showPayInfo(HomeRentPayInfo payInfo);

    void showMessage2(String s);

    void showPaySuccess();


}
