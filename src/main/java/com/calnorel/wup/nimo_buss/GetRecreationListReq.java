/*
 * Carries a request for a list page: a base-parameter object, region and language strings, a page
 * number, two opaque byte-array page contexts and a deeplink room id. writeTo emits the fields
 * under numbers 0 to 5 and then 7, and readFrom reads the same numbers, so number 6 is used by
 * neither. The Parcel methods wrap this stream form: writeToParcel saves the writeTo bytes as one
 * array, and CREATOR loads them into a new instance through readFrom. Three static caches (a
 * BaseParam and two one-byte arrays) are shared by all instances and created lazily on the first
 * read.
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

public class GetRecreationListReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public String region = "";
    public int page = 0;
    public String language = "";
    /**
     * The two context arrays start null and are written to the stream only when set.
     */
    public byte videoPageContext[] = null;
    public byte liveRoomPageContext[] = null;
    public long deeplinkRoomId = 0L;

    /**
     * Re-applies every initializer, so strings stay empty, numbers stay zero and the object and
     * array fields stay null until set.
     */
    public GetRecreationListReq(){
        setBaseParam(baseParam);
        setRegion(region);
        setPage(page);
        setLanguage(language);
        setVideoPageContext(videoPageContext);
        setLiveRoomPageContext(liveRoomPageContext);
        setDeeplinkRoomId(deeplinkRoomId);
    }

    public GetRecreationListReq(BaseParam baseParam, String region, int page, String language, byte videoPageContext[], byte liveRoomPageContext[], long deeplinkRoomId){
        setBaseParam(baseParam);
        setRegion(region);
        setPage(page);
        setLanguage(language);
        setVideoPageContext(videoPageContext);
        setLiveRoomPageContext(liveRoomPageContext);
        setDeeplinkRoomId(deeplinkRoomId);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public byte[] getVideoPageContext() {
        return videoPageContext;
    }

    /**
     * The setter stores the caller's array reference as it is, and the getter returns that same
     * array, so later changes by the caller show up in this object, its stream output, equals and
     * hashCode.
     */
    public void setVideoPageContext(byte[] videoPageContext) {
        this.videoPageContext = videoPageContext;
    }

    public byte[] getLiveRoomPageContext() {
        return liveRoomPageContext;
    }

    public void setLiveRoomPageContext(byte[] liveRoomPageContext) {
        this.liveRoomPageContext = liveRoomPageContext;
    }

    public long getDeeplinkRoomId() {
        return deeplinkRoomId;
    }

    public void setDeeplinkRoomId(long deeplinkRoomId) {
        this.deeplinkRoomId = deeplinkRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecreationListReq other = (GetRecreationListReq) o;
        // Strings and byte arrays are cast to Object so the helper's Object overload is chosen;
        // page and deeplinkRoomId use the primitive overloads. Any subclass instance compares
        // unequal because of the exact class check.
        return JceUtil.a(baseParam, other.baseParam)
                && JceUtil.a((Object) region, (Object) other.region)
                && JceUtil.a(page, other.page)
                && JceUtil.a((Object) language, (Object) other.language)
                && JceUtil.a((Object) videoPageContext, (Object) other.videoPageContext)
                && JceUtil.a((Object) liveRoomPageContext, (Object) other.liveRoomPageContext)
                && JceUtil.a(deeplinkRoomId, other.deeplinkRoomId);
    }

    /**
     * All seven per-field helper results feed Arrays.hashCode in declaration order, and reordering
     * them changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(region),
                JceUtil.a(page),
                JceUtil.a(language),
                JceUtil.a(videoPageContext),
                JceUtil.a(liveRoomPageContext),
                JceUtil.a(deeplinkRoomId)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (baseParam != null) {
            os.a(baseParam, 0);
        }
        // Each reference field is written only when non-null, while page and deeplinkRoomId are
        // primitives and are always written, for example page 0 under number 2.
        if (region != null) {
            os.c(region, 1);
        }
        os.a(page, 2);
        if (language != null) {
            os.c(language, 3);
        }
        if (videoPageContext != null) {
            os.a(videoPageContext, 4);
        }
        if (liveRoomPageContext != null) {
            os.a(liveRoomPageContext, 5);
        }
        // deeplinkRoomId uses number 7, skipping 6, and readFrom reads it back under 7 as well.
        os.a(deeplinkRoomId, 7);
    }

    /**
     * These are static and shared by all instances; each is created on first use in readFrom and
     * then only handed to the stream read with its field number.
     */
    static BaseParam cache_baseParam;
    static byte cache_videoPageContext[];
    static byte cache_liveRoomPageContext[];

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.b(cache_baseParam, 0, false));
        setRegion(is.a(1, false));
        setPage(is.a(page, 2, false));
        setLanguage(is.a(3, false));
        // On the first read, a one-element array holding 0 is created; both array caches follow
        // the same pattern and are never rebuilt once set.
        if (cache_videoPageContext == null) {
            cache_videoPageContext = new byte[1];
            cache_videoPageContext[0] = 0;
        }
        setVideoPageContext(is.a(cache_videoPageContext, 4, false));
        if (cache_liveRoomPageContext == null) {
            cache_liveRoomPageContext = new byte[1];
            cache_liveRoomPageContext[0] = 0;
        }
        setLiveRoomPageContext(is.a(cache_liveRoomPageContext, 5, false));
        // The numbers in this method must stay equal to those in writeTo, and the current field
        // values passed here are the initial zeros on a CREATOR-made instance.
        setDeeplinkRoomId(is.a(deeplinkRoomId, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(baseParam, "baseParam");
        _os.a(region, "region");
        _os.a(page, "page");
        _os.a(language, "language");
        _os.a(videoPageContext, "videoPageContext");
        _os.a(liveRoomPageContext, "liveRoomPageContext");
        _os.a(deeplinkRoomId, "deeplinkRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries only the writeTo bytes as one array, so both transports share the JCE
        // layout.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<GetRecreationListReq> CREATOR = new Creator<GetRecreationListReq>() {
        @Override
        public GetRecreationListReq createFromParcel(Parcel parcel) {
            // This reverses writeToParcel, and the stream must be loaded with the array before
            // readFrom runs.
            byte b[] = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetRecreationListReq item = new GetRecreationListReq();
            item.readFrom(is);
            return item;
        }

        @Override
        public GetRecreationListReq[] newArray(int i) {
            return new GetRecreationListReq[i];
        }
    };

    public String className() {
        return "NimoBuss.GetRecreationListReq";
    }

    /**
     * This literal must match the package and class name, and it is not updated automatically if
     * either changes.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRecreationListReq";
    }

}
