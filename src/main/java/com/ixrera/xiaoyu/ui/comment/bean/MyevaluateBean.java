/*
 * Holds a list of review records. Each ObjBean and its nested AppendBean implement Parcelable, so
 * they can be written to and rebuilt from an Android Parcel. The parent writes its AppendBean
 * inside its own parcel. No field has a setter, and several (append, evaluateid, info and the room
 * counts) have no getter either.
 */
package com.ixrera.xiaoyu.ui.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的评价
 */
public class MyevaluateBean {

    /**
     * Stays null until populated, so getObj can return null.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * One review record; its fields are written to a Parcel and read back in a single fixed order.
     */
    public static class ObjBean implements Parcelable {
        /**
         * append : {"appendid":"string","time":"string","name":"string","info":"string"}
         * browse : 0
         * comment : 0
         * evaluateid : 0
         * fabulous : 0
         * grade : 0
         * house_name : string
         * info : string
         * kitchen_num : 0
         * office_num : 0
         * orderid : 0
         * room_num : 0
         * time : string
         * toilet_num : 0
         * userid : 0
         * username : string
         * usertype : 0
         */

        private AppendBean append;
        private int browse;
        private int comment;
        private int evaluateid;
        private int fabulous;
        private int grade;
        private String house_name;
        private String info;
        private int kitchen_num;
        private int office_num;
        private int orderid;
        private int room_num;
        private String time;
        private int toilet_num;
        private int userid;
        private String username;
        private int usertype;

        public int getBrowse() {
            return browse;
        }

        public int getComment() {
            return comment;
        }

        public int getFabulous() {
            return fabulous;
        }

        public int getGrade() {
            return grade;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getOrderid() {
            return orderid;
        }

        public String getTime() {
            return time;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public int getUsertype() {
            return usertype;
        }


        /**
         * Follow-up entry attached to a review, parceled as four strings.
         */
        public static class AppendBean implements Parcelable {
            /**
             * appendid : string
             * time : string
             * name : string
             * info : string
             */

            private String appendid;
            private String time;
            private String name;
            private String info;

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // These writes must stay in the same order as the reads in the Parcel constructor,
                // since a Parcel holds values by position, not by name.
                dest.writeString(this.appendid);
                dest.writeString(this.time);
                dest.writeString(this.name);
                dest.writeString(this.info);
            }

            public AppendBean() {
            }

            /**
             * Reads in the exact order writeToParcel wrote; reordering either side would place
             * each string in the wrong field.
             */
            protected AppendBean(Parcel in) {
                this.appendid = in.readString();
                this.time = in.readString();
                this.name = in.readString();
                this.info = in.readString();
            }

            /**
             * Android looks up a static field named CREATOR to rebuild instances and arrays of
             * this type from a Parcel.
             */
            public static final Parcelable.Creator<AppendBean> CREATOR = new Parcelable.Creator<AppendBean>() {
                @Override
                public AppendBean createFromParcel(Parcel source) {
                    return new AppendBean(source);
                }

                @Override
                public AppendBean[] newArray(int size) {
                    return new AppendBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also records the class name and accepts a null append, which reads
            // back as null.
            dest.writeParcelable(this.append, flags);
            dest.writeInt(this.browse);
            dest.writeInt(this.comment);
            dest.writeInt(this.evaluateid);
            dest.writeInt(this.fabulous);
            dest.writeInt(this.grade);
            dest.writeString(this.house_name);
            dest.writeString(this.info);
            dest.writeInt(this.kitchen_num);
            dest.writeInt(this.office_num);
            dest.writeInt(this.orderid);
            dest.writeInt(this.room_num);
            dest.writeString(this.time);
            dest.writeInt(this.toilet_num);
            dest.writeInt(this.userid);
            dest.writeString(this.username);
            dest.writeInt(this.usertype);
        }

        /**
         * No-argument constructor leaves every field at its default: 0 for ints, null for strings
         * and append.
         */
        public ObjBean() {
        }

        protected ObjBean(Parcel in) {
            // AppendBean's class loader is passed so readParcelable can resolve the class name
            // written with it.
            this.append = in.readParcelable(AppendBean.class.getClassLoader());
            // The remaining reads follow writeToParcel field for field; any added field needs a
            // matching write and read at the same position.
            this.browse = in.readInt();
            this.comment = in.readInt();
            this.evaluateid = in.readInt();
            this.fabulous = in.readInt();
            this.grade = in.readInt();
            this.house_name = in.readString();
            this.info = in.readString();
            this.kitchen_num = in.readInt();
            this.office_num = in.readInt();
            this.orderid = in.readInt();
            this.room_num = in.readInt();
            this.time = in.readString();
            this.toilet_num = in.readInt();
            this.userid = in.readInt();
            this.username = in.readString();
            this.usertype = in.readInt();
        }

        /**
         * Android uses this CREATOR to rebuild single records and arrays, for example when a list
         * of them is read back from a Parcel.
         */
        public static final Parcelable.Creator<ObjBean> CREATOR = new Parcelable.Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };
    }
}
