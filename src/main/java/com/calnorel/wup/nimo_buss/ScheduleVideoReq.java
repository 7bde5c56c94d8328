/*
 * Carries the fields of a schedule video request: a BaseParam, a schedule id, paging numbers, a
 * language string, a list of Long ids and a single video id. It moves them through JCE streams and
 * Android Parcels. writeTo passes the seven fields with the numbers 0 to 6, and readFrom reads
 * them back in the same order with the same numbers. writeToParcel keeps the stream output as one
 * byte array, and CREATOR rebuilds an instance by running readFrom on a default one. Two static
 * prototypes, for the BaseParam and the id list, are shared by all instances and built on the
 * first readFrom.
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

public class ScheduleVideoReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Default BaseParam handed to the stream in readFrom; built once and shared.
	 */
	static BaseParam cache_baseParam;
	/**
	 * One-element list whose 0L entry tells the stream that the list holds Long values.
	 */
	static ArrayList<Long> cache_vidList;
	
	public BaseParam baseParam = null;
	public long scheduleId = 0;
	public int pageSize = 0;
	public int pageNum = 0;
	/**
	 * Starts as an empty string, not null, so a default instance still writes the language; only
	 * an explicit null setLanguage suppresses it.
	 */
	public String language = "";
	public ArrayList<Long> vidList = null;
	public long videoId = 0;
	
    /**
     * Each setter receives the field's own initial value, so a new request has null references,
     * zeros and an empty language.
     */
    public ScheduleVideoReq()
    {
        setBaseParam(baseParam);
        setScheduleId(scheduleId);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setLanguage(language);
        setVidList(vidList);
        setVideoId(videoId);
    }

    public ScheduleVideoReq(BaseParam baseParam, long scheduleId, int pageSize, int pageNum, String language, ArrayList<Long> vidList, long videoId)
    {
        setBaseParam(baseParam);
        setScheduleId(scheduleId);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setLanguage(language);
        setVidList(vidList);
        setVideoId(videoId);
    }

	public BaseParam getBaseParam()
	{
		return baseParam;
	}
	
	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}
	
	public long getScheduleId()
	{
		return scheduleId;
	}
	
	public void setScheduleId(long scheduleId)
	{
		this.scheduleId = scheduleId;
	}
	
	public int getPageSize()
	{
		return pageSize;
	}
	
	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}
	
	public int getPageNum()
	{
		return pageNum;
	}
	
	public void setPageNum(int pageNum)
	{
		this.pageNum = pageNum;
	}
	
	public String getLanguage()
	{
		return language;
	}
	
	public void setLanguage(String language)
	{
		this.language = language;
	}
	
	public ArrayList<Long> getVidList()
	{
		return vidList;
	}
	
	public void setVidList(ArrayList<Long> vidList)
	{
		this.vidList = vidList;
	}
	
	public long getVideoId()
	{
		return videoId;
	}
	
	public void setVideoId(long videoId)
	{
		this.videoId = videoId;
	}

	/**
	 * All seven fields must match, compared in declaration order, and the runtime classes must be
	 * identical.
	 */
	public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;

        ScheduleVideoReq o = (ScheduleVideoReq)_o;

        return 
                 JceUtil.a(baseParam, o.baseParam) &&
                 JceUtil.a(scheduleId, o.scheduleId) &&
                 JceUtil.a(pageSize, o.pageSize) &&
                 JceUtil.a(pageNum, o.pageNum) &&
                 JceUtil.a(language, o.language) &&
                 JceUtil.a(vidList, o.vidList) &&
                 JceUtil.a(videoId, o.videoId);
    }

    /**
     * Field order matters: the seven per-field values are folded left to right by multiplying by
     * 31 and adding, starting from 1.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(baseParam),
                JceUtil.a(scheduleId),
                JceUtil.a(pageSize),
                JceUtil.a(pageNum),
                JceUtil.a(language),
                JceUtil.a(vidList),
                JceUtil.a(videoId)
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

        // A failed super.clone leaves o at null, and that null is what the caller gets.
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
    	
        // baseParam, language and vidList are written only when non-null; scheduleId, pageSize,
        // pageNum and videoId are always written.
        if (baseParam != null)
            _os.a(baseParam, 0);
            
        _os.a(scheduleId, 1);
        
        _os.a(pageSize, 2);
        
        _os.a(pageNum, 3);
        
        // The string goes through a different stream call from the other fields, but it keeps
        // number 4 like readFrom.
        if (language != null)
            _os.c(language, 4);
        
        if (vidList != null)
            _os.a(vidList, 5);
            
        _os.a(videoId, 6);
    }

    public void readFrom(JceInputStream _is)
    {
    	if (cache_baseParam == null) {
    		cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));

        setScheduleId(_is.a(scheduleId, 1, false));
        setPageSize(_is.a(pageSize, 2, false));
        setPageNum(_is.a(pageNum, 3, false));
        // Unlike the other reads, the language read passes no current value or prototype, only the
        // number 4.
        setLanguage(_is.a(4, false));
    	// The shared list prototype is only built here, after the first four fields have been
    	// read.
    	if (cache_vidList == null) {
    		// Prototype element that tells the stream the element type
    		cache_vidList = new ArrayList<Long>();
    		Long element = 0L;
    		cache_vidList.add(element);
        }
        // Unchecked cast; number 5 must match writeTo, and the result replaces the list.
        setVidList((ArrayList<Long>) _is.a(cache_vidList, 5, false));

        // The present videoId goes in as the first argument, which is 0 on an instance built by
        // the default constructor.
        setVideoId(_is.a(videoId, 6, false));
    }

    /**
     * Sends every field with its name to a JceDisplayer at the given indent level, in declaration
     * order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(scheduleId, "scheduleId");
        _ds.a(pageSize, "pageSize");
        _ds.a(pageNum, "pageNum");
        _ds.a(language, "language");
        _ds.a(vidList, "vidList");
        _ds.a(videoId, "videoId");
    }

	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// writeTo's whole output becomes one byte array, which CREATOR later reads back as a unit.
		parcel.writeByteArray(_os.b());
	}
	
	public static final Parcelable.Creator<ScheduleVideoReq> CREATOR = new Parcelable.Creator<ScheduleVideoReq>()
	{
	
	    public ScheduleVideoReq parseScheduleVideoReq(Parcel parcel)
	    {
	    	byte[] bytes = parcel.createByteArray();
	    	JceInputStream _is = new JceInputStream();
			_is.a(bytes);
			// A default-constructed instance is filled by readFrom, so the stream decides every
			// field that it sets.
			ScheduleVideoReq _readItem = new ScheduleVideoReq();
			_readItem.readFrom(_is);
			return _readItem;
	    }
	
	    public ScheduleVideoReq[] newScheduleVideoReqArray(int size)
	    {
	        return new ScheduleVideoReq[size];
	    }
	
		public ScheduleVideoReq[] newArray(int arg0) {
			return newScheduleVideoReqArray(arg0);
		}
	
		public ScheduleVideoReq createFromParcel(Parcel arg0) {
			return parseScheduleVideoReq(arg0);
		}
	};
	
	/**
	 * Always 0, meaning no file descriptors in the parcel.
	 */
	public int describeContents() {
		return 0;
	}


    public String className()
    {
        return "NimoBuss.ScheduleVideoReq";
    }
    
    public String fullClassName()
    {
        // A fixed copy of the package and class name, which must be kept in step by hand.
        return "com.calnorel.wup.nimo_buss.ScheduleVideoReq";
    }
}
