/*
 * Holds a value record of two ints and a string. The record writes itself to and reads itself from
 * the Jce stream classes and prints through JceDisplayer. It crosses Android component boundaries
 * as a Parcelable whose payload is that serialized form held in one byte array. writeToParcel and
 * CREATOR.decode wrap writeTo and readFrom, which pass the same number for each field.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ChildGame extends JceStruct implements Parcelable, Cloneable {
    public int gameId = 0;

    public int sort = 0;

    public String gameName = "";

    /**
     * Runs the setters with the initial field values, giving gameId 0, sort 0 and an empty
     * gameName.
     */
    public ChildGame() {
        setGameId(gameId);
        setSort(sort);
        setGameName(gameName);
    }

    public ChildGame(int gameId, int sort, String gameName) {
        setGameId(gameId);
        setSort(sort);
        setGameName(gameName);
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int _gameId) {
        this.gameId = _gameId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int _sort) {
        this.sort = _sort;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String _gameName) {
        this.gameName = _gameName;
    }

    /**
     * Value equality over gameId, sort and gameName; getClass is used instead of instanceof, so
     * subclasses never compare equal to this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChildGame t = (ChildGame) o;
        return (JceUtil.a(gameId, t.gameId) && JceUtil.a(sort, t.sort) && JceUtil.a(gameName, t.gameName) );
    }

    /**
     * Mirrors equals field for field, so records that compare equal also hash alike.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.a(gameId), JceUtil.a(sort), JceUtil.a(gameName)});
    }

    /**
     * Yields null when the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(gameId, 0);
        _os.a(sort, 1);
        // A null gameName writes nothing for its number, leaving only the two ints.
        if (null != gameName) {
            _os.c(gameName, 2);
        }
    }

    /**
     * Field order and numbers must stay in step with writeTo; each value is stored through its
     * setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setGameId(_is.a(this.gameId, 0, false));
        this.setSort(_is.a(this.sort, 1, false));
        this.setGameName(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(gameId, "gameId");
        _ds.a(sort, "sort");
        _ds.a(gameName, "gameName");
    }

    public static final Creator<ChildGame> CREATOR = new Creator<ChildGame>() {
        @Override
        public ChildGame createFromParcel(Parcel source) {
            return decode(source);
        }

        @Override
        public ChildGame[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds the record from the single byte array that writeToParcel wrote, via a default
        // instance and readFrom.
        public ChildGame decode(Parcel source) {
            byte[] _full = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_full);
            ChildGame _ret = new ChildGame();
            _ret.readFrom(_is);
            return _ret;
        }

        // Every slot of the new array is null until the caller fills it.
        public ChildGame[] createArray(int size) {
            return new ChildGame[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    public String className() {
        return "NimoAnalysis.ChildGame";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ChildGame";
    }
}
