/*
 * Wraps a list of ScheduleView items so that it can be written to a JCE stream and passed between
 * Android components in a Parcel. writeTo and readFrom both pass the number 0 with the list.
 * writeToParcel keeps the stream output as one byte array, and CREATOR rebuilds an instance from
 * that array by running readFrom on a default one. A static one-element prototype list, shared by
 * every instance, is created by the first readFrom.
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

public class ScheduleListView extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Created on first read and reused afterwards; its single default ScheduleView is never
	 * returned to callers by the code here.
	 */
	static ArrayList<ScheduleView> cache_scheduleViewList;
	
	/**
	 * Null means absent: writeTo leaves it out and readFrom may set it from the stream result.
	 */
	public ArrayList<ScheduleView> scheduleViewList = null;
	
    /**
     * The setter is passed the field's own null, so the list starts null.
     */
    public ScheduleListView()
    {
        setScheduleViewList(scheduleViewList);
    }

    public ScheduleListView(ArrayList<ScheduleView> scheduleViewList)
    {
    	setScheduleViewList(scheduleViewList);
    }

	public ArrayList<ScheduleView> getScheduleViewList()
	{
		return scheduleViewList;
	}
	
	public void setScheduleViewList(ArrayList<ScheduleView> scheduleViewList)
	{
		this.scheduleViewList = scheduleViewList;
	}

	/**
	 * Equality hinges on the list alone, after an exact runtime class check.
	 */
	public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;

        ScheduleListView o = (ScheduleListView)_o;

        return 
                 JceUtil.a(scheduleViewList, o.scheduleViewList);
    }

    /**
     * With the list's value h the result is 31 + h, for example 31 when h is 0.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(scheduleViewList)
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

        // If super.clone fails the method returns null.
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
    	
        // An empty list is still written; only null is skipped.
        if (scheduleViewList != null)
            _os.a(scheduleViewList, 0);
    }

    public void readFrom(JceInputStream _is)
    {
    	if (cache_scheduleViewList == null) {
    		// Prototype element that tells the stream the element type
    		cache_scheduleViewList = new ArrayList<ScheduleView>();
    		ScheduleView element = new ScheduleView();
    		cache_scheduleViewList.add(element);
        }
        // The number 0 here must stay equal to the one in writeTo, and the unchecked cast trusts
        // the stream to return an ArrayList.
        setScheduleViewList((ArrayList<ScheduleView>) _is.a(cache_scheduleViewList, 0, false));

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(scheduleViewList, "scheduleViewList");
    }

	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The parcel holds only this one byte array, which CREATOR reads back whole.
		parcel.writeByteArray(_os.b());
	}
	
	public static final Parcelable.Creator<ScheduleListView> CREATOR = new Parcelable.Creator<ScheduleListView>()
	{
	
	    public ScheduleListView parseScheduleListView(Parcel parcel)
	    {
	    	byte[] bytes = parcel.createByteArray();
	    	JceInputStream _is = new JceInputStream();
			_is.a(bytes);
			// A default instance is filled in place by readFrom, so fields the stream leaves unset
			// keep their default values.
			ScheduleListView _readItem = new ScheduleListView();
			_readItem.readFrom(_is);
			return _readItem;
	    }
	
	    public ScheduleListView[] newScheduleListViewArray(int size)
	    {
	        return new ScheduleListView[size];
	    }
	
		public ScheduleListView[] newArray(int arg0) {
			return newScheduleListViewArray(arg0);
		}
	
		public ScheduleListView createFromParcel(Parcel arg0) {
			return parseScheduleListView(arg0);
		}
	};
	
	/**
	 * No file descriptors are carried, so Android gets 0.
	 */
	public int describeContents() {
		return 0;
	}


    public String className()
    {
        return "NimoBuss.ScheduleListView";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.ScheduleListView";
    }
}
