/*
 * Renders a live-room share notice as one chat row and turns a tap on that row into a share
 * request. The constructor works out a width budget and attaches a click listener. bindMessage
 * reads a type-32 ShareRoomNotice and styles it in one of two ways: an anchor share (notice type
 * 2) or a user share with a combo count (types 1 and 3). Show and audio rows measure the text and
 * show the count in the separate countView; game rows append the count as a rounded badge inside
 * the text. Each bind stores roomId and comboNum, which the click handler later reads for
 * analytics.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.RoundedBackgroundSpan;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.ShareRoomNotice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingRoomShareComboViewHolder extends BaseLivingRoomViewHolder {

    /**
     * Pixel gap added between the message and the "+1" badge when the anchor-share width is
     * measured; horizontalPadding is taken off maxWidth once or twice in the constructor.
     */
    int plusOneSpacing = DensityUtil.dip2px(context, 8.0F);
    int horizontalPadding = DensityUtil.dip2px(context, 12.0F);

    private boolean isSelf;
    private TextView msgView;
    private TextView countView;
    /**
     * Pixel budget shared by msgView and countView; the show/audio branches of bindMessage compare
     * the measured widths against it.
     */
    private int maxWidth;
    /**
     * comboNum and roomId are written on every type-32 bind and read by trackShareClick, so a
     * click reports the last bound notice; before any bind both are 0.
     */
    private long comboNum;
    long roomId;


    public LivingRoomShareComboViewHolder(final Context context, final View itemView, int viewType, final boolean isSelf, int maxWidth) {
        super(context, itemView, viewType);
        this.context = context;
        this.isSelf = isSelf;
        this.msgView = itemView.findViewById(R.id.tv_share_msg);
        this.countView = itemView.findViewById(R.id.tv_share_count);
        // A failure here is only printed, so the holder is still built with the default text
        // direction.
        try {
            CommonUtil.setTextDirectionForLocale(this.msgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: maxWidth 600 and horizontalPadding 36 give 528 for a self row.
        if (isSelf) {
            maxWidth -= this.horizontalPadding * 2;
        }
        this.maxWidth = maxWidth;
        // This subtracts from the already reduced local value, so a self show row with the numbers
        // above ends at 528 - 72 = 456.
        if (this.viewType == TYPE_SHOW || this.viewType == TYPE_AUDIO) {
            this.maxWidth = maxWidth - this.horizontalPadding * 2;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackShareClick();
                LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                shareEventData.setSelf(isSelf);
                shareEventData.setShareType(12);
                shareEventData.setContent(ShareUtil.getLiveShareContent());
                // The link uses the room id held by LivingRoomManager at click time, not the
                // roomId stored from the notice.
                shareEventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
                shareEventData.setViewType(LivingRoomShareComboViewHolder.this.viewType);
                shareEventData.setFrom(5);

                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                List<HomeRoomScreenShotBean> shotBeanList = roomBean.getRoomScreenshots();
                // Only the first screenshot is used, and only when its URL is non-empty; otherwise
                // the event goes out without a thumbnail.
                if (shotBeanList != null && shotBeanList.size() > 0) {
                    if (!CommonUtil.isNullOrEmpty(shotBeanList.get(0).getUrl()))
                        shareEventData.setThumbnail(shotBeanList.get(0).getUrl());
                }
                EventBusManager.post(new LivingShareEvent(1013, shareEventData));
            }
        });
    }

    /**
     * Sends the share-click event only for logged-in users, tagged with the bound room id, the
     * current user id and the combo count.
     */
    private void trackShareClick() {
        if (UserMgr.getInstance().isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("channel_", String.valueOf(roomId));
            map.put("shareuid_", String.valueOf(UserMgr.getInstance().getUserId()));
            // A combo of 0 or less, including the unbound state, is reported as "1".
            if (comboNum > 0) {
                map.put("combo_", String.valueOf(comboNum));
            } else {
                map.put("combo_", "1");
            }
            DataTrackerManager.getInstance().trackEvent("usr/click/share/comboinchat", map);
        }
    }

    /**
     * Share rows keep their own colours, so the position colour the adapter passes in is ignored.
     */
    @Override
    public void onBindPosition(int colorRes) {

    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Any other event type leaves the views exactly as the previous bind left them.
        if (event.type == 32) {
            ShareRoomNotice shareLiveNotice = (ShareRoomNotice) event.getData();
            int type = shareLiveNotice.getIShareType();
            roomId = shareLiveNotice.getLRoomId();
            comboNum = shareLiveNotice.getLComboNum();
            // Anchor share: the formatted string fills in the anchor name, or a single space when
            // the name is empty.
            if (type == 2) {
                String format = ResourceUtils.getString(2131755620);
                String content = String.format(format, !TextUtils.isEmpty(shareLiveNotice.sAnchorName) ? shareLiveNotice.sAnchorName : " ");

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(content);

                // The text before "%1" is the same in the format and in the formatted content, so
                // 0..start marks that prefix in the builder; start 0 or -1 means no prefix gets
                // styled.
                int start = format.indexOf("%1");
                // Only game rows use shareStr, as badge text; self rows and show/audio rows use
                // the short "+1".
                String shareStr = ResourceUtils.getString(2131756611)
                        + " +1";
                if (viewType == TYPE_SHOW || viewType == TYPE_AUDIO) {
                    shareStr = "+1";
                } else {
                    shareStr = isSelf ? "+1" : shareStr;
                }

                int textColor;

                // Show/audio rows set the message width by hand so that the message and the "+1"
                // in countView fit in maxWidth together.
                if (viewType == TYPE_SHOW || viewType == TYPE_AUDIO) {
                    convertToBitmap(ResourceUtils.getDrawable(2131233239));
                    int iconW = 0;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Bitmap converBmp = bitmap;
                        iconW = converBmp.getWidth();
                    }

                    textColor = context.getResources().getColor(2131099898);
                    int viewW = 0;

                    Rect boundsTxt = new Rect();
                    msgView.getPaint().getTextBounds(content, 0, content.length(), boundsTxt);
                    int paddingW = msgView.getPaddingStart() + msgView.getPaddingEnd();
                    // Example: text 380 + padding 24 + icon 40 gives viewW 444.
                    viewW = boundsTxt.width() + paddingW + iconW;

                    // width of the "+1" badge, including its spacing and padding
                    Rect boundsCount = new Rect();
                    countView.getPaint().getTextBounds("+1", 0, 2, boundsCount);
                    int countPaddingW = countView.getPaddingStart() + countView.getPaddingEnd();
                    int countW = boundsCount.width() + plusOneSpacing + countPaddingW;

                    // Example: viewW 444 and countW 70 against maxWidth 456 gives 514 >= 456, so
                    // msgView is fixed at 386 px; a shorter text keeps WRAP_CONTENT.
                    boolean exceedMax = viewW + countW >= maxWidth;

                    int w = exceedMax ? (maxWidth - countW) : ViewGroup.LayoutParams.WRAP_CONTENT;
                    ViewGroup.LayoutParams lp = msgView.getLayoutParams();
                    // The width is written straight into the existing params; with no params the
                    // width is left unchanged.
                    if (lp != null)
                        lp.width = w;

                    countView.setText("+1");
                    countView.setBackground(new CornersDrawable(
                            textColor,
                            NiMoApplication.getContext().getResources().getDimension(2131165469)));

                    if (start > 0)
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131100317)), 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    // Game and other rows: here textColor holds a colour resource id, not a
                    // resolved colour, and only the RoundedBackgroundSpan below receives it.
                    convertToBitmap(ResourceUtils.getDrawable(2131233238));

                    textColor = isSelf ? 2131099898 : 2131100028;

                    if (start > 0) {
                        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Self rows always use the first colour; other rows use it only in night
                        // mode and the second colour by day.
                        boolean isUseShare = isSelf ? true : NightShiftManager.getInstance().isNightMode();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(isUseShare ? 2131100317 : 2131100671)),
                                0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                // A space is inserted at index 0 as the character the icon span draws over, which
                // moves every span set above one place to the right.
                if (bitmap != null && !bitmap.isRecycled()) {
                    spannableStringBuilder.insert(0, " ");
                    spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), 0, 1, 17);
                }

                // Game rows get the count inside the text: a spacer, then the padded shareStr
                // under a rounded background in textColor.
                if (viewType == TYPE_GAME) {
                    spannableStringBuilder.append(" ");
                    int lstart = spannableStringBuilder.length();
                    String comboStr = "  " + shareStr + "  ";
                    spannableStringBuilder.append(comboStr);
                    spannableStringBuilder.setSpan(new RoundedBackgroundSpan(context, textColor), lstart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                msgView.setText(spannableStringBuilder);

            } else if (type == 3 || type == 1) {
                // User share: nickname, a space and a fixed phrase, followed by "+" and the combo
                // count, so combo 5 becomes "+5".
                String nickNameStr = shareLiveNotice.sNickName;
                String contentStr = " " + ResourceUtils.getString(2131755621);

                String allStr = nickNameStr + contentStr;

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(nickNameStr);
                spannableStringBuilder.append(contentStr);
                String comboStr = "+" + shareLiveNotice.getLComboNum();

                int textColor;
                if (viewType == TYPE_SHOW || viewType == TYPE_AUDIO) {
                    textColor = context.getResources().getColor(2131099898);

                    int viewW = 0;

                    Rect boundsTxt = new Rect();
                    msgView.getPaint().getTextBounds(allStr, 0, allStr.length(), boundsTxt);
                    int paddingW = msgView.getPaddingStart() + msgView.getPaddingEnd();
                    viewW = boundsTxt.width() + paddingW;

                    Rect boundsCount = new Rect();
                    countView.getPaint().getTextBounds(comboStr, 0, comboStr.length(), boundsCount);
                    int countPaddingW = countView.getPaddingStart() + countView.getPaddingEnd();
                    int countW = boundsCount.width() + countPaddingW;

                    // Same fit test as the anchor branch, but without the icon or the extra
                    // spacing; example: viewW 300 and countW 60 against maxWidth 456 gives 360 <
                    // 456, so the message keeps WRAP_CONTENT.
                    boolean exceedMax = viewW + countW >= maxWidth;

                    int w = exceedMax ? (maxWidth - countW) : ViewGroup.LayoutParams.WRAP_CONTENT;
                    ViewGroup.LayoutParams lp = msgView.getLayoutParams();
                    if (lp != null)
                        lp.width = w;

                    // Only this branch makes countView visible explicitly; it also gets a rounded
                    // background in the resolved colour.
                    countView.setVisibility(View.VISIBLE);
                    countView.setText(comboStr);

                    countView.setBackground(new CornersDrawable(
                            textColor,
                            NiMoApplication.getContext().getResources().getDimension(2131165469)));

                } else {
                    textColor = isSelf ? 2131099898 : 2131100028;
                }

                int nickNameLength = nickNameStr.length();

                // The style starts at nickNameLength + 1, past the name and its separating space,
                // so only the phrase is styled. The end is exclusive, so a badge appended later
                // does not pick up the colour or underline.
                if (viewType == TYPE_SHOW || viewType == TYPE_AUDIO) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131100317)), nickNameLength + 1,
                            spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    boolean isUseShare = isSelf ? true : NightShiftManager.getInstance().isNightMode();
                    int shareActionTextColor = isUseShare ? 2131100317 : 2131100671;
                    spannableStringBuilder.setSpan(new UnderlineSpan(), nickNameLength + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(shareActionTextColor)), nickNameLength + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // Example: in a game row, combo 5 is appended as "  +5  " with a rounded
                // background.
                if (viewType == TYPE_GAME) {
                    spannableStringBuilder.append(" ");
                    int lstart = spannableStringBuilder.length();
                    comboStr = "  " + comboStr + "  ";
                    spannableStringBuilder.append(comboStr);
                    spannableStringBuilder.setSpan(new RoundedBackgroundSpan(context, textColor), lstart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                msgView.setText(spannableStringBuilder);

            }
        }
    }

    /**
     * Reuses the holder's bitmap while it is present and not recycled, so the drawable passed in
     * is converted only when there is no usable bitmap.
     */
    private Bitmap convertToBitmap(Drawable drawable) {
        if (bitmap == null || bitmap.isRecycled())
            bitmap = BitmapUtils.drawableToBitmap(drawable);
        return bitmap;
    }
}
