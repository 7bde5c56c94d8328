/*
 * Holds one recommendation column entity and a list of live room views, and converts them to and
 * from a tagged Jce stream and an Android Parcel. writeTo and readFrom pair each field with the
 * same tag: 0 for the entity and 1 for the list. The Parcel path wraps exactly that stream:
 * writeToParcel encodes into one byte array, and CREATOR decodes that array into a fresh instance
 * with readFrom. Static prototype objects shared by every instance are created on the first
 * readFrom and reused afterwards.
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

public class RecommendModuleView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype passed to the stream when reading tag 0. It is shared by all instances and stays
     * null until the first readFrom creates it.
     */
    static RecommendColumnEntity cache_recommendColumnEntity;
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    public static final Parcelable.Creator<RecommendModuleView> CREATOR = new Parcelable.Creator<RecommendModuleView>() {
        public RecommendModuleView createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public RecommendModuleView[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel. The parcel must hold a single byte array at its read position,
        // and that array is loaded into a new stream and decoded into a freshly constructed
        // instance.
        public RecommendModuleView parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            RecommendModuleView result = new RecommendModuleView();
            result.readFrom(jis);
            return result;
        }

        public RecommendModuleView[] createArray(int size) {
            return new RecommendModuleView[size];
        }
    };
    public RecommendColumnEntity recommendColumnEntity = null;
    public ArrayList<LiveRoomView> liveRoomViewList = null;

    /**
     * Passes each field's own initial value (both null) through its setter, so the result is the
     * same as leaving the fields untouched.
     */
    public RecommendModuleView() {
        setRecommendColumnEntity(this.recommendColumnEntity);
        setLiveRoomViewList(this.liveRoomViewList);
    }

    public RecommendModuleView(RecommendColumnEntity recommendColumnEntity, ArrayList<LiveRoomView> liveRoomViewList) {
        setRecommendColumnEntity(recommendColumnEntity);
        setLiveRoomViewList(liveRoomViewList);
    }

    public RecommendColumnEntity getRecommendColumnEntity() {
        return this.recommendColumnEntity;
    }

    public void setRecommendColumnEntity(RecommendColumnEntity recommendColumnEntity) {
        this.recommendColumnEntity = recommendColumnEntity;
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    /**
     * Matches only an object of exactly this class, so a subclass instance never compares equal.
     * Both fields are compared through JceUtil, and hashCode uses the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecommendModuleView other = (RecommendModuleView) o;
        if (!JceUtil.a(this.recommendColumnEntity, other.recommendColumnEntity) || !JceUtil.a(this.liveRoomViewList, other.liveRoomViewList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in the per-field hashes in order: with both hashes
        // 0 the result is 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new int[]{JceUtil.a(this.recommendColumnEntity), JceUtil.a(this.liveRoomViewList)});
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, null is returned
     * instead of a copy.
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
     * A null field is skipped entirely, so a null entity or list produces no tag. Tags 0 and 1
     * here must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.recommendColumnEntity != null) {
            _os.a(this.recommendColumnEntity, 0);
        }
        if (this.liveRoomViewList != null) {
            _os.a(this.liveRoomViewList, 1);
        }
    }

    /**
     * Reads tag 0 and then tag 1, replacing both fields with the results. The static prototypes
     * are built only the first time any instance reads.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_recommendColumnEntity == null) {
            cache_recommendColumnEntity = new RecommendColumnEntity();
        }
        setRecommendColumnEntity((RecommendColumnEntity) _is.b(cache_recommendColumnEntity, 0, false));
        if (cache_liveRoomViewList == null) {
            // a sample element tells the stream which element type to decode
            cache_liveRoomViewList = new ArrayList();
            LiveRoomView liveRoomView = new LiveRoomView();
            cache_liveRoomViewList.add(liveRoomView);
        }
        setLiveRoomViewList((ArrayList) _is.a(cache_liveRoomViewList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.recommendColumnEntity, "recommendColumnEntity");
        _ds.a(this.liveRoomViewList, "liveRoomViewList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. The whole struct goes into the parcel as one byte array, so CREATOR
     * can read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Returns a dotted name with a module prefix, which differs from the Java package path
     * returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.RecommendModuleView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendModuleView";
    }
}
