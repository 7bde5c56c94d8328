/*
 * Carries nine public values and moves them between memory, a tagged JCE stream and an Android
 * Parcel. writeTo and readFrom carry each field under a fixed tag from 0 to 8. writeToParcel
 * stores the writeTo output as one byte array, and CREATOR reads that array back into a fresh
 * default instance through readFrom. equals, hashCode, display and both constructors walk the same
 * nine fields in the same order, so a new field must be added to each of them.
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

public class BannerRecommendEntity extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decoding reads exactly one byte array from the Parcel, the one writeToParcel stores, so the
     * two sides must stay paired. The helper methods below can only be reached inside this
     * anonymous class, because CREATOR is typed as Parcelable.Creator.
     */
    public static final Parcelable.Creator<BannerRecommendEntity> CREATOR = new Parcelable.Creator<BannerRecommendEntity>() {
        @Override
        public BannerRecommendEntity createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public BannerRecommendEntity[] newArray(int i) {
            return newEntityArray(i);
        }

        /**
         * decode BannerRecommendEntity from parcel.
         */
        public BannerRecommendEntity decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            // readFrom runs on a newly constructed object, so the current values it passes to the
            // primitive reads are the defaults 0, 1, 0, 0, 0, 0, 0 and true.
            BannerRecommendEntity result = new BannerRecommendEntity();
            result.readFrom(inputStream);
            return result;
        }

        /**
         * new BannerRecommendEntity array.
         */
        public BannerRecommendEntity[] newEntityArray(int size) {
            // Java fills the new array with nulls, and a size of 0 gives an empty array.
            return new BannerRecommendEntity[size];
        }
    };

    /**
     * IS_NO_SHOW and IS_SHOW are per-instance fields, not constants. They start at 0 and 1 and can
     * be changed by the setters or the nine-argument constructor. They are serialized, compared
     * and hashed like any other field, under tags 0 and 1.
     */
    public int IS_NO_SHOW = 0;

    public int IS_SHOW = 1;

    public int pos = 0;

    public int number = 0;

    public int isShow = 0;

    public int status = 0;

    public long updateTime = 0;

    public String name = "";

    public boolean supplement = true;


    /**
     * Field initializers run before this body, so each setter only stores back the value the field
     * already holds.
     */
    public BannerRecommendEntity() {
        setIS_NO_SHOW(IS_NO_SHOW);
        setIS_SHOW(IS_SHOW);
        setPos(pos);
        setNumber(number);
        setIsShow(isShow);
        setStatus(status);
        setUpdateTime(updateTime);
        setName(name);
        setSupplement(supplement);
    }

    /**
     * Arguments go straight to the setters with no checks, so a null name is kept, and writeTo
     * then leaves tag 7 out.
     */
    public BannerRecommendEntity(int IS_NO_SHOW, int IS_SHOW, int pos, int number, int isShow, int status, long updateTime, String name, boolean supplement) {
        setIS_NO_SHOW(IS_NO_SHOW);
        setIS_SHOW(IS_SHOW);
        setPos(pos);
        setNumber(number);
        setIsShow(isShow);
        setStatus(status);
        setUpdateTime(updateTime);
        setName(name);
        setSupplement(supplement);
    }

    public int getIS_NO_SHOW() {
        return IS_NO_SHOW;
    }

    public void setIS_NO_SHOW(int IS_NO_SHOW) {
        this.IS_NO_SHOW = IS_NO_SHOW;
    }

    public int getIS_SHOW() {
        return IS_SHOW;
    }

    public void setIS_SHOW(int IS_SHOW) {
        this.IS_SHOW = IS_SHOW;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSupplement() {
        return supplement;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not read; only the encoded bytes go into the Parcel.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] bytes = output.b();
        parcel.writeByteArray(bytes);
    }

    /**
     * Generate a new equivalent object.
     */

    @Override
    public Object clone(){
        // Returns the object super.clone produces, or null if that call throws
        // CloneNotSupportedException.
        Object uo = null;
        try {
            uo = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return uo;
    }

    /**
     * Return the JCE struct name of the object.
     */

    public String className() {
        // The struct name uses the NimoBuss module prefix, unlike the Java name that fullClassName
        // returns.
        return "NimoBuss.BannerRecommendEntity";
    }

    /**
     * return the full class name of BannerRecommendEntity
     */

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerRecommendEntity";
    }

    /**
     * Whether the Object is equal to o.
     */

    public boolean equals(Object o) {
        // Only an object of exactly this class can match, because getClass is compared rather than
        // using instanceof. The fields are then checked in declaration order, and the first
        // JceUtil.a check that fails returns false.
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        BannerRecommendEntity that = (BannerRecommendEntity) o;
        if (!JceUtil.a(this.IS_NO_SHOW, that.IS_NO_SHOW)) {
            return false;
        }
        if (!JceUtil.a(this.IS_SHOW, that.IS_SHOW)) {
            return false;
        }
        if (!JceUtil.a(this.pos, that.pos)) {
            return false;
        }
        if (!JceUtil.a(this.number, that.number)) {
            return false;
        }
        if (!JceUtil.a(this.isShow, that.isShow)) {
            return false;
        }
        if (!JceUtil.a(this.status, that.status)) {
            return false;
        }
        if (!JceUtil.a(this.updateTime, that.updateTime)) {
            return false;
        }
        if (!JceUtil.a(this.name, that.name)) {
            return false;
        }
        if (!JceUtil.a(this.supplement, that.supplement)) {
            return false;
        }
        return true;
    }

    /**
     * use hashcode.
     */

    public int hashCode() {
        // The array holds one JceUtil.a value per field, in equals order. Arrays.hashCode folds
        // them as h = 31 * h + v, starting from 1, so two entries 2 and 5 would give 31 * 33 + 5 =
        // 1028.
        int[] value = {
                JceUtil.a(this.IS_NO_SHOW),
                JceUtil.a(this.IS_SHOW),
                JceUtil.a(this.pos),
                JceUtil.a(this.number),
                JceUtil.a(this.isShow),
                JceUtil.a(this.status),
                JceUtil.a(this.updateTime),
                JceUtil.a(this.name),
                JceUtil.a(this.supplement)
        };
        return Arrays.hashCode(value);
    }

    /**
     * write the object to JceOutputStream.
     */


    public void writeTo(JceOutputStream os) {
        // Tags 0 to 8 follow declaration order and must agree with readFrom. The primitive fields
        // are handed to the stream unconditionally.
        os.a(this.IS_NO_SHOW, 0);
        os.a(this.IS_SHOW, 1);
        os.a(this.pos, 2);
        os.a(this.number, 3);
        os.a(this.isShow, 4);
        os.a(this.status, 5);
        os.a(this.updateTime,  6);
        // Only name can be null here, and then tag 7 is skipped; with the default empty string,
        // all nine tags are written.
        if (null != this.name) {
            os.c(this.name, 7);
        }

        os.a(this.supplement, 8);
    }

    /**
     * read the object from JceInputStream.
     */

    public void readFrom(JceInputStream is) {
        // Each primitive read passes the field's current value along with its tag, and every
        // result goes through its setter. The name read at tag 7 passes no current value.
        setIS_NO_SHOW(is.a(this.IS_NO_SHOW, 0, false));
        setIS_SHOW(is.a(this.IS_SHOW, 1, false));
        setPos(is.a(this.pos, 2, false));
        setNumber(is.a(this.number, 3, false));
        setIsShow(is.a(this.isShow, 4, false));
        setStatus(is.a(this.status, 5, false));
        setUpdateTime(is.a(this.updateTime, 6, false));
        setName(is.a(7, false));
        setSupplement(is.a(this.supplement, 8, false));
    }

    /**
     * display the object.
     */

    public void display(StringBuilder sb, int nL) {
        // Each field goes to a JceDisplayer built over the caller's sb and nL, labelled with its
        // field name, in declaration order.
        JceDisplayer _os = new JceDisplayer(sb, nL);
        _os.a(this.IS_NO_SHOW, "IS_NO_SHOW");
        _os.a(this.IS_SHOW, "IS_SHOW");
        _os.a(this.pos, "pos");
        _os.a(this.number, "number");
        _os.a(this.isShow, "isShow");
        _os.a(this.status, "status");
        _os.a(this.updateTime, "updateTime");
        _os.a(this.name, "name");
        _os.a(this.supplement, "supplement");
    }
}
