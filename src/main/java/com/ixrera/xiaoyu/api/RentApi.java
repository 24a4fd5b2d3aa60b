package com.ixrera.xiaoyu.api;

import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.AuditRecordBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.BasicDataBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;
import com.ixrera.xiaoyu.common.bean.user_center.UserBalance;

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

/**
 * 租房、房源相关的接口
 */
public interface RentApi {

    /**
     * 查询机构信息
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_info_master")
    Observable<HouseInfoMasterBean> houseInfoMaster(@QueryMap Map<String, String> params);


    /**
     * 房型列表管理的接口
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_list_master")
    Observable<HouseListMasterBean> houseListMaster(@QueryMap Map<String, String> params);

    /**
     * 查询房源信息
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_info")
    Observable<HouseInfoBean> houseInfo(@QueryMap Map<String, String> params);


    /**
     * 查询合同信息（订单提交前获取房源信息）
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/before_order")
    Observable<HouseContractBean> getOrderContract(@QueryMap Map<String, String> params);

    /**
     * 查询审核记录
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/audit_record")
    Observable<AuditRecordBean> auditRecord(@QueryMap Map<String, String> params);

    /**
     * 房型删除接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/house_del")
    Observable<CommonBean> houseDel(@FieldMap Map<String, String> params);


    /**
     * 设置消息为已读
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/read_information")
    Observable<CommonBean> readInformation(@FieldMap Map<String, String> params);

    /**
     * 房源列表数据
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_list")
    Observable<Object> getHouseList(@QueryMap Map<String, String> params);

    /**
     * 根据地图坐标查询房源信息
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_list_map")
    Observable<Object> getHouseListFromMap(@QueryMap Map<String, String> params);

    /**
     * 推荐房源首页数据
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/house_home")
    Observable<Object> getRecommendHouseList(@QueryMap Map<String, String> params);

    /**
     * 上传房型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/house_upload")
    Observable<CommonObjIsIntBean> houseUpload(@FieldMap Map<String, String> params);

    /**
     * 修改房源
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/house_modify")
    Observable<CommonBean> houseModify(@FieldMap Map<String, String> params);


    /**
     * 上传图片
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("house/api/public/house_pic_upload")
    Call<CommonObjIsIntBean> housePicUpload(@Part List<MultipartBody.Part> image);

    /**
     * 删除房型图片
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/house_pic_del")
    Observable<CommonBean> housePicDel(@FieldMap Map<String, String> params);

    /**
     * 设置房型图片为logo
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/house_pic_setlogo")
    Observable<CommonBean> housePicSetLogo(@FieldMap Map<String, String> params);

    /**
     * 获取图片
     *
     * @param params       数据块
     * @return
     */
    @GET("frontend/api/house/get_pic")
    @Streaming
    Observable<ResponseBody> downloadImage(@QueryMap Map<String, String> params);

    /**
     * 提交租房订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/confirm_order")
    Observable<Object> confirmOrder(@FieldMap Map<String, String> params);

    /**
     * 租房订单列表数据(租户端)
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/order_list_tenant")
    Observable<Object> getOrderListTenant(@QueryMap Map<String, String> params);

    /**
     * 订单列表数据(房东端)
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/order_list_master")
    Observable<Object> orderListMaster(@QueryMap Map<String, String> params);

    /**
     * 用户收藏房源
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/collection_add")
    Observable<Object> addCollection(@FieldMap Map<String, String> params);

    /**
     * 移除收藏的房源
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/collection_del")
    Observable<Object> delCollection(@FieldMap Map<String, String> params);

    /**
     * 获取收藏的房源列表
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/collection_list")
    Observable<Object> getCollectionHouse(@QueryMap Map<String, String> params);

    /**
     * 咨询记录列表
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/consult_list")
    Observable<ConsultListBean> consultList(@QueryMap Map<String, String> params);

    /**
     * 浏览记录列表
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/browse_list")
    Observable<Object> getBrowseList(@QueryMap Map<String, String> params);


    /**
     * 加入咨询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/consult")
    Observable<Object> consult(@FieldMap Map<String, String> params);

    /**
     * 查询订单的合同信息
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/order_info")
    Observable<HouseContractBean> getOrderInfo(@QueryMap Map<String, String> params);


    /**
     * 修改订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("frontend/api/house/order_edit")
    Observable<Object> modifyOrder(@FieldMap Map<String, String> params);

    /**
     * 订单咨询列表
     */
    @GET("frontend/api/house/order_consult")
    Observable<com.ixrera.xiaoyu.common.bean.house_source_release.ConsultListBean> getConsultList(@QueryMap Map<String, String> params);

    /**
     * 基础数据
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/basic_data")
    Observable<BasicDataBean> basicData(@QueryMap Map<String, String> params);

    /**
     * 用户余额
     *
     * @param params
     * @return
     */
    @GET("frontend/api/house/get_balance")
    Observable<UserBalance> getBalance(@QueryMap Map<String, String> params);
}
