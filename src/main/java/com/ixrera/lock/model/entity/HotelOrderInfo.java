/*
 * Groups a building's premises data with a room's information, plus a nested list of further
 * entries of the same type.
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelPremises;

import java.util.List;

public class HotelOrderInfo {

    public List<HotelOrderInfo> hotelOrderInfo;

    // 楼栋信息
    public HotelPremises hotelPremises;

    // 房间信息
    public HotelInformation hotelinformation;


}
