/*
 * Holds seven label fields and converts them to and from Jce streams and Android parcels. writeTo
 * sends each field with a fixed number from 0 to 6, and readFrom asks for the same numbers in the
 * same order, so the two methods must change together. Parcel support goes through the same pair:
 * writeToParcel stores the bytes produced after writeTo, and the CREATOR feeds a parcel's bytes to
 * readFrom on a fresh instance. equals and hashCode both cover all seven fields through JceUtil.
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

public class AnchorLabelView
        extends JceStruct
        implements Parcelable, Cloneable {
    public int labelId = 0;

    public int sort = 0;

    public String labelName = "";

    public String labelNameLang = "";

    public int type = 0;

    public int anchorLabelType = 0;

    public long timeStamp = 0L;

    /**
     * Calls each setter with the field's own initializer value, so a new instance holds 0 for the
     * numbers and "" for both strings.
     */
    public AnchorLabelView() {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setLabelNameLang(labelNameLang);
        setType(type);
        setAnchorLabelType(anchorLabelType);
        setTimeStamp(timeStamp);
    }

    /**
     * Stores every argument as given with no checks; null strings are accepted here and are later
     * skipped by writeTo.
     */
    public AnchorLabelView(int labelId, int sort, String labelName, String labelNameLang, int type, int anchorLabelType, long timeStamp) {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setLabelNameLang(labelNameLang);
        setType(type);
        setAnchorLabelType(anchorLabelType);
        setTimeStamp(timeStamp);
    }


    public int getLabelId() {
        return this.labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelNameLang() {
        return this.labelNameLang;
    }

    public void setLabelNameLang(String labelNameLang) {
        this.labelNameLang = labelNameLang;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAnchorLabelType() {
        return this.anchorLabelType;
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns true only when the other object is of exactly this class and each of the seven
     * JceUtil checks passes, one per field.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        AnchorLabelView other = (AnchorLabelView) object;
        if (!(JceUtil.a(this.labelId, other.labelId)) || (!JceUtil.a(this.sort, other.sort)) || (!JceUtil.a(this.labelName, other.labelName)) || (!JceUtil.a(this.labelNameLang, other.labelNameLang)) || (!JceUtil.a(this.type, other.type)) || (!JceUtil.a(this.anchorLabelType, other.anchorLabelType)) ||
                (!JceUtil.a(this.timeStamp, other.timeStamp))) {
            result = false;
        }
        return result;
    }

    /**
     * Uses the same seven fields as equals, so objects that compare equal get equal codes;
     * Arrays.hashCode starts from 1 and, for each value in order, multiplies by 31 and adds it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.labelId), JceUtil.a(this.sort), JceUtil.a(this.labelName), JceUtil.a(this.labelNameLang), JceUtil.a(this.type), JceUtil.a(this.anchorLabelType), JceUtil.a(this.timeStamp)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object cloned = null;
        try {
            Object copy = super.clone();
            cloned = copy;
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.labelId, 0);
        outputStream.a(this.sort, 1);
        // A null labelName writes nothing for number 2, so only 0, 1 and 3 to 6 go out;
        // labelNameLang is handled the same way for number 3.
        if (this.labelName != null) {
            outputStream.c(this.labelName, 2);
        }
        if (this.labelNameLang != null) {
            outputStream.c(this.labelNameLang, 3);
        }
        outputStream.a(this.type, 4);
        outputStream.a(this.anchorLabelType, 5);
        outputStream.a(this.timeStamp, 6);
    }

    /**
     * Each read uses the number writeTo gave that field, in the same order 0 to 6, and every field
     * is overwritten through its setter.
     */
    public void readFrom(JceInputStream inputStream) {
        setLabelId(inputStream.a(this.labelId, 0, false));
        setSort(inputStream.a(this.sort, 1, false));
        setLabelName(inputStream.a(2, false));
        setLabelNameLang(inputStream.a(3, false));
        setType(inputStream.a(this.type, 4, false));
        setAnchorLabelType(inputStream.a(this.anchorLabelType, 5, false));
        setTimeStamp(inputStream.a(this.timeStamp, 6, false));
    }

    /**
     * Lists the fields with their names in writeTo's order, at the level given.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.labelId, "labelId");
        displayer.a(this.sort, "sort");
        displayer.a(this.labelName, "labelName");
        displayer.a(this.labelNameLang, "labelNameLang");
        displayer.a(this.type, "type");
        displayer.a(this.anchorLabelType, "anchorLabelType");
        displayer.a(this.timeStamp, "timeStamp");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorLabelView";
    }

    public String className() {
        return "NimoBuss.AnchorLabelView";
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags plays no part; the parcel gets one byte array, taken from the stream after writeTo has
     * filled it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    /**
     * Raw Creator whose typed helpers do the work; createFromParcel and newArray only forward to
     * them.
     */
    public static final Parcelable.Creator<AnchorLabelView> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: reads back the single byte array, hands it to a new
        // JceInputStream and lets readFrom fill a default instance.
        public AnchorLabelView parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            AnchorLabelView view = new AnchorLabelView();
            view.readFrom(inputStream);
            return view;
        }

        public AnchorLabelView[] createArray(int size) {
            return new AnchorLabelView[size];
        }
    };
}
