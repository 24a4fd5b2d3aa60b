/*
 * Lists the people who hold keys for one lock. init reads the serialized binding info and the lock
 * from the intent's nested "bundle" extra and sets up the list and the title-bar add button.
 * initData then pairs this lock's binding records with the people list by person id and fills the
 * adapter. Tapping a row opens the person detail screen with request 0X11, and the add button
 * opens the add screen with request 0X7. onActivityResult re-parses the binding info returned by
 * either screen and rebuilds the list through initData.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockpeoplelist;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.ixrera.xiaoyu.common.bean.unlock.KeymakerEntity;
import com.ixrera.xiaoyu.ui.unlock.addunlockperson.AddUnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockpeople.UnlockPeopleItemActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockstatus.adapter.UnlockManagerAdapter;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 开锁人员列表页面
 */

public class UnlockPeopleListActivity extends BaseActivity {
    /*******************Variable***********************/
    private RelativeLayout mLlTitleRight;
    /**
     * Holds the KeymakerEntity rows; initData empties it and then appends that call's matches.
     */
    private UnlockManagerAdapter mUnlockManagerAdapter;
    /*******************Other**************************/
    private HomeLock mLockItemData;
    /**
     * Replaced by the binding info returned in onActivityResult; it stays null if the launch
     * intent carries no bundle.
     */
    private SmartLockBindingInfo mSmartLockBindingInfo;
    /*******************Model**************************/
    private List<KeymakerEntity> mKeymakerEntityList;

