/*
 * Wraps one list of GameEntity values so it can be encoded into a JceOutputStream, decoded from a
 * JceInputStream, and carried inside an Android Parcel as a byte array. writeToParcel runs writeTo
 * into a fresh output stream and stores the bytes it returns. CREATOR reverses this: it loads
 * those bytes into a new input stream, builds an empty instance and calls readFrom. The static
 * cache_gameDetailList is shared by every instance and is built on the first readFrom call.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameListView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances. It stays null until the first readFrom, which fills it with one
     * default GameEntity and then passes the same list on every later read.
     */
    static ArrayList<GameEntity> cache_gameDetailList;
    public ArrayList<GameEntity> gameDetailList;

    public ArrayList<GameEntity> getGameDetailList() {
        return this.gameDetailList;
    }

    public void setGameDetailList(ArrayList<GameEntity> gameDetailList) {
        this.gameDetailList = gameDetailList;
    }

    public GameListView() {
        this.gameDetailList = null;
        setGameDetailList(this.gameDetailList);
    }

    public GameListView(ArrayList<GameEntity> gameDetailList) {
        this.gameDetailList = null;
        setGameDetailList(gameDetailList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Comparing getClass means a subclass instance is never equal to a GameListView, even when
        // it holds the same list.
        return JceUtil.a(this.gameDetailList, ((GameListView) obj).gameDetailList);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array {h} is 31 + h, so the result only shifts the
        // list's value by 31. Keep it in step with the field compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.gameDetailList)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field references, so the clone shares the same gameDetailList
            // object with the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped, so nothing is written under number 0. readFrom reads the same
        // number 0, and the two must stay matched.
        if (this.gameDetailList != null) {
            jceOutputStream.a(this.gameDetailList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            cache_gameDetailList.add(new GameEntity());
        }
        // The value the stream call returns is cast to ArrayList and replaces the current list
        // outright.
        setGameDetailList((ArrayList) jceInputStream.a(cache_gameDetailList, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.gameDetailList, "gameDetailList");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameListView";
    }

    public String className() {
        return "NimoBuss.GameListView";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only what writeTo encodes reaches the parcel, so a field left out of writeTo is lost in
        // transfer.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GameListView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GameListView decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            // readFrom is the only step that fills this fresh instance, so decoding depends on
            // writeTo and readFrom using the same number.
            GameListView gameListView = new GameListView();
            gameListView.readFrom(jceInputStream);
            return gameListView;
        }

        public GameListView[] newTypedArray(int i) {
            return new GameListView[i];
        }
    };
}
