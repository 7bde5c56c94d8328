/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user page's photo album that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq;
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp;
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq;
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp;
import com.calnorel.wup.nimo_buss.PhotoInfo;
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq;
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
 * </ul>
 */
final class AlbumRequests {

    private final Map<String, List<String>> albums;

    private AlbumRequests(Map<String, List<String>> albums) {
        this.albums = albums;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        AlbumRequests requests = new AlbumRequests(read(data.file("albums.json")));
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
}
