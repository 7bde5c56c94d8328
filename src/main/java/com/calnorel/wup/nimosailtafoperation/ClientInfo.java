/*
 * Pairs a numeric userId with a platform string and converts the pair to and from
 * JceOutputStream/JceInputStream bytes and Android parcels. Both writeTo and readFrom use number 0
 * for userId and number 1 for platform, and the two methods must keep that pairing and order.
 * writeToParcel stores the bytes from writeTo, and CREATOR reads them back into a fresh instance
 * through readFrom. There is no static cache here, so instances share no state.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClientInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ClientInfo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.readFrom(jceInputStream);
            return clientInfo;
        }

        public ClientInfo[] createArray(int size) {
            return new ClientInfo[size];
        }
    };

    public String platform = "";

    public long userId = 0L;

    public ClientInfo() {
        // Reapplies the initializer values, userId 0 and a non-null empty platform, so a default
        // instance still passes platform in writeTo.
        setUserId(this.userId);
        setPlatform(this.platform);
    }

    public ClientInfo(long userId, String platform) {
        setUserId(userId);
        setPlatform(platform);
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Equal only when both userId and platform pass JceUtil.a against the other object's
        // values.
        return (!JceUtil.a(this.userId, ((ClientInfo) o).userId) || !JceUtil.a(this.platform, ((ClientInfo) o).platform)) ? false : equal;
    }

    public int hashCode() {
        // JceUtil.a must yield an int for each field, the long userId included, to fill this int
        // array; the result is 31 * (31 + h0) + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.platform)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        // userId is always passed; platform is skipped only when it is null.
        stream.a(this.userId, 0);
        if (this.platform != null)
            stream.c(this.platform, 1);
    }

    public void readFrom(JceInputStream stream) {
        // The current userId is passed along with number 0; on an instance built by CREATOR that
        // is still the initializer's 0.
        setUserId(stream.a(this.userId, 0, false));
        setPlatform(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.userId, "userId");
        jceDisplayer.a(this.platform, "platform");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoSailTaf.ClientInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.ClientInfo";
    }
}
