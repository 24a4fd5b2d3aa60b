/*
 * Holds what a landlord's edit screen needs to refill the release form, wrapped with a result
 * code: the house as stored, its pictures with their ids, the locks bound to it, and the full
 * option data. The picture ids let logoid mark the cover. The house's comma-separated id texts are
 * looked up in the matching option lists, and county_id and trading_area_id are looked up in the
 * county and trading-area lists. The nested types reuse names found elsewhere in the package but
 * are distinct classes, so a value here cannot be passed where BasicDataBean.ObjBean or
 * HouseInfoBean's types are expected.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 房东查看/修改自己的房源（house_info_master 的返回）：房源信息、图片、门锁和发布用的基础数据
 */
public class HouseInfoMasterBean {

    private int ret;
    private String message;
    private ObjBean obj;

    public int getRet() {
        return ret;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * The house being edited; it is left null when the payload has no house key.
         */
        private HouseBean house;
        /**
         * Pictures with their ids, which HouseBean.logoid refers to.
         */
        private List<PiclistBean> piclist;
        /**
         * Because this is a list, more than one lock can be bound; allow for an empty or null list
         * before reading the first entry.
         */
        private List<LockBean> lock;
        /**
         * This file's own nested BasicDataBean, which carries the province and city data that
         * HouseInfoBean's version lacks.
         */
        private BasicDataBean basic_data;

        public HouseBean getHouse() {
            return house;
        }

        public List<PiclistBean> getPiclist() {
            return piclist;
        }

        public List<LockBean> getLock() {
            return lock;
        }

        public BasicDataBean getBasic_data() {
            return basic_data;
        }

        /**
         * The house as it was uploaded; the key names are those of house_upload.
         */
        public static class HouseBean {
            /**
             * The value is a position, so reordering rent_way_spinner_item changes which rent way
             * a stored house shows; the array and the server codes must stay in the same order.
             */
            private int mode;    // 出租方式，rent_way_spinner_item 的下标
            /**
             * The same rule applies to select_room_spinner_item.
             */
            private int rent_position;    // 合租房间，select_room_spinner_item 的下标
            private String name;
            private String address;
            /**
             * The key used to look up the county in countylist inside basic_data.
             */
            private int county_id;
            /**
             * The key used to look up the area in trading_arealist inside basic_data.
             */
            private int trading_area_id;
            /**
             * The house's coordinates, as floats, in the same form as in HouseInfoBean.
             */
            private float longitude;
            private float latitude;
            private int room_num;
            private int office_num;
            private int kitchen_num;
            private int toilet_num;
            private String apartment_detailed;
            private int nature;
            /**
             * A float, so fractional areas such as 45.5 are kept.
             */
            private float area;
            private int orientation;
            private int renovation;
            private int floor;
            private int floor_sum;
            private int elevator;
            private int parkinglot;
            /**
             * Counted per pay_unit, as in HouseInfoBean: a price of 80 with pay_unit 1 is 80 a
             * day.
             */
            private float price;
            private int pay_unit;    // 0:元/月, 1:元/天
            /**
             * pay_deposit and pay_disposable have the same meaning as the fields of the same names
             * in HouseContractBean.ObjBean.
             */
            private int pay_deposit;
            private int pay_disposable;
            private int duration;
            /**
             * Example: "1,4" refers to the rent_includeslist entries whose ids are 1 and 4.
             */
            private String rent_includes;    // 逗号分隔的 id
            private String start_time;    // 最早入住时间
            /**
             * Ids from configurelist, in the same form.
             */
            private String configure;    // 逗号分隔的 id
            private int inspection_method;
            /**
             * Ids from taglist, in the same form.
             */
            private String tag;    // 逗号分隔的 id
            private int credit_score;
            private int number;
            private String open_mode;    // 开锁方式
            /**
             * Ids from otherslist; an empty text still splits into one empty piece in Java, so
             * check for it before parsing.
             */
            private String others;    // 逗号分隔的 id
            private int renew;
            private String contacts;
            private int master_identity;
            /**
             * Kept as text, so leading zeros and a plus sign are preserved.
             */
            private String master_tel;
            private String call_time_start;
            private String call_time_end;
            /**
             * Compare this value with the ids of the PiclistBean entries in piclist;
             * HouseInfoBean's pictures carry no id, so only this view can tell which picture is
             * the cover.
             */
            private int logoid;    // 封面图片的 id

            public int getMode() {
                return mode;
            }

            public int getRent_position() {
                return rent_position;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public int getCounty_id() {
                return county_id;
            }

            public int getTrading_area_id() {
                return trading_area_id;
            }

            public float getLongitude() {
                return longitude;
            }

            public float getLatitude() {
                return latitude;
            }

            public int getRoom_num() {
                return room_num;
            }

            public int getOffice_num() {
                return office_num;
            }

            public int getKitchen_num() {
                return kitchen_num;
            }

            public int getToilet_num() {
                return toilet_num;
            }

            public String getApartment_detailed() {
                return apartment_detailed;
            }

            public int getNature() {
                return nature;
            }

            public float getArea() {
                return area;
            }

            public int getOrientation() {
                return orientation;
            }

            public int getRenovation() {
                return renovation;
            }

            public int getFloor() {
                return floor;
            }

            public int getFloor_sum() {
                return floor_sum;
            }

            public int getElevator() {
                return elevator;
            }

            public int getParkinglot() {
                return parkinglot;
            }

            public float getPrice() {
                return price;
            }

            public int getPay_unit() {
                return pay_unit;
            }

            public int getPay_deposit() {
                return pay_deposit;
            }

            public int getPay_disposable() {
                return pay_disposable;
            }

            public int getDuration() {
                return duration;
            }

            public String getRent_includes() {
                return rent_includes;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getConfigure() {
                return configure;
            }

            public int getInspection_method() {
                return inspection_method;
            }

            public String getTag() {
                return tag;
            }

            public int getCredit_score() {
                return credit_score;
            }

            public int getNumber() {
                return number;
            }

            public String getOpen_mode() {
                return open_mode;
            }

            public String getOthers() {
                return others;
            }

            public int getRenew() {
                return renew;
            }

            public String getContacts() {
                return contacts;
            }

            public int getMaster_identity() {
                return master_identity;
            }

            public String getMaster_tel() {
                return master_tel;
            }

            public String getCall_time_start() {
                return call_time_start;
            }

            public String getCall_time_end() {
                return call_time_end;
            }

            public int getLogoid() {
                return logoid;
            }
        }

        /**
         * An id plus a relative path; the id is the value that logoid is compared with.
         */
        public static class PiclistBean {
            private int id;
            private String location;    // 图片的相对路径

            public int getId() {
                return id;
            }

            public String getLocation() {
                return location;
            }
        }

        /**
         * The lock bound to the house.
         */
        public static class LockBean {
            /**
             * lockid is the numeric key; serial is text, so any letters or leading zeros in it are
             * kept.
             */
            private int lockid;
            private String serial;
            private String name;

            public int getLockid() {
                return lockid;
            }

            public String getSerial() {
                return serial;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape as BasicDataBean.ObjBean.
         */
        public static class BasicDataBean {
            /**
             * Province and city are present here but absent from HouseInfoBean's option data.
             */
            private ProvinceBean province;
            private CityBean city;
            private List<CountylistBean> countylist;
            private List<TradingArealistBean> trading_arealist;
            private List<RentIncludeslistBean> rent_includeslist;
            private List<ConfigurelistBean> configurelist;
            private List<TaglistBean> taglist;
            private List<OtherslistBean> otherslist;

            public ProvinceBean getProvince() {
                return province;
            }

            public CityBean getCity() {
                return city;
            }

            public List<CountylistBean> getCountylist() {
                return countylist;
            }

            public List<TradingArealistBean> getTrading_arealist() {
                return trading_arealist;
            }

            public List<RentIncludeslistBean> getRent_includeslist() {
                return rent_includeslist;
            }

            public List<ConfigurelistBean> getConfigurelist() {
                return configurelist;
            }

            public List<TaglistBean> getTaglist() {
                return taglist;
            }

            public List<OtherslistBean> getOtherslist() {
                return otherslist;
            }

            /**
             * These nested types copy those in BasicDataBean.ObjBean field for field but are
             * separate classes, so converting between them means copying each value.
             */
            public static class ProvinceBean {
                private int province_id;
                private String name;

                public int getProvince_id() {
                    return province_id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * The city the option data belongs to; countylist holds its counties.
             */
            public static class CityBean {
                private int city_id;
                private String name;

                public int getCity_id() {
                    return city_id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * HouseBean.county_id is looked up by the county_id held here.
             */
            public static class CountylistBean {
                private int county_id;
                private String name;

                public int getCounty_id() {
                    return county_id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * HouseBean.trading_area_id is looked up by the trading_area_id held here; the entries
             * carry no county id.
             */
            public static class TradingArealistBean {
                private int trading_area_id;
                private String name;

                public int getTrading_area_id() {
                    return trading_area_id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * The ids here are the ones HouseBean.rent_includes lists.
             */
            public static class RentIncludeslistBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Inside this file, this class shadows the package's top-level ConfigurelistBean,
             * which has configId and configName rather than id and name.
             */
            public static class ConfigurelistBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * The ids here are the ones HouseBean.tag lists.
             */
            public static class TaglistBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * The ids here are the ones HouseBean.others lists.
             */
            public static class OtherslistBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
