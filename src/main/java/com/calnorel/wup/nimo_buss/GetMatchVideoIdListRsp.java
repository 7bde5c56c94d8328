/*
 * Wraps a single list of Long ids and moves it between a Jce stream and an Android Parcel. writeTo
 * and readFrom both use number 0 for the list. writeToParcel stores the writeTo output as one byte
 * array, which CREATOR reads back into a new instance with readFrom. The static cache_idList is
 * built on the first readFrom and shared by all instances.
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

public   class GetMatchVideoIdListRsp extends JceStruct  implements Cloneable, Parcelable {

    /**
     * idList starts null, so writeTo makes no call on the stream for a default instance.
     */
    public GetMatchVideoIdListRsp() {
        idList = null;
        setIdList(this.idList);
    }

    public GetMatchVideoIdListRsp(ArrayList<Long> idList) {
        setIdList(idList);
    }

    public ArrayList<Long> getIdList() {
        return idList;
    }

    public void setIdList(ArrayList<Long> idList) {
        this.idList = idList;
    }

    public String className() {
        return "NimoBuss.GetMatchVideoIdListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetMatchVideoIdListRsp";
    }

    /**
     * A null list is skipped entirely; for a default instance the method writes nothing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.idList) {
            jceOutputStream.a(this.idList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The field is static, so this list is built once with one element, 0L, and reused by
        // every later readFrom.
        if (cache_idList == null) {
            cache_idList = new ArrayList();
            Long defaultId = 0L;
            cache_idList.add(defaultId);
        }

        // The raw ArrayList cast means the element type is not checked here.
        setIdList((ArrayList) jceInputStream.a(cache_idList, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.idList, "idList");
    }

    /**
     * Requires the same class, and idList is the only field compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                GetMatchVideoIdListRsp other = (GetMatchVideoIdListRsp) obj;
                return JceUtil.a(this.idList, other.idList);
            }
        }
    }

    /**
     * Hashes only idList, matching what equals compares.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.a(this.idList)};
        return Arrays.hashCode(i);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetMatchVideoIdListRsp> CREATOR = new Creator<GetMatchVideoIdListRsp>() {
        public GetMatchVideoIdListRsp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public GetMatchVideoIdListRsp[] newArray(int i) {
            return createArray(i);
        }

        // Reads the single byte array from writeToParcel and fills a default instance via
        // readFrom.
        public GetMatchVideoIdListRsp parseFromParcel(Parcel parcel) {
            byte[] bt = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bt);
            GetMatchVideoIdListRsp result = new GetMatchVideoIdListRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetMatchVideoIdListRsp[] createArray(int i) {
            return new GetMatchVideoIdListRsp[i];
        }
    };

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return cloned;
    }

    public ArrayList<Long> idList;
    static ArrayList<Long> cache_idList;
}
