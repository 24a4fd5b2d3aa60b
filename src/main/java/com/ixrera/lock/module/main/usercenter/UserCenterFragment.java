/*
 * Shows the signed-in person on the user tab and opens the matching screen for each entry row.
 * initViews labels the six rows and calls showPerson, which fills in the phone from GlobalParams
 * and, when getPerson returns a person, the display name and head image. onHiddenChanged repeats
 * showPerson each time the tab is shown again. The real-name row picks its target by whether the
 * person has an ID card number; each other row starts one activity with no extras. There is no
 * presenter, so all data comes from GlobalParams and getPerson at the moment of the call.
 */
package com.ixrera.lock.module.main.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.PictureUrls;
import app.base.SessionView;
import app.base.SessionFragmentBase;
import app.data.GlobalParams;
import app.util.JsonUtils;
import app.util2.AppNavigator;
import app.util2.ImageLoader;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.lock.module.account.AccountActivity;
import com.ixrera.lock.module.hotel.myorder.HotelMyorderActivity;
import com.ixrera.lock.module.house.HouseManagerActivity;
import com.ixrera.lock.module.notify.MsgNotifyActivity;
import com.ixrera.lock.module.realname.RealNameActivity;
import com.ixrera.lock.module.realname.info.RealnameInfoActivity;
import com.ixrera.lock.module.setup.SetupActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

/**
 * The user tab of the lock main screen: the signed-in person's head, name and phone, and the
 * entries to real-name check, orders, houses, messages, account and settings.
 */
public class UserCenterFragment extends SessionFragmentBase<BasePresenter> implements SessionView {

    @BindView(R.id.imgHead)
    public ImageView imgHead;
    @BindView(R.id.txtName)
    public TextView txtName;
    @BindView(R.id.txtPhone)
    public TextView txtPhone;

    @BindView(R.id.realName)
    public FunctionView realName;
    @BindView(R.id.myOrder)
    public FunctionView myOrder;
    @BindView(R.id.houseManager)
    public FunctionView houseManager;
    @BindView(R.id.msgNotify)
    public FunctionView msgNotify;
    @BindView(R.id.myAccount)
    public FunctionView myAccount;
    @BindView(R.id.setup)
    public FunctionView setup;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lock_user_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each FunctionView row gets its label from a string resource here; the view binding sets
        // up the click routing.
        realName.setName(R.string.real_name_check);
        myOrder.setName(R.string.my_order);
        houseManager.setName(R.string.house_manager);
        msgNotify.setName(R.string.msg_notify);
        myAccount.setName(R.string.my_account);
        setup.setName(R.string.seting);
        showPerson();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab is hidden, not destroyed, when another tab shows; the person may have changed
        // meanwhile.
        if (!hidden) {
            showPerson();
        }
    }

    public void showPerson() {
        // The phone is set before the person check, so it still shows when getPerson returns null.
        txtPhone.setText(GlobalParams.getInstance().getPhone());
        Person person = getPerson();
        if (person == null) {
            txtName.setText("");
            // Without a person, both the name and the head are reset, so the previous person's
            // data does not remain after a change.
            imgHead.setImageResource(R.mipmap.user_center_head);
            return;
        }
        txtName.setText(AppNavigator.getDisplayName(person));
        // The head picture's URL and key both come from one fetcher built for this person and are
        // passed together to the loader.
        ImgFetcherObj headFetcher = PictureUrls.buildPersonImgFetcher(this, person);
        ImageLoader.loadUserHead(getContext2(), headFetcher.getUrl(), headFetcher.getKey(), imgHead);
    }

    /**
     * A person whose ID card is on record sees the real-name info; anyone else starts the check.
     */
    @OnClick(R.id.realName)
    public void toRealNameInterface() {
        Person person = getPerson();
        // An empty or null card number counts as no record, so the check starts again.
        if (person != null && !TextUtils.isEmpty(person.getPersonCardIDNo())) {
            startActivity(new Intent(getContext2(), RealnameInfoActivity.class));
        } else {
            // The check screen gets the person as JSON when there is one; with no person, it opens
            // without that extra.
            Intent intent = new Intent(getContext2(), RealNameActivity.class);
            if (person != null) {
                intent.putExtra("person", JsonUtils.toJson(person));
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.myOrder)
    public void toMyOrderInterface() {
        startActivity(new Intent(getContext2(), HotelMyorderActivity.class));
    }

    @OnClick(R.id.houseManager)
    public void toHouseManagerInterface() {
        startActivity(new Intent(getContext2(), HouseManagerActivity.class));
    }

    @OnClick(R.id.msgNotify)
    public void toMsgNotifyInterface() {
        startActivity(new Intent(getContext2(), MsgNotifyActivity.class));
    }

    @OnClick(R.id.myAccount)
    public void toAccountInterface() {
        startActivity(new Intent(getContext2(), AccountActivity.class));
    }

    @OnClick(R.id.setup)
    public void toSetupInterface() {
        startActivity(new Intent(getContext2(), SetupActivity.class));
    }
}
