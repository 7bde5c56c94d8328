/*
 * Feeds a RecyclerView of live rooms for a home tab. getItemViewType picks a layout per room,
 * onCreateViewHolder inflates it, and onBindViewHolder fills in covers, names, tags, viewer
 * counts, margins and click listeners. A popular area entry with no room behind it can be inserted
 * at insertPosition. isRegionExcluded decides whether that entry is present, and getItemCount,
 * getRoomAt and removeRoomAt all shift positions past it by one, so positions must go through
 * getRoomAt rather than dataList. splitPosition divides the list into a leading block and a flow
 * block, which shows extra labels and may swap columns; room clicks go to the inherited
 * onItemClickListener and popular area clicks to a separate listener.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class HomeTabRecyclerViewAdapter extends BaseRcvAdapter<RoomBean, RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. When gridMode is set, types 0 to 2 all inflate the
     * game card layout.
     */
    public static final int TYPE_GAME = 0;
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_VOICE = 2;
    /**
     * Used for any position whose getRoomAt result is null, which is the popular area slot.
     */
    public static final int TYPE_POPULAR_AREA = 3;

    /**
     * These values are also read from RoomBean.getItemType, so they must stay clear of the
     * template-based types 0 to 3. getItemViewType passes them through unchanged.
     */
    public static final int TYPE_RECOMMEND = 0x20000000;
    public static final int TYPE_RECOMMEND_EMPTY = 0x20000001;

    private static final int DEFAULT_PAGE_SIZE = 185;

    /**
     * Receives clicks on the two areas of the popular area item. It may stay null, in which case
     * those clicks are dropped.
     */
    private OnItemPopularAreaClickListener popularAreaClickListener;

    /**
     * Read once from a dimension resource through the application context. It is used as the
     * corner radius for the event tag and the AI tag.
     */
    private float cornerRadius = NiMoApplication.getContext().getResources().getDimension(2131165780);
    /**
     * Spacing between cards: each card gets half of it on its inner side and all of it below, so
     * two neighbouring columns end up one full margin apart.
     */
    private int itemMargin = (int) NiMoApplication.getContext().getResources().getDimension(2131165949);

    /**
     * In grid mode, game, show and voice rooms all use the game card, and the game name may be
     * shown on any card.
     */
    private boolean gridMode;
    /**
     * Only the value 3 lets the popular area item appear; see isRegionExcluded.
     */
    private int tabType;

    // RTL layout
    private boolean isRtl = CommonUtil.isLayoutRtl();

    private float[] cornerRadii = {
            0, 0, 0, 0,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius};

    /**
     * Positions above this one form the flow block. The default keeps every position in the
     * leading block and lets any non-negative insertPosition below it qualify.
     */
    private int splitPosition = Integer.MAX_VALUE;

    /**
     * Adapter position of the popular area item, read once from ABTestManager at construction. A
     * negative value keeps the item out.
     */
    private int insertPosition;
    /**
     * Regions for which isRegionExcluded returns true, so that the popular area item is counted.
     * Also read once at construction.
     */
    private String[] excludedRegions;
    /**
     * Used for inflating layouts, loading most images and building the recommend text.
     */
    private Context context;
    /**
     * Passed into the recommend text. It stays null until setCategoryName is called.
     */
    private String categoryName;


    public HomeTabRecyclerViewAdapter(Context context, boolean gridMode) {
        super();
        this.context = context;
        this.gridMode = gridMode;

        // Both values are fetched once here, so later changes in ABTestManager only reach a newly
        // built adapter.
        insertPosition = ABTestManager.getInstance().getPopularAreaPosition();
        excludedRegions = ABTestManager.getInstance().getPopularAreaWhiteList();
    }

    /**
     * Margins, flow labels and the popular area condition all read this value, so a change only
     * shows on rows that are counted or bound afterwards.
     */
    public void setSplitPosition(int splitPosition) {
        this.splitPosition = splitPosition;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * 3 is the only value that isRegionExcluded accepts.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    // whether the popular area item is shown at insertPosition for the current region
    private boolean isRegionExcluded() {
        // All three conditions must hold: tab type 3, an insertPosition inside the leading block,
        // and the current region listed in excludedRegions. For example, insertPosition 2 with
        // splitPosition 6 qualifies, while insertPosition 6 does not.
        if (tabType == 3) {
            if (insertPosition >= 0 && insertPosition < splitPosition) {
                String region = RegionProvider.getRegion();
                for (String excludedRegion : excludedRegions) {
                    if (region.equals(excludedRegion)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setPopularAreaClickListener(OnItemPopularAreaClickListener popularAreaClickListener) {
        this.popularAreaClickListener = popularAreaClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // && binds tighter than ||, so this reads (gridMode && viewType <= 2) || viewType == 0. In
        // grid mode, show and voice rooms fall into the game card; the recommend types, being far
        // above 2, never do.
        if (gridMode && viewType <= TYPE_VOICE || viewType == TYPE_GAME) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recyclerview_item_layout, parent, false);
            viewHolder = new GameItemViewHolder(view);
        } else if (viewType == TYPE_SHOW) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recyclerview_show_item, parent, false);
            viewHolder = new ShowItemViewHolder(view);
        } else if (viewType == TYPE_VOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recyclerview_voice_item, parent, false);
            viewHolder = new VoiceItemViewHolder(view);
        } else if (viewType == TYPE_POPULAR_AREA) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recycleview_popular_area_item, parent, false);
            viewHolder = new PopularAreaViewHolder(view);
        } else if (viewType == TYPE_RECOMMEND || viewType == TYPE_RECOMMEND_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recommend, parent, false);
            viewHolder = new RecommendViewHolder(view);
        } else {
            viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Null at the popular area slot or for a position past the data. Only the popular area
        // branch below runs without a room.
        RoomBean room = getRoomAt(position);
        // Flow rows lie strictly after splitPosition, so the row at splitPosition itself still
        // belongs to the leading block.
        boolean isFlow = (position > splitPosition);
        // Even positions start in the left column. For example, with splitPosition 4, position 5
        // is odd, but it lies in the flow block after an even split, so it is treated as left
        // aligned.
        boolean isLeftAlign = position % 2 == 0;
        // items after an even split position swap their column
        if (isFlow && splitPosition % 2 == 0) {
            isLeftAlign = !isLeftAlign;
        }

        // For example, with itemMargin 20, a left card gets 0 on the left and 10 on the right, and
        // a right card gets 10 on the left and 0 on the right.
        int leftMargin = isLeftAlign ? 0 : itemMargin / 2;
        int rightMargin = isLeftAlign ? itemMargin / 2 : 0;

        if (room != null && holder instanceof GameItemViewHolder) {
            GameItemViewHolder gameItemHolder = (GameItemViewHolder) holder;
            // set item margin
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // In right-to-left layouts the two side margins swap, so the inner gap stays between
            // the columns. The direction is queried on every bind.
            if (!CommonUtil.isLayoutRtl()) {
                layoutParams.setMargins(leftMargin, 0, rightMargin, itemMargin);
            } else {
                layoutParams.setMargins(rightMargin, 0, leftMargin, itemMargin);
            }
            List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
            // Only the first screenshot whose key is 2 goes into the cover; the break ends the
            // search there.
            if (roomScreenshots != null) {
                for (HomeRoomScreenShotBean screenShotBean : roomScreenshots) {
                    if (screenShotBean.getKey() == 2) {
                        ImageLoadManager.getInstance()
                            .with(context)
                            .setAnimationType(1)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(screenShotBean.getUrl())
                            .placeHolder(2131233150)
                            .into(gameItemHolder.cover);
                        break;
                    }
                }
            }

            gameItemHolder.anchorName.setText(room.getAnchorName());

            String roomTypeName = room.getRoomTypeName();
            // The game name appears only in grid mode or in the flow block, and only when it is
            // non-empty. Otherwise it is hidden so a recycled card does not keep an old name.
            if ((gridMode || isFlow) && !TextUtils.isEmpty(roomTypeName)) {
                gameItemHolder.gameName.setVisibility(View.VISIBLE);
                gameItemHolder.gameName.setText(roomTypeName);
            } else {
                gameItemHolder.gameName.setVisibility(View.GONE);
            }

            // show the floating tag and indent the room theme by its width
            if (isFlow && !TextUtils.isEmpty(room.getLcidText())) {
                // The tag's width is measured with the tag's own paint, while the indent is
                // computed with the room name's paint.
                float textWidth = gameItemHolder.floatingTag.getPaint().measureText(room.getLcidText());
                gameItemHolder.floatingTag.setText(room.getLcidText());
                gameItemHolder.floatingTag.setVisibility(View.VISIBLE);
                gameItemHolder.roomName.setText(TextHelper.indentText(room.getRoomTheme(),
                        textWidth, gameItemHolder.roomName.getPaint()));
            } else {
                gameItemHolder.floatingTag.setVisibility(View.GONE);
                gameItemHolder.roomName.setText(room.getRoomTheme());
            }

            (gameItemHolder.eventTagLayout.
                    clear().
                    setTextWithType(room.getSuperscriptText(), room.getSuperscriptType()).
                    setCornerRadius(cornerRadius, !CommonUtil.isLayoutRtl() ? 1005 : 1006).
                    setImageScaleType(ImageView.ScaleType.FIT_END).
                    setActivityLabel(room.getLabelView())).apply();

            gameItemHolder.viewerCount.setText(NumberConvertUtil.formatCountUpperSuffix(room.getViewerNum()));

            // The AI tag shows only when the first cover label has type "B"; later labels are not
            // looked at. Its rounded corner follows isRtl, which was read once at construction,
            // while the margins above ask for the direction on every bind.
            if (room.getCoverLabels() != null && room.getCoverLabels().size() > 0
                    && "B".equals(room.getCoverLabels().get(0).getLabelType())) {
                gameItemHolder.aiTagLayout.setVisibility(View.VISIBLE);
                gameItemHolder.aiTagLayout.setAiLabel(room.getCoverLabels().get(0));
                if (!isRtl) {
                    gameItemHolder.aiTagLayout.setCornerRadii(0, 0, 0, cornerRadius);
                } else {
                    gameItemHolder.aiTagLayout.setCornerRadii(0, 0, cornerRadius, 0);
                }
            } else {
                gameItemHolder.aiTagLayout.setVisibility(View.GONE);
            }


            // A new listener is set on every bind because holders are recycled. It captures this
            // bind's room and position.
            gameItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, room, position);
                    }
                }
            });
        } else if (room != null && holder instanceof ShowItemViewHolder) {
            ShowItemViewHolder showItemHolder = (ShowItemViewHolder) holder;

            // set item margin
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Same margin rule as the game card, including the right-to-left swap.
            if (!CommonUtil.isLayoutRtl()) {
                layoutParams.setMargins(leftMargin, 0, rightMargin, itemMargin);
            } else {
                layoutParams.setMargins(rightMargin, 0, leftMargin, itemMargin);
            }

            // Show cards forward clicks through onRoomClick.
            holder.itemView.setOnClickListener((v) -> {
                onRoomClick(room,position, v);
            });

            showItemHolder.viewerCount.setText(NumberConvertUtil.formatCountUpperSuffix(room.getViewerNum()));

            (showItemHolder.eventTagLayout.
                    clear().
                    setTextWithType(room.getSuperscriptText(), room.getSuperscriptType()).
                    setCornerRadius(cornerRadius, 1002).
                    setImageScaleType(ImageView.ScaleType.FIT_START).
                    setActivityLabel(room.getLabelView())).apply();

            //pk thumbnail and bg
            if (room.getPkLiveRoomView() != null && room.getPkLiveRoomView().getAnchorAvatarUrl() != null && !room.getPkLiveRoomView().getAnchorAvatarUrl().isEmpty()) {
                // A PK room needs a non-empty avatar URL on its PK view. bindPkAvatars then fills
                // the rest of the card, and the return skips the screenshot, room name and AI tag
                // steps, whose views it hides itself.
                bindPkAvatars(showItemHolder, room);
                return;
            } else {
                // Non-PK rooms hide all four PK views, since this holder may have shown a PK room
                // before.
                showItemHolder.pkIcon.setVisibility(View.GONE);
                showItemHolder.pkBackground.setVisibility(View.GONE);
                showItemHolder.smallAvatar.setVisibility(View.GONE);
                showItemHolder.bigAvatar.setVisibility(View.GONE);
            }
            List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
            if (roomScreenshots != null) {
                for (HomeRoomScreenShotBean screenShotBean : roomScreenshots) {
                    // Same rule as the game card: only the first screenshot with key 2 is loaded,
                    // with its own animation type and placeholder.
                    if (screenShotBean.getKey() == 2) {
                        ImageLoadManager.getInstance()
                            .with(context)
                            .setAnimationType(3)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(screenShotBean.getUrl())
                            .placeHolder(2131233151)
                            .into(showItemHolder.cover);
                        break;
                    }
                }
            }

            // Made visible again because bindPkAvatars hides it for PK rooms.
            showItemHolder.roomName.setVisibility(View.VISIBLE);
            showItemHolder.roomName.setText(room.getRoomTheme());

            if (room.getCoverLabels() != null && room.getCoverLabels().size() > 0
                    && "B".equals(room.getCoverLabels().get(0).getLabelType())) {
                showItemHolder.aiTagLayout.setVisibility(View.VISIBLE);
                showItemHolder.aiTagLayout.setAiLabel(room.getCoverLabels().get(0));
                if (!isRtl) {
                    showItemHolder.aiTagLayout.setCornerRadii(0, 0, 0, cornerRadius);
                } else {
                    showItemHolder.aiTagLayout.setCornerRadii(0, 0, cornerRadius, 0);
                }
            } else {
                showItemHolder.aiTagLayout.setVisibility(View.GONE);
            }
        } else if (room != null && holder instanceof VoiceItemViewHolder) {
            VoiceItemViewHolder voiceItemHolder = (VoiceItemViewHolder) holder;

            // set item margin
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (!CommonUtil.isLayoutRtl()) {
                layoutParams.setMargins(leftMargin, 0, rightMargin, itemMargin);
            } else {
                layoutParams.setMargins(rightMargin, 0, leftMargin, itemMargin);
            }

            // The anchor avatar is used twice: cropped to a circle as the cover here, and blurred
            // with setBlur(10) as the background below.
            ImageLoadManager.getInstance()
                .with(context)
                .setAnimationType(3)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(room.getAnchorAvatarUrl())
                .asCircle()
                .placeHolder(2131233141)
                .into(voiceItemHolder.cover);

            // This load goes through the application context rather than the adapter's context,
            // and uses a fresh URL replacer configured for blur instead of the shared instance.
            ImageLoadManager.getInstance()
                .with(NiMoApplication.getContext())
                .placeHolder(2131233140)
                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setBlur(10))
                .url(room.getAnchorAvatarUrl())
                .into(voiceItemHolder.coverBackground);

            voiceItemHolder.roomName.setText(room.getRoomTheme());

            (voiceItemHolder.eventTagLayout.
                    clear().
                    setTextWithType(room.getSuperscriptText(), room.getSuperscriptType()).
                    setCornerRadius(cornerRadius, 1002).
                    setImageScaleType(ImageView.ScaleType.FIT_START).
                    setActivityLabel(room.getLabelView())).apply();
            voiceItemHolder.viewerCount.setText(NumberConvertUtil.formatCountUpperSuffix(room.getViewerNum()));

            if (room.getCoverLabels() != null && room.getCoverLabels().size() > 0
                    && "B".equals(room.getCoverLabels().get(0).getLabelType())) {
                voiceItemHolder.aiTagLayout.setVisibility(View.VISIBLE);
                voiceItemHolder.aiTagLayout.setAiLabel(room.getCoverLabels().get(0));
                if (!isRtl) {
                    voiceItemHolder.aiTagLayout.setCornerRadii(0, 0, 0, cornerRadius);
                } else {
                    voiceItemHolder.aiTagLayout.setCornerRadii(0, 0, cornerRadius, 0);
                }
            } else {
                voiceItemHolder.aiTagLayout.setVisibility(View.GONE);
            }
            // Voice cards forward clicks through dispatchRoomClick, which forwards the same way
            // onRoomClick does.
            holder.itemView.setOnClickListener((v) -> {
                dispatchRoomClick(room, position, v);
            });
        } else if (holder instanceof PopularAreaViewHolder) {
            // This branch needs no room. It is reached at the slot where getRoomAt returns null
            // and getItemViewType chose TYPE_POPULAR_AREA.
            PopularAreaViewHolder popularAreaViewHolder = (PopularAreaViewHolder) holder;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (!CommonUtil.isLayoutRtl()) {
                layoutParams.setMargins(leftMargin, 0, rightMargin, itemMargin);
            } else {
                layoutParams.setMargins(rightMargin, 0, leftMargin, itemMargin);
            }
            // The two areas report areaType 0 and 1 respectively to popularAreaClickListener,
            // together with this adapter position.
            popularAreaViewHolder.popularityRankingLayout.setOnClickListener((view) -> {
                onPopularAreaClick(position, view);
            });

            popularAreaViewHolder.newcomerAreaLayout.setOnClickListener((view) -> {
                onNewcomerAreaClick(position, view);
            });

            // Called on every bind, so each time the item is bound again, another show is
            // reported.
            HomeDataReport.reportPopularAreaButtonShow();
        } else if (room != null && holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
           // TYPE_RECOMMEND makes the no-content layout visible and TYPE_RECOMMEND_EMPTY hides it.
           // The recommend text below is set in both cases.
           if (room.getItemType() == TYPE_RECOMMEND){
               recommendViewHolder.noContentLayout.setVisibility(View.VISIBLE);
           } else if (room.getItemType() == TYPE_RECOMMEND_EMPTY){
               recommendViewHolder.noContentLayout.setVisibility(View.GONE);
           }
           // categoryName is passed along with the string resource id to build the text.
           recommendViewHolder.recommendText.setText(ResourceUtils.getString(context, 2131757806,categoryName));
        }
    }

    /**
     * Forwards a show card click to the inherited onItemClickListener, if one is set.
     */
    private void onRoomClick(RoomBean roomBean, @SuppressLint("RecyclerView") int position, View view){
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, roomBean, position);
        }
    }


    /**
     * Forwards voice card clicks in the same way as onRoomClick.
     */
    private void dispatchRoomClick(RoomBean roomBean, @SuppressLint("RecyclerView") int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, roomBean, position);
        }
    }
    /**
     * areaType 0 marks a click on the popularity ranking area.
     */
    private void onPopularAreaClick(@SuppressLint("RecyclerView") int position,View view) {
        if (popularAreaClickListener != null) {
            popularAreaClickListener.onItemClick(view,0,position);
        }
    }

    /**
     * areaType 1 marks a click on the newcomer area.
     */
    private void onNewcomerAreaClick(@SuppressLint("RecyclerView") int position,View view) {
        if (popularAreaClickListener != null) {
            popularAreaClickListener.onItemClick(view,1,position);
        }
    }

    /**
     * Shows the PK background, the icon and both avatars, and puts a blurred anchor avatar on the
     * cover instead of a screenshot. It hides the AI tag and the room name. The big avatar shows
     * this room's anchor and the small one the anchor from the PK room view.
     */
    private void bindPkAvatars(ShowItemViewHolder showItemHolder, RoomBean room) {
        showItemHolder.pkIcon.setVisibility(View.VISIBLE);
        showItemHolder.pkBackground.setVisibility(View.VISIBLE);
        showItemHolder.smallAvatar.setVisibility(View.VISIBLE);
        showItemHolder.bigAvatar.setVisibility(View.VISIBLE);

        ImageLoadManager.getInstance()
                .with(context)
                .setAnimationType(3)
                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setBlur(10))
                .url(room.getAnchorAvatarUrl()).placeHolder(2131233140)
            .into(showItemHolder.cover);

        showItemHolder.aiTagLayout.setVisibility(View.GONE);
        showItemHolder.roomName.setVisibility(View.GONE);

        showItemHolder.bigAvatar.setAvatar(room.getAnchorAvatarUrl());
        showItemHolder.smallAvatar.setAvatar(room.getPkLiveRoomView().getAnchorAvatarUrl());
    }

    /**
     * Recommend item types take priority over template types. Template 3 maps to voice, template 2
     * to show, and anything else to game. A null room, whether at the popular area slot or past
     * the data, maps to TYPE_POPULAR_AREA.
     */
    public int getItemViewType(int position) {
        int type = TYPE_GAME;
        RoomBean room = getRoomAt(position);

        if(room != null){
            if (room.getItemType() == TYPE_RECOMMEND || room.getItemType() == TYPE_RECOMMEND_EMPTY) {
                type = room.getItemType();
            } else if (room.getTemplateType() == 3) {
                type = TYPE_VOICE;
            } else if (room.getTemplateType() == 2) {
                type = TYPE_SHOW;
            }
        } else {
            type = TYPE_POPULAR_AREA;
        }

        return type;
    }

    public int getItemCount() {
        int count = 0;

        // A null list counts as empty, and with no rooms the popular area item is not added
        // either.
        if (dataList != null) {
            count = dataList.size();
        }

        // one extra item for the popular area
        if (isRegionExcluded() && count > 0) {
            // insertPosition may equal count, which places the item after the last room. For
            // example, 10 rooms with insertPosition 4 give 11 items, while insertPosition 12 still
            // gives 10.
            if (insertPosition >= 0 && insertPosition <= count) {
                count++;
            }
        }

        return count;
    }

    /**
     * preSize already includes the popular area item if it is counted. An empty adapter before or
     * an empty batch triggers a full refresh. Otherwise the inserted range starts at preSize and
     * spans the growth of getItemCount, which can include a popular area item that only now fits.
     * For example, 3 rooms with insertPosition 5 count 3; adding 4 rooms gives 8, so 5 items are
     * announced from position 3.
     */
    public void addRooms(List<RoomBean> rooms) {
        int preSize = getItemCount();
        int addSize = rooms.size();

        dataList.addAll(rooms);

        if (preSize <= 0 || addSize <= 0) {
            // Also covers the first load, where the popular area item can appear together with the
            // rooms.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(preSize, getItemCount() - preSize);
        }
    }

    /**
     * Takes an adapter position and maps it to a data index the same way getRoomAt does. The
     * popular area slot itself maps to -1 and is ignored. For example, with insertPosition 3,
     * position 5 removes dataList index 4.
     */
    public void removeRoomAt(int position) {
        int adapterPosition = position;
        if (isRegionExcluded()) {
            if (position >= insertPosition) {
                if (position > insertPosition) {
                    position--;
                } else {
                    position = -1;
                }
            }
        }

        if (position < 0 || position >= dataList.size()) {
            return;
        }

        dataList.remove(position);

        // The removal is announced at the original adapter position, not at the shifted data
        // index.
        notifyItemRemoved(adapterPosition);
    }

    // maps an adapter position to a room, skipping the popular area item
    public RoomBean getRoomAt(int position) {
        // For example, with insertPosition 3, positions 0 to 2 map to the same indices, 3 yields
        // null, and 4 maps to index 3.
        if (isRegionExcluded()) {
            if (position >= insertPosition) {
                if (position > insertPosition) {
                    position--;
                } else {
                    position = -1;
                }
            }
        }

        // Out-of-range positions return null instead of throwing, and getItemViewType then treats
        // them as the popular area slot.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }

        return dataList.get(position);
    }

    /**
     * Holds the two clickable areas of the popular area item; onBindViewHolder attaches their
     * listeners.
     */
    class PopularAreaViewHolder extends RecyclerView.ViewHolder {
        LinearLayout popularityRankingLayout;
        LinearLayout newcomerAreaLayout;

        public PopularAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            popularityRankingLayout = itemView.findViewById(R.id.llt_pupularity_ranking_layout);
            newcomerAreaLayout = itemView.findViewById(R.id.llt_newcomer_area_layout);
        }
    }

    /**
     * Shared by both recommend types; only the no-content layout's visibility differs between
     * them.
     */
    static class RecommendViewHolder extends AbsViewHolder {
        LinearLayout noContentLayout;
        TextView recommendText;

        public RecommendViewHolder(View view) {
            super(view);
            recommendText = view.findViewById(R.id.tv_recommend);
            noContentLayout = view.findViewById(R.id.layout_categories_no_content);
        }
    }

    /**
     * Looks up the card's child views once, so binding does not search the layout on every bind.
     */
    static class GameItemViewHolder extends RecyclerView.ViewHolder {
        View mask;
        ImageView cover;
        TextView roomName;
        TextView anchorName;
        TextView gameName;
        TextView viewerCount;
        NewAITagLayout aiTagLayout;
        EventTagLayout eventTagLayout;
        TextView floatingTag;

        GameItemViewHolder(View view) {
            super(view);
            mask = view.findViewById(R.id.mask);
            cover = (ImageView) view.findViewById(R.id.cover);
            roomName = (TextView) view.findViewById(R.id.room_name);
            anchorName = (TextView) view.findViewById(R.id.anchor);
            gameName = (TextView) view.findViewById(R.id.game_name);
            viewerCount = (TextView) view.findViewById(R.id.viewer_count);
            aiTagLayout = (NewAITagLayout) view.findViewById(R.id.tv_ai_tag);
            eventTagLayout = (EventTagLayout) view.findViewById(R.id.etl_event_tag);
            floatingTag = (TextView) view.findViewById(R.id.tv_floating_tag);
        }
    }

    /**
     * Besides the regular card views, holds the two avatars and the PK background and icon that
     * bindPkAvatars turns on.
     */
    static class ShowItemViewHolder extends RecyclerView.ViewHolder {
        View mask;
        ImageView cover;
        TextView roomName;
        TextView viewerCount;

        NewAITagLayout aiTagLayout;
        EventTagLayout eventTagLayout;

        AvatarView bigAvatar;
        AvatarView smallAvatar;
        ImageView pkBackground;
        ImageView pkIcon;

        ShowItemViewHolder(View view) {
            super(view);

            mask = view.findViewById(R.id.mask);
            cover = (ImageView) view.findViewById(R.id.cover);
            roomName = (TextView) view.findViewById(R.id.room_name);
            viewerCount = (TextView) view.findViewById(R.id.viewer_count);
            aiTagLayout = (NewAITagLayout) view.findViewById(R.id.tv_ai_tag);
            eventTagLayout = (EventTagLayout) view.findViewById(R.id.etl_event_tag);
            bigAvatar = view.findViewById(R.id.avatar_big);
            smallAvatar = view.findViewById(R.id.avatar_small);
            pkBackground = view.findViewById(R.id.img_bg_pk);
            pkIcon = view.findViewById(R.id.img_pk);
        }
    }

    /**
     * The voice card shows a circular avatar as its cover over coverBackground, which holds the
     * blurred copy of the same avatar.
     */
    static class VoiceItemViewHolder extends RecyclerView.ViewHolder {
        View mask;
        ImageView cover;
        TextView roomName;
        TextView viewerCount;

        NewAITagLayout aiTagLayout;
        EventTagLayout eventTagLayout;
        ImageView coverBackground;
        View coverMask;

        VoiceItemViewHolder(View view) {
            super(view);

            mask = view.findViewById(R.id.mask);
            cover = (ImageView) view.findViewById(R.id.cover);
            roomName = (TextView) view.findViewById(R.id.room_name);
            viewerCount = (TextView) view.findViewById(R.id.viewer_count);
            aiTagLayout = (NewAITagLayout) view.findViewById(R.id.tv_ai_tag);
            eventTagLayout = (EventTagLayout) view.findViewById(R.id.etl_event_tag);
            coverBackground = view.findViewById(R.id.cover_bg);
            coverMask = view.findViewById(R.id.cover_mask);
        }
    }

    /**
     * Called with areaType 0 for the popularity ranking area or 1 for the newcomer area, plus the
     * adapter position of the popular area item.
     */
    public interface OnItemPopularAreaClickListener {
        void onItemClick(View view, int areaType, int position);

    }

}
