/*
 * Carries a BaseParam plus region, lcid and gameId as a Jce-encoded struct, numbered 0 to 3 in
 * both writeTo and readFrom. baseParam starts null while the strings start as "" and gameId as 0,
 * so a default instance writes every field except baseParam. A static cache_baseParam shared by
 * all instances is created on the first readFrom and handed to the stream call on every read after
 * that. Parcel transfer wraps the writeTo bytes and decodes them with readFrom into a new default
 * instance.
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

public class GameTabOperationListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across instances and used only inside readFrom. It is set once, then reused for the
     * life of the class.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;
    public long gameId;
    public String lcid;
    public String region;

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public GameTabOperationListReq() {
        // Only baseParam starts null; the other fields get "" or 0, which decides what a default
        // instance writes.
        this.baseParam = null;
        this.region = "";
        this.lcid = "";
        this.gameId = 0;
        setBaseParam(this.baseParam);
        setRegion(this.region);
        setLcid(this.lcid);
        setGameId(this.gameId);
    }

    public GameTabOperationListReq(BaseParam baseParam, String region, String lcid, long gameId) {
        this.baseParam = null;
        this.region = "";
        this.lcid = "";
        this.gameId = 0;
        setBaseParam(baseParam);
        setRegion(region);
        setLcid(lcid);
        setGameId(gameId);
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameTabOperationListReq gameTabOperationListReq = (GameTabOperationListReq) obj;
        // All four fields must match. The chain stops at the first mismatch, starting with
        // baseParam.
        if (JceUtil.a(this.baseParam, gameTabOperationListReq.baseParam) && JceUtil.a(this.region, gameTabOperationListReq.region) && JceUtil.a(this.lcid, gameTabOperationListReq.lcid) && JceUtil.a(this.gameId, gameTabOperationListReq.gameId)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        // Four values are folded as r = 31*r + v from r = 1. Per-field values 1, 2, 3, 4 would
        // give 955331.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.region), JceUtil.a(this.lcid), JceUtil.a(this.gameId)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam leaves number 0 out of the output, and the same happens for each null
        // string below.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (this.region != null) {
            jceOutputStream.c(this.region, 1);
        }
        if (this.lcid != null) {
            jceOutputStream.c(this.lcid, 2);
        }
        // gameId is always written, because a long has no null case.
        jceOutputStream.a(this.gameId, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The check runs on every read, but the object is created only once. After that, every
        // instance's readFrom passes the same cache_baseParam.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The stream result is cast to BaseParam and stored as this instance's field.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setRegion(jceInputStream.a(1, false));
        setLcid(jceInputStream.a(2, false));
        // The current gameId is passed with number 3. On a CREATOR-built instance it is 0.
        setGameId(jceInputStream.a(this.gameId, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.region, "region");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.gameId, "gameId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationListReq";
    }

    public String className() {
        return "NimoBuss.GameTabOperationListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the bytes returned by the stream reach the parcel, so the parcel form is exactly
        // what writeTo encodes.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GameTabOperationListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GameTabOperationListReq decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            // The default constructor runs first, so fields start at null, "" and 0 before
            // readFrom sets them.
            GameTabOperationListReq gameTabOperationListReq = new GameTabOperationListReq();
            gameTabOperationListReq.readFrom(jceInputStream);
            return gameTabOperationListReq;
        }

        public GameTabOperationListReq[] newTypedArray(int i) {
            return new GameTabOperationListReq[i];
        }
    };
}
