/*
 * Carries six request fields (a nested GetPushInfoReq, a model string, preview width and height,
 * an SDK number and a list of ShowMicBox) between Jce streams and Android Parcels. writeTo hands
 * each field to the output stream with a fixed number from 0 to 5, and readFrom asks the input
 * stream for the same numbers, so the two methods must keep the same numbering. A Parcel holds the
 * object as one byte array. writeToParcel fills a fresh JceOutputStream through writeTo, and
 * CREATOR loads those bytes into a JceInputStream and then calls readFrom on a new instance. The
 * static cache fields are shared by every instance and are built once, on the first readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPushUrlReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call and then reused by every later read, in any instance.
     */
    static GetPushInfoReq cache_tReq;
    /**
     * Built once in readFrom with a single empty ShowMicBox inside, then reused by all later
     * reads.
     */
    static ArrayList<ShowMicBox> cache_vShowMicBox;
    public static final Creator<GetPushUrlReq> CREATOR = new Creator<GetPushUrlReq>() {
        @Override
        public GetPushUrlReq createFromParcel(Parcel parcel) {
            // The bytes must come from writeToParcel, since readFrom expects the field numbers
            // that writeTo used.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            GetPushUrlReq r = new GetPushUrlReq();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public GetPushUrlReq[] newArray(int i) {
            return new GetPushUrlReq[i];
        }
    };
    public int iAndroidSdk = 0;
    public int iPreviewHeight = 0;
    public int iPreviewWidth = 0;
    /**
     * Starts as an empty string rather than null, so writeTo passes it unless a caller sets it to
     * null.
     */
    public String sModel = "";
    /**
     * Null by default, and writeTo leaves out number 0 while it stays null.
     */
    public GetPushInfoReq tReq = null;
    public ArrayList<ShowMicBox> vShowMicBox = null;

    public String className() {
        return "Nimo.GetPushUrlReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetPushUrlReq";
    }

    public GetPushUrlReq() {
        // Field initializers have already run, so these calls only store the declared defaults
        // again: 0, "" and null.
        setTReq(this.tReq);
        setSModel(this.sModel);
        setIPreviewWidth(this.iPreviewWidth);
        setIPreviewHeight(this.iPreviewHeight);
        setIAndroidSdk(this.iAndroidSdk);
        setVShowMicBox(this.vShowMicBox);
    }

    public GetPushUrlReq(GetPushInfoReq tReq, String sModel, int iPreviewWidth, int iPreviewHeight, int iAndroidSdk, ArrayList<ShowMicBox> vShowMicBox) {
        setTReq(tReq);
        setSModel(sModel);
        setIPreviewWidth(iPreviewWidth);
        setIPreviewHeight(iPreviewHeight);
        setIAndroidSdk(iAndroidSdk);
        setVShowMicBox(vShowMicBox);
    }

    public GetPushInfoReq getTReq() {
        return this.tReq;
    }

    public void setTReq(GetPushInfoReq tReq) {
        this.tReq = tReq;
    }

    public String getSModel() {
        return this.sModel;
    }

    public void setSModel(String sModel) {
        this.sModel = sModel;
    }

    public int getIPreviewWidth() {
        return this.iPreviewWidth;
    }

    public void setIPreviewWidth(int iPreviewWidth) {
        this.iPreviewWidth = iPreviewWidth;
    }

    public int getIPreviewHeight() {
        return this.iPreviewHeight;
    }

    public void setIPreviewHeight(int iPreviewHeight) {
        this.iPreviewHeight = iPreviewHeight;
    }

    public int getIAndroidSdk() {
        return this.iAndroidSdk;
    }

    public void setIAndroidSdk(int iAndroidSdk) {
        this.iAndroidSdk = iAndroidSdk;
    }

    public ArrayList<ShowMicBox> getVShowMicBox() {
        return this.vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> vShowMicBox) {
        this.vShowMicBox = vShowMicBox;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPushUrlReq getPushUrlReq = (GetPushUrlReq) obj;
        // Every one of the six fields must pass JceUtil.a, and the && chain stops at the first
        // field that fails. The class check above means a subclass instance never equals this one.
        return JceUtil.a(this.tReq, getPushUrlReq.tReq) && JceUtil.a(this.sModel, getPushUrlReq.sModel) && JceUtil.a(this.iPreviewWidth, getPushUrlReq.iPreviewWidth) && JceUtil.a(this.iPreviewHeight, getPushUrlReq.iPreviewHeight) && JceUtil.a(this.iAndroidSdk, getPushUrlReq.iAndroidSdk) && JceUtil.a(this.vShowMicBox, getPushUrlReq.vShowMicBox);
    }

    public int hashCode() {
        // Arrays.hashCode folds the six per-field ints in number order. It starts from 1 and
        // multiplies the running result by 31 before adding each value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tReq), JceUtil.a(this.sModel), JceUtil.a(this.iPreviewWidth), JceUtil.a(this.iPreviewHeight), JceUtil.a(this.iAndroidSdk), JceUtil.a(this.vShowMicBox)});
    }

    public Object clone() {
        try {
            // Gives back null instead of throwing if super.clone throws
            // CloneNotSupportedException, so callers must check for null.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null reference fields are left out. For example, with tReq and vShowMicBox both null,
        // only numbers 1 to 4 are passed. The three ints are always passed, even when zero.
        if (this.tReq != null) {
            jceOutputStream.a(this.tReq, 0);
        }
        if (this.sModel != null) {
            jceOutputStream.c(this.sModel, 1);
        }
        jceOutputStream.a(this.iPreviewWidth, 2);
        jceOutputStream.a(this.iPreviewHeight, 3);
        jceOutputStream.a(this.iAndroidSdk, 4);
        if (this.vShowMicBox != null) {
            jceOutputStream.a(this.vShowMicBox, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tReq == null) {
            cache_tReq = new GetPushInfoReq();
        }
        setTReq((GetPushInfoReq) jceInputStream.b(cache_tReq, 0, false));
        setSModel(jceInputStream.a(1, false));
        // Each int read passes the current field value along with its number, so on a fresh
        // instance 0 goes in here.
        setIPreviewWidth(jceInputStream.a(this.iPreviewWidth, 2, false));
        setIPreviewHeight(jceInputStream.a(this.iPreviewHeight, 3, false));
        setIAndroidSdk(jceInputStream.a(this.iAndroidSdk, 4, false));
        // The list is created with one element before its first use and kept for all later reads.
        if (cache_vShowMicBox == null) {
            cache_vShowMicBox = new ArrayList<>();
            cache_vShowMicBox.add(new ShowMicBox());
        }
        setVShowMicBox((ArrayList) jceInputStream.a(cache_vShowMicBox, 5, false));
    }

    public void display(StringBuilder sb, int i) {
        // Fields go out with their names, in the same order as their numbers.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tReq, "tReq");
        jceDisplayer.a(this.sModel, "sModel");
        jceDisplayer.a(this.iPreviewWidth, "iPreviewWidth");
        jceDisplayer.a(this.iPreviewHeight, "iPreviewHeight");
        jceDisplayer.a(this.iAndroidSdk, "iAndroidSdk");
        jceDisplayer.a(this.vShowMicBox, "vShowMicBox");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct becomes one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }
}
