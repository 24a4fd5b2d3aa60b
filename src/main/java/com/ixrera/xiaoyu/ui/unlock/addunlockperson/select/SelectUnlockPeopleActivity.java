/*
 * Shows the people from the binding info who are not yet bound to the current lock, and lets the
 * user pick one to set unlock permissions for. init reads the lock and the binding info as
 * serialized strings from the "bundle" extra. It then filters the people through dataVerification
 * and fills the list adapter, which shows an empty view when nobody is left. Tapping a row sends
 * the position and both objects, serialized again, to the permission screen with request code 8. A
 * successful result's binding info string is handed straight back to this screen's caller, and the
 * screen then closes.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.unlock.adapter.ContactsItemAdapter;
import com.ixrera.xiaoyu.ui.unlock.addunlockperson.permission.set.SetAddUnlockPermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开锁人员
 */
public class SelectUnlockPeopleActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private ContactsItemAdapter mContactsItemAdapter;

    /**
     * Both stay null if the intent lacks the "bundle" extra, and dataVerification then yields an
     * empty list.
     */
    private HomeLock mHomeLock;
    private SmartLockBindingInfo mSmartLockBindingInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.select_unlock_people, null);
        Intent intent = getIntent();
        if (null != intent.getExtras()) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        List<Person> mPeopleArrayList = dataVerification();
        mContactsItemAdapter = new ContactsItemAdapter(R.layout.layout_contacts_item, mPeopleArrayList, mContext);
        mRecycleView.setAdapter(mContactsItemAdapter);
        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it whenever the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_contact_empty, (ViewGroup) mRecycleView.getParent(), false);
        mContactsItemAdapter.setEmptyView(emptyView);
        adapterListener();
    }

    /**
     * Returns the binding info's people minus those already bound to the current lock. It returns
     * an empty list when there is no binding info, the binding list is empty, or no item's lock id
     * matches the home lock.
     */
    private List<Person> dataVerification() {
        List<Person> paersonList = new ArrayList<>();
        List<Person> personList = mSmartLockBindingInfo == null ? null : mSmartLockBindingInfo.getPeople();

        if (mSmartLockBindingInfo == null || mSmartLockBindingInfo.getBindingInfoList() == null || mSmartLockBindingInfo.getBindingInfoList().size() <= 0)
            return paersonList;

        // 开始匹配个数 移除人
        for (int i = 0; i < mSmartLockBindingInfo.getBindingInfoList().size(); i++) {
            // Items for other locks are skipped, and so is every item when the home lock is
            // missing, so people are only removed by this lock's bindings.
            if (mSmartLockBindingInfo.getBindingInfoList().get(i) == null || mSmartLockBindingInfo.getBindingInfoList().get(i).getLock() == null || mHomeLock == null || mSmartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() != mHomeLock.getLockId())
                continue;
            if (null != mSmartLockBindingInfo.getBindingInfoList().get(i).getBindingInfo()) {
                List<BindingLockPerson> bindingLockPersonList = mSmartLockBindingInfo.getBindingInfoList().get(i).getBindingInfo();
                if (personList != null && personList.size() > 0 && bindingLockPersonList != null && bindingLockPersonList.size() > 0) {
                    for (int personIndex = 0; personIndex < personList.size(); personIndex++) {
                        for (int bindingIndex = 0; bindingIndex < bindingLockPersonList.size(); bindingIndex++) {
                            if (personList.get(personIndex) != null && bindingLockPersonList.get(bindingIndex) != null && personList.get(personIndex).getPersonid() == bindingLockPersonList.get(bindingIndex).getPersonid()) {
                                // Example: ids [1,2,3] with bound [2]. Index 1 matches and is
                                // removed, and the decrement brings the index back to 1, so id 3,
                                // which shifted into that slot, is still checked. The result is
                                // [1,3].
                                personList.remove(personIndex);
                                personIndex--;
                                break;
                            }
                        }
                    }
                }
            }
            // Set for every matching item, so when several items share the lock id their removals
            // add up on the same list.
            paersonList = personList;
        }
        return paersonList;
    }

    private void adapterListener() {
        mContactsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SetAddUnlockPermissionActivity.class);
                Bundle bundle = new Bundle();
                // The row's index in the filtered list shown here, not in the full people list.
                bundle.putInt("position", position);
                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                intent.putExtra("from", 6);
                intent.putExtra("bundle", bundle);
                // Request code 8 is matched in onActivityResult below.
                startActivityForResult(intent, 8);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without extras, leaves this screen open for another choice.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            if (null != data.getExtras()) {
                String smartLockBindingStr = data.getExtras().getString("smartLockBindingInfo");
                Intent intent = new Intent();
                // The string is forwarded unchanged, without being parsed here.
                intent.putExtra("smartLockBindingInfo", smartLockBindingStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_select_contact;
    }
}
