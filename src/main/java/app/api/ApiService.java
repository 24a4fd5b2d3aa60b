/*
 * Declares the server's HTTP endpoints as a Retrofit interface, each method binding one path
 * relative to the base URL to a request shape and a typed RxJava Observable reply. GET methods put
 * the caller's map into the URL query string through @QueryMap, form-encoded POSTs put it into the
 * request body through @FieldMap, and multipart POSTs send prebuilt MultipartBody parts. Callers
 * build the maps themselves, for instance from a ParamsRequest that already holds the session
 * keys. They then subscribe to the returned Observable to get a plain ApiResponse, an
 * ApiResponseObj wrapping a typed payload, or one of a few dedicated reply types.
 */
package app.api;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockNetworkInfo;
import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLockPermission;
import com.ralbedex.tools.Page;
import com.ixrera.lock.model.entity.ApiQRPersonInfo;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.ApiResponsePerson;
import com.ixrera.lock.model.entity.MsgList;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.lock.model.entity.bluetooth.DownDataListDto;
import com.ixrera.lock.model.entity.bluetooth.ResponseEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * No path starts with a slash, so Retrofit resolves each one against the base URL's own path
 * rather than the host root; adding a leading slash would drop any path prefix of the base URL.
 * Retrofit checks a method's annotations when that method is first used, so an annotation mistake
 * here fails at that call, not at build time.
 */
public interface ApiService {

    @POST("frontend/api/registration/newUser")
    @Multipart
    Observable<ApiResponse> newUser(@Part MultipartBody.Part photo);

// 注册

    @GET("frontend/api/registration/preRegistrationPhoneCheck")
    Observable<ApiResponse> preRegistrationPhoneCheck(@QueryMap Map<String, String> options);


    @POST("frontend/api/registration/resetPassword")
    @FormUrlEncoded
    Observable<ApiResponse> reset(@FieldMap Map<String, String> options); // 忘记密码、重置密码


//登录相关

    @POST("frontend/api/public/login")
    @FormUrlEncoded
    Observable<ApiResponse> login(@FieldMap Map<String, String> options);

    /**
     * Each list element becomes one part, added in list order. The reply is read as
     * ApiResponsePerson rather than the generic ApiResponse.
     */
    @POST("frontend/api/person/uploadPersonHead")
    @Multipart
    Observable<ApiResponsePerson> uploadPersonHead(@Part List<MultipartBody.Part> photo);


    /**
     * The payload is nested, with ApiResponseObj wrapping a List<Person>, so subscribers unwrap
     * the envelope and then iterate; settingLockPermissions returns the same shape.
     */
    @GET("frontend/api/lock/queryUserPersonList")
    Observable<ApiResponseObj<List<Person>>> queryUserPersonList(@QueryMap Map<String, String> options);

    /**
     * The map travels as form fields in the POST body, unlike the GET lookups, whose maps end up
     * in the request URL.
     */
    @POST("frontend/api/push/registerMessagePushPhoneDevice")
    @FormUrlEncoded
    Observable<ApiResponse> registerMessagePushPhoneDevice(@FieldMap Map<String, String> options);


    @FormUrlEncoded
    @POST("frontend/api/lock/queryLocksAndPeople")
    Observable<ApiResponse> queryLocksAndPeople(@FieldMap Map<String, String> options); // 智能互联网门锁列表

    @POST("frontend/api/person/generateQRPerson")
    @FormUrlEncoded
    Observable<ApiResponse> generateQRPerson(@FieldMap Map<String, String> options);

    /**
     * Writing here and reading through loadHomeInformation are both typed
     * ApiResponseObj<HomeInformation>, so a save and a reload deliver the same payload type.
     */
    @FormUrlEncoded
    @POST("frontend/api/homeapi/addOrUpdateHomeInformation")
    Observable<ApiResponseObj<HomeInformation>> addOrUpdateHomeInformation(@FieldMap Map<String, String> options);

