/*
 * Carries a list of ActivityVo entries through the JCE stream classes and Android parcels. writeTo
 * hands the list to a JceOutputStream under the number 0, and readFrom reads it back under the
 * same number, so the two must stay in step. writeToParcel stores the stream output as one byte
 * array. CREATOR reads that array back into a new instance through readFrom.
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

public class HomeActivityRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<ActivityVo> activityList;
    /**
     * Built on the first readFrom with one empty ActivityVo and then kept for the class, so every
     * instance passes this same list to the input stream when reading.
     */
    static ArrayList<ActivityVo> cache_activityList;
    public static final Creator<HomeActivityRsp> CREATOR = new Creator() {
        public com.calnorel.wup.nimo_buss.HomeActivityRsp readFromParcel(android.os.Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            HomeActivityRsp rsp = new HomeActivityRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }
        public com.calnorel.wup.nimo_buss.HomeActivityRsp[] createArray(int size) {
            return new HomeActivityRsp[size];
        }
        public java.lang.Object[] newArray(int size) {
    		return createArray(size);
    	}
    	public java.lang.Object createFromParcel(android.os.Parcel p) {
    		return readFromParcel(p);
    	}
    };

    /**
     * Leaves activityList null; CREATOR starts from this state and then calls readFrom.
     */
    public HomeActivityRsp() {
        this.activityList = null;
        setActivityList(null);
    }

    public HomeActivityRsp(ArrayList<ActivityVo> activityList) {
        this.activityList = null;
        setActivityList(activityList);
    }

    public ArrayList<ActivityVo> getActivityList() {
        return this.activityList;
    }

    public void setActivityList(ArrayList<ActivityVo> activityList) {
        this.activityList = activityList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test means a subclass instance never equals a HomeActivityRsp, even with
        // the same list.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.activityList, ((HomeActivityRsp) obj).activityList);
    }

    public int hashCode() {
        // Arrays.hashCode over one element starts from 1, so the result is 31 plus the value
        // JceUtil.a gives for the list; with a value of 5 that is 36.
        return Arrays.hashCode(new int[]{JceUtil.a(this.activityList)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of an exception,
     * so callers should check for null.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped, so nothing is written under number 0.
        if (this.activityList != null) {
            jceOutputStream.a(this.activityList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_activityList == null) {
            cache_activityList = new ArrayList();
            cache_activityList.add(new ActivityVo());
        }
        setActivityList((ArrayList) jceInputStream.a(cache_activityList, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.activityList, "activityList");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.HomeActivityRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HomeActivityRsp";
    }
}
