/*
 * Holds the table the replacers use to turn a source image host into a short code, plus the image
 * service prefix that goes in front of that code. The lazily built singleton fills hostCodes with
 * both the test and the production hosts, so either kind of URL is rewritten in any build. Only
 * imageHostPrefix depends on BuildChannel.isTestEnv(). The replacers read both fields through
 * getInstance() on every replace() call.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import com.dallevex.nimo.config.BuildChannel;

import java.util.HashMap;

public class UrlReplaceManager {
    /**
     * 测试环境的图片服务域名及原始域名
     */
    public static final String testImageHost = "img-test.media.example/";
    /**
     * Source hosts carry no scheme, port or trailing slash, because they are compared with the
     * text between "://" and the first '/'. These static fields are read only in the constructor,
     * so reassigning one after the first getInstance() does not change hostCodes.
     */
    public static String testAvatarHost = "server-avatar-test.static.example";
    public static String testAvatarAltHost = "server-avatar-test.stream.example";

    public static String testOpsAltHost = "web-ops-test.stream.example";
    public static String testOpsHost = "web-ops-test.static.example";

    public static String testCoverS3Host = "test-server-cover.storage.example";
    public static String testCoverHost = "server-cover-test.static.example";

    public static String testSharePictureHost = "server-sharepicture-test.static.example";

    public static String testArticleWebHost = "web-article-test.static.example";
    public static String testArticleHost = "article-test.media.example";

    public static String testTxVidHost = "txvidtest.vod.media.example";
    public static String testWsVidHost = "wsvidtest.vod.media.example";
    public static String testAmzVidHost = "amzvidtest.vod.media.example";

    public static String testMsgPicHost = "msg-pic-test.static.example";
    public static String testPhotoAlbumHost = "photo-album-test.static.example";

    /**
     * 测试环境域名对应的短码
     */
    public static String testAvatarCode = "t-test";
    public static String testAvatarAltCode = "y-test";

    public static String testOpsAltCode = "yo-test";
    public static String testOpsCode = "o-test";

    public static String testCoverS3Code = "s3-c-test";
    public static String testCoverCode = "c-test";

    public static String testSharePictureCode = "s-test";

    public static String testArticleWebCode = "as-test";
    public static String testArticleCode = "an-test";

    public static String testTxVidCode = "vt-test";
    public static String testWsVidCode = "vw-test";
    public static String testAmzVidCode = "va-test";

    public static String testMsgPicCode = "mp-test";
    public static String testPhotoAlbumCode = "pa-test";
    /**
     * 生产环境的图片服务域名及原始域名
     */
    public static final String imageHost = "img.media.example/";
    public static String avatarHost = "server-avatar.static.example";
    public static String avatarAltHost = "server-avatar.stream.example";

    public static String opsAltHost = "web-ops.stream.example";
    public static String opsHost = "web-ops.static.example";

    public static String coverS3Host = "prod-server-cover.storage.example";
    public static String coverHost = "server-cover-prod.static.example";

    public static String sharePictureHost = "server-sharepicture.static.example";

    public static String articleWebHost = "web-article.static.example";
    public static String articleHost = "article.media.example";

    public static String txVidHost = "txvid.vod.media.example";
    public static String wsVidHost = "wsvid.vod.media.example";
    public static String amzVidHost = "amzvid.vod.media.example";

    public static String msgPicHost = "msg-pic.static.example";
    public static String photoAlbumHost = "photo-album.static.example";
    /**
     * 生产环境域名对应的短码
     */
    public static String avatarCode = "t";
    public static String avatarAltCode = "y";

    public static String opsAltCode = "yo";
    public static String opsCode = "o";

    public static String coverS3Code = "s3-c";
    public static String coverCode = "c";

    public static String sharePictureCode = "s";

    public static String articleWebCode = "as";
    public static String articleCode = "an";

    public static String txVidCode = "vt";
    public static String wsVidCode = "vw";
    public static String amzVidCode = "va";

    public static String msgPicCode = "mp";
    public static String photoAlbumCode = "pa";
    /**
     * 域名替换规则对应表
     */
    public HashMap<String, String> hostCodes;
    /**
     * Chosen once in the constructor; the environment is not checked again for the life of the
     * singleton.
     */
    public String imageHostPrefix;
    private volatile static UrlReplaceManager instance;


    private UrlReplaceManager() {
        // Fourteen test pairs and fourteen production pairs are added. All twenty-eight keys
        // differ, so no put overwrites another. A host must appear here exactly as it appears in
        // URLs to be mapped.
        hostCodes = new HashMap<>();
        hostCodes.put(testAvatarHost, testAvatarCode);
        hostCodes.put(testAvatarAltHost, testAvatarAltCode);

        hostCodes.put(testOpsAltHost, testOpsAltCode);
        hostCodes.put(testOpsHost, testOpsCode);

        hostCodes.put(testCoverS3Host, testCoverS3Code);
        hostCodes.put(testCoverHost, testCoverCode);

        hostCodes.put(testSharePictureHost, testSharePictureCode);

        hostCodes.put(testArticleWebHost, testArticleWebCode);
        hostCodes.put(testArticleHost, testArticleCode);

        hostCodes.put(testTxVidHost, testTxVidCode);
        hostCodes.put(testWsVidHost, testWsVidCode);
        hostCodes.put(testAmzVidHost, testAmzVidCode);

        hostCodes.put(testMsgPicHost, testMsgPicCode);
        hostCodes.put(testPhotoAlbumHost, testPhotoAlbumCode);

        hostCodes.put(avatarHost, avatarCode);
        hostCodes.put(avatarAltHost, avatarAltCode);

        hostCodes.put(opsAltHost, opsAltCode);
        hostCodes.put(opsHost, opsCode);

        hostCodes.put(coverS3Host, coverS3Code);
        hostCodes.put(coverHost, coverCode);

        hostCodes.put(sharePictureHost, sharePictureCode);

        hostCodes.put(articleWebHost, articleWebCode);
        hostCodes.put(articleHost, articleCode);

        hostCodes.put(txVidHost, txVidCode);
        hostCodes.put(wsVidHost, wsVidCode);
        hostCodes.put(amzVidHost, amzVidCode);
        hostCodes.put(msgPicHost, msgPicCode);
        hostCodes.put(photoAlbumHost, photoAlbumCode);

        // Because both code sets are present, a test-host URL in a production build is still
        // mapped, but onto the production prefix, for example "img.media.example/c-test/…".
        if (BuildChannel.isTestEnv()) {
            imageHostPrefix = testImageHost;
        } else {
            imageHostPrefix = imageHost;
        }
    }

    /**
     * Double-checked locking: the first check skips the lock once the singleton exists, and the
     * volatile field ensures that readers never see a half-filled hostCodes or an unset prefix.
     */
    public static UrlReplaceManager getInstance() {
        if (instance == null) {
            synchronized (UrlReplaceManager.class) {
                if (instance == null) {
                    instance = new UrlReplaceManager();
                }
            }
        }
        return instance;
    }
}
