/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): a small working replacement of the
 * app's servers (WUP servants, HTTP APIs, the long link) that listens on this machine's loopback
 * address only and answers from a data folder. Not the app's code.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.nimobase.NoticeMcRequest;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server stand-in. One HTTP port takes both the WUP packets (bodies of type
 * "application/multipart-formdata", answered by {@link WupServants}) and the HTTP APIs (answered
 * by {@link HttpApis} by path), whatever the host the app meant (the X-Origin-Host header); a
 * second port is the long link ({@link LongLinkServer}). {@link Requests} registers what it
 * answers; each answer is computed from the request and the {@link DataStore} of the data folder.
 *
 * <p>A run names the data folder with {@code --data DIR} (or the system property
 * {@value #DATA_PROPERTY}); {@value #DEFAULT_DATA} by default. From the command line:
 *
 * <pre>
 *   java ... com.dallevex.standin.server.StandInServer [--data DIR] [--port N] [--link-port N]
 *       [--ready FILE] [--sessions FILE]
 * </pre>
 *
 * prints the two system properties that point the app at it (and writes them, one per line, to the
 * --ready file once it listens), then serves until it is stopped (SIGTERM, Ctrl-C), printing a line
 * for each request it answers (the call and its code). With --sessions it keeps the sign-in
 * sessions in FILE from one run to the next (the start's phone that keeps its files logs in again).
 *
 * <p>"POST /stand-in/push" pushes a long-link message to the connected apps: a JSON body of
 * {"uri": N, "struct": "class of the app", "fields": {...}, "groupId": "..."}. A streamer's mic-link
 * invite (NoticeMcRequest) pushed so counts as sent: the app that answers it is taken; so does a
 * voice room's seat invite (MeetingInvite), answered by its code.
 */
public final class StandInServer {

    public static final String DATA_PROPERTY = "standin.data";
    public static final String DEFAULT_DATA = "stubs/server/data/default";
    /** The settings the app reads (NSTransporter.SERVER_PROPERTY, HySignalClient.ADDRESS_PROPERTY). */
    public static final String SERVER_URL_PROPERTY = "nimo.server.url";
    public static final String LONG_LINK_PROPERTY = "nimo.longlink.address";

    static final String WUP_CONTENT_TYPE = "application/multipart-formdata";

    private final DataStore data;
    private final WupServants servants = new WupServants();
    private final HttpApis apis = new HttpApis();
    private final UdbGateway udb;
    private final HttpServer http;
    private final ExecutorService executor;
    private final LongLinkServer link;
    private final PayApis pay;
    private final RoomLinkRequests links;
    private final RoomPlayRequests plays;

    private StandInServer(DataStore data, int port, int linkPort) throws IOException {
        this.data = data;
        udb = new UdbGateway(data);
        link = new LongLinkServer(linkPort, data);
        Requests.register(data, servants, apis, link);
        pay = PayApis.register(apis);
        MsgCenterRequests.register(data, servants, apis, link);
        RoomRequests.register(data, servants);
        RoomRequests.registerStreams(data, apis);
        AccountRequests.register(data, servants);
        SearchRequests.register(data, servants);
        WalletRequests.register(data, servants, apis);
        PushRequests.register(data, servants);
        plays = RoomPlayRequests.register(data, servants, link);
        PaymentRequests payments = PaymentRequests.register(data, servants, apis);
        StartRequests.register(data, servants, apis);
        RoomFanRequests.register(data, servants);
        HybridRequests.register(data, servants, apis);
        DiscoveryRequests.register(data, servants, apis);
        PersonalRequests.register(data, servants);
        StarWallRequests.register(data, apis);
        RoomFanRequests.registerHttp(data, apis);
        RoomRankRequests.register(data, servants);
        RoomEventRequests.register(data, servants, apis);
        ReportRequests.register(data, apis);
        AccountRequests.registerApis(data, apis);
        LaunchRequests.register(data, servants, apis);
        ProfileRequests.register(data, apis);
        VideoRequests.register(data, servants, apis);
        CategoryRequests.register(data, servants, apis);
        pay.onOrderPaid(payments::orderPaid);
        RoomAnchorRequests.register(data, servants, apis);
        RoomOfferRequests.register(data, servants, link, payments);
        ImageRequests.register(data, apis);
        EsportsRequests.register(data, servants);
        RoomRankRequests.registerHttp(data, apis);
        MineRequests.register(data, servants, apis);
        RoomTapRequests taps = RoomTapRequests.register(data, servants, link);
        links = RoomLinkRequests.register(data, servants, link);
        taps.linkSeats = links;
        RoomPkRequests.register(data, servants, links);
        RoomRecommendRequests.register(data, servants);
        VoiceRoomListRequests.register(data, servants);
        SearchRequests.registerApis(data, apis);
        SensitiveWordRequests.register(data, servants);
        FollowPostRequests.register(data, servants);
        CommissionRequests.register(data, apis);
        ScheduleRequests.register(data, apis);
        ConnectedAccountRequests.register(data, apis);
        FamilyRequests.register(data, servants);
        Bucket uploads = new Bucket(data, "https://pic-bucket.live.example", "/pic/").register(apis);
        PostRequests.register(data, servants, uploads);
        AuthorPostRequests.register(data, servants);
        AlbumRequests.register(data, servants, apis, uploads);
        WatchTimeRequests.register(data, apis);
        BackpackRequests.register(data, apis);
        apis.registerControl("POST", "/stand-in/push", this::push);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stand-in-http");
            thread.setDaemon(true);
            return thread;
        });
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            link.close();
            executor.shutdownNow();
            throw e;
        }
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the stand-in on free loopback ports with the data of the folder. */
    public static StandInServer start(File dataFolder) throws IOException {
        return start(dataFolder, 0, 0);
    }

    /** Starts the stand-in on the loopback ports given (0: a free port). */
    public static StandInServer start(File dataFolder, int port, int linkPort) throws IOException {
        return new StandInServer(DataStore.load(dataFolder), port, linkPort);
    }

    /** The base url of the WUP servants and HTTP APIs, e.g. "http://127.0.0.1:18080". */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** The long link's "host:port". */
    public String linkAddress() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + link.getPort();
    }

    /** Points the app of this process at the stand-in (the two settings of the README). */
    public StandInServer pointAppHere() {
        System.setProperty(SERVER_URL_PROPERTY, url());
        System.setProperty(LONG_LINK_PROPERTY, linkAddress());
        return this;
    }

    public DataStore data() {
        return data;
    }

    public WupServants servants() {
        return servants;
    }

    public HttpApis apis() {
        return apis;
    }

    public LongLinkServer link() {
        return link;
    }

    /** The purchase tokens sent to the pay check, once for each check. */
    public java.util.List<String> checkedPurchaseTokens() {
        return pay.checkedTokens();
    }

    /** The purchase tokens that the pay check accepted. */
    public java.util.Set<String> acceptedPurchaseTokens() {
        return pay.acceptedTokens();
    }

    /** Stops both ports; the settings that {@link #pointAppHere()} set are cleared. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        link.close();
        if (url().equals(System.getProperty(SERVER_URL_PROPERTY))) {
            System.clearProperty(SERVER_URL_PROPERTY);
        }
        if (linkAddress().equals(System.getProperty(LONG_LINK_PROPERTY))) {
            System.clearProperty(LONG_LINK_PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String path = exchange.getRequestURI().getRawPath();
            if (contentType != null && contentType.startsWith(WUP_CONTENT_TYPE)) {
                send(exchange, 200, WUP_CONTENT_TYPE, servants.answer(body));
                return;
            }
            if (contentType != null && contentType.startsWith(UdbGateway.CONTENT_TYPE)) {
                byte[] answer = udb.answer(path, body);
                send(exchange, answer == null ? 404 : 200, UdbGateway.CONTENT_TYPE, answer == null ? new byte[0] : answer);
                return;
            }
            HttpApis.Reply reply = apis.answer(exchange.getRequestMethod(), path,
                    query(exchange.getRequestURI().getRawQuery()),
                    new String(body, StandardCharsets.UTF_8), contentType);
            send(exchange, reply.status, reply.type,
                    reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The control API "POST /stand-in/push": pushes the message of the body to the apps. */
    private Object push(HttpApis.Call call) throws HttpApis.Failure {
        JsonObject json = call.json();
        if (!json.has("uri") || !json.has("struct")) {
            throw new HttpApis.Failure(400, "uri and struct are needed");
        }
        String groupId = json.has("groupId") ? json.get("groupId").getAsString() : null;
        JceStruct message;
        try {
            message = LongLinkServer.message(json.get("struct").getAsString(),
                    json.has("fields") ? json.getAsJsonObject("fields") : null);
        } catch (IllegalArgumentException e) {
            throw new HttpApis.Failure(400, e.getMessage());
        }
        if (message instanceof NoticeMcRequest) {
            links.invitedAll(((NoticeMcRequest) message).lRoomId);
        }
        if (message instanceof MeetingInvite) {
            plays.invited((MeetingInvite) message);
        }
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("reached", link.push(json.get("uri").getAsInt(), message, groupId));
        return answer;
    }

    /** The fields of a query string or form body, decoded. */
    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        String folder = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        int port = 0;
        int linkPort = 0;
        File ready = null;
        File sessions = null;
        for (int i = 0; i < args.length; i++) {
            String value = i + 1 < args.length ? args[i + 1] : null;
            switch (args[i]) {
                case "--data":
                    folder = value;
                    i++;
                    break;
                case "--port":
                    port = Integer.parseInt(value);
                    i++;
                    break;
                case "--link-port":
                    linkPort = Integer.parseInt(value);
                    i++;
                    break;
                case "--ready":
                    ready = new File(value);
                    i++;
                    break;
                case "--sessions":
                    sessions = new File(value);
                    i++;
                    break;
                default:
                    System.err.println("unknown option " + args[i]
                            + " (--data DIR, --port N, --link-port N, --ready FILE, --sessions FILE)");
                    System.exit(2);
            }
        }
        StandInServer server = start(new File(folder), port, linkPort);
        if (sessions != null) {
            server.data().keepSessionsIn(sessions);
        }
        server.servants().setLog(line -> System.out.println("server stand-in: " + line));
        server.apis().setLog(line -> System.out.println("server stand-in: " + line));
        server.udb.setLog(line -> System.out.println("server stand-in: " + line));
        String settings = "-D" + SERVER_URL_PROPERTY + "=" + server.url() + "\n"
                + "-D" + LONG_LINK_PROPERTY + "=" + server.linkAddress() + "\n";
        System.out.println("server stand-in: data " + folder + "; " + settings.replace('\n', ' ').trim());
        if (ready != null) {
            File partial = new File(ready.getPath() + ".part");
            Files.write(partial.toPath(), settings.getBytes(StandardCharsets.UTF_8));
            Files.move(partial.toPath(), ready.toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        // Serves until the process is stopped (the start script kills it when the app ends).
        new CountDownLatch(1).await();
    }
}
