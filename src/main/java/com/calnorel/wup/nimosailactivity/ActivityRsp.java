/*
 * Wraps a list of ActivityVo records for JCE streaming and Android parcelling. The list goes with
 * 0 in both writeTo and readFrom, and it is left out of the output when null. writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR reads them back into a freshly constructed instance
 * through readFrom.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Created once, on the first readFrom, and shared by all instances. It is a one-element list
     * holding an empty ActivityVo that is handed to _is.a on every read.
     */
    static ArrayList<ActivityVo> cache_activities;

    public String className() {
        return "NimoSailActivity.ActivityRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.ActivityRsp";
    }

    public ArrayList<ActivityVo> activities = null;

    public ActivityRsp() {
        setActivities(null);
    }

    public ActivityRsp(ArrayList<ActivityVo> activities) {
        setActivities(activities);
    }

    public ArrayList<ActivityVo> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<ActivityVo> activities) {
        this.activities = activities;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ActivityRsp other = (ActivityRsp) obj;
        // Equality and hashCode both rest only on activities, so two responses with equal lists
        // count as the same key in a hash map.
        return JceUtil.a(this.activities, other.activities);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.activities)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and clone then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<ActivityVo> activities = this.activities;
        // With the no-argument constructor the list is null, so writeTo passes nothing to _os for
        // this object.
        if (activities != null) {
            _os.a(activities, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_activities == null) {
            cache_activities = new ArrayList<>();
            cache_activities.add(new ActivityVo());
        }
        // The result of _is.a replaces activities through an unchecked raw cast, whatever it is.
        setActivities((ArrayList) _is.a(cache_activities, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.activities, "activities");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // writeTo must finish before _os.b() is taken. The flag argument is not used.
        _out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ActivityRsp> CREATOR = new Parcelable.Creator<ActivityRsp>() {
        @Override
        public ActivityRsp createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public ActivityRsp[] newArray(int size) {
            return createArray(size);
        }

        // Pairs with writeToParcel: one byte array goes in and one comes out, and readFrom then
        // runs on a default-constructed object.
        public ActivityRsp readFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            ActivityRsp rsp = new ActivityRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        public ActivityRsp[] createArray(int size) {
            return new ActivityRsp[size];
        }
    };
}
