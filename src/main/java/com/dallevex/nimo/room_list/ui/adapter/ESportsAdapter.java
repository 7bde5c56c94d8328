/*
 * Feeds a RecyclerView with a mixed list of esports entries, where each ESportsItem carries a type
 * code and a data object. getItemViewType returns that code, onCreateViewHolder inflates a layout
 * for it, and onBindViewHolder picks a branch by holder class, then casts the item data only after
 * an instanceof check. Bound cards fill text, avatars and images, log show events through
 * DataTrackerManager, and attach click listeners that start other screens and log click events.
 * Each live-room tap converts its data to a RoomBean and goes through openLivingRoom, which packs
 * the room fields into a bundle. The category row nests a horizontal CategoryAdapter, and the
 * static span helpers color viewer counts by night mode.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.ESportsCategoryActivity;
import com.dallevex.nimo.room_list.ui.ESportsItem;
import com.dallevex.nimo.room_list.ui.ESportsLiveAllActivity;
import com.dallevex.nimo.room_list.ui.MatchReplayActivity;
import com.dallevex.nimo.room_list.ui.domain.AnchorRecommendViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveRoomViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveVideoViewItem;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.room_list.ui.domain.SubTitle;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchCategory;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ESportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes stored in each ESportsItem and returned by getItemViewType. viewTypeHotMatch and
     * viewTypeMatchSecondary share one layout and holder, and the bind step tells them apart by
     * item.getType(). A code not listed here, including the -1 that getItemViewType returns for a
     * bad position, gets a blank HotTitleViewHolder.
     */
    public static final int viewTypeCategory = 0, viewTypeHotTitle = 1, viewTypeHotPlayer = 2, viewTypeHotMatch = 3, viewTypeAnchorTitle = 4, viewTypeSubTitle = 5, viewTypeAnchorRecommend = 6, viewTypeReplay = 7;
    public static final int viewTypeEmpty = 8;
    public static final int viewTypeMatchSecondary = 9;
    private static final String TAG = "ESportsAdapter";
    protected Context context;
    /**
     * May be null; getItemCount, getItemViewType and onBindViewHolder each check for null before
     * reading it. setItems swaps the reference.
     */
    protected List<ESportsItem> items;

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to it appear
     * after a notify call.
     */
    public ESportsAdapter(Context context, ArrayList<ESportsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Each known type code maps to one layout and one holder class. The holder class chosen
        // here is what onBindViewHolder later tests with instanceof.
        if (viewType == viewTypeCategory) {
            view = LayoutInflater.from(context).inflate(R.layout.esports_scroll_item, viewGroup, false);
            return new CategoryViewHolder(view);
        } else if (viewType == viewTypeHotTitle) {
            view = LayoutInflater.from(context).inflate(R.layout.esports_hot_title_item, viewGroup, false);
            return new HotTitleViewHolder(view);
        } else if (viewType == viewTypeHotPlayer) {
            view = LayoutInflater.from(context).inflate(R.layout.hot_sports_media_player, viewGroup, false);
            return new HotPlayerViewHolder(view);
        } else if (viewType == viewTypeHotMatch || viewType == viewTypeMatchSecondary) {
            view = LayoutInflater.from(context).inflate(R.layout.hot_item_match, viewGroup, false);
            return new HotMatchViewHolder(view);
        } else if (viewType == viewTypeAnchorTitle) {
            view = LayoutInflater.from(context).inflate(R.layout.esports_anchor_recommend_title_item, viewGroup, false);
            return new AnchorRecommendTitleViewHolder(view);
        } else if (viewType == viewTypeSubTitle) {
            view = LayoutInflater.from(context).inflate(R.layout.esports_sub_title_item, viewGroup, false);
            return new SubTitleViewHolder(view);
        } else if (viewType == viewTypeAnchorRecommend) {
            view = LayoutInflater.from(context).inflate(R.layout.star_user_item, viewGroup, false);
            return new AnchorRecommendViewHolder(view);
        } else if (viewType == viewTypeReplay) {
            view = LayoutInflater.from(context).inflate(R.layout.hot_item_match_replay, viewGroup, false);
            return new ReplayViewHolder(view);
        } else if (viewType == viewTypeEmpty) {
            view = LayoutInflater.from(context).inflate(R.layout.live_empty_content, viewGroup, false);
            return new ESportsAdapter.EmptyViewHolder(view);
        } else {
            //item为空
            return new HotTitleViewHolder(new View(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Guards against a null list or a position outside 0..size-1, so the get below cannot
        // throw.
        if (items == null || i >= items.size() || i < 0) {
            return;
        }
        ESportsItem item = items.get(i);
        if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            // The category item is expected to carry a List<MatchCategory>. The cast is unchecked,
            // and a new CategoryAdapter is built on every bind. The nested list is set up only
            // when this list has at least one entry.
            List<MatchCategory> categoryList = (List<MatchCategory>) items.get(i).getData();
            CategoryAdapter categoryAdapter = new CategoryAdapter(categoryList);
            if (categoryList != null && categoryList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // With no item animator, the notifyDataSetChanged below redraws the nested row
                // without change animations.
                categoryViewHolder.categoryList.setItemAnimator(null);
                categoryViewHolder.categoryList.setLayoutManager(linearLayoutManager);
                categoryViewHolder.categoryList.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();
            }
        } else if (viewHolder instanceof HotTitleViewHolder) {
            // The "more" click is attached only when the title item carries a MatchZoomColumnView.
            // It opens the all-live screen and logs the hotmatch_more event.
            if (item.getData() instanceof MatchZoomColumnView) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ESportsLiveAllActivity.start(context);
                        DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/hotmatch_more", null);
                    }
                });
            }
        } else if (viewHolder instanceof HotPlayerViewHolder) {
            HotPlayerViewHolder hotPlayerViewHolder = (HotPlayerViewHolder) viewHolder;
            if (item.getData() instanceof SportsPlayItem) {
                SportsPlayItem hotPlayerItem = (SportsPlayItem) item.getData();
                MatchZoomColumnView card = hotPlayerItem.matchColumn;
                List<LiveRoomView> roomViewList;
                // Only the first LiveRoomView of the column is shown. The check needs a non-null
                // column, a non-null list and at least one entry before get(0) runs.
                if (card != null && card.getLiveRoomViewList() != null && card.getLiveRoomViewList().size() >= 1) {
                    roomViewList = card.getLiveRoomViewList();
                    LiveRoomView hotView = roomViewList.get(0);
                    bindHotPlayer(hotView, hotPlayerViewHolder, hotPlayerItem.position);
                }
            }
        } else if (viewHolder instanceof HotMatchViewHolder) {
            HotMatchViewHolder hotMatchViewHolder = (HotMatchViewHolder) viewHolder;
            if (item.getData() instanceof LiveRoomViewItem) {
                LiveRoomViewItem liveItem = (LiveRoomViewItem) item.getData();
                LiveRoomView roomView = liveItem.roomView;
                if (roomView == null) {
                    return;
                }
                // An empty or null room type name hides the game label instead of showing blank
                // text.
                if (TextUtils.isEmpty(roomView.getRoomTypeName())) {
                    hotMatchViewHolder.gameName.setVisibility(View.GONE);
                } else {
                    hotMatchViewHolder.gameName.setVisibility(View.VISIBLE);
                    hotMatchViewHolder.gameName.setText(roomView.getRoomTypeName());
                }

                // Only viewTypeHotMatch cards show the language tag and the status badge.
                // Secondary cards hide both, which also clears them on a recycled holder that last
                // showed a hot-match card.
                if (item.getType() == viewTypeHotMatch) {
                    String lcidText = roomView.getLcidText();
                    if (!TextUtils.isEmpty(lcidText)) {
                        hotMatchViewHolder.languageTag.setText(lcidText);
                        hotMatchViewHolder.languageTag.setVisibility(View.VISIBLE);
                    } else {
                        hotMatchViewHolder.languageTag.setVisibility(View.GONE);
                    }

                    hotMatchViewHolder.liveStatus.setVisibility(View.VISIBLE);
                    // getIsPlayback() greater than 0 selects one string and background resource
                    // pair. Zero or below selects the other pair.
                    if (roomView.getIsPlayback() > 0) {
                        hotMatchViewHolder.liveStatus.setText(ResourceUtils.getString(2131756799));
                        hotMatchViewHolder.liveStatus.setBackgroundResource(2131233014);
                    } else {
                        hotMatchViewHolder.liveStatus.setText(ResourceUtils.getString(2131756794));
                        hotMatchViewHolder.liveStatus.setBackgroundResource(2131233013);
                    }
                } else {
                    hotMatchViewHolder.languageTag.setVisibility(View.GONE);
                    hotMatchViewHolder.liveStatus.setVisibility(View.GONE);
                }
                hotMatchViewHolder.anchorName.setText(roomView.getAnchorName());
                hotMatchViewHolder.roomName.setText(roomView.roomTheme);
                // The viewer count is shown as the raw number, with no grouping or abbreviation.
                hotMatchViewHolder.viewerCount.setText(roomView.getViewerNum() + "");
                // The cover URL comes from getScreenshotUrl, which yields an empty string when the
                // room has no screenshot with key 2.
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .rectRoundCorner(DensityUtil.dip2px(context, 8), 1001)
                        .url(getScreenshotUrl(roomView))
                        .into(hotMatchViewHolder.cover);

                hotMatchViewHolder.avatar.setAvatar(roomView.anchorAvatarUrl);

                // Hot-match cards report matchType 1 and secondary cards report 2, which picks the
                // hotmatch or category_live show event. The event fires on every bind, so a card
                // scrolled back into view is logged again. The position is reported as stored, not
                // plus one; for example, position 3 is sent as "3".
                trackLiveShow(item.getType() == viewTypeHotMatch ? 1 : 2, roomView, liveItem.position);

                // The click always passes matchType 1, so onLiveClick opens the room with source
                // "matchcenter_live" and logs the hotmatch click event.
                hotMatchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLiveClick(roomView, 1, liveItem.position);
                    }
                });
                // Positions 1 and 3 get a 12dp left margin and a 2.5dp right margin; every other
                // position gets the mirror. For example, position 2 gets left 2.5dp and right
                // 12dp. Both branches set both margins, so a recycled holder never keeps the other
                // side's values. The instanceof check skips the change when root's params are not
                // RecyclerView.LayoutParams.
                ViewGroup.LayoutParams layoutParams = hotMatchViewHolder.root.getLayoutParams();
                if (liveItem.position == 1 || liveItem.position == 3) {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) layoutParams;
                        rlp.leftMargin = DensityUtil.dip2px(context, 12);
                        rlp.rightMargin = DensityUtil.dip2px(context, 2.5f);
                        hotMatchViewHolder.root.setLayoutParams(layoutParams);
                    }
                } else {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) layoutParams;
                        rlp.rightMargin = DensityUtil.dip2px(context, 12);
                        rlp.leftMargin = DensityUtil.dip2px(context, 2.5f);
                        hotMatchViewHolder.root.setLayoutParams(rlp);
                    }
                }
            }
        } else if (viewHolder instanceof AnchorRecommendTitleViewHolder) {
            AnchorRecommendTitleViewHolder anchorRecommendTitleViewHolder = (AnchorRecommendTitleViewHolder) viewHolder;
            if (item.getData() instanceof MatchZoomColumnView) {
                MatchZoomColumnView column = (MatchZoomColumnView) item.getData();
                // Uses buildViewerCountSpan directly rather than createViewerCountSpan, so a zero
                // count is shown as the number 0 in the formatted text, not as the separate zero
                // string.
                SpannableString spannableString = buildViewerCountSpan(column.viewerNum, context);
                anchorRecommendTitleViewHolder.description.setText(spannableString);
                anchorRecommendTitleViewHolder.titleName.setText(column.title);
                // The placeholder resource shows until the column icon loads.
                ImageLoadManager.getInstance().with(context).placeHolder(2131231968).url(column.icon).into(anchorRecommendTitleViewHolder.titleImage);
                // The listener captures this column, so "see all" opens the category screen for
                // its gameId and title, then logs category_more with the gameId.
                anchorRecommendTitleViewHolder.seeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ESportsCategoryActivity.launch(context, column.gameId, column.title);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("gameid", column.gameId + "");
                        DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_more", map);
                    }
                });
            }
        } else if (viewHolder instanceof SubTitleViewHolder) {
            SubTitleViewHolder subTitleViewHolder = (SubTitleViewHolder) viewHolder;
            if (item.getData() instanceof SubTitle) {
                SubTitle subTitle = (SubTitle) item.getData();
                // A SubTitle with a matchColumn becomes a fixed-text row with a trailing drawable,
                // and a tap starts MatchReplayActivity with the column's gameId under the extra
                // "gameId". Otherwise a non-empty subTitle string is shown as plain text.
                if (subTitle.matchColumn != null) {
                    subTitleViewHolder.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(context, 2131231984), null);
                    subTitleViewHolder.subTitle.setText(context.getString(2131756798));
                    subTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MatchReplayActivity.class);
                            intent.putExtra("gameId", subTitle.matchColumn.gameId);
                            context.startActivity(intent);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("gameid", subTitle.matchColumn.gameId + "");
                            DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_replay_more", map);
                        }
                    });
                } else if (!TextUtils.isEmpty(subTitle.subTitle)) {
                    // Clearing the drawable and the listener matters because a recycled holder may
                    // last have shown a replay subtitle row with both set.
                    subTitleViewHolder.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    subTitleViewHolder.subTitle.setText(subTitle.subTitle);
                    subTitleViewHolder.itemView.setOnClickListener(null);
                }

            }
        } else if (viewHolder instanceof AnchorRecommendViewHolder) {
            AnchorRecommendViewHolder anchorRecommendViewHolder = (AnchorRecommendViewHolder) viewHolder;
            if (item.getData() instanceof AnchorRecommendViewItem) {
                AnchorRecommendViewItem anchorRecommendViewItem = (AnchorRecommendViewItem) item.getData();
                AnchorRecommendItem anchorItem = anchorRecommendViewItem.anchorItem;
                // A wrapper with no anchorItem leaves the card as it was, and because of this
                // return the last-item margin step at the end of the method is skipped too.
                if (anchorItem == null) {
                    return;
                }
                anchorRecommendViewHolder.playerTitle.setText(anchorItem.getLcidText());
                anchorRecommendViewHolder.starName.setText(anchorItem.getAnchorName());
                anchorRecommendViewHolder.starDescription.setText(anchorItem.desc);
                anchorRecommendViewHolder.viewerCount.setText(anchorItem.getViewerNum() + "");
                anchorRecommendViewHolder.avatar.setAvatar(anchorItem.anchorAvatarUrl);

                // The show event fires on every bind. Positions are reported from 1, so stored
                // position 0 is sent as "1", along with the anchor uid.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", (anchorRecommendViewItem.position + 1) + "");
                map.put("uid", anchorItem.getUid() + "");
                DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/category_starplayer", map);

                anchorRecommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recommended anchors are converted with fromRecommendItem, not
                        // toRoomBean, and open with source "matchcenter_starplayer".
                        RoomBean roomBean = GameRoomUtils.fromRecommendItem(anchorItem);
                        openLivingRoom(roomBean, "matchcenter_starplayer");

                        HashMap<String, String> map = new HashMap<>();
                        map.put("position", (anchorRecommendViewItem.position + 1) + "");
                        map.put("uid", anchorItem.getUid() + "");
                        DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_starplayer", map);
                    }
                });

                // Positions 0 and 2 get a 12dp left margin and a 2.5dp right margin, and other
                // positions get the mirror. These positions start from 0, while hot-match margins
                // test 1 and 3. Every anchor card gets a 12dp top margin and a 0 bottom margin.
                // The last-item step below runs after this and can raise the bottom margin to
                // 50dp.
                ViewGroup.LayoutParams layoutParams = anchorRecommendViewHolder.root.getLayoutParams();
                if (anchorRecommendViewItem.position == 0 || anchorRecommendViewItem.position == 2) {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) layoutParams;
                        rlp.leftMargin = DensityUtil.dip2px(context, 12);
                        rlp.rightMargin = DensityUtil.dip2px(context, 2.5f);
                        rlp.topMargin = DensityUtil.dip2px(context, 12);
                        rlp.bottomMargin = DensityUtil.dip2px(context, 0);
                        anchorRecommendViewHolder.root.setLayoutParams(layoutParams);
                    }
                } else {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) layoutParams;
                        rlp.rightMargin = DensityUtil.dip2px(context, 12);
                        rlp.leftMargin = DensityUtil.dip2px(context, 2.5f);
                        rlp.topMargin = DensityUtil.dip2px(context, 12);
                        rlp.bottomMargin = DensityUtil.dip2px(context, 0);
                        anchorRecommendViewHolder.root.setLayoutParams(layoutParams);
                    }
                }
            }
        } else if (viewHolder instanceof ReplayViewHolder) {
            ReplayViewHolder replayViewHolder = (ReplayViewHolder) viewHolder;
            if (item.getData() instanceof LiveVideoViewItem) {
                LiveVideoViewItem liveVideoViewItem = (LiveVideoViewItem) item.getData();
                LiveVideoView liveVideoView = liveVideoViewItem.videoView;
                // A wrapper with no videoView returns early, so neither the show event nor the
                // last-item margin is applied.
                if (liveVideoView == null) {
                    return;
                }
                // The replay show event reports the 1-based position and the video resource id,
                // and fires on each bind.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", (liveVideoViewItem.position + 1) + "");
                map.put("vid", liveVideoView.getResourceId() + "");
                DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/category_replay", map);

                replayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the on-demand player with the video's URL, resource id, title and
                        // business type, plus two zero arguments and the source tag
                        // "esports_replay".
                        DemandPlayerActivity.startWithTitle(context,
                                liveVideoView.getVideoUrl(),
                                liveVideoView.getResourceId(),
                                liveVideoView.getTitle(),
                                liveVideoView.getBusinessType(), 0, 0, "esports_replay");
                        HashMap<String, String> map = new HashMap<>();
                        map.put("position", (liveVideoViewItem.position + 1) + "");
                        map.put("vid", liveVideoView.getResourceId() + "");
                        DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_replay", map);
                    }
                });

                replayViewHolder.anchorName.setText(liveVideoView.getAnchorName());
                replayViewHolder.roomName.setText(liveVideoView.title);
                replayViewHolder.playVolume.setText(liveVideoView.getPlayNum() + "");
                // The play duration goes through TimeUtils.formatDuration before display.
                replayViewHolder.playTime.setText(TimeUtils.formatDuration(liveVideoView.getPlayDuration()));
                replayViewHolder.avatar.setAvatar(liveVideoView.getAnchorAvatarUrl());
                // The URL replacer is given width 121 and height 74, and the corner radius comes
                // from a dimension resource converted to int.
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setWidth(121).setHeight(74))
                        .rectRoundCorner((int) (context.getResources().getDimension(2131165971)))
                        .url(liveVideoView.showScreenshots)
                        .into(replayViewHolder.cover);
            }
        }
        // Runs after the per-type binding for every holder that reaches here. The last item gets a
        // 50dp bottom margin, and all others are reset to 0. Without the reset, a recycled holder
        // that was once last would keep 50dp at a middle position. For a list of 5, only position
        // 4 gets the 50dp margin.
        if (i == items.size() - 1) {
            if (viewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                rlp.bottomMargin = DensityUtil.dip2px(context, 50);
                viewHolder.itemView.setLayoutParams(rlp);
            }
        } else {
            if (viewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                rlp.bottomMargin = 0;
                viewHolder.itemView.setLayoutParams(rlp);
            }
        }
    }

    /**
     * Builds an explicit intent by class name through setClassName and fills a bundle with the
     * source tag, room and anchor ids, template and business types, and, when present, a loading
     * picture URL. The intent and bean then go to LivingFloatingVideoUtil.gotoLivingRoomWithBean,
     * which does the navigation.
     */
    private void openLivingRoom(RoomBean bean, String from) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("roomId", bean.getId());
        bundle.putLong("anchorId", bean.getAnchorId());
        // The room type is turned into text, checked with CommonUtil.isEmpty, then parsed back
        // with Integer.parseInt and stored as a long. Text that is not an integer would make
        // parseInt throw.
        if (!CommonUtil.isEmpty(String.valueOf(bean.getRoomType()))) {
            bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(bean.getRoomType())));
        }
        bundle.putInt("templateType", bean.getTemplateType());
        bundle.putInt("businessType", bean.getBusinessType());
        List<HomeRoomScreenShotBean> list = bean.getRoomScreenshots();
        if (list != null) {
            // Takes the first screenshot whose key is 2 as loading_pic_url. The break keeps later
            // key-2 entries from overwriting it, and a null list adds no picture.
            for (HomeRoomScreenShotBean roomScreenShotBean : list) {
                if (roomScreenShotBean.getKey() == 2) {
                    bundle.putString("loading_pic_url", roomScreenShotBean.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, bean);
    }

    /**
     * Scans the room's screenshots in order and returns the URL of the first one whose key is 2.
     * It returns an empty string when the list is null or has no such entry, so callers never
     * receive null from this method.
     */
    private String getScreenshotUrl(LiveRoomView roomView) {

        List<RoomScreenshotsView> screenshots = roomView.getRoomScreenshots();
        if (screenshots != null) {
            for (RoomScreenshotsView screenShot : screenshots) {
                if (screenShot.getScreenshotKey() == 2) {
                    return screenShot.getUrl();
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0 || position >= this.items.size() || position < 0) {
            return -1;
        }
        return items.get(position).getType();
    }

    /**
     * Replaces the list reference and redraws every row. The list is not copied, and no per-item
     * change is computed.
     */
    public void setItems(List<ESportsItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list reference, so edits through it change what the adapter shows once
     * notified.
     */
    public List<ESportsItem> getItems() {
        return this.items;
    }

    /**
     * Fills the hot-player card from one LiveRoomView. A position of 1 shows the language tag when
     * its text is non-empty and sets the status text and background from getIsPlayback(); any
     * other position hides both. The position also picks the event names: 1 logs the hotmatch show
     * and click events, and anything else logs category_live. The reported "position" value is
     * always the literal "1".
     */
    public void bindHotPlayer(LiveRoomView roomView, HotPlayerViewHolder viewHolder, int position) {
        String url = getScreenshotUrl(roomView);
        // The screenshot URL may be an empty string when no key-2 screenshot exists.
        ImageLoadManager.getInstance().with(context).url(url).into(viewHolder.background);
        viewHolder.viewerCount.setText(roomView.viewerNum + "");
        viewHolder.playerTitle.setText(roomView.anchorName);
        viewHolder.playerDescription.setText(roomView.roomTheme);
        if (TextUtils.isEmpty(roomView.getRoomTypeName())) {
            viewHolder.gameName.setVisibility(View.GONE);
        } else {
            viewHolder.gameName.setText(roomView.getRoomTypeName());
            viewHolder.gameName.setVisibility(View.VISIBLE);
        }

        viewHolder.avatar.setAvatar(roomView.anchorAvatarUrl);

        if (position == 1) {
            String lcidText = roomView.getLcidText();
            if (!TextUtils.isEmpty(lcidText)) {
                viewHolder.languageTag.setText(lcidText);
                viewHolder.languageTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.languageTag.setVisibility(View.GONE);
            }
            if (roomView.getIsPlayback() > 0) {
                viewHolder.liveStatus.setText(ResourceUtils.getString(2131756799));
                viewHolder.liveStatus.setBackgroundResource(2131233014);
                viewHolder.liveStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.liveStatus.setText(ResourceUtils.getString(2131756794));
                viewHolder.liveStatus.setBackgroundResource(2131233013);
                viewHolder.liveStatus.setVisibility(View.GONE);
            }
        } else {
            viewHolder.languageTag.setVisibility(View.GONE);
            viewHolder.liveStatus.setVisibility(View.GONE);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("position", "1");
        map.put("uid", roomView.getUserId() + "");
        if (position == 1) {
            DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/hotmatch", map);
        } else {
            DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/category_live", map);
        }

        // The click converts the room with toRoomBean, opens it with source "matchcenter_live",
        // and logs the click event chosen by the same position rule as the show event.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomBean roomBean = GameRoomUtils.toRoomBean(roomView);
                openLivingRoom(roomBean, "matchcenter_live");
                HashMap<String, String> map = new HashMap<>();
                map.put("position", "1");
                map.put("uid", roomView.getUserId() + "");
                if (position == 1) {
                    DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/hotmatch", map);
                } else {
                    DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_live", map);
                }
            }
        });
    }

    /**
     * matchType 1 logs the hotmatch show event; any other value logs category_live. The position
     * is sent as passed, with no offset.
     */
    private void trackLiveShow(int matchType, LiveRoomView view, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position + "");
        map.put("uid", view.getUserId() + "");
        if (matchType == 1) {
            DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/hotmatch", map);
        } else {
            DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/category_live", map);
        }
    }

    /**
     * matchType selects both the source tag and the click event. With 1, the room opens as
     * "matchcenter_live" and the hotmatch click is logged. Any other value opens as
     * "matchcenter_starplayer" and logs category_live.
     */
    private void onLiveClick(LiveRoomView view, int matchType, int position) {
        RoomBean roomBean = GameRoomUtils.toRoomBean(view);
        if (matchType == 1) {
            openLivingRoom(roomBean, "matchcenter_live");
        } else {
            openLivingRoom(roomBean, "matchcenter_starplayer");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position + "");
        map.put("uid", view.getUserId() + "");
        if (matchType == 1) {
            DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/hotmatch", map);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_live", map);
        }
    }

    /**
     * A zero count uses a separate string resource, colored over its whole length with one color
     * chosen by night mode. Any other count, including a negative one, goes to
     * buildViewerCountSpan.
     */
    public static SpannableString createViewerCountSpan(long viewerNum, Context context) {
        SpannableString spannableString;
        if (viewerNum == 0) {
            String text = context.getString(2131756791);
            spannableString = new SpannableString(text);
            int resId;
            if (NightShiftManager.getInstance().isNightMode()) {
                resId = 2131099890;
            } else {
                resId = 2131099954;
            }
            int color = ResourceUtils.getColor(resId);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableString = buildViewerCountSpan(viewerNum, context);
        }
        return spannableString;
    }

    /**
     * Formats the count into a string resource, then finds the first occurrence of the count's
     * digits and colors three runs: the prefix, the number and the suffix. Night mode picks one
     * color pair, day mode another. For example, if the formatted text were "120 viewers", index
     * is 0, so there is no prefix span, the number span covers 0..3 and the suffix span covers
     * 3..end. If the digits are not found, the text comes back with no color spans.
     */
    public static SpannableString buildViewerCountSpan(long viewerNum, Context context) {
        String num = "" + viewerNum;
        String text = String.format(context.getString(2131756790), "" + viewerNum);
        SpannableString spannableString = new SpannableString(text);
        int index = text.indexOf(num);
        if (index >= 0) {
            if (NightShiftManager.getInstance().isNightMode()) {
                // The prefix span is added only when text comes before the number, which avoids an
                // empty 0..0 span.
                if (index >= 1) {
                    int color = ResourceUtils.getColor(2131099890);
                    spannableString.setSpan(new ForegroundColorSpan(color), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                int numColor = ResourceUtils.getColor(2131100116);
                spannableString.setSpan(new ForegroundColorSpan(numColor), index, index + num.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The suffix span is added only when text follows the number.
                if ((index + num.length()) < spannableString.length()) {
                    int lastTextColorColor = ResourceUtils.getColor(2131099890);
                    spannableString.setSpan(new ForegroundColorSpan(lastTextColorColor), index + num.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                if (index >= 1) {
                    int color = ResourceUtils.getColor(2131099954);
                    spannableString.setSpan(new ForegroundColorSpan(color), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                int numColor = ResourceUtils.getColor(2131099803);
                spannableString.setSpan(new ForegroundColorSpan(numColor), index, index + num.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if ((index + num.length()) < spannableString.length()) {
                    int lastTextColorColor = ResourceUtils.getColor(2131099954);
                    spannableString.setSpan(new ForegroundColorSpan(lastTextColorColor), index + num.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    /**
     * Holder for the single large hot-player card. bindHotPlayer fills its fields, and the
     * background image receives the room screenshot. The container and background are also exposed
     * through getters.
     */
    public static class HotPlayerViewHolder extends AbsViewHolder {

        public TextView playerTitle;
        public TextView playerDescription;
        public AvatarView avatar;
        public FrameLayout playerContainer;
        public ImageView background;
        public TextView viewerCount;
        public TextView gameName;
        public TextView liveStatus;
        public TextView languageTag;

        public HotPlayerViewHolder(View itemView) {
            super(itemView);
            playerTitle = itemView.findViewById(R.id.txt_player_title);
            playerDescription = itemView.findViewById(R.id.txt_player_description);
            avatar = itemView.findViewById(R.id.av_player);
            playerContainer = itemView.findViewById(R.id.flt_player);
            background = itemView.findViewById(R.id.flt_player_bg);
            viewerCount = itemView.findViewById(R.id.tv_viewer_count);
            gameName = itemView.findViewById(R.id.game_name);

            liveStatus = itemView.findViewById(R.id.tv_live_status);
            languageTag = itemView.findViewById(R.id.tv_live_language_tag);
        }

        public FrameLayout getPlayerContainer() {
            return playerContainer;
        }

        public ImageView getBackground() {
            return background;
        }
    }

    /**
     * Holder shared by hot-match and secondary-match cards. root is the view whose margins
     * onBindViewHolder sets by position.
     */
    public static class HotMatchViewHolder extends AbsViewHolder {

        public RelativeLayout root;
        public TextView gameName;
        public TextView viewerCount;
        public ImageView cover;
        public TextView anchorName;
        public TextView roomName;
        public TextView liveStatus;
        public AvatarView avatar;
        public TextView languageTag;

        public HotMatchViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            gameName = itemView.findViewById(R.id.tv_game_name);
            viewerCount = itemView.findViewById(R.id.tv_viewer_count);
            cover = itemView.findViewById(R.id.img_cover);
            anchorName = itemView.findViewById(R.id.tv_anchor);
            roomName = itemView.findViewById(R.id.tv_room_name);
            liveStatus = itemView.findViewById(R.id.tv_live_status);
            avatar = itemView.findViewById(R.id.avatar);
            languageTag = itemView.findViewById(R.id.tv_live_language_tag);
        }
    }

    /**
     * Has no child views. It is also the fallback holder, wrapping a bare View, for unknown type
     * codes.
     */
    public static class HotTitleViewHolder extends AbsViewHolder {

        public HotTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the nested horizontal RecyclerView that receives a new CategoryAdapter on each bind
     * with a non-empty category list.
     */
    public static class CategoryViewHolder extends AbsViewHolder {
        private RecyclerView categoryList;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryList = itemView.findViewById(R.id.rv_root);
        }
    }

    /**
     * Row holder used only by CategoryAdapter for one game category in the horizontal strip.
     */
    public static class CategoryItemViewHolder extends AbsViewHolder {

        private ImageView icon;
        private ImageView liveIcon;
        private TextView gameName;
        private TextView gameCount;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.game_icon);
            liveIcon = itemView.findViewById(R.id.iv_live);
            gameName = itemView.findViewById(R.id.game_name);
            gameCount = itemView.findViewById(R.id.game_count);
        }
    }

    /**
     * Holder for a column header, with a viewer-count description, a title, an icon and the "see
     * all" trigger.
     */
    public static class AnchorRecommendTitleViewHolder extends AbsViewHolder {

        private TextView description;
        private TextView titleName;
        private TextView seeAll;
        private ImageView titleImage;

        public AnchorRecommendTitleViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.title_des);
            titleName = itemView.findViewById(R.id.title_name);
            seeAll = itemView.findViewById(R.id.title_see_all);
            titleImage = itemView.findViewById(R.id.title_img);
        }
    }

    /**
     * Holder whose one TextView is reused for both the replay-link row and the plain subtitle row.
     */
    public static class SubTitleViewHolder extends AbsViewHolder {

        private TextView subTitle;

        public SubTitleViewHolder(View itemView) {
            super(itemView);
            subTitle = itemView.findViewById(R.id.sub_title);
        }
    }

    /**
     * Holder for a recommended-anchor card. root takes the position-based margins.
     */
    public static class AnchorRecommendViewHolder extends AbsViewHolder {

        private RelativeLayout root;
        private TextView starName;
        private TextView starDescription;
        private TextView viewerCount;
        private AvatarView avatar;
        private TextView playerTitle;

        public AnchorRecommendViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            viewerCount = itemView.findViewById(R.id.txt_viewer);
            starName = itemView.findViewById(R.id.txt_star_name);
            starDescription = itemView.findViewById(R.id.txt_star_description);
            avatar = itemView.findViewById(R.id.av_player);
            playerTitle = itemView.findViewById(R.id.txt_player_title);
        }
    }

    /**
     * Holder for a match replay card with its cover, play count, duration and anchor details.
     */
    public static class ReplayViewHolder extends AbsViewHolder {

        private ImageView cover;
        private TextView playVolume;
        private TextView anchorName;
        private TextView roomName;
        private TextView playTime;
        private AvatarView avatar;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img_cover);
            avatar = itemView.findViewById(R.id.avatar);
            anchorName = itemView.findViewById(R.id.tv_anchor);
            playVolume = itemView.findViewById(R.id.tv_play_volume);
            roomName = itemView.findViewById(R.id.tv_room_name);
            playTime = itemView.findViewById(R.id.tv_play_time);
        }
    }

    /**
     * Holder for the empty-state layout. onBindViewHolder has no branch for it, so only the
     * last-item margin step touches it.
     */
    public static class EmptyViewHolder extends AbsViewHolder {

        LinearLayout emptyLayout;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(R.id.ll_live_empty);
            // Stretches the inner empty layout to MATCH_PARENT height once per inflation, and
            // every later bind reuses the stretched view.
            ViewGroup.LayoutParams params = emptyLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            emptyLayout.setLayoutParams(params);
        }
    }

    /**
     * Inner, not static, so it can use the outer adapter's context. It serves a single row type,
     * so getItemViewType is left at its default.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<MatchCategory> categories;
        /**
         * Keeps the list reference it is given. A null list gives zero rows through getItemCount.
         */
        public CategoryAdapter(List<MatchCategory> categories) {
            this.categories = categories;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view;
            // Every category row uses the same horizontal item layout and CategoryItemViewHolder.
            view = LayoutInflater.from(context).inflate(R.layout.esports_horizontal_item, viewGroup, false);
            return new CategoryItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof CategoryItemViewHolder) {
                // getItemCount returns 0 for a null list, so a bind always has a non-null
                // categories list here. A null entry skips binding and logging for that row.
                MatchCategory category = categories.get(i);
                if (category == null) {
                    return;
                }
                // The show event is logged on every bind of a non-null category, with the position
                // reported from 1 and the category's gameId.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", (i + 1) + "");
                map.put("category", category.gameId + "");
                DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/category_tab", map);
                CategoryItemViewHolder categoryItemViewHolder = (CategoryItemViewHolder) viewHolder;
                if (category != null) {
                    // The icon is requested only for a non-empty URL, with a placeholder shown
                    // while it loads.
                    if (!TextUtils.isEmpty(category.icon)) {
                        ImageLoadManager.getInstance().with(context)
                                .placeHolder(2131231968)
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                .url(category.icon)
                                .into(categoryItemViewHolder.icon);
                    }

                    // The live icon shows when liveOnNumber is above 0. The same number goes to
                    // createViewerCountSpan, so 0 shows the separate zero string instead of a
                    // formatted count.
                    if (category.liveOnNumber > 0) {
                        categoryItemViewHolder.liveIcon.setVisibility(View.VISIBLE);
                    } else {
                        categoryItemViewHolder.liveIcon.setVisibility(View.GONE);
                    }
                    categoryItemViewHolder.gameName.setText(category.gameName);
                    SpannableString spannableString = createViewerCountSpan(category.liveOnNumber, context);
                    categoryItemViewHolder.gameCount.setText(spannableString);
                    // The listener captures this bind's category and position. A tap opens the
                    // category screen for that gameId and name, and logs the click with the
                    // position reported from 1.
                    categoryItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ESportsCategoryActivity.launch(context, category.gameId, category.gameName);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("position", (i + 1) + "");
                            map.put("category", category.gameId + "");
                            DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/category_tab", map);
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            return categories != null ? this.categories.size() : 0;
        }
    }
}
