/*
 * Carries a request made of a UserId, a room number and a source type, and supports Jce stream
 * writing and reading, equality, hashing, cloning and printing. writeTo and readFrom pair tUserId,
 * lRoomId and iReqSourceType with the numbers 0, 1 and 2. Reading tUserId passes a class-wide
 * UserId instance that readFrom creates on first use.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetBoxGiftRoomHistoryDataReq extends JceStruct implements Cloneable {
    /**
     * Starts as null, unlike the two primitive fields, which is why writeTo checks it.
     */
    public UserId tUserId = null;
    public long lRoomId = 0;
    public int iReqSourceType = 0;

    public GetBoxGiftRoomHistoryDataReq() {
    }

    public GetBoxGiftRoomHistoryDataReq(UserId tUserId, long lRoomId, int iReqSourceType) {
        this.tUserId = tUserId;
        this.lRoomId = lRoomId;
        this.iReqSourceType = iReqSourceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetBoxGiftRoomHistoryDataReq temp = (GetBoxGiftRoomHistoryDataReq) obj;
        return (JceUtil.a(tUserId, temp.tUserId) &&
                JceUtil.a(lRoomId, temp.lRoomId) &&
                JceUtil.a(iReqSourceType, temp.iReqSourceType));
    }

    @Override
    public int hashCode() {
        // The hash covers the same three fields, in the same order, as equals.
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUserId),
                JceUtil.a(lRoomId),
                JceUtil.a(iReqSourceType)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUserId is left out entirely; lRoomId and iReqSourceType are always passed.
        if (null != this.tUserId) {
            jceOutputStream.a(this.tUserId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.iReqSourceType, 2);
    }

    /**
     * Because this field is static, one UserId is shared by every instance and every readFrom
     * call; it stays null until the first read.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId is built only once; every later read passes that same object with number 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The result is cast to UserId before it replaces tUserId, so anything else returned here
        // would throw ClassCastException.
        this.tUserId = ((UserId) jceInputStream.b(cache_tUserId, 0, false));
        this.lRoomId = jceInputStream.a(this.lRoomId, 1, false);
        this.iReqSourceType = jceInputStream.a(this.iReqSourceType, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iReqSourceType, "iReqSourceType");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxGiftRoomHistoryDataReq";
    }

    public String className() {
        return "Nimo.GetBoxGiftRoomHistoryDataReq";
    }
}
