/*
 * Opens the contract payment screen the way the confirm-order screen does, after a fresh user
 * registers and logs in. It passes an empty HouseContractBean.ObjBean serialised by fastjson under
 * "houseContract". It then compares two lists: the names of the rows laid out fully inside the
 * RecyclerView's height, and the names in the adapter's data. Every pay method must therefore be
 * visible without scrolling.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixrera.xiaoyu.common.bean.entity.PaymentBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.PaymentMethodAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.contract_payment.HouseContractPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pay screen, opened as the confirm-order screen opens it, shows its pay rows one under another on screen. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodRowsTest extends XSupport {

    @Test
    public void balanceWechatAndAlipayRowsAreAllOnScreen() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");

        Bundle bundle = new Bundle();
        // An empty ObjBean is enough, because only the pay rows are checked, not the contract's
        // values.
        bundle.putString("houseContract", JSON.toJSONString(new HouseContractBean.ObjBean()));
        Intent opener = new Intent(RuntimeEnvironment.getApplication(), HouseContractPaymentActivity.class)
                .putExtras(bundle);
        HouseContractPaymentActivity pay = Robolectric.buildActivity(HouseContractPaymentActivity.class, opener)
                .setup().get();
        // Runs pending main-looper work so the list has laid out its rows before they are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = pay.findViewById(R.id.list_pay);
        List<String> onScreen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it has a real height and its bottom lies within the list; a row
            // cut off or not yet laid out is left out.
            if (row.getHeight() > 0 && row.getBottom() <= list.getHeight()) {
                onScreen.add(((TextView) row.findViewById(R.id.tv_pay_name)).getText().toString());
            }
        }
        // The rows the screen builds: balance, bank card, WeChat, Alipay.
        List<String> rows = new ArrayList<>();
        for (PaymentBean bean : ((PaymentMethodAdapter) list.getAdapter()).getData()) {
            rows.add(bean.getName());
        }
        // Four rows are expected, and list equality also checks that the visible rows come in the
        // adapter's order.
        assertEquals(4, rows.size());
        assertEquals(rows, onScreen);
    }
}
