/*
 * Lists the people who can unlock one lock, drawn from a binding info object that covers several
 * locks and a shared list of people. init parses the lock and binding info from the "bundle" extra
 * and builds the adapter with a header row for adding people. It then calls initData, which picks
 * the binding entry for this lock and joins its bound people to the people list. Clicking a person
 * opens a detail screen under request 2, and the header opens an add screen under request 12.
 * Either may return new binding info, which updateData adopts before rebuilding the list, and
 * leaving through the title listener or the back key returns the current binding info to the
 * caller.
 */
package com.ixrera.xiaoyu.ui.lock_device.unlock_people;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.common.bean.lock_device.DecoratedUnlockPerson;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingItemBean;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleBean;
import com.ixrera.xiaoyu.ui.contacts.suspension.SuspensionDecoration;
import com.ixrera.xiaoyu.ui.lock_device.adapter.ContactsItemAdapter;
import com.ixrera.xiaoyu.ui.lock_device.add_unlock_people.AddUnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockpeople.UnlockPeopleItemActivity;

import java.util.ArrayList;
import java.util.List;

public class UnlockPeopleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private ContactsItemAdapter mContactsItemAdapter;
    private HomeLock mHomeLock;

    /**
     * Wraps the binding entry for mHomeLock's lock and is set by initData or updateData. It is not
     * reset when a later search finds no match, so it keeps the previous entry.
     */
    private LockBindingItemBean mLockBindingItemBean;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;
    /**
     * Null until initData gets past its first check. The decoration is created while it is still
     * null and receives the list later through setData.
     */
    private List<DecoratedUnlockPerson> mPeopleBeanList;
    private SuspensionDecoration mDecoration;

    @Override
    protected int setContentView() {
        return R.layout.layout_unlock_people;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Gives the same result as onKeyDown: the caller receives the current binding info,
        // including any changes adopted from child screens, under "smartLockBindingInfo".
        setTitle(R.string.unlock_people, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
            mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mContactsItemAdapter = new ContactsItemAdapter(R.layout.layout_contacts_item, null, mContext);
        mRv.setAdapter(mContactsItemAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_unlock_personnel_add, (ViewGroup) mRv.getParent(), false);
        // This row is added as a header, not as an empty view, so it stays above the people at all
        // times. The decoration is given the header count so it can account for it.
        mContactsItemAdapter.addHeaderView(emptyView);

        mDecoration = new SuspensionDecoration(mContext, mPeopleBeanList).setHeaderViewCount(mContactsItemAdapter.getHeaderLayoutCount());
        mRv.addItemDecoration(mDecoration);


        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Swipe refresh is disabled, while the listener is still registered and onRefresh has an
        // empty body.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);

        initData();
        adapterListener();


        // Opens the add screen with the current lock and binding info, and its result comes back
        // under request code 12.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext,AddUnlockPeopleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                bundle.putString("smartLockBindingInfo",ObjectSerialize.serialize(mSmartLockBindingInfo));
                intent1.putExtra("bundle",bundle);
                startActivityForResult(intent1,12);
            }
        });
    }

    private void initData() {
        // Nothing changes when the binding info or its list is missing or empty, so the adapter
        // keeps its previous rows.
        if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null && mSmartLockBindingInfo.getBindingInfoList() .size() != 0) {
            if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null
                    && mSmartLockBindingInfo.getBindingInfoList().size() > 0) {
                // The loop does not stop at the first hit, so if several entries carry this lock
                // id the last one wins.
                for (int i = 0; i < mSmartLockBindingInfo.getBindingInfoList().size(); i++) {
                    if (mSmartLockBindingInfo.getBindingInfoList().get(i) != null && mSmartLockBindingInfo.getBindingInfoList().get(i).getLock() != null && mHomeLock != null
                            && mSmartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()) {
                        mSmartLockBindingItemInfo = mSmartLockBindingInfo.getBindingInfoList().get(i);
                        mLockBindingItemBean = new LockBindingItemBean(mSmartLockBindingItemInfo);
                    }
                }
            }

            // A new list object is created on every pass rather than clearing the old one, and it
            // is handed to both the decoration and the adapter.
            mPeopleBeanList = new ArrayList<>();

            if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getPeople() != null
                    && mSmartLockBindingInfo.getPeople().size() > 0) {
                List<Person> people = mSmartLockBindingInfo.getPeople();

                if (mLockBindingItemBean != null && mLockBindingItemBean.getItem() != null && mLockBindingItemBean.getItem().getBindingInfo() != null
                        && mLockBindingItemBean.getItem().getBindingInfo().size() > 0) {
                    List<BindingLockPerson> bindingLockPeopleList = mLockBindingItemBean.getItem().getBindingInfo();
                    if (people != null && people.size() > 0 && bindingLockPeopleList != null && bindingLockPeopleList.size() > 0) {
                        // The outer loop runs over the lock's bound people, so rows follow their
                        // order. A bound person is kept only with a nonzero status and a person id
                        // found in people. For example, bound entries (id 5, status 1) and (id 7,
                        // status 0) with people ids 7 and 5 give one row, for id 5. A repeated id
                        // in people gives repeated rows.
                        for (int m = 0; m < bindingLockPeopleList.size(); m++) {
                            for (int n = 0; n < people.size(); n++) {
                                if (bindingLockPeopleList.get(m) != null && people.get(n) != null &&
                                        bindingLockPeopleList.get(m).getPersonid() == people.get(n).getPersonid() && bindingLockPeopleList.get(m).getStatus() != 0) {
                                    UnlockPeopleBean unlockPeopleBean = new UnlockPeopleBean(false, people.get(n), bindingLockPeopleList.get(m));
                                    mPeopleBeanList.add(new DecoratedUnlockPerson(unlockPeopleBean));
                                }
                            }
                        }
                    }
                }
                // The decoration reads the same list object the adapter is given, so both see
                // identical rows.
                mDecoration.setData(mPeopleBeanList);
                mDecoration.setSourceData(mPeopleBeanList);
                mDecoration.setSourceDataAlreadySorted(false);
                // When no one matches, the adapter is cleared and shows only the add row.
                if (mPeopleBeanList != null) {
                    if (mContactsItemAdapter != null) {
                        // Existing rows are dropped by swapping in an empty list before the new
                        // ones are appended, so repeated calls from updateData do not stack
                        // duplicates.
                        if (mContactsItemAdapter.getData().size() > 0) {
                            mContactsItemAdapter.setNewData(new ArrayList<>());
                        }
                        mContactsItemAdapter.addData(mPeopleBeanList);
                    }
                }
            }
        }
    }

    private void adapterListener() {
        mContactsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The click position is used directly as an index into the data list, and the row
                // is cast to the type built in initData.
                DecoratedUnlockPerson unlockPerson = (DecoratedUnlockPerson) adapter.getData().get(i);
                Intent intent1 = new Intent(mContext, UnlockPeopleItemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));

                bundle.putString("BindingLockPerson", ObjectSerialize.serialize(unlockPerson.getPerson().getBindingLockPerson()));
                bundle.putString("Person", ObjectSerialize.serialize(unlockPerson.getPerson().getPerson()));
                intent1.putExtra("bundle", bundle);
                // Request code 2 routes the detail screen's result to the first branch of
                // onActivityResult.
                startActivityForResult(intent1, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    // The detail screen's binding info is read under a capitalised key, unlike the
                    // add screen's "smartLockBindingInfo". An empty or missing string leaves the
                    // list as it is.
                    String smartLockBindingInfoStr = data.getExtras().getString("SmartLockBindingInfo");
                    if (!StringUtil.isNullOrEmpty(smartLockBindingInfoStr)) {
                        updateData(SmartLockBindingInfo.parse(smartLockBindingInfoStr));
                    }
                }
            }
        } else if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    String info = data.getExtras().getString("smartLockBindingInfo");
                    if (!StringUtil.isNullOrEmpty(info))
                        updateData(SmartLockBindingInfo.parse(info));
                }
            }
        }
    }

    /**
     * Adopts the new binding info only when its binding list is non-empty, and otherwise keeps the
     * current data untouched.
     */
    private void updateData(final SmartLockBindingInfo smartLockBindingInfo) {
        if (smartLockBindingInfo != null && smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() != 0) {
            this.mSmartLockBindingInfo = smartLockBindingInfo;

            if (smartLockBindingInfo != null && smartLockBindingInfo.getBindingInfoList() != null
                    && smartLockBindingInfo.getBindingInfoList().size() > 0) {
                for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                    if (smartLockBindingInfo.getBindingInfoList().get(i) != null && smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null && mHomeLock != null
                            && smartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()) {
                        mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                        mLockBindingItemBean = new LockBindingItemBean(mSmartLockBindingItemInfo);
                    }
                }
            }
            // initData repeats the same lock search on the adopted info and then rebuilds the rows
            // from it.
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish, so the caller gets the current binding info with
        // RESULT_OK even on a plain back press. Other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {

    }

}
