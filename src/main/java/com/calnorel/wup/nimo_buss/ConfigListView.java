/*
 * Wraps one string-to-string map so it can be serialized with the JCE stream classes and carried
 * inside Android Parcels. writeToParcel runs writeTo into a fresh output stream and stores the
 * resulting bytes as one array. CREATOR reads that array back into an input stream and fills a new
 * instance through readFrom. equals, hashCode, display and both directions of serialization all
 * work on the single configList field.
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
import java.util.HashMap;
import java.util.Map;

public class ConfigListView extends JceStruct implements Parcelable, Cloneable {
    public Map<String, String> configList;
    /**
     * Static, so one map is shared by every instance; readFrom builds it on its first call and
     * reuses it afterwards without ever resetting it.
     */
    static Map<String, String> cache_configList;
    public static final Creator<ConfigListView> CREATOR = new Creator() {
        public ConfigListView readStruct(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            ConfigListView _v = new ConfigListView();
            _v.readFrom(jceInputStream);
            return _v;
        }

        public ConfigListView[] createArray(int i) {
            return new ConfigListView[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };

    public ConfigListView() {
        // The setter is a plain assignment, so a new instance starts with a null map, and writeTo
        // then writes nothing at all.
        this.configList = null;
        setConfigList(this.configList);
    }

    public ConfigListView(Map<String, String> configList) {
        this.configList = null;
        setConfigList(configList);
    }

    public String className() {
        return "NimoBuss.ConfigListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConfigListView";
    }

    public Map<String, String> getConfigList() {
        return this.configList;
    }

    public void setConfigList(Map<String, String> configList) {
        this.configList = configList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // ConfigListView.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.configList, ((ConfigListView) o).configList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.configList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.configList != null) {
            _os.a(this.configList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_configList == null) {
            cache_configList = new HashMap<>();
            cache_configList.put("", "");
        }
        // Field number 0 here must stay the same as in writeTo, or a Parcel round trip loses the
        // map; the returned value replaces configList outright.
        setConfigList((Map) _is.a(cache_configList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.configList, "configList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
