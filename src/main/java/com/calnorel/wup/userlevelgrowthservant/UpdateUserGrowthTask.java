/*
 * Holds a growth task update for one user, made of a message, an award count and a user id,
 * converted to and from JCE bytes. writeTo and readFrom bind sMsg, iAwardNum and lUid to the
 * numbers 0, 1 and 2, and the full constructor takes them in that order. On Android the object
 * moves as a Parcel holding one byte array. writeToParcel fills it from writeTo, and CREATOR turns
 * it back into an object through readFrom.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateUserGrowthTask extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<UpdateUserGrowthTask> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public UpdateUserGrowthTask createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override // android.os.Parcelable.Creator
        public UpdateUserGrowthTask[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a default instance, with an empty message and zero numbers, before readFrom
        // replaces the fields from the parcel's bytes.
        public UpdateUserGrowthTask readFromParcel(Parcel source) {
            byte[] raw = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(raw);
            UpdateUserGrowthTask result = new UpdateUserGrowthTask();
            result.readFrom(jis);
            return result;
        }

        // The returned array holds only null slots.
        public UpdateUserGrowthTask[] createArray(int size) {
            return new UpdateUserGrowthTask[size];
        }
    };
    public int iAwardNum = 0;
    public long lUid = 0;
    /**
     * Starts as an empty string; setSMsg accepts null, and writeTo then omits this field.
     */
    public String sMsg = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Passes each initializer back through its setter, so a new task has an empty message, an
     * award of 0 and a user id of 0.
     */
    public UpdateUserGrowthTask() {
        setSMsg(this.sMsg);
        setIAwardNum(this.iAwardNum);
        setLUid(this.lUid);
    }

    /**
     * Arguments are stored unchanged: a null message is kept, and negative or zero amounts are not
     * checked.
     */
    public UpdateUserGrowthTask(String sMsg, int iAwardNum, long lUid) {
        setSMsg(sMsg);
        setIAwardNum(iAwardNum);
        setLUid(lUid);
    }

    public String className() {
        return "Nimo.UpdateUserGrowthTask";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality means objects of a subclass never compare equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateUserGrowthTask other = (UpdateUserGrowthTask) o;
        // Equal only when message, award count and user id all match through JceUtil.
        if (JceUtil.a(this.sMsg, other.sMsg) && JceUtil.a(this.iAwardNum, other.iAwardNum) && JceUtil.a(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order, so equal tasks hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sMsg), JceUtil.a(this.iAwardNum), JceUtil.a(this.lUid)});
    }

    @Override // java.lang.Object
    public Object clone() {
        // super.clone is tried, and a CloneNotSupportedException turns into a null result rather
        // than an exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Example: a task built as (null, 10, 7L) writes only numbers 1 and 2. One built as ("", 10,
     * 7L) also writes number 0.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String msg = this.sMsg;
        if (msg != null) {
            _os.c(msg, 0);
        }
        _os.a(this.iAwardNum, 1);
        _os.a(this.lUid, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads mirror writeTo's numbers 0, 1 and 2. The numeric reads also pass the field's
        // current value, which is 0 on an instance built by CREATOR.
        setSMsg(_is.a(0, false));
        setIAwardNum(_is.a(this.iAwardNum, 1, false));
        setLUid(_is.a(this.lUid, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Lists the fields by name for the displayer, in writeTo's order, at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sMsg, "sMsg");
        _ds.a(this.iAwardNum, "iAwardNum");
        _ds.a(this.lUid, "lUid");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag is not used; the parcel receives the single byte array that writeTo produces,
        // which CREATOR expects to read back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
