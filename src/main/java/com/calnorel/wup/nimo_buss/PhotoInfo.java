/*
 * Describes one photo entry (photoUrl, wetherTop, order, uploadTime, approvalStatus) as a Jce
 * struct that is also Parcelable. writeTo and readFrom give the fields tags 0 to 4 in declaration
 * order, and the parcel methods pass all data through them. photoUrl is the one reference field.
 * It is passed on only when non-null, and on read it is requested with no current value, unlike
 * the four numeric fields.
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

public class PhotoInfo extends JceStruct implements Parcelable, Cloneable {
    public String photoUrl = "";
    public int wetherTop = 0;
    public int order = 0;
    public long uploadTime = 0L;
    public int approvalStatus = 0;

    /**
     * Routes the field initializers through the setters, leaving zeros for the numbers; CREATOR
     * fills this object via readFrom.
     */
    public PhotoInfo() {
        this.setPhotoUrl(this.photoUrl);
        this.setWetherTop(this.wetherTop);
        this.setOrder(this.order);
        this.setUploadTime(this.uploadTime);
        this.setApprovalStatus(this.approvalStatus);
    }

    /**
     * Values are stored unchecked. A null photoUrl is accepted here, and it later makes writeTo
     * leave out tag 0.
     */
    public PhotoInfo(String photoUrl, int wetherTop, int order, long uploadTime, int approvalStatus) {
        this.setPhotoUrl(photoUrl);
        this.setWetherTop(wetherTop);
        this.setOrder(order);
        this.setUploadTime(uploadTime);
        this.setApprovalStatus(approvalStatus);
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getWetherTop() {
        return this.wetherTop;
    }

    public void setWetherTop(int wetherTop) {
        this.wetherTop = wetherTop;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getApprovalStatus() {
        return this.approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String className() {
        return "NimoBuss.PhotoInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PhotoInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact same runtime class, then compares photoUrl, wetherTop, order, uploadTime
     * and approvalStatus in that order.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PhotoInfo other = (PhotoInfo)o;
            return !JceUtil.a(this.photoUrl, other.photoUrl)?false:(!JceUtil.a(this.wetherTop, other.wetherTop)?false:(!JceUtil.a(this.order, other.order)?false:(!JceUtil.a(this.uploadTime, other.uploadTime)?false:(!JceUtil.a(this.approvalStatus, other.approvalStatus)?false:true))));
        } else {
            return false;
        }
    }

    /**
     * The array is int[], so each field, the long uploadTime included, goes through JceUtil to an
     * int before Arrays.hashCode combines them in equals order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.photoUrl), JceUtil.a(this.wetherTop), JceUtil.a(this.order), JceUtil.a(this.uploadTime), JceUtil.a(this.approvalStatus)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    /**
     * A null photoUrl skips tag 0 entirely; tags 1 to 4 are always passed on.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.photoUrl != null) {
            _os.c(this.photoUrl, 0);
        }

        _os.a(this.wetherTop, 1);
        _os.a(this.order, 2);
        _os.a(this.uploadTime, 3);
        _os.a(this.approvalStatus, 4);
    }

    /**
     * Tag 0 is requested with no current value, so photoUrl takes whatever that call returns,
     * while tags 1 to 4 pass the existing field values alongside.
     */
    public void readFrom(JceInputStream _is) {
        this.setPhotoUrl(_is.a(0, false));
        this.setWetherTop(_is.a(this.wetherTop, 1, false));
        this.setOrder(_is.a(this.order, 2, false));
        this.setUploadTime(_is.a(this.uploadTime, 3, false));
        this.setApprovalStatus(_is.a(this.approvalStatus, 4, false));
    }

    /**
     * Lists the fields in tag order, so the output follows the same sequence as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.photoUrl, "photoUrl");
        _ds.a(this.wetherTop, "wetherTop");
        _ds.a(this.order, "order");
        _ds.a(this.uploadTime, "uploadTime");
        _ds.a(this.approvalStatus, "approvalStatus");
    }

    /**
     * One byte array built after writeTo is the entire parcel payload, and flag plays no part.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        p.writeByteArray(jos.b());
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Mirrors writeToParcel: it reads the byte array back and decodes it through readFrom into
        // a fresh default PhotoInfo.
        public PhotoInfo parseFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(ba);
            PhotoInfo result = new PhotoInfo();
            result.readFrom(jis);
            return result;
        }

        public PhotoInfo[] createArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
