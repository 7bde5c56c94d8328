/*
 * A request carrying an optional nested BaseParam, an event id, a room id and a language string.
 * It is encoded with JCE indexes 0 to 3 and crosses Android parcels as that encoded byte array.
 * writeTo leaves out either reference field when it is null. readFrom decodes the nested struct
 * against a lazily created static BaseParam shared by every EventMainRoomReq. equals, hashCode and
 * display all walk the same four fields in index order.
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

public class EventMainRoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * This field is static, so one instance serves all EventMainRoomReq objects. It stays null
     * until the first readFrom call creates it.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long eventId = 0L;
    public long roomId = 0L;
    public String language = "";

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            EventMainRoomReq req = (EventMainRoomReq)other;
            // Fields are checked in the order baseParam, eventId, roomId, language, and the first
            // difference returns false. Before any field is compared, the exact class must match.
            return !JceUtil.a(this.baseParam, req.baseParam)?false:(!JceUtil.a(this.eventId, req.eventId)?false:(!JceUtil.a(this.roomId, req.roomId)?false:JceUtil.a(this.language, req.language)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Covers the same four fields as equals, in the same order, so a change to either method
        // must be mirrored in the other.
        int[] hashes = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.eventId), JceUtil.a(this.roomId), JceUtil.a(this.language)};
        return Arrays.hashCode(hashes);
    }

    /**
     * This is a copy from super.clone with no field copying here. null comes back if
     * CloneNotSupportedException is thrown and swallowed.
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

    public EventMainRoomReq() {
        // The request starts with no nested BaseParam, so a default request that is written out
        // carries only eventId, roomId and language.
        this.setBaseParam((BaseParam)null);
        this.setEventId(this.eventId);
        this.setRoomId(this.roomId);
        this.setLanguage(this.language);
    }

    public EventMainRoomReq(BaseParam baseParam, long eventId, long roomId, String language) {
        this.setBaseParam(baseParam);
        this.setEventId(eventId);
        this.setRoomId(roomId);
        this.setLanguage(language);
    }

    public void writeTo(JceOutputStream stream) {
        // baseParam at index 0 and language at index 3 are each skipped when null. The two longs
        // at indexes 1 and 2 are always written.
        if(this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }

        stream.a(this.eventId, 1);
        stream.a(this.roomId, 2);
        if(this.language != null) {
            stream.c(this.language, 3);
        }

    }
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The encoded request goes into the parcel as a single byte array, which
     * parseEventMainRoomReq reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.b();
        parcel.writeByteArray(bytes);
    }
    public void readFrom(JceInputStream stream) {
        // Shared prototype instance used to decode the nested struct
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // The shared cache instance is passed in for index 0 and the result is cast back to
        // BaseParam. The index for every field here must stay paired with the one used in writeTo.
        this.setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        this.setEventId(stream.a(this.eventId, 1, false));
        this.setRoomId(stream.a(this.roomId, 2, false));
        this.setLanguage(stream.a(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.eventId, "eventId");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.language, "language");
    }



    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EventMainRoomReq";
    }

    public String className() {
        return "NimoBuss.EventMainRoomReq";
    }

    // Parcels carry the struct in its JCE encoding
    public static final Creator<EventMainRoomReq> CREATOR = new Creator() {
        // Creates the request with the default constructor, so baseParam starts as null, and then
        // fills it from the parcel bytes with readFrom.
        public EventMainRoomReq parseEventMainRoomReq(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            EventMainRoomReq req = new EventMainRoomReq();
            req.readFrom(stream);
            return req;
        }

        public EventMainRoomReq[] newEventMainRoomReqArray(int size) {
            return new EventMainRoomReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseEventMainRoomReq(parcel);
        }

        public Object[] newArray(int size) {
            return this.newEventMainRoomReqArray(size);
        }
    };
}
