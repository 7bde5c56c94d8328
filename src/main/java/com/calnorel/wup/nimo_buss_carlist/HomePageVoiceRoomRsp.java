/*
 * Holds the home-page voice room answer: one Card under JCE tag 0 and a CardList under tag 1.
 * writeTo writes each one only when it is non-null. readFrom decodes both tags using static
 * template objects that all instances share. writeToParcel and CREATOR move the object across a
 * Parcel as that same JCE byte array; this CREATOR is typed and decodes inline instead of through
 * helper methods.
 */
package com.calnorel.wup.nimo_buss_carlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.card.Card;
import com.calnorel.wup.card.CardList;

import java.util.Arrays;

public class HomePageVoiceRoomRsp extends JceStruct implements Parcelable,	Cloneable {

	public Card myLiveRoom;

	public CardList mixList;
	public HomePageVoiceRoomRsp() {
		this.myLiveRoom = null;
		this.mixList = null;
		setMyLiveRoom(this.myLiveRoom);
		setMixList(this.mixList);
	}

	/**
	 * Both fields are nulled first and then set from the arguments; either argument may be null,
	 * and writeTo then leaves out its tag.
	 */
	public HomePageVoiceRoomRsp(Card myLiveRoom, CardList mixList) {
		this.myLiveRoom = null;
		this.mixList = null;
		setMyLiveRoom(myLiveRoom);
		setMixList(mixList);
	}
	
	public Card getMyLiveRoom() {
		return this.myLiveRoom;
	}

	public void setMyLiveRoom(Card myLiveRoom) {
		this.myLiveRoom = myLiveRoom;
	}

	public CardList getMixList() {
		return this.mixList;
	}

	public void setMixList(CardList mixList) {
		this.mixList = mixList;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		HomePageVoiceRoomRsp homePageVoiceRoomRsp = (HomePageVoiceRoomRsp) obj;
		// Both fields must match under JceUtil.a; the CardList check runs only when the Card check
		// passes.
		return JceUtil.a(this.myLiveRoom, homePageVoiceRoomRsp.myLiveRoom) &&
				JceUtil.a(this.mixList,homePageVoiceRoomRsp.mixList);
	}

	@Override
	public int hashCode() {
		// Each field is reduced to an int by JceUtil.a, and Arrays.hashCode combines the two in
		// declaration order.
		return Arrays.hashCode(new int[] { JceUtil.a(this.myLiveRoom),
				JceUtil.a(this.mixList)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceos) {
		// Each object field is guarded separately, so a response with only mixList set writes tag
		// 1 alone.
		if (this.myLiveRoom != null) {
			jceos.a(this.myLiveRoom, 0);
		}
		if (this.mixList != null) {
			jceos.a(this.mixList, 1);
		}
	}

	/**
	 * These templates are static, so every instance's readFrom shares them. They are passed to
	 * jceis.b, and the results are cast to Card and CardList.
	 */
	static Card cache_myLiveRoom;

	static CardList cache_mixList;
	@Override
	public void readFrom(JceInputStream jceis) {

		// Each template is created on first use, just before its own tag is read, and tag 0 is
		// read before tag 1 to match writeTo.
		if (cache_myLiveRoom == null) {
			cache_myLiveRoom = new Card();
		}
		setMyLiveRoom((Card) jceis.b(cache_myLiveRoom, 0, false));
		if (cache_mixList == null) {
			cache_mixList = new CardList();
		}
		setMixList((CardList) jceis.b(cache_mixList, 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.myLiveRoom, "myLiveRoom");
		jceDisplayer.a(this.mixList, "mixList");
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes the JCE encoding from writeTo as one byte array, the same bytes createFromParcel
		// reads.
		JceOutputStream jceos = new JceOutputStream();
		writeTo(jceos);
		byte buff[] = jceos.b();
		parcel.writeByteArray(buff);
	}

	public static final Parcelable.Creator<HomePageVoiceRoomRsp> CREATOR = 
			new Parcelable.Creator<HomePageVoiceRoomRsp>(){

		@Override
		public HomePageVoiceRoomRsp createFromParcel(Parcel source) {
			// Reads the single byte array back, loads it into a JceInputStream and fills a new
			// default instance through readFrom.
			byte buff[] = source.createByteArray();
			JceInputStream jceis = new JceInputStream();
			jceis.a(buff);
			HomePageVoiceRoomRsp homePageVoiceRoomRsp = new HomePageVoiceRoomRsp();
			homePageVoiceRoomRsp.readFrom(jceis);
			return homePageVoiceRoomRsp; 
		}

		@Override
		public HomePageVoiceRoomRsp[] newArray(int size) {
			return new HomePageVoiceRoomRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.HomePageVoiceRoomRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp";
	}
}
