/*
 * Pairs an object key with a pre-signed URL string and serves as the element type of the lists in
 * GenerateS3PreSignUrlsRsp. writeTo passes the two strings with positions 0 and 1, and readFrom
 * reads them back from the same positions. The Parcelable methods carry that same encoding inside
 * a byte array. Equality and hashing both cover exactly these two fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GentS3PreSignUrlVo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both strings default to empty rather than null, so a default instance writes both positions.
     * A setter given null makes writeTo skip that field.
     */
    public String objectKey = "";
    public String preSignUrl = "";

    /**
     * Each setter receives the field's own value, so nothing changes and the empty-string defaults
     * stay in place.
     */
    public GentS3PreSignUrlVo() {
        setObjectKey(this.objectKey);
        setPreSignUrl(this.preSignUrl);
    }

    public GentS3PreSignUrlVo(String objectKey, String preSignUrl) {
        setObjectKey(objectKey);
        setPreSignUrl(preSignUrl);
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getPreSignUrl() {
        return this.preSignUrl;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GentS3PreSignUrlVo gentS3PreSignUrlVo = (GentS3PreSignUrlVo) obj;
        // Both fields must match. hashCode uses the same two fields in the same order, which keeps
        // equals and hashCode consistent.
        return JceUtil.a(this.objectKey, gentS3PreSignUrlVo.objectKey) && JceUtil.a(this.preSignUrl, gentS3PreSignUrlVo.preSignUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.objectKey), JceUtil.a(this.preSignUrl)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Copying into a local first means the reference checked for null is the same one that is
        // written.
        String key = this.objectKey;
        if (key != null) {
            jceOutputStream.c(key, 0);
        }
        String url = this.preSignUrl;
        if (url != null) {
            jceOutputStream.c(url, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Positions 0 and 1 must match those used in writeTo, or the key and URL would end up in
        // each other's fields.
        setObjectKey(jceInputStream.a(0, false));
        setPreSignUrl(jceInputStream.a(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.objectKey, "objectKey");
        jceDisplayer.a(this.preSignUrl, "preSignUrl");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GentS3PreSignUrlVo> CREATOR = new Parcelable.Creator<GentS3PreSignUrlVo>() {
        @Override
        public GentS3PreSignUrlVo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public GentS3PreSignUrlVo[] newArray(int i) {
            return createArray(i);
        }

        public GentS3PreSignUrlVo[] createArray(int i) {
            return new GentS3PreSignUrlVo[i];
        }

        // Builds a default instance first, then readFrom replaces both strings with what the byte
        // array holds.
        public GentS3PreSignUrlVo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GentS3PreSignUrlVo gentS3PreSignUrlVo = new GentS3PreSignUrlVo();
            gentS3PreSignUrlVo.readFrom(jceInputStream);
            return gentS3PreSignUrlVo;
        }
    };

    /**
     * Returns the dotted NimoBuss name, while fullClassName gives the Java package path. Keep both
     * in step with any rename.
     */
    public String className() {
        return "NimoBuss.GentS3PreSignUrlVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo";
    }
}
