/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): reporting a room or a streamer, which
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports of a room or a streamer, from reports.json (reasons: id and text by language; "en" when
 * the request's language has none):
 * <ul>
 * <li>HTTP POST /oversea/app/api/v1/broadcastRoomReport/getBroadcastRoomReportReason: the reasons in
 * the request's language (lang);</li>
 * <li>HTTP POST /oversea/app/api/v1/amazon/gentS3PreSignedUrlForReport: an upload address of the
 * request's objectKey on the report bucket (its path /report/{objectKey}, signed in its query);
 * PUT /report/{objectKey} keeps the picture (plain status 200, as the bucket answers);</li>
 * <li>HTTP POST /oversea/app/api/v1/broadcastRoomReport/broadcastRoomReport: keeps the report (the
 * room sid, the reported uid, the reason (description), who submits it and the picture's address);
 * a report without a submitting user gets 1001, one of a reason it does not have or of a picture
 * never uploaded 400;</li>
 * <li>HTTP POST /oversea/app/api/v1/textReport/roomChatReport: keeps the report of a chat message
 * (content and the uid who said it; the room is the one its uniqueId "{time}_{room}_{uid}" names);
 * a message that uid did not say in that room gets 400.</li>
 * </ul>
 */
final class ReportRequests {

    /** A reason of reports.json. */
    static final class Reason {
        int id;
        Map<String, String> texts = new LinkedHashMap<>();
    }

    /** A report kept by the stand-in. */
    static final class Report {
        final long sid;
        final long reportedUid;
        final long submitUid;
        final int reason;
        final String captureUrl;

        Report(long sid, long reportedUid, long submitUid, int reason, String captureUrl) {
            this.sid = sid;
            this.reportedUid = reportedUid;
            this.submitUid = submitUid;
            this.reason = reason;
            this.captureUrl = captureUrl;
        }
    }

    static final String BUCKET_HOST = "https://report-bucket.live.example";
    static final String BUCKET_PATH = "/report/";

    private final List<Reason> reasons;
    private final Bucket uploads;
    private final List<Report> reports = new ArrayList<>();
    /** The chat messages reported: room, uid and content. */
    private final List<String> chatReports = new ArrayList<>();
    private final DataStore data;

    private ReportRequests(DataStore data) throws IOException {
        this.data = data;
        uploads = new Bucket(data, BUCKET_HOST, BUCKET_PATH);
        File file = data.file("reports.json");
        List<Reason> read = null;
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject root = DataStore.GSON.fromJson(reader, JsonObject.class);
                JsonElement list = root == null ? null : root.get("reasons");
                read = list == null ? null : DataStore.GSON.fromJson(list, new TypeToken<List<Reason>>() { }.getType());
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
        }
        reasons = read == null ? new ArrayList<>() : read;
    }

    static void register(DataStore data, HttpApis apis) {
        ReportRequests requests;
        try {
            requests = new ReportRequests(data);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        apis.register("POST", "/oversea/app/api/v1/broadcastRoomReport/getBroadcastRoomReportReason", requests::reasons);
        apis.register("POST", "/oversea/app/api/v1/amazon/gentS3PreSignedUrlForReport", requests::uploadAddress);
        requests.uploads.register(apis);
        apis.register("POST", "/oversea/app/api/v1/broadcastRoomReport/broadcastRoomReport", requests::report);
        apis.register("POST", "/oversea/app/api/v1/textReport/roomChatReport", requests::chatReport);
    }

    private static long number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Object reasons(HttpApis.Call call) {
        String lang = text(call.json(), "lang");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Reason reason : reasons) {
            String shown = reason.texts.get(lang);
            if (shown == null) {
                shown = reason.texts.getOrDefault("en", "");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", reason.id);
            item.put("text", shown);
            list.add(item);
        }
        return Collections.singletonMap("reportReason", list);
    }

    private Object uploadAddress(HttpApis.Call call) throws HttpApis.Refusal {
        String key = text(call.json(), "objectKey");
        if (key.isEmpty()) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no objectKey");
        }
        return uploads.presigned(key, key);
    }

    private synchronized Object report(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long submitUid = number(body, "submitUid");
        if (submitUid <= 0) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        int reason = (int) number(body, "description");
        boolean known = false;
        for (Reason r : reasons) {
            known |= r.id == reason;
        }
        String capture = text(body, "reportedCaptureUrl");
        if (!known || (!capture.isEmpty() && !uploads.holds(capture))) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "unknown reason or picture");
        }
        reports.add(new Report(number(body, "sid"), number(body, "reportedUid"), submitUid, reason, capture));
        return Collections.singletonMap("reported", reports.size());
    }

    private synchronized Object chatReport(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = number(body, "uid");
        String content = text(body, "content");
        String[] parts = text(body, "uniqueId").split("_");
        long roomId = 0;
        if (parts.length >= 3) {
            try {
                roomId = Long.parseLong(parts[parts.length - 2]);
            } catch (NumberFormatException notNumber) {
                roomId = 0;
            }
        }
        boolean said = false;
        for (DataStore.Chat chat : data.chats(roomId, Integer.MAX_VALUE)) {
            said |= chat.uid == uid && chat.content.equals(content);
        }
        if (!said) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no such message in room " + roomId);
        }
        chatReports.add(roomId + " " + uid + " " + content);
        return Collections.singletonMap("reported", chatReports.size());
    }
}
