/*
 * Declares the registration, login, person, card, home, lock, alert and app-update endpoints under
 * frontend/api. Most methods take a string map whose entries Retrofit expands into query
 * parameters for GET with @QueryMap, or into form fields for @FormUrlEncoded with @FieldMap. The
 * parameter names are therefore chosen by the caller, not fixed here. Multipart methods upload
 * parts the caller has already built. Methods returning Call do nothing until the caller runs
 * execute or enqueue. Observable methods start only on subscription, for example through
 * ApiManager.toSubscribe.
 */
package com.ixrera.xiaoyu.api;

import com.ixrera.xiaoyu.api.entity.ApiResponse;
import com.ixrera.xiaoyu.api.entity.ApiResponseObj;
import com.ixrera.xiaoyu.api.entity.LockInfo;
import com.ixrera.xiaoyu.api.entity.QRPerson;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface BaseApi {
    /**
     * 注册
     */
    @Multipart
    @POST("frontend/api/registration/newUser")
    Call<Object> register(@Part MultipartBody.Part information);

    @Multipart
    @POST("frontend/api/registration/newUser")
    Observable<ApiResponse> register2(@Part MultipartBody.Part information);

    /**
     * 人脸核对
     */
    @Multipart
    @POST("frontend/api/person/matchFaceAndId")
    Call<Object> matchFaceAndId(@Part List<MultipartBody.Part> images);

    /**
     * 完善个人信息
     */
    @Multipart
    @POST("frontend/api/person/editPerson")
    Call<Object> modifyPersonalInfo(@Part List<MultipartBody.Part> images);

    /**
     * 获取验证码
     */
    @GET("frontend/api/public/getTextMessage")
    Observable<Object> verificationCode(@QueryMap Map<String, String> options);

    @GET("frontend/api/public/getTextMessage")
    Observable<ApiResponse> verificationCode2(@QueryMap Map<String, String> options);

    /**
     * 初始化锁
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/initLock")
    Observable<Object> initLock(@FieldMap Map<String, String> options);

    /**
     * 绑定锁（门户）
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/bindingLockToPerson")
    Observable<Object> bindingLockToPerson(@FieldMap Map<String, String> options);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("frontend/api/public/login")
    Observable<Object> login(@FieldMap Map<String, String> options);

    /**
     * 通过userid、账号查询单个用户
     */
    @GET("frontend/api/person/queryPerson")
    Observable<Object> queryPersonInfo(@QueryMap Map<String, String> options);

    /**
     * 修改名片账号/昵称
     */
    @FormUrlEncoded
    @POST("frontend/api/person/editPersonAlias")
    Observable<ApiResponse> editPersonAlias(@FieldMap Map<String, String> options);

    /**
     * 创建名片
     */
    @FormUrlEncoded
    @POST("frontend/api/person/generateQRPerson")
    Observable<QRPerson> generateQRPerson(@FieldMap Map<String, String> options);

    /**
     * 查询单个名片
     */
    @GET("frontend/api/person/queryQRPerson")
    Observable<QueryQrPerson> queryQRPerson(@QueryMap Map<String, String> options);

    /**
     * 创建一户一档
     */
    @FormUrlEncoded
    @POST("frontend/api/home/addHomeLock")
    Observable<Object> addHomeLock(@FieldMap Map<String, String> options);

    /**
     * 查询锁列表
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/queryLocksAndPeople")
    Observable<Object> queryLocksAndPeople(@FieldMap Map<String, String> options);

    /**
     * 修改一户一档
     */
    @FormUrlEncoded
    @POST("frontend/api/home/editHome")
    Observable<Object> editHomeInfo(@FieldMap Map<String, String> options);

    /**
     * 同步锁状态
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/syncLockInfo")
    Observable<Object> syncLockInfo(@FieldMap Map<String, String> options);

    /**
     * 查询开门历史记录
     */
    @GET("frontend/api/lock/queryOpenDoorHistory")
    Observable<Object> queryOpenDoorHistory(@QueryMap Map<String, String> options);

    /**
     * 设置临时密码到锁
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/setTmporaryPasswdToLock")
    Observable<Object> setTemporaryPasswordToLock(@FieldMap Map<String, String> options);

    /**
     * 删除一户一档
     */
    @FormUrlEncoded
    @POST("frontend/api/home/removeHomeLock")
    Observable<Object> removeHomeLock(@FieldMap Map<String, String> options);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("frontend/api/registration/resetPassword")
    Observable<Object> resetPassword(@FieldMap Map<String, String> options);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("frontend/api/public/logout")
    Observable<Object> logout(@FieldMap Map<String, String> options);

    /**
     * 删除用户
     */
    @FormUrlEncoded
    @POST("frontend/api/person/deletePerson")
    Observable<Object> delContact(@FieldMap Map<String, String> options);

    /**
     * 一户一档
     */
    @FormUrlEncoded
    @POST("frontend/api/home/removeHome")
    Observable<Object> removeHome(@FieldMap Map<String, String> options);

    /**
     * GET whose map entries become query parameters; the reply is left as a generic Object.
     */
    @GET("frontend/api/home/getHomes")
    Observable<Object> queryUserHomeInfoUrl(@QueryMap Map<String, String> options);

    /**
     * 软件升级版本信息
     */
    @GET("frontend/api/public/getAppUpdateVersionInfo")
    Observable<Object> getAppUpdateVersionInfo(@QueryMap Map<String, String> options);

    /**
     * 获取锁信息
     */
    @GET("frontend/api/home/getLockInfo")
    Observable<LockInfo> getLockInfo(@QueryMap Map<String, String> options);

    /**
     * 查询锁报警信息
     */
    @GET("frontend/api/lock/queryLocksWarning")
    Observable<Object> queryLocksWarning(@QueryMap Map<String, String> options);

    /**
     * 停止锁报警
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/stopLockWarn")
    Observable<Object> stopLockWarn(@FieldMap Map<String, String> options);

    /**
     * 设置主用户
     */
    @FormUrlEncoded
    @POST("frontend/api/person/setUserPrimaryPersonFromQR")
    Observable<ApiResponseObj> setPrimaryUser(@FieldMap Map<String, String> options);

    /**
     * 查询用户图片
     */
    @GET("frontend/api/person/queryPersonImage")
    @Streaming
    Observable<ResponseBody> downloadImage(@QueryMap Map<String, String> options);

    /**
     * 重置指纹
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/resetFingerPrint")
    Observable<Object> resetFingerPrint(@FieldMap Map<String, String> options);

    /**
     * 心跳
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/updateLockHeartbeat")
    Observable<Object> updateLockHeartbeat(@FieldMap Map<String, String> options);


    //自定义通知接口
    @GET("frontend/api/house/message_unread")
    Observable<CommonObjIsIntBean> messageUnread(@QueryMap Map<String, String> hashMap);

    //自定义注册信息接口
    @FormUrlEncoded
    @POST("frontend/api/house/message_register")
    Observable<CommonBean> messageRegister(@FieldMap Map<String, String> hashMap);

}
