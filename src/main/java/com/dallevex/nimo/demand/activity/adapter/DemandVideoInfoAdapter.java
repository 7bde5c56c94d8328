/*
 * Feeds a RecyclerView two kinds of rows from one list of IBaseData: view type 1 becomes a
 * video-info row, and any other type becomes an anchor-info row. getItemViewType,
 * createItemViewHolder and bindItem all key on the same getViewType value, so an entry's type must
 * match the object it carries. Binding a video row stores its holder in videoHolder. The like
 * methods (setLiked, toggleLike, shakeLikeButton, playLikeAnimation) act only on that stored row
 * and do nothing before any video row is bound. Clicks on the follow, like and share views are
 * passed to one DemandItemClickListener.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.repository.demand.response.AnchorInfoItemBean;
import com.dallevex.nimo.repository.demand.response.IBaseData;
import com.dallevex.nimo.repository.demand.response.VideoInfoItemBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class DemandVideoInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Character offset where the yellow highlight starts in a live anchor's description; it equals
     * playingPrefix.length(), so the span begins right after the prefix.
     */
    private int highlightStart;
    /**
     * Formatted playing text plus two spaces, put in front of the room title of live anchors.
     */
    private String playingPrefix;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AbsViewHolder) holder, position);
    }

    public interface DemandItemClickListener {
        void onDemandItemClick(View view);
    }
    private List<IBaseData> items;
    private Context context;
    /**
     * Eight radii, one x/y pair per corner, each 3dp converted to pixels, used for the follow
     * button's rounded background.
     */
    private float[] corners;
    /**
     * Holder of the most recently bound video row; the like methods read and change this row, not
     * a row chosen by position.
     */
    private VideoInfoItemViewHolder videoHolder;
    /**
     * Like state flipped by toggleLike and overwritten by setLiked; binding a row does not reset
     * it.
     */
    private boolean liked = false;
    private DemandItemClickListener itemClickListener;

    public DemandVideoInfoAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        int radius = DensityUtil.dip2px(NiMoApplication.getContext(),3.0F);
        corners = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        // The format gets an empty string, so only the fixed text is measured; e.g. if that text
        // is 7 characters, the prefix is 9 characters and highlightStart is 9.
        String playingText = String.format(ResourceUtils.getString(R.string.app_clip_playing), "");
        highlightStart = playingText.length()+2;
        playingPrefix = playingText+"  ";
    }

    /**
     * Clears the list and then appends; since the list is now empty, appendItems takes its
     * full-refresh branch, which also covers the removed rows.
     */
    public void replaceItems(List<IBaseData> items) {
        this.items.clear();
        appendItems(items);
    }


    /**
     * Range insertion is reported only when both the old and the new part are non-empty; e.g. 10
     * existing plus 5 new reports inserts at 10..14, while 0 existing or 0 new falls back to
     * notifyDataSetChanged.
     */
    public void appendItems(List<IBaseData> items) {
        int preSize = this.items.size();
        int curSize = items.size();
        this.items.addAll(items);
        if (preSize > 0 && curSize > 0) {
            notifyItemRangeInserted(preSize, curSize);
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    public AbsViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsViewHolder itemViewHolder;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.demand_main_public_video_info_layout, parent, false);
            itemViewHolder = new VideoInfoItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.demand_main_public_anchor_info_layout, parent, false);
            itemViewHolder = new AnchorInfoItemViewHolder(itemView);
        }
        return itemViewHolder;
    }

    /**
     * Reads the type from the list, not from the holder, so the cast below relies on the holder
     * having been created for the same type.
     */
    public void bindItem(@NonNull AbsViewHolder holder, int position) {

        int viewType = items.get(position).getViewType();

        if (viewType == 1) {
            videoHolder = (VideoInfoItemViewHolder) holder;
            VideoInfoItemBean videoInfoItemBean = (VideoInfoItemBean) items.get(position).getData();
            // INVISIBLE rather than GONE keeps the author slot's space, so the row layout does not
            // shift between dot types.
            if (videoInfoItemBean.getDotType() == 4) {
                videoHolder.clipAuthorName.setVisibility(View.VISIBLE);
            } else {
                videoHolder.clipAuthorName.setVisibility(View.INVISIBLE);
            }

            //适配阿拉伯语
            if (CommonUtil.isRtl()){
                videoHolder.title.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
            }
            videoHolder.title.setText(CommonUtil.isEmpty(videoInfoItemBean.getVideoTitle()) ? "" : videoInfoItemBean.getVideoTitle());
            videoHolder.playNum.setText(String.valueOf(videoInfoItemBean.getPlayNum()));
            videoHolder.time.setText(videoInfoItemBean.getUpdatedTime());
            videoHolder.clipAuthorName.setText(videoInfoItemBean.getClipAuthorName());
            videoHolder.likeSum.setText(String.valueOf(videoInfoItemBean.getUpNum()));
            // Unlike the follow button, the like and share icons get no bean tag here, so the
            // listener receives only the view.
            videoHolder.likeIcon.setOnClickListener(this);
            videoHolder.shareIcon.setOnClickListener(this);

        } else {
            AnchorInfoItemViewHolder anchorInfoHolder = (AnchorInfoItemViewHolder) holder;
            // For anchor rows the list entry itself must be the AnchorInfoItemBean, unlike video
            // rows, which carry their bean in getData(); the row position is written back into the
            // bean.
            AnchorInfoItemBean anchorInfoItemBean = (AnchorInfoItemBean) items.get(position);
            anchorInfoItemBean.setUiPosition(position);
            if (CommonUtil.isRtl()){
                anchorInfoHolder.playName.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
            }
            anchorInfoHolder.playName.setText(CommonUtil.isEmpty(anchorInfoItemBean.getName()) ? "" : anchorInfoItemBean.getName());

            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (anchorInfoItemBean.getLiveStatus() > 0) {
                String liveRoomTitle = anchorInfoItemBean.getRoomTheme();
                // end starts at highlightStart and grows by the title length; e.g. with
                // highlightStart 9 and title "Abc", the span covers characters 9 to 12. With an
                // empty title, start equals end and no text is coloured.
                int end = highlightStart;
                builder.append(playingPrefix);
                if (!CommonUtil.isEmpty(liveRoomTitle)) {
                    builder.append(liveRoomTitle);
                    end += liveRoomTitle.length();
                }

                ForegroundColorSpan span = new ForegroundColorSpan(context
                        .getResources().getColor(R.color.common_text_color_yellow));
                builder.setSpan(span, highlightStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                anchorInfoHolder.describe.setText(builder);
            } else {
                // Anchors that are not live show the plain room theme, with no prefix and no span.
                anchorInfoHolder.describe.setText(anchorInfoItemBean.getRoomTheme());
            }
            bindFollowButton(anchorInfoItemBean.isFollowed(),anchorInfoHolder.followButton, anchorInfoItemBean);

            ImageLoadManager.getInstance().with(context).asCircle()
                    .url(anchorInfoItemBean.getAvatarUrl())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(anchorInfoHolder.avatar);
        }


    }

    /**
     * Sets the stored state and the stored row's colours and icon without changing the count; if
     * no video row is bound, only the flag changes.
     */
    public void setLiked(boolean isLiked) {
        liked = isLiked;
        if (videoHolder != null) {
            if (isLiked) {
                videoHolder.likeSum.setTextColor(context.getResources().getColor(R.color.common_color_ffc000));
                videoHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_like_yellow));
            } else {
                videoHolder.likeSum.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                videoHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_like_gray));
            }
        }
    }

    public void toggleLike(long currentPlayId, boolean isLike) {
        // The count is parsed back from the displayed text; empty or non-numeric text leaves both
        // the state and the view unchanged. e.g. "12" while not liked becomes liked, turns yellow,
        // shows 13 and plays the +1 animation; a second call shows 12 again in grey.
        if (videoHolder != null && !CommonUtil.isEmpty(videoHolder.likeSum.getText().toString())) {
            int likeSum;
            try {
                likeSum = Integer.parseInt(videoHolder.likeSum.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }

            liked = !liked;
            if (liked) {
                videoHolder.likeSum.setTextColor(context.getResources().getColor(R.color.common_color_ffc000));
                videoHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_like_yellow));
                likeSum += 1;
                playLikeAnimation();
            } else {
                videoHolder.likeSum.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                videoHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_like_gray));
                likeSum -= 1;
            }
            videoHolder.likeSum.setText(String.valueOf(likeSum));
        }
    }

    /**
     * Moves the like icon between -6 and +6 pixels for 500 ms, repeated 4 more times, about 2.5
     * seconds in all, ending at -6.
     */
    public void shakeLikeButton() {
        if (videoHolder != null) {

            ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(videoHolder.likeIcon, "translationX", new float[]{-6, 6, -6});
            imageAnimator.setDuration(500);
            imageAnimator.setRepeatCount(4);
            imageAnimator.start();
        }
    }

    /**
     * Fades the +1 label in and out while it moves from 2dp below its place to 2dp above; the
     * set's 1000 ms duration applies to both animators.
     */
    public void playLikeAnimation() {
        if (videoHolder != null) {
            AnimatorSet mAnimatorSet = new AnimatorSet();
            //设置动画执行的时间
            mAnimatorSet.setDuration(1000);
            ObjectAnimator imageAlphaAnimator = ObjectAnimator.ofFloat(videoHolder.plusOne, "alpha", new float[]{0, 1, 0});
            int distance = DensityUtil.dip2px(context, 2f);
            ObjectAnimator imageScaleAnimator = ObjectAnimator.ofFloat(videoHolder.plusOne, "translationY", new float[]{distance, -distance});

            // Only the alpha animator controls visibility: it shows the label at start and hides
            // it on end or cancel, so the label does not stay on screen.
            imageAlphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    videoHolder.plusOne.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    videoHolder.plusOne.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    videoHolder.plusOne.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mAnimatorSet.playTogether(imageAlphaAnimator, imageScaleAnimator);
            mAnimatorSet.start();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    class VideoInfoItemViewHolder extends AbsViewHolder {
        TextView title;
        TextView playNum;
        TextView time;
        TextView clipAuthorName;
        TextView likeSum;
        ImageView likeIcon;
        ImageView shareIcon;
        TextView  plusOne;

        private VideoInfoItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.video_info_item_title);
            playNum = itemView.findViewById(R.id.video_info_item_play_num);
            time = itemView.findViewById(R.id.video_info_item_time);
            clipAuthorName = itemView.findViewById(R.id.video_info_item_clip_author_name);
            likeSum = itemView.findViewById(R.id.txt_like_sum);
            likeIcon = itemView.findViewById(R.id.imv_like);
            shareIcon = itemView.findViewById(R.id.imv_share);
            plusOne =  itemView.findViewById(R.id.txt_plus_one);
        }

    }

    class AnchorInfoItemViewHolder extends AbsViewHolder {
        ImageView avatar;
        TextView playName;
        TextView describe;
        TextView followButton;

        private AnchorInfoItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.anchor_info_item_avatar);
            playName = itemView.findViewById(R.id.anchor_info_item_play_name);
            describe = itemView.findViewById(R.id.anchor_info_item_describe);
            followButton = itemView.findViewById(R.id.anchor_info_item_follow);
        }
    }

    /**
     * Passes on only the three known ids and ignores other views; the follow button also holds its
     * bean under tag_demand_anchor_item.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.anchor_info_item_follow
                || view.getId() == R.id.imv_like
                || view.getId() == R.id.imv_share){
            if(itemClickListener!=null){
                itemClickListener.onDemandItemClick(view);
            }
        }
    }
    public void setItemClickListener(DemandItemClickListener listener){
        this.itemClickListener = listener;
    }


    /**
     * When the bean says not to show follow, the button is hidden with INVISIBLE, which keeps its
     * space in the row.
     */
    private void bindFollowButton(boolean isFollowed, TextView followButton, AnchorInfoItemBean anchorInfoItemBean) {
        if(anchorInfoItemBean.isShouldShowFollow()){
            followButton.setVisibility(View.VISIBLE);
            followButton.setTag(R.id.tag_demand_anchor_item, anchorInfoItemBean);
            followButton.setOnClickListener(this);
            // Not followed shows "+ " and the follow text on purple; followed shows the followed
            // text on grey; both use the 3dp corners.
            if(!isFollowed){
                followButton.setText("+ " + context.getResources().getString(R.string.follow));
                CommonUtil.setRoundBackground(followButton, corners,  context.getResources().getColor(R.color.common_btn_color_purple));
            }else{
                followButton.setText(context.getResources().getString(R.string.has_follow));
                CommonUtil.setRoundBackground(followButton, corners, context.getResources().getColor(R.color.common_btn_color_grey));
            }
        }else{
            followButton.setVisibility(View.INVISIBLE);
        }
    }
}
