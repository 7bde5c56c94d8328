/*
 * Immutable, parcelable wrapper that pairs a mini app's main record with its endpoint record, and
 * either record may be null. Each getter reads its field from whichever record holds it and falls
 * back to null or 0 when that record is absent. Equality and hashing compare both records, so
 * instances can serve as map keys or be deduplicated.
 */
package com.dallevex.oak.miniapp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;

import java.util.Locale;
import java.util.Objects;

/**
 * Mini App Info
 */
public final class MiniAppInfo implements Parcelable {

    /**
     * Parcelable requires this creator; it rebuilds an instance through the Parcel constructor.
     */
    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override
        public MiniAppInfo createFromParcel(Parcel in) {
            return new MiniAppInfo(in);
        }

        @Override
        public MiniAppInfo[] newArray(int size) {
            return new MiniAppInfo[size];
        }
    };

    @Nullable
    public final ExtMain main;

    @Nullable
    public final ExtComEndpoint comEndpoint;

    public MiniAppInfo(@Nullable ExtMain main, @Nullable ExtComEndpoint comEndpoint) {
        this.main = main;
        this.comEndpoint = comEndpoint;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, main first and then the endpoint.
     * Swapping either side would give each field the other's data.
     */
    public MiniAppInfo(Parcel in) {
        main = in.readParcelable(ExtMain.class.getClassLoader());
        comEndpoint = in.readParcelable(ExtComEndpoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(main, flags);
        dest.writeParcelable(comEndpoint, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MiniAppInfo that = (MiniAppInfo) obj;
        return Objects.equals(main, that.main) && Objects.equals(comEndpoint, that.comEndpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(main, comEndpoint);
    }

    @Nullable
    public String getName() {
        return main == null ? null : main.extName;
    }

    @Nullable
    public String getUuid() {
        return main == null ? null : main.extUuid;
    }

    @Nullable
    public String getType() {
        return comEndpoint == null ? null : comEndpoint.extType;
    }

    public int getShowForm() {
        // 0 stands for a missing endpoint, as it does in getVersionType when main is missing.
        return comEndpoint == null ? 0 : comEndpoint.showForm;
    }

    public int getVersionType() {
        return main == null ? 0 : main.extVersionType;
    }

    @Nullable
    public String getViewerUrl() {
        String url = comEndpoint == null ? null : comEndpoint.extViewerPath;
        String domain = (main == null || main.extFrontDomain == null) ? null : main.extFrontDomain;
        return url == null ? null : (domain == null ? url : domain + url);
    }

    @Nullable
    public ExtAppCspPolicy getCspPolicy() {
        return main == null ? null : main.extAppCspPolicy;
    }

    @Nullable
    public ExtTypeAuthority getTypeAuthority() {
        return comEndpoint == null ? null : comEndpoint.typeAuthority;
    }

    @Nullable
    public ExtTypeIconInfo getTypeIconInfo() {
        ExtTypeAuthority typeAuthority = getTypeAuthority();
        return typeAuthority == null ? null : typeAuthority.extTypeIconInfo;
    }

    @NonNull
    public String getFragmentTag() {
        String uuid = main == null ? null : main.extUuid;
        String type = comEndpoint == null ? null : comEndpoint.extType;
        // String.format writes a null part as the text "null", so uuid "abc" with no endpoint
        // yields "mini_app_fragment_abc_null". The tag is never null, but two infos missing the
        // same parts share a tag.
        return String.format(Locale.US, "mini_app_fragment_%s_%s", uuid, type);
    }
}
