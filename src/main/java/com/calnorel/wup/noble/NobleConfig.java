/*
 * Holds one configuration record of an integer level and six strings, and converts it to and from
 * a tagged JCE encoding. writeTo emits the level under tag 0 and the strings under tags 1 through
 * 6. readFrom reads the same tags back in the same order. The Parcelable methods reuse both by
 * carrying the encoded bytes as one Parcel byte array. equals, hashCode and display walk the same
 * seven fields, so any new field must be added to each of them and given one tag, used identically
 * in writeTo and readFrom.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NobleConfig extends JceStruct implements Parcelable, Cloneable {
    /**
     * Tag 0 in the encoding; the six string fields below take tags 1 to 6 in declaration order.
     */
    public int iLevel = 0;
    /**
     * The strings start as empty strings, not null, but any setter or the full constructor can
     * store null, and writeTo then leaves that tag out of the encoding.
     */
    public String sName = "";
    public String sIcon = "";
    public String sColor = "";
    public String sColorNight = "";
    public String sBackground = "";
    public String sBackgroundNight = "";
    /**
     * Android rebuilds instances from a Parcel through CREATOR; both overrides only delegate to
     * the two helper methods below.
     */
    public static final Parcelable.Creator<NobleConfig> CREATOR = new Parcelable.Creator<NobleConfig>() {
        @Override // android.os.Parcelable.Creator
        public NobleConfig createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NobleConfig[] newArray(int size) {
            return allocArray(size);
        }

        public NobleConfig fromParcel(Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote, so the two
            // methods must stay paired; the Parcel carries no per-field entries of its own.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            // A fresh default instance is filled in by readFrom, which assigns all seven fields
            // through their setters.
            NobleConfig nobleConfig = new NobleConfig();
            nobleConfig.readFrom(jceInputStream);
            return nobleConfig;
        }

        public NobleConfig[] allocArray(int size) {
            return new NobleConfig[size];
        }
    };

    /**
     * Passes each initializer value back through its setter, so a new instance holds level 0 and
     * six empty strings.
     */
    public NobleConfig() {
        setILevel(0);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setSColor(this.sColor);
        setSColorNight(this.sColorNight);
        setSBackground(this.sBackground);
        setSBackgroundNight(this.sBackgroundNight);
    }

    /**
     * Stores the arguments exactly as given; null strings are accepted here and later omitted by
     * writeTo.
     */
    public NobleConfig(int iLevel, String sName, String sIcon, String sColor, String sColorNight, String sBackground, String sBackgroundNight) {
        setILevel(iLevel);
        setSName(sName);
        setSIcon(sIcon);
        setSColor(sColor);
        setSColorNight(sColorNight);
        setSBackground(sBackground);
        setSBackgroundNight(sBackgroundNight);
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSColor() {
        return this.sColor;
    }

    public void setSColor(String sColor) {
        this.sColor = sColor;
    }

    public String getSColorNight() {
        return this.sColorNight;
    }

    public void setSColorNight(String sColorNight) {
        this.sColorNight = sColorNight;
    }

    public String getSBackground() {
        return this.sBackground;
    }

    public void setSBackground(String sBackground) {
        this.sBackground = sBackground;
    }

    public String getSBackgroundNight() {
        return this.sBackgroundNight;
    }

    public void setSBackgroundNight(String sBackgroundNight) {
        this.sBackgroundNight = sBackgroundNight;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NobleConfig nobleConfig = (NobleConfig) obj;
        return JceUtil.a(this.iLevel, nobleConfig.iLevel) && JceUtil.a(this.sName, nobleConfig.sName) && JceUtil.a(this.sIcon, nobleConfig.sIcon) && JceUtil.a(this.sColor, nobleConfig.sColor) && JceUtil.a(this.sColorNight, nobleConfig.sColorNight) && JceUtil.a(this.sBackground, nobleConfig.sBackground) && JceUtil.a(this.sBackgroundNight, nobleConfig.sBackgroundNight);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iLevel), JceUtil.a(this.sName), JceUtil.a(this.sIcon), JceUtil.a(this.sColor), JceUtil.a(this.sColorNight), JceUtil.a(this.sBackground), JceUtil.a(this.sBackgroundNight)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (NobleConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iLevel, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.c(sName, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.c(sIcon, 2);
        }
        String sColor = this.sColor;
        if (sColor != null) {
            jceOutputStream.c(sColor, 3);
        }
        String sColorNight = this.sColorNight;
        if (sColorNight != null) {
            jceOutputStream.c(sColorNight, 4);
        }
        String sBackground = this.sBackground;
        if (sBackground != null) {
            jceOutputStream.c(sBackground, 5);
        }
        String sBackgroundNight = this.sBackgroundNight;
        if (sBackgroundNight != null) {
            jceOutputStream.c(sBackgroundNight, 6);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setILevel(jceInputStream.a(this.iLevel, 0, false));
        setSName(jceInputStream.a(1, false));
        setSIcon(jceInputStream.a(2, false));
        setSColor(jceInputStream.a(3, false));
        setSColorNight(jceInputStream.a(4, false));
        setSBackground(jceInputStream.a(5, false));
        setSBackgroundNight(jceInputStream.a(6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.sColor, "sColor");
        jceDisplayer.a(this.sColorNight, "sColorNight");
        jceDisplayer.a(this.sBackground, "sBackground");
        jceDisplayer.a(this.sBackgroundNight, "sBackgroundNight");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Fixed name string for this struct type, kept apart from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.NobleConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.NobleConfig";
    }
}
