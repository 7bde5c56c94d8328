/*
 * Static helpers that turn the current users and output size into a cloud mix request and into the
 * local placeholder bitmap drawn behind the user cells. buildMixParam walks the users once, adding
 * an av_stream input for each non-invited user, plus an optional nickname text input. It also
 * builds a "uid#" layout SEI string unless the listener supplies one. createNoDataBitmap and
 * createBlankBitmap paint the nine-patch no-data drawable into user cells or over the whole
 * bitmap. Both buildMixParam and createNoDataBitmap fill the bottom-right cell of a four-user
 * landscape preset layout with the no-data image.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.constants.LinkUserState;
import com.dallevex.link.impl.R;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.cloudmix.bean.MixInputItem;
import com.dallevex.mint.common.cloudmix.bean.MixTextInputItem;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudMixConfigHelper {

    public static String defaultString = "none";

    /**
     * Divides the pixel edges by the video size to get 0..1 fractions; for example, crop
     * (0,160,720,1120) on a 720x1280 video gives (0, 0.125, 1, 0.875). Returns null when either
     * size is zero or the crop is null.
     */
    public static RectF toNormalizedRect(Rect cropRect, int videoWidth, int videoHeight) {
        if (videoWidth==0||videoHeight==0||cropRect==null){
            return null;
        }
        float left = (float) cropRect.left / videoWidth;
        float right = (float) cropRect.right / videoWidth;
        float top = (float) cropRect.top / videoHeight;
        float bottom = (float) cropRect.bottom / videoHeight;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Returns null for a null or empty user list or a null output size. isSmooth decides whether
     * the local user's own stream becomes an input and which bitrate is used.
     */
    public static BaseMixParam buildMixParam(long localUid, boolean isSmooth, boolean layoutParamsValid,
                                             Point outputSize,
                                             List<LinkUser> linkUsers, String fontUrl, boolean showNickName, String color,
                                             MixPolicyListener listener){
        if (linkUsers == null || linkUsers.size() == 0 || outputSize == null) {
            return null;
        }

        BaseMixParam param = new BaseMixParam();
        param.nodeType = 108;

        // 视频画布
        param.hasVideo = true;
        param.videoWidth = outputSize.x;
        param.videoHeight = outputSize.y;

        //音频
        param.hasAudio = true;

        param.enableScript = true;

        //背景色
        param.backgroundColor = color;

        //输入流
        param.inputItems = new ArrayList<>();

        //布局SEI
        String layoutSEIStr = null;
        if (listener!=null) {
            // A non-null string from the listener becomes the layout SEI as is, and every uid
            // append below is then skipped.
            layoutSEIStr = listener.buildMixUrl(linkUsers, isSmooth);
        }

        StringBuilder sei = null;

        LinkUser selfUser = null;
        for (int i = 0; i < linkUsers.size(); i++) {
            LinkUser linkUser = linkUsers.get(i);
            if (localUid == linkUser.getUid()) {
                // The local user sets the request bitrate: its own video bitrate in smooth mode,
                // otherwise a fixed 800 kbps.
                if (isSmooth) {
                    param.videoKbps = linkUser.getVideoBitrate();
                } else {
                    param.videoKbps = 800;
                }

                //非平滑混流时，自己的流不作为输入流，只记入布局SEI
                if (!isSmooth) {
                    if (layoutSEIStr==null){
                        if (sei==null){
                            sei = new StringBuilder();
                        }
                        sei.append(linkUser.getUid()).append("#");
                    }
                    selfUser = linkUser;
                    continue;
                }
                selfUser = linkUser;
            }

            // Invited users are skipped before the SEI append below, so they never appear in the
            // uid string either.
            if (linkUser.getStatus() == LinkUserState.invited) {//状态为1的用户不作为混流输入流
                continue;
            }

            MixInputItem inputItem = new MixInputItem();
            inputItem.type = "av_stream";
            inputItem.sourceType = 0;
            inputItem.uid = linkUser.getUid();
            inputItem.content = linkUser.getStreamName();
            inputItem.volume = linkUser.getVolume();

            // putRect must already be set by the layout step, because the nickname rectangle below
            // reads its edges.
            inputItem.rect = linkUser.getPutRect();

            inputItem.fitMode = 1;
            inputItem.defaultImage = getNoDataImageName(linkUser.getAspectRatioType()); // 默认图片

            param.inputItems.add(inputItem);

            //添加昵称文本框
            if (!TextUtils.isEmpty(linkUser.getNickName()) && showNickName) {
                MixTextInputItem inputTextItem = new MixTextInputItem();
                inputTextItem.type = "single_text";
                inputTextItem.content = linkUser.getNickName();
                inputTextItem.zOrder = 2;
                // btm slack=10px
                inputTextItem.rect = new Rect(inputItem.rect.left + 10, inputItem.rect.bottom - 10, inputItem.rect.right, inputItem.rect.bottom);
                inputTextItem.fontUrl = fontUrl;
                inputTextItem.fontSize = 16;
                inputTextItem.fontColor = 0xFFFFFFFF;

                param.inputItems.add(inputTextItem);
            }

            //非平滑混流时，把用户uid记入布局SEI
            if (layoutSEIStr==null && !isSmooth) {
                if (sei==null){
                    sei = new StringBuilder();
                }
                sei.append(linkUser.getUid()).append("#");
            }
        }
        /*
        长视频四宫格，右下角不是占用用户，需手动占用一个输入流来占用右下角的位置
         */
        if (!layoutParamsValid && selfUser!=null && selfUser.isLangScape() && linkUsers.size()==4){
            MixInputItem inputItem = new MixInputItem();
            inputItem.type = "image_resource";
            inputItem.content = getNoDataImageName(selfUser.getAspectRatioType());
            inputItem.zOrder = 2;
            inputItem.rect = LinkLayoutHelper.toPixelRect(outputSize, LinkLayoutParamsConst.BOTTOM_RIGHT_CELL);
            param.inputItems.add(inputItem);
        }

        // The listener string wins; otherwise the uid string is used if non-empty; otherwise
        // layoutSeiV2 is left unset.
        if (layoutSEIStr!=null){
            param.layoutSeiV2 = layoutSEIStr ;
        }else if(sei!=null && sei.length()>0){
            param.layoutSeiV2 = sei.toString();
        }

        return param;
    }

    /**
     * Paints a black RGB_565 bitmap of the output size, with the no-data image in every remote
     * user's cell. Returns null for an empty user list or a null size.
     */
    public static Bitmap createNoDataBitmap(long localUid, List<LinkUser> users,
                                            Point outputSize,
                                            boolean layoutParamsValid) {
        if (users == null || users.size() == 0 || outputSize == null) {
            return null;
        }

        if (outputSize.x==0||outputSize.y==0){
            // These writes go into the caller's Point, so the caller's output size also becomes
            // 480x864 after this call.
            outputSize.x = 480;
            outputSize.y = 864;
            MintLog.c("createNoDataBitmap x or y is 0");
        }
        Bitmap bitmap = Bitmap.createBitmap(outputSize.x, outputSize.y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawColor(Color.BLACK);

        LinkUser selfUser = null;
        for (LinkUser user : users) {
            // The local user's cell stays black here; CloudMixPolicy draws the local video over it
            // with a separate draw.
            if (user.getUid() == localUid) {
                selfUser = user;
                continue;
            }
            // The drawable is decoded again for each remote user; a failed decode just leaves that
            // user's cell black.
            Bitmap srcBmp = BitmapFactory.decodeResource(
                    MintConfig.getInstance().getApplication().getResources(),
                    R.drawable.multi_link_no_data
            );
            if (srcBmp == null) {
                continue;
            }

            // Drawing through the nine-patch chunk stretches the image to fit each cell's size.
            NinePatch patch = new NinePatch(srcBmp, srcBmp.getNinePatchChunk(), null);
            patch.draw(canvas, user.getPutRect());
        }

        /*
            长视频四宫格，右下角不是占用用户，需手动画上默认图。
         */
        if (!layoutParamsValid && selfUser!=null && selfUser.isLangScape() && users.size()==4){
            Bitmap srcBmp = BitmapFactory.decodeResource(
                    MintConfig.getInstance().getApplication().getResources(),
                    R.drawable.multi_link_no_data
            );
            if (srcBmp!=null){
                NinePatch patch = new NinePatch(srcBmp, srcBmp.getNinePatchChunk(), null);
                patch.draw(canvas, LinkLayoutHelper.toPixelRect(outputSize, LinkLayoutParamsConst.BOTTOM_RIGHT_CELL));
            }
        }

        return bitmap;
    }

    /**
     * Returns null when either size is zero; otherwise the no-data image is stretched over the
     * whole x-by-y bitmap.
     */
    public static Bitmap createBlankBitmap(int x, int y) {
        if (x == 0 || y == 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawColor(Color.BLACK);

        Bitmap srcBmp = BitmapFactory.decodeResource(
                MintConfig.getInstance().getApplication().getResources(),
                R.drawable.multi_link_no_data
        );

        NinePatch patch = new NinePatch(srcBmp, srcBmp.getNinePatchChunk(), null);
        patch.draw(canvas, new RectF(0, 0, x, y));
        return bitmap;
    }




    /**
     * Maps the layout priority stored as each user's aspect ratio type to a default image name;
     * any other value returns null, leaving the input's default image unset.
     */
    private static String getNoDataImageName(int priority) {
        switch (priority) {
            case 0:
                return "nimo_multi_link_no_data_8_9.png";
            case 1:
                return "nimo_multi_link_no_data_9_16.png";
            case 2:
                return "nimo_multi_link_no_data_16_9.png";
            case 3:
                return "nimo_multi_link_no_data_1_1.png";
            case 4:
                return "nimo_multi_link_no_data_8_11.png";
            default:
                return null;
        }
    }

    // 过滤掉状态为1的用户
    public static List<LinkUser> filterActiveUsers(List<LinkUser> linkUsers) {
        if (linkUsers==null){
            return null;
        }
        List<LinkUser> inputUsers = new CopyOnWriteArrayList<>();
        for (LinkUser user : linkUsers) {
            if (user.getStatus() == LinkUserState.invited) {
                continue;
            }
            inputUsers.add(user);
        }
        return inputUsers;
    }

    public static List<Rect> getOtherPutRects(List<LinkUser> linkUsers, long localUid) {
        // Returns null for a null or one-user list. Otherwise the list holds the put rects of
        // every other user, skipping null rects, and so may be empty.
        if (linkUsers==null||linkUsers.size()<=1){
            return null;
        }

        List<Rect> rects = new ArrayList<>();
        for (LinkUser user : linkUsers) {
            if (user.getUid() == localUid){
                continue;
            }
            Rect rect = user.getPutRect();
            if (rect==null){
                continue;
            }
            rects.add(rect);
        }
        return rects;
    }
}
