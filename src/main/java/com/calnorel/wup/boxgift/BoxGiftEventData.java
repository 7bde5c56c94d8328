/*
 * Holds one box-gift event record in fourteen public fields and supports writing it to and reading
 * it from Jce streams, plus comparing, hashing, cloning and printing it. writeTo and readFrom give
 * each field the same number from 0 to 13 in declaration order, and display walks the fields in
 * that same order. A new field must therefore be added to all of these and to equals and hashCode.
 * Every field starts at 0 or an empty string.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxGiftEventData extends JceStruct implements Cloneable {
    public long lSeqId = 0;
    public long lAchorId = 0;
    public long lSenderUid = 0;
    public int iGiftId = 0;
    public int iBoxId = 0;
    /**
     * This is the only string field; it starts empty, but the full constructor can store null,
     * which writeTo then leaves out.
     */
    public String sBoxIcon = "";
    public long lCreateTime = 0;
    public long lStartTime = 0;
    public int iCountDown = 0;
    public int iStatus = 0;
    public int iAwardMax = 0;
    public int iAwardRemain = 0;
    public long lProcessTime = 0;
    public long lRoomId = 0;

    public BoxGiftEventData() {
    }

    public BoxGiftEventData(long lSeqId, long lAchorId, long lSenderUid, int iGiftId,
                            int iBoxId, String sBoxIcon, long lCreateTime, long lStartTime,
                            int iCountDown, int iStatus, int iAwardMax, int iAwardRemain,
                            long lProcessTime, long lRoomId) {
        this.lSeqId = lSeqId;
        this.lAchorId = lAchorId;
        this.lSenderUid = lSenderUid;
        this.iGiftId = iGiftId;
        this.iBoxId = iBoxId;
        this.sBoxIcon = sBoxIcon;
        this.lCreateTime = lCreateTime;
        this.lStartTime = lStartTime;
        this.iCountDown = iCountDown;
        this.iStatus = iStatus;
        this.iAwardMax = iAwardMax;
        this.iAwardRemain = iAwardRemain;
        this.lProcessTime = lProcessTime;
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass() rather than instanceof means a subclass instance is never equal to a
        // plain BoxGiftEventData, even with identical fields.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        BoxGiftEventData temp = (BoxGiftEventData) obj;
        // Each of the fourteen field pairs goes through the helper, and the results are joined
        // with &&, so evaluation stops at the first pair that yields false.
        return (JceUtil.a(lSeqId, temp.lSeqId) &&
                JceUtil.a(lAchorId, temp.lAchorId) &&
                JceUtil.a(lSenderUid, temp.lSenderUid) &&
                JceUtil.a(iGiftId, temp.iGiftId) &&
                JceUtil.a(iBoxId, temp.iBoxId) &&
                JceUtil.a(sBoxIcon, temp.sBoxIcon) &&
                JceUtil.a(lCreateTime, temp.lCreateTime) &&
                JceUtil.a(lStartTime, temp.lStartTime) &&
                JceUtil.a(iCountDown, temp.iCountDown) &&
                JceUtil.a(iStatus, temp.iStatus) &&
                JceUtil.a(iAwardMax, temp.iAwardMax) &&
                JceUtil.a(iAwardRemain, temp.iAwardRemain) &&
                JceUtil.a(lProcessTime, temp.lProcessTime) &&
                JceUtil.a(lRoomId, temp.lRoomId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the helper results as 31 * acc + value, starting from 1; for {2,
        // 3} that gives (31 + 2) * 31 + 3 = 1026. This array lists the same fields as equals, so
        // keep the two lists in step.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lSeqId),
                JceUtil.a(lAchorId),
                JceUtil.a(lSenderUid),
                JceUtil.a(iGiftId),
                JceUtil.a(iBoxId),
                JceUtil.a(sBoxIcon),
                JceUtil.a(lCreateTime),
                JceUtil.a(lStartTime),
                JceUtil.a(iCountDown),
                JceUtil.a(iStatus),
                JceUtil.a(iAwardMax),
                JceUtil.a(iAwardRemain),
                JceUtil.a(lProcessTime),
                JceUtil.a(lRoomId)});
    }

    @Override
    public Object clone() {
        try {
            // If super.clone() throws CloneNotSupportedException, this returns null instead of
            // propagating the exception, so callers must check the result.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // readFrom uses the same number for each field, so renumbering a field on only one side
        // would pair values with the wrong fields.
        jceOutputStream.a(this.lSeqId, 0);
        jceOutputStream.a(this.lAchorId, 1);
        jceOutputStream.a(this.lSenderUid, 2);
        jceOutputStream.a(this.iGiftId, 3);
        jceOutputStream.a(this.iBoxId, 4);
        // Only the string is null-checked; the other thirteen fields are primitives and are always
        // passed.
        if (null != this.sBoxIcon) {
            jceOutputStream.c(this.sBoxIcon, 5);
        }
        jceOutputStream.a(this.lCreateTime, 6);
        jceOutputStream.a(this.lStartTime, 7);
        jceOutputStream.a(this.iCountDown, 8);
        jceOutputStream.a(this.iStatus, 9);
        jceOutputStream.a(this.iAwardMax, 10);
        jceOutputStream.a(this.iAwardRemain, 11);
        jceOutputStream.a(this.lProcessTime, 12);
        jceOutputStream.a(this.lRoomId, 13);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value, its number and false, and the result
        // replaces the field.
        this.lSeqId = jceInputStream.a(this.lSeqId, 0, false);
        this.lAchorId = jceInputStream.a(this.lAchorId, 1, false);
        this.lSenderUid = jceInputStream.a(this.lSenderUid, 2, false);
        this.iGiftId = jceInputStream.a(this.iGiftId, 3, false);
        this.iBoxId = jceInputStream.a(this.iBoxId, 4, false);
        // Unlike the numeric reads, the string read passes no current value, only the number 5 and
        // false.
        this.sBoxIcon = jceInputStream.a(5, false);

        this.lCreateTime = jceInputStream.a(this.lCreateTime, 6, false);
        this.lStartTime = jceInputStream.a(this.lStartTime, 7, false);
        this.iCountDown = jceInputStream.a(this.iCountDown, 8, false);
        this.iStatus = jceInputStream.a(this.iStatus, 9, false);
        this.iAwardMax = jceInputStream.a(this.iAwardMax, 10, false);
        this.iAwardRemain = jceInputStream.a(this.iAwardRemain, 11, false);
        this.lProcessTime = jceInputStream.a(this.lProcessTime, 12, false);
        this.lRoomId = jceInputStream.a(this.lRoomId, 13, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Each field is passed with its own name as the label, in writeTo order.
        jceDisplayer.a(this.lSeqId, "lSeqId");
        jceDisplayer.a(this.lAchorId, "lAchorId");
        jceDisplayer.a(this.lSenderUid, "lSenderUid");
        jceDisplayer.a(this.iGiftId, "iGiftId");
        jceDisplayer.a(this.iBoxId, "iBoxId");
        jceDisplayer.a(this.sBoxIcon, "sBoxIcon");
        jceDisplayer.a(this.lCreateTime, "lCreateTime");
        jceDisplayer.a(this.lStartTime, "lStartTime");
        jceDisplayer.a(this.iCountDown, "iCountDown");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.iAwardMax, "iAwardMax");
        jceDisplayer.a(this.iAwardRemain, "iAwardRemain");
        jceDisplayer.a(this.lProcessTime, "lProcessTime");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * Returns a fixed name that differs from this Java package, so moving or renaming the Java
     * class leaves it unchanged.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftEventData";
    }

    /**
     * The same string as fullClassName, with its first two dotted segments removed.
     */
    public String className() {
        return "Nimo.BoxGiftEventData";
    }
}
