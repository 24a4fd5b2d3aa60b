package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 发布房源用的基础数据（basic_data 的返回）：可选的租金包含、配置、特色、其他，
 * 以及当前城市所在的省、市和它的区县、商圈
 */
public class BasicDataBean {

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
