/*
 * Shows the contact list from a serialized Person array stored in shared preferences under
 * "personList". A header lets the user scan a card or add a contact, and an empty view shows when
 * nothing is listed. initData parses the stored string, drops null entries and those with status
 * 0, and feeds the rest to the adapter and the SuspensionDecoration. refreshData only shows the
 * spinner and, after 500 ms, asks the host activity through OnFragmentInteractionListener.
 * EventBus messages 0, 1, 13 and 14 reload from preferences, and 15 refreshes. A contact added
 * through request 12 is appended to the stored list.
 */
package com.ixrera.xiaoyu.ui.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.Person;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.contacts.DecoratedPerson;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.ui.contacts.adapter.ContactsItemAdapter;
import com.ixrera.xiaoyu.ui.contacts.add_contacts.AddContactActivity;
import com.ixrera.xiaoyu.ui.contacts.info.ContactInfoActivity;
import com.ixrera.xiaoyu.ui.contacts.scanner.ScannerCardActivity;
import com.ixrera.xiaoyu.ui.contacts.suspension.SuspensionDecoration;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录联系人列表
 */
public class ContactsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and cleared in onDetach; the host must implement the interface or attaching
     * throws.
     */
    private OnFragmentInteractionListener mListener;
    private SwipeRefreshLayout mRefreshLayout;
    private Context mContext;

    /**
     * Stays null until a stored list with at least one entry is read or a contact is added.
     */
    private List<DecoratedPerson> mPersonsList;                   //联系人列表

    private ContactsItemAdapter mContactsItemAdapter;   //联系人列表
    private SuspensionDecoration mDecoration;           //拼音排序监听

    /**
     * Set when the scanner is opened, so the next onResume runs one refresh and then clears it.
     */
    private boolean isRefresh = false;

    public ContactsFragment() {
    }

    public static ContactsFragment newInstance() {
        ContactsFragment contactsFragment = new ContactsFragment();
        Bundle args = new Bundle();
        contactsFragment.setArguments(args);
        return contactsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_contacts, container, false);
        // Paired with unregister in onDestroyView, so events arrive only while this view exists.
        EventBus.getDefault().register(this);
        init(view);
        return view;
    }

    private void init(View view) {
        TextView mIvTitleCenter = view.findViewById(R.id.tv_title_center);          //标题
        mRefreshLayout = view.findViewById(R.id.refresh_layout);                    //下拉刷新
        RecyclerView mRvContacts = view.findViewById(R.id.recycle_view);            //列表

        // mContext was set in onAttach, which runs before onCreateView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContacts.setLayoutManager(mLinearLayoutManager);

        // The adapter starts with no data; initData fills it later in this method.
        mContactsItemAdapter = new ContactsItemAdapter(R.layout.layout_contacts_item, null, mContext);
        mRvContacts.setAdapter(mContactsItemAdapter);
        View headView = getLayoutInflater().inflate(R.layout.layout_contacts_add, (ViewGroup) mRvContacts.getParent(), false);
        mContactsItemAdapter.addHeaderView(headView);
        // On first creation mPersonsList is still null here; initData supplies the list later via
        // setData. The decoration is told how many header views come before the contacts.
        mDecoration = new SuspensionDecoration(mContext, mPersonsList).setHeaderViewCount(mContactsItemAdapter.getHeaderLayoutCount());
        mRvContacts.addItemDecoration(mDecoration);

        mIvTitleCenter.setText(getResources().getString(R.string.unlock_personnel));

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);                 //加载圆形进度条的颜色
        mRefreshLayout.setEnabled(true);                                            //加载刷新功能
        mRefreshLayout.setOnRefreshListener(this);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_contact_empty, (ViewGroup) mRvContacts.getParent(), false);
        mContactsItemAdapter.setEmptyView(emptyView);

        // initData uses mDecoration and the adapter, so it can only run after both exist.
        initData();
        adapterListener();
        headView.findViewById(R.id.clScanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                //跳转到扫描界面
                Intent intent = new Intent(mContext, ScannerCardActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.llAddlocker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加联系人
                Intent intent = new Intent(mContext, AddContactActivity.class);
                // Request code 12 is matched in onActivityResult, which stores the new contact.
                startActivityForResult(intent, 12);
            }
        });
    }

    private void refreshData() {
        LogUtils.e("ContactsFragment", "refreshData()");
        // The spinner shows at once and is turned off only in onPostEventBus, when the next event
        // arrives.
        mRefreshLayout.setRefreshing(true);
        // After 500 ms the host is asked to refresh; if the fragment was detached by then,
        // mListener is null and nothing is requested.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.refreshDataEvent();
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            refreshData();
            isRefresh = false;
        }
    }

    private void initData() {
        String getPerson = SharedPreferencesUtils.getInstance().getString("personList");
        // With no stored string, the current list and adapter are left untouched.
        if (StringUtil.isNullOrEmpty(getPerson)) return;
        Person[] person = Person.parseArray(getPerson);
        List<Person> personList = new ArrayList<>(Arrays.asList(person));
        // For example, stored [A with status 1, null, B with status 0] yields a list holding only
        // A.
        if (personList.size() > 0) {
            mPersonsList = new ArrayList<>();
            for (int i = 0; i < personList.size(); i++) {
                if (personList.get(i) != null) {
                    DecoratedPerson decoratedPerson = new DecoratedPerson();
                    decoratedPerson.setPerson(personList.get(i));
                    if (decoratedPerson.getPerson().getStatus() != 0) {
                        mPersonsList.add(decoratedPerson);
                    }
                }
            }
            // The decoration gets the same list object as both its data and its source, marked as
            // not yet sorted.
            mDecoration.setData(mPersonsList);
            mDecoration.setSourceData(mPersonsList);
            mDecoration.setSourceDataAlreadySorted(false);
            // If every entry was filtered out, the adapter keeps its previous rows.
            if (mPersonsList != null && mPersonsList.size() > 0) {
                if (mContactsItemAdapter != null) {
                    // Existing rows are cleared before adding, so each reload replaces the list
                    // instead of duplicating it.
                    if (mContactsItemAdapter.getData().size() > 0) {
                        mContactsItemAdapter.getData().clear();
                        mContactsItemAdapter.notifyDataSetChanged();
                    }
                    mContactsItemAdapter.addData(mPersonsList);
                }
            }
        }
    }

    private void adapterListener() {
        mContactsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DecoratedPerson decoratedPerson = (DecoratedPerson) adapter.getData().get(position);
                //跳转到联系人信息页面
                Intent intent = new Intent(mContext, ContactInfoActivity.class);
                Bundle bundle = new Bundle();
                // The Person is passed serialized under "Person" inside a "bundle" extra. An OK
                // result for request 15 is handled in onActivityResult.
                bundle.putString("Person", ObjectSerialize.serialize(decoratedPerson.getPerson()));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 15);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mContext = context;
        } else {
            // A host that does not implement the listener fails as soon as it attaches this
            // fragment.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mContext = null;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * 状态
     *
     * @param event 0、1、13、14 重新加载本地数据，15 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent event) {
        // Any event stops a running spinner, so a refresh started by refreshData ends when the
        // next event is delivered.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        LogUtils.e("ContactsFragment", "onPostEventBus()");
        // Messages 0, 1, 13 and 14 all reload from preferences and 15 starts another refresh; any
        // other value only stops the spinner.
        if (event.getMessage() == 0) {
            initData();
        } else if (event.getMessage() == 13) {
            initData();
        } else if (event.getMessage() == 14) {
            initData();
        } else if (event.getMessage() == 1) {
            initData();
        } else if (event.getMessage() == 15) {
            refreshData();
        }
    }

    /**
     * Fragment的回调监听
     */
    public interface OnFragmentInteractionListener {
        void refreshDataEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getExtras() != null) {
                        String serPerson = data.getExtras().getString("Person");
                        Person person = Person.parse(serPerson);
                        if (person != null) {
                            if (mPersonsList == null) {
                                mPersonsList = new ArrayList<>();
                            }
                            // The new person is appended and the whole list is written back to the
                            // preference; initData then reloads from that stored copy. If
                            // mPersonsList is null, an empty list is created first.
                            mPersonsList.add(new DecoratedPerson(person));      //插入个人信息
                            // size is taken before nulls are skipped, so the array has size slots;
                            // any skipped slots stay null, and initData ignores nulls when
                            // reloading.
                            if (mPersonsList != null && mPersonsList.size() > 0) {
                                int size = mPersonsList.size();
                                List<Person> persons = new ArrayList<>();
                                for (int i = 0; i < mPersonsList.size(); i++) {
                                    if (mPersonsList.get(i) != null) {
                                        persons.add(mPersonsList.get(i).getPerson());
                                    }
                                }
                                // The whole list, not just the new contact, overwrites
                                // "personList", and initData then rebuilds the adapter from that
                                // stored copy.
                                SharedPreferencesUtils.getInstance().saveString("personList", ObjectSerialize.serialize(persons.toArray(new Person[size])));
                            }
                        }
                        // Also runs when parsing gave no person, reloading the stored list
                        // unchanged.
                        initData();
                    }
                }
                break;
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    //刷新联系数据
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                    initData();
                }
                break;
        }
    }
}