    @Override
    protected int setContentView() {
        return R.layout.activity_unlcok_people_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the intent or its bundle is missing, both fields stay null and initData returns
        // before adding any rows.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                mLockItemData = HomeLock.parse(bundle.getString("homeLock"));
            }
        }
        setTitle(R.string.unlock_name, null);
        /*******************initView**********************************/
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        ImageView ivTitleRight = findViewById(R.id.iv_title_right);
        mLlTitleRight = findViewById(R.id.ll_title_right);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setBackground(getResources().getDrawable(R.mipmap.add));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; initData supplies the rows.
        mUnlockManagerAdapter = new UnlockManagerAdapter(R.layout.layout_add_unlock_people_item, null, mContext);
        recyclerView.setAdapter(mUnlockManagerAdapter);
        /*******************Data**************************************/
        initData();
        /*******************Listener**********************************/
        initListener();
    }

    private void initListener() {
        mUnlockManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is null-checked before use, so a tap that resolves to no entity opens
                // nothing.
                KeymakerEntity keymakerEntity = (KeymakerEntity) adapter.getItem(position);
                if (keymakerEntity != null) {
                    Intent intent = new Intent(mContext, UnlockPeopleItemActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the lock, the binding record and the person as
                    // separate serialized strings. It is started with request 0X11, which
                    // onActivityResult handles as the deletion path.
                    bundle.putString("homeLock", ObjectSerialize.serialize(mLockItemData));
                    bundle.putString("BindingLockPerson", ObjectSerialize.serialize(keymakerEntity.getBindingLockPerson()));
                    bundle.putString("Person", ObjectSerialize.serialize(keymakerEntity.getPerson()));
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 0X11);
                }
            }
        });
        mLlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddUnlockPeopleActivity.class);
                Bundle bundle = new Bundle();
                // The add screen receives the whole binding info under "data" plus the lock. Its
                // request code 0X7 is handled as the binding path in onActivityResult.
                bundle.putString("data", ObjectSerialize.serialize(mSmartLockBindingInfo));
                bundle.putString("homeLock", ObjectSerialize.serialize(mLockItemData));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 0X7);
            }
        });
    }

    private void initData() {
        // A new list is created on each call, so rows from earlier calls are not carried over into
        // this one.
        mKeymakerEntityList = new ArrayList<>();
        if (mKeymakerEntityList != null && mKeymakerEntityList.size() > 0) {
            mKeymakerEntityList.clear();
        }

        // Without binding info the method returns before it touches the adapter, so any rows
        // already on screen remain unchanged.
        if (mSmartLockBindingInfo == null || mSmartLockBindingInfo.getBindingInfoList() == null) {
            return;
        }

        List<SmartLockBindingItemInfo> smartLockBindingItemInfoList = mSmartLockBindingInfo.getBindingInfoList();
        //过滤没有钥匙人的数据信息 判断无需进入循环取值
        if (mSmartLockBindingInfo.getPeople() == null || mSmartLockBindingInfo.getPeople().size() <= 0) {
            return;
        }

        List<Person> mPersonList = mSmartLockBindingInfo.getPeople();
        if (smartLockBindingItemInfoList != null && smartLockBindingItemInfoList.size() > 0) {
            for (int i = 0; i < smartLockBindingItemInfoList.size(); i++) {
                // Entries without a lock or lock serial are skipped. This line dereferences
                // mLockItemData without a check, so it must be set whenever binding info is
                // present.
                if (StringUtil.isNullOrEmpty(mLockItemData.getSerialNumber()) || smartLockBindingItemInfoList.get(i) == null || smartLockBindingItemInfoList.get(i).getLock() == null || StringUtil.isNullOrEmpty(smartLockBindingItemInfoList.get(i).getLock().getSerialnumber())) {
                    continue;
                }
                // Only entries whose lock serial equals this lock's serial contribute rows; the
                // match is exact string equality.
                if (Objects.equals(mLockItemData.getSerialNumber(), smartLockBindingItemInfoList.get(i).getLock().getSerialnumber())) {
                    if (smartLockBindingItemInfoList.get(i).getBindingInfo() == null) {
                        continue;
                    }
                    List<BindingLockPerson> bindingLockPersonList = smartLockBindingItemInfoList.get(i).getBindingInfo();
                    if (bindingLockPersonList != null && bindingLockPersonList.size() > 0) {
                        // Each binding record is compared with every person, and a row is added
                        // for each pair sharing a person id. A person listed twice therefore
                        // yields two rows. For example, 3 binding records and 4 people take 12
                        // comparisons for one matching lock.
                        for (int j = 0; j < bindingLockPersonList.size(); j++) {
                            if (mPersonList != null && mPersonList.size() > 0) {
                                for (int k = 0; k < mPersonList.size(); k++) {
                                    if (bindingLockPersonList.get(j) == null || mPersonList.get(k) == null) {
                                        continue;
                                    }
                                    if (bindingLockPersonList.get(j).getPersonid() == mPersonList.get(k).getPersonid()) {
                                        KeymakerEntity keymakerEntity = new KeymakerEntity();
                                        keymakerEntity.setPerson(mPersonList.get(k));
                                        keymakerEntity.setBindingLockPerson(bindingLockPersonList.get(j));
                                        mKeymakerEntityList.add(keymakerEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //清空
        if (mUnlockManagerAdapter.getData().size() > 0) {
            mUnlockManagerAdapter.getData().clear();
            mUnlockManagerAdapter.notifyDataSetChanged();
        }
        mUnlockManagerAdapter.addData(mKeymakerEntityList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled request codes replace the binding info with the one returned by the child
        // screen and then redraw through initData.
        switch (requestCode) {
            case 0X7://绑定
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        // The add screen's result is read under the lowercase key
                        // "smartLockBindingInfo", while the deletion path reads
                        // "SmartLockBindingInfo" with a capital S.
                        String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                        if (!StringUtil.isNullOrEmpty(smartLockBindingInfo)) {
                            if (mKeymakerEntityList != null && mKeymakerEntityList.size() > 0) {
                                mKeymakerEntityList.clear();
                            }
                            mSmartLockBindingInfo = SmartLockBindingInfo.parse(smartLockBindingInfo);
                            if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null && mSmartLockBindingInfo.getBindingInfoList().size() > 0) {
                                // The loop only inspects the entry whose lock id matches this lock
                                // and shows an error toast when its command sequence is 0. Every
                                // branch continues, so the loop changes nothing beyond that log
                                // line and toast.
                                for (int o = 0; o < mSmartLockBindingInfo.getBindingInfoList().size(); o++) {
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(o) == null || mSmartLockBindingInfo.getBindingInfoList().get(o).getLock() == null || mLockItemData == null) {
                                        continue;
                                    }
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(o).getLock().getLockid() == mLockItemData.getLockId()) {
                                        if (mSmartLockBindingInfo.getBindingInfoList().get(o).getLock().getCmdSeq() == 0) {
                                            LogUtils.e("binding", "cmdseq is 0");
                                            showIntMsg(R.string.info_exception);
                                            continue;
                                        }
                                        continue;
                                    }
                                }
                            }
                        }
                        // initData runs whenever extras exist, even if the returned string was
                        // empty; in that case it redraws from the previous binding info.
                        initData();
                    }
                }
                break;
            case 0X11://删除
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        String smartLockBindingInfo = data.getExtras().getString("SmartLockBindingInfo");
                        if (!StringUtil.isNullOrEmpty(smartLockBindingInfo)) {
                            if (mKeymakerEntityList != null && mKeymakerEntityList.size() > 0) {
                                mKeymakerEntityList.clear();
                            }
                            LogUtils.showLog("delete------------->");
                            // Replaces the binding info with the post-deletion state sent back by
                            // the detail screen, so initData drops the removed person's row.
                            mSmartLockBindingInfo = SmartLockBindingInfo.parse(smartLockBindingInfo);
                            if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null && mSmartLockBindingInfo.getBindingInfoList().size() > 0) {
                                for (int o = 0; o < mSmartLockBindingInfo.getBindingInfoList().size(); o++) {
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(o) == null || mSmartLockBindingInfo.getBindingInfoList().get(o).getLock() == null || mLockItemData == null) {
                                        continue;
                                    }
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(o).getLock().getLockid() == mLockItemData.getLockId()) {
                                        if (mSmartLockBindingInfo.getBindingInfoList().get(o).getLock().getCmdSeq() == 0) {
                                            LogUtils.e("unbinding", "cmdseq is 0");
                                            showIntMsg(R.string.info_exception);
                                            continue;
                                        }
                                        continue;
                                    }
                                }
                            }
                        }
                        // As on the binding path, the list is rebuilt whenever extras are present,
                        // whether or not new binding info arrived.
                        initData();
                    }
                }
                break;
            // Request code 0X10 is accepted but changes nothing.
            case 0X10:
                break;
        }

    }

    /**
     * Resolves the string resource and shows it as a short toast; it is used for the
     * command-sequence error on both result paths.
     */
    public void showIntMsg(int id) {
        ToastUtils.showShortToast(mContext, getResources().getString(id));
    }
}
