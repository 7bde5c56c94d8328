/*
 * Holds the state shared by link-mic mix policies: the media client, the local user, the current
 * user list, the chosen layout, the output size, and display options fixed in the constructor.
 * Subclasses implement updateLinkUsers, setUserVolume and stop, and fill layoutParams and
 * mixOutputSize as they go. getLayoutRect then places that output on the canvas given to
 * setCanvasSize. Of the decode callbacks, only onPlayEvent does anything here: it forwards to the
 * listener. createDraw picks a hard or soft draw from the hardDecode flag at the time of each
 * call.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.IHYDecodeData;
import com.dallevex.link.common.player.SeiBean;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

public abstract class BaseMixPolicy implements IHYDecodeData {
    protected LinkLayoutParams layoutParams;
    /**
     * Set by subclasses; CloudMixPolicy sets it true only when the listener supplied the layout,
     * and false when a built-in preset was chosen instead.
     */
    protected boolean layoutParamsValid;

    protected MixPolicyListener listener;
    protected IMediaClient mediaClient;
    protected LinkUser selfUser;
    protected List<LinkUser> linkUsers;

    /**
     * Stays null until a subclass has computed a layout, and is set back to null when mixing
     * stops; getLayoutRect returns null while it is null.
     */
    protected Point mixOutputSize;//混流输出宽高，pixel
    /**
     * The same Point instance is updated in place by setCanvasSize, so it holds (0,0) until that
     * is called.
     */
    protected Point canvasSize = new Point();//混流画布宽高

    protected boolean hardDecode;
    protected Handler handler;
    protected String streamId = "";
    /**
     * Filled from the constructor's bitmapUrl argument; CloudMixPolicy passes it on as the font
     * URL of the nickname text items.
     */
    protected String fontPath;
    protected boolean showNickName;
    protected String extraInfo;
    protected boolean smoothMix;

    /**
     * When false, CloudMixPolicy stops mixing as soon as the list holds fewer than two users.
     */
    protected boolean allowSingleUser;

    public BaseMixPolicy(IMediaClient mediaClient, String streamId, boolean smoothMix, LinkUser selfUser, String bitmapUrl,
                         boolean showNickName, String extraInfo, boolean allowSingleUser) {
        this.mediaClient = mediaClient;
        this.selfUser = selfUser;
        this.fontPath = bitmapUrl;
        this.streamId = streamId;
        this.smoothMix = smoothMix;
        this.extraInfo = extraInfo;
        this.allowSingleUser = allowSingleUser;
        this.showNickName = showNickName;
    }

    public void setListener(MixPolicyListener listener) {
        this.listener = listener;
    }

    /**
     * Only resets the stream-name manager's last time here; CloudMixPolicy overrides this to also
     * register its pull timer listener.
     */
    public void clearStreamNames() {
        StreamNameMgr.getInstance().resetLastTime();
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setCanvasSize(int width, int height) {
        canvasSize.set(width, height);
    }

    /**
     * 获取混流输出在canvas上的位置。
     */
    public Rect getLayoutRect() {
        if (mixOutputSize == null) {
            return null;
        }
        // A landscape local user gets computeLayoutRect and any other orientation the top-aligned
        // variant; both place mixOutputSize inside canvasSize.
        return selfUser.isLangScape() ?
                LinkLayoutHelper.computeLayoutRect(mixOutputSize, canvasSize) :
                LinkLayoutHelper.computeTopAlignedRect(mixOutputSize, canvasSize);
    }

    public LinkLayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * hardDecode is read at each call, so it must be set before draws are built; both branches get
     * the same geometry and background bitmap.
     */
    protected IDraw createDraw(long uid, int width, int height, Rect rect, RectF normRect, Bitmap bitmap) {
        if (hardDecode) {
            LinkHardDraw textureDraw = new LinkHardDraw(uid, width, height, rect, normRect);
            textureDraw.setBackgroundBitmap(bitmap);
            return textureDraw;
        } else {
            LinkSoftDraw textureDraw = new LinkSoftDraw(uid, width, height, rect, normRect);
            textureDraw.setBackgroundBitmap(bitmap);
            return textureDraw;
        }
    }

    public abstract void updateLinkUsers(List<LinkUser> linkUsers, boolean isForce);

    public abstract boolean setUserVolume(long uid, int volume);

    public abstract void stop();

    @Override
    public void onStart() {

    }

    @Override
    public void onVideoFrame(long uid, int width, int height, int rotation, int videoFormat, int texture, long ts) {

    }

    @Override
    public void onAudioFrame(long uid, int sampleRate, int channelCount, int dataByteLength, byte[] data) {

    }

    @Override
    public void onVideoFrameData(long uid, int width, int height, int rotation, int[] pitches, int[] formats, byte[] data, long ts) {

    }

    @Override
    public void onSeiData(List<SeiBean> seiData) {

    }

    /**
     * The only callback with default behaviour; it does nothing while no listener is set.
     */
    @Override
    public void onPlayEvent(long uid, HYConstant.LivePlayerPlayEventType event) {
        if (listener != null) {
            listener.onPlayEvent(uid, event);
        }
    }

    @Override
    public void onVolumeMap(Map<Long, Integer> volumeMap) {

    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVoiceVolume(long uid, int volume) {

    }
}
