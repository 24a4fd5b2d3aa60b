/*
 * Holds what a tenant's house detail screen shows, wrapped with a result code: the house itself,
 * its pictures, its reviews, nearby houses, whether the viewer has saved it, and the option lists
 * that turn the house's id texts into names. Every type here has getters only, with no setters.
 * The house's tag and configure texts hold comma-separated ids, which are looked up in taglist and
 * configurelist inside basic_data; each nearby house carries its own tag text.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 租客查看房源详情（house_info 的返回）：房源、图片、评价、附近房源、是否已收藏和基础数据
 */
public class HouseInfoBean {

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

        private HouseBean house;
        /**
         * Pictures arrive in the order the server sends them; unlike the landlord view, where
         * logoid names the cover, nothing here marks a cover.
         */
        private List<PiclistBean> piclist;
        private List<EvaluateBean> evaluate;
        private List<NearbyhouselistBean> nearbyhouselist;
        private int is_collection;      // 0:未收藏, 1:已收藏
        /**
         * This is the nested BasicDataBean below, not the package's top-level BasicDataBean, so it
         * lacks the province, city, county and trading-area data.
         */
        private BasicDataBean basic_data;

        public HouseBean getHouse() {
            return house;
        }

        public List<PiclistBean> getPiclist() {
            return piclist;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public List<NearbyhouselistBean> getNearbyhouselist() {
            return nearbyhouselist;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public BasicDataBean getBasic_data() {
            return basic_data;
        }

        public static class HouseBean {
            private String name;
            private String address;
            private float longitude;
            private float latitude;
            /**
             * The price is counted per pay_unit: with pay_unit 1 a price of 150 is per day, and
             * with 0 it is per month.
             */
            private float price;
            private int pay_unit;    // 0:元/月, 1:元/天
            /**
             * pay_deposit and pay_disposable have the same meaning as the fields of the same names
             * in HouseContractBean.ObjBean.
             */
            private int pay_deposit;
            private int pay_disposable;
            private float area;
            private int orientation;
            private int room_num;
            private int office_num;
            private int kitchen_num;
            private int toilet_num;
            private int floor;
            private int floor_sum;
            private int elevator;
            private int nature;
            private String apartment_detailed;
            private String start_time;    // 最早入住时间
            private int duration;
            private int credit_score;
            /**
             * Example: "2,7" means the taglist entries with ids 2 and 7. Splitting an empty string
             * on commas yields one empty piece, not zero pieces, so check for an empty value
             * before parsing ids.
             */
            private String tag;    // 逗号分隔的 id
            /**
             * Uses the same id-list form, matched against configurelist in basic_data.
             */
            private String configure;    // 逗号分隔的 id
            private String open_mode;    // 开锁方式
            /**
             * Kept as text, so leading zeros and a plus sign are preserved.
             */
            private String master_tel;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public float getLongitude() {
                return longitude;
            }

            public float getLatitude() {
                return latitude;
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

            public float getArea() {
                return area;
            }

            public int getOrientation() {
                return orientation;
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

            public int getFloor() {
                return floor;
            }

            public int getFloor_sum() {
                return floor_sum;
            }

            public int getElevator() {
                return elevator;
            }

            public int getNature() {
                return nature;
            }

            public String getApartment_detailed() {
                return apartment_detailed;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getDuration() {
                return duration;
            }

            public int getCredit_score() {
                return credit_score;
            }

            public String getTag() {
                return tag;
            }

            public String getConfigure() {
                return configure;
            }

            public String getOpen_mode() {
                return open_mode;
            }

            public String getMaster_tel() {
                return master_tel;
            }
        }

        /**
         * Only the relative path is given, unlike the landlord view's PiclistBean, which also has
         * an id; the path must be joined to a host before the picture is loaded.
         */
        public static class PiclistBean {
            private String location;    // 图片的相对路径

            public String getLocation() {
                return location;
            }
        }

        public static class EvaluateBean {
            private String username;
            private String info;
            /**
             * An int, so half stars cannot be expressed.
             */
            private int grade;    // 星级 0-5
            private String time;    // 毫秒时间戳

            public String getUsername() {
                return username;
            }

            public String getInfo() {
                return info;
            }

            public int getGrade() {
                return grade;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * A summary of another house for a list card, with one cover path instead of a picture
         * list.
         */
        public static class NearbyhouselistBean {
            private String name;
            private String pic;    // 封面图片的相对路径
            /**
             * A rent-way code; in HouseInfoMasterBean's HouseBean, the same key is an index into
             * rent_way_spinner_item.
             */
            private int mode;
            private float price;
            private float area;
            private int orientation;
            private int room_num;
            private int office_num;
            private int toilet_num;
            private String tag;    // 逗号分隔

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getMode() {
                return mode;
            }

            public float getPrice() {
                return price;
            }

            public float getArea() {
                return area;
            }

            public int getOrientation() {
                return orientation;
            }

            public int getRoom_num() {
                return room_num;
            }

            public int getOffice_num() {
                return office_num;
            }

            public int getToilet_num() {
                return toilet_num;
            }

            public String getTag() {
                return tag;
            }
        }

        /**
         * Holds only the four option lists; the province, city, county and trading-area data come
         * with HouseInfoMasterBean or the top-level BasicDataBean instead.
         */
        public static class BasicDataBean {
            private List<RentIncludeslistBean> rent_includeslist;
            private List<ConfigurelistBean> configurelist;
            private List<TaglistBean> taglist;
            private List<OtherslistBean> otherslist;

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
             * Each list has its own item class even though all four have an id and a name, so
             * their lists cannot be mixed.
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
             * Inside this file, the name ConfigurelistBean refers to this class, not to the
             * package's checkbox ConfigurelistBean, which has configId and configName instead.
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
             * Its entries are looked up by the ids in HouseBean.tag.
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
