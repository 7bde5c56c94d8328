/*
 * Holds a request made of a BaseParam, a long pos, an int size and a long targetUdbUserId, and
 * converts it to and from JCE stream form. writeTo and readFrom pass each field with the fixed
 * numbers 0 to 3. writeToParcel and CREATOR reuse that same pair, so an Android Parcel carries a
 * single byte array instead of separate fields. equals and hashCode cover all four fields, and
 * display lists them by name.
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

public class GetAnchorFollowOrFanListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * May be null; writeTo then skips it, while the three numeric fields are always passed to the
     * stream.
     */
    public BaseParam baseParam;

    public long pos;

    public int size;

    public long targetUdbUserId;

    /**
     * Shared by every instance and created lazily on the first readFrom, so all instances hand the
     * same BaseParam object to jceInputStream.b for number 0.
     */
    static BaseParam cache_baseParam;

    /**
     * Fields get their defaults and are then passed through the setters again, leaving baseParam
     * null and the numbers zero; fromParcel builds on this constructor before calling readFrom.
     */
    public GetAnchorFollowOrFanListReq() {
        this.baseParam = null;

        this.pos = 0L;

        this.size = 0;

        this.targetUdbUserId = 0L;

        setBaseParam(this.baseParam);

        setPos(this.pos);

        setSize(this.size);

        setTargetUdbUserId(this.targetUdbUserId);

    }

    /**
     * Defaults are assigned first and then replaced by the arguments through the setters, so a
     * null baseParam argument simply stays null.
     */
    public GetAnchorFollowOrFanListReq(BaseParam baseParam, long pos, int size, long targetUdbUserId) {
        this.baseParam = null;

        this.pos = 0L;

        this.size = 0;

        this.targetUdbUserId = 0L;

        setBaseParam(baseParam);

        setPos(pos);

        setSize(size);

        setTargetUdbUserId(targetUdbUserId);

    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTargetUdbUserId() {
        return this.targetUdbUserId;
    }

    public void setTargetUdbUserId(long targetUdbUserId) {
        this.targetUdbUserId = targetUdbUserId;
    }


    /**
     * The getClass comparison keeps a subclass instance from ever being equal to this one; the
     * four JceUtil.a checks are joined with &&, so evaluation stops at the first mismatch.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        GetAnchorFollowOrFanListReq getAnchorFollowOrFanListReq = (GetAnchorFollowOrFanListReq) object;
        return (JceUtil.a(this.baseParam, getAnchorFollowOrFanListReq.baseParam)) && (JceUtil.a(this.pos, getAnchorFollowOrFanListReq.pos)) && (JceUtil.a(this.size, getAnchorFollowOrFanListReq.size)) && (JceUtil.a(this.targetUdbUserId, getAnchorFollowOrFanListReq.targetUdbUserId));
    }


    /**
     * Uses the same four fields as equals, in the same order; Arrays.hashCode folds them as 31
     * times the running value plus the next, so swapping two fields changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.pos), JceUtil.a(this.size), JceUtil.a(this.targetUdbUserId)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and null is
     * returned, so a caller may get null back.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    /**
     * Only baseParam has a null check; pos, size and targetUdbUserId go out with numbers 1, 2 and
     * 3 every time, so a request with a null baseParam makes three stream calls instead of four.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null)

            jceOutputStream.a(this.baseParam, 0);

        jceOutputStream.a(this.pos, 1);

        jceOutputStream.a(this.size, 2);

        jceOutputStream.a(this.targetUdbUserId, 3);

    }


    /**
     * Uses the same numbers 0 to 3 as writeTo; for each primitive field the current value is
     * passed in along with its number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {

            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setPos(jceInputStream.a(this.pos, 1, false));
        setSize(jceInputStream.a(this.size, 2, false));
        setTargetUdbUserId(jceInputStream.a(this.targetUdbUserId, 3, false));
    }


    /**
     * Hands each field to one JceDisplayer under its field name, in declaration order, at the
     * given nesting level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.a(this.baseParam, "baseParam");

        jceDisplayer.a(this.pos, "pos");

        jceDisplayer.a(this.size, "size");

        jceDisplayer.a(this.targetUdbUserId, "targetUdbUserId");

    }

    /**
     * The Android flags argument is not used; writeTo fills a new stream, and the stream's bytes
     * go into the Parcel as one array, which fromParcel reads back with createByteArray, so the
     * two must stay paired.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; both overridden
     * methods delegate to the helper methods below.
     */
    public static final Parcelable.Creator<GetAnchorFollowOrFanListReq> CREATOR = new Parcelable.Creator<GetAnchorFollowOrFanListReq>() {
        @Override
        public GetAnchorFollowOrFanListReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public GetAnchorFollowOrFanListReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Starts from a fresh no-arg instance, so fields hold the constructor defaults until
        // readFrom overwrites them.
        public GetAnchorFollowOrFanListReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAnchorFollowOrFanListReq getAnchorFollowOrFanListReq = new GetAnchorFollowOrFanListReq();
            getAnchorFollowOrFanListReq.readFrom(jceInputStream);
            return getAnchorFollowOrFanListReq;
        }

        public GetAnchorFollowOrFanListReq[] newArrayOf(int i) {
            return new GetAnchorFollowOrFanListReq[i];
        }
    };


    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the short dotted name with the NimoBuss prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "NimoBuss.GetAnchorFollowOrFanListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq";
    }
}
