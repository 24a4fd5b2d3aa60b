/*
 * Collects every form value for publishing a house listing into one mutable object, to be filled
 * field by field through setters and then read back or logged as a whole. Most choices are stored
 * as int codes whose meanings are given in the field comments; the setters store whatever they
 * receive, with no range or consistency checks. No constructor is declared, so a fresh instance
 * starts with 0, 0.0f or null in each field, and for many codes 0 is itself a real choice.
 * toString prints all fields in one line, quoting the string ones.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

public class HouseUploadParamBean {

    /**
     * Left at 0 until set; this class has no way to tell an unset id from a real id of 0.
     */
    private int userId;                 // 用户ID--必
    private String name;                // 房源名称--必
    /**
     * The listed codes start at 1, so an instance whose mode was never set reports 0, which
     * matches neither choice.
     */
    private int mode;                   //出租方式(1:共享房源，2:独立房源)
    /**
     * Unlike mode, 0 is a real choice here, so an untouched instance already reads as whole-unit
     * rental.
     */
    private int rentPosition;   // 出租状态(0:整租，1:单间)

    /**
     * Stored as float, so a value such as 89.5 is kept exactly, while 89.3 becomes the nearest
     * float and may print as 89.3 or with extra digits.
     */
    private float area;                 // 面积--必
    private int roomNum;                // 室--必
    private int hall;                   // 厅--必
    private int kitchen;                // 厨
    private int bathroom;               // 卫
    private String apartmentDetailed;   // 户型说明
    /**
     * The default 0 lies outside codes 1 to 3, so an unset structure can be told apart from a
     * chosen one.
     */
    private int apartment;              // 户型结构[1=平层；2=错层；3=复式]
    private int floor;                  // 楼层--必
    private int floorSum;               // 总楼层--必
    /**
     * Codes start at 1 here as well, so 0 means the value was never set rather than "no elevator".
     */
    private int elevator;               // 电梯(1:没电梯，2:有电梯)
    private int renovation;             // 装修(1:精装，2:简装，3:框架，4:摸底)
    /**
     * 0 means free, and it is also the default, so a listing whose parking lot was never set reads
     * as free parking.
     */
    private int parkingLot;             // 停车位(0:免费，1:收费)
    private int orientation;            // 朝向--必

    /**
     * The region ids are not checked against each other here; a city that is not in the chosen
     * province is stored as given.
     */
    private int provinceId;             // 省市--必
    private int cityId;                 // 市--必
    private int countyId;               // 区/县--必
    private int tradingAreaId;          // 商圈
    /**
     * As floats these keep about 7 significant digits: near 116 degrees the float step is 2^-17,
     * about 0.0000076 degrees, so coordinates given to six decimals come back rounded at the last
     * digit.
     */
    private float longitude;            // 经度
    private float latitude;             // 纬度

    private String rentIncludes;        // 租金包含--必
    private String tag;                 // 房源优势--必
    private String configure;           // 房屋配置--必
    private String others;              // 其他
    private String address;             // 房源地址--必
    private String detailed;            // 详细描述--必
    /**
     * Kept as a String although the comment gives the number 0 for "any", so callers pass "0", not
     * 0; null is the untouched state.
     */
    private String startTime;           // 最短起租时间 0任意
    /**
     * 0 means any length, and it is also the default, so an unset instance already means no
     * minimum.
     */
    private int duration;               // 最小租期长度 0任意


    private int authentication;         // 租客要求：身份验证[0=不需要，1=需要]
    private int fingerprint;            // 租客要求：租客与合租者指纹一致[0=不需要，1=需要]
    /**
     * A plain int with no bound; the required score is stored as given, and 0 is left if it is
     * never set.
     */
    private int creditScore;            // 租客要求：芝麻信用分--必
    /**
     * Read with getPrice and written with setPrice; its unit comes from payUnit, so 1500 means
     * 1500 yuan per month when payUnit is 0 and 1500 yuan per day when it is 1.
     */
    private float price;                // 房租--必!!
    /**
     * The default 0 selects per month, so setting only price gives a monthly rent.
     */
    private int payUnit;                // 付款方式--必 (0:元/月, 1:元/天)
    private int payDeposit;             //付款方式:押金(0:押金, 1:无押金)
    private int payDisposable;          //付款方式:一次性付清(0:一次性付清租金, 1:商量)
    /**
     * With the defaults of payDeposit, payDisposable and payMode all 0, a fresh instance describes
     * rent with a deposit, paid in one sum, one month's deposit plus one month's rent.
     */
    private int payMode;                // 付款方式：月付方式[0=押1付1,1=押1付3，2=押1付6]
    /**
     * A String holding the code, so "0" and "1" are compared as text; null and any other text fall
     * under "not shown on this page".
     */
    private String openMode;     // 开锁方式[0=蓝牙+密码，1=仅密码，其它=当前页面不显示]
    private int number;
    private int sublet;

    /**
     * Each lock is held as an int id, a String serial and a String name, one set for the room and
     * one for the shared door; the three parts are set separately, and nothing here keeps them
     * matched.
     */
    private int privateLockId;          // 房间锁id
    private int publicLockId;           // 公共锁id
    private String privateLockSerial;         // 房间锁serial
    private String publicLockSerial;          //公共锁serial
    private String privateLockName;         // 房间锁name
    private String publicLockName;          //公共锁name
    /**
     * The only long field, kept apart from the int lock ids.
     */
    private long lockHomeId;


    /**
     * A single int code, so only one of the listed options can be held at a time; 0 (none) is also
     * the default.
     */
    private int personRequirement;      // 对室友要求(0:无，1:吸烟，2:养宠物，3:啤酒)--必
    private int inspectionMethod;       // 看房方式(0:仅联系人，1:可自由进出)--必

    private String contacts;             // 联系人--必
    /**
     * 0 is both landlord and the default, so a listing never given an identity reads as from a
     * landlord.
     */
    private int masterIdentity;         // 房东还是中介(0:房东，1:中介)
    private String masterTel;            // 联系人电话--必
    private String callTimeStart;       // 通话时间(长)
    private String callTimeEnd;         // 通话时间(短)

    /**
     * 0 (no renewal) is the default.
     */
    private int renew;                  // 是否续租(0:不续租，1:续租)
    /**
     * 0 here means single tenants only, and it is the default, so an instance whose nature was
     * never set limits the listing to single tenants.
     */
    private int nature;                 // 房子性质[0=仅限单身，1=夫妻，2=均可]

    /**
     * Builds one line naming each field; string fields are wrapped in single quotes, so a null
     * prints as 'null'. number is printed just before openMode, which differs from the order in
     * which the fields are declared.
     */
    @Override
    public String toString() {
        return "HouseUploadParamBean{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", mode=" + mode +
                ", rentPosition=" + rentPosition +
                ", area=" + area +
                ", roomNum=" + roomNum +
                ", hall=" + hall +
                ", kitchen=" + kitchen +
                ", bathroom=" + bathroom +
                ", apartmentDetailed='" + apartmentDetailed + '\'' +
                ", apartment=" + apartment +
                ", floor=" + floor +
                ", floorSum=" + floorSum +
                ", elevator=" + elevator +
                ", renovation=" + renovation +
                ", parkingLot=" + parkingLot +
                ", orientation=" + orientation +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", countyId=" + countyId +
                ", tradingAreaId=" + tradingAreaId +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", rentIncludes='" + rentIncludes + '\'' +
                ", tag='" + tag + '\'' +
                ", configure='" + configure + '\'' +
                ", others='" + others + '\'' +
                ", address='" + address + '\'' +
                ", detailed='" + detailed + '\'' +
                ", startTime='" + startTime + '\'' +
                ", duration=" + duration +
                ", authentication=" + authentication +
                ", fingerprint=" + fingerprint +
                ", creditScore=" + creditScore +
                ", price=" + price +
                ", payUnit=" + payUnit +
                ", payDeposit=" + payDeposit +
                ", payDisposable=" + payDisposable +
                ", payMode=" + payMode +
                ", number=" + number +
                ", openMode='" + openMode + '\'' +
                ", sublet=" + sublet +
                ", privateLockId=" + privateLockId +
                ", publicLockId=" + publicLockId +
                ", privateLockSerial='" + privateLockSerial + '\'' +
                ", publicLockSerial='" + publicLockSerial + '\'' +
                ", privateLockName='" + privateLockName + '\'' +
                ", publicLockName='" + publicLockName + '\'' +
                ", lockHomeId=" + lockHomeId +
                ", personRequirement=" + personRequirement +
                ", inspectionMethod=" + inspectionMethod +
                ", contacts='" + contacts + '\'' +
                ", masterIdentity=" + masterIdentity +
                ", masterTel='" + masterTel + '\'' +
                ", callTimeStart='" + callTimeStart + '\'' +
                ", callTimeEnd='" + callTimeEnd + '\'' +
                ", renew=" + renew +
                ", nature=" + nature +
                '}';
    }

    /**
     * The lock serial and name accessors sit here apart from the lock id accessors below; each
     * reads or writes one field only.
     */
    public String getPrivateLockSerial() {
        return privateLockSerial;
    }

    public void setPrivateLockSerial(String privateLockSerial) {
        this.privateLockSerial = privateLockSerial;
    }

    public String getPublicLockSerial() {
        return publicLockSerial;
    }

    public void setPublicLockSerial(String publicLockSerial) {
        this.publicLockSerial = publicLockSerial;
    }

    public long getLockHomeId() {
        return lockHomeId;
    }

    public void setLockHomeId(long lockHomeId) {
        this.lockHomeId = lockHomeId;
    }

    public String getPrivateLockName() {
        return privateLockName;
    }

    public void setPrivateLockName(String privateLockName) {
        this.privateLockName = privateLockName;
    }

    public String getPublicLockName() {
        return publicLockName;
    }

    public void setPublicLockName(String publicLockName) {
        this.publicLockName = publicLockName;
    }

    /**
     * Stores the rent as a float with no check, so zero or negative amounts are kept as given.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns the float as stored; amounts such as 1500.5 are exact, while one such as 0.1 comes
     * back as the nearest float.
     */
    public float getPrice() {

        return price;
    }

    /**
     * Callers need this code to read price in the right unit.
     */
    public int getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(int payUnit) {
        this.payUnit = payUnit;
    }

    /**
     * 0 means a deposit is charged and 1 means none, which reads the opposite way from a yes/no
     * flag.
     */
    public int getPayDeposit() {
        return payDeposit;
    }

    public void setPayDeposit(int payDeposit) {
        this.payDeposit = payDeposit;
    }

    /**
     * 0 means paid in one sum and 1 means negotiable.
     */
    public int getPayDisposable() {
        return payDisposable;
    }

    public void setPayDisposable(int payDisposable) {
        this.payDisposable = payDisposable;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    /**
     * 0 (contact person only) is returned for an instance where this was never set.
     */
    public int getInspectionMethod() {
        return inspectionMethod;
    }

    public void setInspectionMethod(int inspectionMethod) {
        this.inspectionMethod = inspectionMethod;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns 0 for a landlord or 1 for an agent; other ints pass through if they were set.
     */
    public int getMasterIdentity() {
        return masterIdentity;
    }

    public void setMasterIdentity(int masterIdentity) {
        this.masterIdentity = masterIdentity;
    }

    public String getMasterTel() {
        return masterTel;
    }

    public void setMasterTel(String masterTel) {
        this.masterTel = masterTel;
    }

    public String getCallTimeStart() {
        return callTimeStart;
    }

    public void setCallTimeStart(String callTimeStart) {
        this.callTimeStart = callTimeStart;
    }

    public String getCallTimeEnd() {
        return callTimeEnd;
    }

    public void setCallTimeEnd(String callTimeEnd) {
        this.callTimeEnd = callTimeEnd;
    }

    /**
     * 1 means the tenancy can be renewed; 0 is also the untouched value.
     */
    public int getRenew() {
        return renew;
    }

    public void setRenew(int renew) {
        this.renew = renew;
    }

    /**
     * Returns the tenant-type code, 0 to 2 per the field comment; 0 is what an untouched instance
     * returns.
     */
    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when never set, which is neither of the two listed modes.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The rent position is read separately from mode; nothing here ties a single-room value to the
     * shared mode.
     */
    public int getRentPosition() {
        return rentPosition;
    }

    public void setRentPosition(int rentPosition) {
        this.rentPosition = rentPosition;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public int getKitchen() {
        return kitchen;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public int getBathroom() {
        return bathroom;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public String getApartmentDetailed() {
        return apartmentDetailed;
    }

    public void setApartmentDetailed(String apartmentDetailed) {
        this.apartmentDetailed = apartmentDetailed;
    }

    /**
     * Returns the structure code as stored, 0 if it was never set.
     */
    public int getApartment() {
        return apartment;
    }

    public void setApartment(int apartment) {
        this.apartment = apartment;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFloorSum() {
        return floorSum;
    }

    public void setFloorSum(int floorSum) {
        this.floorSum = floorSum;
    }

    /**
     * 1 is no elevator and 2 is elevator; 0 is not a listed code.
     */
    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    /**
     * Renovation codes run 1 to 4; 0 means the value was never set.
     */
    public int getRenovation() {
        return renovation;
    }

    public void setRenovation(int renovation) {
        this.renovation = renovation;
    }

    /**
     * 0 free or 1 paid; the default 0 reads as free.
     */
    public int getParkingLot() {
        return parkingLot;
    }

    public void setParkingLot(int parkingLot) {
        this.parkingLot = parkingLot;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getTradingAreaId() {
        return tradingAreaId;
    }

    public void setTradingAreaId(int tradingAreaId) {
        this.tradingAreaId = tradingAreaId;
    }

    /**
     * Returns the float, which may differ from the given value in its sixth decimal.
     */
    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public String getRentIncludes() {
        return rentIncludes;
    }

    public void setRentIncludes(String rentIncludes) {
        this.rentIncludes = rentIncludes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    /**
     * Returns the start time text, or null if it was never set.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 0 means no identity check needed and 1 means needed.
     */
    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(int fingerprint) {
        this.fingerprint = fingerprint;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    /**
     * Returns the monthly plan index from the field comment; 0 is both one-plus-one and the
     * untouched value.
     */
    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the code text, so callers compare with equals, such as "0".equals(getOpenMode()),
     * which also handles null.
     */
    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public int getSublet() {
        return sublet;
    }

    public void setSublet(int sublet) {
        this.sublet = sublet;
    }

    /**
     * The room lock id is an int, while getLockHomeId returns a long.
     */
    public int getPrivateLockId() {
        return privateLockId;
    }

    public void setPrivateLockId(int privateLockId) {
        this.privateLockId = privateLockId;
    }

    public int getPublicLockId() {
        return publicLockId;
    }

    public void setPublicLockId(int publicLockId) {
        this.publicLockId = publicLockId;
    }

    /**
     * Returns the one roommate requirement code; 0 means none.
     */
    public int getPersonRequirement() {
        return personRequirement;
    }

    public void setPersonRequirement(int personRequirement) {
        this.personRequirement = personRequirement;
    }
}
