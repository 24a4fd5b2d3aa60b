/*
 * Describes one stored image row, linked to another record through relationid, with a storage
 * location, a sort order and an int type code. parseToList turns a JSON array into a list of such
 * rows. The constants are five fixed .jpg file names and the type codes 1 to 5.
 */
package com.ralbedex.entity.house;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Picture {

	//公寓图片
	public final static String hotelpicture = "hotelpicture.jpg";
	//房屋图片
	public final static String housepicture = "housepicture.jpg";
	//住家图片
	public final static String homepicture = "homepicture.jpg";
	//住宅图片
	public final static String hotelPremisesPicture = "hotelpremisespicture.jpg";
	//样板间图片
	public final static String homenetPremisesPicture = "homenetpremisespicture.jpg";
	
	//1.住家图片
	public final static int home_picture = 1;
	//2.房屋图片
	public final static int house_picture = 2;
	//3.公寓图片
	public final static int hotel_picture = 3;
	//4.住宅图片
	public final static int hotel_premises_picture = 4;
	//5.样板间图片
	public final static int homenet_premises_picture = 5;
	
	@Expose
	public long id;
	@Expose
	public long relationid;
	@Expose
	public String location;
	@Expose
	public int sort;
	/**
	 * Nothing here checks that type is one of 1 to 5; other values are stored as given.
	 */
	@Expose
	public int type;

	/**
	 * Returns an empty list for a JSON array with no entries or when Gson yields null, and drops
	 * null elements. For "[{...},null]" the result has one entry.
	 */
	public static List<Picture> parseToList(String s) {
		List<Picture> list = new ArrayList<Picture>();
		try {
			Gson gson = new Gson();
			// A JSON object instead of an array makes Gson throw, which leads to the null result
			// below.
			Picture[] p_arrays=gson.fromJson(s, Picture[].class);
			if(p_arrays!=null&&p_arrays.length>0){
				for(Picture ph:p_arrays){
					if(ph!=null){
						list.add(ph);
					}
				}
			}
		} catch (Exception e) {
			// Discarding the partly filled list means a caller sees null on error, distinct from
			// the empty list for empty input.
			list = null;
			e.printStackTrace();
		}
		return list;
	}
	
	public long getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public long getRelationid() {
		return relationid;
	}

	public int getSort() {
		return sort;
	}

	public int getType() {
		return type;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setRelationid(long relationid) {
		this.relationid = relationid;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setType(int type) {
		this.type = type;
	}
}
