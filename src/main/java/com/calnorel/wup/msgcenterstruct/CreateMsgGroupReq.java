/*
 * Describes a request to create a message group: the creating user, title, description, member ID
 * list and iAuthType. writeTo hands the five fields to the output stream under the numbers 0 to 4
 * in ascending order, skipping any object field that is null. readFrom asks the input stream for
 * the same numbers in the same order. readFrom passes in two static objects, a UserId and a
 * one-element list, which are created on first use and shared by every instance. writeToParcel and
 * CREATOR carry the writeTo output through an Android Parcel as one byte array.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 创建会话组请求
 */
public class CreateMsgGroupReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 会话发起人
     */
    public UserId tUserId = null;

    /**
     * 会话组标题
     */
    public String sTitle = "";

    /**
     * 会话组描述
     */
    public String sDescribe = "";

    /**
     * 群组成员
     */
    public ArrayList<Long> vUids = null;

    /**
     * 验证类型
     */
    public int iAuthType = 0;

    /**
     * API PARCELABLE
     */
    public static final Creator<CreateMsgGroupReq> CREATOR = new Creator() {
        @Override
        public CreateMsgGroupReq createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel stored.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            // Starts with tUserId and vUids null, the strings "" and iAuthType 0; readFrom then
            // replaces each field.
            CreateMsgGroupReq object = new CreateMsgGroupReq();
            object.readFrom(jis);
            return object;
        }

        @Override
        public CreateMsgGroupReq[] newArray(int i) {
            return new CreateMsgGroupReq[i];
        }
    };

    /**
     * Each argument is stored as given, with no null checks or copying; a null here makes writeTo
     * skip that field.
     */
    public CreateMsgGroupReq(UserId tUserId, String sTitle, String sDescribe, ArrayList<Long> vUids, int iAuthType) {
        setTUserId(tUserId);
        setSTitle(sTitle);
        setSDescribe(sDescribe);
        setVUids(vUids);
        setIAuthType(iAuthType);
    }

    public CreateMsgGroupReq() {
        // Leaves tUserId and vUids null and the strings empty, so writeTo on this object passes
        // only the numbers 1, 2 and 4.
        setTUserId(this.tUserId);
        setSTitle(this.sTitle);
        setSDescribe(this.sDescribe);
        setVUids(this.vUids);
        setIAuthType(this.iAuthType);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDescribe() {
        return sDescribe;
    }

    public void setSDescribe(String sDescribe) {
        this.sDescribe = sDescribe;
    }

    public ArrayList<Long> getVUids() {
        return vUids;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this request and in what writeTo sends.
     */
    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public int getIAuthType() {
        return iAuthType;
    }

    public void setIAuthType(int iAuthType) {
        this.iAuthType = iAuthType;
    }

    /**
     * Compares all five fields, the same set hashCode combines, and matches only objects of
     * exactly this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            CreateMsgGroupReq cmp = (CreateMsgGroupReq) obj;
            return JceUtil.a(tUserId, cmp.tUserId) && JceUtil.a(sTitle, cmp.sTitle) && JceUtil.a(sDescribe, cmp.sDescribe) && JceUtil.a(vUids, cmp.vUids) && JceUtil.a(iAuthType, cmp.iAuthType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five per-field ints in order, so field order affects the
        // result.
        return Arrays.hashCode(new int[]{
            JceUtil.a(tUserId),
            JceUtil.a(sTitle),
            JceUtil.a(sDescribe),
            JceUtil.a(vUids),
            JceUtil.a(iAuthType)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Reached only when super.clone throws CloneNotSupportedException, leaving the caller with
        // null.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The three object fields and the list are skipped when null, but iAuthType is always
        // passed. For example, with the defaults, "" title and "" description are still passed
        // under 1 and 2.
        if (tUserId != null) {
            jos.a(tUserId, 0);
        }
        if (sTitle != null) {
            jos.c(sTitle, 1);
        }
        if (sDescribe != null) {
            jos.c(sDescribe, 2);
        }
        if (vUids != null) {
            jos.a(vUids, 3);
        }
        // iAuthType goes last under 4, keeping the ascending order readFrom follows.
        jos.a(iAuthType, 4);
    }

    /**
     * Both caches are static, so one object each serves every instance's readFrom; this class
     * assigns them only while they are null.
     */
    static UserId cacheTUserId;
    static ArrayList<Long> cacheVUids;

    @Override
    public void readFrom(JceInputStream jis) {
        if (cacheTUserId == null) {
            cacheTUserId = new UserId();
        }
        setTUserId((UserId) jis.b(cacheTUserId, 0, false));
        setSTitle(jis.a(1, false));
        setSDescribe(jis.a(2, false));
        // Built once, on the first readFrom of any instance, as a list holding a single Long 0.
        if (cacheVUids == null) {
            cacheVUids = new ArrayList<>();
            cacheVUids.add(Long.valueOf(0));
        }
        // The returned object is cast to ArrayList<Long> and replaces vUids, which may leave vUids
        // null or empty.
        setVUids((ArrayList<Long>) jis.a(cacheVUids, 3, false));
        // Read last, with the current iAuthType passed in, in the same ascending order writeTo
        // used.
        setIAuthType(jis.a(this.iAuthType, 4, false));
    }

    @Override
    public void display(StringBuilder strBuilder, int level) {
        // Fields go to the displayer in the same order writeTo passes them, each paired with its
        // name.
        JceDisplayer displayer = new JceDisplayer(strBuilder, level);
        displayer.a(tUserId, "tUserId");
        displayer.a(sTitle, "sTitle");
        displayer.a(sDescribe, "sDescribe");
        displayer.a(vUids, "vUids");
        displayer.a(iAuthType, "iAuthType");
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq";
    }

    public String className() {
        return "Nimo.CreateMsgGroupReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel stores the writeTo output as one byte array, the form createFromParcel reads
        // with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