    @GET("frontend/api/homeapi/loadHomeInformation")
    Observable<ApiResponseObj<HomeInformation>> loadHomeInformation(@QueryMap Map<String, String> options);


    @GET("frontend/api/person/queryPerson")
    Observable<ApiResponse> queryPerson(@QueryMap Map<String, String> options);

    /**
     * HomeNetInformation is also the payload of loadHomeNetInformationBy and
     * updateHomeNetInformationStatus, and the element type of the paged loadHomeNetInformations.
     */
    @FormUrlEncoded
    @POST("frontend/api/homenetapi/addOrUpdateHomeNetInformation")
    Observable<ApiResponseObj<HomeNetInformation>> addOrUpdateHomeNetInformation(@FieldMap Map<String, String> options);

    /**
     * Returns HomeNetOrder, the same payload type as addHomeOrder, so one consumer can handle both
     * create and status-change replies.
     */
    @FormUrlEncoded
    @POST("frontend/api/homeorder/updateHomeOrderStatus")
    Observable<ApiResponseObj<HomeNetOrder>> updateHomeOrderStatus(@FieldMap Map<String, String> options);


    //房屋订单
    @FormUrlEncoded
    @POST("frontend/api/homeorder/addHomeOrder")
    Observable<ApiResponseObj<HomeNetOrder>> addHomeOrder(@FieldMap Map<String, String> options);

//客栈订单

    //添加订单接口
    @FormUrlEncoded
    @POST("frontend/api/order/addHotelOrder")
    Observable<ApiResponseObj<List<HotelOrder>>> addHotelOrder(@FieldMap Map<String, String> options);
/**
 * The Java name and the path segment are spelled differently. Only the path string reaches the
 * server, so renaming the method leaves the endpoint unchanged, but editing the string changes it.
 */
@FormUrlEncoded
@POST("frontend/api/lock/setTmporaryPasswdToLock")
Observable<ApiResponse> setTemporaryPasswdToLock(@FieldMap Map<String, String> options);

    // 查询租房订单
    @GET("frontend/api/homeorder/loadHomeOrderBy")
    Observable<ApiResponseObj<HomeOrderDetail>> loadHomeOrderBy(@QueryMap Map<String, String> options);
    /*
     查询订单列表
     */
    @GET("frontend/api/order/loadAppOrderList")
    Observable<ApiResponseObj<Page<AllOrderList>>> loadAppOrderList(@QueryMap Map<String, String> options);


    /**
     * The payload is a Page of HotelInformation rather than a bare list, so callers read items out
     * of the Page; loadAppOrderList and loadHomeNetInformations use the same wrapper.
     */
    @GET("frontend/api/hotel/queryHotelInformationsFromApp")
    Observable<ApiResponseObj<Page<HotelInformation>>> queryHotelInformationsFromApp(@QueryMap Map<String, String> options);


    // 查询民族客栈订单详情
    @GET("frontend/api/order/loadHotelOrderBy")
    Observable<ApiResponseObj<HotelOrderDetail>> loadHotelOrderBy(@QueryMap Map<String, String> options);

    //订单退款
    @GET("frontend/api/order/refundPayment")
    Observable<ApiResponse> refundPayment(@QueryMap Map<String, String> options);

    /**
     * The reply is the plain ApiResponse envelope with no typed payload parameter, as with
     * refundPayment and loadPrePaymentSessionIdentifier.
     */
    @GET("frontend/api/order/loadPaymentResult")
    Observable<ApiResponse> loadPaymentResult(@QueryMap Map<String, String> options);

    // 加载民宿的基本信息
    @GET("frontend/api/hotel/loadHotelInformation")
    Observable<ApiResponseObj<HotelInformation>> loadHotelInformation(@QueryMap Map<String, String> options);


    @GET("frontend/api/order/loadPrePaymentSessionIdentifier")
    Observable<ApiResponse> loadPrePaymentSessionIdentifier(@QueryMap Map<String, String> options);


