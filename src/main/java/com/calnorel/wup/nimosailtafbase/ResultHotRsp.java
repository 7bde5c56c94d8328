/*
 * Carries two lists of strings, config and statistics, between objects,
 * JceOutputStream/JceInputStream bytes and Android parcels. writeTo passes config with number 0
 * and statistics with number 1, and skips either list when it is null. readFrom asks for the same
 * numbers in the same order and replaces each list with the object the stream returns.
 * writeToParcel stores the bytes from writeTo, and CREATOR rebuilds an instance by running
 * readFrom over them. Both static cache lists are built on the first readFrom and then shared by
 * every instance.
 */
package com.calnorel.wup.nimosailtafbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ResultHotRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom with exactly one String element, then handed to the stream on
     * every later call; the same list object serves all instances.
     */
    static ArrayList<String> cache_config;
    static ArrayList<String> cache_statistics;
    public static final Parcelable.Creator<ResultHotRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ResultHotRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ResultHotRsp resultHotRsp = new ResultHotRsp();
            resultHotRsp.readFrom(jceInputStream);
            return resultHotRsp;
        }

        public ResultHotRsp[] createArray(int size) {
            return new ResultHotRsp[size];
        }
    };

    public ArrayList<String> config = null;

    public ArrayList<String> statistics = null;

    public ResultHotRsp() {
        // Both lists stay null after this constructor, so writeTo passes neither until one is set.
        setConfig(null);
        setStatistics(this.statistics);
    }

    /**
     * The lists are stored by reference, so later changes the caller makes show up in this object
     * and in what writeTo passes on.
     */
    public ResultHotRsp(ArrayList<String> config, ArrayList<String> statistics) {
        setConfig(config);
        setStatistics(statistics);
    }

    public ArrayList<String> getConfig() {
        return this.config;
    }

    public void setConfig(ArrayList<String> config) {
        this.config = config;
    }

    public ArrayList<String> getStatistics() {
        return this.statistics;
    }

    public void setStatistics(ArrayList<String> statistics) {
        this.statistics = statistics;
    }

    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // After the identity, null and class checks, both lists must pass JceUtil.a against their
        // counterparts for the objects to be equal.
        return (!JceUtil.a(this.config, ((ResultHotRsp) o).config) || !JceUtil.a(this.statistics, ((ResultHotRsp) o).statistics)) ? false : equal;
    }

    public int hashCode() {
        // Arrays.hashCode over two values gives 31 * (31 + h0) + h1; for example h0 = 0 and h1 = 7
        // give 968.
        return Arrays.hashCode(new int[]{JceUtil.a(this.config), JceUtil.a(this.statistics)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        // Is null when super.clone() threw CloneNotSupportedException, instead of letting the
        // exception propagate.
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list leads to no call for its number; an empty but non-null list is still passed.
        if (this.config != null)
            stream.a(this.config, 0);
        if (this.statistics != null)
            stream.a(this.statistics, 1);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_config == null) {
            cache_config = new ArrayList<String>();
            cache_config.add("");
        }
        // The cast is unchecked, and the returned object replaces config entirely rather than
        // being merged into the current list.
        setConfig((ArrayList<String>) stream.a(cache_config, 0, false));
        // Set up only after config has been read, so the first readFrom builds both caches in the
        // same order it reads the fields.
        if (cache_statistics == null) {
            cache_statistics = new ArrayList<String>();
            cache_statistics.add("");
        }
        setStatistics((ArrayList<String>) stream.a(cache_statistics, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.config, "config");
        jceDisplayer.a(this.statistics, "statistics");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoSailTaf.ResultHotRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafbase.ResultHotRsp";
    }
}
