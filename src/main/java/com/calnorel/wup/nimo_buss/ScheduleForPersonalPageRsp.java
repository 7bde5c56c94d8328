/*
 * Bundles a list of NextLiveNoticeRsp, a BookRsp, a long end time and two int counters, and moves
 * them through JCE streams and Android Parcels. writeTo passes the fields with the numbers 1 to 5,
 * and readFrom reads each back with the same number. Any change to one method has to be mirrored
 * in the other. writeToParcel stores the writeTo output as one byte array, and CREATOR turns those
 * bytes back into a new instance through readFrom. Two static prototypes, shared by all instances,
 * are built on the first readFrom.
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

public class ScheduleForPersonalPageRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Holds one default NextLiveNoticeRsp element so the stream can learn the list's element type
	 * during readFrom.
	 */
	static ArrayList<NextLiveNoticeRsp> cache_nextLiveNoticeRspList;
	/**
	 * Default BookRsp passed to the stream in place of the live field; it is created once and
	 * shared.
	 */
	static BookRsp cache_bookRsp;
	
	public ArrayList<NextLiveNoticeRsp> nextLiveNoticeRspList = null;
	public BookRsp bookRsp = null;
	/**
	 * Primitive fields start at 0 and, unlike the two reference fields, are always passed to the
	 * stream by writeTo.
	 */
	public long endLiveTime = 0;
	public int liveRecordCount = 0;
	public int canVote = 0;
	
    /**
     * Each setter receives the field's own initial value, so the list and BookRsp stay null and
     * the numbers stay 0.
     */
    public ScheduleForPersonalPageRsp()
    {
        setNextLiveNoticeRspList(nextLiveNoticeRspList);
        setBookRsp(bookRsp);
        setEndLiveTime(endLiveTime);
        setLiveRecordCount(liveRecordCount);
        setCanVote(canVote);
    }

    public ScheduleForPersonalPageRsp(ArrayList<NextLiveNoticeRsp> nextLiveNoticeRspList, BookRsp bookRsp, long endLiveTime, int liveRecordCount, int canVote)
    {
        setNextLiveNoticeRspList(nextLiveNoticeRspList);
        setBookRsp(bookRsp);
        setEndLiveTime(endLiveTime);
        setLiveRecordCount(liveRecordCount);
        setCanVote(canVote);
    }

	public ArrayList<NextLiveNoticeRsp> getNextLiveNoticeRspList()
	{
		return nextLiveNoticeRspList;
	}
	
	public void setNextLiveNoticeRspList(ArrayList<NextLiveNoticeRsp> nextLiveNoticeRspList)
	{
		this.nextLiveNoticeRspList = nextLiveNoticeRspList;
	}
	
	public BookRsp getBookRsp()
	{
		return bookRsp;
	}
	
	public void setBookRsp(BookRsp bookRsp)
	{
		this.bookRsp = bookRsp;
	}
	
	public long getEndLiveTime()
	{
		return endLiveTime;
	}
	
	public void setEndLiveTime(long endLiveTime)
	{
		this.endLiveTime = endLiveTime;
	}
	
	public int getLiveRecordCount()
	{
		return liveRecordCount;
	}
	
	public void setLiveRecordCount(int liveRecordCount)
	{
		this.liveRecordCount = liveRecordCount;
	}
	
	public int getCanVote()
	{
		return canVote;
	}
	
	public void setCanVote(int canVote)
	{
		this.canVote = canVote;
	}

	/**
	 * Compares all five fields in declaration order and stops at the first mismatch; a different
	 * runtime class is never equal.
	 */
	public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;

        ScheduleForPersonalPageRsp o = (ScheduleForPersonalPageRsp)_o;

        return 
                 JceUtil.a(nextLiveNoticeRspList, o.nextLiveNoticeRspList) &&
                 JceUtil.a(bookRsp, o.bookRsp) &&
                 JceUtil.a(endLiveTime, o.endLiveTime) &&
                 JceUtil.a(liveRecordCount, o.liveRecordCount) &&
                 JceUtil.a(canVote, o.canVote);
    }

    /**
     * Combines the five per-field values in order, so swapping two fields' values changes the
     * result; for per-field values 1 and 2 in a two-element array Arrays.hashCode would give (31 +
     * 1) * 31 + 2 = 994.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(nextLiveNoticeRspList),
                JceUtil.a(bookRsp),
                JceUtil.a(endLiveTime),
                JceUtil.a(liveRecordCount),
                JceUtil.a(canVote)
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

        // Null is returned when super.clone throws, because the catch block leaves o unset.
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
    	
        // The list and BookRsp are skipped when null, so numbers 1 and 2 may be absent from the
        // stream while 3 to 5 are always present.
        if (nextLiveNoticeRspList != null)
            _os.a(nextLiveNoticeRspList, 1);
        
        if (bookRsp != null)
            _os.a(bookRsp, 2);
            
        // The long and the two ints are written unconditionally, even when they are 0.
        _os.a(endLiveTime, 3);
        
        _os.a(liveRecordCount, 4);
        
        _os.a(canVote, 5);
    }

    public void readFrom(JceInputStream _is)
    {
    	// Lazy setup of the shared prototype; it runs only on the first read across all instances.
    	if (cache_nextLiveNoticeRspList == null) {
    		// Prototype element that tells the stream the element type
    		cache_nextLiveNoticeRspList = new ArrayList<NextLiveNoticeRsp>();
    		NextLiveNoticeRsp element = new NextLiveNoticeRsp();
    		cache_nextLiveNoticeRspList.add(element);
        }
        // Unchecked cast from the stream's Object result; the number 1 must match writeTo.
        setNextLiveNoticeRspList((ArrayList<NextLiveNoticeRsp>) _is.a(cache_nextLiveNoticeRspList, 1, false));

    	if (cache_bookRsp == null) {
    		cache_bookRsp = new BookRsp();
        }
        // This call passes the shared BookRsp prototype and the number 2, the same number writeTo
        // uses for this field.
        setBookRsp((BookRsp) _is.b(cache_bookRsp, 2, false));

        // Each primitive read passes the field's present value first, so an instance that is read
        // into twice passes its old values, not 0.
        setEndLiveTime(_is.a(endLiveTime, 3, false));
        setLiveRecordCount(_is.a(liveRecordCount, 4, false));
        setCanVote(_is.a(canVote, 5, false));
    }

    /**
     * Hands each field with its name to a JceDisplayer built on the given builder and indent
     * level, in declaration order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(nextLiveNoticeRspList, "nextLiveNoticeRspList");
        _ds.a(bookRsp, "bookRsp");
        _ds.a(endLiveTime, "endLiveTime");
        _ds.a(liveRecordCount, "liveRecordCount");
        _ds.a(canVote, "canVote");
    }

	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Everything goes into a single byte array, so the parcel holds exactly one entry per
		// struct.
		parcel.writeByteArray(_os.b());
	}
	
    public static final Parcelable.Creator<ScheduleForPersonalPageRsp> CREATOR = new Parcelable.Creator<ScheduleForPersonalPageRsp>()
    {
        public ScheduleForPersonalPageRsp parseScheduleForPersonalPageRsp(Parcel parcel)
        {
        	// Reads back the single byte array that writeToParcel wrote; the default-constructed
        	// item is then filled by readFrom.
        	byte[] bytes = parcel.createByteArray();
        	JceInputStream _is = new JceInputStream();
    		_is.a(bytes);
    		ScheduleForPersonalPageRsp _readItem = new ScheduleForPersonalPageRsp();
    		_readItem.readFrom(_is);
    		return _readItem;
        }
    	
        public ScheduleForPersonalPageRsp[] newScheduleForPersonalPageRspArray(int size)
        {
            // The new array's slots are all null; a negative size throws
            // NegativeArraySizeException.
            return new ScheduleForPersonalPageRsp[size];
        }

		public ScheduleForPersonalPageRsp[] newArray(int arg0) {
			return newScheduleForPersonalPageRspArray(arg0);
		}

		public ScheduleForPersonalPageRsp createFromParcel(Parcel arg0) {
			return parseScheduleForPersonalPageRsp(arg0);
		}
    };
	
	public int describeContents() {
		return 0;
	}


    public String className()
    {
        return "NimoBuss.ScheduleForPersonalPageRsp";
    }
    
    public String fullClassName()
    {
        // Must track the real package and class name by hand, since it is a fixed string.
        return "com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp";
    }
}
