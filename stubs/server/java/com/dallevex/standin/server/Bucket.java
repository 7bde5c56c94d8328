/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): an upload bucket of the presigned-URL
 * answers (chat pictures, report pictures, avatars, post and album pictures). Not the app's code; it runs on this machine
 * only.
 */
package com.dallevex.standin.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A bucket at host and path: a presigned answer gives a key's upload address (signed in its
 * query); PUT {path}{key} keeps the body in the data store under the key's address (plain status
 * 200, as the bucket answers).
 */
final class Bucket {

    final String host;
    final String path;
    private final DataStore data;

    Bucket(DataStore data, String host, String path) {
        this.data = data;
        this.host = host;
        this.path = path;
    }

    /** Registers the bucket's PUT. */
    Bucket register(HttpApis apis) {
        apis.registerPlain("PUT", path + "(.+)", this::upload);
        return this;
    }

    /** The address the object of the key is kept and served at. */
    String address(String key) {
        return host + path + key;
    }

    /** A new key named after name, of the extension ("jpg" when empty). */
    static String newKey(String name, String extension) {
        return name + "-" + UUID.randomUUID() + "." + (extension == null || extension.isEmpty() ? "jpg" : extension);
    }

    /** The key's upload (PUT) address: its address, signed in its query. */
    String signed(String key) {
        return address(key) + "?signature=" + Integer.toHexString(key.hashCode());
    }

    /** The presigned answer for the key: its upload address, the objectKet given, result true. */
    Map<String, Object> presigned(String key, String objectKet) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("url", signed(key));
        result.put("objectKet", objectKet);
        result.put("result", true);
        return result;
    }

    /** Whether something was put at the address of this bucket. */
    boolean holds(String address) {
        return address != null && address.startsWith(host + path) && data.upload(address) != null;
    }

    private Object upload(HttpApis.Call call) {
        data.keepUpload(address(call.match.group(1)), call.body);
        return Collections.singletonMap("stored", call.match.group(1));
    }
}
