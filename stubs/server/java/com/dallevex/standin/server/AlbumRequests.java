/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user page's photo album that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq;
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp;
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp;
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq;
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp;
import com.calnorel.wup.nimo_buss.PhotoInfo;
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq;
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo;
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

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
 * The albums of albums.json (each uid's photo addresses, the top one first), changed in memory:
 * <ul>
 * <li>WUP nimojavaui.backGroundWallAlbum: the target user's photos in order, the first marked top
 * (wetherTop 1);</li>
 * <li>topBackGroundWallPhoto: moves the request's photo of the request's user (baseParam's uid) to
 * the top and answers its address; 400 for a photo the user does not have;</li>
 * <li>deleteBackGroundWallPhoto: takes the request's photos out of the user's album.</li>
 * <li>HTTP POST /oversea/api/v2/amazon/gentS3PreSignedUrlForBackGroundWallAlbum (user host): for the
 * user of the request's session (udbUserId, bizToken; else 1001) a new photo address on the picture
 * bucket ({@link Bucket}) of the request's objectKey (the extension): objectKet the address,
 * url its upload address;</li>
 * <li>batchUpdateBackGroundWallAlbum: adds the request's photos (photoUrls) at the end of the user's
 * album and answers the album; a photo that the bucket does not hold is refused with 400.</li>
 * </ul>
 */
final class AlbumRequests {

    private final Map<String, List<String>> albums;
    private final DataStore data;
    private final Bucket bucket;

    private AlbumRequests(Map<String, List<String>> albums, DataStore data, Bucket bucket) {
        this.albums = albums;
        this.data = data;
        this.bucket = bucket;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis, Bucket bucket) throws IOException {
        AlbumRequests requests = new AlbumRequests(read(data.file("albums.json")), data, bucket);
        apis.register("POST", "/oversea/api/v2/amazon/gentS3PreSignedUrlForBackGroundWallAlbum", requests::uploadAddress);
        servants.register(Requests.HOME_SERVANT, "batchUpdateBackGroundWallAlbum", UpdateBackGroundWallAlbumReq.class,
                requests::add);
        servants.register(Requests.HOME_SERVANT, "backGroundWallAlbum", BackGroundWallAlbumReq.class, requests::album);
        servants.register(Requests.HOME_SERVANT, "topBackGroundWallPhoto", TopBackGroundWallPhotoReq.class, requests::top);
        servants.register(Requests.HOME_SERVANT, "deleteBackGroundWallPhoto", DeleteBackGroundWallPhotoReq.class,
                requests::delete);
    }

    private static Map<String, List<String>> read(File file) throws IOException {
        if (!file.isFile()) {
            return new LinkedHashMap<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, List<String>> map = DataStore.GSON.fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<String>>>() { }.getType());
            return map == null ? new LinkedHashMap<>() : map;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private synchronized List<String> photos(long uid) {
        return albums.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>());
    }

    private static long uid(com.calnorel.wup.nimo_buss.BaseParam baseParam) {
        return baseParam == null || baseParam.userId == null ? 0 : baseParam.userId.lUid;
    }

    private synchronized BackGroundWallAlbumRsp album(BackGroundWallAlbumReq req) {
        BackGroundWallAlbumRsp rsp = new BackGroundWallAlbumRsp();
        rsp.udbUserId = req.targetUserUdbId;
        rsp.photoInfos = new ArrayList<>();
        List<String> photos = photos(req.targetUserUdbId);
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfo info = new PhotoInfo();
            info.photoUrl = photos.get(i);
            info.wetherTop = i == 0 ? 1 : 0;
            info.order = i;
            rsp.photoInfos.add(info);
        }
        return rsp;
    }

    private synchronized String top(TopBackGroundWallPhotoReq req) throws WupServants.Failure {
        List<String> photos = photos(uid(req.baseParam));
        if (!photos.remove(req.photoUrl)) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no photo " + req.photoUrl, null);
        }
        photos.add(0, req.photoUrl);
        return req.photoUrl;
    }

    private synchronized DeleteBackGroundWallPhotoRsp delete(DeleteBackGroundWallPhotoReq req) {
        long uid = uid(req.baseParam);
        if (req.photoUrlList != null) {
            photos(uid).removeAll(req.photoUrlList);
        }
        DeleteBackGroundWallPhotoRsp rsp = new DeleteBackGroundWallPhotoRsp();
        rsp.udbUserId = uid;
        rsp.operatePhotoInfoVos = new ArrayList<>();
        return rsp;
    }

    private Object uploadAddress(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        String extension = body.has("objectKey") && !body.get("objectKey").isJsonNull() ? body.get("objectKey").getAsString() : "";
        String key = Bucket.newKey("album-" + uid, extension);
        String address = bucket.address(key);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("url", bucket.signed(key));
        result.put("objectKet", address);
        result.put("result", false);
        return result;
    }

    private synchronized BatchUpdateBackGroundWallAlbumRsp add(UpdateBackGroundWallAlbumReq req) throws WupServants.Failure {
        long uid = uid(req.baseParam);
        List<String> photos = photos(uid);
        List<String> added = new ArrayList<>();
        if (req.updateBackGroundWallAlbumInfos != null) {
            for (UpdateBackGroundWallAlbumInfo info : req.updateBackGroundWallAlbumInfos) {
                if (!bucket.holds(info.photoUrls)) {
                    throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no uploaded photo " + info.photoUrls, null);
                }
                added.add(info.photoUrls);
            }
        }
        photos.addAll(added);
        BackGroundWallAlbumReq asked = new BackGroundWallAlbumReq();
        asked.targetUserUdbId = uid;
        BatchUpdateBackGroundWallAlbumRsp rsp = new BatchUpdateBackGroundWallAlbumRsp();
        rsp.udbUserId = uid;
        rsp.photoAlbumList = album(asked).photoInfos;
        return rsp;
    }
}
