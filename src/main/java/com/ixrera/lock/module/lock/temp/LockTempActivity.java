/*
 * Lists the temporary and long-term passwords bound to one lock and links to screens that create,
 * preview and configure them. The lock, home, home lock and an initial password list arrive as
 * JSON intent extras. Both function rows open LockPasswordConfigActivity with request 10015, and
 * its returned binding info rebuilds the list through setDirectiveName. The settings icon opens
 * LockNotifyActivity with request 10019, and its returned directive type is stored and passed to
 * the presenter to save. An unbind tap in the adapter asks for confirmation and then calls the
 * presenter with that password.
 */
package com.ixrera.lock.module.lock.temp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.AppFlags;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.lock.directive.DirectiveView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.module.lock.temp.cfg.LockPasswordConfigActivity;
import com.ixrera.lock.module.lock.temp.preview.LockTempPreviewActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class LockTempActivity extends YMBaseActivity<LockTempPresenter> implements DirectiveView, LockTempAdapter.OnUnbindListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.functionSet)
    public FunctionView functionSet;
    @BindView(R.id.longSet)
    public FunctionView longSet;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Parsed from the "smartLock" extra and null when it is absent. setDirectiveName compares lock
     * ids against it, so a config result arriving without it fails there.
     */
    public SmartLock smartLock;
    public Home home;
    public HomeLock homeLock;
    public LockTempAdapter adapter;
    /**
     * Starts empty. loadIntentData replaces it with the parsed extra list, and setDirectiveName
     * clears and refills it before handing it to the adapter.
     */
    public List<BindingLockTempPasswd> passwdList = new ArrayList<>();
    /**
     * Set either by the presenter through showDirective or from the notify page result. It is sent
     * to the notify page as JSON, so it is null until one of those arrives.
     */
    public UserDirectivesType directivesType;

    /**
     * Each extra is parsed only when non-empty, so a missing one leaves the field as it was. The
     * adapter must already exist, because a password list is pushed straight into it.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String lockBack = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(lockBack)) {
            smartLock = JsonUtils.fromJson(lockBack, SmartLock.class);
        }
        String homeBack = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeBack)) {
            home = JsonUtils.fromJson(homeBack, Home.class);
        }

        String homeLockBack = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockBack)) {
            homeLock = JsonUtils.fromJson(homeLockBack, HomeLock.class);
        }
        String bindingLockTempPasswdListBack = intent.getStringExtra("bindingLockTempPasswdList");
        if (!TextUtils.isEmpty(bindingLockTempPasswdListBack)) {
            this.passwdList = JsonUtils.fromJsonList(bindingLockTempPasswdListBack, BindingLockTempPasswd.class);
            adapter.setNewData(passwdList);
        }
    }


    public void openNotifyPage() {
        Intent intent = new Intent(this, LockNotifyActivity.class);
        // The result comes back under request code 10019, which onActivityResult uses to read and
        // save the returned directive type.
        intent.putExtra("type", 6);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("person", JsonUtils.toJson(GlobalParams.getInstance().getPerson()));
        intent.putExtra("userDirectivesType", JsonUtils.toJson(directivesType));
        startActivityForResult(intent, 10019);
    }

    @Override
    public LockTempPresenter createPresenter() {
        return new LockTempPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.password_unlock, backClickListener);
        actionBar.showRightImage(R.drawable.settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotifyPage();
            }
        });
        functionSet.setName(R.string.temp_pass);
        longSet.setName(R.string.long_pass);
        // The adapter is created before loadIntentData, which calls setNewData on it.
        adapter = new LockTempAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResUtils.getDrawable(this, R.drawable.decoration_color_main_bg);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        adapter.setOnUnbindListener(this);
        adapter.setOnItemClickListener(this);
        loadIntentData();
        // Runs after loadIntentData, so getLock and getHome already return the parsed extras if
        // the presenter calls them.
        presenter.fetchTempDirective();
    }

    @Override
    public void showDirective(UserDirectivesType tempPasword) {
        directivesType = tempPasword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_temp;
    }

    /**
     * Passwords without a phone get the second hint text. Only confirm calls the presenter; cancel
     * does nothing. Rows with status -2 never reach here, because the adapter removes their
     * listener.
     */
    @Override
    public void onUnbind(final BindingLockTempPasswd passwd) {
        String phone = passwd.getPhone();
        String text;
        if (StringUtil.isNullOrEmpty(phone)) {
            text = ResUtils.getString(this, R.string.unbind_temp_passwd_hint2);
        } else {
            text = ResUtils.getString(this, R.string.unbind_temp_passwd_hint);
        }
        RemindDialog dialog = new RemindDialog(this, text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.bindTempPassword(passwd);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();

    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public void setDirectiveName(String json) {
        SmartLockBindingInfo info = SmartLockBindingInfo.parse(json);
        // A null, list-less or empty result keeps the current list unchanged rather than clearing
        // it.
        if (info == null || info.getBindingInfoList() == null || info.getBindingInfoList().size() <= 0) {
            return;
        }
        SmartLock lock =  getLock();
        passwdList.clear();
        // Only entries for this lock contribute. For example, with items for lock ids 5 and 7 and
        // a current lock id of 5, only the first item's temporary passwords are shown. Each item
        // must carry a lock.
        for (SmartLockBindingItemInfo item : info.getBindingInfoList()) {
            if (item.getLock().getLockid() != lock.getLockid()) {
                continue;
            }
            List<BindingLockTempPasswd> passwdList = item.getTempPasswdInfo();
            if (passwdList != null && passwdList.size() > 0) {
                this.passwdList.addAll(passwdList);
            }
        }
        adapter.setNewData(passwdList);
        AppFlags.setFlag(true);
    }

    public HomeLock getHomeLock() {
        return homeLock;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both config screens use 10015, so temporary and long-term results are handled the same
        // way. A result without data is ignored.
        if (requestCode == 10015 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String json = data.getStringExtra("smartLockBindingInfo");
                setDirectiveName(json);
            }
        }
        // The directive type chosen on the notify page replaces the stored one before the
        // presenter saves it.
        if (requestCode == 10019 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String directivesTypeBack = data.getStringExtra("userDirectivesType");
                directivesType = JsonUtils.fromJson(directivesTypeBack, UserDirectivesType.class);
                presenter.saveTempDirective(directivesType);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is serialized whole and passed to the preview screen, which only
        // displays it; no result is expected.
        BindingLockTempPasswd passwd = this.adapter.getItem(position);
        Intent intent = new Intent(this, LockTempPreviewActivity.class);
        intent.putExtra("bindingLockTempPasswd", JsonUtils.toJson(passwd));
        startActivity(intent);
    }

    @OnClick(R.id.longSet)
    public void toSetLongPassInterface() {
        Intent intent = new Intent(this, LockPasswordConfigActivity.class);

        // false selects long-term configuration, while toSetTempInterface passes true for a
        // time-limited password.
        intent.putExtra("timeCfg", false);

        intent.putExtra("smartLock", JsonUtils.toJson(getLock()));
        intent.putExtra("home", JsonUtils.toJson(getHome()));
        intent.putExtra("homeLock", JsonUtils.toJson(getHomeLock()));
        startActivityForResult(intent, 10015);
    }

    @OnClick(R.id.functionSet)
    public void toSetTempInterface() {
        Intent intent = new Intent(this, LockPasswordConfigActivity.class);
        intent.putExtra("timeCfg", true);
        intent.putExtra("smartLock", JsonUtils.toJson(getLock()));
        intent.putExtra("home", JsonUtils.toJson(getHome()));
        intent.putExtra("homeLock", JsonUtils.toJson(getHomeLock()));
        startActivityForResult(intent, 10015);

    }

}
