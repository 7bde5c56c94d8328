/*
 * Holds five public fields for one banner effect and moves them between an Android Parcel and the
 * JCE stream classes. writeToParcel runs writeTo into a JceOutputStream and stores one byte array,
 * and CREATOR reads that array into a JceInputStream and fills a new instance through readFrom.
 * writeTo and readFrom pair each field with the same number from 0 to 4, so both must change
 * together. Constructors and readFrom set every field through its setter, and equals, hashCode and
 * display walk the five fields in declaration order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WorldBannerEffect extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Declared with a raw Creator, so the Object-returning interface methods delegate to the typed
     * helpers below.
     */
    public static final android.os.Parcelable.Creator<WorldBannerEffect> CREATOR = new android.os.Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readWorldBannerEffect(parcel);
        }

        public WorldBannerEffect readWorldBannerEffect(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote; the new instance is then
            // filled field by field by readFrom.
            byte bytes[] = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            WorldBannerEffect result = new WorldBannerEffect();
            result.readFrom(input);
            return result;
        }

        public WorldBannerEffect[] newWorldBannerEffectArray(int size)
        {
            return new WorldBannerEffect[size];
        }

        public Object[] newArray(int size)
        {
            return newWorldBannerEffectArray(size);
        }

    };
    public String sResource;
    public long lTriggerCondition;
    public int iChannelType;
    public int iJumpType;
    public String sJumpUrl;

    /**
     * Defaults are the empty string for both text fields and 0 for the three numbers; the setter
     * calls then store the same values again.
     */
    public WorldBannerEffect()
    {
        sResource = "";
        lTriggerCondition = 0L;
        iChannelType = 0;
        iJumpType = 0;
        sJumpUrl = "";
        setSResource(sResource);
        setLTriggerCondition(lTriggerCondition);
        setIChannelType(iChannelType);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
    }

    /**
     * The defaults are overwritten by the arguments through the setters, so a null resource or
     * jumpUrl stays null and writeTo skips it.
     */
    public WorldBannerEffect(String resource, long triggerCondition, int channelType, int jumpType, String jumpUrl)
    {
        sResource = "";
        lTriggerCondition = 0L;
        iChannelType = 0;
        iJumpType = 0;
        sJumpUrl = "";
        setSResource(resource);
        setLTriggerCondition(triggerCondition);
        setIChannelType(channelType);
        setIJumpType(jumpType);
        setSJumpUrl(jumpUrl);
    }

    public String getSResource()
    {
        return sResource;
    }

    public void setSResource(String value)
    {
        sResource = value;
    }

    public long getLTriggerCondition()
    {
        return lTriggerCondition;
    }

    public void setLTriggerCondition(long value)
    {
        lTriggerCondition = value;
    }

    public int getIChannelType()
    {
        return iChannelType;
    }

    public void setIChannelType(int value)
    {
        iChannelType = value;
    }

    public int getIJumpType()
    {
        return iJumpType;
    }

    public void setIJumpType(int value)
    {
        iJumpType = value;
    }

    public String getSJumpUrl()
    {
        return sJumpUrl;
    }

    public void setSJumpUrl(String value)
    {
        sJumpUrl = value;
    }

    /**
     * Requires exactly the same runtime class, then compares the five fields in declaration order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            WorldBannerEffect other = (WorldBannerEffect)obj;
            return JceUtil.a(sResource, other.sResource) && JceUtil.a(lTriggerCondition, other.lTriggerCondition) && JceUtil.a(iChannelType, other.iChannelType) && JceUtil.a(iJumpType, other.iJumpType) && JceUtil.a(sJumpUrl, other.sJumpUrl);
        }
        return false;
    }

    /**
     * Arrays.hashCode gives 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4 with int wrap-around;
     * if all five entries were 0 the result would be 31^5 = 28629151.
     */
    public int hashCode()
    {
        int hashes[] = new int[5];
        hashes[0] = JceUtil.a(sResource);
        hashes[1] = JceUtil.a(lTriggerCondition);
        hashes[2] = JceUtil.a(iChannelType);
        hashes[3] = JceUtil.a(iJumpType);
        hashes[4] = JceUtil.a(sJumpUrl);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // not expected, the class implements Cloneable
        }
        return copy;
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.WorldBannerEffect";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.WorldBannerEffect";
    }

    /**
     * Numbers 0 to 4 follow declaration order; the two string fields are skipped when null, while
     * the three numeric fields are always passed.
     */
    public void writeTo(JceOutputStream output)
    {
        if(sResource != null)
            output.c(sResource, 0);
        output.a(lTriggerCondition, 1);
        output.a(iChannelType, 2);
        output.a(iJumpType, 3);
        if(sJumpUrl != null)
            output.c(sJumpUrl, 4);
    }

    /**
     * The numbers here must match writeTo; numeric reads also pass the field's current value, and
     * the string reads pass only the number and false.
     */
    public void readFrom(JceInputStream input)
    {
        setSResource(input.a(0, false));
        setLTriggerCondition(input.a(lTriggerCondition, 1, false));
        setIChannelType(input.a(iChannelType, 2, false));
        setIJumpType(input.a(iJumpType, 3, false));
        setSJumpUrl(input.a(4, false));
    }

    /**
     * Labels each field with its own name, in the same order as writeTo.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(sResource, "sResource");
        displayer.a(lTriggerCondition, "lTriggerCondition");
        displayer.a(iChannelType, "iChannelType");
        displayer.a(iJumpType, "iJumpType");
        displayer.a(sJumpUrl, "sJumpUrl");
    }

    /**
     * The flags argument is ignored; one byte array goes into the parcel, matching the single
     * createByteArray call in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

}
