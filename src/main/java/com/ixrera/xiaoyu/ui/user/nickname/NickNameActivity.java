/*
 * Lets the signed-in user change their alias. init fills the field from the application's current
 * User, and a text watcher colours the save label white only when the trimmed text is non-empty
 * and differs from the loaded alias. Tapping save shows the refresh spinner and asks the presenter
 * to send the request 500 ms later. The presenter reads the nickname, device id, session id and
 * user back through the View methods, and answers through closeLoading, showErrorMsg and
 * responseModifyNickName. That last method updates the cached person list and the application's
 * current user and person, then finishes with result code 4. The presenter is bound in init and is
 * unbound and destroyed in onDestroy.
 */
package com.ixrera.xiaoyu.ui.user.nickname;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 修改昵称界面
 */
public class NickNameActivity extends BaseActivity implements NickNameContract.View {
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 防抖动,避免点击过快
     */
    private long lastClick = 0;

    /**
     * Created by bindPresenter in init, so init must run before a save tap can reach the
     * presenter.
     */
    private NickNameContract.Presenter mPresenter;
    /**
     * Alias as loaded in init; stays null when the user has none, and then any non-empty text
     * counts as a change.
     */
    private String currentNickName;

    @Override
    protected int setContentView() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.modify_nickname), null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Swiping is disabled; the layout serves only as a loading indicator, switched on by
        // onClick and off by closeLoading.
        mRefreshLayout.setEnabled(false);
        //关联view
        bindPresenter();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
        User user = BaseApplication.getInstance().getCurrentUser();
        if (null != user) {
            String nickName = user.getAlias();
            LogUtils.showLog(nickName);
            // An empty alias leaves the field blank and currentNickName null.
            if (!StringUtil.isNullOrEmpty(nickName)) {
                currentNickName = nickName;
                mEtNickname.setText(nickName);
                // Puts the cursor after the last character of the loaded alias.
                mEtNickname.setSelection(nickName.length());
            }
        } else {
            // With no user, toLogin is called but the rest of init still runs.
            toLogin();
        }
        mTvTitleRight.setText(getResources().getString(R.string.save));
        // The translucent colour marks "nothing changed"; onClick does not read the colour and
        // sends whatever text is present.
        mTvTitleRight.setTextColor(getResources().getColor(R.color.colorWhiteTransparency));
        mEtNickname.addTextChangedListener(textWatcherNickName);
    }

    @OnClick({R.id.tv_title_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_right) {
            // Taps within 500 ms of the last accepted one are dropped, e.g. taps at 1000 and 1400
            // ms differ by 400 ≤ 500 so the second is ignored, while a tap at 1600 ms is accepted.
            if (System.currentTimeMillis() - lastClick <= 500L) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // The spinner doubles as an in-flight flag: no second request starts until
            // closeLoading turns it off.
            if (mRefreshLayout.isRefreshing()) {
                return;
            }
            mRefreshLayout.setRefreshing(true);
            // The runnable runs on the UI thread 500 ms after the spinner appears, and only then
            // does the presenter build and send the request.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    /*发起修改个人信息请求*/
                    if (null != mPresenter) {
                        mPresenter.onRequestData();
                    }
                }
            }, 500);
        }
    }

    public void bindPresenter() {
        if (null == mPresenter) {
            mPresenter = new NickNamePresenter();
        }
        // The presenter keeps this activity as its view and reads the input fields from it when
        // the request is built.
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        // Calls the presenter's dispose; the view reference itself is only cleared by
        // destroyPresenter.
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        // Cancels any pending request and clears the presenter's view, so late callbacks return
        // early.
        mPresenter.onDestroy();
    }

    @Override
    public void showToastMsg(int resId) {

    }

    @Override
    public void closeLoading() {
        // Turned off only if still spinning, so repeated calls are harmless.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Only afterTextChanged acts; it recomputes the save label colour after every edit.
     */
    TextWatcher textWatcherNickName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            initListener();
        }
    };

    /**
     * With a loaded alias "Amy", the text "Amy " trims to "Amy" and stays translucent, "Amyx"
     * turns white, and "   " trims to empty and stays translucent.
     */
    private void initListener() {
        if (mTvTitleRight.getText() == null) {
            mTvTitleRight.setText(getResources().getString(R.string.save));
        }
        if (!mEtNickname.getText().toString().trim().equals(currentNickName) && StringUtil.isNotEmpty(mEtNickname.getText().toString().trim())) {
            mTvTitleRight.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            mTvTitleRight.setTextColor(getResources().getColor(R.color.colorWhiteTransparency));
        }
    }

    public void showMsg(int resId) {
        ToastUtils.showShortToast(mContext, getResources().getString(resId));
        // Internal and database-operation error codes also close the screen after the toast.
        if (Message.internalError == resId || Message.dboperationError == resId) {
            finish();
        }
    }

    @Override
    public String getNickName() {
        // Trimmed, so leading and trailing spaces are never sent.
        return mEtNickname.getText().toString().trim();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getSessionID() {
        return GlobalParams.getSessionId();
    }

    @Override
    public User getUser_2() {
        return BaseApplication.getInstance().getCurrentUser();
    }

    @Override
    public void responseModifyNickName(EditPersonData personData) {
        // A null reply or one without person info shows the failure toast.
        if (null != personData && null != personData.getPersonInfo()) {
            // Only person ids of zero or more are applied; a negative id leaves the screen as it
            // is.
            if (personData.getPersonInfo().getPersonid() >= 0) {
                Person person = personData.getPersonInfo();
                // The cached list is a serialized Person array stored under "personList".
                String personJson = SharedPreferencesUtils.getInstance().getString("personList");
                // With no cached person list only the current user and person are updated.
                if (!StringUtil.isNullOrEmpty(personJson)) {
                    Person[] persons = Person.parseArray(personJson);
                    List<Person> personList = new ArrayList<Person>(Arrays.asList(persons));
                    if (personList.size() > 0) {
                        // Replaces every cached entry that has the same person id, keeping its
                        // position, and writes the rebuilt list back to the cache.
                        for (int i = 0; i < personList.size(); i++) {
                            if (person.getPersonid() == personList.get(i).getPersonid()) {
                                personList.remove(i);
                                personList.add(i, person);
                            }
                        }
                        // The rebuilt list is written back even when no entry matched.
                        SharedPreferencesUtils.getInstance().saveString("personList", ObjectSerialize.serialize(personList.toArray(new Person[personList.size()])));
                    }
                }
                // The user and person from the reply become the application-wide current ones, and
                // the person is also saved under "person".
                User user = personData.getUserInfo();
                BaseApplication.getInstance().setCurrentUser(user);
                BaseApplication.getInstance().setCurrentPerson(person);
                //当前个人信息存储
                SharedPreferencesUtils.getInstance().saveString("person", ObjectSerialize.serialize(person));
                // Result code 4 tells the calling screen that the alias was changed.
                setResult(4);
                finish();
                showMsg(R.string.modify_success);
            }
        } else {
            showMsg(R.string.modify_fail);
        }
    }

    @Override
    public void showErrorMsg(int ret) {
        super.showErrorMsg(ret);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound and destroyed after the base teardown, which cancels any
        // request still pending.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();

    }
}
