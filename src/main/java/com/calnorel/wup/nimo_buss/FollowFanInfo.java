/*
 * Holds one fan entry as a JceStruct that can also be passed through Android Parcels. It covers
 * two ids, a count, a name and an image string, status, sex and a creation time. writeTo and
 * readFrom pair its eight fields with numbers 0 to 7, and writeToParcel and CREATOR carry that
 * encoding as one byte array read back into a no-argument instance. equals, hashCode and display
 * walk the same eight fields in the same order.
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

public class FollowFanInfo extends JceStruct implements Parcelable, Cloneable {

    public long fanId;
    public long fanCount;
    public String fanName;
    public int status;
    public String fanImage;
    public int sex;
    public long userId;
    public long createTime;

    /**
     * Strings start empty, not null, so writeTo passes all eight fields on a default instance. The
     * setter calls that follow only store the same values again.
     */
    public FollowFanInfo() {
        fanId = 0;
        fanCount = 0;
        fanName = "";
        status = 0;
        fanImage = "";
        sex = 0;
        userId = 0;
        createTime = 0;

        setFanId(fanId);
        setFanCount(fanCount);
        setFanName(fanName);
        setStatus(status);
        setFanImage(fanImage);
        setSex(sex);
        setUserId(userId);
        setCreateTime(createTime);
    }

    /**
     * Assigns every argument unchecked. A null fanName or fanImage makes writeTo omit number 2 or
     * 4.
     */
    public FollowFanInfo(long fanId, long fanCount, String fanName, int status,
            String fanImage, int sex, long userId, long createTime) {
        setFanId(fanId);
        setFanCount(fanCount);
        setFanName(fanName);
        setStatus(status);
        setFanImage(fanImage);
        setSex(sex);
        setUserId(userId);
        setCreateTime(createTime);
    }

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFanImage() {
        return fanImage;
    }

    public void setFanImage(String fanImage) {
        this.fanImage = fanImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass comparison means a subclass instance never equals a FollowFanInfo.
        if (o == null || getClass() != o.getClass())
            return false;
        FollowFanInfo oldObject = (FollowFanInfo) o;
        // Compares all eight fields in writeTo's order and returns false at the first pair for
        // which JceUtil.a returns false.
        return (JceUtil.a(this.fanId, oldObject.fanId)
                && JceUtil.a(this.fanCount, oldObject.fanCount)
                && JceUtil.a(this.fanName, oldObject.fanName)
                && JceUtil.a(this.status, oldObject.status)
                && JceUtil.a(this.fanImage, oldObject.fanImage)
                && JceUtil.a(this.sex, oldObject.sex)
                && JceUtil.a(this.userId, oldObject.userId) && JceUtil.a(
                this.createTime, oldObject.createTime));
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals. Adding a field to one without the
        // other breaks the equals and hashCode pairing.
        return Arrays.hashCode(new int[] { JceUtil.a(this.fanId),
                JceUtil.a(this.fanCount), JceUtil.a(this.fanName),
                JceUtil.a(this.status), JceUtil.a(this.fanImage),
                JceUtil.a(this.sex), JceUtil.a(this.userId),
                JceUtil.a(this.createTime) });
    }

    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException from super.clone is swallowed, and the method then returns
        // null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Only fanName and fanImage are null-checked. The six numeric fields are always passed,
        // and readFrom must use the same numbers 0 to 7.
        oos.a(this.fanId, 0);
        oos.a(this.fanCount, 1);
        if (this.fanName != null) {
            oos.c(this.fanName, 2);
        }
        oos.a(this.status, 3);
        if (this.fanImage != null) {
            oos.c(this.fanImage, 4);
        }
        oos.a(this.sex, 5);
        oos.a(this.userId, 6);
        oos.a(this.createTime, 7);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // String reads pass only the number. Numeric reads also pass the current field value,
        // which is 0 on an instance created by CREATOR, and false as the last argument.
        setFanId(ois.a(this.fanId, 0, false));
        setFanCount(ois.a(this.fanCount, 1, false));
        setFanName(ois.a(2, false));
        setStatus(ois.a(this.status, 3, false));
        setFanImage(ois.a(4, false));
        setSex(ois.a(this.sex, 5, false));
        setUserId(ois.a(this.userId, 6, false));
        setCreateTime(ois.a(this.createTime, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Labels each value with its field name, in writeTo's order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.fanId, "fanId");
        _ds.a(this.fanCount, "fanCount");
        _ds.a(this.fanName, "fanName");
        _ds.a(this.status, "status");
        _ds.a(this.fanImage, "fanImage");
        _ds.a(this.sex, "sex");
        _ds.a(this.userId, "userId");
        _ds.a(this.createTime, "createTime");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries a single byte array taken from a fresh JceOutputStream after writeTo,
        // and flags is ignored.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.b());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowFanInfo> CREATOR = new Creator<FollowFanInfo>() {

        @Override
        public FollowFanInfo createFromParcel(Parcel source) {

            return parseInfo(source);
        }

        @Override
        public FollowFanInfo[] newArray(int size) {
            return newInfoArray(size);
        }

        // Mirrors writeToParcel by reading one byte array into a new JceInputStream, then running
        // readFrom on a no-argument instance.
        public FollowFanInfo parseInfo(Parcel source) {
            byte[] outputByte = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(outputByte);
            FollowFanInfo info = new FollowFanInfo();
            info.readFrom(inputStream);
            return info;
        }

        public FollowFanInfo[] newInfoArray(int size) {
            return new FollowFanInfo[size];
        }
    };

    public String className() {
        return "NimoBuss.FollowFanInfo";
    }

    /**
     * Returns a fixed name string rather than one built from getClass, so moving the class does
     * not change it.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowFanInfo";
    }
}
