/*
 * A response holding an integer mainRoom and a title, encoded with JCE indexes 0 and 1. Parceling
 * runs writeTo and stores the resulting bytes as one byte array. CREATOR reverses this by reading
 * that array into a default-constructed instance with readFrom. equals and hashCode both cover
 * exactly these two fields.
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

public class EventMainRoomRsp extends JceStruct implements Parcelable, Cloneable {

    public int mainRoom = 0;
    public String title = "";

    public int getMainRoom() {
        return this.mainRoom;
    }

    public void setMainRoom(int mainRoom) {
        this.mainRoom = mainRoom;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The exact runtime class is required. mainRoom is compared before title, and the first
     * mismatch returns false.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            EventMainRoomRsp rsp = (EventMainRoomRsp)other;
            return !JceUtil.a(this.mainRoom, rsp.mainRoom)?false:JceUtil.a(this.title, rsp.title);
        } else {
            return false;
        }
    }

    /**
     * Uses the same two fields as equals, keeping equal responses at equal hash values.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.mainRoom), JceUtil.a(this.title)};
        return Arrays.hashCode(hashes);
    }

    /**
     * This is a copy from super.clone with no field copying here. If CloneNotSupportedException is
     * thrown, it is swallowed and the result is null.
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

    /**
     * The setters are passed the fields' own initial values, leaving mainRoom at 0 and title
     * empty.
     */
    public EventMainRoomRsp() {
        this.setMainRoom(this.mainRoom);
        this.setTitle(this.title);
    }

    public EventMainRoomRsp(int mainRoom, String title) {
        this.setMainRoom(mainRoom);
        this.setTitle(title);
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.mainRoom, 0);
        // A null title is left out, so only index 0 is written for such a response.
        if(this.title != null) {
            stream.c(this.title, 1);
        }

    }

    /**
     * Indexes 0 and 1 must match those in writeTo. title is asked for at index 1 whether or not it
     * was written.
     */
    public void readFrom(JceInputStream stream) {
        this.setMainRoom(stream.a(this.mainRoom, 0, false));
        this.setTitle(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.mainRoom, "mainRoom");
        displayer.a(this.title, "title");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The single byte array written here is what parseEventMainRoomRsp later
     * pulls out with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.b();
        parcel.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.EventMainRoomRsp";
    }

    public String className() {
        return "NimoBuss.EventMainRoomRsp";
    }

    // Parcels carry the struct in its JCE encoding
    public static final Creator<EventMainRoomRsp> CREATOR = new Creator() {
        // Starts from a default-constructed response and overwrites its fields through readFrom.
        public EventMainRoomRsp parseEventMainRoomRsp(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            EventMainRoomRsp rsp = new EventMainRoomRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public EventMainRoomRsp[] newEventMainRoomRspArray(int size) {
            return new EventMainRoomRsp[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseEventMainRoomRsp(parcel);
        }

        public Object[] newArray(int size) {
            return this.newEventMainRoomRspArray(size);
        }
    };
}
