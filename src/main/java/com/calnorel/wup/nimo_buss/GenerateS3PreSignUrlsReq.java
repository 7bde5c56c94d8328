/*
 * Pairs a BaseParam with a map from Integer keys to lists of UploadResourcesDto, and converts both
 * to and from Jce streams under numbers 0 and 1. Both fields start null, so a default instance
 * writes nothing. readFrom lazily builds two static objects shared by every instance and passes
 * them to the stream calls. The first is a BaseParam; the second is a one-entry map whose key 0
 * holds a list with one default UploadResourcesDto. Parcel support wraps the writeTo bytes and
 * decodes them through readFrom on a new default instance.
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
import java.util.HashMap;
import java.util.Map;

public class GenerateS3PreSignUrlsReq extends JceStruct implements Parcelable, Cloneable {
    static BaseParam cache_baseParam;
    /**
     * Shared by all instances and shaped as one Integer key mapped to a one-item list. It is built
     * on the first readFrom only.
     */
    static Map<Integer, ArrayList<UploadResourcesDto>> cache_uploadResources;
    public BaseParam baseParam;
    public Map<Integer, ArrayList<UploadResourcesDto>> uploadResources;

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public Map<Integer, ArrayList<UploadResourcesDto>> getUploadResources() {
        return this.uploadResources;
    }

    public void setUploadResources(Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        this.uploadResources = uploadResources;
    }

    public GenerateS3PreSignUrlsReq() {
        this.baseParam = null;
        // Both fields start null, so each is skipped by writeTo until set.
        this.uploadResources = null;
        setBaseParam(this.baseParam);
        setUploadResources(this.uploadResources);
    }

    public GenerateS3PreSignUrlsReq(BaseParam baseParam, Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        this.baseParam = null;
        this.uploadResources = null;
        setBaseParam(baseParam);
        setUploadResources(uploadResources);
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GenerateS3PreSignUrlsReq generateS3PreSignUrlsReq = (GenerateS3PreSignUrlsReq) obj;
        // Both fields must match, baseParam first. Subclasses never compare equal because of the
        // getClass check.
        if (JceUtil.a(this.baseParam, generateS3PreSignUrlsReq.baseParam) && JceUtil.a(this.uploadResources, generateS3PreSignUrlsReq.uploadResources)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        // Two values a and b fold to 31*(31 + a) + b. For example, a = 1 and b = 2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.uploadResources)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // The copy shares the same BaseParam and map objects with the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped on its own, so either number 0 or number 1 can be absent from
        // the output.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (this.uploadResources != null) {
            jceOutputStream.a(this.uploadResources, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the order 0 then 1, matching writeTo.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        if (cache_uploadResources == null) {
            cache_uploadResources = new HashMap<>();
            // Key 0 and the single default item only give the map its shape. They are created once
            // and never changed here.
            Integer key = 0;
            ArrayList<UploadResourcesDto> list = new ArrayList<>();
            list.add(new UploadResourcesDto());
            cache_uploadResources.put(key, list);
        }
        // The stream result is cast to Map and stored, replacing any earlier map.
        setUploadResources((Map) jceInputStream.a(cache_uploadResources, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.uploadResources, "uploadResources");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq";
    }

    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds exactly the writeTo bytes.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GenerateS3PreSignUrlsReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GenerateS3PreSignUrlsReq decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            // Starts with both fields null before readFrom sets them from the decoded bytes.
            GenerateS3PreSignUrlsReq generateS3PreSignUrlsReq = new GenerateS3PreSignUrlsReq();
            generateS3PreSignUrlsReq.readFrom(jceInputStream);
            return generateS3PreSignUrlsReq;
        }

        public GenerateS3PreSignUrlsReq[] newTypedArray(int i) {
            return new GenerateS3PreSignUrlsReq[i];
        }
    };
}
