/*
 * Holds an int iCdnType, three URL strings (sFlvUrl, sHlsUrl, sRtmpUrl) and a second int
 * iCdnTypeHY, and supports equality, hashing, text display and two serialized forms. writeTo
 * passes the fields in declaration order with the numbers 0 to 4, and readFrom reads them back
 * with the same numbers; any null string is left out of the output. writeToParcel and CREATOR wrap
 * that same writeTo and readFrom pair and store the encoded bytes in a Parcel as one byte array,
 * so the Parcel form and the stream form carry the same fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CodeLineInfo extends JceStruct implements Parcelable, Cloneable {

    public int iCdnType;
    public String sFlvUrl;
    public String sHlsUrl;
    public String sRtmpUrl;
    public int iCdnTypeHY;

    /**
     * Starts the strings at "" and the ints at 0; CREATOR uses an object built this way before
     * readFrom replaces each field.
     */
    public CodeLineInfo() {
        this.iCdnType = 0;
        this.sFlvUrl = "";
        this.sHlsUrl = "";
        this.sRtmpUrl = "";
        this.iCdnTypeHY = 0;

        setICdnType(0);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSRtmpUrl(sRtmpUrl);
        setICdnTypeHY(iCdnTypeHY);
    }

    /**
     * The "" assignments are overwritten by the setters right after, so a null argument leaves
     * that string null, and writeTo then skips it.
     */
    public CodeLineInfo(int iCdnType, String sFlvUrl, String sHlsUrl, String sRtmpUrl, int iCdnTypeHY) {
        this.sFlvUrl = "";
        this.sHlsUrl = "";
        this.sRtmpUrl = "";

        setICdnType(iCdnType);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSRtmpUrl(sRtmpUrl);
        setICdnTypeHY(iCdnTypeHY);
    }

    public int getICdnType() {
        return iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSFlvUrl() {
        return sFlvUrl;
    }

    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return sHlsUrl;
    }

    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSRtmpUrl() {
        return sRtmpUrl;
    }

    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public int getICdnTypeHY() {
        return iCdnTypeHY;
    }

    public void setICdnTypeHY(int iCdnTypeHY) {
        this.iCdnTypeHY = iCdnTypeHY;
    }

    /**
     * Checks all five fields in declaration order and stops at the first difference; the getClass
     * check rules out subclasses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CodeLineInfo cli = (CodeLineInfo) obj;

        if (!JceUtil.a(iCdnType, cli.iCdnType)) {
            return false;
        }

        if (!JceUtil.a(sFlvUrl, cli.sFlvUrl)) {
            return false;
        }

        if (!JceUtil.a(sHlsUrl, cli.sHlsUrl)) {
            return false;
        }

        if (!JceUtil.a(sRtmpUrl, cli.sRtmpUrl)) {
            return false;
        }

        if (!JceUtil.a(iCdnTypeHY, cli.iCdnTypeHY)) {
            return false;
        }

        return true;
    }

    /**
     * Builds the hash from one int per field, over the same five fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(iCdnType),
                JceUtil.a(sFlvUrl),
                JceUtil.a(sHlsUrl),
                JceUtil.a(sRtmpUrl),
                JceUtil.a(iCdnTypeHY)

        });

    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Both ints are always written; the numbers 0 to 4 follow declaration order and must stay
        // in step with readFrom.
        jceOutputStream.a(iCdnType, 0);
        // Each string is written only when it is non-null, so a null URL is absent from the output
        // rather than stored as empty.
        if (null != sFlvUrl) {
            jceOutputStream.c(sFlvUrl, 1);
        }
        if (null != sHlsUrl) {
            jceOutputStream.c(sHlsUrl, 2);
        }
        if (null != sRtmpUrl) {
            jceOutputStream.c(sRtmpUrl, 3);
        }
        jceOutputStream.a(iCdnTypeHY, 4);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Int reads pass the field's current value (0 on an object from the no-argument
        // constructor) along with the number.
        setICdnType(jceInputStream.a(iCdnType, 0, false));
        // String reads pass only the number, unlike the int reads, and the result replaces the
        // field whatever it held before.
        setSFlvUrl(jceInputStream.a(1, false));
        setSHlsUrl(jceInputStream.a(2, false));
        setSRtmpUrl(jceInputStream.a(3, false));
        setICdnTypeHY(jceInputStream.a(iCdnTypeHY, 4, false));
    }

    @Override
    public void display(final StringBuilder builder, int level) {
        // Emits the fields in the same order as writeTo, each labelled with its field name.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iCdnType, "iCdnType");
        displayer.a(sFlvUrl, "sFlvUrl");
        displayer.a(sHlsUrl, "sHlsUrl");
        displayer.a(sRtmpUrl, "sRtmpUrl");
        displayer.a(iCdnTypeHY, "iCdnTypeHY");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo, then stores the bytes as one array that CREATOR reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<CodeLineInfo> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createCodeLineInfoFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newCodeLineInfoArray(size);
        }

        // Reads the byte array back, feeds it to a new JceInputStream and fills a CodeLineInfo
        // made with the no-argument constructor through readFrom.
        public CodeLineInfo createCodeLineInfoFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            CodeLineInfo _obj = new CodeLineInfo();
            _obj.readFrom(jceInputStream);
            return _obj;
        }

        // Returns an array of the requested size in which every slot is null.
        public CodeLineInfo[] newCodeLineInfoArray(int size) {
            return new CodeLineInfo[size];
        }
    };

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "Nimo.CodeLineInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CodeLineInfo";
    }
}
