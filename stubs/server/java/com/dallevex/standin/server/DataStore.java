/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the data that the stand-in of the app's
 * servers answers from. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rooms, streamers, users, categories, home lists, gifts, activities and switches of one data
 * folder, read with gson from its JSON files (each optional; a missing file is an empty list):
 * rooms.json, streamers.json, users.json, categories.json, lists.json, banners.json, gifts.json, splashes.json,
 * activities.json, switches.json, pushes.json, decorations.json. The folder's files are only read: changes that
 * requests make (follows, balances spent on gifts, profile settings, reports, ...) live in memory
 * for the run.
 *
 * <p>Every method is synchronized: the HTTP server answers on several threads.
 */
public final class DataStore {

    /** A live room (rooms.json). */
    public static final class Room {
        public long id;
        /** The streamer's uid (streamers.json). */
        public long anchorId;
        public String title = "";
        /** The category (categories.json id), the room type of the app. */
        public long category;
        public long viewers;
        public String cover = "";
        public int lcid = 1033;
        /** Region code the room is listed in ("" for every region). */
        public String region = "";
        public boolean live = true;
        public int businessType = 1;
        public int templateType = 1;
        /** The lines (CDNs) its stream is served on while it is live, each with its gears. */
        public List<Line> lines = new ArrayList<>();
        /** When its last stream ended (epoch seconds; 0: none). */
        public int endLiveTime;
    }

    /** A chat message said in a room (chats.json, then those that the app sends), oldest first. */
    public static final class Chat {
        public long roomId;
        public long uid;
        public String nick = "";
        public String content = "";
    }

    /** A line of a room's stream (rooms.json "lines"): its id and the gears it serves. */
    public static final class Line {
        public int id;
        public List<Gear> gears = new ArrayList<>();
    }

    /** A gear (clarity) of a line: its name, size and H.264 bitrate (kbps). */
    public static final class Gear {
        public String name = "";
        public int width;
        public int height;
        public int bitRate;
    }

    /** A streamer (streamers.json). */
    public static final class Streamer {
        public long uid;
        public String nick = "";
        public String avatar = "";
        public String country = "";
        public String announcement = "";
        public long fans;
        /** The state of the streamer's subscriptions (2: open to subscribers). */
        public int subscription;
    }

    /** A user of the app (users.json): the uids it follows and its balances. */
    public static final class User {
        public long uid;
        public String nick = "";
        public String avatar = "";
        public String country = "";
        public List<Long> follows = new ArrayList<>();
        public long diamonds;
        public long coins;
        /** A streamer's red (gems) and blue (operative) gemstones. */
        public long gems;
        public long operative;
        /** Settings the user keeps on the server (message settings and the like), by key. */
        public Map<String, String> profile = new LinkedHashMap<>();
        /** The user's message-center sessions, newest first. */
        public List<Session> sessions = new ArrayList<>();
        /** The phone number it logs in with, as the sign-in gateway takes it ("00", code, number). */
        public String mobile;
        /** Its password (the gateway compares the SHA-1 that the app sends). */
        public String password;
        /** The white lists (function ids of checkBlackWhiteList) it is on. */
        public List<Long> whiteLists = new ArrayList<>();
        /** The SHA-1 (lower-case hex) of a password set through the gateway (sign-up, bind). */
        public String passwordSha1;
        /** 1 for a user new to the app (the login's uniqueUser; only such a user enters an invite code). */
        public int uniqueUser;
        /** 1 once the user has taken an invite code's reward (the account's awardStage). */
        public int awardStage;
        /** The user's level and exp (the user level page). */
        public int level;
        public long exp;
    }

    /**
     * A charge package (packages.json): its store product id, name, the business it charges
     * ("1002" diamonds, "1003" coins, "3008" chips, "900" royal diamonds), the amount and bonus,
     * the price and the royal level it needs.
     */
    public static final class Package {
        public String id = "";
        public String name = "";
        public String business = "";
        public long amount;
        public long bonus;
        public double money;
        public int royalLevel;
    }

