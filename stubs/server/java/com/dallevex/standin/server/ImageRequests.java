/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the image and CDN hosts that the app
 * loads pictures from (img.live.example and the others of the data). Not the app's code; it runs
 * on this machine only.
 */
package com.dallevex.standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Images: a GET of a path ending in .png, .jpg, .jpeg, .gif or .webp answers the file of the data
 * folder's "images" folder at that path (e.g. images/avatar/20001.png for
 * https://img.live.example/avatar/20001.png), whatever the host, with the content type of its
 * extension; a picture the folder does not have answers 404, as an image server does. A gift
 * effect's video (.mp4, e.g. images/effects/1002.mp4) is served from there the same way.
 */
final class ImageRequests {

    static final String IMAGES = "images";

    private final DataStore data;

    private ImageRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, HttpApis apis) {
        ImageRequests requests = new ImageRequests(data);
        apis.registerPlain("GET", "/(.+\\.(?i:png|jpe?g|gif|webp|mp4))", requests::image);
    }

    private Object image(HttpApis.Call call) throws HttpApis.Failure {
        File images = new File(data.folder(), IMAGES);
        File file = new File(images, call.match.group(1));
        try {
            if (!file.getCanonicalPath().startsWith(images.getCanonicalPath() + File.separator) || !file.isFile()) {
                throw new HttpApis.Failure(404, "no image at " + call.path);
            }
            return new HttpApis.Document(type(file.getName()), Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new HttpApis.Failure(500, call.path + ": " + e.getMessage());
        }
    }

    private static String type(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "mp4":
                return "video/mp4";
            default:
                return "image/" + extension;
        }
    }
}
