/*
 * Holds a short-chain request made of a BaseParam, two strings, an int and a long, and converts it
 * to and from a Jce stream and an Android Parcel. writeTo and readFrom pair the five fields with
 * the numbers 0 to 4 in declaration order. The parcel path stores the byte array from a stream
 * that writeTo filled, and CREATOR hands that array back through readFrom on a new instance.
 * Fields are public and mutable, and equals, hashCode and display walk the same five fields in the
 * same order.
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

public class ShortChainReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance of this class. The first readFrom call creates it, and every later
     * read hands the same object to the input stream for number 0; nothing replaces it afterwards.
     */
    static BaseParam cache_baseParam;
    /**
     * Rebuilds instances that writeToParcel stored, so the parcel must hold exactly one byte array
     * at the read position.
     */
    public static final Parcelable.Creator<ShortChainReq> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Takes the single byte array written by writeToParcel, hands it to a fresh input stream,
        // and fills a new default-constructed instance through readFrom.
        public ShortChainReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ShortChainReq shortChainReq = new ShortChainReq();
            shortChainReq.readFrom(jceInputStream);
            return shortChainReq;
        }

        public ShortChainReq[] createArray(int size) {
            return new ShortChainReq[size];
        }
    };
    /**
     * Null until set; while it stays null, writeTo leaves number 0 out.
     */
    public BaseParam baseParam = null;
    public String uniquelyIdentifies = "";
    public String originalLink = "";
    public int shortChainType = 0;
    public long liveChannelId = 0;

    /**
     * Passes each field's own initial value through its setter, so a new instance has a null
     * baseParam, empty strings and zero numbers. Any logic later added to a setter would also run
     * here.
     */
    public ShortChainReq() {
        setBaseParam(this.baseParam);
        setUniquelyIdentifies(this.uniquelyIdentifies);
        setOriginalLink(this.originalLink);
        setShortChainType(this.shortChainType);
        setLiveChannelId(this.liveChannelId);
    }

    /**
     * Stores the arguments as given, with no null or range checks; a null string or baseParam is
     * later skipped by writeTo.
     */
    public ShortChainReq(BaseParam baseParam, String uniquelyIdentifies, String originalLink, int shortChainType, long liveChannelId) {
        setBaseParam(baseParam);
        setUniquelyIdentifies(uniquelyIdentifies);
        setOriginalLink(originalLink);
        setShortChainType(shortChainType);
        setLiveChannelId(liveChannelId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getUniquelyIdentifies() {
        return this.uniquelyIdentifies;
    }

    public void setUniquelyIdentifies(String uniquelyIdentifies) {
        this.uniquelyIdentifies = uniquelyIdentifies;
    }

    public String getOriginalLink() {
        return this.originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public int getShortChainType() {
        return this.shortChainType;
    }

    public void setShortChainType(int shortChainType) {
        this.shortChainType = shortChainType;
    }

    public long getLiveChannelId() {
        return this.liveChannelId;
    }

    public void setLiveChannelId(long liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShortChainReq shortChainReq = (ShortChainReq) obj;
        // Compares field by field in declaration order and stops at the first mismatch. The
        // getClass test above means an instance of a subclass never equals an instance of this
        // class.
        return JceUtil.a(this.baseParam, shortChainReq.baseParam) && JceUtil.a(this.uniquelyIdentifies, shortChainReq.uniquelyIdentifies) && JceUtil.a(this.originalLink, shortChainReq.originalLink) && JceUtil.a(this.shortChainType, shortChainReq.shortChainType) && JceUtil.a(this.liveChannelId, shortChainReq.liveChannelId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Packs one int per field, in the same order equals checks them, so that Arrays.hashCode
        // mixes them into one value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.uniquelyIdentifies), JceUtil.a(this.originalLink), JceUtil.a(this.shortChainType), JceUtil.a(this.liveChannelId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Returns null instead of throwing if the superclass refuses to clone, so callers must
            // check the result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are passed only when non-null, while the int and long are always passed.
        // For example, a default instance passes numbers 1 to 4 but not 0. These numbers must stay
        // in step with readFrom.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        String uniquelyIdentifies = this.uniquelyIdentifies;
        if (uniquelyIdentifies != null) {
            jceOutputStream.c(uniquelyIdentifies, 1);
        }
        String originalLink = this.originalLink;
        if (originalLink != null) {
            jceOutputStream.c(originalLink, 2);
        }
        jceOutputStream.a(this.shortChainType, 3);
        jceOutputStream.a(this.liveChannelId, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily creates the shared BaseParam the first time any instance reads.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // Strings pass only their number, whereas the int and long below also pass the field's
        // current value.
        setUniquelyIdentifies(jceInputStream.a(1, false));
        setOriginalLink(jceInputStream.a(2, false));
        setShortChainType(jceInputStream.a(this.shortChainType, 3, false));
        setLiveChannelId(jceInputStream.a(this.liveChannelId, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each field under its label to sb, and i goes to the displayer unchanged.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.uniquelyIdentifies, "uniquelyIdentifies");
        jceDisplayer.a(this.originalLink, "originalLink");
        jceDisplayer.a(this.shortChainType, "shortChainType");
        jceDisplayer.a(this.liveChannelId, "liveChannelId");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero tells Android that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into a new stream and writes that stream's bytes as one
        // array, the form CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the Java package-qualified name of this class as a fixed string.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ShortChainReq";
    }

    /**
     * Returns a fixed name with the NimoBuss prefix rather than the Java package path.
     */
    public String className() {
        return "NimoBuss.ShortChainReq";
    }
}
