/*
 * Holds one home listing, read from JSON by parse through Gson, with location ids, descriptive
 * text, room counts, prices, fees, pictures and an optional nested landlord. Data flows one way:
 * parse fills the public fields, and the accessors only read or overwrite them, with no checks or
 * derived values. The room price bounds start at -1. Every other number starts at 0 and every
 * object field at null until the JSON supplies it.
 */
package com.ralbedex.entity.homenet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.house.Picture;

import java.util.List;

/*
    房源对象
 */
public class HomeNetInformation {
    //状态
    public static final int status_delete = 0;//删除
    /**
     * With status_delete above, these are the status codes. A JSON without a status key leaves 0,
     * equal to status_delete, so such a listing compares as deleted.
     */
    public static final int status_uppershelf = 1;//上架
    public static final int status_lowershelf= 2;//下架

    //类型
    public  static  final int type_owner=1;//房主
    public  static  final int type_home= 2;//房源

    //房源标识
    @Expose
    public long homeNetId;
    //房东标识
    @Expose
    public long landLordId;
    //房间标识
    @Expose
    public long homeId;
    //用户
    @Expose
    public long userId;
    //省份id
    @Expose
    public int provinceId;
    //城市id
    @Expose
    public int cityId;
    //区域id
    @Expose
    public int countyId;
    //门锁id
    @Expose
    public long lockId;
    //房源标题
    @Expose
    public String homeName;
    //房源描述
    @Expose
    public String homeDescription;
    //检入要求
    @Expose
    public String checkinRequirementIds;
    //房源配置
    @Expose
    public String homeConfigIds;
    //户型
    @Expose
    public int homeTypeId;
    //房源楼层
    @Expose
    public int homeFloor;
    //检入时间
    @Expose
    public String startTime;
    /**
     * Like startTime and endTime, this is a raw string copied from JSON. Nothing here parses or
     * orders the three, so any comparison must parse them first.
     */
    @Expose
    public String time;
    @Expose
    public String endTime;

    //首张图片id
    @Expose
    public long firstPictureId;
    //房源代码
    @Expose
    public String code;
    //小区名
    @Expose
    public String communityName;
    //房源代号
    @Expose
    public String serialNumber;
    //门牌号
    @Expose
    public String address;
    //最低房间价格
    @Expose
    public float roomPriceStart=-1;
    //最高房间价格
    @Expose
    public float roomPriceEnd=-1;
    //实际整租价格
    @Expose
    public float price;
    //实际整租押金
    @Expose
    public float deposit;
    //服务费比重
    @Expose
    public float serviceFeeProportion;
    //服务费金额
    @Expose
    public float serviceFeeAmount;
    //房源数量
    @Expose
    public long homeCount;
    //朝向
    @Expose
    public int  homeOrientation;
    //厨房数量
    @Expose
    public int kitchen_num;
    //阳台数量
    @Expose
    public int balcony_num;
    //房间数量
    @Expose
    public int rooms_num;
    //浴室数量
    @Expose
    public int toilet_num;
    //办公室数量
    @Expose
    public int offices_num;
    /*图片列表*/
    @Expose
    public List<Picture> pictures;
    //模糊情况
    @Expose
    public String fuzzyCondition;
    //房源面积
    @Expose
    public float homeArea;
    //房源状态 0-删除  1-上架  2-下架
    @Expose
    public int status;
    //房东信息
    @Expose
    public HomeLandlord landlord;

    public String getAddress() {
        return address;
    }

    /**
     * Accessor names keep the field's underscore because Gson reads the JSON key balcony_num
     * straight into the field of that name, so renaming the field would change the expected key.
     */
    public int getBalcony_num() {
        return balcony_num;
    }

    /**
     * checkinRequirementIds and homeConfigIds arrive as single strings, not lists. A JSON array
     * under either key makes Gson throw, and parse then returns null for the whole listing.
     */
    public String getCheckinRequirementIds() {
        return checkinRequirementIds;
    }

    /**
     * Province, city and county ids are int here, while HomeNetOrderDetail and HomeNetTenantInfo
     * hold city and province as long. Copying into those widens without loss; copying back needs a
     * cast.
     */
    public int getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getCountyId() {
        return countyId;
    }

