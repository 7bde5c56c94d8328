/*
 * Drives local mixing for a link session: whenever the linked-user list changes it picks a layout,
 * derives the mixed output size, gives each user a pixel placement rect and crop rect, starts a
 * decode player for each new remote user with video and releases players of users who left. It
 * then pushes draw data to the media client and, when smoothMix is on, a cloud mix description.
 * Players deliver decoded frames back through the callbacks below, which forward them to the media
 * client and clear the uid from the pending list. The name list and player map are guarded by lock
 * and only created in clearStreamNames, so that has to run before updateLinkUsers or clearPlayers.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.HYMediaDecodePlayerManager;
import com.dallevex.link.common.player.HYStreamDelayListener;
import com.dallevex.link.common.player.IHYDecodeData;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalMixPolicy extends BaseMixPolicy {

    private static final String TAG = "LocalMixPolicy";

    /**
     * Stream names of remote users that have video and a player; rebuilt on every updateLinkUsers
     * and used to detect users who left.
     */
    private List<String> mMultiLinkStreamNames;
    /**
     * Decode players keyed by stream name, so a user keeps one player across repeated layout
     * updates.
     */
    private Map<String, HYMediaDecodePlayerManager> mPlayerManagers;
    /**
     * Guards both mMultiLinkStreamNames and mPlayerManagers.
     */
    private final Object lock = new Object();

    // 未开始play的uid(可能画面停止)
    private volatile String mPendingPlayerUids = "";

    public LocalMixPolicy(IMediaClient mediaClient,
                          String streamId,
                          boolean smoothMix,
                          LinkUser selfLinkUser,
                          String fontPath,
                          boolean showNickName,
                          String extraInfo,
                          boolean allowSingleUser
    ) {
        super(mediaClient, streamId, smoothMix, selfLinkUser, fontPath, showNickName, extraInfo, allowSingleUser);
    }

    /**
     * Both collections are replaced with new empty ones under the lock.
     */
    @Override
    public void clearStreamNames() {
        super.clearStreamNames();
        synchronized (lock) {
            this.mMultiLinkStreamNames = new ArrayList<>();
            this.mPlayerManagers = new HashMap<>();
        }
    }

    /**
     * The listener is dropped only after stopMix, so stopMix can still report the null output
     * rect.
     */
    @Override
    public void stop() {
        stopMix();
        this.listener = null;
    }

    /**
     * Players are always released, but the output teardown runs only while a mix output size is
     * set, so a second call does not clear extras or notify again.
     */
    private void stopMix() {
        MintLog.c(TAG, "stopMix ");
        clearPlayers();
        if (mixOutputSize != null) {
            mixOutputSize = null;
            mediaClient.setExtras(selfUser.getStreamName(),null);
            mediaClient.updateDrawData(null, null);
            if (listener != null) {
                this.listener.onOutputRectChanged(null);
            }
        }
    }

    /**
     * Recomputes the layout, output size and per-user rects, syncs players with the list, then
     * refreshes cloud mix and draw data; a null list or a single user without allowSingleUser
     * stops the mix instead.
     */
    @Override
    public void updateLinkUsers(List<LinkUser> linkUsers, boolean orientationChanged) {
        List<LinkUser> oldLinkUsers = this.linkUsers;
        if (oldLinkUsers != null) {
            oldLinkUsers.size();
        }
        // Mixing needs at least two users; with one user it continues only when allowSingleUser is
        // set.
        boolean update = linkUsers != null && linkUsers.size() > 1;
        this.linkUsers = linkUsers;
        if (linkUsers == null) {
            stopMix();
            return;
        }

        if (!update && !allowSingleUser) {
            stopMix();
            return;
        }

        // 2个主播，开启切换模式，且都是竖屏
        boolean switchMode = false;
        // Switch mode applies only when self is portrait, there are exactly two users and the
        // other user is portrait too.
        if (!selfUser.isLangScape() && linkUsers.size() == 2) {
            for (LinkUser user : linkUsers) {
                if (user.getUid() == selfUser.getUid()) continue;
                if (!user.isLangScape()) {
                    switchMode = true;
                    break;
                }
            }
        }

        // Listener-supplied params win; a null result falls back to built-in params and marks
        // layoutParamsValid false, which is passed on to the cloud mix.
        LinkLayoutParams layoutParams = this.listener.computeLayoutParams(linkUsers, this.selfUser.isLangScape());
        layoutParamsValid = (layoutParams != null);

        if (layoutParams == null) {
            layoutParams = LinkLayoutParamsConst.selectParams(this.selfUser.isLangScape(), switchMode, linkUsers.size());
        }

        if (layoutParams == null) {
            MintLog.e(TAG, "updateLinkUsers: layoutParams is null");
            return;
        } else {
            this.layoutParams = layoutParams;
        }

        // The output size is derived from self's pixel count (video width times height) and the
        // layout's aspect width and height.
        Point outputSize = LinkLayoutHelper.computeScaledSize(this.selfUser.getVideoWidth()*this.selfUser.getVideoHeight(), layoutParams.getAspectWidth(), layoutParams.getAspectHeight());
        if (outputSize == null) {
            MintLog.e(TAG, "updateLinkUsers: outputSize is null");
            return;
        } else {
            this.mixOutputSize = outputSize;
        }

        synchronized (lock) {
            // 移除已不在连麦列表中的流
            for (String streamName : this.mMultiLinkStreamNames) {
                boolean removeFlag = true;
                for (LinkUser user : linkUsers) {
                    if (streamName != null && streamName.equals(user.getStreamName())) {
                        removeFlag = false;
                        break;
                    }
                }
                if (removeFlag) {
                    releasePlayerManager(this.mPlayerManagers.remove(streamName));
                    MintLog.c(TAG, "updateMultiLinkUsers remove: " + streamName);
                }
            }
            // Rebuilt below so it holds only remote users that currently have video.
            this.mMultiLinkStreamNames.clear();

            for (int i = 0; i < linkUsers.size(); i++) {
                LinkUser item = linkUsers.get(i);
                boolean hasVideo = item.getVideoWidth() > 0 && item.getVideoHeight() > 0;

                item.setAspectRatioType(layoutParams.getPriority());
                RectF putRect;
                // Indexed layouts place a user by its render position, others by its position in
                // the list.
                if (layoutParams.isIndexed()) {
                    putRect = layoutParams.getRect(item.getRenderPos());
                } else {
                    putRect = layoutParams.getRect(i);
                }
                if (putRect == null) {
                    MintLog.e(TAG, "layoutParams.getPutRect is null uid=" + item.getUid());
                    // Without a rect the user covers the whole output.
                    putRect = new RectF(0f, 0f, 1f, 1f);
                }
                item.setPutRect(LinkLayoutHelper.toPixelRect(outputSize, putRect));
                if (hasVideo) {
                    // A non-positive offset falls back to the tile size, so the crop fits the
                    // video into its own tile, e.g. a 360x640 tile when both offsets are 0.
                    int offsetX = layoutParams.getOffsetX();
                    if (offsetX <= 0) offsetX = item.getPutRect().width();
                    int offsetY = layoutParams.getOffsetY();
                    if (offsetY <= 0) offsetY = item.getPutRect().height();
                    Rect rect = LinkLayoutHelper.computeFitRect(item.getVideoWidth(), item.getVideoHeight(), offsetX, offsetY);
                    item.setCropRect(rect);
                }

                if (TextUtils.isEmpty(item.getStreamName())) {
                    MintLog.e(TAG,"streamName is null");
                }
                else {
                    // Self is drawn from its own texture and users without video have nothing to
                    // decode, so neither gets a player.
                    if ((item.getUid() == selfUser.getUid()) || !hasVideo) {
                        // ignore self or empty video info
                    } else {
                        // 尝试添加新的
                        if (mPlayerManagers.get(item.getStreamName()) == null) {
                            startUserPlayer(item);
                            MintLog.c(TAG, "updateMultiLinkUsers add: " + item.getStreamName());
                        }
                        mMultiLinkStreamNames.add(item.getStreamName());
                    }
                }
            }
        }

        // Cloud mix goes first; draw data comes last and also reports the new output rect.
        updateCloudMix();
        updateDraw();
    }


    /**
     * Applies only with two or more users; the volume is stored on the matching user and on the
     * player whose speaker id matches, and a successful change refreshes the cloud mix. Returns
     * false for an unknown uid.
     */
    @Override
    public boolean setUserVolume(long uid, int volume) {
        boolean bFound = false;
        if (this.linkUsers != null && this.linkUsers.size() >= 2) {
            for (LinkUser item : this.linkUsers) {
                if (item.getUid() == uid) {
                    item.setVolume(volume);
                    bFound = true;
                    break;
                }
            }
            if (bFound) {
                for (HYMediaDecodePlayerManager pm : this.mPlayerManagers.values()) {
                    if (pm.getSpeakerId() == uid) {
                        pm.setVolume(volume);
                        break;
                    }
                }
            }
        }
        MintLog.c(TAG, "setUserVolume: uid=" + uid + ",volume=" + volume + ",success=" + bFound);
        if (bFound) {
            updateCloudMix();
        }
        return bFound;
    }

    /**
     * Does nothing unless smoothMix; builds the mix param from current users and output size,
     * names the output stream, and publishes the JSON in the self stream's extras plus the CDN
     * forward stream info.
     */
    private void updateCloudMix() {
        if (!this.smoothMix) {
            return;
        }

        BaseMixParam smoothMixParam = CloudMixConfigHelper.buildMixParam(this.selfUser.getUid(), true, this.layoutParamsValid, this.mixOutputSize,this.linkUsers, this.fontPath, this.showNickName, this.extraInfo, this.listener);
        if (smoothMixParam == null) {
            MintLog.c(TAG, "smoothMixParam is null");
            return;
        }
        smoothMixParam.streamName = StreamNameMgr.getInstance().createSmoothMixName(true, this.streamId);
        String smoothJson = smoothMixParam.toJsonString();

        MintLog.c(TAG, "modifyCloudStreamTask 推观众的混画: " + smoothJson);
        Map<String, String> extras = new HashMap<>();
        extras.put("smooth_cloud_mix_key", smoothJson);
        mediaClient.setExtras(selfUser.getStreamName(),extras);
        mediaClient.setStreamInfo(selfUser.getStreamName(),"forward_cdn_key",smoothMixParam.streamName, this.streamId);
    }

    /**
     * Builds one draw entry per remote user, backed by a blank placeholder bitmap, then adds
     * self's texture entry; bails out while no output size exists.
     */
    protected void updateDraw() {
        Point outputSize = this.mixOutputSize;

        if (outputSize == null) {
            MintLog.e(TAG, "updateDraw mixOutputSize is null");
            return;
        }

        int outputWidth = outputSize.x;
        int outputHeight = outputSize.y;

        List<IDraw> linkDataList = new CopyOnWriteArrayList<>();
        if (this.linkUsers != null && this.linkUsers.size() > 0) {
            for (LinkUser item : this.linkUsers) {
                if (selfUser != null && item.getUid() == selfUser.getUid()) {
                    continue;
                }
                //同意上麦但没有推流
                int width = item.getVideoWidth();
                int height = item.getVideoHeight();
                // Example: a user with 0x0 video in a 360x640 tile gets a 360x640 placeholder, and
                // its crop rect is normalized against that size.
                if (width == 0 || height == 0) {
                    width = item.getPutRect().width();
                    height = item.getPutRect().height();
                }
                Bitmap bitmap = CloudMixConfigHelper.createBlankBitmap(width, height);
                RectF normalizedCropRect = CloudMixConfigHelper.toNormalizedRect(item.getCropRect(), width, height);
                IDraw draw = createDraw(item.getUid(), outputWidth, outputHeight, item.getPutRect(), normalizedCropRect, bitmap);
                linkDataList.add(draw);
            }
        }

        if (this.selfUser.getPutRect() != null && this.selfUser.getCropRect() != null) {
            RectF normalizedRect = CloudMixConfigHelper.toNormalizedRect(this.selfUser.getCropRect(), this.selfUser.getVideoWidth(), this.selfUser.getVideoHeight());
            SelfTextureDraw data = new SelfTextureDraw(outputWidth, outputHeight, this.selfUser.getPutRect(), normalizedRect);

            // Example: with a 720-pixel-wide output the limit is 648, so a full-width 720 self
            // tile is inserted first.
            if (this.selfUser.getPutRect().width() > outputWidth * 0.9f) {
                linkDataList.add(0, data); //画面过大时放到最底层
            } else {
                linkDataList.add(data);
            }
        }

        DrawData drawData = new DrawData(outputWidth, outputHeight, linkDataList);

        mediaClient.updateDrawData(drawData, null);

        MintLog.c(TAG, "updateDraw: outputWidth=" + outputWidth + ",outputHeight" + outputHeight +
                ",selfRectPutRect=" + (selfUser.getPutRect() != null ? selfUser.getPutRect().toShortString() : "null")
                + ",selfRectCropRect=" + (selfUser.getCropRect() != null ? selfUser.getCropRect().toShortString() : "null")
                + ",drawSize=" + linkDataList.size()
        );
        if (this.listener != null) {
            this.listener.onOutputRectChanged(getLayoutRect());
        }
    }


    /**
     * Pending uids are kept as a comma-terminated list, e.g. "101,202,", until the first video
     * frame of each arrives.
     */
    private void startUserPlayer(LinkUser user) {
        mPendingPlayerUids += (user.getUid() + ",");
        // The player is put in the map before it starts, so later updates see it and do not start
        // a second one.
        HYMediaDecodePlayerManager playerManager = createPlayerManager(user.getUid());

        this.mPlayerManagers.put(user.getStreamName(), playerManager);
        playerManager.startPlayer(user.getVideoWidth(), user.getVideoHeight(),
                user.getStreamName(), true, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "nf_live");
    }

    /**
     * The media client's handler is fetched once, only for hard decoding, and reused for all later
     * players and for resetting streams.
     */
    private HYMediaDecodePlayerManager createPlayerManager(long uid) {
        if (hardDecode && this.handler == null) {
            this.handler = mediaClient.getHandler();
        }

        HYMediaDecodePlayerManager playerManager = new HYMediaDecodePlayerManager();
        playerManager.setEchoEnabled(true);
        playerManager.startDecode(uid, 0, this.hardDecode, HYConstant.ClientTypeKey.HY_ANDROID_YY, false, this.handler);
        // Registers this policy to receive the player's decoded video, audio and volume callbacks.
        playerManager.setDecodeData(this);
        return playerManager;
    }

    /**
     * Callbacks are detached before the stream is reset so no further frames reach this policy.
     */
    private void releasePlayerManager(HYMediaDecodePlayerManager playerManager) {
        if (playerManager != null) {
            playerManager.setDecodeData((IHYDecodeData) null);
            playerManager.setStreamDelayListener((HYStreamDelayListener) null);
            playerManager.resetStream(this.handler);
        }
    }

    /**
     * Releases every player and empties both collections and the pending list under the lock.
     */
    private void clearPlayers() {
        synchronized (lock) {
            for (HYMediaDecodePlayerManager playerManager : this.mPlayerManagers.values()) {
                releasePlayerManager(playerManager);
            }
            this.mPlayerManagers.clear();
            mMultiLinkStreamNames.clear();

            mPendingPlayerUids = "";
        }
    }

    /**
     * Software-decoded planes go to the media client; the first frame also marks the uid as
     * playing.
     */
    @Override
    public void onVideoFrameData(long uid, int videoDataType, int width, int height, int[] planeStride, int[] planeOffset, byte[] planeData, long timeStampNano) {
        mediaClient.pushSoftData(uid, videoDataType, width, height, planeStride, planeOffset, planeData, null);

        removePendingUid(uid);
    }

    /**
     * Wraps the list in commas so only whole uids match: for pending "101,202," and uid 202,
     * ",101,202," becomes ",101," and then "101,"; uid 1 would not match "101". The stream match
     * is reported once, since the uid is then gone.
     */
    private void removePendingUid(long uid) {
        String pending = "," + mPendingPlayerUids;
        String key = "," + uid + ",";
        if (pending.contains(key)) {
            mPendingPlayerUids = pending.replace(key, ",").substring(1);
            MintLog.c(TAG, "mPendingPlayerUids=" + mPendingPlayerUids);
            LinkSdkStatisticsCore.getInstance().onStreamMatched(selfUser.getUid() + "," + uid, "");
        }
    }

    /**
     * Hardware-decoded texture frames take the same path as software frames.
     */
    @Override
    public void onVideoFrame(long uid, int videoDataType, int videoFrameWidth, int videoFrameHeight, int videoFrameTextureID, int videoFrameRotation, long timeStampNano) {
        mediaClient.pushHardData(uid, videoDataType, videoFrameWidth, videoFrameHeight, videoFrameTextureID, videoFrameRotation, null);

        removePendingUid(uid);
    }

    @Override
    public void onAudioFrame(long uid, int sampleRate, int channels, int dataSize, byte[] data) {
        // data可能为null
        if (data != null) {
            mediaClient.pushFrame(uid, sampleRate, channels, dataSize, data);
        }
    }

    /**
     * Reads the listener once into a local so a concurrent stop cannot null it between check and
     * call.
     */
    @Override
    public void onVoiceVolume(long uid, int volume) {
        MixPolicyListener listener = this.listener;
        if (listener != null) {
            listener.onUserVolume(uid, volume);
        }
    }

}
