/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the picture bucket that the new post's
 * and the album's presigned uploads go to. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A picture bucket on the stand-in, as ReportRequests' and MsgCenterRequests' are: a new object's
 * address is {@value #HOST}{@value #PATH}{name}-{random}.{extension}, its upload address the same,
 * signed in its query; PUT {@value #PATH}{key} keeps the object (plain status 200, as the bucket
 * answers), and {@link #holds} tells whether an address is that of a kept object.
 */
final class UploadBucket {

    static final String HOST = "https://pic-bucket.live.example";
    static final String PATH = "/pic/";

    /** The kept objects: their keys and sizes. */
    private final Map<String, Integer> kept = new LinkedHashMap<>();

    private UploadBucket() {
    }

    static UploadBucket register(HttpApis apis) {
        UploadBucket bucket = new UploadBucket();
        apis.registerPlain("PUT", PATH + "([^/?]+)", bucket::put);
        return bucket;
    }

    /** The address of a new object named after name, of the extension ("jpg" when empty). */
    static String newAddress(String name, String extension) {
        return HOST + PATH + name + "-" + UUID.randomUUID() + "." + (extension == null || extension.isEmpty() ? "jpg" : extension);
    }

    /** The upload (PUT) address of an object's address. */
    static String signed(String address) {
        return address + "?signature=" + Integer.toHexString(address.hashCode());
    }

    synchronized boolean holds(String address) {
        return address != null && address.startsWith(HOST + PATH) && kept.containsKey(address.substring((HOST + PATH).length()));
    }

    private synchronized Object put(HttpApis.Call call) {
        kept.put(call.match.group(1), call.body.length());
        return java.util.Collections.singletonMap("stored", call.match.group(1));
    }
}
