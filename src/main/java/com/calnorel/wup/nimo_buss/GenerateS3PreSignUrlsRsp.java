/*
 * Holds a response that maps integer keys to lists of GentS3PreSignUrlVo entries, encoded through
 * the JceStruct writeTo and readFrom pair. writeToParcel runs writeTo into a fresh JceOutputStream
 * and writes the result as one byte array. CREATOR reverses this: it builds an empty instance and
 * calls readFrom on a stream loaded with the parcel's bytes. A static sample map is built lazily,
 * shared by all instances, and handed to the input stream on every read.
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

public class GenerateS3PreSignUrlsRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Sample value passed to the input stream when reading. It is built once, on the first
     * readFrom of any instance, and every later read reuses it, so callers must not change it.
     */
    static Map<Integer, ArrayList<GentS3PreSignUrlVo>> cache_uploadResourcePreSignUrls;

    /**
     * Stays null until it is set or read. When it is null, writeTo leaves it out of the output
     * entirely.
     */
    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls = null;

    public GenerateS3PreSignUrlsRsp() {
        setUploadResourcePreSignUrls(null);
    }

    public GenerateS3PreSignUrlsRsp(Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls) {
        setUploadResourcePreSignUrls(uploadResourcePreSignUrls);
    }

    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> getUploadResourcePreSignUrls() {
        return this.uploadResourcePreSignUrls;
    }

    public void setUploadResourcePreSignUrls(Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls) {
        this.uploadResourcePreSignUrls = uploadResourcePreSignUrls;
    }

    /**
     * Compares exact classes instead of using instanceof, so a subclass instance never equals an
     * instance of this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.uploadResourcePreSignUrls, ((GenerateS3PreSignUrlsRsp) obj).uploadResourcePreSignUrls);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.uploadResourcePreSignUrls)});
    }

    /**
     * Object.clone copies fields one by one, so the copy and the original share the same map
     * object, and changes to that map show through both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The null check keeps position 0 out of the output when no map is set.
        if (this.uploadResourcePreSignUrls != null) {
            jceOutputStream.a(this.uploadResourcePreSignUrls, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample maps the single key 0 to a one-element list holding a default
        // GentS3PreSignUrlVo. It supplies the key and element types for the read below.
        if (cache_uploadResourcePreSignUrls == null) {
            cache_uploadResourcePreSignUrls = new HashMap();
            Integer key = Integer.valueOf(0);
            ArrayList sampleList = new ArrayList();
            sampleList.add(new GentS3PreSignUrlVo());
            cache_uploadResourcePreSignUrls.put(key, sampleList);
        }
        setUploadResourcePreSignUrls((Map) jceInputStream.a(cache_uploadResourcePreSignUrls, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.uploadResourcePreSignUrls, "uploadResourcePreSignUrls");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, so describeContents and the flags argument
        // play no part in the encoding.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GenerateS3PreSignUrlsRsp> CREATOR = new Parcelable.Creator<GenerateS3PreSignUrlsRsp>() {
        @Override
        public GenerateS3PreSignUrlsRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public GenerateS3PreSignUrlsRsp[] newArray(int i) {
            return createArray(i);
        }

        public GenerateS3PreSignUrlsRsp[] createArray(int i) {
            return new GenerateS3PreSignUrlsRsp[i];
        }

        // Must mirror writeToParcel: take the byte array, load it into a new input stream, then
        // fill a default-constructed instance through readFrom.
        public GenerateS3PreSignUrlsRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GenerateS3PreSignUrlsRsp generateS3PreSignUrlsRsp = new GenerateS3PreSignUrlsRsp();
            generateS3PreSignUrlsRsp.readFrom(jceInputStream);
            return generateS3PreSignUrlsRsp;
        }
    };

    /**
     * Returns the dotted NimoBuss-prefixed name, while fullClassName returns the Java package
     * path. Both strings must be updated if the class is renamed or moved.
     */
    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp";
    }
}
