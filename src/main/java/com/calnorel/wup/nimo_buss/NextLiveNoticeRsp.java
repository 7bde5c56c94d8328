/*
 * Holds a next live notice: two long values, a timestamp and an end time, and a description
 * string. writeTo writes both longs every time under numbers 0 and 1, and writes the description
 * under 2 only when it is not null. readFrom reads the fields back under the same numbers. Parcel
 * transport encodes through writeTo into one byte array, and CREATOR decodes that array with
 * readFrom into a fresh instance. Unlike the list and BaseParam types, readFrom needs no static
 * template, because every field is a long or a string.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NextLiveNoticeRsp extends JceStruct implements Parcelable, Cloneable {
    public long nextLiveNoticeTimestamp = 0;
    public long nextLiveNoticeEndTime = 0;
    public String desc = "";

    /**
     * Leaves the defaults in place: both times are 0 and the description is empty.
     */
    public NextLiveNoticeRsp() {
        setNextLiveNoticeTimestamp(0);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setDesc(this.desc);
    }

    public NextLiveNoticeRsp(long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String desc){
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setDesc(desc);
    }
    public long getNextLiveNoticeTimestamp() {
        return nextLiveNoticeTimestamp;
    }
    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }
    public long getNextLiveNoticeEndTime() {
        return nextLiveNoticeEndTime;
    }
    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    @Override
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a NextLiveNoticeRsp.
        if (other == null || getClass() != other.getClass()){
            return false;
        }
        NextLiveNoticeRsp m = (NextLiveNoticeRsp)other;
        // All three fields must match, the same three that hashCode combines.
        return (JceUtil.a(this.nextLiveNoticeTimestamp,m.nextLiveNoticeTimestamp)
                && JceUtil.a(this.nextLiveNoticeEndTime,m.nextLiveNoticeEndTime)
                && JceUtil.a(this.desc, m.desc));
    }
    @Override
    public int hashCode() {
        // Combines one int per field, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.nextLiveNoticeTimestamp),
                JceUtil.a(this.nextLiveNoticeEndTime), JceUtil.a(this.desc)});
    }
    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused, so callers must check the
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Both longs are written every time, even when they are 0, so only the description can be
        // absent from the output.
        stream.a(this.nextLiveNoticeTimestamp, 0);
        stream.a(this.nextLiveNoticeEndTime, 1);
        // A null description writes nothing for number 2.
        if(this.desc != null) {
            stream.c(this.desc, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // Each long is read with its current value passed along with its number; for an instance
        // built by CREATOR, that value is 0.
        this.setNextLiveNoticeTimestamp(stream.a(this.nextLiveNoticeTimestamp, 0, false));
        this.setNextLiveNoticeEndTime(stream.a(this.nextLiveNoticeEndTime, 1, false));
        // The description is read with only number 2 and the false flag, with no current value
        // passed.
        this.setDesc(stream.a(2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        displayer.a(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        displayer.a(this.desc, "desc");
    }
    public String className(){
        return "NimoBuss.NextLiveNoticeRsp";
    }
    public String fullClassName(){
        return "com.calnorel.wup.nimo_buss.NextLiveNoticeRsp";
    }
    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel,int flags){
        // Runs writeTo into a new output stream and stores the encoded bytes in the parcel as one
        // byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        NextLiveNoticeRsp.this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }
    public static final Parcelable.Creator<NextLiveNoticeRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createRspArray(size);
        }

        // Pairs with writeToParcel: it reads back that single byte array and decodes it through
        // readFrom into a new instance.
        public NextLiveNoticeRsp decodeFromParcel(Parcel in){
            byte[] bArray = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bArray);
            NextLiveNoticeRsp req = new NextLiveNoticeRsp();
            req.readFrom(jceinputstream);
            return req;
        }

        // Backs newArray; every slot starts as null.
        public NextLiveNoticeRsp[] createRspArray(int size) {
            return new NextLiveNoticeRsp[size];
        }
    };
}
