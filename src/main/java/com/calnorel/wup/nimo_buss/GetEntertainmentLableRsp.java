/*
 * Carries one list of EntertainmentLable objects under tag 0 through Jce streams and Android
 * Parcels. writeToParcel turns the writeTo output into a single parcel byte array. CREATOR builds
 * a default instance and fills it through readFrom. readFrom shares a static one-element list
 * across all instances and creates it on the first call.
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

public class GetEntertainmentLableRsp extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * The list starts as null, so writeTo writes nothing until a list is set.
     */
    public GetEntertainmentLableRsp()
    {
        lables = null;
        setLables(lables);
    }

    /**
     * The given list is stored as is, so the caller and this object share one list and later
     * changes to it show here.
     */
    public GetEntertainmentLableRsp(ArrayList<EntertainmentLable> lables)
    {
        this.lables = null;
        setLables(lables);
    }

    public ArrayList<EntertainmentLable> getLables()
    {
        return lables;
    }

    public void setLables(ArrayList<EntertainmentLable> lables)
    {
        this.lables = lables;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetEntertainmentLableRsp getentertainmentlablersp = (GetEntertainmentLableRsp)obj;
        // Class identity is checked first. After that, the result rests entirely on the one list
        // field.
        return JceUtil.a(lables, getentertainmentlablersp.lables);
    }

    public int hashCode()
    {
        int hashes[] = new int[1];
        hashes[0] = JceUtil.a(lables);
        // With a single value, Arrays.hashCode gives 31+h0. For example, h0=5 yields 36.
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null list is skipped, leaving tag 0 empty in the output.
        if(lables != null)
            jceoutputstream.a(lables, 0);
    }

    /**
     * This list is static, shared by all instances and calls, and filled with its one element only
     * once.
     */
    static ArrayList<EntertainmentLable> cache_lables;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_lables == null)
        {
            // one sample element tells the stream which element type to decode
            cache_lables = new ArrayList<>();
            EntertainmentLable entertainmentlable = new EntertainmentLable();
            cache_lables.add(entertainmentlable);
        }
        // The cached list goes in with tag 0. The raw ArrayList returned replaces lables without
        // an element type check.
        setLables((ArrayList)jceinputstream.a(cache_lables, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(lables, "lables");
    }

    public static final Parcelable.Creator<GetEntertainmentLableRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // The parcel's byte array feeds a new JceInputStream, and readFrom then rebuilds the list
        // from it.
        public GetEntertainmentLableRsp readFromParcel(Parcel parcel)
        {
            JceInputStream jceinputstream = new JceInputStream();
            byte bytes[] = parcel.createByteArray();
            jceinputstream.a(bytes);
            GetEntertainmentLableRsp getentertainmentlablersp = new GetEntertainmentLableRsp();
            getentertainmentlablersp.readFrom(jceinputstream);
            return getentertainmentlablersp;
        }

        public GetEntertainmentLableRsp[] createArray(int i)
        {
            return new GetEntertainmentLableRsp[i];
        }

    };

    /**
     * Everything the parcel holds is one byte array, the form readFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.b();
        parcel.writeByteArray(bytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "NimoBuss.GetEntertainmentLableRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp";
    }

    public ArrayList<EntertainmentLable> lables;
}
