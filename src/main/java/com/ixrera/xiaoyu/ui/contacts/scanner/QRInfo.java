/*
 * Holds the fields of a scanned QR payload, which ScannerCardPresenter parses from the decoded
 * text and then sends to the person query. It is Parcelable so that ScannerCardActivity can put it
 * in a Bundle for AddContactActivity. writeToParcel and the Parcel constructor must list the
 * fields in the same order.
 */
package com.ixrera.xiaoyu.ui.contacts.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class QRInfo implements Parcelable {
    /**
     * No setters exist, so these fields are filled only by the presenter's parse of the scanned
     * text or by the Parcel constructor.
     */
    private int seq;
    private int operatorPersonId;
    private int operatorUserId;
    private int personId;
    private String random;
    /**
     * start goes out unchanged as the startTime request value, while expire is only carried
     * through the parcel and toString.
     */
    private String start;
    private String expire;

    public int getSeq() {
        return seq;
    }

    public int getOperatorPersonId() {
        return operatorPersonId;
    }

    public int getPersonId() {
        return personId;
    }

    public String getRandom() {
        return random;
    }

    public String getStart() {
        return start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this write order must match the read order in the
        // constructor. Changing one without the other shifts every later value.
        dest.writeInt(this.seq);
        dest.writeInt(this.operatorPersonId);
        dest.writeInt(this.operatorUserId);
        dest.writeInt(this.personId);
        dest.writeString(this.random);
        dest.writeString(this.start);
        dest.writeString(this.expire);
    }

    public QRInfo() {
    }

    protected QRInfo(Parcel in) {
        // The reads mirror writeToParcel exactly, with four ints followed by three strings.
        this.seq = in.readInt();
        this.operatorPersonId = in.readInt();
        this.operatorUserId = in.readInt();
        this.personId = in.readInt();
        this.random = in.readString();
        this.start = in.readString();
        this.expire = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild a QRInfo, for example when the receiving
     * screen reads the "Qrinfo" entry back out of the Bundle.
     */
    public static final Parcelable.Creator<QRInfo> CREATOR = new Parcelable.Creator<QRInfo>() {
        @Override
        public QRInfo createFromParcel(Parcel source) {
            return new QRInfo(source);
        }

        @Override
        public QRInfo[] newArray(int size) {
            return new QRInfo[size];
        }
    };

    @Override
    public String toString() {
        return "QRInfo{" +
                "seq=" + seq +
                ", operatorPersonId=" + operatorPersonId +
                ", operatorUserId=" + operatorUserId +
                ", personId=" + personId +
                ", random='" + random + '\'' +
                ", start='" + start + '\'' +
                ", expire='" + expire + '\'' +
                '}';
    }
}
