/*
 * Lets the user choose a scene name for a home and save it. Home and Company set sceneName from
 * their labels when checked. Other opens an input dialog for a custom name. Confirm calls
 * LockScenePresenter.saveScene, which reads getSceneName and getHome back through SceneView. The
 * home comes from the "home" extra as JSON. The presenter reports failures through setSceneName,
 * which opens LockFaildActivity with the message and closes this screen.
 */
package com.ixrera.lock.module.lock.scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.AppFlags;
import app.util2.StringUtils;
import app.util2.AppNavigator;
import app.dialog.InputDialog;
import app.lock.scene.SceneView;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.faild.LockFaildActivity;
import com.ixrera.xiaoyu.R;

public class LockSceneActivity extends YMBaseActivity<LockScenePresenter> implements SceneView {
	@BindView(R.id.actionBar)
	public YMActionBar actionBar;
	@BindView(R.id.rbtnHome)
	public RadioButton rbtnHome;
	@BindView(R.id.rbtnCompany)
	public RadioButton rbtnCompany;
	@BindView(R.id.rbtnOther)
	public RadioButton rbtnOther;
	@BindView(R.id.btnConfirm)
	public Button btnConfirm;
	/**
	 * Null until a scene is chosen; the presenter normalizes it and rejects it when it is empty.
	 */
	public String sceneName;
	/**
	 * Stays null when the "home" extra is missing or empty; saveScene then sends an edit-home
	 * request instead of using it.
	 */
	public Home home;

	@Override
	public int getLayoutId() {
		return R.layout.activity_lock_scene;
	}

	public void loadHome() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		intent.getStringExtra("serial");
		String homeString = intent.getStringExtra("home");
		if (!TextUtils.isEmpty(homeString)) {
			home = JsonUtils.fromJson(homeString, Home.class);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		actionBar.showStartTitleRes(R.string.smart_scene, backClickListener);

		AppFlags.setFlag(true);
		loadHome();
	}

	/**
	 * Input is limited to 15 characters. A rejected name leaves sceneName at the Other label set
	 * in onOtherSceneEvent. An accepted name also becomes the Other button's label, so the next
	 * tap on Other starts from it.
	 */
	public void showCustomSceneDialog() {
		String title = ResUtils.getString(this, R.string.plz_input_custom_scene);
		InputDialog dialog = new InputDialog(this, title);
		dialog.setMaxLength(15);
		dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
			@Override
			public void onConfirm(String name) {
				name = StringUtils.normalizeSpaces(name);
				boolean isValid = AppNavigator.isNameValid(name);
				// isEmpty also covers null, so the name is rejected if normalizeSpaces returns
				// null or the name fails isNameValid.
				if (TextUtils.isEmpty(name) || !isValid) {
					showMessageRes(R.string.plz_input_scene_name);
					return;
				}

				sceneName = name;
				rbtnOther.setText(name);
			}

			@Override
			public void onCancel() {
			}
		});
		dialog.show();
	}

	@Override
	public LockScenePresenter createPresenter() {
		return new LockScenePresenter(this);
	}

	@Override
	public Home getHome() {
		return home;
	}

	/**
	 * Used by the presenter to report a failure: it starts LockFaildActivity with the text under
	 * "errMsg" and finishes this screen.
	 */
	@Override
	public void setSceneName(String msg) {
		Intent intent = new Intent(LockSceneActivity.this, LockFaildActivity.class);
		intent.putExtra("errMsg", msg);
		startActivity(intent);

		finish();
	}

	@OnCheckedChanged({ R.id.rbtnHome, R.id.rbtnCompany })
	public void onCheckScene(CompoundButton buttonView, boolean isChecked) {
		// Checking a new button also fires an uncheck event for the old one; ignoring false keeps
		// that event from overwriting the name.
		if (!isChecked) {
			return;
		}

		if (rbtnHome == buttonView) {
			sceneName = rbtnHome.getText().toString();
		}

		if (rbtnCompany == buttonView) {
			sceneName = rbtnCompany.getText().toString();
		}
	}

	@Override
	public String getSceneName() {
		return sceneName;
	}

	@OnClick(R.id.btnConfirm)
	@Override
	public void onConfirmEvent() {
		presenter.saveScene();
	}

	/**
	 * sceneName is set to the button's current label first, so cancelling the dialog still leaves
	 * Other's label as the selected name.
	 */
	@OnClick(R.id.rbtnOther)
	@Override
	public void onOtherSceneEvent() {
		sceneName = rbtnOther.getText().toString();
		showCustomSceneDialog();
	}
}
