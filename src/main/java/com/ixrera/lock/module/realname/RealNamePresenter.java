/*
 * Runs two flows for one person: real-name verification, and switching the person's face photo.
 * For verification, submitRealName checks the view's input and sends an ID-card request.
 * checkPersonBeforeUpload then compares the person the server returns with the view's person. If
 * they match, zipAndUploadFacePhoto zips the face-photo folder and requestRealNameCheck uploads
 * it, turning the reply code into a message. For a face switch, prepareFacePhoto zips the same
 * folder on an io thread and hands the zip to submitFaceSwitch, which stores the returned user in
 * GlobalParams. Both zip paths write the same cache file, facephotoapp.zip, so each new zip
 * replaces the last one.
 */
package com.ixrera.lock.module.realname;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.net.RetrofitClient;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.api.home.PersonCardRequest;
import app.api.home.PersonUploadRequest;
import app.api.home.UploadPersonCardRequest;
import app.data.GlobalParams;
import app.core.main.module.realname.RealNamePresenterContract;
import app.platform.lock.module.realname.RealNameView;
import app.util2.ErrorMessageMapper;
import app.util2.PhoneUtils;
import app.util2.ZipUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.idresponseRuozhtong.IDResponseRuoZhTong;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RealNamePresenter extends YMBasePresenter<RealNameView> implements RealNamePresenterContract {

    public RealNamePresenter(RealNameView view) {
        super(view);
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails, showing its message:
     * name, card number, face photo path, then person. The card number is uppercased before it is
     * validated, so a lowercase check letter such as "x" is tested and sent as "X".
     */
    public void submitRealName() {
        if (TextUtils.isEmpty(view.getCardName())) {
            view.showMessageRes(R.string.name_not_null);
            return;
        }

        String cardNo = view.getCardNo().toUpperCase();
        if (TextUtils.isEmpty(cardNo) || !PhoneUtils.isValidIdCard(cardNo)) {
            view.showMessageRes(R.string.plz_input_right_cardno);
            return;
        }

        if (TextUtils.isEmpty(view.getFacePhotoPath())) {
            view.showMessageRes(R.string.plz_photograph_youself);
            return;
        }

        Person person = view.getPerson();
        if (null == person) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        // The loading indicator shown here is not hidden on the success path below, because that
        // path goes on to zip and upload through checkPersonBeforeUpload.
        view.showLoading();
        // The person id is sent as two separate arguments of the request, and the request is bound
        // with clearSession() like every request in this presenter.
        PersonCardRequest request = new PersonCardRequest(view.getToken(), view.getSessionId(), view.getUserPhone(), person.getPersonid() + "", person.getPersonid() + "", cardNo, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                LogUtils.logResponse(response.toString());

                if (response.getRet() == Message.ok) {
                    String obj = response.getObj();
                    Person person = null;
                    // An empty obj leaves person null, and checkPersonBeforeUpload treats null as
                    // "no conflict" and carries on with the upload.
                    if (!TextUtils.isEmpty(obj)) {
                        person = JsonUtils.fromJson(obj, Person.class);
                    }

                    checkPersonBeforeUpload(person);
                } else if (response.getRet() == Message.errorFacePhotoFile) {
                    // Like the generic error branch below, this path hides the loading
                    // indicator.
                    view.hideLoading();
                    view.showMessageRes(R.string.request_errorFacePhotoFile);
                } else {
                    view.hideLoading();
                    // Any code not handled above is turned into a string resource by
                    // ErrorMessageMapper.
                    int res = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(res);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                LogUtils.logThrowable(e);
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();
    }

    /**
     * Entry point of the face-switch flow. It needs the view's person, because submitFaceSwitch
     * dereferences it without a null check.
     */
    public void prepareFacePhoto(){
        Person person = view.getPerson();
        if (null == person) {
            view.hideLoading();
            view.showMessageRes(R.string.data_error);
            return ;
        }

        view.showLoading();
        // The zip work runs on Schedulers.io(), and its result or error is delivered on the
        // Android main thread so the view can be updated.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                String zipPath = view.getContext2().getCacheDir().getAbsolutePath() + File.separator + "facephotoapp.zip";
                try {
                    ZipUtils.zipFolder(view.getFacePhotoPath(), zipPath);
                    emitter.onNext(zipPath);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(clearSession())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String zipPath) throws Exception {
                        // The loading indicator stays visible here until the callbacks in
                        // submitFaceSwitch hide it.
                        submitFaceSwitch(person,zipPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        LogUtils.logThrowable(throwable);
                        view.showMessageRes(R.string.zip_error);
                    }
                });
    }


    /**
     *
     * @param person 从验证接口得到的person
     */
    public final void checkPersonBeforeUpload(Person person){
        if (null == person) {
            zipAndUploadFacePhoto(view.getFacePhotoPath());
        }else {

            Person per = view.getPerson();
            if (null != per && per.getPersonid() != person.getPersonid()){
                //若已实名人与准备人脸切换人不匹配,不能切换人脸
                view.showAlreadyRealNameDialog();
            }else{
                //如果准备切换人与接口调用身份证得到的同一人，或者没有要切换的人，那么可以继续
                zipAndUploadFacePhoto(view.getFacePhotoPath());
            }
        }
    }

    //申请实名认证
    public void requestRealNameCheck(String zipPath) {
        // Reads the person again from the view, so it does not depend on the person passed to
        // checkPersonBeforeUpload.
        Person person = view.getPerson();
        if (null == person) {
            view.hideLoading();
            view.showMessageRes(R.string.data_error);
            return;
        }

        // The card number is uppercased again here, so this request gets the same value that
        // submitRealName validated.
        UploadPersonCardRequest request = new UploadPersonCardRequest(view.getToken(), view.getSessionId(), view.getUserPhone(),
                person.getPersonid() + "", person.getPersonid() + "", view.getCardNo().toUpperCase(), view.getCardName(), zipPath, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                LogUtils.logResponse(response.toString());
                // The loading indicator is hidden before branching, so no branch below needs to
                // hide it again.
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    IDResponseRuoZhTong responseRuoZhTong = JsonUtils.fromJson(response.getObj(), IDResponseRuoZhTong.class);
                    // Counts as success only when the nested result is "1000" and the data code is
                    // "1". Every other case shows the failure prefix plus the server message, or
                    // the prefix plus an empty string if obj cannot be parsed.
                    if (null != responseRuoZhTong && "1000".equals(responseRuoZhTong.getResult()) && responseRuoZhTong.getData() != null && "1".equals(responseRuoZhTong.getData().getCode())) {
                        view.showMessageRes(R.string.real_name_success);
                        view.finishWithEditedPerson();
                    } else {
                        String prefix = ResUtils.getString(view.getContext2(), R.string.real_name_faild_append);
                        String errorMessage = "";
                        if (responseRuoZhTong != null){
                            errorMessage = responseRuoZhTong.getMessage();
                        }
                        view.showMessage(prefix + errorMessage);
                    }
                } else if (response.getRet() == Message.invalid_personCard) {
                    view.showMessageRes(R.string.request_invalid_personCard);
                } else if (response.getRet() == Message.person_already_certified_in_app) {
                    view.showAlreadyRealNameDialog();
                } else if (response.getRet() == Message.errorFacePhotoFile) {
                    view.showMessageRes(R.string.request_errorFacePhotoFile);
                } else if (response.getRet() == Message.internalError) {
                    // For internalError, obj is parsed again to find the nested result code.
                    // Result 1003 maps to idcard_center_is_error, 1102 to name_is_error and 1103
                    // to idcard_number_is_error.
                    IDResponseRuoZhTong responseRuoZhTong = JsonUtils.fromJson(response.getObj(), IDResponseRuoZhTong.class);
                    if (null == responseRuoZhTong) {
                        view.showMessageRes(R.string.request_internalError);
                    } else {
                        if (null == responseRuoZhTong.getResult()) {
                            String faildPrefix = ResUtils.getString(view.getContext2(), R.string.real_name_faild_append);
                            view.showMessage(faildPrefix + "unknown");
                        } else if (responseRuoZhTong.getResult().equals("1000")) {
                            // A result of "1000" here means the server returned an internal error
                            // code while the nested result was "1000". The user is shown the
                            // data's own description text.
                            String desc = responseRuoZhTong.getData().getDesc();
                            view.showMessage(desc);
                        } else if (responseRuoZhTong.getResult().equals("1003")) {
                            view.showMessageRes(R.string.idcard_center_is_error);
                        } else if (responseRuoZhTong.getResult().equals("1102")) {
                            view.showMessageRes(R.string.name_is_error);
                        } else if (responseRuoZhTong.getResult().equals("1103")) {
                            view.showMessageRes(R.string.idcard_number_is_error);
                        } else {
                            //未处理的result代码，显示加上result代码显示
                            String faildPrefix = ResUtils.getString(view.getContext2(), R.string.real_name_faild_append);
                            // Example: result "1205" shows the prefix followed by "1205".
                            view.showMessage(faildPrefix + responseRuoZhTong.getResult());
                        }
                    }
                } else {
                    // Fallback for other codes. The mapped text is compared with the text of
                    // request_error_other. This compares the resolved strings, not the resource
                    // ids.
                    int res = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    String tip = ResUtils.getString(view.getContext2(), res);

                    String unknow = ResUtils.getString(view.getContext2(), R.string.request_error_other);
                    // If the mapper only had the generic "other" message, the more specific
                    // real_name_faild message is shown instead.
                    if (unknow.equals(tip)) {
                        view.showMessageRes(R.string.real_name_faild);
                    } else {
                        view.showMessage(tip);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                LogUtils.logThrowable(e);
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();
    }

    /**
     * Unlike the verification request, this one sends the person id once, then the name and the
     * uppercased card number, with the zip path last.
     */
    public final void submitFaceSwitch(Person person, String zipPath){
        PersonUploadRequest request = new PersonUploadRequest(view.getToken(), view.getSessionId(), view.getUserPhone(),
                person.getPersonid() + "", view.getCardName(),view.getCardNo().toUpperCase(), zipPath, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                int ret = apiResponse.getRet();
                if (ret == Message.ok){
                    // The returned obj is parsed into a User and saved globally before the screen
                    // finishes. This lets finishWithUser run after the new user is already stored.
                    GlobalParams.saveUser(User.parse(apiResponse.getObj()));
                    view.showMessageRes(R.string.switch_success);
                    view.finishWithUser();
                }else {
                    // On failure the mapped error is shown and the screen stays open, so the user
                    // can try again.
                    view.showMessageRes(ErrorMessageMapper.getErrorStringRes(ret));
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                LogUtils.logThrowable(e);
                view.showMessageRes(R.string.request_error);
            }
        },clearSession());
        request.execute();
    }

    /**
     * Zips the given folder and then chains into requestRealNameCheck. How the zip work is
     * scheduled is left to RetrofitClient.execute.
     */
    public void zipAndUploadFacePhoto(String path) {
        // This is the same fixed cache path that prepareFacePhoto uses, so running either flow
        // overwrites the other's archive.
        String zipPath = view.getContext2().getCacheDir().getAbsolutePath() + File.separator + "facephotoapp.zip";
        RetrofitClient.execute(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    ZipUtils.zipFolder(path, zipPath);
                    emitter.onNext(zipPath);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }), new EmptyObserver<String>() {
            @Override
            public void onNext(String s) {
                // The zip path is forwarded as-is. The loading indicator shown by submitRealName
                // is still visible at this point.
                requestRealNameCheck(s);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other error handlers, this one does not log the throwable. It only
                // hides loading and shows zip_error.
                view.hideLoading();
                view.showMessageRes(R.string.zip_error);
            }
        }, clearSession());
    }
}
