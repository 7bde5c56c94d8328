/*
 * Holds two lists of GameEntity, nationalHotGameList and globalGameList, and moves them to and
 * from the Jce byte form of the TAF library. writeTo sends each list only when it is non-null, the
 * national list with the number 0 and the global list with 1. readFrom reads them back with the
 * same numbers, using a shared static list for each. The Parcelable methods put that byte form
 * into a Parcel and read it back through readFrom, so both routes share one format and the numbers
 * must stay in step.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameCategoryListView extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {

    /**
     * Each static cache list is shared by every instance. readFrom fills it the first time with a
     * single default GameEntity and reuses that same list object on every later call.
     */
    static ArrayList<GameEntity> cache_nationalHotGameList;
    public ArrayList<GameEntity> nationalHotGameList = null;
    static ArrayList<GameEntity> cache_globalGameList;
    public ArrayList<GameEntity> globalGameList = null;

    /**
     * The setters receive the fields' own initial values, so both lists start out null.
     */
    public GameCategoryListView() {
        this.setNationalHotGameList(nationalHotGameList);
        this.setGlobalGameList(globalGameList);
    }

    public GameCategoryListView(ArrayList<GameEntity> _nationalHotGameList, ArrayList<GameEntity> _globalGameList) {
        this.setNationalHotGameList(_nationalHotGameList);
        this.setGlobalGameList(_globalGameList);
    }

    public String className() {
        return "NimoBuss.GameCategoryListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameCategoryListView";
    }

    public ArrayList<GameEntity> getNationalHotGameList() {
        return nationalHotGameList;
    }

    public void setNationalHotGameList(ArrayList<GameEntity> _nationalHotGameList) {
        nationalHotGameList = _nationalHotGameList;
    }

    public ArrayList<GameEntity> getGlobalGameList() {
        return globalGameList;
    }

    public void setGlobalGameList(ArrayList<GameEntity> _globalGameList) {
        globalGameList = _globalGameList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameCategoryListView t = (GameCategoryListView) o;
        // Equal only when both lists match through JceUtil, the same two fields that hashCode
        // uses.
        return (JceUtil.a(nationalHotGameList, t.nationalHotGameList) && JceUtil.a(globalGameList, t.globalGameList));
    }

    public int hashCode() {
        // Fixed order of slots, national list first, global list second, combined with
        // Arrays.hashCode.
        int[] _nHash = new int[2];
        _nHash[0] = JceUtil.a(nationalHotGameList);
        _nHash[1] = JceUtil.a(globalGameList);
        return Arrays.hashCode(_nHash);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Either list may be null and is then left out of the output. The two checks are
        // independent, so one list can be written without the other.
        if (null != nationalHotGameList) {
            _os.a(nationalHotGameList, 0);
        }
        if (null != globalGameList) {
            _os.a(globalGameList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Built once per class rather than per call. The cache is passed to the stream call
        // instead of this object's current list.
        if (cache_nationalHotGameList == null) {
            cache_nationalHotGameList = new ArrayList<GameEntity>();
            cache_nationalHotGameList.add(new GameEntity());
        }
        // The returned Object is cast unchecked to ArrayList<GameEntity> and replaces
        // nationalHotGameList. It uses number 0, matching writeTo.
        setNationalHotGameList((ArrayList<GameEntity>) _is.a(cache_nationalHotGameList, 0, false));
        if (cache_globalGameList == null) {
            cache_globalGameList = new ArrayList<GameEntity>();
            cache_globalGameList.add(new GameEntity());
        }
        // Same steps for the global list with number 1. The two cache lists are separate objects,
        // so the national and global reads never share one.
        setGlobalGameList((ArrayList<GameEntity>) _is.a(cache_globalGameList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes both lists into the given StringBuilder at the given level, each under its field
        // name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(nationalHotGameList, "nationalHotGameList");
        _ds.a(globalGameList, "globalGameList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the encoded bytes go into the parcel. The flags argument is not used.
        p.writeByteArray(_os.b());
    }

    public static final android.os.Parcelable.Creator<GameCategoryListView> CREATOR = new android.os.Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GameCategoryListView readFromParcel(Parcel p) {
            // Reads back the array stored by writeToParcel, then fills a default-constructed
            // instance through readFrom. Any list absent from the bytes is left to what the stream
            // call returns.
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buf);
            GameCategoryListView _jce = new GameCategoryListView();
            _jce.readFrom(_is);
            return _jce;
        }

        public GameCategoryListView[] createArray(int size) {
            return new GameCategoryListView[size];
        }
    };
}
