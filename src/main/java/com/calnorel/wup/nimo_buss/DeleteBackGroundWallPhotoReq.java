/*
 * Carries a request made of a BaseParam and a list of photo URL strings, and moves it between a
 * JCE byte stream and an Android Parcel. Either field may be null. writeToParcel encodes through
 * writeTo, and CREATOR decodes through readFrom on a fresh instance. For that reason writeTo and
 * readFrom must pass the same number for each field: 0 for baseParam and 1 for photoUrlList.
 * readFrom relies on two static prototype fields that are built on first use and then shared by
 * all instances.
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

/**
 * 删除背景墙照片
 */
public class DeleteBackGroundWallPhotoReq extends JceStruct
        implements Parcelable, Cloneable {

    public BaseParam baseParam = null;

    public ArrayList<String> photoUrlList = null;

    /**
     * Both fields start as null, and the setter calls only reassign those nulls.
     */
    public DeleteBackGroundWallPhotoReq() {
        setBaseParam(this.baseParam);
        setPhotoUrlList(this.photoUrlList);
    }

    public DeleteBackGroundWallPhotoReq(BaseParam baseParam, ArrayList<String> photoUrlList) {
        setBaseParam(baseParam);
        setPhotoUrlList(photoUrlList);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public ArrayList<String> getPhotoUrlList() {
        return this.photoUrlList;
    }

    public void setPhotoUrlList(ArrayList<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        DeleteBackGroundWallPhotoReq o = (DeleteBackGroundWallPhotoReq) other;
        // The class must match exactly, so a subclass instance never equals this one. Both fields
        // are then compared through JceUtil.
        return (JceUtil.a(this.baseParam, o.baseParam)) && (JceUtil.a(this.photoUrlList, o.photoUrlList));
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes h0 and h1 into 31*(31+h0)+h1, so h0=1 and
        // h1=2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.photoUrlList)});
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeTo(JceOutputStream ostream) {
        // A null field is skipped rather than written, so a default instance encodes neither
        // field.
        if (this.baseParam != null) {
            ostream.a(this.baseParam, 0);
        }
        if (this.photoUrlList != null) {
            ostream.a(this.photoUrlList, 1);
        }
    }

    public void readFrom(JceInputStream istream) {
        // cache_baseParam is static and is created only on the first call. After that, every read
        // by any instance passes the same object to the stream.
        if (cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam) istream.b(cache_baseParam, 0, false));
        if (cache_photoUrlList == null) {
            // The cached list is built once with a single empty-string element, and readFrom never
            // rebuilds or clears it afterwards.
            cache_photoUrlList = new ArrayList();
            cache_photoUrlList.add("");
        }
        setPhotoUrlList((ArrayList) istream.a(cache_photoUrlList, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        // Fields go to the displayer in the order they are written, each with its field name.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.photoUrlList, "photoUrlList");
    }

    static BaseParam cache_baseParam;
    static ArrayList<String> cache_photoUrlList;

    public String className() {
        return "NimoBuss.DeleteBackGroundWallPhotoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is encoded into a fresh output stream, and the resulting byte array is
        // written as one entry, which CREATOR reads back with createByteArray.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public static final Creator<DeleteBackGroundWallPhotoReq> CREATOR = new Creator<DeleteBackGroundWallPhotoReq>() {

        public DeleteBackGroundWallPhotoReq fromParcel(Parcel parcel) {
            JceInputStream inputStream = new JceInputStream();
            // This must consume exactly the array that writeToParcel wrote. readFrom then replaces
            // the null defaults of the new instance.
            inputStream.a(parcel.createByteArray());
            DeleteBackGroundWallPhotoReq structName = new DeleteBackGroundWallPhotoReq();
            structName.readFrom(inputStream);
            return structName;
        }

        public DeleteBackGroundWallPhotoReq[] createArray(int size) {
            return new DeleteBackGroundWallPhotoReq[size];
        }

        public DeleteBackGroundWallPhotoReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public DeleteBackGroundWallPhotoReq[] newArray(int size) {
            return createArray(size);
        }
    };
}
