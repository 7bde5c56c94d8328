/*
 * Holds two ints, activityId and status, and two strings, directUrl and orderBatchId, and
 * serializes them with tags 0 to 3 in that order. writeTo and readFrom are the stream pair.
 * writeToParcel packs the writeTo bytes into a parcel as one byte array, which CREATOR decodes
 * again through readFrom.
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

public class LotterySwitchView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the single byte array stored by writeToParcel and decodes it through readFrom into a
     * fresh LotterySwitchView.
     */
    public static final Parcelable.Creator<LotterySwitchView> CREATOR = new Parcelable.Creator<LotterySwitchView>() {
        @Override
        public LotterySwitchView createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            LotterySwitchView lotterySwitchView = new LotterySwitchView();
            lotterySwitchView.readFrom(jceInputStream);
            return lotterySwitchView;
        }

        @Override
        public LotterySwitchView[] newArray(int i) {
            return new LotterySwitchView[i];
        }
    };
    /**
     * Both strings start as empty strings, not null, so a default instance writes all four tags.
     */
    public String directUrl = "";
    public String orderBatchId = "";
    public int activityId = 0;
    public int status = 0;

    /**
     * Reassigns each field its initializer value through the setters, leaving 0, 0, an empty
     * directUrl and an empty orderBatchId.
     */
    public LotterySwitchView() {
        setActivityId(this.activityId);
        setStatus(this.status);
        setDirectUrl(this.directUrl);
        setOrderBatchId(this.orderBatchId);
    }

    public LotterySwitchView(int activityId, int status, String directUrl, String orderBatchId) {
        setActivityId(activityId);
        setStatus(status);
        setDirectUrl(directUrl);
        setOrderBatchId(orderBatchId);
    }

    public String className() {
        return "NimoBuss.LotterySwitchView";
    }

    /**
     * Returns the inherited clone, or null when CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.activityId, "activityId");
        jceDisplayer.a(this.status, "status");
        jceDisplayer.a(this.directUrl, "directUrl");
        jceDisplayer.a(this.orderBatchId, "orderBatchId");
    }

    /**
     * Requires an identical runtime class, then compares activityId, status, directUrl and
     * orderBatchId through JceUtil, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotterySwitchView lotterySwitchView = (LotterySwitchView) obj;
        return JceUtil.a(this.activityId, lotterySwitchView.activityId) && JceUtil.a(this.status, lotterySwitchView.status) && JceUtil.a(this.directUrl, lotterySwitchView.directUrl) && JceUtil.a(this.orderBatchId, lotterySwitchView.orderBatchId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LotterySwitchView";
    }

    public int getActivityId() {
        return this.activityId;
    }

    public String getDirectUrl() {
        return this.directUrl;
    }

    public String getOrderBatchId() {
        return this.orderBatchId;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Combines one JceUtil value per field, in tag order, through Arrays.hashCode. It covers the
     * same four fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.activityId), JceUtil.a(this.status), JceUtil.a(this.directUrl),
                JceUtil.a(this.orderBatchId)});
    }

    /**
     * Tags 0 to 3 match writeTo. The int reads pass the current field value, while the string
     * reads at tags 2 and 3 take only the tag and false.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setActivityId(jceInputStream.a(this.activityId, 0, false));
        setStatus(jceInputStream.a(this.status, 1, false));
        setDirectUrl(jceInputStream.a(2, false));
        setOrderBatchId(jceInputStream.a(3, false));
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    /**
     * Writes the struct through writeTo and stores the output as one byte array for CREATOR to
     * read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Both ints are always written, but a null string is skipped, so after setDirectUrl(null) tag
     * 2 is left out. Strings go through the stream's c call, not the a call used for ints.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.activityId, 0);
        jceOutputStream.a(this.status, 1);
        if (this.directUrl != null) {
            jceOutputStream.c(this.directUrl, 2);
        }
        if (this.orderBatchId != null) {
            jceOutputStream.c(this.orderBatchId, 3);
        }
    }
}
