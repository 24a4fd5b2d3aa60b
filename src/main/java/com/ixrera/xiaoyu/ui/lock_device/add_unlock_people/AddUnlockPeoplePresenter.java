/*
 * Sends two server requests for adding someone who can unlock a smart lock, reading every input
 * from the bound view and reporting results back to it. onRequestData picks the view's binding
 * entry whose lock serial number matches and builds one BindingLockPerson with fixed access flags.
 * It sends that entry with session and operator data as a form map through an Rx call. quickAdd
 * creates a new person from the family entry and posts it as multipart parts through a Retrofit
 * callback. bindView must run before either request, unbindView disposes the Rx subscription
 * registered in onSubscribe, and quickAdd's callbacks return early once onDestroy has cleared
 * mView.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_unlock_people;

import android.support.annotation.NonNull;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddUnlockPeoplePresenter extends BasePresenter implements AddUnlockPeopleContract.Presenter {
  /**
   * Set by casting the view passed to bindView, so a view that does not implement the contract
   * View throws ClassCastException there.
   */
  private AddUnlockPeopleContract.View mView;

  /**
   * Reset to null at the start of each onRequestData scan and left holding the entry chosen by the
   * most recent call.
   */
  private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

  @Override
  public void bindView(ImpBaseView baseView) {
    mView = (AddUnlockPeopleContract.View) baseView;
  }

  @Override
  public void unbindView() {
    dispose();
  }

  @Override
  public void onDestroy() {
    // Callbacks still in flight after this point must not call mView.
    mView = null;
  }

  @Override
  public void onRequestData() {
    User currentUser = BaseApplication.getInstance().getCurrentUser();
    Map<String, String> param = new HashMap<>(CommonUtils.initialCapacity(11));
    param.put("deviceid", mView.getDeviceID());
    param.put("sessionId", GlobalParams.getSessionId());
    param.put("operatorId", currentUser.getUserId() + "");
    param.put("serialNumber", mView.getSerialNumber());
    param.put("homeId", mView.getHomeId() + "");
    // The person check comes after the map is filled but before anything is sent; a null person
    // closes loading, shows an error and finishes the top activity.
    if(mView.getPersonInfo() == null){
      mView.closeLoading();
      mView.showErrorMsg(Message.invalid_parameter);
      AppManager.getInstance().finishTopActivity();
      return;
    }
    Person person = mView.getPersonInfo();
    BindingLockPerson bindingLockPerson = new BindingLockPerson();
    bindingLockPerson.setPersonid(person.getPersonid());
    bindingLockPerson.setOperatorid(currentUser.getPrimarypersonid());
    // The binding starts at the current time, formatted to the minute, and ends at a fixed expiry
    // date.
    bindingLockPerson.setStart(DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    bindingLockPerson.setExpire("2099-12-31 23:59");
    bindingLockPerson.setFingerPrintRequired(1);
    bindingLockPerson.setUsefingerprint(1);
    bindingLockPerson.setPersonCardRequired(0);
    bindingLockPerson.setUsepersonidcard(0);
    bindingLockPerson.setUsepersonidcard(0);
    bindingLockPerson.setUsepassword(0);
    String password = mView.getFamilyBean().getPassword();
    // A password that StringUtil.isNotEmpty rejects is sent as null, not as the empty value.
    bindingLockPerson.setPassword(StringUtil.isNotEmpty(password) ? password : null);
    param.put("phone", "");
    List<BindingLockPerson> bindingLockPersons;
    mSmartLockBindingItemInfo = null;
    // The loop does not break, so the last matching entry wins. For example, with entries [null,
    // A, B] where A and B both have the view's serial number, the null entry is skipped and B is
    // chosen. An empty serial number matches nothing.
    if (mView.getSmartLockBindingInfo().getBindingInfoList() != null
        && mView.getSmartLockBindingInfo().getBindingInfoList().size() > 0) {
      SmartLockBindingInfo smartLockBindingInfo = mView.getSmartLockBindingInfo();
      for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
        if (smartLockBindingInfo.getBindingInfoList().get(i) == null) {
          continue;
        }
        if (smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null
            && !StringUtil.isNullOrEmpty(mView.getSerialNumber())
            && smartLockBindingInfo.getBindingInfoList().get(i).getLock().getSerialnumber().equals(mView.getSerialNumber())) {
          mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
        }
      }
    }
    // mSmartLockBindingItemInfo is null when nothing matches now, and the request stops.
    if (mSmartLockBindingItemInfo == null) {
      mView.closeLoading();
      mView.showErrorMsg(Message.invalid_parameter);
      return;
    }
    SmartLock smartLock = mSmartLockBindingItemInfo.getLock();
    bindingLockPerson.setAlloweid(smartLock.getAlloweid());
    bindingLockPerson.setUsecamera(0);
    bindingLockPerson.setOperation(1);
    // Only these four lock types check the person's fingerprint certification; a certification
    // reporting no fingerprint (hasFingerPrint 0) sets fingerPrintRequired to 1.
    int locktype = smartLock.getLocktype();
    if (locktype == SmartLock.locktype_rent || locktype == SmartLock.locktype_home
        || locktype == SmartLock.locktype_governmentsubsidy || locktype == SmartLock.locktype_unit) {
      if (1 == bindingLockPerson.getUsefingerprint()) {
        if (person.getPersonFingerPrintCertification() != null &&
            person.getPersonFingerPrintCertification().getHasFingerPrint() == 0
            ) {
          bindingLockPerson.setFingerPrintRequired(1);
        }
      }
    }
    bindingLockPerson.setFingerNumber(2);
    bindingLockPersons = new ArrayList<>();
    bindingLockPersons.add(bindingLockPerson);
    // The server receives a serialized list, even though it holds only this one binding.
    param.put("bindingInfo", ObjectSerialize.serialize(bindingLockPersons));
    // The session id and the binding info (which holds the password) are kept out of the log
    Map<String, String> logParam = new HashMap<>(param);
    logParam.remove("sessionId");
    logParam.remove("bindingInfo");
    LogUtils.showLog("----" + logParam.toString());
    ApiManager.getInstance().getBaseApi().bindingLockToPerson(param)
        .compose(RxSchedulerHelper.ioMain())
        .subscribe(new Observer<Object>() {

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          // A reply whose ret equals Message.ok passes its obj string to onResponse, and any other
          // ret is shown as an error code. If the JSON cannot be parsed, the failure is only
          // logged and the user sees no message, although loading is already closed.
          @Override
          public void onNext(Object value) {
            mView.closeLoading();
            try {
              JSONObject object = new JSONObject(String.valueOf(value));
              if (Message.ok == object.getInt("ret")) {
                String info = object.getString("obj");
                mView.onResponse(info);
              } else {
                mView.showErrorMsg(object.getInt("ret"));
              }
            } catch (Exception e) {
              LogUtils.v("", e.toString() + "  response:" + value);
            }
          }

          @Override
          public void onError(Throwable e) {
            mView.closeLoading();
            LogUtils.e("Request--->", "onError", e);
            mView.showToastMsg(R.string.cannotconnectserver);
          }

          // closeLoading can run both in onNext and here, so the view must tolerate repeated
          // calls.
          @Override
          public void onComplete() {
            mView.closeLoading();
          }
        });
  }

  @Override
  public void quickAdd() {
    // A null family entry returns without closing loading or showing any message.
    FamilyBean familyBean = mView.getFamilyBean();
    if (familyBean == null) {
      return;
    }
    Person personInfo = new Person();
    personInfo.setAlias(familyBean.getName());
    // A person id of -1 and an empty name are sent with the family entry's name as alias, so the
    // person is built only from that alias.
    personInfo.setPersonId(-1L);
    personInfo.setName("");
    EditPersonData editPersonData = new EditPersonData();
    editPersonData.setPersonInfo(personInfo);
    User currentUser = BaseApplication.getInstance().getCurrentUser();
    // Checked before any request: a current user whose primary person id is below 1 gets a prompt
    // to enter their own info, and nothing is sent.
    if (currentUser.getPrimarypersonid() < 1L) {
      mView.showToastMsg(R.string.please_input_your_info);
      mView.closeLoading();
      return;
    }
    editPersonData.setUserInfo(currentUser);
    editPersonData.setPrimary(0);
    ApiManager.BaseRetrofitCallback<Object> callback = new ApiManager.BaseRetrofitCallback<Object>() {
      @Override
      public void onLoading(long current, long total) {
        super.onLoading(current, total);
      }

      @Override
      public void onSuccess(Call<Object> call, Response<Object> response) {
        if (mView == null) {
          return;
        }
        mView.closeLoading();
        try {
          JSONObject object = new JSONObject(String.valueOf(response.body()));
          if (Message.ok == object.getInt("ret")) {
            // Primary was set to 0 above, so on success this branch is taken; responseAdd is
            // called only when the obj string is non-empty.
            if (editPersonData.getPrimary() == 0) {
              String info = object.getString("obj");
              if (StringUtil.isNotEmpty(info)) {
                EditPersonData personData = EditPersonData.parse(info);
                mView.responseAdd(personData);
              }
            }
          } else {
            mView.showErrorMsg(object.getInt("ret"));
          }
        } catch (Exception e) {
          LogUtils.v("", e + "  response:" + response);
        }
      }

      @Override
      public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
        if (mView == null) {
          return;
        }
        mView.closeLoading();
        t.printStackTrace();
        mView.showToastMsg(R.string.cannotconnectserver);
        LogUtils.e("--->", "onError", t);
      }
    };
    List<MultipartBody.Part> parts = new ArrayList<>();
    // The request carries exactly three form parts: device id, session id and the serialized
    // EditPersonData.
    MultipartBody.Part deviceid = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
    MultipartBody.Part sessionId = MultipartBody.Part.createFormData("sessionId", GlobalParams.getSessionId());
    MultipartBody.Part editPerson = MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(editPersonData));
    parts.add(deviceid);
    parts.add(sessionId);
    parts.add(editPerson);
    // enqueue runs asynchronously, so quickAdd returns at once and the outcome reaches the view
    // only through the callback above.
    ApiManager.getInstance().getBaseApi().modifyPersonalInfo(parts).enqueue(callback);
  }
}
