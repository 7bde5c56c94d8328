/*
 * Supplies the home feed list: an optional horizontal game-category row at position 0, then a
 * title row and room cards for each section of recommendation data that has rooms, an optional
 * activity banner right after the first such section, and a single empty row when the
 * recommendation set has no sections. Positions are never stored. getViewType, getItemData,
 * countItems and getEventPosition each recompute the layout by walking the sections in SparseArray
 * index order, so they must agree on skipping sections whose room list is null or empty. Setters
 * change the flags and data and then notify RecyclerView. Binding reads rows back through
 * getItemData, which also stamps section and index values onto the beans that margins and exposure
 * reports depend on.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.event.EventBannerView;
import com.dallevex.nimo.common.widget.event.EventClickListener;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.widget.HomeGameScrollView;
import com.dallevex.nimo.home.ui.widget.HomeOperateCategoryGridView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids for the category row, title row, banner row and empty row. The two room-card
     * types, plain and business, inflate one layout and use one holder, and differ only in their
     * id.
     */
    private static final int CATEGORY_VIEW_TYPE = 0x1FFFFFFF;
    private static final int TITLE_VIEW_TYPE = 0x20000000;
    private static final int EVENT_VIEW_TYPE = 0x20000001;
    private static final int ITEM_VIEW_TYPE_PLAIN = 2;
    private static final int ITEM_VIEW_TYPE_BUSINESS = 3;
    private static final int EMPTY_VIEW_TYPE = 0x20000002;
    /**
     * True while position 0 is the category row. Every position calculation then starts the
     * sections at 1 instead of 0.
     */
    private boolean hasGameList;
    /**
     * The adapter's own copy of the category games, filled by setGameList and handed to the grid
     * in bindCategory.
     */
    private List<RecommendGameBean> gameList;
    /**
     * Sections are walked by index, not by key. Sections with a null or empty room list take no
     * rows at all.
     */
    private SparseArray<RecommendDataBean> recommendData;
    /**
     * Section indices plus one that bindTitle has already reported. bindTitle creates it lazily,
     * and new recommendation data clears it, so each section is reported once per data set.
     */
    private HashSet<Integer> exposedPositions;

    private OnTitleViewClickListener titleViewClickListener;
    private OnItemViewClickListener itemViewClickListener;
    private OnGameGridScrollListener gameGridScrollListener;
    private OnTagViewClickListener tagViewClickListener;
    protected Context context;

    private float[] cornerRadii;
    /**
     * Both fields read the same dimension from the application context. horizontalSpacing feeds
     * the event tag corner and cornerRadius feeds the AI tag corner.
     */
    private float horizontalSpacing = NiMoApplication.getContext().getResources().getDimension(R.dimen.sw_008);
    private float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.sw_008);
    /**
     * Layout direction is captured once at construction. bindGameItem otherwise asks CommonUtil
     * again on each bind.
     */
    private boolean isRtl = CommonUtil.isLayoutRtl();

    public HomeRecyclerViewAdapter(Context context) {
        cornerRadii = new float[]{0, 0, 0, 0, horizontalSpacing, horizontalSpacing, horizontalSpacing, horizontalSpacing};
        this.context = context;
    }

    /**
     * Total horizontal gap between the two card columns, also used as each card's bottom margin.
     * As a field initializer it is set before the constructor body runs.
     */
    private int itemSpacing = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.sw_029);

    /**
     * Set game list data
     */
    public void setGameList(List<RecommendGameBean> gameList) {
        // Only a non-empty list shows the category row. A null or empty list removes the row if it
        // was shown and otherwise does nothing.
        if (gameList != null && gameList.size() > 0) {
            boolean hadGameList = hasGameList;
            hasGameList = true;
            if (this.gameList == null) {
                this.gameList = new ArrayList<>();
            }
            // Copies into the adapter's own list, so later changes to the caller's list do not
            // reach the grid.
            this.gameList.clear();
            this.gameList.addAll(gameList);

            // The notification depends on the previous state: changed when the row already
            // existed, inserted when it is new. This keeps RecyclerView's view of the later
            // positions consistent.
            if (hadGameList) {
                notifyItemChanged(0);
            } else {
                notifyItemInserted(0);
            }
        } else if (hasGameList) {
            hasGameList = false;
            notifyItemRemoved(0);
        }
    }

    public void setRecommendData(SparseArray<RecommendDataBean> recommendData) {
        // A null argument is ignored and the previous sections stay.
        if (recommendData != null) {
            // SparseArray.clone is shallow, so the beans stay shared with the caller, and
            // getItemData later writes positions into them.
            this.recommendData = recommendData.clone();
            if (exposedPositions != null) {
                // Resets exposure so that titles in the new data are reported again.
                exposedPositions.clear();
            }
            notifyDataSetChanged();
        }
    }

    public void setEventData(ActivityEventBean activityEventBean) {
        // The banner row exists only for a non-empty activity list. The list is kept by reference,
        // so markActivityBooked edits the caller's activity objects.
        if (activityEventBean != null && activityEventBean.getActivityList() != null && activityEventBean.getActivityList().size() > 0) {
            hasActivityList = true;
            activityList = activityEventBean.getActivityList();
        } else {
            hasActivityList = false;
            activityList = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Sends a show report each time a room card is attached, so a card scrolled out and back
        // is reported again. Other rows give non-RoomBean data and are skipped. The hot flag read
        // here is the one getItemData copies from the section.
        Object itemData = getItemData(holder.getAdapterPosition());
        if (itemData instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) itemData;
            if (roomBean.isHot()) {
                HomeDataReport.reportHotRoomShow(CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()), roomBean);
            } else {
                HomeDataReport.reportCategoryRoomShow(CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()), roomBean);
                // 运营位曝光上传
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both room-card types fall through to the default branch and share one layout.
        switch (viewType) {
            case CATEGORY_VIEW_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_category_layout, parent, false);
                return new CategoryViewHolder(view);

            case TITLE_VIEW_TYPE: {
                view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_title_layout, parent, false);
                return new TitleViewHolder(view);
            }
            case EVENT_VIEW_TYPE: {
                LayoutInflater.from(context).inflate(R.layout.home_event_layout, parent, false);
                // The banner row's item view is a banner built in code, full width and wrapping
                // its height.
                EventBannerView bannerView = new EventBannerView(context);
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new EventViewHolder(bannerView);
            }
            case EMPTY_VIEW_TYPE: {
                view = LayoutInflater.from(context).inflate(R.layout.home_no_recommend_layout, parent, false);
                return new EmptyViewHolder(view);
            }
            default:
                view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_item_layout, parent, false);
                // The click listener is set once per created view. The view's tag, set on bind to
                // its RoomBean, tells the handler which room was tapped.
                view.setOnClickListener(v -> onItemViewClick(v));
                return new GameItemViewHolder(view);
        }

    }

    private void onItemViewClick(View view) {
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemViewClick(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, so both room-card types reach
        // bindGameItem.
        if (holder instanceof CategoryViewHolder) {
            // category view
            bindCategory((CategoryViewHolder) holder);
        } else if (holder instanceof TitleViewHolder) {
            // title view
            bindTitle((TitleViewHolder) holder, position);
        } else if (holder instanceof GameItemViewHolder) {
            // item view
            bindGameItem(holder, position);
        } else if (holder instanceof EventViewHolder) {
            // event view
            bindEvent((EventViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).setIsRecyclable(true);
        }
    }

    private void bindEvent(@NonNull RecyclerView.ViewHolder holder, int position) {
        // At the banner position the data is activityList. If that list is empty, the banner keeps
        // what it showed before.
        Object itemData = getItemData(position);
        if (itemData == null) {
            return;
        }
        if (itemData instanceof List) {
            EventViewHolder vh = (EventViewHolder) holder;
            // Remembers the list most recently bound to a banner.
            eventList = (ArrayList<ActivityEventBean.Activity>) itemData;
            if (eventList.size() == 0) {
                return;
            }
            vh.itemView.setTag(itemData);
            vh.bannerView.setMarqueeViewData(eventList);
            vh.bannerView.setEventClickListener(eventClickListener);
        }
    }

    private void bindGameItem(RecyclerView.ViewHolder holder, int position) {
        // item view
        Object itemData = getItemData(position);
        if (itemData == null) {
            return;
        }
        // The tag carries the bound RoomBean for the click listener.
        GameItemViewHolder vh = (GameItemViewHolder) holder;
        vh.itemView.setTag(itemData);
        if (itemData instanceof RoomBean) {
            // Cards sit in two columns by their index within the section, which getItemData sets.
            // Even indices get left margin 0 and right margin itemSpacing/2, and odd indices get
            // the reverse, so each pair is separated by one full itemSpacing. With itemSpacing 58
            // px, index 3 gets left 29 and right 0. Under RTL the two values swap, so the gap
            // stays between the columns.
            boolean evenPosition;
            RoomBean roomBean = (RoomBean) itemData;
            // 横轴布局，间距调整
            if (roomBean.getPosition() % 2 == 0) {
                evenPosition = true;
            } else {
                evenPosition = false;
            }
            // Assumes the item view carries RecyclerView.LayoutParams, as it does when inflated
            // against the RecyclerView parent.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vh.itemView.getLayoutParams();

            int leftMargin = evenPosition ? 0 : itemSpacing / 2;
            int rightMargin =  evenPosition ? itemSpacing / 2 : 0;

            if (!CommonUtil.isLayoutRtl()) {
                layoutParams.setMargins(leftMargin,0,rightMargin,itemSpacing);   //设置Margin
            } else {
                layoutParams.setMargins(rightMargin,0,leftMargin,itemSpacing);   //设置Margin

            }
            // room cover image
            List<HomeRoomScreenShotBean> screenShots = roomBean.getRoomScreenshots();
            // Only the first screenshot whose key is 2 is loaded, and only then is the placeholder
            // background set. A null list, or a list with no match, leaves the cover untouched.
            if (screenShots != null) {
                for (HomeRoomScreenShotBean screenShot : screenShots) {
                    if (screenShot.getKey() == 2) {
                        vh.coverImage.setBackground(context.getResources().getDrawable(R.drawable.home_recommend_item_bg));

                        ImageLoadManager.getInstance()
                                .with(context)
                                .setAnimationType(1)
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                .url(screenShot.getUrl())
                                .into(vh.coverImage);
                        break;
                    }
                }
            }
            // anchor name
            vh.anchorNameView.setText(roomBean.getAnchorName());
            // room name
            vh.roomNameView.setText(roomBean.getRoomTheme());
            // room type name
            String roomTypeName = roomBean.getRoomTypeName();
            // The game name shows only on cards from a hot section that have a non-empty type
            // name. Otherwise it is set to GONE, so a rebind does not keep an old name.
            if (roomBean.isHot() && !TextUtils.isEmpty(roomTypeName)) {
                vh.gameNameView.setVisibility(View.VISIBLE);
                vh.gameNameView.setText(roomTypeName);
            } else {
                vh.gameNameView.setVisibility(View.GONE);
            }
            // The event tag is cleared before each fill. Its corner argument switches between two
            // values by layout direction.
            vh.eventTagLayout.clear()
                    .setTextWithType(roomBean.getSuperscriptText(), roomBean.getSuperscriptType())
                    .setCornerRadius(horizontalSpacing, !CommonUtil.isLayoutRtl() ? 1005 : 1006)
                    .setActivityLabel(roomBean.getLabelView())
                    .apply();
            vh.viewerCountView.setText(NumberConvertUtil.formatCountUpperSuffix(roomBean.getViewerNum()));
            // Room holders are marked not recyclable, unlike the title, category and empty
            // holders, which are marked recyclable.
            vh.setIsRecyclable(false);

            // the AI label is shown only for non-hot rooms whose first cover label has type "B"
            if (!roomBean.isHot() && roomBean.getCoverLabels() != null && roomBean.getCoverLabels().size() > 0
                    && "B".equals(roomBean.getCoverLabels().get(0).getLabelType())) {
                vh.aiTagLayout.setVisibility(View.VISIBLE);
                vh.aiTagLayout.setAiLabel(roomBean.getCoverLabels().get(0));
                // Mirrors the rounded corner for RTL, using the direction captured at
                // construction.
                if (!isRtl) {
                    vh.aiTagLayout.setCornerRadii(0,0,0,cornerRadius);
                } else {
                    vh.aiTagLayout.setCornerRadii(0,0,cornerRadius,0);
                }
            } else {
                vh.aiTagLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bindTitle(@NonNull RecyclerView.ViewHolder holder, int position) {
        // title view
        Object itemData = getItemData(position);
        // A title position holds a RecommendDataBean. Null means the position mapped to no row.
        if (itemData == null) {
            return;
        }
        if (exposedPositions == null) {
            exposedPositions = new HashSet<>();
        }
        TitleViewHolder vh = (TitleViewHolder) holder;
        vh.itemView.setTag(itemData);
        // Titles after position 1 get a 3dp top gap. The first title, at position 0 or 1 depending
        // on the category row, gets none.
        int topMargin = position > 1 ? DensityUtil.dip2px(context, 3.0F) : 0;
        ((RecyclerView.LayoutParams) vh.itemView.getLayoutParams()).setMargins(0, topMargin, 0, 0);
        // The listener is set again on every bind. The tag lets the click handler find the
        // section.
        vh.itemView.setOnClickListener(v -> onTitleViewClick(v));
        if (itemData instanceof RecommendDataBean) {
            RecommendDataBean recommendDataBean = (RecommendDataBean) itemData;
            vh.titleView.setText(recommendDataBean.getTitle());
            vh.setIsRecyclable(true);
            // getItemData stored the section's SparseArray index here, and skipped empty sections
            // still count. So the first section reports module 1.
            int itemPos = recommendDataBean.getPosition() + 1;
            if (!exposedPositions.contains(itemPos)) {
                exposedPositions.add(itemPos);
                // 推荐列表曝光
                String event = String.format(Locale.US, "recommend_lives_module%d_show", itemPos);
                Map<String, String> option = new HashMap<>();
                option.put("countryid", RegionProvider.getCountryId());
                option.put("gameid", "" + recommendDataBean.getId());
                option.put("mid", CommonUtil.getAndroidIdFromContext(context));
                int size = 0;
                if (recommendDataBean.getLiveRoomList() != null) {
                    size = recommendDataBean.getLiveRoomList().size();
                }
                // Despite its key, "position" holds the room count. The rooms follow as
                // position1..positionN with their ids, and null entries are skipped.
                option.put("position", "" + size);
                for (int i = 0; i < size; i++) {
                    RoomBean roomBean = recommendDataBean.getLiveRoomList().get(i);
                    if (roomBean != null) {
                        option.put("position" + (i + 1), "" + roomBean.getId());
                    }
                }
                DataTrackerManager.getInstance().onEvent(event, option);
            }

        }
    }

    private void onTitleViewClick(View view) {
        if (this.titleViewClickListener != null) {
            titleViewClickListener.onTitleViewClick(view);
        }
    }

    private void bindCategory(@NonNull RecyclerView.ViewHolder holder) {
        // Does nothing without a game list. Both listeners are created anew on each bind and
        // replace the earlier ones.
        if (hasGameList) {
            CategoryViewHolder vh = (CategoryViewHolder) holder;
            vh.gameCategoryGrid.setData(gameList);
            vh.setIsRecyclable(true);
            // 分类布局右滑动画
            ((CategoryViewHolder) holder).gameScrollView.setOnScrollChangeListener(new HomeGameScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(int l, int t, int oldl, int oldt) {
                    if (gameGridScrollListener != null) {
                        // Start means the previous horizontal offset equals the grid's left edge.
                        // End means the current offset plus the scroller's visible width lands
                        // exactly on the grid's right edge. None of this runs unless
                        // gameGridScrollListener is set.
                        if (oldl == vh.gameCategoryGrid.getLeft()) { // to the beginning
                            gameGridScrollListener.onReachStart();
                        }
                        if (l + vh.gameScrollView.getMeasuredWidth() == vh.gameCategoryGrid.getRight()) { // reach end
                            gameGridScrollListener.onReachEnd();
                            // The hint animation on the more button plays on the first reach-end
                            // only. The flag is then written, so later reach-ends skip it.
                            boolean shouldShowAnim = !SharedPreferenceManager.readValue("home_preference", "show_more_game", false);
                            if (shouldShowAnim) {
                                Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_show_or_hide);
                                ((CategoryViewHolder) holder).moreButton.startAnimation(anim);
                                SharedPreferenceManager.writeValue("home_preference", "show_more_game", true);
                            }
                        }
                    }
                }
            });
            // 分类布局曝光监听
            final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            ((CategoryViewHolder) holder).gameScrollView.setOnChildExposeChangeListener(new HomeGameScrollView.OnChildExposeChangeListener() {
                //当前滑动的距离
                int accumulateScrollDistance = 0;

                @Override
                public void onChildLaidOut(int watchingLeftPosition, int watchingRightPosition) {
                    // After layout, every child whose span overlaps the visible window from
                    // watchingLeftPosition to watchingRightPosition is reported by its index,
                    // including children that are only partly visible.
                    if (categoryHolder.gameCategoryGrid.getChildCount() > 0) {
                        //返回此ViewGroup中的子视图数。 返回子计数
                        for (int index = 0; index < categoryHolder.gameCategoryGrid.getChildCount(); index++) {
                            View childView = categoryHolder.gameCategoryGrid.getChildAt(index);
                            //大于左边的可视区域，小于右边的可视区域 两个边界值就是可视区域 childView.getLeft()子视图中的左边到父视图的左边的距离
                            if (childView.getRight() >= watchingLeftPosition && childView.getLeft() <= watchingRightPosition) {
                                Map<String, String> map = new HashMap<>();
                                map.put("position", String.valueOf(index));
                                DataTrackerManager.getInstance().onEvent("sys/show/home_recommend_game", map);
                            }
                        }
                    }
                }

                @Override
                public void onChildExposed(int distance, int watchingLeftPosition, int watchingRightPosition) {
                    //记录下滑动的距离
                    accumulateScrollDistance += distance;
                    // Scroll distances of both signs add up. Once the absolute total passes the
                    // first child's width, the total resets and the visible children are reported
                    // again. For example, with 200 px children, scrolls of 120 then 90 reach 210
                    // and trigger a report, while 120 then -90 leave 30 and do not.
                    if (categoryHolder.gameCategoryGrid.getChildCount() > 0) {
                        //Math.abs(accumulateScrollDistance)返回int类型绝对值
                        if (Math.abs(accumulateScrollDistance) > categoryHolder.gameCategoryGrid.getChildAt(0).getMeasuredWidth()) {
                            accumulateScrollDistance = 0;
                            //开始检查曝光
                            for (int index = 0; index < categoryHolder.gameCategoryGrid.getChildCount(); index++) {
                                View childView = categoryHolder.gameCategoryGrid.getChildAt(index);
                                if (childView.getRight() >= watchingLeftPosition && childView.getLeft() <= watchingRightPosition) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("position", String.valueOf(index));
                                    DataTrackerManager.getInstance().onEvent("sys/show/home_recommend_game", map);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Get view type
     */
    private int getViewType(int position) {
        // Position 0 is the category row whenever a game list is shown.
        if (hasGameList && position == 0) {
            return CATEGORY_VIEW_TYPE;
        }
        boolean isBusiness = false;
        if (recommendData != null) {
            // Positions after the banner shift by one. The banner always follows the first
            // non-empty section, so shifting before the walk gives the same result as shifting
            // later.
            int startPos = hasGameList ? 1 : 0;
            int eventPos = getEventPosition();
            if (eventPos > 0) {
                if (position == eventPos) {
                    return EVENT_VIEW_TYPE;
                } else if (position > eventPos) {
                    startPos += 1;
                }
            }
            // startPos is the current section's title position. A position before it belongs to
            // the previous section, whose business flag (businessType 2) picks the card type.
            // Example with a category row, section A of 3 rooms, section B of 2 rooms, and
            // activities: 0 category, 1 title A, 2-4 A rooms, 5 banner, 6 title B, 7-8 B rooms.
            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                if (dataBean == null || dataBean.getLiveRoomList() == null || dataBean.getLiveRoomList().size() == 0) {
                    continue;
                }
                if (position == startPos) {
                    return TITLE_VIEW_TYPE;
                } else if (position < startPos){
                    if (!isBusiness) {
                        return ITEM_VIEW_TYPE_PLAIN;
                    } else {
                        return ITEM_VIEW_TYPE_BUSINESS;
                    }
                } else {
                    isBusiness = dataBean.getBusinessType() == 2 ? true : false;
                    startPos += dataBean.getLiveRoomList().size() + 1;
                }
            }
            // Past every title: an empty SparseArray gives the single empty row. Otherwise the
            // position is a card of the last section.
            if (recommendData.size() > 0) {
                if (!isBusiness) {
                    return ITEM_VIEW_TYPE_PLAIN;
                } else {
                    return ITEM_VIEW_TYPE_BUSINESS;
                }
            } else {
                return EMPTY_VIEW_TYPE;
            }
        }
        // Reached only without recommendation data, where isBusiness is still false.
        if (!isBusiness) {
            return ITEM_VIEW_TYPE_PLAIN;
        } else {
            return ITEM_VIEW_TYPE_BUSINESS;
        }

    }

    private Object getItemData(int position) {
        // Maps a position to its data: the game list for the category row, activityList for the
        // banner, the RecommendDataBean for a title, and a RoomBean for a card. It returns null
        // for the empty row or any position outside the sections.
        if (hasGameList && position == 0) {
            return gameList;
        }
        if (recommendData != null) {
            int startPos = hasGameList ? 1 : 0;
            int eventPos = getEventPosition();
            if (eventPos > 0) {
                if (position == eventPos) {
                    return activityList;
                } else if (position > eventPos) {
                    startPos += 1;
                }
            }
            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                if (dataBean == null || dataBean.getLiveRoomList() == null || dataBean.getLiveRoomList().size() == 0) {
                    continue;
                }
                if (position == startPos) {
                    // Writes the section's SparseArray index into the bean. bindTitle uses it for
                    // its exposure event.
                    dataBean.setPosition(i);
                    return dataBean;
                }
                // startPos now points at the section's first room, and roomsCount is one past its
                // last. Tracing position 7 in the layout from getViewType: the banner shift makes
                // startPos 2. Section A covers 3 to 5, so startPos becomes 6. B's title is 6, its
                // rooms run from 7 up to 9 exclusive, and position 7 is B's room 0.
                startPos += 1;
                int roomsCount = startPos + dataBean.getLiveRoomList().size();
                if (position < roomsCount) {
                    // The room is stamped with its section index, section title, hot flag and
                    // index within the section. Binding and the attach reports read these values,
                    // so they are current only after this lookup.
                    RoomBean roomBean = dataBean.getLiveRoomList().get(position - startPos);
                    roomBean.setParentPosition(i);
                    roomBean.setParentName(dataBean.getTitle());
                    roomBean.setHot(dataBean.isHot());
                    roomBean.setPosition(position - startPos);
                    return roomBean;
                } else {
                    startPos = roomsCount;
                }
            }
        }
        return null;
    }

    /**
     * Count items
     */
    protected int countItems() {
        // One row for the category, then a title plus rooms for each non-empty section. Null
        // recommendation data adds nothing more.
        int sum = hasGameList ? 1 : 0;
        if (recommendData != null) {
            if (recommendData.size() > 0) {
                for (int i = 0; i < recommendData.size(); i++) {
                    RecommendDataBean recommend = recommendData.get(recommendData.keyAt(i));
                    if (recommend == null || recommend.getLiveRoomList() == null || recommend.getLiveRoomList().size() == 0) {
                        continue;
                    }
                    sum += recommend.getLiveRoomList().size() + 1;
                }
                // One more row is added for the banner when activities exist, or for the empty row
                // when the SparseArray is empty. Example: category, A with 3 rooms, B with 2
                // rooms, and activities give 1+4+3+1 = 9 rows.
                if (!hasActivityList) {
                    return sum;
                }
            }
            sum += 1;
        }
        return sum;
    }

    private int getEventPosition() {
        // The banner goes directly after the first non-empty section: its room count plus its
        // title, plus one for the category row. Returns 0 when there are no activities, no
        // recommendation data or no non-empty section. A real banner position is at least 2, so
        // callers read 0 as no banner.
        int start = 0;
        if (hasActivityList && recommendData != null) {
            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean recommend = recommendData.get(recommendData.keyAt(i));
                if (recommend == null || recommend.getLiveRoomList() == null || recommend.getLiveRoomList().size() <= 0) {
                    continue;
                }
                start = recommend.getLiveRoomList().size() + 1;
                if (hasGameList) {
                    start += 1;
                }
                return start;
            }
        }
        return 0;
    }

    public void setOnTitleViewClickListener(OnTitleViewClickListener listener) {
        this.titleViewClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemViewClickListener = listener;
    }

    /**
     * Receives reach-start and reach-end calls from the category scroller. Without it, the
     * reach-end hint animation never plays either.
     */
    public void setOnGameGridScrollListener(OnGameGridScrollListener listener) {
        this.gameGridScrollListener = listener;
    }

    public void setOnTagViewClickListener(OnTagViewClickListener listener) {
        this.tagViewClickListener = listener;
    }


    /**
     * Called from the category row's horizontal scroller when it reaches either edge.
     */
    public interface OnGameGridScrollListener {
        /**
         * Reach start
         */
        void onReachStart();

        /**
         * Reach end
         */
        void onReachEnd();
    }

    public interface OnTitleViewClickListener {
        /**
         * Title view click
         */
        void onTitleViewClick(View view);
    }


    public interface OnItemViewClickListener {
        /**
         * Item view click
         */
        void onItemViewClick(View view);
    }

    public interface OnTagViewClickListener {
        /**
         * Tag 布局点击事件
         *
         * @param roomBean  房间实体
         * @param labelBean 标签实体
         */
        void onTagViewClick(RoomBean roomBean, AnchorLabelBean labelBean);
    }

    static class TitleViewHolder extends AbsViewHolder {
        TextView titleView;

        TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
        }
    }

    /**
     * The fixed texts and click handling are set once at creation. Per-bind data comes from
     * bindCategory.
     */
    public static class CategoryViewHolder extends AbsViewHolder {
        TextView titleView, moreButton;
        HomeOperateCategoryGridView gameCategoryGrid;
        View decorationView;
        HomeGameScrollView gameScrollView;

        CategoryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            titleView.setText(ResourceUtils.getString(R.string.home_recommend_game));
            moreButton = view.findViewById(R.id.more);
            moreButton.setText(ResourceUtils.getString(R.string.nimo_explore));
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The explore button sends a click event and opens the all-games page by its
                    // class name.
                    DataTrackerManager.getInstance().onEvent("all_games_click", null);
                    PageFly.startPage(v.getContext(), "com.dallevex.nimo.room_list.ui.AllGameListActivity");
                }
            });
            decorationView = view.findViewById(R.id.view_item_decoration);
            decorationView.setVisibility(View.GONE);
            gameCategoryGrid = view.findViewById(R.id.game_category_layout);
            gameCategoryGrid.setOnItemClickListener(new HomeOperateCategoryGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the tapped game back from the grid's own data. A missing list or a
                    // null entry is ignored.
                    List data = gameCategoryGrid.getData();
                    if (data == null || data.get(position) == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>(1);
                    map.put("position", String.valueOf(position));

                    // Each tap subscribes to a push topic and reports the position and game name.
                    // It then opens the category list page with the game id as a string, from=1,
                    // the game name, the business type and the tapped position as homePos.
                    TopicSubscribe.getInstance().subscribe("android_push_theme_gametype");
                    RecommendGameBean recommendGameBean = (RecommendGameBean) data.get(position);
                    map.put("type", recommendGameBean.getGameName());
                    DataTrackerManager.getInstance().onEvent("recommend_games_click", map);

                    Bundle args = new Bundle();
                    args.putString("categoryId", String.valueOf(recommendGameBean.getGameId()));
                    args.putInt("from", 1);
                    args.putString("gameName", recommendGameBean.getGameName());
                    args.putInt("businessType", recommendGameBean.getBusinessType());
                    args.putInt("homePos", position);
                    PageFly.startPageWithArgs(view.getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", args);
                }
            });
            gameScrollView = view.findViewById(R.id.game_scroll);
        }
    }

    /**
     * Views are looked up once here, and bindGameItem fills them on each bind.
     */
    static class GameItemViewHolder extends AbsViewHolder {
        View maskView;
        ImageView coverImage;
        TextView roomNameView, anchorNameView, gameNameView, viewerCountView;
        EventTagLayout eventTagLayout;
        NewAITagLayout aiTagLayout;

        GameItemViewHolder(View view) {
            super(view);
            maskView = view.findViewById(R.id.mask);
            coverImage = view.findViewById(R.id.cover);
            roomNameView = view.findViewById(R.id.room_name);
            anchorNameView = view.findViewById(R.id.anchor);
            gameNameView = view.findViewById(R.id.game_name);
            viewerCountView = view.findViewById(R.id.viewer_count);
            aiTagLayout = view.findViewById(R.id.tv_ai_tag);
            eventTagLayout = view.findViewById(R.id.etl_event_tag);
        }
    }

    /**
     * The banner is the item view itself, so the cast holds for holders built in
     * onCreateViewHolder. Its type is set once at creation.
     */
    public static class EventViewHolder extends AbsViewHolder {
        EventBannerView bannerView;
        EventViewHolder(View view) {
            super(view);
            bannerView = (EventBannerView) view;
            bannerView.setType(0);
        }
    }

    public static class EmptyViewHolder extends AbsViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * eventList is the list last bound to a banner, and activityList holds the shown activities.
     * hasActivityList decides whether countItems and getEventPosition add the banner row.
     */
    private ArrayList<ActivityEventBean.Activity> eventList;
    private ArrayList<ActivityEventBean.Activity> activityList;
    private boolean hasActivityList;
    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void markActivityBooked(long activityId) {
        // Only the first activity with a matching id is updated: its booked count rises by one, it
        // is marked booked, and the whole list is refreshed. An unknown id changes nothing.
        if (activityList != null && activityList.size() > 0) {
            for (int i = 0; i < activityList.size(); i++) {
                ActivityEventBean.Activity activity = activityList.get(i);
                if (activity.getActivityId() == activityId) {
                    activity.setBookedNum(activity.getBookedNum() + 1L);
                    activity.setBooked(1);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
