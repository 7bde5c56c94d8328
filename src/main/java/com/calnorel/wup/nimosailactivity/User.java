/*
 * Holds a user record with two long identifiers and a country code string, and converts it between
 * the JCE byte form and an Android Parcel. writeTo and readFrom tie userId to number 0, udbUserId
 * to 1 and countryCode to 2, and the parcel path wraps that same byte form. writeToParcel stores
 * writeTo's output as a byte array, and CREATOR rebuilds a default User and fills it with readFrom
 * from that array. equals, hashCode and display each walk the three fields in the same order.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class User extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Initializers have already run, so udbUserId is 0 and countryCode is "" when passed back to
     * their setters. A new User is therefore userId 0, udbUserId 0, countryCode "".
     */
    public User()
    {
        this.setUserId(0L);
        this.setUdbUserId(udbUserId);
        this.setCountryCode(countryCode);
    }

    public User(long userId, long udbUserId, String countryCode)
    {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setCountryCode(countryCode);
    }

    public String className()
    {
        return "NimoSailActivity.User";
    }

    /**
     * Only an object of exactly the User class can be equal. All three fields must then match
     * through JceUtil.a, so two users with the same userId but different country codes are
     * unequal.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o != null)
        {
            if(this.getClass() == o.getClass())
            {
                User other = (User)o;
                boolean result;
                if(JceUtil.a(this.userId, other.userId) && JceUtil.a(this.udbUserId, other.udbUserId) && JceUtil.a(this.countryCode, other.countryCode))
                    result = true;
                else
                    result = false;
                return result;
            }
        }else
            return false;
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimosailactivity.User";
    }

    public String getCountryCode()
    {
        return this.countryCode;
    }

    public long getUdbUserId()
    {
        return this.udbUserId;
    }

    public long getUserId()
    {
        return this.userId;
    }

    /**
     * The array order userId, udbUserId, countryCode affects the result, because Arrays.hashCode
     * is position-sensitive. It covers the same fields as equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.udbUserId), JceUtil.a(this.countryCode)});
    }

    /**
     * The numbers 0, 1 and 2 must match the ones writeTo uses for the same fields. Swapping two of
     * them would silently exchange the two long identifiers on a round trip.
     */
    public void readFrom(JceInputStream stream)
    {
        this.setUserId(stream.a(this.userId, 0, false));
        this.setUdbUserId(stream.a(this.udbUserId, 1, false));
        this.setCountryCode(stream.a(2, false));
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setUdbUserId(long udbUserId)
    {
        this.udbUserId = udbUserId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    /**
     * A null countryCode emits nothing under number 2, while both long fields are always written.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.userId, 0);
        stream.a(this.udbUserId, 1);
        String code = this.countryCode;
        if(code != null)
            stream.c(code, 2);
    }

    /**
     * Returns whatever super.clone gives, or null instead of throwing if it reports
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy;
        try
        {
            copy = super.clone();
        }catch(CloneNotSupportedException e)
        {
            copy = null;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.userId, "userId");
        displayer.a(this.udbUserId, "udbUserId");
        displayer.a(this.countryCode, "countryCode");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is unused. All state travels as the one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }



    public long userId = 0L;
    public long udbUserId = 0L;
    public String countryCode = "";

    public static final Creator<User> CREATOR = new Creator()
    {
        public User[] newTypedArray(int size)
        {
            return new User[size];
        }

        // Reads one byte array, which must be the one writeToParcel wrote at this position. It
        // decodes that array into a User made by the default constructor.
        public User readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            User user = new User();
            user.readFrom(stream);
            return user;
        }

        // The untyped Creator entry points only forward to newTypedArray and readFromParcel.
        public Object[] newArray(int size)
        {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return this.readFromParcel(parcel);
        }
    };

}
