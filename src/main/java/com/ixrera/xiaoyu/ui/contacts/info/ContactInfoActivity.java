/*
 * Shows one contact's details from a serialized Person passed in the intent's "bundle" extra, in
 * one of two modes. Opened from a scan, it shows an editable alias field and an add button that
 * sends editPersonAlias with the QR info. Otherwise it shows the QR code entry and a bottom
 * dialog: one choice opens ModifyContactActivity under request 15, the other runs the presenter's
 * delete request behind the refresh spinner. An edit result updates the cached "personList" in
 * SharedPreferences, and a delete result overwrites it. The presenter is bound in init and unbound
 * then destroyed in onDestroy.
 */
package com.ixrera.xiaoyu.ui.contacts.info;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.BaseApi;
import com.ixrera.xiaoyu.api.entity.ApiResponse;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.contacts.edit_contacts.ModifyContactActivity;
import com.ixrera.xiaoyu.ui.contacts.qr.QrCodeActivity;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactInfoActivity extends BaseActivity implements ContactsInfoContact.View {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_mobile_phone)
    TextView mTvMobilePhone;
    @BindView(R.id.editNickName)
    EditText editNickName;
    @BindView(R.id.ll_qr_code)
    View qrCode;
    @BindView(R.id.btnAddPerson)
    Button btnAddPerson;
    /**
     * True when the bundle says the screen was opened from a scan; initData uses it to switch
     * between add mode and view mode.
     */
    private boolean scannerResult = false;
    /**
     * Read only by toQueryPersion; while null, the request carries no operatorPersonId, personId
     * or alias.
     */
    private QRInfo qrInfo = null;

    private ContactsInfoContact.Presenter mPresenter;
    /**
     * Parsed from the "Person" string in the bundle or in an edit result; stays null when the
     * intent has no bundle, and initData then leaves the views unfilled.
     */
    private Person mPerson;

    @Override
    protected int setContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The person, scan flag and QR info all sit in a nested bundle under the key "bundle", not
        // directly in the intent extras.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String personString = bundle.getString("Person");
                mPerson = Person.parse(personString);
                scannerResult = bundle.getBoolean("Scanner",false);
                qrInfo = bundle.getParcelable("Qrinfo");
            }
        }
        // Binds before any click can reach showDialog, whose delete path calls mPresenter.
        bindPresenter();
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.mipmap.more);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Turns off the pull gesture, so the spinner only runs when showDialog starts a delete and
        // stops when closeLoading is called.
        mRefreshLayout.setEnabled(false);
        initData();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
    }

    /**
     * Also called again after an edit result, so every visibility is set in both branches and a
     * rerun overrides the previous state.
     */
    private void initData() {
        if(scannerResult){
            qrCode.setVisibility(View.GONE);
            btnAddPerson.setVisibility(View.VISIBLE);
        }else{
            qrCode.setVisibility(View.VISIBLE);
            btnAddPerson.setVisibility(View.GONE);
        }
        //根据显示的对象不同显示控件
        if(scannerResult){
            editNickName.setVisibility(View.VISIBLE);
            mTvNickname.setVisibility(View.GONE);
        }
        else{
            editNickName.setVisibility(View.GONE);
            mTvNickname.setVisibility(View.VISIBLE);
        }
        if (null != mPerson) {
            // The alias wins when it is non-empty; otherwise the name is used, and if both are
            // empty the title and nickname are left as they were. For example, alias "" with name
            // "Li" gives title "Li" and an empty edit box.
            if (!StringUtil.isNotEmpty(mPerson.getAlias())) {
                if (StringUtil.isNotEmpty(mPerson.getName())) {
                    setTitle(mPerson.getName(), null);
                    mTvNickname.setText(mPerson.getName());
                    editNickName.setText(mPerson.getAlias());
                    // Selects the whole text, so typing replaces the prefilled alias instead of
                    // appending to it.
                    editNickName.setSelection(0,editNickName.getText().length());
                }
            } else {
                setTitle(mPerson.getAlias(), null);
                mTvNickname.setText(mPerson.getAlias());
                editNickName.setText(mPerson.getAlias());
                editNickName.setSelection(0,editNickName.getText().length());
            }

            // Written only when a phone exists, so after a rerun with no phone the previous text
            // stays.
            if (!StringUtil.isNullOrEmpty(mPerson.getPrimaryPhone())) {
                mTvMobilePhone.setText(mPerson.getPrimaryPhone());
            }
            // Without a photo URL, the bundled head portrait is loaded; the same image serves as
            // placeholder and error fallback.
            if (StringUtil.isNullOrEmpty(mPerson.getPhoto()))
                GlideApp.with(mContext).load(R.mipmap.head_portrait).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait).into(mIvHead);
            else
                GlideApp.with(mContext).load(mPerson.getPhoto()).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait).into(mIvHead);
        }
    }

    @OnClick({R.id.ll_qr_code, R.id.ll_title_right, R.id.btnAddPerson})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qr_code:
                Intent intent = new Intent(this, QrCodeActivity.class);
                // Appending to "" turns the numeric id into a string; the nickname is taken from
                // the shown text so it matches the alias-or-name choice.
                intent.putExtra("personId", mPerson.getPersonid() + "");
                intent.putExtra("nickname", mTvNickname.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_title_right:
                // Ignores the menu while a delete is in progress, so a second dialog cannot start
                // another request.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                showDialog();
                break;
            case R.id.btnAddPerson:
                toQueryPersion();
default:
    break;
        }
    }

    public String getSessionId(){
        return GlobalParams.getSessionId();
    }
    public String getGUserId(){
        // Prepending "" turns the numeric user id into a string.
        return "" + BaseApplication.getInstance().getCurrentUser().getUserId();
    }

    /**
     * Sends the scanned person's alias to editPersonAlias. Any onNext counts as success because
     * the response body is never inspected, and both outcomes show a toast and close the screen.
     */
    private void toQueryPersion() {
        BaseApi api = ApiManager.getInstance().getBaseApi();
        // A TreeMap keeps the parameters in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("deviceid", getDeviceID());
        map.put("sessionId", getSessionId());
        map.put("operatorId", getGUserId());
        if( qrInfo!= null) {
            map.put("operatorPersonId", qrInfo.getOperatorPersonId() + "");
            map.put("personId", mPerson.getPersonid() + "");
            map.put("alias", editNickName.getText().toString());
        }
        Log.e("miles_log","QRInfo："+qrInfo);
        // keep the session id out of the log
        Map<String, String> logMap = new TreeMap<>(map);
        logMap.remove("sessionId");
        Log.e("miles_log","网络请求参数："+logMap.toString());
        ApiManager.toSubscribe(api.editPersonAlias(map), new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ApiResponse Value) {
                Log.e("miles_log","Value="+Value);
                ToastUtils.showLongToast(ContactInfoActivity.this,"添加成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLongToast(ContactInfoActivity.this,"添加失败");
                finish();
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The first listener opens the edit screen and the second starts deletion; the two share the
     * dialog, which each closes first.
     */
    private void showDialog() {
        final CustomDialog dialog = new CustomDialog();

        dialog.showBottomStyleDialog(mContext, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.closeDialog();
                Intent intent = new Intent(mContext, ModifyContactActivity.class);
                Bundle bundle = new Bundle();
                // The person goes out as a serialized string; onActivityResult parses it back when
                // request 15 returns.
                bundle.putString("Person", ObjectSerialize.serialize(mPerson));
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 15);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.closeDialog();
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                // The spinner doubles as the busy flag that onClick and this listener check, and
                // closeLoading clears it.
                mRefreshLayout.setRefreshing(true);
                // The request starts 500 ms later, so the spinner shows before the presenter is
                // called.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String personString = data.getExtras().getString("Person");
                // An empty or missing person string ends the handling before any view or cache
                // change.
                if (StringUtil.isNullOrEmpty(personString)) return;
                mPerson = Person.parse(personString);
                initData();
                String personListString = SharedPreferencesUtils.getInstance().getString("personList");
                // With no cached list, the method returns before setResult, so the caller is not
                // told of the edit.
                if (StringUtil.isNullOrEmpty(personListString)) return;
                Person[] persons = Person.parseArray(personListString);
                List<Person> personList = new ArrayList<Person>(Arrays.asList(persons));
                if (personList.size() > 0) {
                    for (int i = 0; i < personList.size(); i++) {
                        if (null != personList.get(i)) {
                            if (mPerson.getPersonid() > 0) {
                                if (personList.get(i).getPersonid() == mPerson.getPersonid()) {
                                    // Removing and inserting at the same index keeps the list size
                                    // and order, so the loop index stays valid.
                                    personList.remove(i);
                                    personList.add(i, mPerson);
                                }
                            }
                        }
                    }
                }
                // An empty list is never written, which leaves the old cache in place.
                if (personList.size() > 0) {
                    int length = personList.size();
                    SharedPreferencesUtils.getInstance().saveString("personList", ObjectSerialize.serialize(personList.toArray(new Person[length])));
                }
                // Tells the opener that contact data changed.
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
        // Reports RESULT_OK on every exit, not just after an edit or delete.
        setResult(RESULT_OK);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageId) {
        // Every presenter outcome ends the spinner through one of these callbacks or closeLoading
        // itself.
        closeLoading();
        super.showMessage(messageId);
    }

    @Override
    public void showErrorMsg(int messageId) {
        super.showErrorMsg(messageId);
        closeLoading();
    }

    @Override
    public void closeLoading() {
        // The check makes repeated calls harmless, since the presenter may call this more than
        // once per request.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void bindPresenter() {
        // Reuses an existing presenter, so a second bind only reattaches the view.
        if (mPresenter == null) {
            mPresenter = new ContactsInfoPresenter();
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
    public long getPersonID() {
        // Used by the presenter as the personId of the delete request; it needs mPerson to be set.
        return mPerson.getPersonid();
    }

    @Override
    public void responseDelContact(Person[] persons) {
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(R.string.del_success));

        if (persons != null && persons.length > 0) {
            String s = ObjectSerialize.serialize(persons);
            SharedPreferencesUtils.getInstance().saveString("personList", s);
        }
        setResult(RESULT_OK);
        finish();
    }

}