    /**
     * A message-center session of a user (users.json "sessions"): its id (the official ones are
     * negative: -9 follows, -8 mentions, -4 likes, -3 comments), title, type, the list it shows
     * in (0 main, 2 strangers), its unread count, muted or not, and the id of its last message.
     */
    public static final class Session {
        public long id;
        public String title = "";
        public int type;
        public int displayArea;
        public int unread;
        public boolean muted;
        public long lastMsgId;
        /** The messages of a group session that mention the user (a group send's at-list). */
        public List<Long> atMsgIds = new ArrayList<>();
    }

    /** A gift (gifts.json): its price in diamonds or in coins, the most sent at once (0: any). */
    public static final class Gift {
        public int id;
        public String name = "";
        public String icon = "";
        public int diamonds;
        public int coins;
        public int maxCount;
    }

    /**
     * A category of rooms, a tab of the home page (categories.json); a tab with jumpType 2 shows
     * the web page h5Url instead of rooms.
     */
    public static final class Category {
        public long id;
        public String name = "";
        public String abbr = "";
        public int sort;
        public int templateType = 1;
        public int businessType = 1;
        public int jumpType;
        public String h5Url = "";
    }

    /**
     * A list of the home page (lists.json): the rooms named in {@code rooms}, or else the live rooms
     * of {@code category} (0: every category) with the most viewers, at most {@code size}.
     */
    public static final class HomeList {
        public int id;
        public String title = "";
        public int sort;
        public List<Long> rooms;
        public long category;
        public int size = 10;
    }

    /**
     * A banner (banners.json) of the home page (category 0) or of a category's tab; banners of one
     * pos share a slot, which shows one of them.
     */
    public static final class Banner {
        public int id;
        public int pos;
        public int type;
        public String title = "";
        public String article = "";
        public String url = "";
        public String image = "";
        /** The room it opens (0: none); its streamer comes from the room. */
        public long roomId;
        public long category;
    }

    /** An operator splash shown at the app's start (splashes.json). */
    public static final class Splash {
        public int id;
        public String title = "";
        public String picture = "";
        public String fullPicture = "";
        public String url = "";
        public String content = "";
        /** Country code it is shown in ("" for every country). */
        public String country = "";
        public String language = "";
        public long startTime;
        public long endTime;
    }

    /** An activity shown on the home page (activities.json). */
    public static final class Activity {
        public long id;
        public String title = "";
        public String icon = "";
        public String url = "";
        public long roomId;
        public long anchorId;
        public int jumpType;
        public long startTime;
        public long endTime;
    }

    /**
     * A decoration (decorations.json): the icon of a rank of a decoration kind (appId, e.g. the
     * noble ranks), as getDecorationInfoList lists them.
     */
    public static final class Decoration {
        public int appId;
        public int rank;
        public String name = "";
        public String icon = "";
    }

    /**
     * A long-link message pushed to each app that connects (pushes.json): the JCE struct
     * {@code struct} (a class name of the app) with the fields {@code fields}, as message type
     * {@code uri}, {@code afterMillis} after the connection.
     */
    public static final class Push {
        public int uri;
        public String struct;
        public JsonObject fields;
        public String groupId;
        public long afterMillis;
    }

    static final Gson GSON = new GsonBuilder().create();

    private final File folder;
    private final List<Room> rooms;
    private final List<Streamer> streamers;
    private final List<User> users;
    private final List<Category> categories;
    private final List<HomeList> lists;
    private final List<Splash> splashes;
    private final List<Banner> banners;
    private final List<Gift> gifts;
    private final List<Activity> activities;
    private final List<Push> pushes;
    private final List<Decoration> decorations;
    private final List<Package> packages;
    private final List<Chat> chats;
    /** The gift effect packages (effects.json: filename, md5, client), as the config host lists them. */
    private final List<JsonObject> effects;
    /** The token of each uid's last sign-in session (in memory, and in the sessions file if kept). */
    private final Map<Long, String> sessionTokens = new LinkedHashMap<>();
    private File sessionsFile;
    /** The text messages sent to each phone (in memory). */
    private final Map<String, List<String>> smsSent = new LinkedHashMap<>();
    /** A/B test groups reported by new users' devices (in memory). */
    private final Map<String, String> abGroups = new LinkedHashMap<>();
    /** Switch key to its JSON value (switches.json: an object of objects). */
    private final Map<String, String> switches = new LinkedHashMap<>();
    /** The country that the app's address is in (geo.json: {"country": "US"}); "" without it. */
    private String ipCountry = "";
    /** The push tokens that devices bound (bindUserMap), by token (in memory). */
    private final Map<String, PushBinding> pushBindings = new LinkedHashMap<>();
    /** The tokens that unbind requests named (in memory). */
    private final List<String> pushUnbinds = new ArrayList<>();
    /** The users muted in each room's chat and when each mute ends (epoch millis; in memory). */
    private final Map<Long, Map<Long, Long>> chatBans = new LinkedHashMap<>();

