/*
 * Screen that starts adding people who may unlock a lock. On start it reads a "bundle" extra
 * holding the lock's binding info and a home lock, both as serialized strings. If the binding info
 * parses to null, the add-from-contacts row is greyed out and disabled. Tapping that row
 * serializes both objects again and opens the contact picker with request code 6. When code 6 or 8
 * comes back with RESULT_OK, the returned binding-info string is passed unchanged to this screen's
 * caller and the screen closes; the presenter is bound in init and released in onDestroy.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralbedex.entity.PersonCardType;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.unlock.addunlockperson.select.SelectUnlockPeopleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：添加开锁人员
 */

public class AddUnlockPeopleActivity extends BaseActivity implements AddUnlockPeopleContact.View {
    private AddUnlockPeopleContact.Presenter mPresenter;
    private HomeLock mHomeLock;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private List<PersonCardType> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_add_unlock_people;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.add_unlock, null);
        bindPresenter();
        Intent intent = getIntent();
        // If the intent has no extras or no "bundle", mHomeLock and mSmartLockBindingInfo both
        // stay null.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (null != bundle) {
                //智能锁绑定信息
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("data"));
                // A null parse result is treated as the lock having no bindings, so adding from
                // contacts is turned off.
                if (mSmartLockBindingInfo == null) {//锁无绑定信息
                    LinearLayout mLlAddFromContact = (LinearLayout) findViewById(R.id.ll_add_from_contact);
                    // Each child of the row is disabled, and TextView children are also recoloured
                    // with a fixed hex colour. The container itself is disabled after the loop, so
                    // the row both looks inactive and stops responding.
                    for (int i = 0; i < mLlAddFromContact.getChildCount(); i++) {
                        View childAt = mLlAddFromContact.getChildAt(i);
                        if (childAt instanceof TextView) {
                            ((TextView) childAt).setTextColor(Color.parseColor("#bdbdbd"));
                        }
                        childAt.setEnabled(false);
                    }
                    mLlAddFromContact.setEnabled(false);
                }
                // Parsed separately from the binding info, so the home lock is still read when the
                // contacts row has been disabled.
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
            }
        }
    }

    @OnClick({R.id.ll_add_from_contact})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_add_from_contact://从通讯录添加
                    Intent intent = new Intent(mContext, SelectUnlockPeopleActivity.class);

                    // The picker gets the same two objects this screen received, encoded as
                    // strings again; request code 6 sends its result to the matching case in
                    // onActivityResult.
                    bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                    bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));

                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 6);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMsg(int msg) {
        super.showErrorMsg(msg);
        // After the base handling, internal errors and database errors each get extra handling,
        // with fixed codes passed to the base class helpers.
        if (Message.internalError == msg) {
            handleNetworkError(40);
        } else if (Message.dboperationError == msg) {
            handleDbOperationError(50);
        }
    }

    @Override
    public String getDeviceID() {
        return null;
    }

    @Override
    public void showToastMsg(int msg) {

    }

    /**
     * Reuses an existing presenter, so a second call only binds the view again and does not create
     * another presenter.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddUnlockPeoplePresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // Unbinding first disposes the presenter's tracked subscriptions; destroying it afterwards
        // drops its view reference.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6://通讯录添加完成
                // -1 is Activity.RESULT_OK. A cancelled result, or one without extras, leaves this
                // screen open.
                if (resultCode == -1 && data.getExtras() != null) {
                    String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                    setResult(-1, new Intent().putExtra("smartLockBindingInfo", smartLockBindingInfo));
                    finish();
                }
                break;
            // Code 8 is handled the same way as code 6: the returned binding info is passed back
            // unchanged and the screen finishes.
            case 8:
                if (resultCode == -1 && data.getExtras() != null) {
                    String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                    setResult(-1, new Intent().putExtra("smartLockBindingInfo", smartLockBindingInfo));
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
