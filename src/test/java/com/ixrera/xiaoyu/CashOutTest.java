/*
 * Drives the cash-out flow through Robolectric activities against SERVER. A user registers and
 * logs in, SERVER sets their balance to 100, and the test opens the balance screen's title button
 * to reach the charge-money screen. There it types an amount and confirms, which must start
 * CashoutActivity. Each reopening checks that the shown maximum has dropped by the amount taken,
 * 100 → 70 → 50. A zero amount must start nothing and leave the balance at 50.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixrera.xiaoyu.ui.balance.cashout.CashoutActivity;
import com.ixrera.xiaoyu.ui.balance.chargemoney.ChargeMoneyActivity;
import com.ixrera.xiaoyu.ui.balance.main.BalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** X's cash-out: the balance screen's "cash out" takes the amount from the logged-in user's balance. */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest extends XSupport {

    @Test
    public void cashOutTakesTheAmountFromTheUsersBalance() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        // The balance is set on SERVER after login, so the first charge screen opened must already
        // show 100.0.
        SERVER.setBalance(phone, 100);

        ChargeMoneyActivity charge = openCashOut(100.0);
        cashOut(charge, "30");
        // Taking 30 from 100 leaves 70, and the next 20 leaves 50, which is what each reopening
        // must show.
        charge = openCashOut(70.0);
        cashOut(charge, "20");
        charge = openCashOut(50.0);

        // A zero amount sends nothing.
        type(charge.getWindow().getDecorView(), R.id.editBalance, "0");
        charge.findViewById(R.id.btn_charge_money).performClick();
        // getNextStartedActivity takes the next started intent off Robolectric's queue; null means
        // the zero amount started no CashoutActivity.
        assertNull(shadowOf(charge).getNextStartedActivity());
        // A balance still at 50 shows the zero amount took nothing.
        openCashOut(50.0);
    }

    /** The balance screen → "cash out", which shows the user's balance as the most to take. */
    private static ChargeMoneyActivity openCashOut(double balance) throws Exception {
        BalanceActivity main = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        main.findViewById(R.id.tv_title_right).performClick();
        Intent toCharge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeMoneyActivity.class.getName(), toCharge.getComponent().getClassName());
        ChargeMoneyActivity charge = Robolectric.buildActivity(ChargeMoneyActivity.class, toCharge).setup().get();
        // The expected text is formatted from the same string resource the screen uses, so the
        // comparison holds whatever that format is. await keeps checking until the loaded value
        // appears.
        String shown = charge.getString(R.string.mz_format_maxbalance, balance);
        await("the balance " + balance, () -> shown.equals(((TextView) charge.findViewById(R.id.txtBalanceNow)).getText().toString()));
        return charge;
    }

    private static void cashOut(ChargeMoneyActivity charge, String amount) throws Exception {
        type(charge.getWindow().getDecorView(), R.id.editBalance, amount);
        charge.findViewById(R.id.btn_charge_money).performClick();
        // awaitStarted waits for the confirm click to start the next screen, which must be
        // CashoutActivity and not another one.
        assertEquals(CashoutActivity.class.getName(), awaitStarted(charge).getComponent().getClassName());
    }
}
