/*
 * Screen where the user names a lock before setup continues. It receives the home as JSON and a
 * serial number through its intent. On the next button it forwards both, plus the entered name, to
 * SetNetworkProviderActivity and closes itself.
 */
package com.ixrera.lock.module.lock.alias;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.menu.MenuView2;
import app.util.JsonUtils;
import app.util2.StringUtils;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.provider.SetNetworkProviderActivity;
import com.ixrera.xiaoyu.R;

public class LockAliasActivity extends YMBaseActivity<LockAliasPresenter> implements MenuView2 {
	@BindView(R.id.actionBar)
	public YMActionBar   actionBar;
	@BindView(R.id.editLockName)
	public EditText      editLockName;
	@BindView(R.id.btnNext)
	public Button        btnNext;
	public Home   home;
	public String serialNumber;

	@Override
	public LockAliasPresenter createPresenter() {
		return new LockAliasPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lock_alias;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		actionBar.showStartTitleRes(R.string.lock_alias, backClickListener);
		readIntent();
	}

	/**
	 * Missing extras leave serialNumber or home null; home is only parsed when its JSON string is
	 * non-empty.
	 */
	public void readIntent() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		serialNumber = intent.getStringExtra("serial");
		String jsonString = intent.getStringExtra("home");
		if (!TextUtils.isEmpty(jsonString)) {
			home = JsonUtils.fromJson(jsonString, Home.class);
		}
	}

	@OnClick(R.id.btnNext)
	public void onNextStep() {
		// The home is re-encoded as JSON because it travels between activities as a string extra,
		// under the same "home" key this screen reads.
		Intent intent = new Intent(this, SetNetworkProviderActivity.class);
		intent.putExtra("home", JsonUtils.toJson(home));
		intent.putExtra("serial", serialNumber);
		intent.putExtra("alias", getAlias());
		startActivity(intent);
		// finish removes this screen, so going back from the next step does not return here.
		finish();
	}

	public String getAlias() {
		// The raw text is passed through StringUtils.normalizeSpaces before it is used as the
		// alias.
		String validContent = StringUtils.normalizeSpaces(editLockName.getText().toString());
		return validContent;
	}
}
