/*
 * Carries two values, lRoomId and iState, and converts them to and from JCE bytes and Android
 * parcels. writeTo and readFrom pair each field with a fixed tag: 0 for lRoomId and 1 for iState.
 * The parcel path reuses them: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR decodes that array through readFrom onto a default instance. equals, hashCode and
 * display all cover the same two fields.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 直播间转盘状态

public class TurntableStatusInfo extends JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

    public long lRoomId;

    public int iState;

    /**
     * Both fields start at zero. readFrom passes the current value as the fallback, so a field
     * whose tag is absent from the input stays zero.
     */
    public TurntableStatusInfo()
    {
        this.lRoomId = 0L;
        this.iState = 0;
        setLRoomId(this.lRoomId);
        setIState(this.iState);
    }

    public TurntableStatusInfo(long lRoomId, int iState)
    {
        this.lRoomId = 0L;
        this.iState = 0;
        setLRoomId(lRoomId);
        setIState(iState);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        lRoomId = roomId;
    }

    public int getIState()
    {
        return iState;
    }

    public void setIState(int state)
    {
        iState = state;
    }

    /**
     * Compares with getClass rather than instanceof, so a subclass instance never equals a plain
     * one. Both fields must match.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj || obj.getClass() != getClass())
        {
            return false;
        }
        TurntableStatusInfo turntablestatusinfo = (TurntableStatusInfo)obj;
        return JceUtil.equals(lRoomId, turntablestatusinfo.lRoomId) && JceUtil.equals(iState, turntablestatusinfo.iState);
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances get equal hash codes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(lRoomId), JceUtil.hashCode(iState)
        });
    }

    /**
     * Makes a shallow copy through Object.clone and returns null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object obj = null;
        Object obj1;
        try
        {
            obj1 = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            return obj;
        }

        return obj1;
    }

    /**
     * These tag numbers must match readFrom. Renumbering a tag stops bytes written under the old
     * number from decoding into that field.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lRoomId, 0);
        jceoutputstream.write(iState, 1);
    }

    /**
     * Both tags are optional (false). When a tag is absent, the current field value is used as the
     * fallback.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setIState(jceinputstream.read(iState, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(iState, "iState");
    }

    /**
     * The flags argument is ignored. The parcel holds only the JCE-encoded byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the struct name in its JCE module form, which is separate from the Java class name
     * returned by fullClassName.
     */
    public String className()
    {
        return "Nimo.TurntableStatusInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.turntableservant.TurntableStatusInfo";
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes it
     * onto a default instance. Because the Creator type is raw, newArray and createFromParcel
     * forward to the typed helpers.
     */
    public static final Parcelable.Creator<TurntableStatusInfo> CREATOR = new Parcelable.Creator() {

        public TurntableStatusInfo decodeFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            TurntableStatusInfo turntablestatusinfo = new TurntableStatusInfo();
            turntablestatusinfo.readFrom(jceinputstream);
            return turntablestatusinfo;
        }

        public TurntableStatusInfo[] createArray(int i)
        {
            return new TurntableStatusInfo[i];
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

    };

}
