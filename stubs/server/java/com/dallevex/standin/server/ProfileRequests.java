/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the Me tab's profile requests (edit
 * profile) that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit-profile page (`PersonalInfoActivity`, `NickNameEditActivity`): HTTP APIs of the user
 * host, each for the user of the request's session (udbUserId and bizToken; a guest or an unknown
 * session gets 1001):
 * <ul>
 * <li>POST /oversea/api/v1/user/updateNickName {nickName}: the user's nick becomes the name (as
 * later logins and user cards show it); a name over 30 characters is refused with 10477 (too
 * long), one that another user of the data folder has with 10475 (not allowed).</li>
 * <li>POST /oversea/api/v1/user/updateSex {sex}: 1 male, 2 female, 3 other; another value gets
 * 400.</li>
 * <li>POST /oversea/api/v1/user/updateBirthday {birthday}: the time the app sends.</li>
 * <li>POST /oversea/api/v2/amazon/gentS3PreSignedUrlForAvatar: an upload address of a new key on the
 * avatar bucket ({@link Bucket}); its objectKet is the address the avatar is kept at.</li>
 * <li>POST /oversea/api/v1/user/updateFaceUrl {avatarUrl}: the user's avatar becomes that address
 * (as later logins and user cards show it) and is answered back; one that holds no upload gets
 * 400.</li>
 * <li>POST /oversea/app/api/v1/cancelAccount/complianceWhiteList: the white list of
 * profiles.json "cancelAccountCountries": the countries where the account can be cancelled, and the
 * ids of the users whose settings page shows the permission manager.</li>
 * </ul>
 * profiles.json holds each user's sex and birthday (uid, sex, birthday) and the white list;
 * changes are kept in memory for the run.
 */
final class ProfileRequests {

    static final int MAX_NICK_LENGTH = 30;
    static final int CODE_NICK_TOO_LONG = 10477;
    static final int CODE_NICK_NOT_ALLOWED = 10475;
    static final int CODE_BAD_REQUEST = 400;
    static final String AVATAR_BUCKET_HOST = "https://avatar-bucket.live.example";
    static final String AVATAR_BUCKET_PATH = "/avatar-upload/";

    /** One user's profile of profiles.json. */
    static final class Profile {
        long uid;
        int sex;
        long birthday;
    }

    /** profiles.json: the users' profiles and the white list (countries, user ids). */
    static final class Profiles {
        List<Profile> users = new ArrayList<>();
        List<String> cancelAccountCountries = new ArrayList<>();
    }

    private final DataStore data;
    private final Profiles profiles;
    private final Bucket avatars;

    private ProfileRequests(DataStore data, Profiles profiles) {
        this.data = data;
        this.profiles = profiles;
        avatars = new Bucket(data, AVATAR_BUCKET_HOST, AVATAR_BUCKET_PATH);
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        Profiles profiles = new Profiles();
        File file = data.file("profiles.json");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                profiles = DataStore.GSON.fromJson(reader, Profiles.class);
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
        }
        ProfileRequests requests = new ProfileRequests(data, profiles);
        apis.register("POST", "/oversea/api/v1/user/updateNickName", requests::updateNickName);
        apis.register("POST", "/oversea/api/v1/user/updateSex", requests::updateSex);
        apis.register("POST", "/oversea/api/v1/user/updateBirthday", requests::updateBirthday);
        apis.register("POST", "/oversea/app/api/v1/cancelAccount/complianceWhiteList", requests::cancelCountries);
        apis.register("POST", "/oversea/api/v2/amazon/gentS3PreSignedUrlForAvatar", requests::avatarAddress);
        apis.register("POST", "/oversea/api/v1/user/updateFaceUrl", requests::updateFaceUrl);
        requests.avatars.register(apis);
    }

    /** The user of the request's session, or a refusal with 1001. */
    private DataStore.User sessionUser(JsonObject body) throws HttpApis.Refusal {
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        DataStore.User user = data.user(uid);
        if (user == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        return user;
    }

    private synchronized Profile profile(long uid) {
        for (Profile profile : profiles.users) {
            if (profile.uid == uid) {
                return profile;
            }
        }
        Profile profile = new Profile();
        profile.uid = uid;
        profiles.users.add(profile);
        return profile;
    }

    private static Map<String, Object> done() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", false);
        return result;
    }

    private Object updateNickName(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        String nick = body.has("nickName") ? body.get("nickName").getAsString() : "";
        if (nick.length() > MAX_NICK_LENGTH) {
            throw new HttpApis.Refusal(CODE_NICK_TOO_LONG, "nickname too long");
        }
        for (DataStore.User other : data.users()) {
            if (other.uid != user.uid && other.nick.equalsIgnoreCase(nick)) {
                throw new HttpApis.Refusal(CODE_NICK_NOT_ALLOWED, "nickname taken");
            }
        }
        synchronized (data) {
            user.nick = nick;
        }
        return done();
    }

    private Object updateSex(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        int sex = body.has("sex") ? body.get("sex").getAsInt() : 0;
        if (sex < 1 || sex > 3) {
            throw new HttpApis.Refusal(CODE_BAD_REQUEST, "no sex " + sex);
        }
        synchronized (this) {
            profile(user.uid).sex = sex;
        }
        return done();
    }

    private Object updateBirthday(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        long birthday = body.has("birthday") ? body.get("birthday").getAsLong() : 0;
        synchronized (this) {
            profile(user.uid).birthday = birthday;
        }
        return done();
    }

    private Object avatarAddress(HttpApis.Call call) throws HttpApis.Refusal {
        DataStore.User user = sessionUser(call.json());
        String key = user.uid + "-" + java.util.UUID.randomUUID() + ".jpg";
        return avatars.presigned(key, avatars.address(key));
    }

    private Object updateFaceUrl(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        String url = body.has("avatarUrl") && !body.get("avatarUrl").isJsonNull() ? body.get("avatarUrl").getAsString() : "";
        if (!avatars.holds(url)) {
            throw new HttpApis.Refusal(CODE_BAD_REQUEST, "no avatar uploaded at " + url);
        }
        synchronized (data) {
            user.avatar = url;
        }
        Map<String, Object> result = done();
        result.put("avatarUrl", url);
        return result;
    }

    private Object cancelCountries(HttpApis.Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("whiteList", new ArrayList<>(profiles.cancelAccountCountries));
        return result;
    }
}
