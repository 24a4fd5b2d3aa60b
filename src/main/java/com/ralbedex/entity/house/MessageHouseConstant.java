/*
 * Holds constants only: six lowercase string keys for apartment and door-opening categories and
 * three long query selector codes, 0, 1 and 2, compared by value.
 */
package com.ralbedex.entity.house;

public class MessageHouseConstant {

	//公寓类型
	public final static String hotel_type = "hoteltype";
	//公寓设施
	public final static String hotel_configure = "hotelconfigure";
	//公寓服务
	public final static String hotel_service = "hotelservice";
	//公寓房源亮点
	public final static String hotel_highlights = "hotelhighlights";
	//公寓房源类型
	public final static String hotel_room_type = "hotelroomtype";
	
	//开门方式
	public final static String open_door_mode = "opendoormode";
	
	//查询所有省级数据
	public final static long select_alldata = 0;
	//查询执行省级编号的数据
	public final static long select_userdata = 1;
	//查询上级编号的下一级数据
	public final static long select_anonymous = 2;
	
}
