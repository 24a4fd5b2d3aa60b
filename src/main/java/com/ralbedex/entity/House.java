/*
 * Holds the attributes of one rental house listing as public fields, mirrored by getters and
 * setters that carry no logic. Location ids, contacts, rent terms, layout, coded options and
 * lock-related ids all sit flat on the one object. Most fields carry Gson's @Expose, which only
 * matters when the Gson instance is built to exclude unannotated fields; service_charge_mode and
 * status lack it. Categorical settings are raw int codes and nothing here checks them.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

/**
 * No constructor is declared, so a new House starts with numbers at 0 and Strings null, and Gson
 * leaves those defaults for keys missing from the JSON. Because many codes use 0 as a real value,
 * a missing sublet reads as 0 (not sublettable) and a missing mode reads as 0 (shared rental),
 * indistinguishable from an explicit 0.
 */
public class House {

	@Expose
	public long houseid;
	/**
	 * userid is an int while houseid is a long, so a user id above 2147483647 cannot be held here
	 * and Gson rejects it while parsing.
	 */
	@Expose
	public int userid;
	/**
	 * Region and trading-area ids are Strings, so compare them with equals; null means the id was
	 * never set.
	 */
	@Expose
	public String city_id;
	@Expose
	public String province_id;
	@Expose
	public String county_id;
	@Expose
	public String trading_area_id;
	@Expose
	public String contacts;
	@Expose
	public int master_identity;
	@Expose
	public String master_tel;
	// 是否可转租 0不可  1可转租
	@Expose
	public int sublet;
	// 租期
	@Expose
	public int duration;
	//提前几个月前通知可续租
	@Expose
	public int renew;
	public int service_charge_mode;
	@Expose
	public String address;
	@Expose
	public String apartment_detailed;
	/**
	 * The call window is two free-form strings; no format is enforced and nothing checks that
	 * start comes before end.
	 */
	@Expose
	public String call_time_start;
	@Expose
	public String call_time_end;
	// 租金
	@Expose
	public float price;
	// 支付单位 1月付  0季付
	@Expose
	public int pay_unit;
	// 押金 1 1个月 0 半个月
	@Expose
	public int pay_deposit;
	/**
	 * area, like price above, is a float holding about seven significant digits, so 1234567.89 is
	 * stored as 1234567.875; convert before doing exact money arithmetic.
	 */
	@Expose
	public float area;
	@Expose
	public int toilet_num;
	/**
	 * floor and floor_sum are independent ints; nothing keeps floor at or below floor_sum.
	 */
	@Expose
	public int floor;
	@Expose
	public int nature;
	@Expose
	public String name;
	@Expose
	public String start_time;
	public int status;

	@Expose
	//出租方式  0 合租,1 整租
	public int mode;
	@Expose
	//房屋朝向
	public int orientation;
	@Expose
	//室数量
	public int room_num;
	@Expose
	//厅数量
	public int kitchen_num;
	@Expose
	//故事描述
	public String detailed;
	/**
	 * tag is stored as text even though its codes are numbers; this class neither parses nor
	 * validates it.
	 */
	@Expose
	//标签    0 品质房; 1 刚更新; 2 带客厅; 3 新上线;
	public String tag;
	/**
	 * time shares the lease-term label with the int duration above; they are separate fields and
	 * nothing here keeps them consistent.
	 */
	@Expose
	//租期
	public String time;
	@Expose
	//是否有电梯
	public int elevator;
	@Expose
	//总楼层
	public int floor_sum;
	@Expose
	//图片
	public String pic;
	@Expose
	//楼栋编号
	public int number;
	/**
	 * Coordinates are Strings; converting with Double.parseDouble throws on null or non-numeric
	 * text, so callers must handle both.
	 */
	@Expose
	//纬度
	public String latitude;
	@Expose
	//经度
	public String longitude;
	/**
	 * HouseAuditRecord has an auditing field of the same name and type, but this class does not
	 * link the two.
	 */
	@Expose
	//审核状态
	public int auditing;
	@Expose
	//租客免租
	public int pay_disposable;

    //++++++++++++++++是否认证 0 未认证    1 已认证 ++++++++++++++
    @Expose
    public int authentication;
    //租赁位置  0到付  1当面付
	@Expose
	public int rent_position;
	//住房维修   0委托第三方维修,1不委托第三方维修
	@Expose
	public int renovation;
	//房间独立锁   1  支持   0 不支持
	@Expose
	public int fingerprint;
	//房屋配置信息
	@Expose
	public String configure;
	/**
	 * others, configure and rent_includes are free-form strings; this class imposes no structure
	 * on them.
	 */
	@Expose
	public String others;//其它配置
	@Expose
	public String rent_includes;
	//地下停车场
	@Expose
	public int parkinglot;
	//vr钥匙
	@Expose
	public String open_mode;
	//检测类型   0,电子认证    1,人工上门    2,自行认证
	@Expose
	public int inspection_method;
	@Expose
	public int office_num;
	//信誉分
	@Expose
	public int credit_score;
	//门锁的houseid
	@Expose
	public long lock_homeid;

	//壁纸ID
	@Expose
	public long logoid;

	/**
	 * Each getter returns its field unchanged, and the fields are public, so a getter and direct
	 * field access always give the same value.
	 */
	public String getAddress() {
		return address;
	}

	public String getApartment_detailed() {
		return apartment_detailed;
	}

	public float getArea() {
		return area;
	}

	public int getAuditing() {
		return auditing;
	}

	public int getAuthentication() {
		return authentication;
	}

