/*
 * Holds a map from Integer keys to RoyalLevelConfig values and moves it through JCE streams and
 * Android Parcels. writeTo and readFrom are the two halves of the stream form, and both pass the
 * number 0 with the map. writeToParcel stores writeTo's output as one byte array. CREATOR reverses
 * this by building a fresh instance and calling readFrom on those bytes. The static prototype map
 * is shared by every instance and is built by the first readFrom call.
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
import java.util.HashMap;
import java.util.Map;

public class RoyalLevelConfigRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Shared by all instances and filled once with a single key/value pair; readFrom hands it to
	 * the stream instead of the live field.
	 */
	static Map<Integer, RoyalLevelConfig> cache_royalLeveConfig;
	
	/**
	 * Stays null until set or read; writeTo leaves it out of the stream while it is null.
	 */
	public Map<Integer, RoyalLevelConfig> royalLeveConfig = null;
	
    /**
     * The setter receives the field's own initial value, so the map stays null.
     */
    public RoyalLevelConfigRsp()
    {
        setRoyalLeveConfig(royalLeveConfig);
    }

    public RoyalLevelConfigRsp(Map<Integer, RoyalLevelConfig> royalLeveConfig)
    {
    	setRoyalLeveConfig(royalLeveConfig);
    }

	public Map<Integer, RoyalLevelConfig> getRoyalLeveConfig()
	{
		return royalLeveConfig;
	}
	
	public void setRoyalLeveConfig(Map<Integer, RoyalLevelConfig> royalLeveConfig)
	{
		this.royalLeveConfig = royalLeveConfig;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * RoyalLevelConfigRsp even when the maps match.
	 */
	public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;

        RoyalLevelConfigRsp o = (RoyalLevelConfigRsp)_o;

        return 
                 JceUtil.a(royalLeveConfig, o.royalLeveConfig);
    }

    /**
     * Wraps the single field value h in a one-element array, so the result is 31 + h; for h = 5 it
     * returns 36.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(royalLeveConfig)
                });
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
           
            //Should not happen!
        }

        // Returns null if super.clone threw, since o is left at its initial value.
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
    	
        // Only the null check guards this call, so an empty map is still written while a null map
        // writes nothing.
        if (royalLeveConfig != null)
            _os.a(royalLeveConfig, 0);
    }

    public void readFrom(JceInputStream _is)
    {
    	// The prototype is built lazily and kept, so later reads reuse the same map rather than
    	// allocating a new one.
    	if (cache_royalLeveConfig == null) {
    		// Prototype entry that tells the stream the key and value types
    		cache_royalLeveConfig = new HashMap<Integer, RoyalLevelConfig>();
    		Integer key = 0;
    		RoyalLevelConfig value = new RoyalLevelConfig();
    		cache_royalLeveConfig.put(key, value);
        }
        // The stream call returns Object, so the cast is unchecked; the number 0 must match the
        // one writeTo uses for the same field.
        setRoyalLeveConfig((Map<Integer, RoyalLevelConfig>) _is.a(cache_royalLeveConfig, 0, false));

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(royalLeveConfig, "royalLeveConfig");
    }

	/**
	 * The flags argument is not used; the whole struct travels as one byte array in the parcel.
	 */
	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.b());
	}
	
	/**
	 * Android looks up this public static field to rebuild instances; createFromParcel must read
	 * back exactly the single byte array that writeToParcel wrote.
	 */
	public static final Parcelable.Creator<RoyalLevelConfigRsp> CREATOR = new Parcelable.Creator<RoyalLevelConfigRsp>()
	{
	
	    public RoyalLevelConfigRsp parseRoyalLevelConfigRsp(Parcel parcel)
	    {
	    	byte[] bytes = parcel.createByteArray();
	    	JceInputStream _is = new JceInputStream();
			_is.a(bytes);
			RoyalLevelConfigRsp _readItem = new RoyalLevelConfigRsp();
			_readItem.readFrom(_is);
			return _readItem;
	    }
	
	    public RoyalLevelConfigRsp[] newRoyalLevelConfigRspArray(int size)
	    {
	        return new RoyalLevelConfigRsp[size];
	    }
	
		public RoyalLevelConfigRsp[] newArray(int arg0) {
			return newRoyalLevelConfigRspArray(arg0);
		}
	
		public RoyalLevelConfigRsp createFromParcel(Parcel arg0) {
			return parseRoyalLevelConfigRsp(arg0);
		}
	};
	
	/**
	 * Zero tells Android the parcel carries no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}


    public String className()
    {
        return "NimoBuss.RoyalLevelConfigRsp";
    }
    
    /**
     * Equals this class's package plus its name, so it has to be edited by hand if the class is
     * moved or renamed.
     */
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.RoyalLevelConfigRsp";
    }
}
