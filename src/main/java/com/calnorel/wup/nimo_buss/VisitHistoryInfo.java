/*
 * Holds one visited live room's details as a JCE struct of 21 public fields, each with a plain
 * getter and setter. writeTo and readFrom pass the fields to the JCE streams under tags 0 to 20.
 * display, equals and hashCode walk the same 21 fields in that order, so a new field has to be
 * added to all of them and to both constructors. Android parceling wraps the JCE encoding:
 * writeToParcel stores writeTo's output as one byte array, and CREATOR feeds that array back
 * through readFrom into a new instance.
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

public class VisitHistoryInfo  extends JceStruct implements Cloneable, Parcelable {
	
	/**
	 * Although the name is in capitals, this is a mutable instance field rather than a constant.
	 * Like the next two defaults, it is written under its own tag (0 to 2) and compared in equals,
	 * so two objects with different default texts are not equal.
	 */
	public String	DEFAULT_ROOM_NAME	= "xxx's Live Channel";
	
	public void setDEFAULT_ROOM_NAME(String DEFAULT_ROOM_NAME)
	{
		this.DEFAULT_ROOM_NAME = DEFAULT_ROOM_NAME;
	}
	
	public String	getDEFAULT_ROOM_NAME()
	{
		return DEFAULT_ROOM_NAME ;
	}
	
	
	public String	DEFAULT_ROOM_GAME	= "unknow";
	
	public void setDEFAULT_ROOM_GAME(String DEFAULT_ROOM_GAME)
	{
		this.DEFAULT_ROOM_GAME = DEFAULT_ROOM_GAME;
	}
	
	public String	getDEFAULT_ROOM_GAME()
	{
		return DEFAULT_ROOM_GAME ;
	}
	
	public String	DEFAULT_LIVE_ANNOUNCEMENT	= "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";

	public void setDEFAULT_LIVE_ANNOUNCEMENT(String DEFAULT_LIVE_ANNOUNCEMENT)
	{
		this.DEFAULT_LIVE_ANNOUNCEMENT = DEFAULT_LIVE_ANNOUNCEMENT;
	}
	
	public String	getDEFAULT_LIVE_ANNOUNCEMENT()
	{
		return DEFAULT_LIVE_ANNOUNCEMENT ;
	}
	
	
	/**
	 * The primitive fields are always passed to the stream in writeTo, even when they still hold
	 * 0. The String and list fields are skipped when they are null.
	 */
	public long 	id					= 0;

	public void setId(long id)
	{
		this.id = id;
	}
	
	public long getId()
	{
		return id;
	}
	
	
	public String 	roomTheme			= "";

	public void setRoomTheme(String roomTheme)
	{
		this.roomTheme = roomTheme;
	}
	
	public String	getRoomTheme()
	{
		return roomTheme ;
	}
	
	
	public String 	alise				= "";

	public void setAlise(String alise)
	{
		this.alise = alise;
	}
	
	public  String	getAlise()
	{
		return alise ;
	}
	
	
	public long 	roomType			= 0;

	public void setRoomType(long roomType)
	{
		this.roomType = roomType;
	}
	
	public long	getRoomType()
	{
		return roomType ;
	}
	
	
	public String 	roomTypeName		= "";

	public void setRoomTypeName(String roomTypeName)
	{
		this.roomTypeName = roomTypeName;
	}
	
	public String	getRoomTypeName()
	{
		return roomTypeName ;
	}
	
	
	public String 	anchorName			= "";

	public void setAnchorName(String anchorName)
	{
		this.anchorName = anchorName;
	}
	
	public String	getAnchorName()
	{
		return anchorName ;
	}
	
	
	public long 	anchorId			= 0;

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}
	
	public long	getAnchorId()
	{
		return anchorId ;
	}
	
	public int 	onlineStatus		= 0;

	public void  setOnlineStatus(int onlineStatus)
	{
		this.onlineStatus = onlineStatus;
	}
	
	public int	getOnlineStatus()
	{
		return onlineStatus ;
	}
	
	
	public int 	liveStreamStatus	= 0;

	public   void setLiveStreamStatus(int liveStreamStatus)
	{
		this.liveStreamStatus = liveStreamStatus;
	}
	
	public int	getLiveStreamStatus()
	{
		return liveStreamStatus ;
	}
	
	public int 	lcid				= 0;
	
	public  void setLcid(int lcid)
	{
		this.lcid = lcid;
	}
	
	public int	getLcid()
	{
		return lcid ;
	}
	
	
	public String 	lcidText			= "";

	public void setLcidText(String lcidText)
	{
		this.lcidText = lcidText;
	}
	
	public String  getLcidText()
	{
		return lcidText ;
	}
	

	/**
	 * Unlike the String fields, this starts as null, so a freshly built object writes nothing
	 * under tag 14.
	 */
	public ArrayList<RoomScreenshotsView>  roomScreenshots = null;
	
	public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots)
	{
		this.roomScreenshots = roomScreenshots;
	}
	
	public ArrayList<RoomScreenshotsView> getRoomScreenshots()
	{
		return roomScreenshots ;
	}
	
	public long visitTime = 0;
	
	public  void setVisitTime(long visitTime)
	{
		this.visitTime = visitTime;
	}
	
	public long getVisitTime()
	{
		return visitTime ;
	}
	
	public  int isFollow = 0;
	
	public  void  setIsFollow(int isFollow)
	{
		this.isFollow = isFollow;
	}
	
	public int getIsFollow()
	{
		return isFollow;
	}
	
	public  int isLottery = 0;
	
	public void  setIsLottery(int isLottery)
	{
		this.isLottery = isLottery;
	}
	
	public int getIsLottery()
	{
		return isLottery ;
	}
	
	public int microPKStatus = 0;
	
	public void  setMicroPKStatus(int microPKStatus)
	{
		this.microPKStatus = microPKStatus;
	}
	
	public int getMicroPKStatus()
	{
		return microPKStatus ;
	}
	
	public int isPlayback = 0;
	
	public void  setIsPlayback(int isPlayback)
	{
		this.isPlayback = isPlayback ;
	}
	
	public int getIsPlayback()
	{
		return isPlayback ;
	}
	
	public int templateType = 0;
	
	public void  setTemplateType(int templateType)
	{
		this.templateType = templateType ;
	}
	
	public int getTemplateType()
	{
		return templateType ;
	}
	
	
	/**
	 * Each setter gets the field's own initializer value, so the object keeps those values. The
	 * setters still run, so a subclass that overrides them sees these calls.
	 */
	public VisitHistoryInfo() 
	{
		setDEFAULT_ROOM_NAME(DEFAULT_ROOM_NAME);
		setDEFAULT_ROOM_GAME(DEFAULT_ROOM_GAME);
		setDEFAULT_LIVE_ANNOUNCEMENT(DEFAULT_LIVE_ANNOUNCEMENT);
		setId(this.id);
		setRoomTheme(this.roomTheme);
		setAlise(this.alise);
		setRoomType(this.roomType);
		setRoomTypeName(this.roomTypeName);
		setAnchorName(this.anchorName);
		setAnchorId(this.anchorId);
		setOnlineStatus(this.onlineStatus);
		setLiveStreamStatus(this.liveStreamStatus);
		setLcid(this.lcid);
		setLcidText(this.lcidText);
		setRoomScreenshots(this.roomScreenshots);
		setVisitTime(this.visitTime);
		setIsFollow(this.isFollow);
		setIsLottery(this.isLottery);
		setMicroPKStatus(this.microPKStatus);
		setIsPlayback(this.isPlayback);
		setTemplateType(this.templateType);
	}
	
	/**
	 * The arguments follow the field order and tag order (0 to 20). Null Strings or a null list
	 * are stored as given and then skipped by writeTo.
	 */
	public VisitHistoryInfo(String DEFAULT_ROOM_NAME,String DEFAULT_ROOM_GAME,String DEFAULT_LIVE_ANNOUNCEMENT,long		id
			,String 			roomTheme,String 			alise,long 			roomType,String 			roomTypeName
			,String 			anchorName,long 			anchorId,int 			onlineStatus,int 			liveStreamStatus
			,int 			lcid,String 			lcidText,ArrayList<RoomScreenshotsView> 	roomScreenshots,long visitTime
			,int isFollow, int isLottery, int microPKStatus,int isPlayback,int templateType) 
	{
		setDEFAULT_ROOM_NAME(DEFAULT_ROOM_NAME);
		setDEFAULT_ROOM_GAME(DEFAULT_ROOM_GAME);
		setDEFAULT_LIVE_ANNOUNCEMENT(DEFAULT_LIVE_ANNOUNCEMENT);
		setId(id);
		setRoomTheme(roomTheme);
		setAlise(alise);
		setRoomType(roomType);
		setRoomTypeName(roomTypeName);
		setAnchorName(anchorName);
		setAnchorId(anchorId);
		setOnlineStatus(onlineStatus);
		setLiveStreamStatus(liveStreamStatus);
		setLcid(lcid);
		setLcidText(lcidText);
		setRoomScreenshots(roomScreenshots);
		setVisitTime(visitTime);
		setIsFollow(isFollow);
		setIsLottery(isLottery);
		setMicroPKStatus(microPKStatus);
		setIsPlayback(isPlayback);
		setTemplateType(templateType);
	}
	
	
	/**
	 * The tags must match readFrom one for one. Changing a number or reusing one breaks decoding
	 * of data written by the other side.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		// A null String here is left out of the stream rather than written. readFrom then gets
		// whatever the stream yields for a missing optional tag.
		if (null != DEFAULT_ROOM_NAME) {
			_os.c(DEFAULT_ROOM_NAME, 0);
		}
		if (null != DEFAULT_ROOM_GAME) {
			_os.c(DEFAULT_ROOM_GAME, 1);
		}
		if (null != DEFAULT_LIVE_ANNOUNCEMENT) {
			_os.c(DEFAULT_LIVE_ANNOUNCEMENT, 2);
		}
		// Numeric fields are passed without a null check because primitives cannot be null.
		_os.a(this.id, 3);
		if (null != this.roomTheme) {
			_os.c(this.roomTheme, 4);
		}
		if (null != this.alise) {
			_os.c(this.alise, 5);
		}
		_os.a(this.roomType, 6);
		if (null != this.roomTypeName) {
			_os.c(this.roomTypeName, 7);
		}
		if (null != this.anchorName) {
			_os.c(this.anchorName, 8);
		}
		_os.a(this.anchorId, 9);
		_os.a(this.onlineStatus, 10);
		_os.a(this.liveStreamStatus, 11);
		_os.a(this.lcid, 12);
		if (null != this.lcidText) {
			_os.c(this.lcidText, 13);
		}
		if (null != this.roomScreenshots) {
			_os.a(this.roomScreenshots, 14);
		}
		_os.a(this.visitTime, 15);
		
		_os.a(this.isFollow, 16);
		
		_os.a(this.isLottery, 17);
		
		_os.a(this.microPKStatus, 18);
		
		_os.a(this.isPlayback, 19);
		
		_os.a(this.templateType, 20);
	}
	
	/**
	 * Every read passes false together with its tag, the same flag for all 21 fields. The numeric
	 * reads also pass the field's current value.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setDEFAULT_ROOM_NAME( _is.a(0, false) ) ;
		setDEFAULT_ROOM_GAME( _is.a(1, false) ) ;
		setDEFAULT_LIVE_ANNOUNCEMENT( _is.a(2, false) ) ;
		setId( _is.a(this.id, 3, false)) ;
		setRoomTheme( _is.a(4, false) ) ;
		setAlise( _is.a(5, false) ) ;
		setRoomType( _is.a(this.roomType, 6, false)) ;
		setRoomTypeName( _is.a(7, false) ) ;
		setAnchorName( _is.a(8, false) ) ;
		setAnchorId( _is.a(this.anchorId, 9, false)) ;
		setOnlineStatus( _is.a(this.onlineStatus, 10, false)) ;
		setLiveStreamStatus( _is.a(this.liveStreamStatus, 11, false)) ;
		setLcid( _is.a(this.lcid, 12, false)) ;
		setLcidText( _is.a(13, false) ) ;
		// the cached list holds one prototype element that tells the stream the element type
		if (null == cache_roomScreenshots) {
			cache_roomScreenshots = new ArrayList<RoomScreenshotsView>();
			RoomScreenshotsView tRoom = new RoomScreenshotsView();
			cache_roomScreenshots.add(tRoom);
		}
		// The same static cache list is handed to the stream on every call, in every instance. The
		// result is cast back to ArrayList and replaces the whole roomScreenshots field.
		setRoomScreenshots((ArrayList<RoomScreenshotsView>) _is.a(cache_roomScreenshots, 14, false)) ;
		setVisitTime( _is.a(this.visitTime, 15, false));
		
		setIsFollow(_is.a(this.isFollow, 16, false)) ;
		
		setIsLottery(_is.a(this.isLottery, 17, false)) ;
		
		setMicroPKStatus(_is.a(this.microPKStatus, 18, false)) ;
		
		setIsPlayback(_is.a(this.isPlayback, 19, false)) ;
		
		setTemplateType(_is.a(this.templateType, 20, false)) ;
	}

	/**
	 * Emits the fields in tag order, each labelled with its field name, at the given nesting
	 * level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.DEFAULT_ROOM_NAME, "DEFAULT_ROOM_NAME");
		_ds.a(this.DEFAULT_ROOM_GAME, "DEFAULT_ROOM_GAME");
		_ds.a(this.DEFAULT_LIVE_ANNOUNCEMENT, "DEFAULT_LIVE_ANNOUNCEMENT");
		_ds.a(this.id, "id");
		_ds.a(this.roomTheme, "roomTheme");
		_ds.a(this.alise, "alise");
		_ds.a(this.roomType, "roomType");
		_ds.a(this.roomTypeName, "roomTypeName");
		_ds.a(this.anchorName, "anchorName");
		_ds.a(this.anchorId, "anchorId");
		_ds.a(this.onlineStatus, "onlineStatus");
		_ds.a(this.liveStreamStatus, "liveStreamStatus");
		_ds.a(this.lcid, "lcid");
		_ds.a(this.lcidText, "lcidText");
		_ds.a(this.roomScreenshots, "roomScreenshots");
		_ds.a(this.visitTime, "visitTime");
		_ds.a(this.isFollow, "isFollow");
		_ds.a(this.isLottery, "isLottery");
		_ds.a(this.microPKStatus, "microPKStatus");
		_ds.a(this.isPlayback, "isPlayback");
		_ds.a(this.templateType, "templateType");
	}
	
	/**
	 * The getClass check means an instance of a subclass never equals a plain VisitHistoryInfo.
	 * Identity is tested first so self-comparison skips the field walk.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		VisitHistoryInfo t = (VisitHistoryInfo) obj;
		// All 21 fields take part, including the three default-text fields and the screenshot
		// list. One mismatch returns false.
		if ( !JceUtil.a(this.DEFAULT_ROOM_NAME, t.DEFAULT_ROOM_NAME)
				|| !JceUtil.a(this.DEFAULT_ROOM_GAME, t.DEFAULT_ROOM_GAME)
				|| !JceUtil.a(this.DEFAULT_LIVE_ANNOUNCEMENT, t.DEFAULT_LIVE_ANNOUNCEMENT)
				|| !JceUtil.a(this.id, t.id)
				|| !JceUtil.a(this.roomTheme, t.roomTheme)
				|| !JceUtil.a(this.alise, t.alise)
				|| !JceUtil.a(this.roomType, t.roomType)
				|| !JceUtil.a(this.roomTypeName, t.roomTypeName)
				|| !JceUtil.a(this.anchorName, t.anchorName)
				|| !JceUtil.a(this.anchorId, t.anchorId)
				|| !JceUtil.a(this.onlineStatus, t.onlineStatus)
				|| !JceUtil.a(this.liveStreamStatus, t.liveStreamStatus)
				|| !JceUtil.a(this.lcid, t.lcid)
				|| !JceUtil.a(this.lcidText, t.lcidText)
				|| !JceUtil.a(this.roomScreenshots, t.roomScreenshots)
				|| !JceUtil.a(this.visitTime, t.visitTime)
				|| !JceUtil.a(this.isFollow, t.isFollow)
				|| !JceUtil.a(this.isLottery, t.isLottery)
				|| !JceUtil.a(this.microPKStatus, t.microPKStatus)
				|| !JceUtil.a(this.isPlayback, t.isPlayback)
				|| !JceUtil.a(this.templateType, t.templateType)
		)
			return false;
		
		return true;
	}
	
	/**
	 * Built from the same 21 fields in the same order as equals, so any field added there must be
	 * added here too.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.a(this.DEFAULT_ROOM_NAME),
				JceUtil.a(this.DEFAULT_ROOM_GAME),
				JceUtil.a(this.DEFAULT_LIVE_ANNOUNCEMENT),
				JceUtil.a(this.id),
				JceUtil.a(this.roomTheme),
				JceUtil.a(this.alise),
				JceUtil.a(this.roomType),
				JceUtil.a(this.roomTypeName),
				JceUtil.a(this.anchorName),
				JceUtil.a(this.anchorId),
				JceUtil.a(this.onlineStatus),
				JceUtil.a(this.liveStreamStatus),
				JceUtil.a(this.lcid),
				JceUtil.a(this.lcidText),
				JceUtil.a(this.roomScreenshots),
				JceUtil.a(this.visitTime),
				JceUtil.a(this.isFollow),
				JceUtil.a(this.isLottery),
				JceUtil.a(this.microPKStatus),
				JceUtil.a(this.isPlayback),
				JceUtil.a(this.templateType)
		});
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned. Callers cast the result.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	/**
	 * Static, so one list is shared by every instance and created lazily on the first readFrom
	 * call.
	 */
	static ArrayList<RoomScreenshotsView>	cache_roomScreenshots;
	
	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The whole struct travels as a single byte array produced by writeTo, and flags are ignored.
	 * The reading side must therefore use createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.b();
		parcel.writeByteArray(_buf);
	}
	
	public static final Parcelable.Creator<VisitHistoryInfo> CREATOR = new Parcelable.Creator<VisitHistoryInfo>() 
	{
		public VisitHistoryInfo createFromParcel(Parcel parcel) 
		{
			return readFromParcel(parcel);
		}
		// Reads the byte array written by writeToParcel and wraps it in a new JceInputStream. It
		// then decodes into a default-constructed instance, so fields absent from the data keep
		// their initializer values.
		public VisitHistoryInfo readFromParcel(Parcel parcel) 
		{
			byte[] _buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_buf);
			VisitHistoryInfo _g = new VisitHistoryInfo();
			_g.readFrom(_is);
			return _g;
		}
		// Delegates to createArray, which returns an array of nulls of the requested size.
		public VisitHistoryInfo[] newArray(int size){
			return createArray(size);
		}
		public VisitHistoryInfo[] createArray(int size) {
			return new VisitHistoryInfo[size];
		}
	};
	
	/**
	 * Fixed strings that are not derived from the Java class, so renaming or moving the class does
	 * not change them.
	 */
	public String className() {
		return "NimoBuss.VisitHistoryInfo";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryInfo";
	}
	
	
}
