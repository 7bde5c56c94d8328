/*
 * Holds five label values (an int type and four strings) and moves them between Jce stream form,
 * an Android Parcel and a text dump. writeTo and readFrom pair each field with the same number, 0
 * for type through 4 for imageUrl. The Parcel path reuses them: writeToParcel wraps writeTo's
 * bytes as one byte array, and CREATOR reads that array back through readFrom into a fresh
 * instance.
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

public class ActivityLabelView extends JceStruct implements  Parcelable,Cloneable {

    public int type = 0;
    public String icon = "";
    public String text = "";
    public String backgroundUrl = "";
    public String imageUrl = "";

    /**
     * Re-applies the declared defaults through the setters, so a new instance holds type 0 and
     * four empty strings rather than nulls.
     */
    public ActivityLabelView() {
        setType(type);
        setIcon(icon);
        setText(text);
        setBackgroundUrl(backgroundUrl);
        setImageUrl(imageUrl);
    }

    /**
     * Stores the arguments as given, null strings included; writeTo later skips any string that is
     * null.
     */
    public ActivityLabelView(int type, String icon, String text, String backgroundUrl, String imageUrl) {
        this.setType(type);
        this.setIcon(icon);
        this.setText(text);
        this.setBackgroundUrl(backgroundUrl);
        this.setImageUrl(imageUrl);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // The exact-class test means an instance of a subclass is never equal to an
        // ActivityLabelView, even with matching fields.
        if (o == null || getClass() != o.getClass()) return false;

        ActivityLabelView that = (ActivityLabelView) o;

        if (!JceUtil.a(type, that.type)) return false;
        if (!JceUtil.a(icon, that.icon)) return false;
        if (!JceUtil.a(text, that.text)) return false;
        if (!JceUtil.a(backgroundUrl, that.backgroundUrl)) return false;
        if (!JceUtil.a(imageUrl, that.imageUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an array that Arrays.hashCode folds as 31 * result + entry,
        // starting from 1; for two entries {2, 3} that gives (31 + 2) * 31 + 3 = 1026. It covers
        // the same five fields as equals, which keeps the two consistent.
        int[] result = {                 JceUtil.a(type),
                JceUtil.a(icon),
                JceUtil.a(text),
                JceUtil.a(backgroundUrl),
                JceUtil.a(imageUrl)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the clone shares the string references; if it
        // throws, the exception is dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream out) {

        // The int is always passed; each string is passed only when non-null, so a null field
        // leaves its number out of the stream.
        out.a(type, 0);
        if (icon != null) {
            out.c(icon, 1);
        }
        if (text != null) {
            out.c(text, 2);
        }
        if (backgroundUrl != null) {
            out.c(backgroundUrl, 3);
        }
        if (imageUrl != null) {
            out.c(imageUrl, 4);
        }

    }

    public void readFrom(com.duowan.taf.jce.JceInputStream is) {

        // The numbers must match writeTo's. The int read is given the current type as an argument,
        // while the string reads get only the number and the false flag.
        this.setType(is.a(type, 0, false));
        this.setIcon(is.a(1, false));
        this.setText(is.a(2, false));
        this.setBackgroundUrl(is.a(3, false));
        this.setImageUrl(is.a(4, false));
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(type, "type");
        ds.a(icon, "icon");
        ds.a(text, "text");
        ds.a(backgroundUrl, "backgroundUrl");
        ds.a(imageUrl, "imageUrl");
    }

    public static final Parcelable.Creator<ActivityLabelView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel p) {
            return readFromParcel(p);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ActivityLabelView readFromParcel(Parcel p) {
            // Reads the single byte array that writeToParcel wrote, so the two sides must stay in
            // step.
            byte[] buffer = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            ActivityLabelView vo = new ActivityLabelView();
            vo.readFrom(jis);
            return vo;
        }

        public ActivityLabelView[] createArray(int size) {
            return new ActivityLabelView[size];
        }
    };

    public void writeToParcel(Parcel p, int arg2) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buffer = jos.b();
        p.writeByteArray(buffer);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * These return fixed strings rather than names taken from the runtime class, so a rename or
     * package move needs them updated by hand.
     */
    public String className() {
        return "NimoBuss.ActivityLabelView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityLabelView";
    }
}
