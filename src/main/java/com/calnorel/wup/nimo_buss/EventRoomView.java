/*
 * Describes one room entry with a title, roomId, alise, weight, updateTime and liveStreamStatus,
 * serialized with JCE indexes 0 to 5. writeTo skips either String field when it is null but always
 * writes the four numeric fields. Android parcels carry the encoded bytes, and CREATOR rebuilds a
 * default instance and fills it through readFrom. equals, hashCode and display all cover the same
 * six fields in index order.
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

public class EventRoomView extends JceStruct implements Parcelable, Cloneable {

    public String title = "";
    public long roomId = 0L;
    public String alise = "";
    public int weight = 0;
    public long updateTime = 0L;
    public int liveStreamStatus = 0;

    /**
     * title is set from a literal empty string and the other fields from their own initial values.
     * This leaves every number at zero and alise empty.
     */
    public EventRoomView() {
        this.setTitle("");
        this.setRoomId(this.roomId);
        this.setAlise(this.alise);
        this.setWeight(this.weight);
        this.setUpdateTime(this.updateTime);
        this.setLiveStreamStatus(this.liveStreamStatus);
    }

    public EventRoomView(String title, long roomId, String alise, int weight, long updateTime, int liveStreamStatus) {
        this.setTitle(title);
        this.setRoomId(roomId);
        this.setAlise(alise);
        this.setWeight(weight);
        this.setUpdateTime(updateTime);
        this.setLiveStreamStatus(liveStreamStatus);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            EventRoomView view = (EventRoomView)other;
            // title and roomId are tested together first. Only when both match are alise, weight,
            // updateTime and liveStreamStatus checked in turn, and any mismatch gives false. An
            // object of a different runtime class, including a subclass, is never equal.
            return JceUtil.a(this.title, view.title) && JceUtil.a(this.roomId, view.roomId) ? (!JceUtil.a(this.alise, view.alise)?false : (!JceUtil.a(this.weight, view.weight)?false : (!JceUtil.a(this.updateTime, view.updateTime)?false : JceUtil.a(this.liveStreamStatus, view.liveStreamStatus)))) : false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes all six fields that equals compares, in the same order, so the two methods must
        // be changed together.
        int[] hashes = new int[]{JceUtil.a(this.title), JceUtil.a(this.roomId), JceUtil.a(this.alise), JceUtil.a(this.weight), JceUtil.a(this.updateTime), JceUtil.a(this.liveStreamStatus)};
        return Arrays.hashCode(hashes);
    }

    /**
     * This is a copy from super.clone with no field copying here. If CloneNotSupportedException is
     * thrown, it is swallowed and the method returns null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // The Strings at indexes 0 and 2 are written only when non-null. An instance with a null
        // title still writes roomId, weight, updateTime and liveStreamStatus at indexes 1, 3, 4
        // and 5.
        if(this.title != null) {
            stream.c(this.title, 0);
        }

        stream.a(this.roomId, 1);
        if(this.alise != null) {
            stream.c(this.alise, 2);
        }

        stream.a(this.weight, 3);
        stream.a(this.updateTime, 4);
        stream.a(this.liveStreamStatus, 5);
    }

    /**
     * The index for each field must match writeTo field for field, from 0 for title through 5 for
     * liveStreamStatus.
     */
    public void readFrom(JceInputStream stream) {
        this.setTitle(stream.a(0, false));
        this.setRoomId(stream.a(this.roomId, 1, false));
        this.setAlise(stream.a(2, false));
        this.setWeight(stream.a(this.weight, 3, false));
        this.setUpdateTime(stream.a(this.updateTime, 4, false));
        this.setLiveStreamStatus(stream.a(this.liveStreamStatus, 5, false));
    }

    /**
     * Each field is handed to the displayer with its name, in index order, at the nesting level
     * passed in.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.title, "title");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.alise, "alise");
        displayer.a(this.weight, "weight");
        displayer.a(this.updateTime, "updateTime");
        displayer.a(this.liveStreamStatus, "liveStreamStatus");
    }

    /**
     * No file descriptors are placed in the parcel, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The encoded view is stored as one byte array, which parseEventRoomView
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.b();
        parcel.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EventRoomView";
    }

    public String className() {
        return "NimoBuss.EventRoomView";
    }

    // Parcels carry the struct in its JCE encoding
    public static final Creator<EventRoomView> CREATOR = new Creator() {
        // Builds the view with the default constructor and then fills it from the parcel bytes
        // with readFrom.
        public EventRoomView parseEventRoomView(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            EventRoomView view = new EventRoomView();
            view.readFrom(stream);
            return view;
        }

        // Returns an array of size null slots. A negative size throws NegativeArraySizeException.
        public EventRoomView[] newEventRoomViewArray(int size) {
            return new EventRoomView[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseEventRoomView(parcel);
        }

        public Object[] newArray(int size) {
            return this.newEventRoomViewArray(size);
        }
    };
}
