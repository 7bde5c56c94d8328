/*
 * Holds one lottery node's state as a JCE struct that can also cross Android Parcel boundaries:
 * node id and status, countdown, the condition's gift, name and target and accumulated counts, and
 * the award type, description and amount. writeTo and readFrom walk the eleven fields in
 * declaration order, each paired with a number from 0 to 10. writeToParcel and CREATOR reuse that
 * pair by wrapping the JCE bytes in a single byte array. equals and hashCode cover every field,
 * and clone makes a field-by-field copy.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Each public field also has a getter and setter pair; the setters store the value as given with
 * no checks, so null strings and negative counts are accepted.
 */
public class LotteryNodeData extends JceStruct implements Parcelable, Cloneable {

    /**
     * 第几个节点
     */
    public int iNodeId = 0;

    /**
     * 当前节点状态
     */
    public int iNodeStatus = 0;

    /**
     * 节点倒计时，默认为0
     */
    public long lCountDown = 0;

    /**
     * 抽奖条件
     */
    public int iLotteryCond = 0;

    /**
     * 礼物id
     */
    public long lGiftId = 0;

    /**
     * 抽奖条件名称
     */
    public String sGiftNames = "";

    /**
     * 抽奖条件需要的个数
     */
    public long lAimCount = 0;

    /**
     * 累加的个数
     */
    public long lAddCount = 0;

    /**
     * 奖励类型
     */
    public int iAwardType = 0;

    /**
     * 自定义奖励描述
     */
    public String sCustomAwardDesc = "";

    /**
     * 奖励数量
     */
    public long lAwardAmount = 0;

    /**
     * Calls each setter with the field's own initializer value, so the new object holds zeros and
     * empty strings; CREATOR builds on this constructor before calling readFrom.
     */
    public LotteryNodeData() {
        this.setINodeId(iNodeId);
        this.setINodeStatus(iNodeStatus);
        this.setLCountDown(lCountDown);
        this.setILotteryCond(iLotteryCond);
        this.setLGiftId(lGiftId);
        this.setSGiftNames(sGiftNames);
        this.setLAimCount(lAimCount);
        this.setLAddCount(lAddCount);
        this.setIAwardType(iAwardType);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setLAwardAmount(lAwardAmount);
    }

    /**
     * Stores the arguments through the setters unchanged; a null sGiftNames or sCustomAwardDesc is
     * kept here and later left out by writeTo.
     */
    public LotteryNodeData(int iNodeId, int iNodeStatus, long lCountDown, int iLotteryCond, long lGiftId, String sGiftNames, long lAimCount, long lAddCount, int iAwardType, String sCustomAwardDesc, long lAwardAmount) {
        this.setINodeId(iNodeId);
        this.setINodeStatus(iNodeStatus);
        this.setLCountDown(lCountDown);
        this.setILotteryCond(iLotteryCond);
        this.setLGiftId(lGiftId);
        this.setSGiftNames(sGiftNames);
        this.setLAimCount(lAimCount);
        this.setLAddCount(lAddCount);
        this.setIAwardType(iAwardType);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setLAwardAmount(lAwardAmount);
    }

    public int getINodeId() {
        return iNodeId;
    }

    public void setINodeId(int iNodeId) {
        this.iNodeId = iNodeId;
    }

    public int getINodeStatus() {
        return iNodeStatus;
    }

    public void setINodeStatus(int iNodeStatus) {
        this.iNodeStatus = iNodeStatus;
    }

