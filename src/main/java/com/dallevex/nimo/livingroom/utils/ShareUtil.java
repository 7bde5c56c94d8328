/*
 * Builds tracked share links and hands live-room, video and profile content to social apps, the
 * system chooser, the clipboard or a video-download flow. Most share methods run the same steps.
 * First, buildTrackingParams writes a tracking query into the static shareQuery. Then
 * showShortLinkDialog builds a long deep link from the URL plus shareQuery through buildOneLinkUrl
 * and opens ShortLinkLoadingDialog. The converted link that dialog returns is passed to a private
 * start method, which builds and fires the app intent. Because shareQuery is one static field,
 * tracking and link building must run back to back for one share. TikTok and Reels shares also
 * download the video through downloadVideo, guarded by the static downloadInProgress flag.
 */
package com.dallevex.nimo.livingroom.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareOrderConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.dialog.ShortLinkLoadingDialog;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.livingroom.widget.share.ShareItem;
import com.dallevex.nimo.livingroom.widget.share.VideoDownloadDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShareContentBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.Constant;
import huya.com.network.download.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    private static final String LOG_TAG = "ShareUtil";
    
    public static final String MIME_TEXT_ANY = "text/*";
    public static final String MIME_TEXT_PLAIN = "text/plain";
    public static final String MIME_IMAGE_ANY = "image/*";
    /**
     * Package names used to aim ACTION_SEND at one app with setPackage, or checked with
     * MarketUtil.isAppInstalled before a share is attempted.
     */
    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_LINE = "jp.naver.line.android";
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_TIKTOK = "com.zhiliaoapp.musically";
    public static final String PACKAGE_TIKTOK_TRILL = "com.ss.android.ugc.trill";
    public static final String ACTIVITY_VK_SEND = "com.vkontakte.android.SendActivity";
    public static final String ACTIVITY_FACEBOOK_COMPOSER_ALIAS = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
    public static final String PACKAGE_SNAPCHAT = "com.snapchat.android";
    public static final String PACKAGE_DISCORD = "com.discord";
    public static final String PACKAGE_ZALO = "com.zing.zalo";
    /**
     * Used with PACKAGE_SNAPCHAT to build an explicit ComponentName in startSnapchatIntent, so the
     * intent targets this one activity rather than the whole package.
     */
    public static final String ACTIVITY_SNAPCHAT_MAIN = "com.snap.mushroom.MainActivity";
    
    /**
     * App deep-link root; buildOneLinkUrl appends living_room, video_page or personal_page paths
     * to it and sends the result as af_dp.
     */
    private static final String DEEP_LINK_BASE = "streamapp://app.streamsite.example";
    /**
     * Second prefix that isLiveUrl accepts as a live-room link, besides
     * LivingConstant.ROOM_SHARE_URL.
     */
    private static final String WEB_LIVE_URL_PREFIX = "https://www.streamsite.example/live/";
    private static final String DEEP_LINK_LIVING_ROOM = DEEP_LINK_BASE + "/living_room";
    /**
     * Deep link that opens the web URL given after ?url= inside the app; used when no
     * page-specific deep link can be built.
     */
    private static final String DEEP_LINK_INNER_BROWSER = DEEP_LINK_BASE + "/inner_browser";
    /**
     * Marker put just before the award amount in buildAwardSpannable; an image span of the unit
     * icon is then laid over exactly these characters.
     */
    public final static String AWARD_UNIT_PLACEHOLDER = "[unit]";
    /**
     * Query suffix from the latest buildTrackingParams call, beginning with ? or &.
     * copyShareLinkToClipboard and buildOneLinkUrl read it afterwards, so every share in progress
     * shares this one value.
     */
    private static String shareQuery;
    /**
     * Time of the last accepted Facebook share; shareToFacebook drops any call that comes within
     * 1000 ms of it.
     */
    private static long lastFacebookShareTime;
    /**
     * Time of the last accepted Twitter share; shareToTwitter drops any call that comes within
     * 1000 ms of it.
     */
    private static long lastTwitterShareTime;
    /**
     * Intent action sent by startReelsIntent with the downloaded video as data.
     */
    public static final String ACTION_SHARE_TO_REEL = "com.facebook.reels.SHARE_TO_REEL";

    /**
     * Set when the download dialog is shown and cleared when it is dismissed; while set,
     * downloadVideo returns at once, so only one download dialog runs at a time.
     */
    private static boolean downloadInProgress;

    // entry value for sharing an image
    public final static String SHARE_TYPE_PHOTO = "3";

    /**
     * Outcome of a Facebook dialog share, relayed one to one from the FacebookCallback in
     * showFacebookShareDialog; a null callback is simply skipped there.
     */
    public interface ShareStatusCallBack {
        void onShareSuccess();
        void onShareCancel();
        void onShareError();
    }

    /**
     * Receives the converted link from ShortLinkLoadingDialog and runs the app-specific intent
     * step with it.
     */
    interface ShareAction {
        void action(String url);
    }

    /**
     * Result of downloadVideo. onDownloadFailed(true) means the dialog closed without success or
     * no file path could be made; false means one failed attempt while the dialog stays open for
     * retry.
     */
    interface DownloadResult {
        void onDownloadSuccess(String path);
        void onDownloadFailed(boolean isInteruppt);
    }

    /**
     * When non-empty, replaces the anchor name in the Facebook link hashtag; the link branch of
     * showFacebookShareDialog resets it to empty after showing the dialog.
     */
    public static String hashtagOverride = "";

    /**
     * Shares text plus the converted link through the system chooser, with tracking source 9; a
     * null activity does nothing and nothing is reported back.
     */
    public static void shareViaSystemChooser(Activity act, String type, String title, String content, final String url, boolean shortUrl, int shareType, String entry, LivingShareEvent.AfDpData afData, String aliasName) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 9, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startSystemChooser(type, content, act, finalShortLink));
    }

    /**
     * Wraps an ACTION_SEND text intent in a chooser and starts it for result with request code
     * 100, only when some activity can handle it. Exceptions are printed and otherwise ignored, so
     * a failure shows nothing to the user.
     */
    private static void startSystemChooser(String type, String content, Activity act, String finalShortLink) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType(type);
            sendIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooserIntent = Intent.createChooser(sendIntent, null);
            if (chooserIntent.resolveActivity(act.getPackageManager()) != null) {
                act.startActivityForResult(chooserIntent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as shareViaSystemChooser for an image: source 9 with long-link tracking forced
     * (shortUrl false), and the chooser carries the image Uri together with title plus the
     * converted link.
     */
    public static void shareImageViaChooser(Activity act, Uri uri, String chooserTitle, String title, final String url, int shareType, String entry, LivingShareEvent.AfDpData afData, String aliasName) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 9, false,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startImageChooser(uri, title,url, act, chooserTitle, finalShortLink));
    }

    /**
     * Sends the Uri as EXTRA_STREAM with type image/jpeg and opens the chooser under chooserTitle
     * without a resolution check; any exception is printed and swallowed.
     */
    private static void startImageChooser(Uri uri, String title, String url, Activity act, String chooserTitle, String finalShortLink) {
        try {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("image/jpeg");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.putExtra(Intent.EXTRA_TEXT, title + " " + finalShortLink);
            act.startActivity(Intent.createChooser(emailIntent, chooserTitle));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the query suffix that tags a shared link and stores it in shareQuery instead of
     * returning it. from is the source code of the target, for example 1 WhatsApp, 2 Facebook, 7
     * Twitter, 8 copy, 9 system chooser. The suffix starts with ? when url has no query yet and
     * with & otherwise; a null or empty url counts as having none. Long links carry the full set
     * of tracking keys; short links get only _source plus the keys the url lacks.
     */
    private static void buildTrackingParams(String url, int from, boolean shortUrl, int shareType) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (!url.contains("?")) {
            stringBuffer.append("?");
        } else {
            stringBuffer.append("&");
        }
        // _channel is added only for a positive room id, so outside a live room it is left out of
        // both link kinds.
        long roomId = LivingRoomManager.getInstance().getRoomId();
        if (!shortUrl) {// 长链接
            // Channel name from shareType, e.g. shareType 12 gives sharecombo and an unlisted type
            // gives other.
            String channelName = getShareChannelName(shareType);
            stringBuffer.append("_from=").append(channelName);
            stringBuffer.append("&_source=").append(from);
            // Logged in, _uid and _shareuid both carry the user id; logged out, both are -1.
            // Example for shareType 5, source 1, logged out, no room:
            // ?_from=default&_source=1&_uid=-1&_shareuid=-1&_identity=user&_lang=<lcid>.
            if (UserMgr.getInstance().isLoggedIn()) {
                Long uid = UserMgr.getInstance().getUserInfo().userId;
                stringBuffer.append("&_uid=").append(uid);
                stringBuffer.append("&_identity=user");
                stringBuffer.append("&_shareuid=").append(uid);
                if (channelName.equals("sharecombo")) {// appsflyer特殊处理
                    stringBuffer.append("&_adset=sharecombo");
                }
            } else {
                stringBuffer.append("&_uid=").append(-1);
                stringBuffer.append("&_shareuid=").append(-1);
                stringBuffer.append("&_identity=user");
            }
            if (roomId > 0) {
                stringBuffer.append("&_channel=").append(roomId);
            }
            if (channelName.equals("sharecombo")) {// appsflyer特殊处理
                stringBuffer.append("&af_adset=sharecombo");
            }
            // The check is a plain substring match, so any occurrence of lang in the url, such as
            // an existing _lang key, suppresses this key.
            if (!url.contains("lang")) {
                stringBuffer.append("&_lang=").append(LanguageUtil.getSystemLcid());
            }
        } else {// 短链接
            // Short links keep only what the url lacks: a logged-in share in room 42 of a url
            // without those keys gives ?_source=8&_shareuid=<uid>&_channel=42.
            stringBuffer.append("_source=").append(from);
            if (!url.contains("_shareuid") && UserMgr.getInstance().isLoggedIn()) {
                stringBuffer.append("&_shareuid=").append(UserMgr.getInstance().getUserInfo().userId);
            }
            if (!url.contains("_channel") && roomId > 0) {
                stringBuffer.append("&_channel=").append(roomId);
            }
        }
        // Overwritten on every call; the following showShortLinkDialog or clipboard write must
        // read it before another share builds its own.
        shareQuery = stringBuffer.toString();
    }

    /**
     * Copies url plus the freshly built tracking suffix (source 8) as is, without turning it into
     * a deep link. Below Honeycomb the legacy text ClipboardManager is used, otherwise a
     * plain-text ClipData; a missing clipboard service is skipped.
     */
    public static void copyShareLinkToClipboard(String url, boolean shortUrl, int shareType) {
        buildTrackingParams(url, 8, shortUrl, shareType);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) NiMoApplication.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setText(url + shareQuery);
            }
        } else {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) NiMoApplication.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text label", url + shareQuery);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
        }
    }

    /**
     * Copies a share link with source 8. For shareType 13 the raw url is copied without the
     * tracking suffix or any conversion; every other type goes through the short-link dialog and
     * the converted link is copied.
     */
    public static void shareToClipboardOrTiktok(Activity act, final String url, boolean shortUrl, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        buildTrackingParams(url, 8, shortUrl,shareType);
        if (13 == shareType) {
            setClipboardText(url);
        } else {
            showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> copyText(finalShortLink));
        }
    }

    private static void copyText(String finalShortLink) {
        setClipboardText(finalShortLink);
    }

    /**
     * Puts text on the clipboard through the application context, choosing the legacy or the
     * ClipData API by SDK level; does nothing when the service is unavailable.
     */
    private static void setClipboardText(String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) NiMoApplication.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setText(text);
            }
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) NiMoApplication.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", text);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /**
     * The manager made for the latest share from an activity that is not a BaseShareActivity;
     * such an activity hands its results on through onActivityResult.
     */
    private static CallbackManager lastCallbackManager;

    /**
     * Creates a new CallbackManager and keeps it in lastCallbackManager, replacing the one from
     * any earlier share, so only the latest Facebook dialog receives forwarded results.
     */
    private static CallbackManager createCallbackManager() {
        lastCallbackManager = CallbackManager.Factory.create();
        return lastCallbackManager;
    }

    /**
     * Activities that are not BaseShareActivity must call this from their own onActivityResult so
     * the Facebook dialog result reaches its callback; before any such share has started it does
     * nothing.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (lastCallbackManager != null) {
            lastCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shares to Facebook through the SDK ShareDialog with source 2. Nothing happens for a null
     * activity, an empty url, or a call under 1000 ms after the last accepted one, which drops
     * double taps. The timestamp is stored before the link conversion, so even a conversion that
     * fails blocks the next second.
     */
    public static void shareToFacebook(Activity act, final String url, Uri uri, final ShareStatusCallBack callback, boolean shortUrl, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        if (act != null && !CommonUtil.isNullOrEmpty(url)) {
            if ((System.currentTimeMillis() - lastFacebookShareTime) < 1000) {
                return;
            }
            lastFacebookShareTime = System.currentTimeMillis();
            buildTrackingParams(url, 2, shortUrl,shareType);
            showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> showFacebookShareDialog(act, callback,uri,entry,shareType,finalShortLink));
        }
    }

    /**
     * Registers the result callback with request code 9001, on the activity's own CallbackManager
     * for a BaseShareActivity or on a fresh one that onActivityResult forwards to. A photo is
     * shared only when photo content can be shown, a Uri exists and entry is SHARE_TYPE_PHOTO;
     * otherwise the converted link is shared with a hashtag. If neither content type can be shown,
     * no dialog appears and no callback fires.
     */
    private static void showFacebookShareDialog(Activity act, final ShareStatusCallBack callback,Uri uri,String entry,int shareType, String finalShortLink) {
        ShareDialog shareDialog = new ShareDialog(act);
        final CallbackManager callbackManager = act instanceof BaseShareActivity ? ((BaseShareActivity) act).getCallbackManager() : createCallbackManager();
        FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (callback != null) {
                    callback.onShareSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onShareCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (callback != null) {
                    callback.onShareError();
                }
            }
        };
        shareDialog.registerCallback(callbackManager, facebookCallback, 9001);
        try {
            if (ShareDialog.canShow(SharePhotoContent.class) && uri != null && SHARE_TYPE_PHOTO.equals(entry)) {
                SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(uri).build();
                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                shareDialog.show(content);
            }else if (ShareDialog.canShow(ShareLinkContent.class)) {
                Uri contentUri = Uri.parse(finalShortLink);
                String showanchorName;
                // Profile and post types (isUserPagerType) get an empty hashtag. Others use
                // #anchorName or #hashtagOverride, and fall back to #StreamHub when the text
                // contains null; a missing anchor name gives #null and so #StreamHub.
                if (!isUserPagerType(shareType)) {
                    showanchorName = TextUtils.isEmpty(hashtagOverride) ? ("#" + LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorName()) : ("#" + hashtagOverride);
                    if (TextUtils.isEmpty(showanchorName) || showanchorName.contains("null")) {
                        showanchorName = "#StreamHub";
                    }
                } else {
                    showanchorName = "";
                }
                // Spaces are stripped so the hashtag stays one tag, e.g. #My Anchor becomes
                // #MyAnchor.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setShareHashtag(new ShareHashtag.Builder().setHashtag(showanchorName.replace(" ", "")).build())
                        .setContentUrl(contentUri).build();
                shareDialog.show(content);
                // Reset only on this link path, after the dialog is shown; the photo path leaves
                // any override in place.
                hashtagOverride = "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Source 5; after conversion the content and link go to the Messenger package through a
     * chooser, and the consumer learns whether it could start.
     */
    public static void shareToMessenger(Activity act, String content, final String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 5, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startMessengerIntent(content, act, consumer, finalShortLink));
    }

    /**
     * Limits ACTION_SEND to the Messenger package. Only a resolvable intent is started and
     * reported as true; otherwise the consumer gets false and the not-installed toast is shown.
     */
    private static void startMessengerIntent(final String content, Activity act, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent messengerIntent = new Intent();
        messengerIntent.setPackage(PACKAGE_MESSENGER);
        messengerIntent.setAction(Intent.ACTION_SEND);
        messengerIntent.setType("text/*");
        messengerIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (UpdateUtil.isIntentResolvable(messengerIntent)) {
            act.startActivity(Intent.createChooser(messengerIntent, "Share to"));
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_noinstall_messenger);
        }
    }

    /**
     * Source 10; same flow as shareToMessenger, aimed at the Line package.
     */
    public static void shareToLine(Activity act, String content, final String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer,int shareType,String aliasName,String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 10, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startLineIntent(content, act, consumer, finalShortLink));
    }

    /**
     * Same shape as startMessengerIntent with an empty chooser title; resolution decides between
     * launching and the not-installed toast.
     */
    private static void startLineIntent(String content, Activity act, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent lineIntent = new Intent();
        lineIntent.setPackage(PACKAGE_LINE);
        lineIntent.setAction(Intent.ACTION_SEND);
        lineIntent.setType("text/*");
        lineIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (UpdateUtil.isIntentResolvable(lineIntent)) {
            act.startActivity(Intent.createChooser(lineIntent, ""));
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_noinstall_line);
        }
    }

    /**
     * Source 6; the image Uri is attached only for photo entries, decided in startDiscordIntent.
     */
    public static void shareToDiscord(Activity act, String content, final String url, Uri uri, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer,int shareType,String aliasName,String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 6, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startDiscordIntent(content, uri,entry, consumer, act, finalShortLink));
    }

    /**
     * Starts as a text share; for a photo entry with a Uri the image is added as EXTRA_STREAM and
     * the type becomes image/jpeg before the resolution check, so the check sees the final type.
     * Here the consumer hears true before the chooser starts.
     */
    private static void startDiscordIntent(String content, Uri uri,String entry, final ShareDialogFragment.Consumer consumer, Activity act, final String finalShortLink) {
        Intent discordIntent = new Intent();
        discordIntent.setPackage(PACKAGE_DISCORD);
        discordIntent.setAction(Intent.ACTION_SEND);
        discordIntent.setType("text/*");
        discordIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (uri != null && SHARE_TYPE_PHOTO.equals(entry)) {
            discordIntent.putExtra(Intent.EXTRA_STREAM, uri);
            discordIntent.setType("image/jpeg");
        }
        if (UpdateUtil.isIntentResolvable(discordIntent)) {
            consumer.accept(true);
            act.startActivity(Intent.createChooser(discordIntent, ""));
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_download_discord);
        }
    }

    /**
     * Source 4; the converted link goes to one explicit Snapchat activity through
     * startSnapchatIntent.
     */
    public static void shareToSnapchat(Activity act, String content, final String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 4, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startSnapchatIntent(content, act, consumer, finalShortLink));
    }

    /**
     * Targets ACTIVITY_SNAPCHAT_MAIN by ComponentName rather than the package, so resolution
     * depends on that exact activity being exported by the installed app.
     */
    private static void startSnapchatIntent(final String content, Activity act, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(PACKAGE_SNAPCHAT, ACTIVITY_SNAPCHAT_MAIN);
        intent.setComponent(cn);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (UpdateUtil.isIntentResolvable(intent)) {
            act.startActivity(Intent.createChooser(intent, ""));
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_download_snapchat);
        }
    }

    /**
     * Source 7; like Facebook, a call within 1000 ms of the last accepted one is dropped, and the
     * time is stored before conversion. haveClip decides whether the Uri is attached to the tweet
     * as an image.
     */
    public static void shareToTwitter(Activity act, final String content, Uri uri, final String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer,int shareType, String aliasName, boolean haveClip, String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        if ((System.currentTimeMillis() - lastTwitterShareTime) < 1000) {
            return;
        }
        lastTwitterShareTime = System.currentTimeMillis();
        buildTrackingParams(url, 7, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> loginAndShareTwitter(act, content, uri, consumer, haveClip, finalShortLink));
    }

    /**
     * Uses the active Twitter session when there is one. Otherwise a FragmentActivity host starts
     * the third-party login with type 2, and when the login observable emits, the session is
     * checked again and the tweet composed; a login error reports false and shows the download
     * hint.
     */
    private static void loginAndShareTwitter(Activity act, final String content, Uri uri, final ShareDialogFragment.Consumer consumer, boolean haveClip, String finalShortLink) {
        // Checked once here and passed on, so composeTweet can still start its intent when
        // resolution fails but the app is installed.
        boolean hasTwitterApp = MarketUtil.isAppInstalled(act, "com.twitter.android");
        TwitterSession session = TwitterCore.getInstance()
                .getSessionManager().getActiveSession();
        if (session != null) {
            composeTweet(act, session, content, uri, finalShortLink, consumer, hasTwitterApp, haveClip);
        } else {
            if (act instanceof FragmentActivity) {
                ThirdLoginUtil.getInstance().startLogin((FragmentActivity) act, 2);
            }
            // The flatMap performs the share itself and always emits true, so the success
            // subscriber only logs; failures inside are reported through consumer.accept(false)
            // directly.
            ThirdLoginUtil.getInstance().loginWithType(OpenType.TW).flatMap(new Function<ThirdLoginResult, ObservableSource<Boolean>>() {

                @Override
                public ObservableSource<Boolean> apply(ThirdLoginResult thirdLoginResult) throws Exception {
                    try {
                        TwitterSession session = TwitterCore.getInstance()
                                .getSessionManager().getActiveSession();
                        if (session != null) {
                            composeTweet(act, session, content, uri, finalShortLink, consumer, hasTwitterApp, haveClip);
                        } else {
                            consumer.accept(false);
                            ToastUtil.showShortText3("Please download Twitter first.");
                        }
                    } catch (Exception e) {
                        consumer.accept(false);
                        e.printStackTrace();
                    }

                    return Observable.just(true);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    LogUtil.debug(LOG_TAG, "login success!");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.debug(LOG_TAG, "twitter login fail!");
                    consumer.accept(false);
                    ToastUtil.showShortText3("Please download Twitter first.");

                }
            });
        }
    }

    /**
     * Builds a TweetComposer intent with the content, the converted link and, when asked, the
     * image. A link that is not a valid URL makes new URL throw, which the catch turns into false.
     * The intent starts when it resolves or the Twitter app is installed.
     */
    private static void composeTweet(Activity act, TwitterSession session, String content, Uri uri, String finalShortLink, ShareDialogFragment.Consumer<Boolean> consumer, boolean hasTwitterApp, boolean haveClip) {
        try {
            TweetComposer.Builder builder = new TweetComposer.Builder(act);

            if (haveClip && uri != null) {
                builder.image(uri);
            }

            Intent chooserIntent = builder.text(content)
                    .url(new URL(finalShortLink))
                    .createIntent();
            if (UpdateUtil.isIntentResolvable(chooserIntent) || hasTwitterApp) {
                act.startActivity(chooserIntent);
                consumer.accept(true);
            } else {
                consumer.accept(false);
                ToastUtil.showShortText3("Please download Twitter first.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            consumer.accept(false);
        }
    }

    /**
     * Source 3; after conversion, entry and format are passed unchanged to InstagramHelper along
     * with the message and Uri.
     */
    public static void shareToInstagram(Activity act, final String content, Uri uri, final String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry, String format, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 3, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startInstagramShare(content, act, uri, entry, format, consumer, finalShortLink));

    }

    /**
     * Instagram counts as present when the package-bound ACTION_SEND resolves or MarketUtil
     * reports the package installed. When present, InstagramHelper gets the message, the same
     * message is put on the clipboard, and the consumer gets true whatever the helper did.
     */
    private static void startInstagramShare(String content, Activity act, Uri uri,String entry,String format, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent insIntent = new Intent(Intent.ACTION_SEND);
        insIntent.setPackage(PACKAGE_INSTAGRAM);
        boolean hasInstagramApp = UpdateUtil.isIntentResolvable(insIntent);

        String message = content + " " + finalShortLink;
        boolean hasIns = MarketUtil.isAppInstalled(act, PACKAGE_INSTAGRAM);

        if (!hasInstagramApp && !hasIns) {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_noinstall_ins);
        } else {
            shareViaInstagramHelper(act, message, uri, insIntent,entry,format);
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) act.getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", message);
            cmb.setPrimaryClip(cd);
            consumer.accept(true);
        }
    }

    /**
     * Each call uses a new InstagramHelper, so no state is kept between Instagram shares.
     */
    private static void shareViaInstagramHelper(Activity act, String message, Uri uri, Intent insIntent,String entry,String format) {
        InstagramHelper instagramHelper = new InstagramHelper();
        instagramHelper.shareToInstagram(act, message, uri, insIntent,entry,format);
    }

    /**
     * Source 1; after conversion startWhatsAppIntent sends text, or text plus image for a photo
     * entry.
     */
    public static void shareToWhatsApp(Activity act, String content, Uri uri, String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 1, shortUrl,shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startWhatsAppIntent(content, uri, entry, act, consumer, finalShortLink));
    }

    /**
     * Starts the intent directly, without a chooser. Photo entries with a Uri switch the type to
     * image/jpeg and add the image as EXTRA_STREAM while keeping the text.
     */
    private static void startWhatsAppIntent(String content, Uri uri, String entry, Activity act, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setPackage(PACKAGE_WHATSAPP);
        whatsappIntent.setType("text/*");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (uri != null && SHARE_TYPE_PHOTO.equals(entry)) {
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
            whatsappIntent.setType("image/jpeg");
        }
        if (UpdateUtil.isIntentResolvable(whatsappIntent)) {
            act.startActivity(whatsappIntent);
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_noinstall_whatsapp);
        }
    }

    /**
     * Source 14; same intent shape as WhatsApp, aimed at the Zalo package.
     */
    public static void shareToZalo(Activity act, String content, Uri uri, String url, boolean shortUrl, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry, LivingShareEvent.AfDpData afData) {
        if (act == null) {
            return;
        }
        buildTrackingParams(url, 14, shortUrl, shareType);
        showShortLinkDialog(act, url, entry, afData, shareType, aliasName, (finalShortLink) -> startZaloIntent(content, uri, entry, act, consumer, finalShortLink));
    }

    private static void startZaloIntent(String content, Uri uri, String entry, Activity act, final ShareDialogFragment.Consumer consumer, final String finalShortLink) {
        Intent zaloIntent = new Intent(Intent.ACTION_SEND);
        zaloIntent.setPackage(PACKAGE_ZALO);
        zaloIntent.setType("text/*");
        zaloIntent.putExtra(Intent.EXTRA_TEXT, content + " " + finalShortLink);
        if (uri != null && SHARE_TYPE_PHOTO.equals(entry)) {
            zaloIntent.putExtra(Intent.EXTRA_STREAM, uri);
            zaloIntent.setType("image/jpeg");
        }
        if (UpdateUtil.isIntentResolvable(zaloIntent)) {
            act.startActivity(zaloIntent);
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_noinstall_whatsapp);
        }
    }

    /**
     * Picks the live-room share text. During a PK battle with a lottery event of type 2, creator
     * type 1 reads the multi-language JSON list and other creator types format live_link_share
     * with the anchor name and award. Every other case uses getRoomShareContent. Creator type 1
     * with no matching language, empty JSON or bad JSON returns an empty string.
     */
    public static String getLiveShareContent() {
        String shareContent = "";
        boolean isInPkBattle = (boolean) LivingRoomManager.getInstance().getPkBattleProperty().getPropertiesValue();
        LotteryEventData lotteryEventData = LivingRoomManager.getInstance().getLotteryEventProperty().getPropertiesValue();
        if (isInPkBattle && lotteryEventData != null && lotteryEventData.getIEventType() == 2) {
            if (lotteryEventData.getICreaterType() == 1) {
                // multi-language share content, picked by the current language
                if (!CommonUtil.isNullOrEmpty(lotteryEventData.sMutiLangShareContent)) {
                    try {
                        Gson gson = new Gson();
                        // The JSON is an array of ShareContentBean; the first entry whose langId
                        // equals the system LCID wins, null entries are skipped, and a parse error
                        // is printed.
                        List<ShareContentBean> shareContentBeans = gson.fromJson(lotteryEventData.sMutiLangShareContent, new TypeToken<ArrayList<ShareContentBean>>() {
                        }.getType());
                        if (shareContentBeans != null) {
                            for (int i = 0; i < shareContentBeans.size(); i++) {
                                if (shareContentBeans.get(i) != null && LanguageUtil.getSystemLcid().equals(shareContentBeans.get(i).getLangId())) {
                                    return shareContentBeans.get(i).getValue();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                String anchorName = roomBean == null ? "" : roomBean.getAnchorName();
                // Award type 1 is the diamond unit and 2 the coin unit, written as unit*amount,
                // e.g. amount 50 gives <unit>*50; any other type uses the custom award description
                // as is.
                if (lotteryEventData.iAwardType == 1) {
                    String diamondText = ResourceUtils.getString5(R.string.account_unit_diamond) + "*" + lotteryEventData.lAwardAmount;
                    shareContent = String.format(ResourceUtils.getString5(R.string.live_link_share), anchorName, diamondText);
                } else if (lotteryEventData.iAwardType == 2) {
                    String coinText = ResourceUtils.getString5(R.string.account_unit_coin) + "*" + lotteryEventData.lAwardAmount;
                    shareContent = String.format(ResourceUtils.getString5(R.string.live_link_share), anchorName, coinText);
                } else {
                    String giftText = lotteryEventData.sCustomAwardDesc;
                    shareContent = String.format(ResourceUtils.getString5(R.string.live_link_share), anchorName, giftText);
                }
            }
        } else {
            shareContent = getRoomShareContent();
        }
        return shareContent;
    }

    /**
     * Formats the room text from anchor name and room type, with liveroom_share_content1 when the
     * room_share_content feature is on and share_content_new when off, then appends a fixed pair
     * of characters and the tags from buildHashtags. The room property value is used directly, so
     * it must be set.
     */
    public static String getRoomShareContent() {
        RoomBean propertiesValue = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        boolean flag = ABShareContentHelper.Companion.getInstance().isFeatureEnabled("room_share_content");
        String anchorName = propertiesValue.getAnchorName();
        String roomTypeName = propertiesValue.getRoomTypeName();
        String shareContent = CommonUtil.formatString(ResourceUtils.getString5(flag ? R.string.liveroom_share_content1 : R.string.share_content_new), new Object[]{anchorName, roomTypeName});
        return shareContent + "\ud83d\ude0e \ud83d\udc47" + buildHashtags(anchorName, roomTypeName);
    }

    /**
     * Returns #StreamHub followed by a space-prefixed tag for the name and for the type, spaces
     * removed, taking either from the room property when its argument is empty. Example: roomName
     * Cool Cat and roomType Just Chatting give #StreamHub #CoolCat #JustChatting.
     */
    public static String buildHashtags(String roomName, String roomType) {
        RoomBean propertiesValue = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        String hashName = roomName;
        String hashType = roomType;
        if (TextUtils.isEmpty(hashName)) {
            hashName = propertiesValue.getAnchorName();
        }
        if (TextUtils.isEmpty(hashType)) {
            hashType = propertiesValue.getRoomTypeName();
        }
        try {
            hashName = " #" + hashName.replace(" ", "");
            hashType = " #" + hashType.replace(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "#StreamHub" + (TextUtils.isEmpty(hashName) ? "" : hashName) + (TextUtils.isEmpty(hashType) ? "" : hashType);
    }

    /**
     * With the feature on and both anchor name and room type non-empty, the title is
     * liveroom_share_content1 filled with them; otherwise share_content filled with the starshow
     * tag name.
     */
    public static String getRoomShareTitle() {
        boolean flag = ABShareContentHelper.Companion.getInstance().isFeatureEnabled("room_share_content");
        if (flag) {
            RoomBean propertiesValue = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            if (!TextUtils.isEmpty(propertiesValue.getAnchorName()) && !TextUtils.isEmpty(propertiesValue.getRoomTypeName())) {
                return String.format(ResourceUtils.getString5(R.string.liveroom_share_content1), propertiesValue.getAnchorName(), propertiesValue.getRoomTypeName());
            }
        }
        return String.format(ResourceUtils.getString5(R.string.share_content), ResourceUtils.getString5(R.string.starshow_tag_name));
    }

    /**
     * Voice rooms reuse the share_content pattern, filled with the voice room name.
     */
    public static String getVoiceRoomShareContent() {
        return String.format(ResourceUtils.getString5(R.string.share_content), ResourceUtils.getString5(R.string.voice_room_name));
    }

    /**
     * Example: video abc in room 42 gives SHARE_CLIP_VIDEO_URL + abc?_lang=<lcid>&roomId=42.
     */
    public static String buildClipVideoUrl(String video, long roomId) {
        return Constant.SHARE_CLIP_VIDEO_URL + video + "?_lang=" + LanguageUtil.getSystemLcid() + "&roomId=" + roomId;
    }

    /**
     * shareType 3 and 4 use the clip URL base; every other type uses SHARE_VIDEO_URL with the same
     * query keys.
     */
    public static String buildVideoUrl(String video, int shareType, long roomId) {
        if (shareType == 3 || shareType == 4) {
            return ShareUtil.buildClipVideoUrl(video, roomId);
        }
        return Constant.SHARE_VIDEO_URL + video + "?_lang=" + LanguageUtil.getSystemLcid() + "&roomId=" + roomId;
    }

    /**
     * With video_share_content on, video_share_content1 takes the anchor name then the video name;
     * off, video_sharecopywriting takes the video name then the room name, so the argument order
     * differs.
     */
    public static String getVideoShareContent(String videoName, String roomName, String anchorName) {
        boolean flag = ABShareContentHelper.Companion.getInstance().isFeatureEnabled("video_share_content");
        if (flag) {
            return ResourceUtils.getFormattedString(R.string.video_share_content1, anchorName, videoName);
        }
        return String.format(ResourceUtils.getString5(R.string.video_sharecopywriting), videoName, roomName);

    }

    
    /**
     * Builds the lottery title with the award unit drawn as a 10 dp icon, the amount or custom
     * description in bold and the anchor name in a fixed highlight color. The placeholder is glued
     * in front of the award text, so the icon span covers the placeholder and the bold span starts
     * right after it. Returns null for null inputs or on any exception.
     */
    public static SpannableString buildAwardSpannable(AwardInfo data, Context context) {
        if (data == null || context == null) {
            return null;
        }
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        String anchorName = roomBean.getAnchorName();
        try {
            String titleContent;
            Drawable awardDrawable;
            if (data.getAwardType() == 1 || data.getAwardType() == 2) {
                titleContent = String.format(ResourceUtils.getString5(R.string.live_draw_picturecontent), AWARD_UNIT_PLACEHOLDER + data.getAwardAmount(), anchorName);
                awardDrawable = context.getResources().getDrawable(data.getAwardType() == 1 ? R.drawable.ic_account_unit_diamond : R.drawable.ic_account_unit_coin);
            } else {
                titleContent = String.format(ResourceUtils.getString5(R.string.live_draw_picturecontent), AWARD_UNIT_PLACEHOLDER + data.getAwardCustomDesc(), anchorName);
                awardDrawable = context.getResources().getDrawable(R.drawable.ic_lottery_custom);
            }
            awardDrawable.setBounds(0, 0, DensityUtil.dpToPx(NiMoApplication.getContext(), 10.0F), DensityUtil.dpToPx(NiMoApplication.getContext(), 10.0F));
            SpannableString spannableString = new SpannableString(titleContent);
            int diamondPosition = TextUtils.indexOf(titleContent, AWARD_UNIT_PLACEHOLDER);
            // The icon is set only when the placeholder is found after the first character; at
            // index 0 or when absent, no icon span is applied.
            if (diamondPosition > 0) {
                CenterAlignImageSpan span = new CenterAlignImageSpan(awardDrawable);
                spannableString.setSpan(span, diamondPosition, diamondPosition + AWARD_UNIT_PLACEHOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Bold length equals the digit count of the amount, e.g. amount 1200 bolds the 4
            // characters right after the placeholder.
            if (data.getAwardType() == 1 || data.getAwardType() == 2) {
                StyleSpan bs = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(bs, diamondPosition + AWARD_UNIT_PLACEHOLDER.length(), diamondPosition + AWARD_UNIT_PLACEHOLDER.length() + String.valueOf(data.getAwardAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                StyleSpan bs = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(bs, diamondPosition + AWARD_UNIT_PLACEHOLDER.length(), diamondPosition + AWARD_UNIT_PLACEHOLDER.length() + data.getAwardCustomDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The name is colored only when found after the first character and not running to the
            // end of the string, so some text must follow it.
            int deanNamePosition = TextUtils.indexOf(titleContent, anchorName);
            if (deanNamePosition > 0 && deanNamePosition + anchorName.length() < spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7500")), deanNamePosition, deanNamePosition + anchorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders the view into a bitmap, from its drawing cache or, when that is null or recycled, by
     * drawing it into a new ARGB_8888 bitmap of the view's size, after setting its background
     * color. The bitmap goes to ImageUtil.saveBitmapToUri, which hands the Uri to the listener;
     * this method itself returns null on every path.
     */
    public static Uri captureViewToUri(View iv, Context context, ImageUtil.OnUriReadyListener listener) {
        if (iv == null || context == null)
            return null;		
        try {
            iv.setDrawingCacheEnabled(true);
            iv.setBackgroundColor(ResourceUtils.getColor4(R.color.common_color_ffffff));
            iv.buildDrawingCache();
            Bitmap bitmap = iv.getDrawingCache();
            LogUtil.debugFormatted("dq-share", "bitmap=%s", bitmap);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                iv.draw(canvas);
            }
            ImageUtil.saveBitmapToUri(bitmap, listener);

        } catch (Exception e) {
            LogUtil.errorFormatted("dq-share", "mShareImageUri error=%s", e);
        }
        return null;
    }

    /**
     * A live-room link starts with LivingConstant.ROOM_SHARE_URL or WEB_LIVE_URL_PREFIX; null is
     * never live.
     */
    private static boolean isLiveUrl(String url) {
        return (url != null && (url.startsWith(LivingConstant.ROOM_SHARE_URL) || url.startsWith(WEB_LIVE_URL_PREFIX)));
    }

    /**
     * True only for a profile or post shareType together with a URL starting with the anchor
     * profile page base.
     */
    private static boolean isUserPagerUrl(String url, int shareType) {
        return (isUserPagerType(shareType) && url != null && url.startsWith(Constant.USER_PAGER_ANCHOR_URL));
    }

    /**
     * Turns a web URL into a long link on the one-link host carrying a web target, an app deep
     * link (af_dp) and tracking fields. Values are read from url plus the current shareQuery, so
     * buildTrackingParams must have run for this share. Live rooms get a living_room deep link;
     * profile and post shares rebuild the web URL and use video_page or personal_page; anything
     * else opens the url in the inner browser.
     */
    private static String buildOneLinkUrl(String _url, String entry, LivingShareEvent.AfDpData afData, int shareType, String aliasName) {
        boolean is_retargeting = true;
        String webUrl = _url;
        Uri uri = Uri.parse(_url + shareQuery);
        // The room and anchor ids come from LivingRoomManager when positive, else from the URL's
        // room_id and anchor_id, else empty.
        String url = getQueryParamOrId(uri, "room_id", LivingRoomManager.getInstance().getRoomId());
        String anchor_id = getQueryParamOrId(uri, "anchor_id", LivingRoomManager.getInstance().getAnchorId());
        String _contentId = getQueryParamOrDefault(uri, "_contentId", "");
        String dpUrl;
        boolean shouldAddLang;
        if (isLiveUrl(_url)) {
            String path = "living_room";
            // Example: anchor 7 in room 42 gives the living_room path with
            // ?anchor_id=7&room_id=42; if either id is empty the path is just living_room.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(anchor_id)) {
                path = "living_room?anchor_id=" + anchor_id + "&room_id=" + url;
            }
            dpUrl = DEEP_LINK_BASE + "/" + path;
            shouldAddLang = true;
        } else if (isUserPagerUrl(_url, shareType)) {
            String udbUserId = getQueryParamOrDefault(uri, "_udbUserId", "0");
            String roomId = getQueryParamOrDefault(uri, "_roomId", "0");
            String resourceId = getQueryParamOrDefault(uri, "_resourceid", "");
            // Video-page types (29, 34, 36) point the web URL at the video page of _resourceid;
            // other profile types at the anchor page of _roomId. _theme is 2 in night mode and 1
            // otherwise.
            if (isVideoPageType(shareType)) {
                webUrl = Constant.SHARE_VIDEO_URL + resourceId
                        + "?_theme="
                        + (NightShiftManager.getInstance().isNightMode() ? "2" : "1")
                        + "&_lang="
                        + LanguageUtil.getSystemLcid()
                        + "&roomId=" + roomId;
            } else {
                webUrl = Constant.USER_PAGER_ANCHOR_URL + roomId
                        + "?_theme="
                        + (NightShiftManager.getInstance().isNightMode() ? "2" : "1")
                        + "&_lang="
                        + LanguageUtil.getSystemLcid();
            }
            // uri is rebuilt from the new web URL, so _from, _source and _shareuid below are read
            // from it.
            uri = Uri.parse(webUrl + shareQuery);
            // getQueryParamOrDefault returns null for a missing key in a non-empty uri, so a
            // missing _udbUserId leads to the inner-browser deep link of the web URL.
            if (!TextUtils.isEmpty(udbUserId)) {
                if (isVideoPageType(shareType)) {
                    dpUrl = DEEP_LINK_BASE + "/video_page?resourceId="+resourceId+"&room_id=" + roomId + "&anchor_id=" + udbUserId;
                } else {
                    dpUrl = DEEP_LINK_BASE + "/personal_page?udbid=" + udbUserId + "&tab_id=0";
                }
            } else {
                dpUrl = DEEP_LINK_INNER_BROWSER + "?url=" + webUrl;
            }
            // These web URLs already carry _lang, so no language is appended to them later.
            shouldAddLang = false;
        } else {
            dpUrl = DEEP_LINK_INNER_BROWSER + "?url=" + _url;
            shouldAddLang = true;
        }
        // _from feeds af_sub1 and af_adset, _source feeds af_sub4 and af_ad, the last path segment
        // af_sub2, and _shareuid af_sub3.
        String afFrom = uri.getQueryParameter("_from");
        String afAdset = uri.getQueryParameter("_source");
        String pid = "nimo_wap";
        String c = "common_share";
        String af_sub1 = afFrom;
        String af_sub2 = uri.getLastPathSegment();
        String af_sub3 = uri.getQueryParameter("_shareuid");
        String af_sub4 = afAdset;
        String af_adset = afFrom;
        String af_ad = afAdset;
        // With an alias name, af_sub2 becomes the roomId query value, af_ad is emptied and af_sub4
        // carries the alias instead of the source.
        if (!TextUtils.isEmpty(aliasName)) {
            af_sub2 = uri.getQueryParameter("roomId");
            af_ad = "";
            af_sub4 = aliasName;
        }
        if (webUrl == null) {
            webUrl = "";
        }
        // fallback download url: the web url before the language parameter is added
        String fallbackUrl = webUrl;
        if (shouldAddLang) {
            if (!webUrl.contains("?")) {
                webUrl = webUrl + "?";
            } else {
                webUrl = webUrl + "&";
            }
            //存在_lang就不加了
            if (!webUrl.contains("lang")) {
                webUrl += ("_lang=" + LanguageUtil.getSystemLcid());
            }
        }
        // Fallback download URLs are allowed only when entry is not 2; an empty entry counts as
        // not 2.
        boolean afwebNoredirect = TextUtils.isEmpty(entry) || !"2".equals(entry);
        //存在dp，并且含有url，不需要加上降级策略。
        boolean noFallback = (afData != null && !TextUtils.isEmpty(afData.getDeepLink()));
        Uri.Builder builder = null;
        // URLs with _familyId get only af_dp; afData below can still add platform URLs to it.
        if (webUrl.contains("_familyId")) {
            builder = Uri.parse("https://onelink.streamsite.example/ONELINK_TEMPLATE_ID").buildUpon().appendQueryParameter("af_dp", dpUrl);
        } else {
            // af_sub2 prefers _contentId; that value is null only when the key is missing, and an
            // empty string is still used in place of the path segment.
            builder = Uri.parse("https://onelink.streamsite.example/ONELINK_TEMPLATE_ID").buildUpon()
                    .appendQueryParameter("pid", pid)
                    .appendQueryParameter("c", c)
                    .appendQueryParameter("af_web_dp", webUrl)
                    .appendQueryParameter("af_dp", dpUrl)
                    .appendQueryParameter("af_sub1", af_sub1)
                    .appendQueryParameter("af_sub2", _contentId == null ? af_sub2 : _contentId)
                    .appendQueryParameter("af_sub3", af_sub3)
                    .appendQueryParameter("af_sub4", af_sub4)
                    .appendQueryParameter("af_adset", af_adset)
                    .appendQueryParameter("af_ad", af_ad)
                    .appendQueryParameter("af_force_deeplink", "true")
                    .appendQueryParameter("is_retargeting", "" + is_retargeting);
            // When afData has a deep link, that link becomes the platform URL below, so no
            // fallback is added here.
            if (!noFallback) {
                // One fixed room id, with the contest AB switch on and af_adset default, event or
                // pickme, sends both platforms to a fixed download article. Otherwise the web URL
                // without the added language goes in as fallback when af_adset is not default or
                // the wap-download switch is on, and entry allows it.
                if (url.equals("710810494") && ABTestManager.getInstance().isContestJumpActivityPage() && ("default".equals(af_adset) || "event".equals(af_adset) || "pickme".equals(af_adset))) {
                    builder.appendQueryParameter("af_ios_url", "https://article.streamsite.example/p/1033/NMAS3_download.html");
                    builder.appendQueryParameter("af_android_url", "https://article.streamsite.example/p/1033/NMAS3_download.html");
                } else if (!"default".equals(af_adset) || ABTestManager.getInstance().isWapDownloadPath()) {
                    if (afwebNoredirect) {
                        builder.appendQueryParameter("af_ios_url", fallbackUrl);
                        builder.appendQueryParameter("af_android_url", fallbackUrl);
                    }
                }

            }

        }
        // The deep link from afData is used for both platforms; its campaign value becomes
        // af_web_url.
        if (afData != null) {
            if (!TextUtils.isEmpty(afData.getDeepLink())) {
                builder.appendQueryParameter("af_ios_url", afData.getDeepLink());
                builder.appendQueryParameter("af_android_url", afData.getDeepLink());
            }
            if (!TextUtils.isEmpty(afData.getCampaign())) {
                builder.appendQueryParameter("af_web_url", afData.getCampaign());
            }
        }
        LogUtil.debug(LOG_TAG, "ShareUtil : convertShareLink2OneLink url : " + builder.toString());
        return builder.toString();
    }

    /**
     * Returns the default only when key or uri is null, the uri text is empty, or
     * getQueryParameter throws, as it does for an opaque uri; a missing key yields null, not the
     * default.
     */
    private static String getQueryParamOrDefault(Uri uri, String key, String defaultValue) {
        try {
            return (key == null || uri == null || uri.toString() == null || TextUtils.isEmpty(uri.toString())) ? defaultValue : uri.getQueryParameter(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * A positive id wins; otherwise the query value, or an empty string when that is missing.
     * Example: id 0 and a uri with room_id=42 give 42. uri must not be null.
     */
    private static String getQueryParamOrId(Uri uri, String key, long value) {
        if (value > 0) {
            return String.valueOf(value);
        }
        String url = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }

    /**
     * Builds the long link now, so it reads the current shareQuery, and opens
     * ShortLinkLoadingDialog with it and the argument 1; the converted link is passed to action. A
     * host that is not an AppCompatActivity makes the cast throw, which is printed, and the share
     * then does nothing.
     */
    private static void showShortLinkDialog(Activity act, final String url, String entry, LivingShareEvent.AfDpData afData, int shareType, String aliasName, final ShareAction action) {
        try {
            ShortLinkLoadingDialog.show(((AppCompatActivity) act).getSupportFragmentManager(), buildOneLinkUrl(url, entry, afData, shareType, aliasName), 1).setConvertListener(action::action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns NiMo/Video/share.mp4 under the app's external files dir, creating the folder when
     * needed. Without both storage permissions, or on an error, the result is an empty string. The
     * same file name is used for every download.
     */
    public static String getRecordFilePath() {
        String path = "";
        try {
            boolean permission = PermissionUtils.hasPermissions(NiMoApplication.getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (permission) {
                File dirError = new File(AppProvider.getContext().getExternalFilesDir(null), "NiMo/Video/");
                if (!dirError.exists()) {
                    boolean mkdirs = dirError.mkdirs();
                    LogUtil.infoFormatted(LOG_TAG, "make dir fail:%b", mkdirs);
                }
                String filePath = dirError.getAbsolutePath() + File.separator + "share.mp4";
                path = filePath;
            }
            LogUtil.infoFormatted(LOG_TAG, "Current Record Path:%s", path);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return path;
    }

    /**
     * Needs either TikTok package installed; then tracks source 13 with long-link keys, converts
     * the link and continues with the download. afData is null here, so buildOneLinkUrl adds no
     * afData fields. Without the app, the consumer gets false and a hint is shown.
     */
    public static void shareToTiktok(final ShareDialogFragment dialogFragment, String shortUrl, String videoSource, final ShareDialogFragment.Consumer<Boolean> consumer,int shareType, String aliasName, String entry) {
        final boolean hasTiktokChina = MarketUtil.isAppInstalled(dialogFragment.getActivity(), PACKAGE_TIKTOK);
        final boolean hasTiktokInternational = MarketUtil.isAppInstalled(dialogFragment.getActivity(), PACKAGE_TIKTOK_TRILL);
        if (hasTiktokChina || hasTiktokInternational) {
            buildTrackingParams(shortUrl, 13, false,shareType);
            showShortLinkDialog(dialogFragment.getActivity(), shortUrl, entry, null, shareType, aliasName, (finalShortLink) -> downloadVideoForTiktok(dialogFragment, videoSource, consumer, finalShortLink));
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.tiktok_share1);
        }
    }

    /**
     * The link is copied first so it can be pasted into TikTok. Only an interrupted download,
     * meaning dialog closed or no path, reports false; a single failed attempt keeps the dialog
     * open for retry.
     */
    private static void downloadVideoForTiktok(final ShareDialogFragment dialogFragment, String videoSource, final ShareDialogFragment.Consumer<Boolean> consumer, final String finalShortLink) {
        setClipboardText(finalShortLink);
        downloadVideo(dialogFragment.getActivity(), ResourceUtils.getString5(R.string.tiktok_share3), videoSource, new DownloadResult() {
            @Override
            public void onDownloadSuccess(String path) {
                startTiktokIntent(dialogFragment, path, consumer);
            }

            @Override
            public void onDownloadFailed(boolean isInterrupt) {
                if (isInterrupt) {
                    consumer.accept(false);
                }
            }
        });
    }

    /**
     * Same flow as shareToTiktok with source 15, gated on the Facebook app being installed.
     */
    public static void shareToFacebookReels(final ShareDialogFragment dialogFragment, String shortUrl, String videoSource, final ShareDialogFragment.Consumer<Boolean> consumer, int shareType, String aliasName, String entry) {
        boolean hasFacebookApp = MarketUtil.isAppInstalled(dialogFragment.getActivity(), PACKAGE_FACEBOOK);
        if (hasFacebookApp) {
            buildTrackingParams(shortUrl, 15, false,shareType);
            showShortLinkDialog(dialogFragment.getActivity(), shortUrl, entry, null, shareType, aliasName, (finalShortLink) -> downloadVideoForReels(dialogFragment, videoSource, consumer, finalShortLink));
        } else {
            consumer.accept(false);
            ToastUtil.showShortResource2(R.string.share_to_fbreels_1);
        }
    }

    /**
     * Mirrors downloadVideoForTiktok, copying the link and ending in startReelsIntent.
     */
    private static void downloadVideoForReels(final ShareDialogFragment dialogFragment, String videoSource, final ShareDialogFragment.Consumer<Boolean> consumer, final String finalShortLink) {
        setClipboardText(finalShortLink);
        downloadVideo(dialogFragment.getActivity(), ResourceUtils.getString5(R.string.share_to_fbreels_3), videoSource, new DownloadResult() {
            @Override
            public void onDownloadSuccess(String path) {
                startReelsIntent(dialogFragment, path, consumer);
            }

            @Override
            public void onDownloadFailed(boolean isInterrupt) {
                if (isInterrupt) {
                    consumer.accept(false);
                }
            }
        });
    }

    /**
     * Shows a non-cancelable VideoDownloadDialog that is also passed to DownloadManager as the
     * progress listener. Downloading starts when the dialog is shown and stops when it is
     * dismissed. onComplete reports the path and dismisses, onFailed reports a retryable failure,
     * and a dismissal whose status is not SUCCESS reports an interrupt. While it is shown the
     * sensor is disabled.
     */
    public static void downloadVideo(FragmentActivity act, String downloadStr, final String videoSource, final DownloadResult downResult) {
        // A call made while a dialog is up returns without calling downResult at all.
        if (downloadInProgress) {
            return;
        }
        final String recordFilePath = getRecordFilePath();
        // An empty path, from missing permissions or an error, is reported as an interrupted
        // failure before any dialog appears.
        if (TextUtils.isEmpty(recordFilePath)) {
            LogUtil.error(LOG_TAG, "getVideoDownloadPath fail");
            downResult.onDownloadFailed(true);
            return;
        }
        final VideoDownloadDialog popDialog = new VideoDownloadDialog(act, downloadStr);
        popDialog.setListener(new VideoDownloadDialog.DownloadListener() {
            @Override
            public void onRetry() {
                popDialog.showWaitingState();
                DownloadManager.INSTANCE.startDownload(videoSource, recordFilePath, false, popDialog);
            }

            @Override
            public void onComplete() {
                // Success is reported before dismiss; the dismiss handler then reports an
                // interrupt only if the dialog status is not SUCCESS.
                downResult.onDownloadSuccess(recordFilePath);
                popDialog.dismiss();
            }

            @Override
            public void onFailed() {
                downResult.onDownloadFailed(false);
            }
        });
        popDialog.setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {
                // The flag is set only once the dialog is shown, so a dialog that never appears
                // leaves new downloads possible.
                downloadInProgress = true;
                SensorManager.getInstance().disableSensor();
                popDialog.showWaitingState();
                LogUtil.debug(LOG_TAG, "startDownload :" + recordFilePath);
                DownloadManager.INSTANCE.startDownload(videoSource, recordFilePath, false, popDialog);
            }

            @Override
            public void onDialogDismissed() {
                downloadInProgress = false;
                SensorManager.getInstance().enableSensor();
                popDialog.releaseAnimation();
                // Stopping on every dismissal also cancels a download still running when the
                // dialog closes.
                DownloadManager.INSTANCE.stopDownload(videoSource);
                if (popDialog.getStatus() != VideoDownloadDialog.Status.SUCCESS) {
                    downResult.onDownloadFailed(true);
                }
            }
        });
        popDialog.setCancelable(false);
        // With the activity already destroyed the dialog is not shown, so no download starts and
        // downResult is never called.
        if (!CommonViewUtil.isActivityDestroyed(act)) {
            popDialog.show();
        }
    }

    /**
     * Does nothing if the host activity is gone. Shares the file's FileProvider Uri with read
     * permission, trying PACKAGE_TIKTOK first and PACKAGE_TIKTOK_TRILL second; the consumer hears
     * true before the activity starts.
     */
    private static void startTiktokIntent(ShareDialogFragment dialogFragment, String path, final ShareDialogFragment.Consumer<Boolean> consumer) {
        if (CommonViewUtil.isActivityDestroyed(dialogFragment.getActivity())) {
            return;
        }
        Uri fileUri = getFileUri(new File(path));
        if (fileUri == null) {
            LogUtil.error(LOG_TAG, "insertFileToMediaStore fail");
            consumer.accept(false);
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(PACKAGE_TIKTOK);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent shareIntent_intent = new Intent(Intent.ACTION_SEND);
        shareIntent_intent.setPackage(PACKAGE_TIKTOK_TRILL);
        shareIntent_intent.setType("video/*");
        shareIntent_intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (UpdateUtil.isIntentResolvable(shareIntent)) {
            consumer.accept(true);
            dialogFragment.startActivity(shareIntent);
        } else if (UpdateUtil.isIntentResolvable(shareIntent_intent)) {
            consumer.accept(true);
            dialogFragment.startActivity(shareIntent_intent);
        } else {
            consumer.accept(false);
            ToastUtil.showShortText3("can not find tiktok app");
        }
    }

    /**
     * Does nothing if the host activity is gone. Sends the video as data with the Facebook app id
     * extra under ACTION_SHARE_TO_REEL; false and a toast when nothing handles the intent.
     */
    private static void startReelsIntent(ShareDialogFragment dialogFragment, String path, final ShareDialogFragment.Consumer<Boolean> consumer) {
        if (CommonViewUtil.isActivityDestroyed(dialogFragment.getActivity())) {
            return;
        }
        Uri fileUri = getFileUri(new File(path));
        if (fileUri == null) {
            LogUtil.error(LOG_TAG, "insertFileToMediaStore fail");
            consumer.accept(false);
            return;
        }
        Intent shareIntent = new Intent(ACTION_SHARE_TO_REEL);
        shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", ResourceUtils.getString5(R.string.facebook_app_id));
        shareIntent.setDataAndType(fileUri, "video/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (UpdateUtil.isIntentResolvable(shareIntent)) {
            dialogFragment.startActivity(shareIntent);
            consumer.accept(true);
        } else {
            consumer.accept(false);
            ToastUtil.showShortText3("can not find reels app support");
        }
    }

    /**
     * Content Uri for the file from the app's FileProvider authority; null when FileProvider
     * throws, for example for a file outside the provider's configured paths.
     */
    private static Uri getFileUri(File file) {
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(NiMoApplication.getContext(), "com.dallevex.nimo.lite.fileProvider", file);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return uri;
    }

    /**
     * The order comes from ShareOrderConfig: the clip order in the living room, the common order
     * elsewhere. A missing config or an empty list falls back to buildDefaultShareItems. HaveClip
     * is passed on and controls the extra message item.
     */
    public static List<ShareItem> getShareItems(boolean isLivingRoom, boolean HaveClip) {
        ShareOrderConfig config = SwitchManager.getInstance().getConfig(ShareOrderConfig.class);
        if (config == null) {
            return buildDefaultShareItems(isLivingRoom, HaveClip);
        }
        if (isLivingRoom) {
            if (config.getClipShareOrder() == null || config.getClipShareOrder().size() == 0) {
                return buildDefaultShareItems(true, HaveClip);
            }
            List<Integer> idList = config.getClipShareOrder();
            return buildShareItems(idList, HaveClip);
        }
        if (config.getCommonShareOrder() == null || config.getCommonShareOrder().size() == 0) {
            return buildDefaultShareItems(false, HaveClip);
        }
        List<Integer> idList = config.getCommonShareOrder();
        return buildShareItems(idList, HaveClip);
    }

    /**
     * Maps each id to its item in config order; unknown ids are skipped and duplicates appear
     * twice. With isShowMessage set and at least 9 items, the message item with id 100 is inserted
     * at index 8, becoming the ninth.
     */
    private static List<ShareItem> buildShareItems(List<Integer> idList, boolean isShowMessage) {
        List<ShareItem> shareItemList = new ArrayList<>();
        for (Integer id : idList) {
            if (id == 2) {
                ShareItem facebookItem = new ShareItem(2, "Facebook", "Facebook", R.drawable.ic_share_facebook);
                shareItemList.add(facebookItem);
                continue;
            }
            if (id == 3) {
                ShareItem instagramItem = new ShareItem(3, "Instagram", "Instagram", R.drawable.ic_share_ins);
                shareItemList.add(instagramItem);
                continue;
            }
            if (id == 1) {
                ShareItem whatsappItem = new ShareItem(1, "WhatsApp", "WhatsApp", R.drawable.ic_share_whatsapp);
                shareItemList.add(whatsappItem);
                continue;
            }
            if (id == 10) {
                ShareItem lineItem = new ShareItem(10, "Line", "Line", R.drawable.ic_share_line);
                shareItemList.add(lineItem);
                continue;
            }
            if (id == 5) {
                ShareItem messengerItem = new ShareItem(5, "Messenger", "Messenger", R.drawable.ic_share_messenger);
                shareItemList.add(messengerItem);
                continue;
            }
            if (id == 7) {
                ShareItem twitterItem = new ShareItem(7, "Twitter", "Twitter", R.drawable.ic_share_twitter);
                shareItemList.add(twitterItem);
                continue;
            }
            if (id == 13) {
                ShareItem tiktokItem = new ShareItem(13, "Tiktok", "Tiktok", R.drawable.ic_share_tiktok);
                shareItemList.add(tiktokItem);
                continue;
            }
            if (id == 15) {
                ShareItem reelsItem = new ShareItem(15, "Reels", "Facebook Reels", R.drawable.ic_share_reels);
                shareItemList.add(reelsItem);
                continue;
            }
            if (id == 8) {
                ShareItem copyItem = new ShareItem(8, "copy", ResourceUtils.getString5(R.string.share_copy), R.drawable.ic_share_copy);
                shareItemList.add(copyItem);
                continue;
            }
            if (id == 6) {
                ShareItem discordItem = new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord);
                shareItemList.add(discordItem);
                continue;
            }
            if (id == 4) {
                ShareItem snapchatItem = new ShareItem(4, "Snapchat", "Snapchat", R.drawable.ic_share_snapchat);
                shareItemList.add(snapchatItem);
                continue;
            }
            if (id == 14) {
                ShareItem zaloItem = new ShareItem(14, "Zalo", "Zalo", R.drawable.ic_share_zalo);
                shareItemList.add(zaloItem);
                continue;
            }
            if (id == 9) {
                ShareItem moreItem = new ShareItem(9, "More", "More", R.drawable.ic_share_more);
                shareItemList.add(moreItem);
            }
        }
        if (isShowMessage && shareItemList.size() >= 9) {
            ShareItem messageItem = new ShareItem(100, "Massages", "Massages", R.drawable.ic_share_msg);
            shareItemList.add(8, messageItem);
        }
        return shareItemList;
    }

    /**
     * Fixed list of 13 items in the living room, where TikTok, Reels and copy come before Discord,
     * and 11 elsewhere, with only Discord then copy; both sizes pass the check, so the message
     * item is always inserted at index 8 when asked.
     */
    private static List<ShareItem> buildDefaultShareItems(boolean isLivingRoom, boolean isShouMessage) {
        List<ShareItem> shareList = new ArrayList<>();
        shareList.add(new ShareItem(2, "Facebook", "Facebook", R.drawable.ic_share_facebook));
        shareList.add(new ShareItem(3, "Instagram", "Instagram", R.drawable.ic_share_ins));
        shareList.add(new ShareItem(1, "WhatsApp", "WhatsApp", R.drawable.ic_share_whatsapp));
        shareList.add(new ShareItem(10, "Line", "Line", R.drawable.ic_share_line));
        shareList.add(new ShareItem(5, "Messenger", "Messenger", R.drawable.ic_share_messenger));
        shareList.add(new ShareItem(7, "Twitter", "Twitter", R.drawable.ic_share_twitter));
        if (isLivingRoom) {
            shareList.add(new ShareItem(13, "Tiktok", "Tiktok", R.drawable.ic_share_tiktok));
            shareList.add(new ShareItem(15, "Reels", "Facebook Reels", R.drawable.ic_share_reels));
            shareList.add(new ShareItem(8, "copy", ResourceUtils.getString5(R.string.share_copy), R.drawable.ic_share_copy));
            shareList.add(new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord));
        } else {
            shareList.add(new ShareItem(6, "Discord", "Discord", R.drawable.ic_share_discord));
            shareList.add(new ShareItem(8, "copy", ResourceUtils.getString5(R.string.share_copy), R.drawable.ic_share_copy));
        }
        shareList.add(new ShareItem(4, "Snapchat", "Snapchat", R.drawable.ic_share_snapchat));
        shareList.add(new ShareItem(14, "Zalo", "Zalo", R.drawable.ic_share_zalo));
        shareList.add(new ShareItem(9, "More", "More", R.drawable.ic_share_more));
        if (isShouMessage && shareList.size() >= 9) {
            shareList.add(8, new ShareItem(100, "Massages", "Massages", R.drawable.ic_share_msg));
        }
        return shareList;
    }

    /**
     * Maps shareType to the _from channel name used in long-link tracking, e.g. 7 gives clip and
     * 25 gives personal_page; unlisted types give other.
     */
    public static String getShareChannelName(int shareType) {
        String channelName = "other";

        if (shareType == 7) {
            channelName = "clip";
        } else if (shareType == 18) {
            channelName = "event";
        } else if (shareType == 5 || shareType == 1 || shareType == 6) {
            channelName = "default";
        } else if (shareType == 13) {
            channelName = "groupchat";
        } else if (shareType == 8) {
            channelName = "replay";
        } else if (shareType == 12) {
            channelName = "sharecombo";
        } else if (shareType == 14) {
            channelName = "doublereward";
        } else if (shareType == 16) {
            channelName = "groupup";
        } else if (shareType == 17) {
            channelName = "screenshot";
        } else if (shareType == 21) {
            channelName = "operation_video";
        } else if (shareType == 22) {
            channelName = "user_upload_video";
        } else if (shareType == 23) {
            channelName = "crawler_video";
        } else if (shareType == 32) {
            channelName = "schedule";
        } else if (shareType == 24 || shareType == 28) {
            channelName = "other_video";
        } else if (shareType == 25 || shareType == 26 || shareType == 27) {
            channelName = "personal_page";
        } else if (shareType == 29 || shareType == 30) {
            channelName = "personal_page_post";
        } else if (shareType == 34 || shareType == 35) {
            channelName = "postpage_post";
        } else if (shareType == 36 || shareType == 37) {
            channelName = "communitypage_post";
        }

        return channelName;
    }

    /**
     * Types whose profile branch in buildOneLinkUrl points to a video page and the video_page deep
     * link.
     */
    private static boolean isVideoPageType(int shareType) {
        return shareType == 29
                || shareType == 34
                || shareType == 36;
    }

    /**
     * Profile and post types: they get no Facebook hashtag and take the profile branch of
     * buildOneLinkUrl when the URL matches. 33 is listed here but not in getShareChannelName, so
     * its tracking channel is other.
     */
    private static boolean isUserPagerType(int shareType) {
        return (shareType == 25
                || shareType == 26
                || shareType == 27
                || shareType == 29
                || shareType == 30
                || shareType == 33
                || shareType == 34
                || shareType == 35
                || shareType == 36
                || shareType == 37);
    }
}
