/*
 * Wraps a list of GameTabOperationItem entries so it can be encoded into and decoded from Jce
 * streams under number 0, and passed through an Android Parcel as a byte array. writeToParcel
 * feeds writeTo's output bytes to the parcel. CREATOR loads them into a new input stream and calls
 * readFrom on an empty instance. The static cache_operationList is shared by every instance and
 * built lazily in readFrom.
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

public class GameTabOperationRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Stays null until the first readFrom. It then holds one default GameTabOperationItem and is
     * passed unchanged on every later read.
     */
    static ArrayList<GameTabOperationItem> cache_operationList;
    public ArrayList<GameTabOperationItem> operationList;

    public ArrayList<GameTabOperationItem> getOperationList() {
        return this.operationList;
    }

    public void setOperationList(ArrayList<GameTabOperationItem> operationList) {
        this.operationList = operationList;
    }

    public GameTabOperationRsp() {
        // The list starts null, so a default instance writes nothing in writeTo.
        this.operationList = null;
        setOperationList(this.operationList);
    }

    public GameTabOperationRsp(ArrayList<GameTabOperationItem> operationList) {
        this.operationList = null;
        setOperationList(operationList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // getClass comparison excludes subclasses. Equality then depends only on operationList.
        return JceUtil.a(this.operationList, ((GameTabOperationRsp) obj).operationList);
    }

    @Override
    public int hashCode() {
        // With one element h, Arrays.hashCode returns 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.a(this.operationList)});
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
        // A null list means number 0 is absent from the output. readFrom must keep using number 0.
        if (this.operationList != null) {
            jceOutputStream.a(this.operationList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once on first use and shared by every instance afterwards.
        if (cache_operationList == null) {
            cache_operationList = new ArrayList<>();
            cache_operationList.add(new GameTabOperationItem());
        }
        // The returned value is cast to ArrayList and replaces the current list.
        setOperationList((ArrayList) jceInputStream.a(cache_operationList, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.operationList, "operationList");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationRsp";
    }

    public String className() {
        return "NimoBuss.GameTabOperationRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only these encoded bytes.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GameTabOperationRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GameTabOperationRsp decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            // Starts with a null list before readFrom sets it from the stream.
            GameTabOperationRsp gameTabOperationRsp = new GameTabOperationRsp();
            gameTabOperationRsp.readFrom(jceInputStream);
            return gameTabOperationRsp;
        }

        public GameTabOperationRsp[] newTypedArray(int i) {
            return new GameTabOperationRsp[i];
        }
    };
}