    // 查询民族客栈的基本信息
    @GET("frontend/api/hotelpremises/loadHotelPremisesBy")
    Observable<ApiResponseObj<HotelPremises>> queryHotelPremisesBy(@QueryMap Map<String, String> options);

    /**
     * The reply is typed ApiResponseObj<Picture>, while uploadHomePicture returns only
     * ApiResponse, so of the two picture uploads only this one hands back a Picture.
     */
    @POST("frontend/api/homenetapi/uploadHomeNetPicture")
    @Multipart
    Observable<ApiResponseObj<Picture>> uploadHomeNetPicture(@Part List<MultipartBody.Part> photo);

    @POST("frontend/api/person/editPerson")
    @Multipart
    Observable<ApiResponse> editPerson(@Part List<MultipartBody.Part> partList);

    @GET("frontend/api/public/getTextMessage")
    Observable<ApiResponse> getTextMessage(@QueryMap Map<String, String> options);


    /**
     * The reply is read straight into ApiQRPersonInfo instead of an ApiResponse envelope;
     * getUserMessagePushConfig and getLockPushMessages likewise have their own reply types.
     */
    @GET("frontend/api/person/queryQRPerson")
    Observable<ApiQRPersonInfo> queryQRPerson(@QueryMap Map<String, String> options);


    /*
    获取版本更新信息
     */
    @GET("frontend/api/public/getAppUpdateVersionInfo")
    Observable<ApiResponse> getAppUpdateVersionInfo();

    @POST("frontend/api/person/matchFaceAndId")
    @Multipart
    Observable<ApiResponse> matchFaceAndId(@Part List<MultipartBody.Part> photo);

    @POST("frontend/api/homeapi/uploadHomePicture")
    @Multipart
    Observable<ApiResponse> uploadHomePicture(@Part List<MultipartBody.Part> options);

    @POST("frontend/api/person/switchUserPrimaryPerson")
    @Multipart
    Observable<ApiResponse> switchUserPrimaryPerson(@Part List<MultipartBody.Part> options);

    /**
     * Despite the parameter name, this is just the form-field map, and its entries go into the
     * body with only form encoding applied.
     */
    @FormUrlEncoded
    @POST("frontend/api/person/editPersonAlias")
    Observable<ApiResponse> editPersonAlias(@FieldMap Map<String, String> person);


    /**
     * As with setTemporaryPasswdToLock, the method name and the path are spelled differently, and
     * only the path string is sent.
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/getBloothInfo")
    Observable<ApiResponseObj<String>> getBluetoothInfo(@FieldMap Map<String, String> options);


    /**
     * The Java name setHomeLock maps to the addHomeLock path.
     */
    @FormUrlEncoded
    @POST("frontend/api/home/addHomeLock")
    Observable<ApiResponse> setHomeLock(@FieldMap Map<String, String> options);

