/*
 * Holds six activity entries for a room: five single ActivityPositionManager slots and one list of
 * them. It converts them to and from JCE streams and Android Parcels. writeToParcel runs writeTo
 * into a fresh JceOutputStream and stores the result as one byte array. CREATOR.createFromParcel
 * reads that array back, feeds it to a JceInputStream and fills a new default instance with
 * readFrom. The tags 0 to 5 in writeTo must match those in readFrom, or the round trip puts values
 * in the wrong fields. The static cache fields are shared by every instance and are built lazily
 * on the first readFrom.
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

public class RoomActivityView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by all instances: each cache_ field stays null until the first readFrom
     * builds it, and the same object is then passed on every later read in the process.
     */
    static ActivityPositionManager cache_diamondActivity;
    static ActivityPositionManager cache_exclusiveActivity;
    static ActivityPositionManager cache_gemActivity;
    static ActivityPositionManager cache_giftActivity;
    static ArrayList<ActivityPositionManager> cache_normalActivityList;
    static ActivityPositionManager cache_specialActivity;
    /**
     * The parcel payload is a single byte array, not per-field Parcel values, so both directions
     * must go through writeTo and readFrom.
     */
    public static final Creator<RoomActivityView> CREATOR = new Creator<RoomActivityView>() {
        public RoomActivityView[] newArray(int size) {
            return new RoomActivityView[size];
        }

        public RoomActivityView createFromParcel(Parcel parcel) {
            // createByteArray reads the array that writeByteArray wrote in writeToParcel; the two
            // calls must stay paired or the parcel's read position falls out of step.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            // A fresh default instance is filled in place, so each field ends up holding whatever
            // readFrom passes to its setter.
            RoomActivityView vRect = new RoomActivityView();
            vRect.readFrom(jceInputStream);
            return vRect;
        }
    };
    /**
     * All six fields start null, and writeTo skips any that are still null, so an untouched
     * instance writes nothing.
     */
    public ActivityPositionManager diamondActivity = null;
    public ActivityPositionManager exclusiveActivity = null;
    public ActivityPositionManager gemActivity = null;
    public ActivityPositionManager giftActivity = null;
    /**
     * Stored by reference: neither the setter nor the constructor copies the list, so later
     * changes to the caller's list show through this object and through any clone.
     */
    public ArrayList<ActivityPositionManager> normalActivityList = null;
    public ActivityPositionManager specialActivity = null;

    /**
     * The parameter order (special, normal list, gift, exclusive, diamond, gem) follows tags 0 to
     * 5 in writeTo, not the alphabetical field declaration order.
     */
    public RoomActivityView(ActivityPositionManager specialActivity, ArrayList<ActivityPositionManager> normalActivityList, ActivityPositionManager giftActivity, ActivityPositionManager exclusiveActivity, ActivityPositionManager diamondActivity, ActivityPositionManager gemActivity) {
        setSpecialActivity(specialActivity);
        setNormalActivityList(normalActivityList);
        setGiftActivity(giftActivity);
        setExclusiveActivity(exclusiveActivity);
        setDiamondActivity(diamondActivity);
        setGemActivity(gemActivity);
    }

    /**
     * Each setter receives the field's own initializer value, so the net state is all null.
     * Routing through the setters means an override in a subclass would still run here.
     */
    public RoomActivityView() {
        setSpecialActivity(this.specialActivity);
        setNormalActivityList(this.normalActivityList);
        setGiftActivity(this.giftActivity);
        setExclusiveActivity(this.exclusiveActivity);
        setDiamondActivity(this.diamondActivity);
        setGemActivity(this.gemActivity);
    }

    public ActivityPositionManager getSpecialActivity() {
        return this.specialActivity;
    }

    public void setSpecialActivity(ActivityPositionManager specialActivity) {
        this.specialActivity = specialActivity;
    }

    public ArrayList<ActivityPositionManager> getNormalActivityList() {
        return this.normalActivityList;
    }

    public void setNormalActivityList(ArrayList<ActivityPositionManager> normalActivityList) {
        this.normalActivityList = normalActivityList;
    }

    public ActivityPositionManager getGiftActivity() {
        return this.giftActivity;
    }

    public void setGiftActivity(ActivityPositionManager giftActivity) {
        this.giftActivity = giftActivity;
    }

    public ActivityPositionManager getExclusiveActivity() {
        return this.exclusiveActivity;
    }

    public void setExclusiveActivity(ActivityPositionManager exclusiveActivity) {
        this.exclusiveActivity = exclusiveActivity;
    }

    public ActivityPositionManager getDiamondActivity() {
        return this.diamondActivity;
    }

    public void setDiamondActivity(ActivityPositionManager diamondActivity) {
        this.diamondActivity = diamondActivity;
    }

    public ActivityPositionManager getGemActivity() {
        return this.gemActivity;
    }

    public void setGemActivity(ActivityPositionManager gemActivity) {
        this.gemActivity = gemActivity;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * RoomActivityView. Each field pair is then passed to JceUtil.a, and all six results must be
     * true.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomActivityView other = (RoomActivityView) o;
        if (JceUtil.a(this.specialActivity, other.specialActivity) && JceUtil.a(this.normalActivityList, other.normalActivityList) && JceUtil.a(this.giftActivity, other.giftActivity) && JceUtil.a(this.exclusiveActivity, other.exclusiveActivity) && JceUtil.a(this.diamondActivity, other.diamondActivity) && JceUtil.a(this.gemActivity, other.gemActivity)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode starts at 1 and folds each value as 31 * result + value, so field order
     * matters. For example, if all six JceUtil.a values are 0, the result is 31^6 = 887503681.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.specialActivity), JceUtil.a(this.normalActivityList), JceUtil.a(this.giftActivity), JceUtil.a(this.exclusiveActivity), JceUtil.a(this.diamondActivity), JceUtil.a(this.gemActivity)});
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same list and
     * ActivityPositionManager objects. Because the class implements Cloneable the catch is not
     * expected to run; if it did, null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null fields are skipped rather than written, so a tag appears in the output only for a field
     * that holds a value.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.specialActivity != null) {
            jceOutputStream.a(this.specialActivity, 0);
        }
        if (this.normalActivityList != null) {
            jceOutputStream.a(this.normalActivityList, 1);
        }
        if (this.giftActivity != null) {
            jceOutputStream.a(this.giftActivity, 2);
        }
        if (this.exclusiveActivity != null) {
            jceOutputStream.a(this.exclusiveActivity, 3);
        }
        if (this.diamondActivity != null) {
            jceOutputStream.a(this.diamondActivity, 4);
        }
        if (this.gemActivity != null) {
            jceOutputStream.a(this.gemActivity, 5);
        }
    }

    /**
     * Each cache object is built before the stream call that takes it, so every call gets a
     * non-null argument. Each setter then runs unconditionally, replacing the field's prior value
     * with the cast result.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_specialActivity == null) {
            cache_specialActivity = new ActivityPositionManager();
        }
        setSpecialActivity((ActivityPositionManager) jceInputStream.b(cache_specialActivity, 0, false));
        // Unlike the single-object caches, the list cache is seeded with one default
        // ActivityPositionManager rather than left empty.
        if (cache_normalActivityList == null) {
            cache_normalActivityList = new ArrayList();
            cache_normalActivityList.add(new ActivityPositionManager());
        }
        // The cast is to a raw ArrayList, so the element type is not checked at this point, only
        // where an element is later used.
        setNormalActivityList((ArrayList) jceInputStream.a(cache_normalActivityList, 1, false));
        if (cache_giftActivity == null) {
            cache_giftActivity = new ActivityPositionManager();
        }
        setGiftActivity((ActivityPositionManager) jceInputStream.b(cache_giftActivity, 2, false));
        if (cache_exclusiveActivity == null) {
            cache_exclusiveActivity = new ActivityPositionManager();
        }
        setExclusiveActivity((ActivityPositionManager) jceInputStream.b(cache_exclusiveActivity, 3, false));
        if (cache_diamondActivity == null) {
            cache_diamondActivity = new ActivityPositionManager();
        }
        setDiamondActivity((ActivityPositionManager) jceInputStream.b(cache_diamondActivity, 4, false));
        if (cache_gemActivity == null) {
            cache_gemActivity = new ActivityPositionManager();
        }
        setGemActivity((ActivityPositionManager) jceInputStream.b(cache_gemActivity, 5, false));
    }

    /**
     * Emits the fields in tag order under their field names; the int argument goes to JceDisplayer
     * unchanged.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer vRect = new JceDisplayer(stringBuilder, i);
        vRect.a(this.specialActivity, "specialActivity");
        vRect.a(this.normalActivityList, "normalActivityList");
        vRect.a(this.giftActivity, "giftActivity");
        vRect.a(this.exclusiveActivity, "exclusiveActivity");
        vRect.a(this.diamondActivity, "diamondActivity");
        vRect.a(this.gemActivity, "gemActivity");
    }

    /**
     * Zero tells Android the parcel carries no file descriptors, which fits since only a byte
     * array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole object goes out as the single byte array from
     * jceOutputStream.b().
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the dotted module-style name, which differs from fullClassName's Java package path.
     */
    public String className() {
        return "NimoBuss.RoomActivityView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityView";
    }
}
