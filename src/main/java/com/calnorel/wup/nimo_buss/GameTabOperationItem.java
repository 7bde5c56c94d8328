/*
 * Holds one entry of five fields (title, img, jumpType, url and id) and converts it to and from
 * the Jce stream form. Both writeTo and readFrom use the numbers 0 to 4 in that field order. The
 * default constructor sets every string to "" and both ints to 0, so a fresh instance writes all
 * five fields. Parcel transfer goes through writeTo and readFrom with a byte array in between, and
 * equals and hashCode cover the same five fields.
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

public class GameTabOperationItem extends JceStruct implements Parcelable, Cloneable {
    public int id;
    public String img;
    public int jumpType;
    public String title;
    public String url;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each field first gets "" or 0 and is then passed through its setter, so any logic later
     * added to a setter also runs at construction.
     */
    public GameTabOperationItem() {
        this.title = "";
        this.img = "";
        this.jumpType = 0;
        this.url = "";
        this.id = 0;
        setTitle(this.title);
        setImg(this.img);
        setJumpType(this.jumpType);
        setUrl(this.url);
        setId(this.id);
    }

    /**
     * Arguments go through the setters unchanged, so a null string argument is stored as null and
     * is later skipped by writeTo.
     */
    public GameTabOperationItem(String title, String img, int jumpType, String url, int id) {
        this.title = "";
        this.img = "";
        this.jumpType = 0;
        this.url = "";
        this.id = 0;
        setTitle(title);
        setImg(img);
        setJumpType(jumpType);
        setUrl(url);
        setId(id);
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
        GameTabOperationItem gameTabOperationItem = (GameTabOperationItem) obj;
        // All five fields must match, checked in declaration order. The && chain stops at the
        // first mismatch.
        if (JceUtil.a(this.title, gameTabOperationItem.title) && JceUtil.a(this.img, gameTabOperationItem.img) && JceUtil.a(this.jumpType, gameTabOperationItem.jumpType) && JceUtil.a(this.url, gameTabOperationItem.url) && JceUtil.a(this.id, gameTabOperationItem.id)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values as r = 31*r + v, starting from r = 1. For example,
        // per-field values 1, 2, 3, 4, 5 give 29615266. Any field added to equals must be added
        // here too.
        return Arrays.hashCode(new int[]{JceUtil.a(this.title), JceUtil.a(this.img), JceUtil.a(this.jumpType), JceUtil.a(this.url), JceUtil.a(this.id)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // The shallow copy shares the original's String objects and copies the two ints by
            // value.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, but jumpType and id are always written because ints cannot be
        // null.
        if (this.title != null) {
            jceOutputStream.c(this.title, 0);
        }
        if (this.img != null) {
            jceOutputStream.c(this.img, 1);
        }
        jceOutputStream.a(this.jumpType, 2);
        if (this.url != null) {
            jceOutputStream.c(this.url, 3);
        }
        jceOutputStream.a(this.id, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numbers 0 to 4 here must match writeTo. Renumbering one side only would put values into
        // the wrong fields.
        setTitle(jceInputStream.a(0, false));
        setImg(jceInputStream.a(1, false));
        // The current jumpType is passed in with number 2. On an instance built by CREATOR that
        // value is 0 from the default constructor.
        setJumpType(jceInputStream.a(this.jumpType, 2, false));
        setUrl(jceInputStream.a(3, false));
        setId(jceInputStream.a(this.id, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.img, "img");
        jceDisplayer.a(this.jumpType, "jumpType");
        jceDisplayer.a(this.url, "url");
        jceDisplayer.a(this.id, "id");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationItem";
    }

    public String className() {
        return "NimoBuss.GameTabOperationItem";
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcelable that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GameTabOperationItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GameTabOperationItem decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            // readFrom starts from the default constructor's "" and 0 values on this fresh
            // instance.
            GameTabOperationItem gameTabOperationItem = new GameTabOperationItem();
            gameTabOperationItem.readFrom(jceInputStream);
            return gameTabOperationItem;
        }

        public GameTabOperationItem[] newTypedArray(int i) {
            return new GameTabOperationItem[i];
        }
    };
}