    /**
     * Despite the parameter name, this is an ordinary form-field map sent in the POST body, as in
     * syncLockInfo.
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/sendGetNetInfoReq")
    Observable<ApiResponse> sendGetNetInfoRequest(@FieldMap Map<String, String> lockAliasEncoded);

    @FormUrlEncoded
    @POST("frontend/api/lock/syncLockInfo")
    Observable<ApiResponse> syncLockInfo(@FieldMap Map<String, String> lockAliasEncoded);


    @FormUrlEncoded
    @POST("frontend/api/config/addOrUpdateNotOpenSetting")
    Observable<ApiResponse> addOrUpdateNotOpenSetting(@FieldMap Map<String, String> not);

    /*
    查询是否门锁有警告
     */
    @GET("frontend/api/lock/queryLocksWarning")
    Observable<ApiResponse> queryLocksWarning(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/lock/changeNet")
    Observable<ApiResponse> changeNet(@FieldMap Map<String, String> options);


    /*
    查询时否门锁中有网络
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/getNetInfo")
    Observable<ApiResponseObj<SmartLockNetworkInfo>> getNetInfo(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/public/addOrUpdateMessagePushConfig")
    Observable<ApiResponse> addOrUpdateMessagePushConfig(@FieldMap Map<String, String> options);

    @GET("frontend/api/lock/queryHomeLockPerson")
    Observable<ApiResponse> queryHomeLockPerson(@QueryMap Map<String, String> options);


    /**
     * The map is appended to the query string, so its values appear in the request URL; the
     * parameter name does not limit which keys the map holds.
     */
    @GET("frontend/api/lock/queryOpenDoorHistory")
    Observable<ApiResponse> queryOpenDoorHistory(@QueryMap Map<String, String> rmoId);

    @FormUrlEncoded
    @POST("frontend/api/home/editHome")
    Observable<ApiResponse> editHome(@FieldMap Map<String, String> editMap);

    @FormUrlEncoded
    @POST("frontend/api/home/removeHome")
    Observable<ApiResponse> removeHome(@FieldMap Map<String, String> code);


    @FormUrlEncoded
    @POST("frontend/api/public/logout")
    Observable<ApiResponse> logout(@FieldMap Map<String, String> code);

    @GET("frontend/api/public/getUserMessagePushConfig")
    Observable<UserMsgPush> getUserMessagePushConfig(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/person/deletePerson")
    Observable<ApiResponse> deletePerson(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/home/moveHomeLock")
    Observable<ApiResponseObj<String>> moveHomeLock(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/home/settingLockPermissions")
    Observable<ApiResponseObj<List<Person>>> settingLockPermissions(@FieldMap Map<String, String> options);


    /**
     * Declared with the raw ApiResponseObj type, so the signature fixes no payload type;
     * setUserPrimaryPersonFromQR is declared the same way.
     */
    @FormUrlEncoded
    @POST("frontend/api/home/removeLockPermissions")
    Observable<ApiResponseObj> removeLockPermissions(@FieldMap Map<String, String> options);


    /**
     * The payload is a list of HomeLockPermission, not the List<Person> that
     * settingLockPermissions returns.
     */
    @GET("frontend/api/home/getLockPermission")
    Observable<ApiResponseObj<List<HomeLockPermission>>> getLockPermission(@QueryMap Map<String, String> options);


    @GET("frontend/api/home/getLockInfo")
    Observable<ApiResponse> getLockInfo(@QueryMap Map<String, String> code);

    @GET("frontend/api/push/getLockPushMessages")
    Observable<MsgList> getLockPushMessages(@QueryMap Map<String, String> code);

    /**
     * Returns every Home in one List with no Page wrapper.
     */
    @GET("frontend/api/homeapi/loadUserAllHomeMessage")
    Observable<ApiResponseObj<List<Home>>> loadUserAllHomeMessage(@QueryMap Map<String, String> code);


    @FormUrlEncoded
    @POST("frontend/api/home/removeHomeLock")
    Observable<ApiResponse> removeHomeLock(@FieldMap Map<String, String> options);

    /**
     * The payload is typed Object, so the signature leaves its shape open and only the envelope
     * has a fixed type.
     */
    @FormUrlEncoded
    @POST("frontend/api/lock/bindingLockToPerson")
    Observable<ApiResponseObj<Object>> bindingLockToPerson(@FieldMap Map<String, String> options);

    @GET("frontend/api/homenetapi/loadHomeNetInformations")
    Observable<ApiResponseObj<Page<HomeNetInformation>>> loadHomeNetInformations(@QueryMap Map<String, String> options);


    @GET("frontend/api/homenetapi/loadHomeNetInformationBy")
    Observable<ApiResponseObj<HomeNetInformation>> loadHomeNetInformationBy(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/push/setLockPushMessageAsRead")
    Observable<ApiResponse> setLockPushMessageAsRead(@FieldMap Map<String, String> options); // 将消息设置成已经读取

    @GET("frontend/api/push/getUnReadLockPushMessageSize")
    Observable<ApiResponse> getUnReadLockPushMessageSize(@QueryMap Map<String, String> options);

    @GET("frontend/api/publicQuery/loadConfigs")
    Observable<ApiResponseObj<ClientConfig>> loadConfigs(@QueryMap Map<String, String> options);

    /**
     * This is the only method typed with the bluetooth ResponseEntity envelope.
     * commitBluetoothUpData and setBluetoothStatus reply with ApiResponseObj<String>, so their
     * results need different handling.
     */
    @POST("frontend/api/lock/getBluetoothDownData")
    @FormUrlEncoded
    Observable<ResponseEntity<DownDataListDto>> getBluetoothDownData(@FieldMap Map<String, String> options);

    @POST("frontend/api/lock/commitBluetoothUpData")
    @FormUrlEncoded
    Observable<ApiResponseObj<String>> commitBluetoothUpData(@FieldMap Map<String, String> options);

    @POST("frontend/api/lock/setBloothStatus")
    @FormUrlEncoded
    Observable<ApiResponseObj<String>> setBluetoothStatus(@FieldMap Map<String, String> options);


    @GET("frontend/api/home/getLockActivationMessage")
    Observable<ApiResponseObj<LockActivationMessage>> getLockActivationMessage(@QueryMap Map<String, String> code);

    /**
     * The payload is a plain List of AllOrderList, whereas loadAppOrderList wraps the same element
     * type in a Page.
     */
    @GET("frontend/api/order/queryAppOrderByCode")
    Observable<ApiResponseObj<List<AllOrderList>>> queryAppOrderByCode(@QueryMap Map<String, String> code);
    @GET("frontend/api/lock/queryLockCommandInfo")
    Observable<ApiResponse> queryLockCommandInfo(@QueryMap Map<String, String> options);
    @FormUrlEncoded
    @POST("frontend/api/lock/stopLockWarn")
    Observable<ApiResponse> stopLockWarn(@FieldMap Map<String, String> options); // 停止门锁的故障报警


    /**
     * Reads a list of NotOpenDoorSettingHead, while addOrUpdateNotOpenSetting writes with a form
     * map and returns only ApiResponse.
     */
    @GET("frontend/api/config/getNotOpenSetting")
    Observable<ApiResponseObj<List<NotOpenDoorSettingHead>>> getNotOpenSetting(@QueryMap Map<String, String> options);


    @FormUrlEncoded
    @POST("frontend/api/homenetapi/deleteHomeNetPicture")
    Observable<ApiResponse> deleteHomeNetPicture(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/homenetapi/updateHomeNetInformationStatus")
    Observable<ApiResponseObj<HomeNetInformation>> updateHomeNetInformationStatus(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/person/setUserPrimaryPersonFromQR")
    Observable<ApiResponseObj> setUserPrimaryPersonFromQR(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/homeapi/setHomePictureOrder")
    Observable<ApiResponse> setHomePictureOrder(@FieldMap Map<String, String> options);
    @FormUrlEncoded
    @POST("frontend/api/homeapi/deleteHomePicture")
    Observable<ApiResponse> deleteHomePicture(@FieldMap Map<String, String> options);


    @FormUrlEncoded
    @POST("frontend/api/homenetapi/setHomeNetPictureOrder")
    Observable<ApiResponse> setHomeNetPictureOrder(@FieldMap Map<String, String> options);

    /**
     * Unlike addHotelOrder, whose payload is a List, this returns a single HotelOrder.
     */
    @FormUrlEncoded
    @POST("frontend/api/order/updateHotelOrderStatus")
    Observable<ApiResponseObj<HotelOrder>> updateHotelOrderStatus(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("frontend/api/lock/initLock")
    Observable<ApiResponse> initLock(@FieldMap Map<String, String> options);
}
