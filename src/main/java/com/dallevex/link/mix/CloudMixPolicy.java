/*
 * Drives a cloud-side mix for the local host. On each user update it computes a layout and
 * per-user rectangles, sends the mix request to the media client as stream extras, and may redraw
 * the local preview. When the cloud reports success, it pulls the mixed stream with a decode
 * player and pushes the decoded frames back into the media client. TimePullStream calls
 * onPullStream to restart that pull. The preview is redrawn only once the SEI carried in the
 * pulled stream equals pendingSeiData, the layout just requested. clearStreamNames must run first
 * to register the timer listener, and stop removes it and the policy listener.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.HYMediaDecodePlayerManager;
import com.dallevex.link.common.player.SeiBean;
import com.dallevex.link.common.player.TimePullStream;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.TaskStatus;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudMixPolicy extends BaseMixPolicy implements TimePullStream.Listener {

    private static final String TAG = "CloudMixPolicy";
    private HYMediaDecodePlayerManager decodePlayer;//主播的播放器
    private TimePullStream timePullStream = new TimePullStream();
    private boolean cloudMixStarted;
    /**
     * Holds the JSON of the last low-latency request; an identical JSON is not sent again.
     * stopPlay clears it, and onCloudStreamTaskRes ignores results while it is null.
     */
    private volatile String cloudMixKey;//云端混流参数，用来做重复混流判断

    private volatile String pendingSeiData;//希望的云端下发的SEI，用于和curSeiData做匹配
    private volatile String curSeiData;//最新云端下发的SEI数据，用于和pendingSeiData做匹配
    /**
     * Set on the first successful task result; stopPlay clears it, so the next success starts
     * playback again.
     */
    private String playStreamName;//当前播放的混流流名


    public CloudMixPolicy(IMediaClient mediaClient, String streamId, boolean smoothMix, LinkUser selfUser, String bitmapUrl,
                          boolean showNickName, String extraInfo, boolean allowSingleUser) {
        super(mediaClient, streamId, smoothMix, selfUser, bitmapUrl, showNickName, extraInfo, allowSingleUser);
    }

    @Override
    public void clearStreamNames() {
        super.clearStreamNames();
        // The only place the timer listener is set, so onPullStream is never called before
        // clearStreamNames.
        timePullStream.setListener(this);
    }

    @Override
    public void stop() {
        // The timer listener is removed before stopping, so onPullStream cannot restart playback
        // during or after teardown.
        timePullStream.setListener(null);
        stopMix();

        listener = null;
    }

    private void stopMix() {
        MintLog.c(TAG, "stopMix ");

        stopPlay();
        // Null extras are sent for the self stream only if a request was sent before.
        if (cloudMixStarted) {
            cloudMixStarted = false;
            mediaClient.setExtras(selfUser.getStreamName(), null);
        }

        // A non-null output size means a layout and local draw exist. Clearing it removes the draw
        // data, stops the stream and reports a null output rect.
        if (mixOutputSize != null) {
            mixOutputSize = null;
            mediaClient.updateDrawData((DrawData) null, null);
            mediaClient.stopStream();

            if (listener != null) {
                listener.onOutputRectChanged(null);
            }
        }
    }

    @Override
    public void updateLinkUsers(List<LinkUser> linkUsers, boolean needUpdate) {
        // Despite its name, this is true only when a non-null list arrives after none had been
        // set.
        boolean isEmpty = this.linkUsers == null && linkUsers != null;
        int oldSize = this.linkUsers == null ? 0 : this.linkUsers.size();
        int newSize = linkUsers == null ? 0 : linkUsers.size();
        // Joining means two or more users; a single user keeps mixing only if allowSingleUser is
        // set.
        boolean isJoining = newSize > 1;
        this.linkUsers = linkUsers;

        if (linkUsers==null){
            stopMix();
            return;
        }

        if (!isJoining && !allowSingleUser){
            stopMix();
            return;
        }

        boolean isLand = selfUser.isLangScape();
        boolean hasPortraitPeer = false;
        // hasPortraitPeer is computed only for a portrait host with exactly two users; it is true
        // when the other user is portrait, and only affects the preset choice.
        if (!isLand && this.linkUsers.size()==2) {
            for (LinkUser user : this.linkUsers) {
                if (user.getUid()!=selfUser.getUid() && !user.isLangScape()){
                    hasPortraitPeer = true;
                    break;
                }
            }
        }

        // Params from the listener take priority; layoutParamsValid records whether they came from
        // there, which later decides the bottom-right filler.
        LinkLayoutParams layoutParams = listener.computeLayoutParams(linkUsers, isLand);
        layoutParamsValid = layoutParams != null;

        if (layoutParams == null) {
            layoutParams = LinkLayoutParamsConst.selectParams(isLand, hasPortraitPeer, linkUsers.size());
        }

        if (layoutParams == null) {
            MintLog.e(TAG, "updateLinkUsers: layoutParams is null");
            return;
        }

        this.layoutParams = layoutParams;

        int srcVideoWidth = selfUser.getVideoWidth();
        int srcVideoHeight = selfUser.getVideoHeight();
        int srcArea = srcVideoWidth * srcVideoHeight;
        // The output size comes from the host's pixel area and the layout's aspect ratio; for
        // example, a 720x1280 host gives srcArea 921600.
        Point outputSize = LinkLayoutHelper.computeScaledSize(srcArea, layoutParams.getAspectWidth(), layoutParams.getAspectHeight());

        if (outputSize == null) {
            MintLog.e(TAG, "updateLinkUsers: outputSize is null");
            return;
        }

        this.mixOutputSize = outputSize;

        for (int i = 0; i < linkUsers.size(); i++) {
            LinkUser linkUser = linkUsers.get(i);
            // Every user gets the layout priority, which buildMixParam later turns into a default
            // image name.
            linkUser.setAspectRatioType(layoutParams.getPriority());

            // Indexed layouts place each user by its render position; otherwise the list index
            // picks the cell.
            RectF putNormRect = layoutParams.getRect(layoutParams.isIndexed() ? linkUser.getRenderPos() : i);
            if (putNormRect == null) {
                MintLog.e(TAG, "layoutParams.getPutRect is null uid=" + linkUser.getUid());
                // A missing cell falls back to the full output, so the user covers the whole
                // canvas.
                putNormRect = new RectF(0f, 0f, 1f, 1f);
            }

            Rect putRect = LinkLayoutHelper.toPixelRect(outputSize, putNormRect);
            linkUser.setPutRect(putRect);

            // A positive layout offset replaces the cell size as the display size used to fit the
            // crop; zero or negative uses the cell's own width or height.
            int displayWidth = layoutParams.getOffsetX();
            if (displayWidth <= 0) {
                displayWidth = linkUser.getPutRect().width();
            }

            int displayHeight = layoutParams.getOffsetY();
            if (displayHeight <= 0) {
                displayHeight = linkUser.getPutRect().height();
            }

            // 视频画面按照播放器的效果，cropRect跟putRect保持同比例，裁剪后再按照putRect的方式显示
            Rect rect = LinkLayoutHelper.computeFitRect(
                    linkUser.getVideoWidth(),
                    linkUser.getVideoHeight(),
                    displayWidth,
                    displayHeight
            );
            // The crop rect is in the user's video pixels; updateDraw normalizes it for the self
            // draw.
            linkUser.setCropRect(rect);
        }

        // isJoining is passed as the update flag: with a single user, the low-latency request is
        // not built, playback stops, and only the smooth request may be sent.
        modifyCloudStreamTask(isJoining);
        // The local draw is rebuilt now only on the first list or when forced; otherwise it waits
        // for the pulled SEI to match.
        if (isEmpty || needUpdate) {
            updateDraw();
        }
    }

    @Override
    public boolean setUserVolume(long uid, int volume) {
        boolean isSuccess = false;
        // Volume is changed only with two or more users, and only for the first user with a
        // matching uid.
        if (linkUsers != null && linkUsers.size() >= 2) { // 2人以上才有调节音量操作
            for (LinkUser user : linkUsers) {
                if (user.getUid() == uid) {
                    user.setVolume(volume);
                    isSuccess = true;
                    break;
                }
            }
        }

        MintLog.c(TAG, "setUserVolume: uid=" + uid + ",volume=" + volume + ",success=" + isSuccess);
        if (isSuccess) {
            // The changed volume alters the request JSON, so the dedupe check does not block
            // resending it.
            modifyCloudStreamTask(true);
        }

        return isSuccess;
    }

    private void modifyCloudStreamTask(boolean update){
        Map<String, String> ektMap = null;
        if (update){
            // The low-latency request is always built as non-smooth: the host's own stream is left
            // out, the bitrate is fixed, and the layout SEI lists uids.
            BaseMixParam mixParam = CloudMixConfigHelper.buildMixParam(selfUser.getUid(), false, layoutParamsValid,
                    mixOutputSize, linkUsers, fontPath, showNickName, extraInfo, listener);
            if (mixParam==null){
                MintLog.e(TAG,"cloud mixParam is null");
                return;
            }
            if (mixParam.videoWidth <= 0 || mixParam.videoHeight <= 0){
                MintLog.e(TAG,"outputWidth or outputHeight is 0");
                return;
            }

            // The stream name is set before serializing, so it is part of the dedupe key.
            mixParam.streamName = StreamNameMgr.getInstance().createSmoothMixName(false, streamId);

            String key = mixParam.toJsonString();
            if (cloudMixKey != null && cloudMixKey.equals(key)){
                MintLog.d(TAG, "cloud mixParam is not change");
                return;
            }

            cloudMixKey = key;
            // This is the SEI expected in the pulled stream once the cloud applies this layout.
            pendingSeiData = mixParam.layoutSeiV2;

            if (key!=null) {
                ektMap = new HashMap<>();
                ektMap.put("low_latency_cloud_mix_key", key);
            }

            MintLog.c(TAG,"modifyCloudStreamTask 交互流: " + key);
        } else {
            // The single-user path stops playback and clears the keys, so a later multi-user
            // update sends a fresh request.
            stopPlay();
        }

        // Stays streamId when smooth mixing is off or its request could not be built; that value
        // is forwarded below.
        String streamName = streamId;
        if (smoothMix) {
            // The smooth request includes the host's own stream at its own bitrate, and it is not
            // deduplicated.
            BaseMixParam mixParam = CloudMixConfigHelper.buildMixParam(selfUser.getUid(), true, layoutParamsValid,
                    mixOutputSize, linkUsers, fontPath, showNickName, extraInfo, listener);
            if (mixParam != null) {
                streamName = StreamNameMgr.getInstance().createSmoothMixName(true, streamId);
                mixParam.streamName = streamName;

                String key = mixParam.toJsonString();
                if (key != null) {
                    if (ektMap==null){
                        ektMap = new HashMap<>();
                    }
                    ektMap.put("smooth_cloud_mix_key", key);
                }

                MintLog.c(TAG,"modifyCloudStreamTask 推观众的混画: " + key);
            }
        }

        // Nothing is sent when neither request produced a key.
        if (ektMap!=null){
            cloudMixStarted = true;
            mediaClient.setExtras(selfUser.getStreamName(), ektMap);

            if (smoothMix){
                // The forward key is set only in smooth mode, using the smooth mix name or the
                // streamId fallback.
                mediaClient.setStreamInfo(selfUser.getStreamName(), "forward_cdn_key",streamName, streamId);
            }
        }
    }

    /**
     * A missing low-latency key stops playback. A successful status starts playback only when the
     * expected mix name differs from the one already playing. A failed status is counted in
     * statistics but does not stop playback.
     */
    public void onCloudStreamTaskRes(Map<String, String> value) {
        String key = value.get("low_latency_cloud_mix_key");
        if (TextUtils.isEmpty(key)) {
            MintLog.e(TAG, "onCloudStreamTaskRes, low_latency_cloud_mix_key is not exist");
            stopPlay();
            return;
        }

        String mixKey = cloudMixKey;
        // Results that arrive after stopPlay has cleared the key are ignored.
        if (mixKey == null) {
            return;
        }

        boolean isSuccess = TaskStatus.isSuccess(key);
        MintLog.c(TAG,"onCloudStreamTaskRes  success = " + isSuccess + ",value=" + key);

        if(isSuccess) {// 有数据
            String streamName = StreamNameMgr.getInstance().createSmoothMixName(false, streamId);
            if (playStreamName == null || !playStreamName.equals(streamName)) {
                playStreamName = streamName;

                startPlay();
                return;
            }
        }else{//失败
            LinkSdkStatisticsCore.getInstance().failCloudTasks();
        }
    }

    /**
     * 刷新主播和所有观众的画面
     */
    private void updateDraw() {
        // Works on a local copy of the output size; this method returns early while no layout has
        // been computed.
        Point outputSize = mixOutputSize;
        if (outputSize == null) {
            MintLog.e(TAG, "updateDraw mixOutputSize is null");
            return;
        }
        int outputWidth = outputSize.x;
        int outputHeight = outputSize.y;
        List<IDraw> drawList = new CopyOnWriteArrayList<>();

        // The base draw covers the whole output with a full crop and the no-data background, so
        // cells without video show the placeholder.
        Rect newLinkRect = new Rect(0, 0, outputWidth, outputHeight);
        RectF linkCropRect = new RectF(0f, 0f, 1f, 1f);
        Bitmap bitmap = CloudMixConfigHelper.createNoDataBitmap(selfUser.getUid(), linkUsers, outputSize, layoutParamsValid);
        IDraw linkDraw = createDraw(selfUser.getUid(), outputWidth, outputHeight, newLinkRect, linkCropRect, bitmap);
        drawList.add(linkDraw);

        if (selfUser.getPutRect() != null && selfUser.getCropRect() != null) {
            int videoWidth = selfUser.getVideoWidth();
            int videoHeight = selfUser.getVideoHeight();
            SelfTextureDraw tmpSelfDraw = new SelfTextureDraw(
                    outputWidth,
                    outputHeight,
                    selfUser.getPutRect(),
                    CloudMixConfigHelper.toNormalizedRect(selfUser.getCropRect(), videoWidth, videoHeight)
            );

            // The self draw goes to the front of the list when the local cell is wider than 90% of
            // the output; for example, wider than 648 px on a 720-wide output. In that case the
            // base draw also gets the other users' rectangles.
            if (selfUser.getPutRect().width() > outputWidth * 0.9f) {
                drawList.add(0, tmpSelfDraw);
                if (linkDraw instanceof LinkSoftDraw){
                    ((LinkSoftDraw) linkDraw).setUserRects(CloudMixConfigHelper.getOtherPutRects(linkUsers, selfUser.getUid()));
                }
                if (linkDraw instanceof LinkHardDraw){
                    ((LinkHardDraw) linkDraw).setUserRects(CloudMixConfigHelper.getOtherPutRects(linkUsers, selfUser.getUid()));
                }
            } else {
                drawList.add(tmpSelfDraw);
            }
        }

        DrawData tmpDrawData = new DrawData(
                outputWidth,
                outputHeight,
                drawList
        );
        mediaClient.updateDrawData(tmpDrawData, null);
        MintLog.c(TAG, "updateDraw: outputWidth=" + outputWidth + ",outputHeight" + outputHeight
                + ",selfRectPutRect=" + (selfUser.getPutRect() != null ? selfUser.getPutRect().toShortString() : "null")
                + ",selfRectCropRect=" + (selfUser.getCropRect() != null ? selfUser.getCropRect().toShortString() : "null")
                + ",drawSize=" + drawList.size());

        // The local user's cell may have moved, so the listener gets the recomputed rect.
        if (listener!=null){
            //selfUser的视频布局可能变化了
            listener.onOutputRectChanged(getLayoutRect());
        }
    }

    // 拉取云端混流并开始播放
    private void startPlay() {
        Point outputSize = mixOutputSize;
        if (outputSize == null) {
            MintLog.e(TAG, "startPlay mixOutputSize is null");
            return;
        }

        MintLog.c(TAG,"startPlay=" + playStreamName + ",hardDecode=" + hardDecode);

        // Any previous player is released first, so only one decode player exists at a time.
        if (decodePlayer != null) {
            //原先的主播流做一个重置
            releaseDecodePlayer();
        }

        //拉主播混流
        HYMediaDecodePlayerManager streamer = createDecodePlayer(selfUser.getUid(), hardDecode);
        streamer.startPlayer(
                outputSize.x,
                outputSize.y,
                playStreamName,
                true,
                HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED,
                "nf_mix"
        );

        streamer.setAudioMute(false);
        streamer.setVolume(100);
        // Each start also restarts the timer; incoming frames call markVideoData to report that
        // video is still flowing.
        timePullStream.start();
    }

    // 停止播放并清除混流状态
    private void stopPlay() {
        // The timer and playStreamName are reset only when a player exists, but the SEI state and
        // the mix key are always cleared.
        if (decodePlayer != null) {
            MintLog.c(TAG,"stopPlay");

            timePullStream.stop();

            releaseDecodePlayer();
            playStreamName = null;
        }

        pendingSeiData = null;
        curSeiData = null;
        cloudMixKey = null;
    }

    private HYMediaDecodePlayerManager createDecodePlayer(long streamer, boolean hardDecode) {
        // The handler is fetched once, only for hard decode; soft decode passes whatever handler
        // is already stored, null at first.
        if (hardDecode && handler == null) {
            handler = mediaClient.getHandler();
        }

        HYMediaDecodePlayerManager decodePlayer = new HYMediaDecodePlayerManager();
        decodePlayer.setEchoEnabled(true);
        decodePlayer.startDecode(
                streamer,
                0,
                hardDecode,
                HYConstant.ClientTypeKey.HY_ANDROID_YY,
                false,
                handler
        );
        // Makes this policy receive the decoded frames, SEI and volume callbacks.
        decodePlayer.setDecodeData(this);
        this.decodePlayer = decodePlayer;
        return decodePlayer;
    }

    private void releaseDecodePlayer() {
        if (this.decodePlayer != null) {
            HYMediaDecodePlayerManager tmpMediaDecoderPlayer = this.decodePlayer;
            //resetStream之前必须先解除引用，防止回调到已经释放的对象
            tmpMediaDecoderPlayer.setDecodeData(null);
            tmpMediaDecoderPlayer.setStreamDelayListener(null);
            tmpMediaDecoderPlayer.resetStream(handler);
            this.decodePlayer = null;
        }
    }

    @Override
    public void onPullStream() {
        startPlay();
    }

    // 主播画面填充,软渲染模式
    @Override
    public void onVideoFrameData(long uid, int width, int height, int rotation, int[] pitches, int[] formats, byte[] data, long ts) {
        // Each soft frame marks the timer and is pushed into the media client under the host uid.
        timePullStream.markVideoData();
        mediaClient.pushSoftData(uid, width, height, rotation, pitches, formats, data, "");
    }

    // 主播画面填充,硬渲染模式
    @Override
    public void onVideoFrame(long uid, int width, int height, int rotation, int videoFormat, int texture, long ts) {
        // Hard frames take the same path as soft frames, but pass a texture id instead of plane
        // data.
        timePullStream.markVideoData();
        mediaClient.pushHardData(uid, width, height, rotation, videoFormat, texture, "");
    }

    @Override
    public void onSeiData(List<SeiBean> seiData) {
        if (seiData != null && seiData.size() > 0) {
            for (SeiBean sei : seiData) {
                // Only SEI entries with this type and tag are used, and identical content is not
                // processed twice.
                if (sei.type == 5 && "HUYA:00000301".equals(sei.tag)) {
                    if (curSeiData == null || !curSeiData.equals(sei.content)) {
                        curSeiData = sei.content;
                        onSeiDataChange();
                    }
                }
            }
        }
    }

    private void onSeiDataChange() {
        MintLog.c(TAG,"onSeiDataChange pendingSeiData=" + pendingSeiData + ",curSeiData=" + curSeiData);
        // On a match, pendingSeiData is cleared, so later SEI changes redraw nothing until a new
        // request sets it again.
        if (isSeiMatched()) {
            pendingSeiData = null;
            updateDraw();

            String name = null;
            if (listener!=null){
                name = listener.mapStreamName(curSeiData);
            }
            // Falls back to the raw SEI string when the listener gives no name.
            if (name==null || name.length()<=0){
                name = curSeiData;
            }
            LinkSdkStatisticsCore.getInstance().onStreamMatched(name, playStreamName);
        }
    }

    private boolean isSeiMatched(){
        // False while nothing is pending, so SEI that arrives before a new request is ignored.
        return pendingSeiData != null && pendingSeiData.equals(curSeiData);
    }

    @Override
    public void onVolumeMap(Map<Long, Integer> volumeMap) {
        if (listener!=null){
            // Each uid and volume pair is forwarded to the listener one at a time.
            for (Map.Entry<Long, Integer> entry : volumeMap.entrySet()) {
                listener.onUserVolume(entry.getKey(), entry.getValue());
            }
        }
    }
}
