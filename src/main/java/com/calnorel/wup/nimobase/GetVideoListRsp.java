/*
 * Holds a video-list reply with four fields: a status, a count, a list of VideoData, and a
 * recommend code. They are encoded with the JCE stream API as fields 0 to 3 and carried across
 * Android Parcels as one byte array. Only the list is optional: writeTo skips field 2 when the
 * list is null, and every int is always written. The code never checks iVedoNums against the
 * list's size, so the two can disagree. readFrom reads the four numbers in the same order, using a
 * static one-element list that is built on the first read and shared by every instance.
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

/**
 * response to get video list
 */
public class GetVideoListRsp extends JceStruct implements Parcelable, Cloneable {

    public int iVideoStatus;

    public int iVedoNums;

    public ArrayList<VideoData> vVedioList;


    public int iRecommendCode;

    public GetVideoListRsp() {
        this.iVideoStatus = 0;
        this.iVedoNums = 0;
        this.vVedioList = null;
        this.iRecommendCode = 0;

        // Each setter only assigns, so this leaves three zeros and a null list.
        this.setIVideoStatus(this.iVideoStatus);
        this.setIVedoNums(this.iVedoNums);
        this.setVVedioList(this.vVedioList);
        this.setIRecommendCode(this.iRecommendCode);
    }

    public GetVideoListRsp(int iVideoStatus, int iVedoNums, ArrayList<VideoData> vVedioList, int iRecommendCode) {
        this.iVideoStatus = 0;
        this.iVedoNums = 0;
        this.vVedioList = null;
        this.iRecommendCode = 0;

        this.setIVideoStatus(iVideoStatus);
        this.setIVedoNums(iVedoNums);
        // The list is stored by reference, not copied.
        this.setVVedioList(vVedioList);
        this.setIRecommendCode(iRecommendCode);
    }

    public int getIVideoStatus() {
        return iVideoStatus;
    }

    public void setIVideoStatus(int iVideoStatus) {
        this.iVideoStatus = iVideoStatus;
    }

    public int getIVedoNums() {
        return iVedoNums;
    }

    public void setIVedoNums(int iVedoNums) {
        this.iVedoNums = iVedoNums;
    }

    public ArrayList<VideoData> getVVedioList() {
        return vVedioList;
    }

    public void setVVedioList(ArrayList<VideoData> vVedioList) {
        this.vVedioList = vVedioList;
    }

    public int getIRecommendCode() {
        return iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes keeps subclass instances from ever matching.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        GetVideoListRsp getVideoListRsp = (GetVideoListRsp)obj;
        // The && chain stops at the first field that differs, comparing them in declaration order.
        return JceUtil.a(this.iVideoStatus, getVideoListRsp.iVideoStatus) &&
                JceUtil.a(this.iVedoNums, getVideoListRsp.iVedoNums) &&
                JceUtil.a(this.vVedioList, getVideoListRsp.vVedioList) &&
                JceUtil.a(this.iRecommendCode, getVideoListRsp.iRecommendCode);
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.a(this.iVideoStatus);
        hashes[1] = JceUtil.a(this.iVedoNums);
        hashes[2] = JceUtil.a(this.vVedioList);
        hashes[3] = JceUtil.a(this.iRecommendCode);
        // For per-field values 1, 2, 0 and 0, Arrays.hashCode steps 31+1=32, 32*31+2=994,
        // 994*31=30814, and 30814*31=955234.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        // Returns null if super.clone throws CloneNotSupportedException.
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iVideoStatus, 0);
        jceOutputStream.a(this.iVedoNums, 1);
        // A null list leaves out field 2, while field 3 is still written right after it.
        if (this.vVedioList != null)
            jceOutputStream.a(this.vVedioList, 2);
        jceOutputStream.a(this.iRecommendCode, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setIVideoStatus(jceInputStream.a(this.iVideoStatus, 0, false));
        this.setIVedoNums(jceInputStream.a(this.iVedoNums, 1, false));
        // Seeded once with a single VideoData and then shared. It is the object handed to the
        // stream call for field 2 on every read.
        if (cache_vVedioList == null) {
            cache_vVedioList = new ArrayList();
            VideoData videoData = new VideoData();
            cache_vVedioList.add(videoData);
        }
        // The raw ArrayList cast stores whatever the stream call returns for field 2.
        this.setVVedioList((ArrayList)jceInputStream.a(cache_vVedioList, 2, false));
        // Field 3 is read after field 2, matching the order in writeTo.
        this.setIRecommendCode(jceInputStream.a(this.iRecommendCode, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iVideoStatus, "iVideoStatus");
        jceDisplayer.a(this.iVedoNums, "iVedoNums");
        jceDisplayer.a(this.vVedioList, "vVedioList");
        jceDisplayer.a(this.iRecommendCode, "iRecommendCode");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // These bytes are the parcel's whole payload, read back by parseGetVideoListRsp with
        // createByteArray.
        byte []b = out.b();
        parcel.writeByteArray(b);
    }

    public static final Parcelable.Creator<GetVideoListRsp>  CREATOR =
            new Parcelable.Creator()
    {

        public GetVideoListRsp parseGetVideoListRsp(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            // A fresh instance supplies zeros as the values readFrom passes for the int fields.
            GetVideoListRsp req = new GetVideoListRsp();
            req.readFrom(inputStream);
            return req;
        }

        public GetVideoListRsp[] newGetVideoListRspArray(int i)
        {
            return new GetVideoListRsp[i];
        }

        public Object createFromParcel(Parcel parcel)
        {
            return parseGetVideoListRsp(parcel);
        }

        // The raw Creator methods forward to the typed helpers.
        public Object[] newArray(int i)
        {
            return newGetVideoListRspArray(i);
        }
    };


    public String className() {
        return "Nimo.GetVideoListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetVideoListRsp";
    }

    /**
     * Static, so all instances share it; it stays null until the first readFrom.
     */
    static ArrayList<VideoData> cache_vVedioList;
}