	public String getCall_time_end() {
		return call_time_end;
	}

	public String getCall_time_start() {
		return call_time_start;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getConfigure() {
		return configure;
	}

	public String getContacts() {
		return contacts;
	}

	public String getCounty_id() {
		return county_id;
	}

	public int getCredit_score() {
		return credit_score;
	}

	public String getDetailed() {
		return detailed;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public int getElevator() {
		return elevator;
	}
	
	public int getFingerprint() {
		return fingerprint;
	}
	
	public int getFloor() {
		return floor;
	}
	
	public int getFloor_sum() {
		return floor_sum;
	}
	
	public long getHouseid() {
		return houseid;
	}
	
	public int getInspection_method() {
		return inspection_method;
	}
	
	public int getKitchen_num() {
		return kitchen_num;
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public long getLock_homeid() {
		return lock_homeid;
	}
	
	public long getLogoid() {
		return logoid;
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	public int getMaster_identity() {
		return master_identity;
	}
	
	public String getMaster_tel() {
		return master_tel;
	}
	
	public int getMode() {
		return mode;
	}
	
	public String getName() {
		return name;
	}
	
	public int getNature() {
		return nature;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getOffice_num() {
		return office_num;
	}
	
	public String getOpen_mode() {
		return open_mode;
	}
	
	public int getOrientation() {
		return orientation;
	}
	
	public String getOthers() {
		return others;
	}
	
	public int getParkinglot() {
		return parkinglot;
	}
	
	public int getPay_deposit() {
		return pay_deposit;
	}
	
	public int getPay_disposable() {
		return pay_disposable;
	}
	
	public int getPay_unit() {
		return pay_unit;
	}
	
	public String getPic() {
		return pic;
	}
	
	public float getPrice() {
		return price;
	}
	
	public String getProvince_id() {
		return province_id;
	}
	
	public int getRenew() {
		return renew;
	}
	
	public int getRenovation() {
		return renovation;
	}
	
	public String getRent_includes() {
		return rent_includes;
	}
	
	public int getRent_position() {
		return rent_position;
	}
	
	public int getRoom_num() {
		return room_num;
	}
	
	public int getService_charge_mode() {
		return service_charge_mode;
	}
	
	public String getStart_time() {
		return start_time;
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getSublet() {
		return sublet;
	}
	
	public String getTag() {
		return tag;
	}
	
	public String getTime() {
		return time;
	}
	
	public int getToilet_num() {
		return toilet_num;
	}
	
	public String getTrading_area_id() {
		return trading_area_id;
	}
	
	public int getUserid() {
		return userid;
	}

	/**
	 * Setters store the argument as given, with no null, range or code checks, so a code such as
	 * pay_unit 5 is accepted and passed on.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setApartment_detailed(String apartment_detailed) {
		this.apartment_detailed = apartment_detailed;
	}

	public void setArea(float area) {
		this.area = area;
	}

	public void setAuditing(int auditing) {
		this.auditing = auditing;
	}

	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}

	public void setCall_time_end(String call_time_end) {
		this.call_time_end = call_time_end;
	}

	public void setCall_time_start(String call_time_start) {
		this.call_time_start = call_time_start;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setConfigure(String configure) {
		this.configure = configure;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}

	public void setCredit_score(int credit_score) {
		this.credit_score = credit_score;
	}

	public void setDetailed(String detailed) {
		this.detailed = detailed;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setElevator(int elevator) {
		this.elevator = elevator;
	}

	public void setFingerprint(int fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setFloor_sum(int floor_sum) {
		this.floor_sum = floor_sum;
	}

	public void setHouseid(long houseid) {
		this.houseid = houseid;
	}

	public void setInspection_method(int inspection_method) {
		this.inspection_method = inspection_method;
	}

	public void setKitchen_num(int kitchen_num) {
		this.kitchen_num = kitchen_num;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLock_homeid(long lock_homeid) {
		this.lock_homeid = lock_homeid;
	}

	public void setLogoid(long logoid) {
		this.logoid = logoid;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMaster_identity(int master_identity) {
		this.master_identity = master_identity;
	}

	public void setMaster_tel(String master_tel) {
		this.master_tel = master_tel;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNature(int nature) {
		this.nature = nature;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOffice_num(int office_num) {
		this.office_num = office_num;
	}

	public void setOpen_mode(String open_mode) {
		this.open_mode = open_mode;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public void setParkinglot(int parkinglot) {
		this.parkinglot = parkinglot;
	}

	public void setPay_deposit(int pay_deposit) {
		this.pay_deposit = pay_deposit;
	}

	public void setPay_disposable(int pay_disposable) {
		this.pay_disposable = pay_disposable;
	}

	public void setPay_unit(int pay_unit) {
		this.pay_unit = pay_unit;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public void setRenew(int renew) {
		this.renew = renew;
	}

	public void setRenovation(int renovation) {
		this.renovation = renovation;
	}

	public void setRent_includes(String rent_includes) {
		this.rent_includes = rent_includes;
	}

	public void setRent_position(int rent_position) {
		this.rent_position = rent_position;
	}

	public void setRoom_num(int room_num) {
		this.room_num = room_num;
	}

	public void setService_charge_mode(int service_charge_mode) {
		this.service_charge_mode = service_charge_mode;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSublet(int sublet) {
		this.sublet = sublet;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setToilet_num(int toilet_num) {
		this.toilet_num = toilet_num;
	}

	public void setTrading_area_id(String trading_area_id) {
		this.trading_area_id = trading_area_id;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
