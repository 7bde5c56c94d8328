/*
 * Wraps a single list of RedDotNoticeInfoForWeb records so it can travel through JCE streams under
 * tag 0 and through Android Parcels. readFrom hands the stream a static prototype list, which is
 * built on first use and shared by all instances. writeTo emits the list only when it is non-null.
 * The Parcel path encodes with writeTo into one byte array, and CREATOR decodes that array with
 * readFrom into a new instance.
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

public class RedDotNoticeRspForWeb
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Forwards createFromParcel and newArray to the typed helpers; readFromParcel starts from a
     * default instance whose list stays null until readFrom sets it.
     */
    public static final Parcelable.Creator<RedDotNoticeRspForWeb> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RedDotNoticeRspForWeb readFromParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            RedDotNoticeRspForWeb redDotNoticeRspForWeb = new RedDotNoticeRspForWeb();
            redDotNoticeRspForWeb.readFrom(jceInputStream);
            return redDotNoticeRspForWeb;
        }

        public RedDotNoticeRspForWeb[] createArray(int size) {
            return new RedDotNoticeRspForWeb[size];
        }
    };
    /**
     * Shared prototype list built lazily by readFrom; it holds one default RedDotNoticeInfoForWeb
     * and is not itself sent.
     */
    static ArrayList<RedDotNoticeInfoForWeb> cache_redDotNoticeInfoList;
    public ArrayList<RedDotNoticeInfoForWeb> redDotNoticeInfoList = null;

    /**
     * Leaves the list null, so writing a default instance produces no tag-0 field.
     */
    public RedDotNoticeRspForWeb() {
        setRedDotNoticeInfoList(redDotNoticeInfoList);
    }

    /**
     * Keeps the caller's list by reference without copying it.
     */
    public RedDotNoticeRspForWeb(ArrayList<RedDotNoticeInfoForWeb> alrdt) {
        setRedDotNoticeInfoList(alrdt);
    }

    public void setRedDotNoticeInfoList(ArrayList<RedDotNoticeInfoForWeb> alrdt) {
        redDotNoticeInfoList = alrdt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RedDotNoticeRspForWeb other = (RedDotNoticeRspForWeb) obj;
        if (!JceUtil.a(redDotNoticeInfoList, other.redDotNoticeInfoList)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode over one element starts at 1 and gives 31 + v, where v is JceUtil.a of the
     * list; for v = 5 the hash is 36.
     */
    @Override
    public int hashCode() {
        int i = Arrays.hashCode(
                new int[]{
                        JceUtil.a(redDotNoticeInfoList)
                }
        );
        return i;
    }

    public String className() {
        return "NimoBuss.RedDotNoticeRspForWeb";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // the cached list holds one prototype element that tells the stream the element type
        if (cache_redDotNoticeInfoList == null) {
            cache_redDotNoticeInfoList = new ArrayList<>();
            RedDotNoticeInfoForWeb reddotnoticeinfoforweb = new RedDotNoticeInfoForWeb();
            cache_redDotNoticeInfoList.add(reddotnoticeinfoforweb);
        }
        // The result is cast to a raw ArrayList, so element types are not checked when the list is
        // stored.
        setRedDotNoticeInfoList((ArrayList) jceinputstream.a(cache_redDotNoticeInfoList, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // A null list is skipped entirely, so nothing at all is written for this struct.
        if (null != redDotNoticeInfoList) {
            jceoutputstream.a(redDotNoticeInfoList, 0);
        }
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(redDotNoticeInfoList, "redDotNoticeInfoList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the full writeTo encoding as one byte array, the layout readFromParcel expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response.
     */
    public ArrayList<RedDotNoticeInfoForWeb> getRedDotNoticeInfoList() {
        return redDotNoticeInfoList;
    }

}
