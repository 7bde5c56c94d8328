/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the HTTP API side of the stand-in of
 * the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP APIs (Retrofit interfaces) by method and path; the host (the X-Origin-Host
 * header) does not matter. The app posts a request as a form of "body" (the request's JSON, AES
 * encrypted with the key of "keyType" 1 or 2, plain for 0) and "keyType"; an API's answer goes back
 * in the app's envelope {code: 200, message, data: {keyType: 0, result: the answer}}. An API that
 * refuses a request ({@link Refusal}) answers its code in the envelope (the app raises it as a
 * server error); a path no API matches answers the HTTP status 404, a known path with another
 * method 405, an API that fails ({@link Failure}) its status.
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
        /** The body's content type ("" when not given). */
        public final String contentType;

        Call(String method, String path, Matcher match, Map<String, String> query, String body,
             String contentType) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        /**
         * The request's JSON object: the form's "body" (decrypted for key type 1 or 2), or the
         * whole body when it is no form; an empty object when there is none or it is no object.
         */
        public JsonObject json() {
            String text = body;
            if (contentType.startsWith(FORM_TYPE)) {
                Map<String, String> form = StandInServer.query(body);
                text = form.get("body");
                int keyType = form.containsKey("keyType") ? Integer.parseInt(form.get("keyType")) : 0;
                if ((keyType == 1 || keyType == 2) && text != null && !text.isEmpty()) {
                    text = AESUtil.decrypt(CommonUtil.getEncodedValue(keyType), text);
                }
            }
            if (text == null || text.trim().isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** Computes an API's answer (an object gson writes) from the request. */
    public interface Api {
        Object answer(Call call) throws Failure, Refusal;
    }

    /** A request the API refuses: its code (the app's codes) and message, in the envelope. */
    public static final class Refusal extends Exception {
        public final int code;
        /** What the envelope's result holds with the code (an empty object unless given). */
        public final Object result;

        public Refusal(int code, String message) {
            this(code, message, new JsonObject());
        }

        public Refusal(int code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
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
        /** The code in the answer (the status when there is no envelope). */
        public final int code;
        public final String json;
        /** The body's content type. */
        public final String type;
        /** The body of a binary document, sent instead of json; else null. */
        public final byte[] bytes;

        Reply(int status, int code, String json) {
            this(status, code, json, "application/json; charset=utf-8");
        }

        Reply(int status, int code, String json, String type) {
            this(status, code, json, type, null);
        }

        Reply(int status, int code, String json, String type, byte[] bytes) {
            this.status = status;
            this.code = code;
            this.json = json;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An answer that is a document of its own type (a web page), sent as it is. */
    public static final class Document {
        public final String type;
        public final String text;
        /** The bytes of a binary document (an image), else null. */
        public final byte[] bytes;

        public Document(String type, String text) {
            this.type = type;
            this.text = text;
            this.bytes = null;
        }

        public Document(String type, byte[] bytes) {
            this.type = type;
            this.text = "";
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Api api;
        final boolean envelope;

        Route(String method, Pattern path, Api api, boolean envelope) {
            this.method = method;
            this.path = path;
            this.api = api;
            this.envelope = envelope;
        }
    }

    static final String FORM_TYPE = "application/x-www-form-urlencoded";
    static final int CODE_OK = 200;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** Where each answered request is noted, or null. */
    private volatile Consumer<String> log;

    /** Notes each answered request ("HTTP method path -> status/code") to the log; null: none. */
    public void setLog(Consumer<String> log) {
        this.log = log;
    }

    /**
     * Registers an API of the app: its method ("GET", "POST") and a regular expression of its
     * whole path; its answers go in the app's envelope.
     */
    public void register(String method, String pathPattern, Api api) {
        routes.add(new Route(method, Pattern.compile(pathPattern), api, true));
    }

    /** Registers an API of the app that answers outside the envelope: answers are plain JSON. */
    public void registerPlain(String method, String pathPattern, Api api) {
        routes.add(new Route(method, Pattern.compile(pathPattern), api, false));
    }

    /** Registers an API of the stand-in itself (no app calls it): answers are plain JSON. */
    void registerControl(String method, String pathPattern, Api api) {
        routes.add(new Route(method, Pattern.compile(pathPattern), api, false));
    }

    Reply answer(String method, String path, Map<String, String> query, String body, String contentType) {
        Reply reply = route(method, path, query, body, contentType);
        Consumer<String> out = log;
        if (out != null) {
            out.accept("HTTP " + method + " " + path + " -> " + reply.status + "/" + reply.code);
        }
        return reply;
    }

    private Reply route(String method, String path, Map<String, String> query, String body, String contentType) {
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
                Object answer = route.api.answer(new Call(method, path, matcher, query, body, contentType));
                if (answer instanceof Document) {
                    Document document = (Document) answer;
                    return new Reply(200, CODE_OK, document.text, document.type, document.bytes);
                }
                return new Reply(200, CODE_OK,
                        route.envelope ? envelope(CODE_OK, "", answer) : DataStore.GSON.toJson(answer));
            } catch (Refusal refusal) {
                return new Reply(200, refusal.code, envelope(refusal.code, refusal.getMessage(), refusal.result));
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

    /** The app's envelope of an answer: {code, message, data: {keyType: 0, result}}. */
    private static String envelope(int code, String message, Object result) {
        JsonObject data = new JsonObject();
        data.addProperty("keyType", 0);
        data.add("result", DataStore.GSON.toJsonTree(result));
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message == null ? "" : message);
        json.add("data", data);
        return json.toString();
    }

    private static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("message", message);
        return new Reply(status, status, json.toString());
    }
}
