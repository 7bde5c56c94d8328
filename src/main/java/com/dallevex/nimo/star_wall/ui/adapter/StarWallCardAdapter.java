/*
 * Feeds an endlessly scrolling gallery of star-anchor cards. It reports a huge item count and maps
 * each virtual position back onto the real card list, so the same few cards repeat as the user
 * swipes. Each bind fills the card's name, live badge, intro and image. It wires a follow button
 * that requires login, reports to an OnFollowListener and marks the card followed, and it makes a
 * tap on the image open the anchor's live room when the anchor is live. A GalleryAdapterHelper is
 * called at both view creation and binding.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.FollowAnimButton;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryAdapterHelper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc : 明星大头魔力墙的卡片adapter
 */
public class StarWallCardAdapter extends BaseRcvAdapter<StarAnchorBean, StarWallCardAdapter.CardViewHolder> {
    /**
     * Used to inflate layouts, load images and start activities; checkLogin casts it to Activity,
     * so it must be an Activity whenever a follow tap happens while logged out.
     */
    private Context context;
    /**
     * Backing list of real cards, created in the constructor; virtual positions are reduced modulo
     * its size before indexing.
     */
    private List<StarAnchorBean> cards;

    /**
     * Receives every created view and every bind so it can lay out cards as a gallery; it is
     * recreated lazily if null.
     */
    private GalleryAdapterHelper galleryHelper;

    /**
     * While this is null, follow taps do nothing at all, not even the login prompt.
     */
    private OnFollowListener followListener;

    /**
     * Delegates to createCardViewHolder so the creation logic can be called directly too.
     */
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCardViewHolder(viewGroup, i);
    }

    public StarWallCardAdapter(Context context) {
        this.context = context;
        cards = new ArrayList<>();
        galleryHelper = new GalleryAdapterHelper();
    }

    /**
     * A null or empty list is ignored, so the current cards stay on screen; only a non-empty list
     * replaces them.
     */
    public void setData(List<StarAnchorBean> starList) {
        if (starList == null || cards == null) {
            return;
        }

        int len = starList.size();
        if (len > 0) {
            cards.clear();
            cards.addAll(starList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only a change from not-followed to followed is applied, so an isFollow of false never alters
     * a card. The loop stops at the first card whose udbUserId matches, whether or not that card
     * changed.
     */
    public void updateFollowState(String startUdb, boolean isFollow) {
        if (cards == null || cards.size() <= 0) {
            return;
        }

        for (StarAnchorBean card : cards) {
            if (card.udbUserId.equals(startUdb)) {
                if (!card.follow && isFollow) {
                    card.follow = isFollow;
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Returns null for an empty list or a negative position. For example, with 3 cards, position 7
     * gives 7 % 3 = 1, the second card.
     */
    public StarAnchorBean getCard(int position) {
        if (cards == null || cards.size() <= 0 || position < 0) {
            return null;
        }

        // the list is shown as an endless loop, so positions wrap around
        return cards.get(position % cards.size());
    }

    /**
     * The helper sees the parent and the new view before the holder looks up its child views.
     */
    public CardViewHolder createCardViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_item_view, viewGroup, false);
        if (galleryHelper == null) {
            galleryHelper = new GalleryAdapterHelper();
        }
        galleryHelper.onCreateViewHolder(viewGroup, view);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder viewHolder, final int position) {
        final StarAnchorBean bean = getCard(position);
        if (bean != null) {
            viewHolder.txtAnchorName.setText(bean.title);
            viewHolder.txtStarStatus.setVisibility(bean.onLive ? View.VISIBLE : View.GONE);
            viewHolder.txtStarIntro.setText(bean.anchordDescription);

            ImageLoadManager.getInstance().with(context)
                    .placeHolder(R.mipmap.star_bg01)
                    .error(R.mipmap.star_bg01)
                    .url(bean.logo)
                    .into(viewHolder.imvStar);

            // Clickability is restored for unfollowed cards because an earlier follow tap on this
            // recycled holder may have disabled the button.
            viewHolder.btnFollow.setVisibility(bean.follow ? View.GONE : View.VISIBLE);
            if (bean.follow) {
                viewHolder.btnFollow.setVisibility(View.GONE);
            } else {
                viewHolder.btnFollow.setVisibility(View.VISIBLE);
                viewHolder.btnFollow.setClickable(true);
            }
            viewHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The && short-circuits, so the login check, and with it any login prompt,
                    // runs only when a listener is set.
                    if (null != followListener && checkLogin()) {
                        // Disabling the button blocks repeat taps during the animation. Setting
                        // follow to true on the bean makes later binds hide the button.
                        v.setClickable(false);
                        followListener.onFollow(bean);
                        viewHolder.btnFollow.startAnimation();
                        bean.follow = true;

                        Map<String, String> params = new HashMap<>();
                        params.put("result", bean.udbUserId);
                        DataTrackerManager.getInstance().onEvent("star_wall_clickfollow", params);
                    }
                }
            });

            viewHolder.imvStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only live anchors open a room, but the banner-click event below is logged on
                    // every tap.
                    if (bean.onLive) {
                        Map<String, String> params = new HashMap<>();
                        params.put("result", bean.udbUserId);
                        DataTrackerManager.getInstance().onEvent("star_wall_clickroom", params);
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "star_wall");
                        // roomId and udbUserId must be decimal strings; Long.parseLong throws
                        // NumberFormatException otherwise, and nothing here catches it.
                        bundle.putLong("roomId", Long.parseLong(bean.roomId));
                        bundle.putLong("anchorId", Long.parseLong(bean.udbUserId));
                        intent.putExtras(bundle);

                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);
                    }

                    DataTrackerManager.getInstance().onEvent("star_wall_clickbanner", null);
                }
            });

            // The helper gets the virtual position together with the Integer.MAX_VALUE item count.
            galleryHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
        }
    }

    /**
     * When logged out, shows a toast and starts login with request code 110 and from
     * "follow_anchor", then returns false so the follow tap stops there.
     */
    private boolean checkLogin() {
        if (UserMgr.getInstance().isLogged()) {
            return true;
        } else {
            ToastUtil.showShort(R.string.str_login_ntf_attention_streamer);
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_anchor");
            LoginUtil.launchLogin((Activity) context, 110, bundle);
            return false;
        }
    }

    /**
     * Looks up its child views once when created, so binds don't repeat findViewById.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView imvStar;
        TextView txtStarStatus;
        TextView txtAnchorName;
        FollowAnimButton btnFollow;
        TextView txtStarIntro;

        public CardViewHolder(View itemView) {
            super(itemView);
            imvStar = itemView.findViewById(R.id.imv_star);
            txtStarStatus = itemView.findViewById(R.id.txt_star_status);
            txtAnchorName = itemView.findViewById(R.id.txt_anchor_name);
            btnFollow = itemView.findViewById(R.id.txt_btn_follow);
            txtStarIntro = itemView.findViewById(R.id.txt_star_intro);
        }
    }

    public interface OnFollowListener {
        void onFollow(StarAnchorBean bean);
    }

    public void setOnFollowListener(OnFollowListener listener) {
        this.followListener = listener;
    }

    /**
     * A count of Integer.MAX_VALUE lets the list scroll practically without end. It stays that
     * large even with no cards, in which case getCard returns null and the bind leaves the views
     * as they are.
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
