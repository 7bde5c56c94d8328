/*
 * Carries the server's answer about a lottery event: an error code, a status, an award type and
 * amount, a custom award text and a list of winners. The six fields use numbers 0 to 5. writeTo,
 * readFrom and display handle them in that order, and the full constructor takes them in that
 * order too. A Parcel of this class holds only the JCE bytes from writeTo, and CREATOR rebuilds
 * the object from them with readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Result of a lottery event: its status (2 = drawn), the award (type 1 and 2 count lAwardAmount,
 * others show sCustomAwardDesc) and the winners.
 */
public class QueryEventResultRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * A shared one-element list holding a single default WinnerData. It is created on the first
     * readFrom and passed with field 5 on every read after that.
     */
    static ArrayList<WinnerData> cache_vWinners;

    public int iErrCode = 0;
    public int iEventStatus = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public String sCustomAwardDesc = "";
    /**
     * Starts null, so a fresh response writes no number 5 until a list is set.
     */
    public ArrayList<WinnerData> vWinners = null;

    /**
     * Only re-applies the declared defaults; vWinners stays null, not an empty list.
     */
    public QueryEventResultRsp() {
        setIErrCode(this.iErrCode);
        setIEventStatus(this.iEventStatus);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setVWinners(this.vWinners);
    }

    public QueryEventResultRsp(int iErrCode, int iEventStatus, int iAwardType, long lAwardAmount, String sCustomAwardDesc, ArrayList<WinnerData> vWinners) {
        setIErrCode(iErrCode);
        setIEventStatus(iEventStatus);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setSCustomAwardDesc(sCustomAwardDesc);
        setVWinners(vWinners);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    /**
     * Keeps the list it is given, not a copy, so winners added to that list later also appear in
     * this response.
     */
    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryEventResultRsp that = (QueryEventResultRsp) o;
        // All six fields must match, the winner list included. Different runtime classes return
        // false before any field is looked at.
        return JceUtil.a(this.iErrCode, that.iErrCode)
                && JceUtil.a(this.iEventStatus, that.iEventStatus)
                && JceUtil.a(this.iAwardType, that.iAwardType)
                && JceUtil.a(this.lAwardAmount, that.lAwardAmount)
                && JceUtil.a(this.sCustomAwardDesc, that.sCustomAwardDesc)
                && JceUtil.a(this.vWinners, that.vWinners);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.iEventStatus), JceUtil.a(this.iAwardType), JceUtil.a(this.lAwardAmount), JceUtil.a(this.sCustomAwardDesc), JceUtil.a(this.vWinners)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The four numeric fields are passed on every call; the text and the list only when
        // non-null.
        _os.a(this.iErrCode, 0);
        _os.a(this.iEventStatus, 1);
        _os.a(this.iAwardType, 2);
        _os.a(this.lAwardAmount, 3);
        if (this.sCustomAwardDesc != null) {
            _os.c(this.sCustomAwardDesc, 4);
        }
        if (this.vWinners != null) {
            _os.a(this.vWinners, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // On an instance built by CREATOR, each numeric field hands 0 to the stream along with its
        // number, while the string field passes only its number.
        setIErrCode(_is.a(this.iErrCode, 0, false));
        setIEventStatus(_is.a(this.iEventStatus, 1, false));
        setIAwardType(_is.a(this.iAwardType, 2, false));
        setLAwardAmount(_is.a(this.lAwardAmount, 3, false));
        setSCustomAwardDesc(_is.a(4, false));
        // Builds the prototype list once; the null check keeps later reads from rebuilding it.
        if (cache_vWinners == null) {
            cache_vWinners = new ArrayList<>();
            cache_vWinners.add(new WinnerData());
        }
        setVWinners((ArrayList<WinnerData>) _is.a(cache_vWinners, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iErrCode, "iErrCode");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.lAwardAmount, "lAwardAmount");
        _ds.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(this.vWinners, "vWinners");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryEventResultRsp";
    }

    public String className() {
        return "Nimo.QueryEventResultRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel content is exactly the writeTo bytes, so a null vWinners is left out of the
        // parcel too.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<QueryEventResultRsp> CREATOR = new Parcelable.Creator<QueryEventResultRsp>() {
        @Override
        public QueryEventResultRsp createFromParcel(Parcel parcel) {
            // A default instance is filled by readFrom from the stored byte array.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            QueryEventResultRsp value = new QueryEventResultRsp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public QueryEventResultRsp[] newArray(int size) {
            return new QueryEventResultRsp[size];
        }
    };
}