    /** A bound push token: its device, channel (sdk), user (0 for a guest) and the fields the bind renewed. */
    public static final class PushBinding {
        public String deviceId;
        public int sdk;
        public long uid;
        public String countryCode;
        public List<Integer> updatedFields = new ArrayList<>();
    }

    private DataStore(File folder) throws IOException {
        this.folder = folder;
        rooms = readList("rooms.json", new TypeToken<List<Room>>() { }.getType());
        streamers = readList("streamers.json", new TypeToken<List<Streamer>>() { }.getType());
        users = readList("users.json", new TypeToken<List<User>>() { }.getType());
        categories = readList("categories.json", new TypeToken<List<Category>>() { }.getType());
        lists = readList("lists.json", new TypeToken<List<HomeList>>() { }.getType());
        splashes = readList("splashes.json", new TypeToken<List<Splash>>() { }.getType());
        banners = readList("banners.json", new TypeToken<List<Banner>>() { }.getType());
        gifts = readList("gifts.json", new TypeToken<List<Gift>>() { }.getType());
        activities = readList("activities.json", new TypeToken<List<Activity>>() { }.getType());
        pushes = readList("pushes.json", new TypeToken<List<Push>>() { }.getType());
        decorations = readList("decorations.json", new TypeToken<List<Decoration>>() { }.getType());
        packages = readList("packages.json", new TypeToken<List<Package>>() { }.getType());
        chats = readList("chats.json", new TypeToken<List<Chat>>() { }.getType());
        effects = readList("effects.json", new TypeToken<List<JsonObject>>() { }.getType());
        File switchFile = new File(folder, "switches.json");
        if (switchFile.isFile()) {
            JsonObject object = read(switchFile, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                // a string (an A/B group) goes as its text, the rest as JSON
                JsonElement value = entry.getValue();
                switches.put(entry.getKey(), value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                        ? value.getAsString() : value.toString());
            }
        }
        File geoFile = new File(folder, "geo.json");
        if (geoFile.isFile()) {
            JsonObject geo = read(geoFile, JsonObject.class);
            if (geo != null && geo.has("country")) {
                ipCountry = geo.get("country").getAsString();
            }
        }
    }

    /** The data folder. */
    public File folder() {
        return folder;
    }

