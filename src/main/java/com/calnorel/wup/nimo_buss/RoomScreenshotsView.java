/*
 * Pairs an int screenshotKey with a url string and carries them through JCE streams and Android
 * Parcels. writeToParcel encodes via writeTo into one byte array, and CREATOR decodes it with
 * readFrom into a new default instance. The key is written at tag 0 every time, while the url at
 * tag 1 is written only when it is non-null.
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

public class RoomScreenshotsView extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RoomScreenshotsView> CREATOR = new Creator<RoomScreenshotsView>() {
        public RoomScreenshotsView[] newArray(int size) {
            return new RoomScreenshotsView[size];
        }

        public RoomScreenshotsView createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            RoomScreenshotsView vRect = new RoomScreenshotsView();
            vRect.readFrom(jceInputStream);
            return vRect;
        }
    };
    /**
     * Defaults are 0 and an empty string, so a default instance still writes both the key and the
     * url.
     */
    public int screenshotKey = 0;
    public String url = "";

    /**
     * The argument order matches tags 0 and 1.
     */
    public RoomScreenshotsView(int screenshotKey, String url) {
        setScreenshotKey(screenshotKey);
        setUrl(url);
    }

    public RoomScreenshotsView() {
        setScreenshotKey(this.screenshotKey);
        setUrl(this.url);
    }

    public int getScreenshotKey() {
        return this.screenshotKey;
    }

    public void setScreenshotKey(int screenshotKey) {
        this.screenshotKey = screenshotKey;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomScreenshotsView other = (RoomScreenshotsView) o;
        if (JceUtil.a(this.screenshotKey, other.screenshotKey) && JceUtil.a(this.url, other.url)) {
            return true;
        }
        return false;
    }

    /**
     * With k and u as the JceUtil.a values for key and url, the result is 31 * (31 + k) + u, that
     * is 961 + 31k + u in int arithmetic.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.screenshotKey), JceUtil.a(this.url)});
    }

    /**
     * A shallow copy is enough here: the int is copied, and the shared String cannot be changed in
     * place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The key needs no null check because an int cannot be null, so tag 0 is always present in the
     * output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.screenshotKey, 0);
        if (this.url != null) {
            jceOutputStream.c(this.url, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The key read passes the current screenshotKey as its first argument, which is 0 on an
        // instance fresh from CREATOR. The url read takes only the tag and the flag.
        setScreenshotKey(jceInputStream.a(this.screenshotKey, 0, false));
        setUrl(jceInputStream.a(1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer vRect = new JceDisplayer(stringBuilder, i);
        vRect.a(this.screenshotKey, "screenshotKey");
        vRect.a(this.url, "url");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one byte array, which createFromParcel must read back as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.RoomScreenshotsView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomScreenshotsView";
    }
}
