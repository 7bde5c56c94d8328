/*
 * Binds one recommended room (FindRecommendedInfoList) into a discovery grid cell. The cell shows
 * a cover screenshot, game name, anchor name, viewer count, the room theme with an optional
 * language tag, and event tags. The constructor looks up the views once, and bindData sets them
 * all again on each bind, together with the cell's own margins. The row position decides which
 * side of the cell gets the gap, and an RTL flag read at construction swaps that side. Clicks on
 * the root layout go to the base class's clickListener with the bound position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.repository.room_list.bean.RoomScreenshotsBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

public class DiscoveryViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    /** 封面 */
    private ImageView coverView;

    /** 主播名称 */
    private TextView anchorView;

    private TextView roomNameView;

    /** 观众数 */
    private TextView viewerCountView;

    /** 游戏名称 */
    private TextView gameNameView;

    private RelativeLayout rootLayout;

    private TextView languageTagView;

    private EventTagLayout eventTagLayout;

    private FrameLayout firstItemFrame;
    /**
     * Read once per holder from application resources and passed to the event tag layout's
     * setCornerRadius on every bind.
     */
    private float tagTextSize = NiMoApplication.getContext().getResources().getDimension(2131165925);
    // 左右间隔
    private int horizontalMargin = (int) NiMoApplication.getContext().getResources().getDimension(2131165779);
    /**
     * This must be declared before cornerRadii, which reads it, because field initializers run
     * from top to bottom. cornerRadii holds eight values in Android's x,y-per-corner order, so the
     * top two corners stay square and the bottom two use this radius.
     */
    private int cornerRadius = (int) NiMoApplication.getContext().getResources().getDimension(2131165780);
    // 圆角
    private float[] cornerRadii = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    // 为 true 时左右边距对调
    private boolean isTabletLayout = CommonUtil.isRtlLayout();

    public DiscoveryViewHolder(@NonNull View itemView) {
        super(itemView);

        coverView = itemView.findViewById(R.id.img_cover);
        anchorView = itemView.findViewById(R.id.tv_anchor);
        roomNameView = itemView.findViewById(R.id.tv_room_name);
        viewerCountView = itemView.findViewById(R.id.tv_viewer_count);
        gameNameView = itemView.findViewById(R.id.tv_game_name);
        rootLayout = itemView.findViewById(R.id.root);
        languageTagView = itemView.findViewById(R.id.tv_live_language_tag);
        eventTagLayout = itemView.findViewById(R.id.etl_event_tag);
        firstItemFrame = itemView.findViewById(R.id.test);
    }

    @Override
    public void bindData(FindRecommendedInfoList data, final int position) {
        // A null item leaves the holder showing what it last bound, including its old margins and
        // click listener.
        if (data == null) {
            return;
        }

        //只在第一个位置显示
        if(position == 0){
            firstItemFrame.setVisibility(View.VISIBLE);
        }else{
            firstItemFrame.setVisibility(View.GONE);
        }

        // Position parity picks the side that gets the gap. Without the flag, position 3 gets left
        // margin horizontalMargin, right margin 0 and bottom margin 2 × horizontalMargin, while
        // position 4 gets the gap on the right instead.
        boolean isEven = position % 2 == 0;
        // The params object is changed in place, and the cast assumes the cell is a direct child
        // of a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // isTabletLayout holds the CommonUtil.isRtlLayout() result from when the holder was built,
        // so a later change of direction only reaches newly created holders.
        if (!isTabletLayout) {
            if (isEven) {
                layoutParams.setMargins(0, 0, horizontalMargin, horizontalMargin * 2);
            } else {
                layoutParams.setMargins(horizontalMargin, 0, 0, horizontalMargin * 2);
            }
        } else if (isEven) {
            layoutParams.setMargins(horizontalMargin, 0, 0, horizontalMargin * 2);
        } else {
            layoutParams.setMargins(0, 0, horizontalMargin, horizontalMargin * 2);
        }

        // The URL stays empty when there are no screenshots or none has key 2. When several have
        // key 2, the last one wins because the loop does not break.
        String url = "";
        if (data.getRoomScreenshots()!=null&&data.getRoomScreenshots().size()!=0)
        for(RoomScreenshotsBean mRoomScreenshotsBean : data.getRoomScreenshots()){
            if (mRoomScreenshotsBean!=null&&mRoomScreenshotsBean.getKey() == 2){
                url = mRoomScreenshotsBean.getUrl();
            }
        }
        // The same resource is used as both placeholder and error image, so a failed cover looks
        // the same as one that is still loading.
        ImageLoadManager.getInstance().with(itemView.getContext())
                .setAnimationType(1)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .placeHolder(2131233150)//默认背景图
                .error(2131233150)//封面拉取失败
                .into(coverView);

        String gameName = data.getRoomTypeName();
        if(!TextUtils.isEmpty(gameName)){

            gameNameView.setVisibility(View.VISIBLE);
            gameNameView.setText(gameName);
        }else {
            gameNameView.setVisibility(View.GONE);
        }
        // 主播名称
        anchorView.setText(data.getAnchorName());
        // 观众人数
        String viewCountStr = data.getViewerNum()+"";
        // The viewer number is turned into text by string concatenation, with no formatting.
        viewerCountView.setText(viewCountStr);
        // 房间描述
        String themeStr = data.getRoomTheme();
        //语言标签
        String languageLabel = data.getLanguage();

        CommonUtil.adjustTextDirection(roomNameView);

        // 房间描述
        if (data.isNeedShowTag() &&  !TextUtils.isEmpty(languageLabel)) {
            // The tag shows only when the item asks for it and has a language. The tag's measured
            // text width goes to TextHelper.ellipsizeByWidth with the room name's paint, so how
            // the theme is shortened depends on how wide the tag text is. Otherwise the theme is
            // set unchanged.
            languageTagView.setText(languageLabel);
            languageTagView.setVisibility(View.VISIBLE);
            float textWidth = languageTagView.getPaint().measureText(languageLabel);
            roomNameView.setText(TextHelper.ellipsizeByWidth(themeStr,textWidth,roomNameView.getPaint()));
        }else{
            languageTagView.setVisibility(View.GONE);
            roomNameView.setText(themeStr);
        }

        // The lambda keeps the position from this bind and reports it along with the clicked view.
        // Right after this line, the event tag chain starts from clear() and ends with apply(),
        // and it checks RTL again on every bind.
        rootLayout.setOnClickListener(view -> notifyItemClick(position, view));
        //动效标
        eventTagLayout.clear()
                .setTextWithType(data.getSuperscriptText(),data.getSuperscriptType())//超级标数据
                .setCornerRadius(tagTextSize, CommonUtil.isRtlLayout() ? 1006 : 1005)
                .setActivityLabel(data.getLabelView())//文字标数据
                .apply();
    }

    /**
     * Does nothing when no listener has been set on the base holder.
     */
    private void notifyItemClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, position);
        }
    }

    /**
     * Exposes the frame that bindData shows for position 0 and hides at every other position.
     */
    public FrameLayout getFirstItemFrame() {
        return firstItemFrame;
    }
}
