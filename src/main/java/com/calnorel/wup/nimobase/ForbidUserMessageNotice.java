/*
 * Holds a notice made of a forbidden user's id and nick, a room id, a time value, an operator's id
 * and nick, and a boolean flag, and converts it between a JCE stream, an Android Parcel and
 * readable text. writeTo and readFrom walk the seven fields in the same order with the numbers 0
 * to 6, so they must be changed together, along with equals, hashCode and display. It keeps no
 * static state. writeToParcel stores the writeTo bytes, and CREATOR decodes them with readFrom
 * into a fresh default instance.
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

public class ForbidUserMessageNotice extends JceStruct implements Parcelable, Cloneable {
    public long lForbidUid = 0;
    public long lRoomId = 0;
    public long lTimeS = 0;
    public String sForbidNick = "";
    public long lOperateUid = 0;
    public String sOperateNick = "";
    /**
     * Starts as true, unlike the numeric fields, which start at 0.
     */
    public boolean bPrsentner = true;

    /**
     * Setters receive the initializer values, so a fresh notice has both nicks at their initial
     * value, all longs at 0 and bPrsentner true.
     */
    public ForbidUserMessageNotice() {
        this.setLForbidUid(this.lForbidUid);
        this.setLRoomId(this.lRoomId);
        this.setLTimeS(this.lTimeS);
        this.setSForbidNick(this.sForbidNick);
        this.setLOperateUid(this.lOperateUid);
        this.setSOperateNick(this.sOperateNick);
        this.setBPrsentner(this.bPrsentner);
    }

    public ForbidUserMessageNotice(long lForbidUid, long lRoomId, long lTimeS, String sForbidNick, long lOperateUid, String sOperateNick, boolean bPrsentner) {
        this.setLForbidUid(lForbidUid);
        this.setLRoomId(lRoomId);
        this.setLTimeS(lTimeS);
        this.setSForbidNick(sForbidNick);
        this.setLOperateUid(lOperateUid);
        this.setSOperateNick(sOperateNick);
        this.setBPrsentner(bPrsentner);
    }

    public long getLForbidUid() {
        return this.lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSForbidNick() {
        return this.sForbidNick;
    }

    public void setSForbidNick(String sForbidNick) {
        this.sForbidNick = sForbidNick;
    }

    public long getLOperateUid() {
        return this.lOperateUid;
    }

    public void setLOperateUid(long lOperateUid) {
        this.lOperateUid = lOperateUid;
    }

    public String getSOperateNick() {
        return this.sOperateNick;
    }

    public void setSOperateNick(String sOperateNick) {
        this.sOperateNick = sOperateNick;
    }

    public boolean getBPrsentner() {
        return this.bPrsentner;
    }

    public void setBPrsentner(boolean bPrsentner) {
        this.bPrsentner = bPrsentner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        ForbidUserMessageNotice o = (ForbidUserMessageNotice) obj;
        // Fields are checked in declaration order with && stopping at the first mismatch; the
        // getClass test above keeps subclasses from ever comparing equal.
        return (JceUtil.a(this.lForbidUid, o.lForbidUid) && JceUtil.a(this.lRoomId, o.lRoomId) && JceUtil.a(this.lTimeS, o.lTimeS) && JceUtil.a(this.sForbidNick, o.sForbidNick) && JceUtil.a(this.lOperateUid, o.lOperateUid) && JceUtil.a(this.sOperateNick, o.sOperateNick) && JceUtil.a(this.bPrsentner, o.bPrsentner));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is order-sensitive, so this array must keep the same field order as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lForbidUid), JceUtil.a(this.lRoomId), JceUtil.a(this.lTimeS), JceUtil.a(this.sForbidNick), JceUtil.a(this.lOperateUid), JceUtil.a(this.sOperateNick), JceUtil.a(this.bPrsentner)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch does nothing and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lForbidUid, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lTimeS, 2);
        // Each nick is skipped when null, so numbers 3 and 5 may be missing from the output,
        // whereas the four longs and the boolean are always passed.
        if (null != this.sForbidNick) {
            jceOutputStream.c(this.sForbidNick, 3);
        }
        jceOutputStream.a(this.lOperateUid, 4);
        if (null != this.sOperateNick) {
            jceOutputStream.c(this.sOperateNick, 5);
        }
        jceOutputStream.a(this.bPrsentner, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Longs and the boolean are read with their current value passed in; for an instance made
        // by CREATOR that is 0 for each long and true for bPrsentner.
        this.setLForbidUid(jceInputStream.a(this.lForbidUid, 0, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        this.setLTimeS(jceInputStream.a(this.lTimeS, 2, false));
        // The string reads take only the number and false, without the current nick value.
        this.setSForbidNick(jceInputStream.a(3, false));
        this.setLOperateUid(jceInputStream.a(this.lOperateUid, 4, false));
        this.setSOperateNick(jceInputStream.a(5, false));
        this.setBPrsentner(jceInputStream.a(this.bPrsentner, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lForbidUid, "lForbidUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lTimeS, "lTimeS");
        jceDisplayer.a(this.sForbidNick, "sForbidNick");
        jceDisplayer.a(this.lOperateUid, "lOperateUid");
        jceDisplayer.a(this.sOperateNick, "sOperateNick");
        jceDisplayer.a(this.bPrsentner, "bPrsentner");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One new stream per call; the Parcel receives only the resulting byte array, and flags
        // are not consulted.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        // Zero signals to Android that no file descriptors are in the parcel content.
        return 0;
    }

    public static final Creator<ForbidUserMessageNotice> CREATOR = new Creator<ForbidUserMessageNotice>() {
        @Override
        public ForbidUserMessageNotice createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public ForbidUserMessageNotice[] newArray(int size) {
            return createArray(size);
        }

        public ForbidUserMessageNotice readFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads the stored byte array back and decodes it into a new
            // default instance, so bPrsentner starts true before readFrom runs.
            byte[] barr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(barr);
            ForbidUserMessageNotice jce = new ForbidUserMessageNotice();
            jce.readFrom(jis);
            return jce;
        }

        public ForbidUserMessageNotice[] createArray(int size) {
            // Array of nulls with the requested length, as Android asks of newArray.
            return new ForbidUserMessageNotice[size];
        }
    };

    public String className() {
        // Literal dotted name, paired with the package path from fullClassName; both need manual
        // edits if the class is renamed or moved.
        return "Nimo.ForbidUserMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForbidUserMessageNotice";
    }
}
