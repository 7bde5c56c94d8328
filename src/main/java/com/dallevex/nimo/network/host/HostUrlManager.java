package com.dallevex.nimo.network.host;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 域名管理，可以通过URL标签让域名变化
 */
public final class HostUrlManager {

    /**
     * Created lazily by getInstance and shared by all the static methods.
     */
    private static volatile HostUrlManager instance;

    /**
     * Classes registered but not yet scanned. They are drained by applyPending.
     */
    private List<Class<? extends HostUrl>> pendingHostUrlClasses = new ArrayList<>();
    /**
     * Keyed by the same call on HttpUrl in collectOverrides and rewriteUrl, so lookups only hit
     * values produced there.
     */
    private HashMap<String/* old host url */, String/* new host url */> hostReplacements = new HashMap<>();
    /**
     * Keyed by the replacement value from hostReplacements, so the path is found through the new
     * host.
     */
    private HashMap<String/* new host url */, String/* new string paths */> replacementPaths = new HashMap<>();

    /**
     * The system property that points the app's servers at another machine, e.g.
     * "http://127.0.0.1:18080" for the server stand-in (README "Servers (settings)").
     */
    public static final String SERVER_PROPERTY = "nimo.server.url";

    /**
     * The header that carries the original host of a request sent to that server.
     */
    public static final String ORIGIN_HOST_HEADER = "X-Origin-Host";

    private HostUrlManager() {

    }

    private static HostUrlManager getInstance() {

        if (instance == null) {
            synchronized (HostUrlManager.class) {
                // Checked again inside the lock so two first callers still create only one
                // instance.
                if (instance == null) {
                    instance = new HostUrlManager();
                }
            }
        }

        return instance;
    }

    /**
     * 注册动态管理的Host url对象
     */
    public static void register(Class<? extends HostUrl> hostUrlClass) {
        // Only queues the class. Nothing changes until applyPending runs.
        getInstance().addPending(hostUrlClass);
    }

    private synchronized void addPending(Class<? extends HostUrl> hostUrlClass) {
        pendingHostUrlClasses.add(hostUrlClass);
    }

    /**
     * Returns the given object unchanged unless collectOverrides recorded an entry for it.
     */
    public static HttpUrl rewriteUrl(HttpUrl url) {
        String urlString = url.host();
        if (getInstance().hostReplacements.containsKey(urlString)) {

            HttpUrl.Builder builder = url.newBuilder();

            String host = getInstance().hostReplacements.get(urlString);

            // A blank or missing replacement leaves that part of the builder untouched.
            if (host != null && host.trim().length() > 0) {
                builder.host(host);
            }

            String paths = getInstance().replacementPaths.get(host);
            // A path is applied only when one was stored and it is not blank.
            if (paths != null && paths.trim().length() > 0) {
                builder.encodedPath(paths);
            }
            return builder.build();

        } else {
            return url;
        }
    }

    public static void applyPending() {
        getInstance().processPending();
    }

    private synchronized void processPending() {
        if(pendingHostUrlClasses.size() > 0) {
            // Copied and cleared before scanning, so each registered class is processed once.
            // Later calls handle only newly registered classes.
            List<Class<? extends HostUrl>> pending = new ArrayList<>();
            pending.addAll(pendingHostUrlClasses);
            pendingHostUrlClasses.clear();
            for (Class<? extends HostUrl> clz : pending) {
                collectOverrides(clz);
            }
        }
    }

    /**
     * Only String fields annotated with TestEnvironment are recorded. When the same value appears
     * twice, the last scanned field wins.
     */
    private void collectOverrides(Class<? extends HostUrl> hostUrlClass) {
        final Field[] fields = hostUrlClass.getDeclaredFields();
        for (Field field : fields) {
            try {
                // A static field ignores the argument. A non-static or inaccessible field throws
                // here and is only logged, so scanning continues with the next field.
                final Object obj = field.get(hostUrlClass);
                if(obj instanceof String) {
                    TestEnvironment testEnvironment = field.getAnnotation(TestEnvironment.class);
                    if(testEnvironment != null) {
                        String url = (String) obj;
                        String testUrl = testEnvironment.testUrl();
                        HttpUrl urlObj = HttpUrl.parse(url);
                        HttpUrl testUrlObj = HttpUrl.parse(testUrl);
                        // If either value yields null, the field is skipped and no mapping is
                        // added.
                        if(urlObj != null && testUrlObj != null) {

                            getInstance().hostReplacements.put(urlObj.host(), testUrlObj.host());
                            getInstance().replacementPaths.put(testUrlObj.host(), testUrlObj.encodedPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With the server property set, a url whose host is not that server goes to it: scheme, host
     * and port replaced, path and query kept. That covers the code's hosts (*.example), the real
     * domains and the fixed IPs alike, so none of them is called. Without the property the url is
     * returned as is.
     */
    public static HttpUrl redirectToServer(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server.trim());
        if (base == null || (base.host().equals(url.host()) && base.port() == url.port())) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
