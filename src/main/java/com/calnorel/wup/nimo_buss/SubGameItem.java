/*
 * Holds one sub-game entry: a long game id, an int sort value and a name. It moves that entry
 * between Jce byte streams and Android Parcels. writeTo and readFrom pass the same numbers 0 to 2
 * alongside the three fields, so each number must stay paired with its field on both sides and
 * with whatever decodes the bytes elsewhere. Parcel transport sits on top: writeToParcel encodes
 * through writeTo into one byte array, and CREATOR reads that array back into a fresh default
 * instance through readFrom.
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

public class SubGameItem extends JceStruct implements Parcelable, Cloneable {
    public long gameId = 0;
    public int sort = 0;
    public String gameName = "";

    /**
     * Each setter gets the field's own initial value, so a default item holds 0, 0 and the empty
     * string.
     */
    public SubGameItem() {
        this.setGameId(this.gameId);
        this.setSort(this.sort);
        this.setGameName(this.gameName);
    }

    public SubGameItem(long gameId, int sort, String gameName) {
        this.setGameId(gameId);
        this.setSort(sort);
        this.setGameName(gameName);
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a
     * SubGameItem. All three fields are then compared through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SubGameItem t = (SubGameItem)o;
            return JceUtil.a(this.gameId, t.gameId) && JceUtil.a(this.sort, t.sort) && JceUtil.a(this.gameName, t.gameName);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal items get
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.gameId), JceUtil.a(this.sort), JceUtil.a(this.gameName)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.gameId, 0);
        _os.a(this.sort, 1);
        // A null name writes nothing under number 2, so only the two numeric fields reach the
        // stream in that case.
        if (this.gameName != null) {
            _os.c(this.gameName, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.setGameId(_is.a(this.gameId, 0, false));
        this.setSort(_is.a(this.sort, 1, false));
        this.setGameName(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.gameId, "gameId");
        _ds.a(this.sort, "sort");
        _ds.a(this.gameName, "gameName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. The whole item travels as a single byte array, which CREATOR
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Raw Creator, so createFromParcel and newArray return Object and Object[] and only delegate
     * to the typed deserialize and createArray.
     */
    public static final Creator<SubGameItem> CREATOR = new Creator() {
        public SubGameItem deserialize(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            SubGameItem result = new SubGameItem();
            result.readFrom(_is);
            return result;
        }

        public SubGameItem[] createArray(int size) {
            return new SubGameItem[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.deserialize(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };


    public String className() {
        return "NimoBuss.SubGameItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SubGameItem";
    }
}
