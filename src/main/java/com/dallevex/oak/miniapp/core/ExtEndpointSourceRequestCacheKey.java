package com.dallevex.oak.miniapp.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RequestCacheKey;

/**
 * A source file of a mini app (kept in the sandbox of the manager it is asked of): named by the last segment of its url, versioned by
 * its md5; its extra data "versionId|version" names the mini app version it came with (what an
 * incremental update starts from).
 */
class ExtEndpointSourceRequestCacheKey extends RequestCacheKey<GlobalKey> {

    ExtEndpointSourceRequestCacheKey(String name, String url, String version, String extra) {
        super(null, name, url, version, extra);
    }

    static ExtEndpointSourceRequestCacheKey create(@NonNull ExtMain extMain, @NonNull EndpointSource source) {
        return new ExtEndpointSourceRequestCacheKey(nameOf(source.sourcePath), source.sourcePath,
                source.sourceMd5, versionTag(extMain));
    }

    static String nameOf(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(url == null ? 0 : url.hashCode()) : name;
    }

    static String versionTag(@NonNull ExtMain extMain) {
        return extMain.extVersionDetail == null ? ""
                : extMain.extVersionDetail.extVersionId + "|" + extMain.extVersionDetail.extVersion;
    }
}
