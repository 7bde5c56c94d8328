/*
 * Carries nine request fields: strings, two long ids, int flags, and the nested EventScheduleReq
 * and BaseParam structs. These fields travel through a JceOutputStream or JceInputStream, and the
 * same stream is wrapped as one byte array for Android Parcel transport. writeTo and readFrom pair
 * each field with the numbers 0 to 8 in declaration order, and both must change together. readFrom
 * relies on the two static template objects, which it creates lazily and every instance shares.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class NSimpleReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Class-wide templates that readFrom hands to the input stream along with numbers 6 and 8.
     * Within this class only readFrom assigns them, creating each on first use and reusing it for
     * every later read on any instance.
     */
    static EventScheduleReq cache_eventScheduleReq;
    static BaseParam cache_baseParam;

    /**
     * Ends with the strings set to "", numbers set to 0 and both nested structs null. The setter
     * calls only reassign the values set just above.
     */
    public NSimpleReq()
    {
        body = "";
        udbUserId = 0L;
        userId = 0L;
        isNewer = 0;
        region = "";
        appVersion = "";
        eventScheduleReq = null;
        pageId = 0;
        baseParam = null;
        setBody("");
        setUdbUserId(udbUserId);
        setUserId(userId);
        setIsNewer(isNewer);
        setRegion(region);
        setAppVersion(appVersion);
        setEventScheduleReq(eventScheduleReq);
        setPageId(pageId);
        setBaseParam(baseParam);
    }

    /**
     * Fields are first reset to the defaults and then overwritten through the setters. Null
     * arguments are stored as given, and writeTo later skips them.
     */
    public NSimpleReq(String body, long udbUserId, long userId, int isNewer, String region, String appVersion, EventScheduleReq eventScheduleReq, int pageId, BaseParam baseParam)
    {
        this.body = "";
        this.udbUserId = 0L;
        this.userId = 0L;
        this.isNewer = 0;
        this.region = "";
        this.appVersion = "";
        this.eventScheduleReq = null;
        this.pageId = 0;
        this.baseParam = null;
        setBody(body);
        setUdbUserId(udbUserId);
        setUserId(userId);
        setIsNewer(isNewer);
        setRegion(region);
        setAppVersion(appVersion);
        setEventScheduleReq(eventScheduleReq);
        setPageId(pageId);
        setBaseParam(baseParam);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsNewer() {
        return isNewer;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public EventScheduleReq getEventScheduleReq() {
        return eventScheduleReq;
    }

    public void setEventScheduleReq(EventScheduleReq eventScheduleReq) {
        this.eventScheduleReq = eventScheduleReq;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * Uses getClass, so subclasses never compare equal. Returns false at the first of the nine
     * field pairs, in declaration order, for which JceUtil.a returns false.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        NSimpleReq other = (NSimpleReq)obj;
        if(!JceUtil.a(body, other.body) || !JceUtil.a(udbUserId, other.udbUserId) || !JceUtil.a(userId, other.userId) || !JceUtil.a(isNewer, other.isNewer) || !JceUtil.a(region, other.region) || !JceUtil.a(appVersion, other.appVersion) || !JceUtil.a(eventScheduleReq, other.eventScheduleReq) || !JceUtil.a(pageId, other.pageId) || !JceUtil.a(baseParam, other.baseParam))
            return false;
        return true;
    }

    /**
     * Feeds nine per-field ints to Arrays.hashCode, which computes 31 * previous + next starting
     * from 1. For example, values 1 to 9 would start 31 * 1 + 1 = 32, then 32 * 31 + 2 = 994, and
     * so on. The field set must stay the same as in equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(body), JceUtil.a(udbUserId), JceUtil.a(userId), JceUtil.a(isNewer), JceUtil.a(region), JceUtil.a(appVersion), JceUtil.a(eventScheduleReq), JceUtil.a(pageId), JceUtil.a(baseParam)
        });
    }

    /**
     * Yields null rather than throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            obj = null;
        }
        return obj;
    }

    /**
     * Null reference fields (body, region, appVersion, eventScheduleReq, baseParam) are skipped.
     * udbUserId, userId, isNewer and pageId are always passed with 1, 2, 3 and 7.
     */
    public void writeTo(JceOutputStream stream)
    {
        if(body != null)
        {
            stream.c(body, 0);
        }
        stream.a(udbUserId, 1);
        stream.a(userId, 2);
        stream.a(isNewer, 3);
        if(region != null)
        {
            stream.c(region, 4);
        }
        if(appVersion != null)
        {
            stream.c(appVersion, 5);
        }
        if(eventScheduleReq != null)
        {
            stream.a(eventScheduleReq, 6);
        }
        stream.a(pageId, 7);
        if(baseParam != null)
        {
            stream.a(baseParam, 8);
        }
    }

    /**
     * Passes each field and its name, in declaration order, to a JceDisplayer built over builder.
     * The int argument goes straight to the JceDisplayer constructor.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(body, "body");
        displayer.a(udbUserId, "udbUserId");
        displayer.a(userId, "userId");
        displayer.a(isNewer, "isNewer");
        displayer.a(region, "region");
        displayer.a(appVersion, "appVersion");
        displayer.a(eventScheduleReq, "eventScheduleReq");
        displayer.a(pageId, "pageId");
        displayer.a(baseParam, "baseParam");
    }

    /**
     * Reads in the same number order as writeTo, 0 through 8. The primitive reads also receive the
     * field's current value, and all results go through the setters.
     */
    public void readFrom(JceInputStream stream)
    {
        setBody(stream.a(0, false));
        setUdbUserId(stream.a(udbUserId, 1, false));
        setUserId(stream.a(userId, 2, false));
        setIsNewer(stream.a(isNewer, 3, false));
        setRegion(stream.a(4, false));
        setAppVersion(stream.a(5, false));
        // The template must exist before the call that uses it, so it is built here on the first
        // read only.
        if(cache_eventScheduleReq == null)
        {
            cache_eventScheduleReq = new EventScheduleReq();
        }
        // The nested structs go through stream.b with their template, whereas the plain fields use
        // stream.a.
        setEventScheduleReq((EventScheduleReq)stream.b(cache_eventScheduleReq, 6, false));
        setPageId(stream.a(pageId, 7, false));
        if(cache_baseParam == null)
        {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)stream.b(cache_baseParam, 8, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags value i is unused. The parcel receives exactly one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Turns the parcel's byte array back into an object through a fresh JceInputStream and
     * readFrom on a default instance. allocateArray returns a typed array of the requested size.
     */
    public static final Creator<NSimpleReq> CREATOR = new Creator() {

        @Override
        public Object    createFromParcel(  Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            NSimpleReq req = new NSimpleReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public Object[]    newArray( int  size )
        {
            return allocateArray( size );
        }


        public NSimpleReq[]    allocateArray( int  size )
        {
            return new NSimpleReq[ size ];
        }

    };

    public String body;
    public long udbUserId;
    public long userId;
    public int isNewer;
    public String region;
    public String appVersion;
    public EventScheduleReq eventScheduleReq;
    public int pageId;
    public BaseParam baseParam;

    /**
     * Returns a fixed name, while fullClassName returns this class's Java package path.
     */
    public String className()
    {
        return "NimoAnalysis.NSimpleReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.tafsearchuimodel.NSimpleReq";
    }
}
