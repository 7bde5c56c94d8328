/*
 * Carries an endpoint record of two strings, an int, a nested ExtTypeAuthority and a list of
 * EndpointSource entries, and moves it through the JCE wire form with fields numbered 0 to 4.
 * writeTo skips any null reference field, while readFrom reads every number. For the nested struct
 * and the list, readFrom hands the stream a shared static template object that is created on first
 * use. The Parcelable path serializes through writeTo into a single byte array, nested struct and
 * list included, and CREATOR rebuilds a default instance through readFrom.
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
 * One endpoint of a mini app: its type, the page it shows, how it shows, its rights and its
 * source packages.
 */
public class ExtComEndpoint extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one template is shared by the readFrom of every instance; it is null until the
     * first readFrom creates it.
     */
    static ExtTypeAuthority cache_typeAuthority;
    /**
     * Shared in the same way as cache_typeAuthority; once created it holds one default
     * EndpointSource element.
     */
    static ArrayList<EndpointSource> cache_sourceList;

    public String extType = "";
    public String extViewerPath = "";
    public int showForm = 0;
    public ExtTypeAuthority typeAuthority = null;
    public ArrayList<EndpointSource> sourceList = null;

    /**
     * A default instance has empty strings, showForm 0, and a null typeAuthority and sourceList,
     * so callers must null-check the last two before use.
     */
    public ExtComEndpoint() {
        setExtType(this.extType);
        setExtViewerPath(this.extViewerPath);
        setShowForm(this.showForm);
        setTypeAuthority(this.typeAuthority);
        setSourceList(this.sourceList);
    }

    /**
     * Keeps the given list and authority by reference, so later changes made through the caller's
     * list are seen by this record.
     */
    public ExtComEndpoint(String extType, String extViewerPath, int showForm, ExtTypeAuthority typeAuthority, ArrayList<EndpointSource> sourceList) {
        setExtType(extType);
        setExtViewerPath(extViewerPath);
        setShowForm(showForm);
        setTypeAuthority(typeAuthority);
        setSourceList(sourceList);
    }

    public String getExtType() {
        return this.extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public String getExtViewerPath() {
        return this.extViewerPath;
    }

    public void setExtViewerPath(String extViewerPath) {
        this.extViewerPath = extViewerPath;
    }

    public int getShowForm() {
        return this.showForm;
    }

    public void setShowForm(int showForm) {
        this.showForm = showForm;
    }

    public ExtTypeAuthority getTypeAuthority() {
        return this.typeAuthority;
    }

    public void setTypeAuthority(ExtTypeAuthority typeAuthority) {
        this.typeAuthority = typeAuthority;
    }

    public ArrayList<EndpointSource> getSourceList() {
        return this.sourceList;
    }

    public void setSourceList(ArrayList<EndpointSource> sourceList) {
        this.sourceList = sourceList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtComEndpoint that = (ExtComEndpoint) o;
        return JceUtil.a(this.extType, that.extType)
                && JceUtil.a(this.extViewerPath, that.extViewerPath)
                && JceUtil.a(this.showForm, that.showForm)
                && JceUtil.a(this.typeAuthority, that.typeAuthority)
                && JceUtil.a(this.sourceList, that.sourceList);
    }

    @Override
    public int hashCode() {
        // Hashes the five fields in the same order that equals compares them, combined with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.extType), JceUtil.a(this.extViewerPath), JceUtil.a(this.showForm), JceUtil.a(this.typeAuthority), JceUtil.a(this.sourceList)});
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException, because the catch block
        // swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null extType or extViewerPath is skipped rather than written; showForm is an int and
        // is always written, even when 0.
        if (this.extType != null) {
            _os.c(this.extType, 0);
        }
        if (this.extViewerPath != null) {
            _os.c(this.extViewerPath, 1);
        }
        _os.a(this.showForm, 2);
        // The nested struct and the list go out under numbers 3 and 4 only when set, matching the
        // numbers readFrom uses for them.
        if (this.typeAuthority != null) {
            _os.a(this.typeAuthority, 3);
        }
        if (this.sourceList != null) {
            _os.a(this.sourceList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setExtType(_is.a(0, false));
        setExtViewerPath(_is.a(1, false));
        setShowForm(_is.a(this.showForm, 2, false));
        // Creating the template lazily means only the first decode allocates it, and every later
        // decode in any instance reuses it.
        if (cache_typeAuthority == null) {
            cache_typeAuthority = new ExtTypeAuthority();
        }
        setTypeAuthority((ExtTypeAuthority) _is.b(cache_typeAuthority, 3, false));
        if (cache_sourceList == null) {
            cache_sourceList = new ArrayList<>();
            // The list gets a single default EndpointSource before it is passed to the reader, so
            // the template is never an empty list.
            cache_sourceList.add(new EndpointSource());
        }
        // The cast is unchecked; whatever list the reader returns is stored directly as
        // sourceList.
        setSourceList((ArrayList<EndpointSource>) _is.a(cache_sourceList, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.extType, "extType");
        _ds.a(this.extViewerPath, "extViewerPath");
        _ds.a(this.showForm, "showForm");
        _ds.a(this.typeAuthority, "typeAuthority");
        _ds.a(this.sourceList, "sourceList");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtComEndpoint";
    }

    public String className() {
        return "MidExtQuery.ExtComEndpoint";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the whole record, nested parts included, as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtComEndpoint> CREATOR = new Parcelable.Creator<ExtComEndpoint>() {
        @Override
        public ExtComEndpoint createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the byte array is loaded into a stream and decoded into a new
            // default instance.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtComEndpoint value = new ExtComEndpoint();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtComEndpoint[] newArray(int size) {
            return new ExtComEndpoint[size];
        }
    };
}
