/*
 * Holds a next-schedule request (a base parameter struct, room and event ids, and three strings)
 * and converts it to and from a Jce stream. writeTo and readFrom pair each field with a fixed
 * number from 0 to 5, and the two methods must keep the same field-to-number pairing. Parcelable
 * support reuses that encoding: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR rebuilds an instance by passing that array to readFrom. The static cache_baseParam is
 * shared by all instances and is created on the first readFrom call.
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

public class NextScheduleReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one object serves every NextScheduleReq; readFrom creates it once and passes it
     * to the stream on each later read instead of allocating a new one.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long currentRoomId = 0;
    public long eventId = 0;
    public String language = "";
    public String lcid = "";
    public String requestSource = "";
    /**
     * The parcel must hold exactly one byte array, written by writeToParcel; createByteArray has
     * to line up with that writeByteArray call.
     */
    public static final Parcelable.Creator<NextScheduleReq> CREATOR = new Parcelable.Creator<NextScheduleReq>() {
        // Starts from a default-constructed instance and lets readFrom overwrite its fields from
        // the decoded bytes.
        public NextScheduleReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            NextScheduleReq nextScheduleReq = new NextScheduleReq();
            nextScheduleReq.readFrom(jceInputStream);
            return nextScheduleReq;
        }

        public NextScheduleReq[] newArrayOf(int size) {
            return new NextScheduleReq[size];
        }

        // Both Parcelable callbacks only forward to the helper methods above.
        @Override
        public NextScheduleReq[] newArray(int size) {
            return newArrayOf(size);
        }

        @Override
        public NextScheduleReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    /**
     * Passes each field its own initializer value through the setters, so a new instance holds a
     * null baseParam, zero ids and empty strings.
     */
    public NextScheduleReq() {
        setBaseParam(this.baseParam);
        setCurrentRoomId(this.currentRoomId);
        setEventId(this.eventId);
        setLanguage(this.language);
        setLcid(this.lcid);
        setRequestSource(this.requestSource);
    }

    /**
     * Stores the arguments without checks; a null baseParam or null string is accepted and later
     * left out by writeTo.
     */
    public NextScheduleReq(BaseParam baseParam, long currentRoomId, long eventId, String language, String lcid, String requestSource) {
        setBaseParam(baseParam);
        setCurrentRoomId(currentRoomId);
        setEventId(eventId);
        setLanguage(language);
        setLcid(lcid);
        setRequestSource(requestSource);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // NextScheduleReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NextScheduleReq nextScheduleReq = (NextScheduleReq) obj;
        // All six fields must match; the && chain stops at the first field that differs.
        return JceUtil.a(this.baseParam, nextScheduleReq.baseParam) && JceUtil.a(this.currentRoomId, nextScheduleReq.currentRoomId) && JceUtil.a(this.eventId, nextScheduleReq.eventId) && JceUtil.a(this.language, nextScheduleReq.language) && JceUtil.a(this.lcid, nextScheduleReq.lcid) && JceUtil.a(this.requestSource, nextScheduleReq.requestSource);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, in the same order; a field added to
        // one method must be added to the other so equal objects keep equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.currentRoomId), JceUtil.a(this.eventId), JceUtil.a(this.language), JceUtil.a(this.lcid), JceUtil.a(this.requestSource)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same baseParam object as
            // the original.
            return (NextScheduleReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Reached only if super.clone throws, which Object.clone does only for classes that do
            // not implement Cloneable.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped, while both long ids are always written, so an id of 0
        // still appears in the output.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.currentRoomId, 1);
        jceOutputStream.a(this.eventId, 2);
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 3);
        }
        String lcid = this.lcid;
        if (lcid != null) {
            jceOutputStream.c(lcid, 4);
        }
        String requestSource = this.requestSource;
        if (requestSource != null) {
            jceOutputStream.c(requestSource, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily creates the shared cache the first time any instance is read.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // The field's current value is passed along with its number; for an instance built by
        // fromParcel that value is 0.
        setCurrentRoomId(jceInputStream.a(this.currentRoomId, 1, false));
        setEventId(jceInputStream.a(this.eventId, 2, false));
        setLanguage(jceInputStream.a(3, false));
        setLcid(jceInputStream.a(4, false));
        setRequestSource(jceInputStream.a(5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Labels each field with its Java name, in declaration order, at the given nesting level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.currentRoomId, "currentRoomId");
        jceDisplayer.a(this.eventId, "eventId");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.requestSource, "requestSource");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NextScheduleReq";
    }

    /**
     * Unlike fullClassName, this returns the dotted NimoBuss form rather than the Java package
     * path.
     */
    public String className() {
        return "NimoBuss.NextScheduleReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the whole struct is written through writeTo and stored as a single
        // byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors or other special objects.
        return 0;
    }
}
