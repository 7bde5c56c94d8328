/*
 * Builds a row of decoration views for a chat message, choosing the message's prefix or suffix
 * decoration list, and can capture the row as a bitmap. renderDecorations empties the container,
 * optionally adds a host icon, then adds one view per recognised entry: a fixed icon, a fans
 * badge, or a remote image decoded from the entry's data. The return value says whether anything
 * was added, so callers can hide an empty row. showFansBadge replaces the row with a single badge,
 * and captureBitmap lays the view out at its natural size and copies its drawing cache.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LivingPublicDecorationView extends LinearLayout {

    /**
     * Selects which list of the message renderDecorations reads.
     */
    public static final int PREFIX_TYPE = 0x01;
    public static final int SUFFIX_TYPE = 0x02;

    private Context context;
    private LinearLayout container;

    private boolean useAltIcons = true;
    private int displayMode = 0;
    private int layoutMode = 1;

    public LivingPublicDecorationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LivingPublicDecorationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true adds the layout as a child of this view; llt_container
        // inside it holds every decoration view.
        View view = LayoutInflater.from(context).inflate(R.layout.living_public_decoration_view, this, true);
        container = view.findViewById(R.id.llt_container);
        // Mirrors the row for right-to-left locales, so margin-end spacing falls on the correct
        // side.
        if (CommonUtil.isRtlLayout()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Always renders the prefix list.
     */
    public boolean setDecorations(MessageNotice tMsg, boolean useAltIcons, int displayMode) {
        return renderDecorations(tMsg, PREFIX_TYPE, useAltIcons, displayMode);
    }

    public boolean renderDecorations(MessageNotice tMsg, int decorationType, boolean useAltIcons, int displayMode) {
        this.useAltIcons = useAltIcons;
        // Clears earlier contents, so each call replaces the row rather than appending to it; tMsg
        // must be non-null.
        container.removeAllViews();
        // Starts from the prefix list, so any decorationType other than the two constants also
        // renders the prefix list.
        List<DecorationInfo> li = tMsg.vDecorationPrefix;
        if (decorationType == PREFIX_TYPE) {
            li = tMsg.vDecorationPrefix;
        } else if (decorationType == SUFFIX_TYPE) {
            li = tMsg.vDecorationSuffix;
        }
        final int size = (int) context.getResources().getDimension(R.dimen.md_d39);
        final int marginSize = (int) context.getResources().getDimension(R.dimen.md_d6);
        boolean isAdd = false;
        // The host icon appears only in prefix mode and only when the sender's uid equals the
        // current room's anchor id; it is square at the md_d39 size and has no margin.
        if (decorationType == PREFIX_TYPE) {
            ImageView iv = new ImageView(context);
            LayoutParams iconLp = new LayoutParams(size, size);
            iv.setAdjustViewBounds(true);
            iv.setLayoutParams(iconLp);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            if (null != tMsg.tUserInfo) {
                if (LivingRoomManager.getInstance().getAnchorId() == tMsg.tUserInfo.lUid) {
                    iv.setImageResource(useAltIcons ? R.drawable.pic_living_background : R.drawable.pic_living_host);
                    container.addView(iv);
                    isAdd = true;
                }
            }
        }
        // With no list, the result depends only on whether the host icon was added.
        if (null == li && !isAdd) {
            return false;
        } else if (null == li && isAdd) {
            return true;
        }
        for (int i = 0; i < li.size(); i++) {
            DecorationInfo info = li.get(i);
            // Null entries are skipped without changing isAdd.
            if (null != info) {
                // Entries are tested in order: app 10000 (prefix mode only) gives a fixed icon,
                // app 16000 with a positive badge id and level gives a fans badge, and view type 2
                // gives a remote image; any other entry is skipped. In suffix mode an app 10000
                // entry can still match a later branch.
                if (decorationType == PREFIX_TYPE && info.iAppId == 10000) {
                    ImageView iv = new ImageView(context);
                    LayoutParams iconLp = new LayoutParams(size, size);
                    iconLp.rightMargin = marginSize;
                    iconLp.setMarginEnd(marginSize);
                    iv.setAdjustViewBounds(true);
                    iv.setLayoutParams(iconLp);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setImageResource(useAltIcons ? R.drawable.icon_living_c_v_nor : R.drawable.icon_living_c_v_bg);
                    container.addView(iv);
                } else if (info.iAppId == 16000 && info.lFansBadgeId > 0 && info.iFansLevel > 0) {
                    // The badge wraps its content, unlike the square icons.
                    LayoutParams fbLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fbLp.rightMargin = marginSize;
                    fbLp.setMarginEnd(marginSize);
                    FansBadgeView fansBadgeView = new FansBadgeView(context);
                    fansBadgeView.setLayoutParams(fbLp);
                    fansBadgeView.setBadge(info.iFansLevel, info.sName, info.sIconUrl, 1);
                    container.addView(fansBadgeView);
                } else if (info.iViewType == 2) {
                    LayoutParams iconLp = new LayoutParams(size, size);
                    // Only remote images drop the end margin when they are the last list entry;
                    // the other branches always add it.
                    if (i < li.size() - 1) {
                        iconLp.rightMargin = marginSize;
                        iconLp.setMarginEnd(marginSize);
                    }
                    final ImageView iv = new ImageView(context);
                    iv.setAdjustViewBounds(true);
                    iv.setLayoutParams(iconLp);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The entry's vData bytes are read as a JCE structure to get the image URL in
                    // sUrl.
                    MsgCommDecoIcon comm = new MsgCommDecoIcon();
                    JceInputStream buffer = new JceInputStream(info.vData);
                    comm.readFrom(buffer);
                    // App 0 images load as circles. When the message has a bullet format, popup
                    // style 1 gets the point border, style 2 the broadcast border, and any other
                    // style no background. Without a bullet format the padding and background are
                    // left unset.
                    if (info.iAppId == 0) {
                        if (null != tMsg.tBulletFormat) {
                            iv.setPadding(marginSize, marginSize, marginSize, marginSize);
                            if (tMsg.tBulletFormat.iPopupStyle == 1) {
                                iv.setBackground(context.getResources().getDrawable(R.drawable.bg_border_living_point));
                            } else if (tMsg.tBulletFormat.iPopupStyle == 2) {
                                iv.setBackground(context.getResources().getDrawable(R.drawable.shape_living_broadcast_border));
                            } else {
                                iv.setBackground(null);
                            }
                        }
                        ImageLoadManager.getInstance().with(context).url(comm.sUrl)
                                .placeHolder(R.drawable.default_avatar).asCircle().error(R.drawable.default_avatar).into(iv);
                    } else if (info.iAppId == 25016) {
                        // Returning false from the listener lets Glide still place the bitmap into
                        // iv itself.
                        Glide.with(context).asBitmap().load(comm.sUrl).placeholder(R.drawable.gray_1).error(R.drawable.gray_1).listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            if (iv.getLayoutParams() != null)
                                                iv.getLayoutParams().width = resource.getWidth() * size / resource.getHeight();
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(iv);
                    } else {
                        Glide.with(context).asBitmap().load(comm.sUrl).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            if (iv.getLayoutParams() != null)
                                                iv.getLayoutParams().width = (resource.getWidth() + 1) * size / resource.getHeight();
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(iv);
                    }
                    // The view is added right away; the width set in the listener applies once the
                    // bitmap arrives.
                    container.addView(iv);
                } else {
                    continue;
                }
                // Reached only by the three branches that added a view, because skipped entries
                // jump past it with continue.
                isAdd = true;
            }
        }
        return isAdd;
    }

    public void showFansBadge(int fansLevel, String name, String iconUrl, boolean isAnchor) {
        // Drops any rendered decorations, leaving the badge as the only child, with the
        // container's default layout params.
        container.removeAllViews();
        FansBadgeView fansBadgeView = new FansBadgeView(context);
        fansBadgeView.applyBadge(fansLevel, name, iconUrl, 1, isAnchor);
        container.addView(fansBadgeView);
    }

    public Bitmap captureBitmap() {
        setDrawingCacheEnabled(true);
        // Zero specs mean UNSPECIFIED on both axes, so the view is measured and laid out at its
        // natural content size before the cache is drawn.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap0 = getDrawingCache();
        if (bitmap0 == null || bitmap0.isRecycled()) {
            return null;
        }
        // The cache is copied because it belongs to the view and is released once caching is
        // turned off.
        Bitmap bitmap = Bitmap.createBitmap(bitmap0);
        setDrawingCacheEnabled(false);
        return bitmap;
    }
}
