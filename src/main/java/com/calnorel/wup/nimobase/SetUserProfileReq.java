/*
 * Carries a request to set a user's profile as a map of string keys to string values, together
 * with a UserId, and converts it to the JCE stream format and to an Android Parcel. writeTo gives
 * the UserId number 0 and the map number 1, skipping either one when null, and readFrom asks for
 * the same two numbers. Parcels hold only the byte array from writeTo, and CREATOR refills a
 * default instance through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class SetUserProfileReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Both caches are static and built on the first readFrom, then handed to every later read of
     * numbers 0 and 1 by all instances.
     */
    static Map<String, String> cache_mUserProfile;
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public Map<String, String> mUserProfile = null;

    /**
     * Leaves both the UserId and the profile map null.
     */
    public SetUserProfileReq() {
        setTUserId(this.tUserId);
        setMUserProfile(this.mUserProfile);
    }

    /**
     * The map is stored as the same object the caller passed, so later changes to it by the caller
     * show up in this request.
     */
    public SetUserProfileReq(UserId tUserId, Map<String, String> userProfile) {
        setTUserId(tUserId);
        setMUserProfile(userProfile);
    }

    public String className() {
        return "Nimo.SetUserProfileReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public Map<String, String> getMUserProfile() {
        return this.mUserProfile;
    }

    public void setMUserProfile(Map<String, String> mUserProfile) {
        this.mUserProfile = mUserProfile;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o)
            return result;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        SetUserProfileReq other = (SetUserProfileReq) o;
        if (!((JceUtil.a(this.tUserId, other.tUserId)) && (JceUtil.a(this.mUserProfile, other.mUserProfile))))
            result = false;
        return result;
    }

    /**
     * Combines the two per-field hashes in an int array with Arrays.hashCode, in the order equals
     * compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.mUserProfile)});
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * Either field may be null and is then left out, so a default request writes nothing at all.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUserId != null)
            stream.a(this.tUserId, 0);
        if (this.mUserProfile != null)
            stream.a(this.mUserProfile, 1);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId((UserId) stream.b(cache_tUserId, 0, false));
        // The shared map is built once with a single entry and reused on each later read, never
        // rebuilt.
        if (cache_mUserProfile == null) {
            cache_mUserProfile = new HashMap<>();
            cache_mUserProfile.put("", "");
        }
        // The stream result is cast to a raw Map before the setter, so its key and value types are
        // not checked here.
        setMUserProfile((Map) stream.a(cache_mUserProfile, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUserId, "tUserId");
        displayer.a(this.mUserProfile, "mUserProfile");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<SetUserProfileReq> CREATOR = new Parcelable.Creator<SetUserProfileReq>() {
        public SetUserProfileReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public SetUserProfileReq[] newArray(int size) {
            return createArray(size);
        }

        public SetUserProfileReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SetUserProfileReq req = new SetUserProfileReq();
            req.readFrom(stream);
            return req;
        }

        public SetUserProfileReq[] createArray(int size) {
            return new SetUserProfileReq[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetUserProfileReq";
    }
}
