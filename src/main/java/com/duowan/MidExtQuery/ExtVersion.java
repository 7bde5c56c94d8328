/*
 * Carries one version record: an id, a type, several strings and a list of ExtComEndpoint. It
 * converts that record to and from a Jce stream, an Android Parcel and a readable dump. writeTo
 * passes the fields with the numbers 0 to 7 in declaration order, and readFrom reads them back
 * with the same numbers. writeToParcel and CREATOR reuse those two methods around a single byte
 * array. equals, hashCode and display walk the same eight fields in the same order, so a new field
 * has to be added to every one of these methods.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One version of a mini app with its author, SDK version, images and endpoints.
 */
public class ExtVersion extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom call as a list holding one new ExtComEndpoint, then reused as
     * is; being static, it is shared by every ExtVersion instance.
     */
    static ArrayList<ExtComEndpoint> cache_extEndpoints;

    public long extVersionId = 0;
    public String extVersion = "";
    public int extVersionType = 0;
    public String extAuthorName = "";
    public String extSdkVersion = "";
    public String extLogo = "";
    public String extIcon = "";
    /**
     * Starts null, unlike the strings, so writeTo leaves the endpoint list out until a list is
     * set.
     */
    public ArrayList<ExtComEndpoint> extEndpoints = null;

    /**
     * Feeds each initializer back through its setter, so the object keeps numbers at 0, strings at
     * their declared initial values and extEndpoints null.
     */
    public ExtVersion() {
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setExtVersionType(this.extVersionType);
        setExtAuthorName(this.extAuthorName);
        setExtSdkVersion(this.extSdkVersion);
        setExtLogo(this.extLogo);
        setExtIcon(this.extIcon);
        setExtEndpoints(this.extEndpoints);
    }

    /**
     * Stores each argument as given, nulls included; writeTo later skips any null string or list.
     */
    public ExtVersion(long extVersionId, String extVersion, int extVersionType, String extAuthorName, String extSdkVersion, String extLogo, String extIcon, ArrayList<ExtComEndpoint> extEndpoints) {
        setExtVersionId(extVersionId);
        setExtVersion(extVersion);
        setExtVersionType(extVersionType);
        setExtAuthorName(extAuthorName);
        setExtSdkVersion(extSdkVersion);
        setExtLogo(extLogo);
        setExtIcon(extIcon);
        setExtEndpoints(extEndpoints);
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public int getExtVersionType() {
        return this.extVersionType;
    }

    public void setExtVersionType(int extVersionType) {
        this.extVersionType = extVersionType;
    }

    public String getExtAuthorName() {
        return this.extAuthorName;
    }

    public void setExtAuthorName(String extAuthorName) {
        this.extAuthorName = extAuthorName;
    }

    public String getExtSdkVersion() {
        return this.extSdkVersion;
    }

    public void setExtSdkVersion(String extSdkVersion) {
        this.extSdkVersion = extSdkVersion;
    }

    public String getExtLogo() {
        return this.extLogo;
    }

    public void setExtLogo(String extLogo) {
        this.extLogo = extLogo;
    }

    public String getExtIcon() {
        return this.extIcon;
    }

    public void setExtIcon(String extIcon) {
        this.extIcon = extIcon;
    }

    public ArrayList<ExtComEndpoint> getExtEndpoints() {
        return this.extEndpoints;
    }

    public void setExtEndpoints(ArrayList<ExtComEndpoint> extEndpoints) {
        this.extEndpoints = extEndpoints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtVersion that = (ExtVersion) o;
        // Compares all eight fields in declaration order; the getClass() check above means a
        // subclass instance never equals a plain ExtVersion.
        return JceUtil.a(this.extVersionId, that.extVersionId)
                && JceUtil.a(this.extVersion, that.extVersion)
                && JceUtil.a(this.extVersionType, that.extVersionType)
                && JceUtil.a(this.extAuthorName, that.extAuthorName)
                && JceUtil.a(this.extSdkVersion, that.extSdkVersion)
                && JceUtil.a(this.extLogo, that.extLogo)
                && JceUtil.a(this.extIcon, that.extIcon)
                && JceUtil.a(this.extEndpoints, that.extEndpoints);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element in as 31 * result + value. For two
        // values a and b this gives 961 + 31a + b, so swapping two fields' values usually changes
        // the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.extVersionId), JceUtil.a(this.extVersion), JceUtil.a(this.extVersionType), JceUtil.a(this.extAuthorName), JceUtil.a(this.extSdkVersion), JceUtil.a(this.extLogo), JceUtil.a(this.extIcon), JceUtil.a(this.extEndpoints)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failed super.clone() leaves o null, and that null is what the caller receives.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The long and int fields are passed every time, even when 0, while each string or list is
        // skipped when it is null.
        _os.a(this.extVersionId, 0);
        if (this.extVersion != null) {
            _os.c(this.extVersion, 1);
        }
        _os.a(this.extVersionType, 2);
        if (this.extAuthorName != null) {
            _os.c(this.extAuthorName, 3);
        }
        if (this.extSdkVersion != null) {
            _os.c(this.extSdkVersion, 4);
        }
        if (this.extLogo != null) {
            _os.c(this.extLogo, 5);
        }
        if (this.extIcon != null) {
            _os.c(this.extIcon, 6);
        }
        if (this.extEndpoints != null) {
            _os.a(this.extEndpoints, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the same number that writeTo used for that field; the long and int
        // reads also pass the field's current value.
        setExtVersionId(_is.a(this.extVersionId, 0, false));
        setExtVersion(_is.a(1, false));
        setExtVersionType(_is.a(this.extVersionType, 2, false));
        setExtAuthorName(_is.a(3, false));
        setExtSdkVersion(_is.a(4, false));
        setExtLogo(_is.a(5, false));
        setExtIcon(_is.a(6, false));
        // The list is allocated only once, on the first call; every later read skips this block
        // and reuses it.
        if (cache_extEndpoints == null) {
            cache_extEndpoints = new ArrayList<>();
            cache_extEndpoints.add(new ExtComEndpoint());
        }
        // The cast is unchecked: whatever object the read returns becomes extEndpoints.
        setExtEndpoints((ArrayList<ExtComEndpoint>) _is.a(cache_extEndpoints, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is handed to a JceDisplayer together with its name, in declaration order, and
        // the output is appended to the caller's builder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.extVersionId, "extVersionId");
        _ds.a(this.extVersion, "extVersion");
        _ds.a(this.extVersionType, "extVersionType");
        _ds.a(this.extAuthorName, "extAuthorName");
        _ds.a(this.extSdkVersion, "extSdkVersion");
        _ds.a(this.extLogo, "extLogo");
        _ds.a(this.extIcon, "extIcon");
        _ds.a(this.extEndpoints, "extEndpoints");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtVersion";
    }

    public String className() {
        return "MidExtQuery.ExtVersion";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct travels as one byte array, and createFromParcel reads exactly one array
        // back, so nothing else may be written to the parcel here.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator<ExtVersion>() {
        @Override
        public ExtVersion createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Starts from constructor defaults; readFrom then overwrites every field it reads.
            ExtVersion value = new ExtVersion();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtVersion[] newArray(int size) {
            return new ExtVersion[size];
        }
    };
}