    public long getLCountDown() {
        return lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getILotteryCond() {
        return iLotteryCond;
    }

    public void setILotteryCond(int iLotteryCond) {
        this.iLotteryCond = iLotteryCond;
    }

    public long getLGiftId() {
        return lGiftId;
    }

    public void setLGiftId(long lGiftId) {
        this.lGiftId = lGiftId;
    }

    public String getSGiftNames() {
        return sGiftNames;
    }

    public void setSGiftNames(String sGiftNames) {
        this.sGiftNames = sGiftNames;
    }

    public long getLAimCount() {
        return lAimCount;
    }

    public void setLAimCount(long lAimCount) {
        this.lAimCount = lAimCount;
    }

    public long getLAddCount() {
        return lAddCount;
    }

    public void setLAddCount(long lAddCount) {
        this.lAddCount = lAddCount;
    }

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSCustomAwardDesc() {
        return sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public long getLAwardAmount() {
        return lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass test means an instance of a subclass is never equal to one of this class,
        // even with matching fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LotteryNodeData lotteryNodeData = (LotteryNodeData) o;
        // All eleven fields must match pairwise through JceUtil.a; the first mismatch ends the
        // check.
        return JceUtil.a(iNodeId, lotteryNodeData.iNodeId) && JceUtil.a(iNodeStatus, lotteryNodeData.iNodeStatus) && JceUtil.a(lCountDown, lotteryNodeData.lCountDown) && JceUtil.a(iLotteryCond, lotteryNodeData.iLotteryCond) && JceUtil.a(lGiftId, lotteryNodeData.lGiftId) && JceUtil.a(sGiftNames, lotteryNodeData.sGiftNames) && JceUtil.a(lAimCount, lotteryNodeData.lAimCount) && JceUtil.a(lAddCount, lotteryNodeData.lAddCount) && JceUtil.a(iAwardType, lotteryNodeData.iAwardType) && JceUtil.a(sCustomAwardDesc, lotteryNodeData.sCustomAwardDesc) && JceUtil.a(lAwardAmount, lotteryNodeData.lAwardAmount);
    }

    @Override
    public int hashCode() {
        // Hashes an int array built from the same eleven fields in the same order as equals, so a
        // field added to equals must be added here too, or equal objects could hash differently.
        return Arrays.hashCode(new int[]{JceUtil.a(iNodeId), JceUtil.a(iNodeStatus), JceUtil.a(lCountDown), JceUtil.a(iLotteryCond), JceUtil.a(lGiftId), JceUtil.a(sGiftNames), JceUtil.a(lAimCount), JceUtil.a(lAddCount), JceUtil.a(iAwardType), JceUtil.a(sCustomAwardDesc), JceUtil.a(lAwardAmount)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Because the class implements Cloneable, super.clone does not throw here and returns
            // a shallow copy; the null fallback is reached only if that interface is dropped.
            object = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The number passed with each field must match the one readFrom uses for that field, so
        // renumbering only one side breaks a round trip through bytes or a Parcel.
        jceOutputStream.a(this.iNodeId, 0);
        jceOutputStream.a(this.iNodeStatus, 1);
        jceOutputStream.a(this.lCountDown, 2);
        jceOutputStream.a(this.iLotteryCond, 3);
        jceOutputStream.a(this.lGiftId, 4);
        // The two strings are skipped when null, so numbers 5 and 9 can be absent from the output,
        // while the nine numeric fields are written every time.
        if (null != this.sGiftNames) {
            jceOutputStream.c(this.sGiftNames, 5);
        }
        jceOutputStream.a(this.lAimCount, 6);
        jceOutputStream.a(this.lAddCount, 7);
        jceOutputStream.a(this.iAwardType, 8);
        if (null != this.sCustomAwardDesc) {
            jceOutputStream.c(this.sCustomAwardDesc, 9);
        }
        jceOutputStream.a(this.lAwardAmount, 10);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the numbers writeTo emits, passing false with each and, for numeric fields, the
        // current value; on an instance fresh from the default constructor those current values
        // are all zeros.
        this.setINodeId(jceInputStream.a(this.iNodeId, 0, false));
        this.setINodeStatus(jceInputStream.a(this.iNodeStatus, 1, false));
        this.setLCountDown(jceInputStream.a(this.lCountDown, 2, false));
        this.setILotteryCond(jceInputStream.a(this.iLotteryCond, 3, false));
        this.setLGiftId(jceInputStream.a(this.lGiftId, 4, false));
        // The string reads pass only the number and false, so unlike the numeric reads their
        // result cannot depend on the current field value.
        this.setSGiftNames(jceInputStream.a(5, false));
        this.setLAimCount(jceInputStream.a(this.lAimCount, 6, false));
        this.setLAddCount(jceInputStream.a(this.lAddCount, 7, false));
        this.setIAwardType(jceInputStream.a(this.iAwardType, 8, false));
        this.setSCustomAwardDesc(jceInputStream.a(9, false));
        this.setLAwardAmount(jceInputStream.a(this.lAwardAmount, 10, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Appends every field with its name to the builder at the given nesting level, null
        // strings included, in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iNodeId, "iNodeId");
        jceDisplayer.a(this.iNodeStatus, "iNodeStatus");
        jceDisplayer.a(this.lCountDown, "lCountDown");
        jceDisplayer.a(this.iLotteryCond, "iLotteryCond");
        jceDisplayer.a(this.lGiftId, "lGiftId");
        jceDisplayer.a(this.sGiftNames, "sGiftNames");
        jceDisplayer.a(this.lAimCount, "lAimCount");
        jceDisplayer.a(this.lAddCount, "lAddCount");
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        jceDisplayer.a(this.lAwardAmount, "lAwardAmount");
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors; the whole payload is one byte
        // array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel layout is whatever writeTo emits, held as one byte array; CREATOR reverses
        // this by reading one byte array back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android finds this public static field by name when unparceling; the two overridden methods
     * only delegate to the helpers above them.
     */
    public static final Parcelable.Creator<LotteryNodeData> CREATOR = new Parcelable.Creator<LotteryNodeData>() {
        // Creates a stream over the bytes from writeToParcel, builds a default instance and lets
        // readFrom fill it, so fields missing from the bytes are read against default values.
        public LotteryNodeData parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LotteryNodeData lotteryNodeData = new LotteryNodeData();
            lotteryNodeData.readFrom(jceInputStream);
            return lotteryNodeData;
        }

        public LotteryNodeData[] createArray(int size) {
            // Every slot starts null, as newArray requires.
            return new LotteryNodeData[size];
        }

        @Override
        public LotteryNodeData createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        @Override
        public LotteryNodeData[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public String className() {
        // Returns the struct name with the Nimo prefix, which differs from the Java package path
        // returned by fullClassName.
        return "Nimo.LotteryNodeData";
    }

    public String fullClassName() {
        // Hard-coded package path; it must be edited if the class moves to another package.
        return "com.calnorel.wup.nimobase.LotteryNodeData";
    }
}
