/*
 * Carries the data sent when signing in or registering: a nested BaseParam, a numeric user id, an
 * account type, an avatar, a nickname, a birthday and two id strings. The eight fields are bound
 * to numbers 0 to 7. writeTo, readFrom, display, equals, hashCode and the full constructor all
 * walk them in that order, so they must change together. Both the JCE stream and an Android Parcel
 * get their content from writeTo; the Parcel only stores the bytes writeTo produced.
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

/**
 * Sign-in request (registerOrLogin) with the profile data of a new account.
 */
public class UserParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every UserParam. It is created on the first readFrom and then reused as the
     * prototype passed for field 0.
     */
    static BaseParam cache_baseParam;

    /**
     * Starts null, unlike the string fields, so writeTo leaves out number 0 until a BaseParam is
     * set.
     */
    public BaseParam baseParam = null;
    public long udbUserId = 0;
    public int accountType = 0;
    public String avatarUrl = "";
    public String nickName = "";
    public long birthday = 0;
    public String aaid = "";
    public String mid = "";

    /**
     * Only restates the declared defaults through the setters; baseParam stays null.
     */
    public UserParam() {
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setAccountType(this.accountType);
        setAvatarUrl(this.avatarUrl);
        setNickName(this.nickName);
        setBirthday(this.birthday);
        setAaid(this.aaid);
        setMid(this.mid);
    }

    /**
     * Arguments go straight to the setters in field-number order. baseParam and the strings may be
     * null, and writeTo skips each null one.
     */
    public UserParam(BaseParam baseParam, long udbUserId, int accountType, String avatarUrl, String nickName, long birthday, String aaid, String mid) {
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setAccountType(accountType);
        setAvatarUrl(avatarUrl);
        setNickName(nickName);
        setBirthday(birthday);
        setAaid(aaid);
        setMid(mid);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * Keeps the reference it is given, so changes made later to that BaseParam show up in this
     * request.
     */
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAaid() {
        return this.aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserParam that = (UserParam) o;
        // Every one of the eight fields must match, the nested baseParam included, each compared
        // through JceUtil.a. A different runtime class returns false before any field is compared.
        return JceUtil.a(this.baseParam, that.baseParam)
                && JceUtil.a(this.udbUserId, that.udbUserId)
                && JceUtil.a(this.accountType, that.accountType)
                && JceUtil.a(this.avatarUrl, that.avatarUrl)
                && JceUtil.a(this.nickName, that.nickName)
                && JceUtil.a(this.birthday, that.birthday)
                && JceUtil.a(this.aaid, that.aaid)
                && JceUtil.a(this.mid, that.mid);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same eight fields in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.udbUserId), JceUtil.a(this.accountType), JceUtil.a(this.avatarUrl), JceUtil.a(this.nickName), JceUtil.a(this.birthday), JceUtil.a(this.aaid), JceUtil.a(this.mid)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // udbUserId, accountType and birthday are passed in every case. baseParam and the four
        // strings are passed only when non-null.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        _os.a(this.udbUserId, 1);
        _os.a(this.accountType, 2);
        if (this.avatarUrl != null) {
            _os.c(this.avatarUrl, 3);
        }
        if (this.nickName != null) {
            _os.c(this.nickName, 4);
        }
        _os.a(this.birthday, 5);
        if (this.aaid != null) {
            _os.c(this.aaid, 6);
        }
        if (this.mid != null) {
            _os.c(this.mid, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the shared prototype lazily, before field 0 is read; later reads reuse the same
        // instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Primitive fields hand over their current value together with their number, while string
        // fields pass only their number.
        setUdbUserId(_is.a(this.udbUserId, 1, false));
        setAccountType(_is.a(this.accountType, 2, false));
        setAvatarUrl(_is.a(3, false));
        setNickName(_is.a(4, false));
        setBirthday(_is.a(this.birthday, 5, false));
        setAaid(_is.a(6, false));
        setMid(_is.a(7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.accountType, "accountType");
        _ds.a(this.avatarUrl, "avatarUrl");
        _ds.a(this.nickName, "nickName");
        _ds.a(this.birthday, "birthday");
        _ds.a(this.aaid, "aaid");
        _ds.a(this.mid, "mid");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserParam";
    }

    public String className() {
        return "NimoBuss.UserParam";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream is filled by writeTo, and its byte array becomes the whole parcel
        // content.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<UserParam> CREATOR = new Parcelable.Creator<UserParam>() {
        @Override
        public UserParam createFromParcel(Parcel parcel) {
            // Builds a default UserParam and lets readFrom overwrite it from the unparcelled
            // bytes.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            UserParam value = new UserParam();
            value.readFrom(_is);
            return value;
        }

        @Override
        public UserParam[] newArray(int size) {
            return new UserParam[size];
        }
    };
}
