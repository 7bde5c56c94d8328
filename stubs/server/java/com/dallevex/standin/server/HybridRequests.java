/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the web pages (and the hybrid part's
 * requests) that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Web pages: a GET of a path ending in .html answers the file of the data folder's "pages" folder
 * at that path (e.g. pages/events/bridge.html for https://act.streamsite.example/events/bridge.html),
 * whatever the host; a page the folder does not have answers 404, as a web server does. React
 * bundles likewise: GET /rn/{name}.bundle answers the data folder's bundles/{name}.bundle (the
 * modules that switches.json's "rn_publish_modules" publishes name them by url and md5).
 */
final class HybridRequests {

    static final String PAGES = "pages";
    static final String BUNDLES = "bundles";

    private final DataStore data;

    private HybridRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) {
        HybridRequests requests = new HybridRequests(data);
        apis.registerPlain("GET", "/(.+\\.html?)", call -> requests.file(call, PAGES, "text/html; charset=utf-8"));
        apis.registerPlain("GET", "/rn/(.+\\.bundle)", call -> requests.file(call, BUNDLES, "application/javascript"));
    }

    /** The file of the data folder's folder at the path that the call's pattern captures. */
    private Object file(HttpApis.Call call, String folder, String type) throws HttpApis.Failure {
        File pages = new File(data.folder(), folder);
        File file = new File(pages, call.match.group(1));
        try {
            if (!file.getCanonicalPath().startsWith(pages.getCanonicalPath() + File.separator) || !file.isFile()) {
                throw new HttpApis.Failure(404, "no page at " + call.path);
            }
            return new HttpApis.Document(type, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new HttpApis.Failure(500, call.path + ": " + e.getMessage());
        }
    }
}