    /** Reads the data folder; fails when it is not a folder or a file is not valid JSON. */
    public static DataStore load(File folder) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("no data folder " + folder);
        }
        return new DataStore(folder);
    }

    <T> List<T> readList(String name, Type type) throws IOException {
        File file = new File(folder, name);
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        List<T> list = read(file, type);
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    private static <T> T read(File file, Type type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------ rooms and streamers

    public synchronized Room room(long id) {
        for (Room room : rooms) {
            if (room.id == id) {
                return room;
            }
        }
        return null;
    }

    /** The last (at most) count chat messages of a room, oldest first. */
    public synchronized List<Chat> chats(long roomId, int count) {
        List<Chat> found = new ArrayList<>();
        for (Chat chat : chats) {
            if (chat.roomId == roomId) {
                found.add(chat);
            }
        }
        return new ArrayList<>(found.subList(Math.max(0, found.size() - count), found.size()));
    }

    /** The nick of the uid's last chat message in any room, or null. */
    public synchronized String chatNick(long uid) {
        String nick = null;
        for (Chat chat : chats) {
            if (chat.uid == uid) {
                nick = chat.nick;
            }
        }
        return nick;
    }

    /** Keeps a chat message said in a room for the room's history. */
    public synchronized void addChat(long roomId, long uid, String nick, String content) {
        Chat chat = new Chat();
        chat.roomId = roomId;
        chat.uid = uid;
        chat.nick = nick;
        chat.content = content;
        chats.add(chat);
    }

    /** Mutes a user in a room's chat until the given time (epoch millis). */
    public synchronized void banChat(long roomId, long uid, long untilMillis) {
        chatBans.computeIfAbsent(roomId, r -> new LinkedHashMap<>()).put(uid, untilMillis);
    }

    /** Lets a muted user chat in the room again. */
    public synchronized void liftChatBan(long roomId, long uid) {
        Map<Long, Long> bans = chatBans.get(roomId);
        if (bans != null) {
            bans.remove(uid);
        }
    }

    /** Whether the user is muted in the room's chat now. */
    public synchronized boolean chatBanned(long roomId, long uid) {
        Map<Long, Long> bans = chatBans.get(roomId);
        Long until = bans == null ? null : bans.get(uid);
        return until != null && until > System.currentTimeMillis();
    }

    /** The room of a streamer (the live one when it has several), or null. */
    public synchronized Room roomOfAnchor(long anchorId) {
        Room found = null;
        for (Room room : rooms) {
            if (room.anchorId == anchorId && (found == null || room.live && !found.live)) {
                found = room;
            }
        }
        return found;
    }

    public synchronized Streamer streamer(long uid) {
        for (Streamer streamer : streamers) {
            if (streamer.uid == uid) {
                return streamer;
            }
        }
        return null;
    }

    public synchronized Category category(long id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    /** The categories by their sort, lowest first. */
    public synchronized List<Category> categories() {
        List<Category> sorted = new ArrayList<>(categories);
        sorted.sort(Comparator.comparingInt(c -> c.sort));
        return sorted;
    }

    /**
     * The live rooms of a category (0: any) listed in a region (null or "": any), most viewers
     * first.
     */
    public synchronized List<Room> liveRooms(long category, String region) {
        List<Room> found = new ArrayList<>();
        for (Room room : rooms) {
            if (room.live && (category == 0 || room.category == category) && inRegion(room, region)) {
                found.add(room);
            }
        }
        found.sort((a, b) -> Long.compare(b.viewers, a.viewers));
        return found;
    }

    private static boolean inRegion(Room room, String region) {
        return region == null || region.isEmpty() || room.region == null || room.region.isEmpty()
                || room.region.equalsIgnoreCase(region);
    }

    /** The rooms of a home list: the ones it names that are live, or its category's best. */
    public synchronized List<Room> roomsOf(HomeList list, String region) {
        if (list.rooms != null) {
            List<Room> found = new ArrayList<>();
            for (Long id : list.rooms) {
                Room room = room(id);
                if (room != null && room.live && inRegion(room, region)) {
                    found.add(room);
                }
            }
            return found;
        }
        List<Room> best = liveRooms(list.category, region);
        return best.size() > list.size ? new ArrayList<>(best.subList(0, list.size)) : best;
    }

    /** The home lists by their sort, highest first (the order the app shows them in). */
    public synchronized List<HomeList> homeLists() {
        List<HomeList> sorted = new ArrayList<>(lists);
        sorted.sort((a, b) -> Integer.compare(b.sort, a.sort));
        return sorted;
    }

    // ------------------------------------------------------------------ users

    public synchronized User user(long uid) {
        for (User user : users) {
            if (user.uid == uid) {
                return user;
            }
        }
        return null;
    }

    /** Whether the user follows the streamer; false for unknown users (and uid 0, a guest). */
    public synchronized boolean follows(long uid, long anchorId) {
        User user = user(uid);
        return user != null && user.follows.contains(anchorId);
    }

    /**
     * Makes the user follow (or stop following) the streamer: the streamer's fan count changes
     * with it. An unknown user is added. Returns false when nothing changed.
     */
    public synchronized boolean setFollow(long uid, long anchorId, boolean follow) {
        User user = user(uid);
        if (user == null) {
            if (!follow) {
                return false;
            }
            user = new User();
            user.uid = uid;
            users.add(user);
        }
        Set<Long> follows = new LinkedHashSet<>(user.follows);
        boolean changed = follow ? follows.add(anchorId) : follows.remove(anchorId);
        if (changed) {
            user.follows = new ArrayList<>(follows);
            Streamer streamer = streamer(anchorId);
            if (streamer != null) {
                streamer.fans = Math.max(0, streamer.fans + (follow ? 1 : -1));
            }
        }
        return changed;
    }

    /**
     * Takes the price from the user's balances (diamonds and coins) if both suffice; false (and
     * nothing taken) otherwise or for an unknown user.
     */
    public synchronized boolean spend(long uid, long diamonds, long coins) {
        User user = user(uid);
        if (user == null || user.diamonds < diamonds || user.coins < coins) {
            return false;
        }
        user.diamonds -= diamonds;
        user.coins -= coins;
        return true;
    }

    /** The user's profile settings (empty for an unknown user). */
    public synchronized Map<String, String> profile(long uid) {
        User user = user(uid);
        return user == null || user.profile == null ? new LinkedHashMap<String, String>()
                : new LinkedHashMap<>(user.profile);
    }

    /** Sets the user's profile settings given (an unknown user is added); others are kept. */
    public synchronized void setProfile(long uid, Map<String, String> values) {
        User user = user(uid);
        if (user == null) {
            user = new User();
            user.uid = uid;
            users.add(user);
        }
        Map<String, String> profile = user.profile == null ? new LinkedHashMap<String, String>()
                : new LinkedHashMap<>(user.profile);
        profile.putAll(values);
        user.profile = profile;
    }

    /** The charge packages, in the file's order. */
    public synchronized List<Package> packages() {
        return new ArrayList<>(packages);
    }

    /** The streamers, in the file's order. */
    public synchronized List<Streamer> streamers() {
        return new ArrayList<>(streamers);
    }

    /** The user that logs in with the phone number ("00", calling code, number), or null. */
    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Keeps the sign-in sessions in the file from one run of the stand-in to the next, as a
     * server keeps them: those the file holds are open again.
     */
    public synchronized void keepSessionsIn(File file) throws IOException {
        sessionsFile = file;
        if (file.exists()) {
            Map<Long, String> kept = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<Map<Long, String>>() { }.getType());
            sessionTokens.putAll(kept);
        }
    }

    /** Notes the token of a session that the sign-in gateway opened for the uid. */
    public synchronized void openSession(long uid, String token) {
        sessionTokens.put(uid, token);
        if (sessionsFile != null) {
            try {
                Files.write(sessionsFile.toPath(), GSON.toJson(sessionTokens).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The token of the uid's last session, or null. */
    public synchronized String sessionToken(long uid) {
        return sessionTokens.get(uid);
    }

    /** The uid whose last session has the token, or 0. */
    public synchronized long sessionUid(String token) {
        for (Map.Entry<Long, String> session : sessionTokens.entrySet()) {
            if (session.getValue().equals(token)) {
                return session.getKey();
            }
        }
        return 0;
    }

    /** Whether the token is the one of the uid's last session. */
    public synchronized boolean sessionValid(long uid, String token) {
        return token != null && token.equals(sessionTokens.get(uid));
    }

    // ------------------------------------------------------------------ the rest

    public synchronized List<Gift> gifts() {
        return new ArrayList<>(gifts);
    }

    public synchronized Gift gift(int id) {
        for (Gift gift : gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        return null;
    }

    /** The banners of a category (0: the home page), by pos. */
    public synchronized List<Banner> banners(long category) {
        List<Banner> found = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.category == category) {
                found.add(banner);
            }
        }
        found.sort(Comparator.comparingInt(b -> b.pos));
        return found;
    }

    public synchronized List<Splash> splashes() {
        return new ArrayList<>(splashes);
    }

    /** Records a new user's A/B test groups, by device (a later report replaces it). */
    public synchronized void reportAbGroups(String device, String groups) {
        abGroups.put(device, groups);
    }



    public synchronized List<Activity> activities() {
        return new ArrayList<>(activities);
    }

    /** The decorations of the given kinds (appIds), in the file's order. */
    public synchronized List<Decoration> decorations(List<Integer> appIds) {
        List<Decoration> found = new ArrayList<>();
        for (Decoration decoration : decorations) {
            if (appIds != null && appIds.contains(decoration.appId)) {
                found.add(decoration);
            }
        }
        return found;
    }

    public synchronized List<Push> pushes() {
        return new ArrayList<>(pushes);
    }

    /** Switch keys and their JSON values. */
    public synchronized List<JsonObject> effects() {
        return new ArrayList<>(effects);
    }

    public synchronized String ipCountry() {
        return ipCountry;
    }

    public synchronized Map<String, String> switches() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(switches));
    }

    /** A file of the data folder (a part's own data file); it may not exist. */
    public File file(String name) {
        return new File(folder, name);
    }

    /** Notes a text message sent to a phone ("00", calling code, number). */
    public synchronized void sendSms(String mobile, String text) {
        smsSent.computeIfAbsent(mobile, k -> new ArrayList<>()).add(text);
    }

    /** The text messages sent to a phone, oldest first. */
    public synchronized List<String> smsTo(String mobile) {
        return new ArrayList<>(smsSent.getOrDefault(mobile, Collections.emptyList()));
    }

    /** Signs a phone up: a new user (the next uid after the users') with that phone and password. */
    public synchronized User addUser(String mobile, String passwordSha1, String nick) {
        long uid = 0;
        for (User user : users) {
            uid = Math.max(uid, user.uid);
        }
        User user = new User();
        user.uid = uid + 1;
        user.mobile = mobile;
        user.passwordSha1 = passwordSha1;
        user.nick = nick;
        users.add(user);
        return user;
    }

    /** Binds a phone and its password to a user; false when there is no such user. */
    public synchronized boolean bindMobile(long uid, String mobile, String passwordSha1) {
        User user = user(uid);
        if (user == null) {
            return false;
        }
        user.mobile = mobile;
        user.passwordSha1 = passwordSha1;
        user.password = null;
        return true;
    }

    /** Changes diamonds into coins; false when the user lacks the diamonds. */
    public synchronized boolean exchange(long uid, long diamonds, long coins) {
        User user = user(uid);
        if (user == null || diamonds < 0 || coins < 0 || user.diamonds < diamonds) {
            return false;
        }
        user.diamonds -= diamonds;
        user.coins += coins;
        return true;
    }

    /** The users of users.json (and those that requests added). */
    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    /** All rooms of a streamer, in the file's order. */
    public synchronized List<Room> roomsOfAnchor(long anchorId) {
        List<Room> found = new ArrayList<>();
        for (Room room : rooms) {
            if (room.anchorId == anchorId) {
                found.add(room);
            }
        }
        return found;
    }

    /** Binds a push token (a token bound again is updated). */
    public synchronized void bindPush(String token, PushBinding binding) {
        pushBindings.put(token, binding);
    }

    /** Takes a push token's binding away; false if it was not bound. */
    public synchronized boolean unbindPush(String token) {
        pushUnbinds.add(token);
        return pushBindings.remove(token) != null;
    }

    /** The tokens of the unbind requests, in their order. */
    public synchronized List<String> pushUnbinds() {
        return new ArrayList<>(pushUnbinds);
    }

    /** The binding of a push token, or null. */
    public synchronized PushBinding pushBinding(String token) {
        return pushBindings.get(token);
    }

    private final List<Map<String, Object>> posted = new ArrayList<>();

    /** Keeps a post sent to the feed; returns its number (from 1). */
    public synchronized int addPost(Map<String, Object> post) {
        posted.add(post);
        return posted.size();
    }

    /** The posts sent to the feed, oldest first. */
    public synchronized List<Map<String, Object>> posted() {
        return new ArrayList<>(posted);
    }

    private final Map<String, Set<Long>> postLikes = new LinkedHashMap<>();

    /** uid likes contentId (like true) or no longer likes it. */
    public synchronized void likePost(String contentId, long uid, boolean like) {
        Set<Long> likers = postLikes.computeIfAbsent(contentId, k -> new LinkedHashSet<>());
        if (like) {
            likers.add(uid);
        } else {
            likers.remove(uid);
        }
    }

    /** The users who like contentId. */
    public synchronized Set<Long> postLikers(String contentId) {
        return new LinkedHashSet<>(postLikes.getOrDefault(contentId, new LinkedHashSet<>()));
    }

    private final Map<String, String> uploads = new LinkedHashMap<>();

    /** Keeps the body put at a bucket's address (no query). */
    public synchronized void keepUpload(String address, String body) {
        uploads.put(address, body);
    }

    /** The body put at that bucket address (its bytes read as UTF-8), or null. */
    public synchronized String upload(String address) {
        return uploads.get(address);
    }
}
