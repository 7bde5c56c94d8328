/*
 * Holds a weight and four strings, and converts them to and from a numbered binary stream and an
 * Android Parcel. writeTo and readFrom are the two halves of that codec, using field numbers 0 to
 * 4. writeToParcel runs writeTo into a fresh JceOutputStream and stores the result as one byte
 * array. CREATOR reads that array back and runs readFrom on a new default instance. equals,
 * hashCode and display each walk the same five fields in the same order.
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

public class CommunityEntranceConfig extends JceStruct implements Parcelable, Cloneable {
    /**
     * Written at field number 0 on every writeTo, even when it is 0, unlike the string fields,
     * which are skipped when null.
     */
    public int weight = 0;
    public String type = "";
    public String address = "";
    public String displayName = "";
    public String image = "";

    /**
     * Passes each field's initializer back through its setter, so a new instance has weight 0 and
     * four empty strings; parseParcel relies on this instance as the target of readFrom.
     */
    public CommunityEntranceConfig() {
        setWeight(this.weight);
        setType(this.type);
        setAddress(this.address);
        setDisplayName(this.displayName);
        setImage(this.image);
    }

    /**
     * Stores the arguments as given, null included; writeTo later leaves a null string out rather
     * than writing it as empty.
     */
    public CommunityEntranceConfig(int weight, String type, String address, String displayName, String image) {
        setWeight(weight);
        setType(type);
        setAddress(address);
        setDisplayName(displayName);
        setImage(image);
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityEntranceConfig other = (CommunityEntranceConfig) o;
        // Returns false at the first of the five field pairs that fails its check; keep this list
        // and the one in hashCode covering the same fields so that equal objects hash alike.
        if (!JceUtil.a(this.weight, other.weight) || !JceUtil.a(this.type, other.type) || !JceUtil.a(this.address, other.address) || !JceUtil.a(this.displayName, other.displayName) || !JceUtil.a(this.image, other.image)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the five values as 31*h+v starting from h = 1, so changing the
        // field order changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.weight), JceUtil.a(this.type), JceUtil.a(this.address), JceUtil.a(this.displayName), JceUtil.a(this.image)});
    }

    public Object clone() {
        try {
            // If super.clone throws CloneNotSupportedException the caller gets null rather than an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Keep each number here the same as in readFrom, because the parcel round trip writes with
        // this method and reads with that one.
        _os.a(this.weight, 0);
        if (this.type != null) {
            _os.c(this.type, 1);
        }
        if (this.address != null) {
            _os.c(this.address, 2);
        }
        if (this.displayName != null) {
            _os.c(this.displayName, 3);
        }
        if (this.image != null) {
            _os.c(this.image, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setWeight(_is.a(this.weight, 0, false));
        setType(_is.a(1, false));
        setAddress(_is.a(2, false));
        setDisplayName(_is.a(3, false));
        setImage(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.weight, "weight");
        _ds.a(this.type, "type");
        _ds.a(this.address, "address");
        _ds.a(this.displayName, "displayName");
        _ds.a(this.image, "image");
    }

    /**
     * Returns the dotted schema name, while fullClassName returns the Java package path of this
     * class.
     */
    public String className() {
        return "NimoBuss.CommunityEntranceConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityEntranceConfig";
    }

    public static final Parcelable.Creator<CommunityEntranceConfig> CREATOR = new Parcelable.Creator<CommunityEntranceConfig>() {
        public CommunityEntranceConfig createFromParcel(Parcel pc) {
            return parseParcel(pc);
        }

        public CommunityEntranceConfig[] newArray(int size) {
            // createArray returns an array whose slots are all null, as with any new Java object
            // array.
            return createArray(size);
        }

        public CommunityEntranceConfig parseParcel(Parcel pc) {
            // Reads the byte array that writeToParcel stored, decodes it into a new default
            // instance through readFrom and returns that instance.
            byte[] b = pc.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            CommunityEntranceConfig result = new CommunityEntranceConfig();
            result.readFrom(bis);
            return result;
        }

        public CommunityEntranceConfig[] createArray(int size) {
            return new CommunityEntranceConfig[size];
        }
    };

    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The byte array written here is the only thing parseParcel reads back, so writeTo must
        // cover every field that should survive the trip.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.b());
    }
}
