/*
 * Carries the fields of a host-page lookup: a UserId, an ExtCommonRequest, a uid and four ints.
 * writeTo passes them with the numbers 0 to 6 in declaration order, and readFrom reads them back
 * with the same numbers. The two nested structs go through static cache objects that are built
 * once and shared. writeToParcel and CREATOR reuse writeTo and readFrom around one byte array, and
 * equals, hashCode and display all cover the same seven fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the mini apps of a host page (uid, game and screen).
 */
public class GetProfileExtListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom and shared, as statics, by every instance of this
     * request.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;

    /**
     * The two struct fields start null and are written only once they are set.
     */
    public UserId tId = null;
    public ExtCommonRequest request = null;
    /**
     * uid and the four int fields are primitives, so writeTo always passes them, even when 0.
     */
    public long uid = 0;
    public int gameId = 0;
    public int gameType = 0;
    public int iScreenType = 0;
    public int iSourceType = 0;

    /**
     * Re-applies each initializer through its setter, leaving null structs and zero numbers.
     */
    public GetProfileExtListReq() {
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setGameId(this.gameId);
        setGameType(this.gameType);
        setIScreenType(this.iScreenType);
        setISourceType(this.iSourceType);
    }

    /**
     * Stores every argument unchanged; null structs are allowed and are skipped by writeTo.
     */
    public GetProfileExtListReq(UserId tId, ExtCommonRequest request, long uid, int gameId, int gameType, int iScreenType, int iSourceType) {
        setTId(tId);
        setRequest(request);
        setUid(uid);
        setGameId(gameId);
        setGameType(gameType);
        setIScreenType(iScreenType);
        setISourceType(iSourceType);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getIScreenType() {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetProfileExtListReq that = (GetProfileExtListReq) o;
        // All seven fields must match, in declaration order.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request)
                && JceUtil.a(this.uid, that.uid)
                && JceUtil.a(this.gameId, that.gameId)
                && JceUtil.a(this.gameType, that.gameType)
                && JceUtil.a(this.iScreenType, that.iScreenType)
                && JceUtil.a(this.iSourceType, that.iSourceType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven per-field ints as 31 * result + value, starting from 1,
        // so the order here matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.uid), JceUtil.a(this.gameId), JceUtil.a(this.gameType), JceUtil.a(this.iScreenType), JceUtil.a(this.iSourceType)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws, this method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only non-null structs are passed; the numeric fields that follow always are.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.request != null) {
            _os.a(this.request, 1);
        }
        // The numbers 2 to 6 follow declaration order and must match readFrom's numbers.
        _os.a(this.uid, 2);
        _os.a(this.gameId, 3);
        _os.a(this.gameType, 4);
        _os.a(this.iScreenType, 5);
        _os.a(this.iSourceType, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cache object is allocated only on the first call; every later read reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        // Each numeric read passes the field's current value and the same number that writeTo
        // uses.
        setUid(_is.a(this.uid, 2, false));
        setGameId(_is.a(this.gameId, 3, false));
        setGameType(_is.a(this.gameType, 4, false));
        setIScreenType(_is.a(this.iScreenType, 5, false));
        setISourceType(_is.a(this.iSourceType, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field goes to the displayer with its name, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.uid, "uid");
        _ds.a(this.gameId, "gameId");
        _ds.a(this.gameType, "gameType");
        _ds.a(this.iScreenType, "iScreenType");
        _ds.a(this.iSourceType, "iSourceType");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListReq";
    }

    public String className() {
        return "MidExtQuery.GetProfileExtListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // writeTo fills the stream before its bytes are handed to the parcel.
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetProfileExtListReq> CREATOR = new Parcelable.Creator<GetProfileExtListReq>() {
        @Override
        public GetProfileExtListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetProfileExtListReq value = new GetProfileExtListReq();
            // readFrom overwrites the constructor defaults of this fresh instance.
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetProfileExtListReq[] newArray(int size) {
            return new GetProfileExtListReq[size];
        }
    };
}
