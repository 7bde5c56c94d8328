/*
 * Holds one anchor's record as a JceStruct: the ids, nickname, follower count, live status and
 * avatar. The record can be written to a JceOutputStream, read back from a JceInputStream, and
 * carried in an Android Parcel. writeToParcel runs writeTo into a new JceOutputStream and puts its
 * bytes into the Parcel as one byte array. CREATOR reads that array back, wraps it in a
 * JceInputStream and fills a new instance through readFrom. equals, hashCode, display, writeTo and
 * readFrom each walk the same six fields in the same order, so a new field has to be added to all
 * of them.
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

public class AnchorVo extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 主播Id
	 */
	public long anchorId =0L;

	/**
	 * 频道号
	 */
	public long channel =0L;

	/**
	 * 主播昵称
	 */
	public String nickName ="";

	/**
	 * 主播关注人数
	 */
	public long followCount =0L;

	/**
	 * 开播状态
	 */
	public int liveStreamStatus =0;

	/**
	 * 主播头像Url
	 */
	public String avatarUrl ="";

    /**
     * Fields are initialised before this body runs, so each setter only stores the default already
     * there: zeros and empty strings.
     */
    public AnchorVo()
    {
		this.setAnchorId(anchorId);
		this.setChannel(channel);
		this.setNickName(nickName);
		this.setFollowCount(followCount);
		this.setLiveStreamStatus(liveStreamStatus);
		this.setAvatarUrl(avatarUrl);
    }

    /**
     * Stores the arguments as given; a null string is accepted here and is then left out by
     * writeTo.
     */
    public AnchorVo(long anchorId,long channel,String nickName,long followCount,int liveStreamStatus,String avatarUrl)
    {
		this.setAnchorId(anchorId);
		this.setChannel(channel);
		this.setNickName(nickName);
		this.setFollowCount(followCount);
		this.setLiveStreamStatus(liveStreamStatus);
		this.setAvatarUrl(avatarUrl);
    }


	public long getAnchorId()
	{
		return anchorId;
	}

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}

	public long getChannel()
	{
		return channel;
	}

	public void setChannel(long channel)
	{
		this.channel = channel;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public long getFollowCount()
	{
		return followCount;
	}

	public void setFollowCount(long followCount)
	{
		this.followCount = followCount;
	}

	public int getLiveStreamStatus()
	{
		return liveStreamStatus;
	}

	public void setLiveStreamStatus(int liveStreamStatus)
	{
		this.liveStreamStatus = liveStreamStatus;
	}

	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an AnchorVo.
        if (other == null || this.getClass() != other.getClass())
        {
            return false;
        }
        AnchorVo _o = (AnchorVo) other;
        return
				 JceUtil.a(this.anchorId, _o.anchorId) 
				 && JceUtil.a(this.channel, _o.channel) 
				 && JceUtil.a(this.nickName, _o.nickName) 
				 && JceUtil.a(this.followCount, _o.followCount) 
				 && JceUtil.a(this.liveStreamStatus, _o.liveStreamStatus) 
				 && JceUtil.a(this.avatarUrl, _o.avatarUrl) ;
    }

    @Override
    public int hashCode()
    {
        // One slot per field, in the same order as equals compares them, folded together by
        // Arrays.hashCode.
        int[] _hash = new int[6];
        		_hash[0] = JceUtil.a(this.anchorId);
		_hash[1] = JceUtil.a(this.channel);
		_hash[2] = JceUtil.a(this.nickName);
		_hash[3] = JceUtil.a(this.followCount);
		_hash[4] = JceUtil.a(this.liveStreamStatus);
		_hash[5] = JceUtil.a(this.avatarUrl);
        return Arrays.hashCode(_hash);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so a caller has to check the result.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }


	
    @Override
    public void writeTo(JceOutputStream _os) 
    {
					// The primitive fields are passed on every call; only the two strings are
					// skipped when null. Each field uses the same number that readFrom uses for
					// it.
					_os.a(this.anchorId, 0);
					_os.a(this.channel, 1);
			if (null != this.nickName) 
		{
			_os.c(this.nickName, 2);
		}
					_os.a(this.followCount, 3);
					_os.a(this.liveStreamStatus, 4);
			if (null != this.avatarUrl) 
		{
			_os.c(this.avatarUrl, 5);
		}
			}

    @Override
    public void readFrom(JceInputStream _is)
    {
		// Each field's current value is passed in with the number writeTo gives that field, and
		// every field is overwritten through its setter.
		this.setAnchorId(_is.a(anchorId, 0, false));
		this.setChannel(_is.a(channel, 1, false));
		this.setNickName(_is.a(2, false));
		this.setFollowCount(_is.a(followCount, 3, false));
		this.setLiveStreamStatus(_is.a(liveStreamStatus, 4, false));
		this.setAvatarUrl(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.a(anchorId, "anchorId");
		_ds.a(channel, "channel");
		_ds.a(nickName, "nickName");
		_ds.a(followCount, "followCount");
		_ds.a(liveStreamStatus, "liveStreamStatus");
		_ds.a(avatarUrl, "avatarUrl");
	}
	
		public static final Creator<AnchorVo> CREATOR = new Creator<AnchorVo>() 
		{
		public AnchorVo readFromParcel(Parcel src) 
		{
				// Reads the single byte array that writeToParcel wrote, so the order of writes and
				// reads in the Parcel must match.
				byte[] mapData = src.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.a(mapData);
				AnchorVo result = new AnchorVo();
				result.readFrom(_is);
			
				return result;
		}
		
		public AnchorVo[] createArray(int size) {
			return new AnchorVo[size];
		}

		// Android calls createFromParcel and newArray; both only delegate to the helper methods
		// above.
		public AnchorVo createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public AnchorVo[] newArray(int size) {
			return createArray(size);
		}
		
    };
    public int describeContents() {
		// Zero, because the Parcel holds only a byte array and no file descriptors.
		return 0;
	}
    public void writeToParcel(Parcel dest, int flags) 
    	{
    	        	// A new stream is made on each call, so nothing from an earlier parcel write
    	        	// is carried over.
    	        	JceOutputStream _os = new JceOutputStream();
    	    writeTo(_os);
    	        	dest.writeByteArray(_os.b());
			}
        public String fullClassName() {
			return "com.calnorel.wup.nimo_buss.AnchorVo";
		}
		public String className() 
		{
			// A dotted name without the Java package, unlike fullClassName.
			return "NimoBuss.AnchorVo";
		}
}
