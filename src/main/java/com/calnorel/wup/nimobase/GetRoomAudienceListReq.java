/*
 * Holds a paged room-audience request: a user, a room number, a page size, a page index and two
 * int positions. It converts them to and from the JCE wire form using the numbers 0 to 5. writeTo
 * always passes the five numbers and passes the user only when it is set. readFrom reads them back
 * in the same order through the setters. Parceling wraps that serialization in one byte array, and
 * equals, hashCode and display cover the same six fields.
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

public class GetRoomAudienceListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static UserId created on the first readFrom, shared by all instances and passed to every
     * read of number 0.
     */
    static UserId cache_user;
    public UserId user         = null;	// 用户
    public long   lRoomId      = 0l;	// 房间ID
    /**
     * Zero by default. No check is made here, so zero or negative sizes pass through unchanged.
     */
    public int    iPageSize    = 0;  	// 每个分页的记录数
    public int    iPage        = 0;   	// 请求的页数
    public int	 iPosX        = 0;
    public int	 iPosY        = 0;

    /**
     * Passes null for the user and gives the other fields their own initial values, so the result
     * matches the declared defaults.
     */
    public GetRoomAudienceListReq() {
    	setUser(null);
    	setLRoomId(this.lRoomId);
    	setIPageSize(this.iPageSize);
    	setIPage(this.iPage);
    	setIPosX(this.iPosX);
    	setIPosY(this.iPosY);
    }

    /**
     * Stores each argument unchanged. No range check is made on pageSize, page or the two
     * positions.
     */
    public GetRoomAudienceListReq(UserId user, long roomId, int pageSize, int page, int posX, int posY) {
    	setUser(user);
    	setLRoomId(roomId);
    	setIPageSize(pageSize);
    	setIPage(page);
    	setIPosX(posX);
    	setIPosY(posY);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIPosX() {
        return iPosX;
    }

    public void setIPosX(int iPosX) {
        this.iPosX = iPosX;
    }

    public int getIPosY() {
        return iPosY;
    }

    public void setIPosY(int iPosY) {
        this.iPosY = iPosY;
    }

    /**
     * Equal only for an identical runtime class with all six fields matching through JceUtil.a,
     * checked in declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetRoomAudienceListReq that = (GetRoomAudienceListReq) o;

        if (!JceUtil.a(this.user, that.user)) return false;
        if (!JceUtil.a(this.lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(this.iPageSize, that.iPageSize)) return false;
        if (!JceUtil.a(this.iPage, that.iPage)) return false;
        if (!JceUtil.a(this.iPosX, that.iPosX)) return false;
        if (!JceUtil.a(this.iPosY, that.iPosY)) return false;

        return true;
    }

    /**
     * Per-field hashes, in the order equals checks them, combined by Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.user),
            JceUtil.a(this.lRoomId),
            JceUtil.a(this.iPageSize),
            JceUtil.a(this.iPage),
            JceUtil.a(this.iPosX),
            JceUtil.a(this.iPosY)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The user is skipped when null. The five numbers, tagged 1 to 5, are always passed and must
     * keep matching readFrom.
     */
    public void writeTo(JceOutputStream _os) {
    	if (this.user != null) {
    		_os.a(user, 0);
    	}
    	_os.a(lRoomId, 1);
    	_os.a(iPageSize, 2);
    	_os.a(iPage, 3);
    	_os.a(iPosX, 4);
    	_os.a(iPosY, 5);
    }

    /**
     * Reads the same numbers back in order. Each int read also receives the field's current value,
     * which on an instance from CREATOR is 0.
     */
    public void readFrom(JceInputStream _is) {
        if (GetRoomAudienceListReq.cache_user == null) {
        	GetRoomAudienceListReq.cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setIPageSize(_is.a(this.iPageSize, 2, false));
        this.setIPage(_is.a(this.iPage, 3, false));
        this.setIPosX(_is.a(this.iPosX, 4, false));
        this.setIPosY(_is.a(this.iPosY, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iPageSize, "iPageSize");
        _ds.a(this.iPage, "iPage");
        _ds.a(this.iPosX, "iPosX");
        _ds.a(this.iPosY, "iPosY");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and stores the result as one byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

	public static final Creator<GetRoomAudienceListReq> CREATOR = new Creator() {
        // Builds a default request, then fills it with readFrom from the parcel's byte array.
        public GetRoomAudienceListReq readAudienceListReqFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetRoomAudienceListReq _r = new GetRoomAudienceListReq();
            _r.readFrom(_is);
            return _r;
        }

        public GetRoomAudienceListReq[] createAudienceListReqArray(int size) {
            return new GetRoomAudienceListReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return readAudienceListReqFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createAudienceListReqArray(size);
        }
    };

    public String className() {
        return "Nimo.GetRoomAudienceListReq";
    }

    /**
     * Must match the real package and class name, and has to change if the class is moved.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomAudienceListReq";
    }
}
