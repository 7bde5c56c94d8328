/*
 * Holds a reply made of one Card, two CardList values and three numbers (pos, totalCount, type),
 * and converts it to and from JCE bytes so it can also be stored in an Android Parcel. writeTo and
 * readFrom pass each field with a fixed index from 0 to 5, and both methods must keep the same
 * index for the same field. writeToParcel flattens the struct through writeTo into one byte array,
 * and CREATOR rebuilds a fresh instance from that array through readFrom. equals, hashCode and
 * display all walk the same six fields in declaration order.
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

public class MyVoiceRoomRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * These static objects are shared by every instance. readFrom creates each one the first time
     * it is needed and passes that same object on every later read.
     */
    static CardList cache_favList;
    static CardList cache_joinList;
    static Card cache_myLiveRoom;
    public Card myLiveRoom = null;
    public CardList joinList = null;
    public CardList favList = null;
    public long pos = 0;
    public int totalCount = 0;
    public int type = 0;

    /**
     * Calling the setters with the fields' own defaults leaves myLiveRoom, joinList and favList
     * null and the three numbers 0. CREATOR starts from this state before it calls readFrom.
     */
    public MyVoiceRoomRsp() {
        setMyLiveRoom(this.myLiveRoom);
        setJoinList(this.joinList);
        setFavList(this.favList);
        setPos(this.pos);
        setTotalCount(this.totalCount);
        setType(this.type);
    }

    public MyVoiceRoomRsp(Card myLiveRoom, CardList joinList, CardList favList, long pos, int totalCount, int type) {
        setMyLiveRoom(myLiveRoom);
        setJoinList(joinList);
        setFavList(favList);
        setPos(pos);
        setTotalCount(totalCount);
        setType(type);
    }

    public String className() {
        return "NimoBuss.MyVoiceRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp";
    }

    public Card getMyLiveRoom() {
        return this.myLiveRoom;
    }

    public void setMyLiveRoom(Card myLiveRoom) {
        this.myLiveRoom = myLiveRoom;
    }

    public CardList getJoinList() {
        return this.joinList;
    }

    public void setJoinList(CardList joinList) {
        this.joinList = joinList;
    }

    public CardList getFavList() {
        return this.favList;
    }

    public void setFavList(CardList favList) {
        this.favList = favList;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MyVoiceRoomRsp myVoiceRoomRsp = (MyVoiceRoomRsp) o;
        // Any field added to the struct needs a matching check here and a matching entry in
        // hashCode, or equal objects may hash differently.
        if (!JceUtil.a(this.myLiveRoom, myVoiceRoomRsp.myLiveRoom) || !JceUtil.a(this.joinList, myVoiceRoomRsp.joinList) || !JceUtil.a(this.favList, myVoiceRoomRsp.favList) || !JceUtil.a(this.pos, myVoiceRoomRsp.pos) || !JceUtil.a(this.totalCount, myVoiceRoomRsp.totalCount) || !JceUtil.a(this.type, myVoiceRoomRsp.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // One int per field, in declaration order, is fed to Arrays.hashCode, so swapping two
        // field values usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.myLiveRoom), JceUtil.a(this.joinList), JceUtil.a(this.favList), JceUtil.a(this.pos), JceUtil.a(this.totalCount), JceUtil.a(this.type)});
    }

    public Object clone() {
        try {
            // A CloneNotSupportedException from the superclass is turned into a null return, so
            // callers of clone must allow for null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null, while pos, totalCount and type are always
        // written. A fresh default instance therefore writes just indices 3, 4 and 5.
        Card myLiveRoom = this.myLiveRoom;
        if (myLiveRoom != null) {
            jceOutputStream.a(myLiveRoom, 0);
        }
        CardList joinList = this.joinList;
        if (joinList != null) {
            jceOutputStream.a(joinList, 1);
        }
        CardList favList = this.favList;
        if (favList != null) {
            jceOutputStream.a(favList, 2);
        }
        jceOutputStream.a(this.pos, 3);
        jceOutputStream.a(this.totalCount, 4);
        jceOutputStream.a(this.type, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_myLiveRoom == null) {
            cache_myLiveRoom = new Card();
        }
        setMyLiveRoom((Card) jceInputStream.b(cache_myLiveRoom, 0, false));
        if (cache_joinList == null) {
            cache_joinList = new CardList();
        }
        setJoinList((CardList) jceInputStream.b(cache_joinList, 1, false));
        if (cache_favList == null) {
            cache_favList = new CardList();
        }
        setFavList((CardList) jceInputStream.b(cache_favList, 2, false));
        // Each number is read with its current value passed in. On an instance from the no-arg
        // constructor that value is 0.
        setPos(jceInputStream.a(this.pos, 3, false));
        setTotalCount(jceInputStream.a(this.totalCount, 4, false));
        setType(jceInputStream.a(this.type, 5, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.myLiveRoom, "myLiveRoom");
        jceDisplayer.a(this.joinList, "joinList");
        jceDisplayer.a(this.favList, "favList");
        jceDisplayer.a(this.pos, "pos");
        jceDisplayer.a(this.totalCount, "totalCount");
        jceDisplayer.a(this.type, "type");
    }

    public int describeContents() {
        // Nothing but a byte array goes into the parcel, so there are no special contents to
        // report.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored. writeTo fills a new stream, and its bytes go into the
        // parcel as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<MyVoiceRoomRsp> CREATOR = new Parcelable.Creator<MyVoiceRoomRsp>() {
        public MyVoiceRoomRsp fromParcel(Parcel parcel) {
            // This must mirror writeToParcel: read back the single byte array, load it into a new
            // JceInputStream, then fill a default instance with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MyVoiceRoomRsp myVoiceRoomRsp = new MyVoiceRoomRsp();
            myVoiceRoomRsp.readFrom(jceInputStream);
            return myVoiceRoomRsp;
        }

        public MyVoiceRoomRsp[] arrayOf(int i) {
            return new MyVoiceRoomRsp[i];
        }

        public MyVoiceRoomRsp createFromParcel(Parcel parcel) {
            // Android calls createFromParcel and newArray, which only delegate to fromParcel and
            // arrayOf.
            return fromParcel(parcel);
        }

        public MyVoiceRoomRsp[] newArray(int i) {
            return arrayOf(i);
        }
    };
}
