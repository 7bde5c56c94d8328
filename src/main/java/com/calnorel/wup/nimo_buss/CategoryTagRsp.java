/*
 * Describes one category tag as a string id, a string name and an integer type, and carries it
 * through JCE streams and an Android Parcel. writeTo passes tagId, tagName and tagType with
 * numbers 0, 1 and 2, and readFrom reads them back under the same numbers in the same order. The
 * Parcel path wraps those stream bytes in one byte array, and CREATOR restores them by calling
 * readFrom on a default instance.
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

public class CategoryTagRsp extends JceStruct implements Parcelable, Cloneable {

    public String tagId = "";

    public String tagName = "";

    public int tagType = 0;

    /**
     * Fields begin as empty strings and 0; the assignment and the setter calls only repeat those
     * initial values.
     */
    public CategoryTagRsp() {
        this.tagId = "";
        setTagId(this.tagId);
        setTagName(this.tagName);
        setTagType(this.tagType);
    }

    /**
     * Null strings are stored as given; writeTo later skips such fields.
     */
    public CategoryTagRsp(String tagId, String tagName, int tagType) {
        setTagId(tagId);
        setTagName(tagName);
        setTagType(tagType);
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategoryTagRsp categoryTagRsp = (CategoryTagRsp) o;
        // tagType is compared alongside the two strings, so tags with the same id and name but
        // different types are unequal.
        if (!JceUtil.a(this.tagId, categoryTagRsp.tagId) || !JceUtil.a(this.tagName, categoryTagRsp.tagName) || !JceUtil.a(this.tagType, categoryTagRsp.tagType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tagId), JceUtil.a(this.tagName), JceUtil.a(this.tagType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string makes no call for its number, while tagType is always passed, so a tag
        // with null id and name writes only number 2.
        String tagId = this.tagId;
        if (tagId != null) {
            jceOutputStream.c(tagId, 0);
        }
        String tagName = this.tagName;
        if (tagName != null) {
            jceOutputStream.c(tagName, 1);
        }
        jceOutputStream.a(this.tagType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The strings are read by number alone with no current value passed in, unlike tagType,
        // which hands over its present value with number 2.
        setTagId(jceInputStream.a(0, false));
        setTagName(jceInputStream.a(1, false));
        setTagType(jceInputStream.a(this.tagType, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tagId, "tagId");
        jceDisplayer.a(this.tagName, "tagName");
        jceDisplayer.a(this.tagType, "tagType");
    }

    public static final Creator<CategoryTagRsp> CREATOR = new Creator() {
        public CategoryTagRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            CategoryTagRsp categoryTagRsp = new CategoryTagRsp();
            categoryTagRsp.readFrom(jceInputStream);
            return categoryTagRsp;
        }

        public CategoryTagRsp[] newCategoryTagRspArray(int i) {
            return new CategoryTagRsp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newCategoryTagRspArray(i);
        }
    };

    /**
     * Returns 0, and writeToParcel ignores its flags; the parcel holds only the byte array from
     * writeTo.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CategoryTagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagRsp";
    }
}
