/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the HTTP API side of the stand-in of
 * the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP APIs (Retrofit interfaces, JSON bodies) by method and path; the host
 * (the X-Origin-Host header) does not matter. An API answers a JSON value; a path no API
 * matches answers 404, a known path with another method 405, a request an API refuses the status
 * and message of its {@link Failure}.
 */
public final class HttpApis {

    /** One HTTP request as an API sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        /** The path's groups, as the API's pattern captures them. */
        public final Matcher match;
        public final Map<String, String> query;
        /** The body as text ("" when there is none). */
        public final String body;

        Call(String method, String path, Matcher match, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.body = body;
        }

        /** The body as a JSON object (an empty one when the body is empty or not an object). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** Computes an API's answer (any value gson writes) from the request. */
    public interface Api {
        Object answer(Call call) throws Failure;
    }

    /** An HTTP error status with its message. */
    public static final class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A status and its JSON body. */
    public static final class Reply {
        public final int status;
        public final String json;

        Reply(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Api api;

        Route(String method, Pattern path, Api api) {
            this.method = method;
            this.path = path;
            this.api = api;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    /** Registers an API: its method ("GET", "POST") and a regular expression of its whole path. */
    public void register(String method, String pathPattern, Api api) {
        routes.add(new Route(method, Pattern.compile(pathPattern), api));
    }

    Reply answer(String method, String path, Map<String, String> query, String body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(method)) {
                continue;
            }
            try {
                Object answer = route.api.answer(new Call(method, path, matcher, query, body));
                return new Reply(200, DataStore.GSON.toJson(answer));
            } catch (Failure failure) {
                return error(failure.status, failure.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return error(500, path + " failed: " + e);
            }
        }
        return pathKnown ? error(405, "method " + method + " not allowed on " + path)
                : error(404, "no API at " + path);
    }

    private static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("message", message);
        return new Reply(status, json.toString());
    }
}
