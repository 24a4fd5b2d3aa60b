/*
 * Holds a landlord record that parse reads from a JSON string with Gson. Parse fills the public
 * fields, and the getters and setters expose the same fields. The record can nest a list of
 * HomeNetInformation listings, and each listing can carry its own HomeLandlord, so one JSON
 * document may describe a landlord and the homes together. Status and type are bare int fields,
 * compared against the int constants declared at the top.
 */
package com.ralbedex.entity.homenet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 *房东对象
 */
public class HomeLandlord {
    /**
     * status_delete is 0, the int default, so a record whose JSON has no status key reads as
     * deleted rather than enabled.
     */
    public  static  final int status_delete=0;
    public  static  final int status_enabled=1;

    /**
     * A missing type key leaves 0, which matches neither type code.
     */
    public  static  final int type_net=1;//房东
    public  static  final int  type_tenant=2;//房客

    //房主ID
    @Expose
    public long landLordId;
    /**
     * Kept as an id separate from landLordId; nothing here links or checks the two.
     */
    @Expose
    public long userId;
    //房东代码
    @Expose
    public String code;
    //姓名
    @Expose
    public String name;
    //电话
    @Expose
    public String phone;
    //性别
    @Expose
    public String sex;
    //出生年月日
    @Expose
    public String  birthday;
    //证件号
    @Expose
    public String cardIdNo;
    //状态
    @Expose
    public int status;
    //类型
    @Expose
    public int type;
    //房源数量
    @Expose
    public long homeCount;
    //房源列表
    @Expose
    public List<HomeNetInformation> homes;

    /**
     * Returns null for null or empty input, and also when Gson.fromJson throws, after printing the stack
     * trace. Every Exception is caught inside, so none ever leaves this method despite the throws
     * clause. Callers must still declare or catch it, and must null-check the result.
     */
    public static HomeLandlord parse(String json)throws Exception{
        if(json==null||json.isEmpty()){
            return null;
        }
        try{
            // A plain Gson like this ignores @Expose, so every non-transient field is filled from
            // a matching key. Keys must equal field names exactly, e.g. landLordId, not
            // landlordId.
            Gson gson=new Gson();
            return  gson.fromJson(json,HomeLandlord.class);
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardIdNo() {
        return cardIdNo;
    }

    public String getCode() {
        return code;
    }

    public long getHomeCount() {
        return homeCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * when the JSON had no homes key.
     */
    public List<HomeNetInformation> getHomes() {
        return homes;
    }

    public long getLandLordId() {
        return landLordId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardIdNo(String cardIdNo) {
        this.cardIdNo = cardIdNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHomeCount(long homeCount) {
        this.homeCount = homeCount;
    }

    public void setHomes(List<HomeNetInformation> homes) {
        this.homes = homes;
    }

    public void setLandLordId(long landLordId) {
        this.landLordId = landLordId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
