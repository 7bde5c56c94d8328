/*
 * Carries an optional list of CategoryTagRsp entries and round-trips it through
 * JceOutputStream/JceInputStream and an Android Parcel. writeTo and readFrom both use number 0 for
 * the list. writeToParcel writes the writeTo bytes as a single byte array, and CREATOR reads that
 * array into a fresh JceInputStream before calling readFrom on a CategoryTagList whose list starts
 * null.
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

public class CategoryTagList extends JceStruct implements Parcelable, Cloneable {

    public ArrayList<CategoryTagRsp> categoryTagList = null;

    /**
     * Starts with a null list, which writeTo then skips entirely.
     */
    public CategoryTagList() {
        setCategoryTagList(null);
    }

    public CategoryTagList(ArrayList<CategoryTagRsp> categoryTagList) {
        setCategoryTagList(categoryTagList);
    }

    public ArrayList<CategoryTagRsp> getCategoryTagList() {
        return this.categoryTagList;
    }

    public void setCategoryTagList(ArrayList<CategoryTagRsp> categoryTagList) {
        this.categoryTagList = categoryTagList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.categoryTagList, ((CategoryTagList) o).categoryTagList);
    }

    /**
     * Arrays.hashCode of a one-element array holding JceUtil.a(categoryTagList), so the hash
     * follows the same single field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.categoryTagList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CategoryTagRsp> categoryTagList = this.categoryTagList;
        if (categoryTagList != null) {
            jceOutputStream.a(categoryTagList, 0);
        }
    }

    /**
     * Shared across all instances and built on the first readFrom with one default CategoryTagRsp
     * (empty tagId and tagName, tagType 0); later reads reuse it.
     */
    static ArrayList<CategoryTagRsp> cache_categoryTagList;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_categoryTagList == null) {
            cache_categoryTagList = new ArrayList<>();
            cache_categoryTagList.add(new CategoryTagRsp());
        }
        // The unchecked double cast turns whatever the stream returns into the typed list; because
        // of erasure, a wrong element type would only show up later when an element is used.
        setCategoryTagList((ArrayList<CategoryTagRsp>) (ArrayList) jceInputStream.a(cache_categoryTagList, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.categoryTagList, "categoryTagList");
    }

    public static final Creator<CategoryTagList> CREATOR = new Creator() {
        public CategoryTagList fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            CategoryTagList categoryTagList = new CategoryTagList();
            categoryTagList.readFrom(jceInputStream);
            return categoryTagList;
        }

        public CategoryTagList[] newCategoryTagListArray(int i) {
            return new CategoryTagList[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newCategoryTagListArray(i);
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; the parcel content is the same byte array whatever i
     * holds.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CategoryTagList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagList";
    }
}
