/*
 * Carries the reply to a pay-chat list request: a result code, an error message, a list of
 * PayChatOption, a list of PayChatRecord and a record size limit, numbered 0 to 4 in writeTo and
 * readFrom. To decode the two lists, readFrom relies on two static single-element lists that are
 * built on first use and shared by all instances. The Parcelable methods pass the whole struct as
 * one byte array, produced by writeTo and decoded by readFrom, so the per-field numbers in those
 * two methods must stay matched.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPayChatListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Static and lazily filled in readFrom, so after the first decode every instance reuses the
     * same one-element lists.
     */
    static ArrayList<PayChatOption> cache_vPayChatOption;
    static ArrayList<PayChatRecord> cache_vPayChatRecord;

    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Both lists default to null rather than empty, so readers of the getters must allow for null.
     */
    public ArrayList<PayChatOption> vPayChatOption = null;
    public ArrayList<PayChatRecord> vPayChatRecord = null;
    public int iRecordSizeLimit = 0;

    /**
     * The setters reassign the field defaults: code 0, empty message, null lists and limit 0.
     */
    public GetPayChatListRsp() {

        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setVPayChatOption(this.vPayChatOption);
        this.setVPayChatRecord(this.vPayChatRecord);
        this.setIRecordSizeLimit(this.iRecordSizeLimit);
    }

    public GetPayChatListRsp(int iCode, String sErrMsg, ArrayList<PayChatOption> vPayChatOption, ArrayList<PayChatRecord> vPayChatRecord, int iRecordSizeLimit) {

        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setVPayChatOption(vPayChatOption);
        this.setVPayChatRecord(vPayChatRecord);
        this.setIRecordSizeLimit(iRecordSizeLimit);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this response.
     */
    public ArrayList<PayChatOption> getVPayChatOption() {
        return this.vPayChatOption;
    }

    public void setVPayChatOption(ArrayList<PayChatOption> vPayChatOption) {
        this.vPayChatOption = vPayChatOption;
    }

    public ArrayList<PayChatRecord> getVPayChatRecord() {
        return this.vPayChatRecord;
    }

    public void setVPayChatRecord(ArrayList<PayChatRecord> vPayChatRecord) {
        this.vPayChatRecord = vPayChatRecord;
    }

    public int getIRecordSizeLimit() {
        return this.iRecordSizeLimit;
    }

    public void setIRecordSizeLimit(int iRecordSizeLimit) {
        this.iRecordSizeLimit = iRecordSizeLimit;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || this.getClass() != o.getClass())
            return false;
        GetPayChatListRsp other = (GetPayChatListRsp)o;
        // The casts to Object select the Object overload for the message and the two lists, while
        // the two int fields use the int overload.
        return (JceUtil.a(this.iCode, other.iCode) &&
                JceUtil.a((Object) this.sErrMsg, (Object) other.sErrMsg) &&
                JceUtil.a((Object) this.vPayChatOption, (Object) other.vPayChatOption) &&
                JceUtil.a((Object) this.vPayChatRecord, (Object) other.vPayChatRecord) &&
                JceUtil.a(this.iRecordSizeLimit, other.iRecordSizeLimit));
    }

    public int hashCode() {

        return Arrays.hashCode(
                new int[] {
                        JceUtil.a(this.iCode),
                        JceUtil.a(this.sErrMsg),
                        JceUtil.a(this.vPayChatOption),
                        JceUtil.a(this.vPayChatRecord),
                        JceUtil.a(this.iRecordSizeLimit),
                });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // Only the code and the size limit are always passed; a null message or a null list is
        // left out of the output.
        if (sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }
        if (vPayChatOption != null) {
            _os.a(this.vPayChatOption, 2);
        }
        if (vPayChatRecord != null) {
            _os.a(this.vPayChatRecord, 3);
        }
        _os.a(this.iRecordSizeLimit, 4);

    }

    /**
     * Reads the fields in the same order, and with the same numbers 0 to 4, that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSErrMsg(_is.a(1, false));
        // the single prototype element tells the stream which element type to decode
        if (cache_vPayChatOption == null) {
            cache_vPayChatOption = new ArrayList<PayChatOption>();
            PayChatOption tmp = new PayChatOption();
            cache_vPayChatOption.add(tmp);
        }
        this.setVPayChatOption((ArrayList<PayChatOption>) _is.a((Object) cache_vPayChatOption, 2, false));
        if (cache_vPayChatRecord == null) {
            cache_vPayChatRecord = new ArrayList<PayChatRecord>();
            PayChatRecord tmp = new PayChatRecord();
            cache_vPayChatRecord.add(tmp);
        }
        this.setVPayChatRecord((ArrayList<PayChatRecord>) _is.a((Object) cache_vPayChatRecord, 3, false));
        this.setIRecordSizeLimit(_is.a(this.iRecordSizeLimit, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.vPayChatOption, "vPayChatOption");
        _ds.a(this.vPayChatRecord, "vPayChatRecord");
        _ds.a(this.iRecordSizeLimit, "iRecordSizeLimit");
    }

    public static final Parcelable.Creator<GetPayChatListRsp> CREATOR = new Parcelable.Creator() {
        // Mirrors writeToParcel: readFrom decodes the byte array into a default instance, and also
        // fills the static list caches if this is the first decode.
        public GetPayChatListRsp fromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.a(buf);
            GetPayChatListRsp result = new GetPayChatListRsp();
            result.readFrom(ji);
            return result;
        }

        public GetPayChatListRsp[] createArray(final int n) {
            return new GetPayChatListRsp[n];
        }

        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.fromParcel(parcel);
        }

        @Override
        public Object[] newArray(final int n) {
            return this.createArray(n);
        }
    };

    public int describeContents() {

        return 0;
    }

    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _out.writeByteArray(jos.b());
    }

    /**
     * Returns a dotted type name, distinct from the Java path returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetPayChatListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.GetPayChatListRsp";
    }
}