    /**
     * Money values are float, which keeps about seven significant digits: 1234567.89 is stored as
     * 1234567.875.
     */
    public float getDeposit() {
        return deposit;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getFirstPictureId() {
        return firstPictureId;
    }

    public String getFuzzyCondition() {
        return fuzzyCondition;
    }

    public float getHomeArea() {
        return homeArea;
    }

    public String getHomeConfigIds() {
        return homeConfigIds;
    }

    public long getHomeCount() {
        return homeCount;
    }

    public String getHomeDescription() {
        return homeDescription;
    }

    public int getHomeFloor() {
        return homeFloor;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    /**
     * Long ids accept a JSON number or a quoted numeric string such as "42". A fraction such as
     * 1.5 fails, and parse returns null.
     */
    public long getHomeNetId() {
        return homeNetId;
    }

    public int getHomeOrientation() {
        return homeOrientation;
    }

    public int getHomeTypeId() {
        return homeTypeId;
    }

    public int getKitchen_num() {
        return kitchen_num;
    }

    public long getLandLordId() {
        return landLordId;
    }

    /**
     * A nested landlord object is built by Gson directly into HomeLandlord, not through
     * HomeLandlord.parse, so that method's null-or-empty check does not apply. A missing key
     * leaves null.
     */
    public HomeLandlord getLandlord() {
        return landlord;
    }

    public long getLockId() {
        return lockId;
    }

    public int getOffices_num() {
        return offices_num;
    }

    /**
     * Returns the stored list itself, null when the JSON had no pictures key; Gson builds each
     * element from Picture's own fields.
     */
    public List<Picture> getPictures() {
        return pictures;
    }

    public float getPrice() {
        return price;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public float getRoomPriceEnd() {
        return roomPriceEnd;
    }

    /**
     * Both room price bounds start at -1 and keep that value when the JSON lacks their keys,
     * because Gson builds this class through its no-argument constructor, which runs the field
     * initializers. So -1 tells a missing bound apart from a supplied price of 0.
     */
    public float getRoomPriceStart() {
        return roomPriceStart;
    }

    public int getRooms_num() {
        return rooms_num;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public float getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    /**
     * Proportion and amount are stored side by side. Neither is computed here from the other or
     * from price, so updating one leaves the other unchanged.
     */
    public float getServiceFeeProportion() {
        return serviceFeeProportion;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getToilet_num() {
        return toilet_num;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalcony_num(int balcony_num) {
        this.balcony_num = balcony_num;
    }

    public void setCheckinRequirementIds(String checkinRequirementIds) {
        this.checkinRequirementIds = checkinRequirementIds;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFirstPictureId(long firstPictureId) {
        this.firstPictureId = firstPictureId;
    }

    public void setFuzzyCondition(String fuzzyCondition) {
        this.fuzzyCondition = fuzzyCondition;
    }

    public void setHomeArea(float homeArea) {
        this.homeArea = homeArea;
    }

    public void setHomeConfigIds(String homeConfigIds) {
        this.homeConfigIds = homeConfigIds;
    }

    public void setHomeCount(long homeCount) {
        this.homeCount = homeCount;
    }

    public void setHomeDescription(String homeDescription) {
        this.homeDescription = homeDescription;
    }

    public void setHomeFloor(int homeFloor) {
        this.homeFloor = homeFloor;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setHomeNetId(long homeNetId) {
        this.homeNetId = homeNetId;
    }

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setHomeTypeId(int homeTypeId) {
        this.homeTypeId = homeTypeId;
    }

    public void setKitchen_num(int kitchen_num) {
        this.kitchen_num = kitchen_num;
    }

    public void setLandLordId(long landLordId) {
        this.landLordId = landLordId;
    }

    public void setLandlord(HomeLandlord landlord) {
        this.landlord = landlord;
    }

    public void setLockId(long lockId) {
        this.lockId = lockId;
    }

    public void setOffices_num(int offices_num) {
        this.offices_num = offices_num;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRoomPriceEnd(float roomPriceEnd) {
        this.roomPriceEnd = roomPriceEnd;
    }

    /**
     * Nothing here checks that the start stays at or below roomPriceEnd.
     */
    public void setRoomPriceStart(float roomPriceStart) {
        this.roomPriceStart = roomPriceStart;
    }

    public void setRooms_num(int rooms_num) {
        this.rooms_num = rooms_num;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceFeeAmount(float serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }

    public void setServiceFeeProportion(float serviceFeeProportion) {
        this.serviceFeeProportion = serviceFeeProportion;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores any int; values outside 0 to 2 are not rejected.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToilet_num(int toilet_num) {
        this.toilet_num = toilet_num;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Same contract as HomeLandlord.parse. Returns null on null or empty input, or when Gson.fromJson
     * throws. The stack trace is printed, and the declared Exception is never actually thrown.
     */
    public static HomeNetInformation parse(String json) throws Exception{
        if(json==null||json.isEmpty()){
            return null;
        }
        try{
            // Gson matches keys to field names exactly, so kitchen_num, not kitchenNum. Unknown
            // keys are ignored, and the @Expose marks have no effect on this plain Gson.
            Gson gson=new Gson();
            return gson.fromJson(json,HomeNetInformation.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
