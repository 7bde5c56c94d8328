/*
 * Binds a categories room list to a RecyclerView: rooms appear as game-style or show-style cards,
 * optionally after a label header at position 0, together with recommend dividers and a no-data
 * placeholder. Each RoomBean carries its own view type, and getItemViewType and getItem both shift
 * the position by one while hasHeader is set, so the type and the bean refer to the same room.
 * onCreateViewHolder maps the type to a layout and holder class, and onBindViewHolder fills each
 * holder according to its class. hasHeader, showRoomType, gameStyle and listHeight are plain
 * fields read during creation and binding, so a change reaches only holders created or bound
 * afterwards.
 */
package com.dallevex.nimo.room_list.ui.adapter;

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
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.common.widget.tagview.TagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.CategoriesListActivity;
import com.dallevex.nimo.room_list.ui.viewmodel.IViewLocation;
import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;
import com.dallevex.nimo.room_list.ui.widget.stick.BaseStickyViewHolder;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class CategoriesRecyclerViewAdapter extends BaseRcvAdapter<RoomBean, RecyclerView.ViewHolder> implements IViewLocation {
    private Context context;
    public static final int ITEM_TYPE_GAME = 0;
    public static final int ITEM_TYPE_SHOW = 1;
    /**
     * This type has no branch in onCreateViewHolder, so it reaches the final else there and gets
     * the label layout holder.
     */
    public static final int ITEM_TYPE_RESERVED = 2;
    private LabelClickListener labelClickListener;
    // 是否显示直播间类型
    private boolean showRoomType;
    private int mode;
    private LabelLayoutView headerView;
    private boolean hasHeader;
    /**
     * Returned by getItemViewType for position 0 only while hasHeader is set. onCreateViewHolder
     * has no branch for it, so it falls through to the TagLayoutViewHolder.
     */
    public static final int ITEM_TYPE_HEADER = 536870911;
    /**
     * These dimensions are read once per adapter from the application context, not from the
     * context passed to the constructor.
     */
    private int itemMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.categories_recycler_item_margin);
    private float imageCornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.categories_recycler_item_img_corner_radius);
    private int cornerRadiusPx = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.common_white_oval_h);
    /**
     * These are eight-value radii arrays for the room-type badge background. Binding picks one of
     * the four from the item's parity and the layout direction, and each puts cornerRadiusPx at
     * its non-zero slots.
     */
    private float[] leftCornerRadii = new float[]{0f, 0f, 0f, 0f, cornerRadiusPx, cornerRadiusPx, 0f, 0f};
    private float[] leftCornerRadiiRtl = new float[]{0f, 0f, cornerRadiusPx, cornerRadiusPx, 0f, 0f, cornerRadiusPx, cornerRadiusPx};
    private float[] rightCornerRadii = new float[]{cornerRadiusPx, cornerRadiusPx, 0f, 0f, cornerRadiusPx, cornerRadiusPx, 0f, 0f};
    private float[] rightCornerRadiiRtl = new float[]{0f, 0f, 0f, 0f, 0f, 0f, cornerRadiusPx, cornerRadiusPx};

    /**
     * When true, show-type rooms are inflated with the game card layout and bound as
     * GameViewHolder instead of ShowItemViewHolder.
     */
    private boolean gameStyle;
    /**
     * Both recommend types share one layout and holder; onBindViewHolder tells them apart by the
     * bean's itemType.
     */
    public static final int ITEM_TYPE_RECOMMEND_FIRST = 536870912;
    public static final int ITEM_TYPE_RECOMMEND_SECOND = 536870913;
    public static final int ITEM_TYPE_NO_DATA = 536870914;
    /**
     * Height supplied by setListHeight. The no-data item uses it only when it is larger than
     * minListHeight.
     */
    private int listHeight = 0;
    private int minListHeight = 0;

    public CategoriesRecyclerViewAdapter(Context context, boolean showRoomType, int mode) {
        this.context = context;
        this.showRoomType = showRoomType;
        this.mode = mode;
        // Floor for the no-data item height: 200 dp converted to pixels for this context.
        minListHeight = DensityUtil.dip2px(context, 200);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ITEM_TYPE_GAME, ITEM_TYPE_SHOW, the two recommend types and ITEM_TYPE_NO_DATA have
        // their own branches. Every other value, including ITEM_TYPE_HEADER and
        // ITEM_TYPE_RESERVED, gets the label layout holder.
        if (viewType == ITEM_TYPE_GAME) {
            View view = LayoutInflater.from(context).inflate(R.layout.categories_recyclerview_item_layout, parent, false);
            return new GameViewHolder(view);
        } else if (viewType == ITEM_TYPE_SHOW) {
            // gameStyle is read only here, at creation time, so holders created before a change
            // keep their class until new ones are created.
            if (gameStyle) {
                View view = LayoutInflater.from(context).inflate(R.layout.categories_recyclerview_item_layout, parent, false);
                return new GameViewHolder(view);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_show_item_layout, parent, false);
            return new ShowItemViewHolder(view);
        } else if (viewType == ITEM_TYPE_RECOMMEND_FIRST || viewType == ITEM_TYPE_RECOMMEND_SECOND) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_categories_recommend, parent, false);
            return new RecommendViewHolder(view);
        } else if (viewType == ITEM_TYPE_NO_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.categories_empty_view, parent, false);
            return new NoDataViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.living_categories_label, parent, false);
            return new TagLayoutViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItem returns null for the header position, so the header branch below is the only one
        // that runs without a bean.
        final RoomBean bean = getItem(position);
        if (bean != null && holder instanceof GameViewHolder) {
            GameViewHolder hold = (GameViewHolder) holder;
            // Parity comes from the bean's own itemPosition, not the adapter position, so the
            // header offset does not change the margin and corner choice. For example,
            // itemPosition 3 in a left-to-right layout is odd: it gets margin start itemMargin,
            // margin end 0, placeholder default_img_left_even_small, corner constant 1010 and
            // badge radii rightCornerRadii.
            boolean isEven = bean.getItemPosition() % 2 == 0;
            boolean isRtl = CommonUtil.isRtl();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) hold.itemView.getLayoutParams();
            float[] radii;
            // cornerConstant: 传给 rectRoundCorner 的圆角方向类型
            int errorResId, cornerConstant;
            // In right-to-left layouts the margins are chosen as in left-to-right, with odd items
            // getting the start margin, but the placeholder, corner constant and radii arrays swap
            // sides.
            if (!isRtl) {
                if (!isEven) {
                    layoutParams.setMarginStart(itemMargin);
                    layoutParams.setMarginEnd(0);
                    errorResId = R.drawable.default_img_left_even_small;
                    cornerConstant = 1010;
                } else {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(itemMargin);
                    errorResId = R.drawable.default_img_right_odd_small;
                    cornerConstant = 1009;
                }
                radii = isEven ? leftCornerRadii : rightCornerRadii;
            } else {
                if (!isEven) {
                    layoutParams.setMarginStart(itemMargin);
                    layoutParams.setMarginEnd(0);
                    errorResId = R.drawable.default_img_right_odd_small;
                    cornerConstant = 1009;
                } else {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(itemMargin);
                    errorResId = R.drawable.default_img_left_even_small;
                    cornerConstant = 1010;
                }
                radii = isEven ? rightCornerRadiiRtl : leftCornerRadiiRtl;
            }

            // loop and get Intended Key url
            String imgUrl = "";
            // imgUrl stays empty when no screenshot has key 2. The loop has no break, so when
            // several screenshots match, the last one's URL is used.
            if (bean.getRoomScreenshots() != null) {
                List<HomeRoomScreenShotBean> screenshotBeanList = bean.getRoomScreenshots();
                for (HomeRoomScreenShotBean shot : screenshotBeanList) {
                    if (shot != null && shot.getKey() == 2) {
                        imgUrl = shot.getUrl();
                    }
                }
            }

            hold.anchorName.setText(bean.getAnchorName());
            hold.viewerCount.setText(NumberConvertUtil.formatCountUpperSuffix(bean.getViewerNum()));
            CommonUtil.adjustTextDirection(hold.roomName);

            // The floating tag shows only when the bean asks for it and has lcid text. The title
            // is then built by TextHelper.indentText from the theme, the pixel width of that text
            // measured with the tag's paint, and the title's own paint.
            if (bean.isNeedShowTag() && !TextUtils.isEmpty(bean.getLcidText())) {
                hold.floatingTag.setText(bean.getLcidText());
                hold.floatingTag.setVisibility(View.VISIBLE);
                hold.roomName.setText(TextHelper.indentText(bean.getRoomTheme(), hold.floatingTag.getPaint().measureText(bean.getLcidText()), hold.roomName.getPaint()));
            } else {
                // Each optional view is hidden explicitly in its else branch because holders are
                // recycled and would otherwise keep the previous room's state.
                hold.floatingTag.setVisibility(View.GONE);
                hold.roomName.setText(bean.getRoomTheme());
            }

            // The room-type badge gets a rounded background in color_5353ff, using the radii array
            // picked above.
            if (showRoomType) {
                hold.gameName.setVisibility(View.VISIBLE);
                hold.gameName.setText(bean.getRoomTypeName());
                CommonUtil.setRoundBackground(hold.gameName, radii, ResourceUtils.getColor(R.color.color_5353ff));
            } else {
                hold.gameName.setVisibility(View.GONE);
            }

            // 直播间封面
            ImageLoadManager.getInstance().with(context)
                    .setAnimationType(1)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(imgUrl)
                    .placeHolder(errorResId)
                    .rectRoundCorner((int) imageCornerRadius, cornerConstant)
                    .into(hold.cover);

            // The AI tag shows only the first cover label, and only when its type is "B". The
            // corner argument that varies is rounded only for odd items.
            if (bean.getCoverLabels() != null && bean.getCoverLabels().size() > 0
                    && "B".equals(bean.getCoverLabels().get(0).getLabelType())) {
                hold.aiTagLayout.setVisibility(View.VISIBLE);
                hold.aiTagLayout.setAiLabel(bean.getCoverLabels().get(0));
                if (!isRtl) {
                    hold.aiTagLayout.setCornerRadii(isEven ? 0f : imageCornerRadius, 0f, imageCornerRadius, 0);
                } else {
                    hold.aiTagLayout.setCornerRadii(0, isEven ? 0f : imageCornerRadius, 0, imageCornerRadius);
                }
            } else {
                hold.aiTagLayout.setVisibility(View.GONE);
            }

            // The superscript tag's varying corner argument is rounded only for even items, the
            // reverse of the AI tag rule above.
            if (!TextUtils.isEmpty(bean.getSuperscriptText())) {
                hold.contentTag.setVisibility(View.VISIBLE);
                hold.contentTag.setContentText(bean.getSuperscriptText());
                if (!isRtl) {
                    hold.contentTag.setCornerRadii(0, isEven ? imageCornerRadius : 0f, 0, imageCornerRadius);
                } else {
                    hold.contentTag.setCornerRadii(isEven ? imageCornerRadius : 0f, 0, imageCornerRadius, 0);
                }
            } else {
                hold.contentTag.setVisibility(View.GONE);
            }

            // A new listener is set on every bind so that it captures the current bean. A click is
            // forwarded only when a LabelClickListener has been registered.
            if (bean.getAnchorLabels() != null && bean.getAnchorLabels().size() > 0) {
                hold.tagLayout.setVisibility(View.VISIBLE);
                hold.tagLayout.setMultiTagAndContent(bean.getAnchorLabels());
                hold.tagLayout.setListener(new TagLayout.ClickListener() {
                    @Override
                    public void onTagClick(AnchorLabelBean anchorLabel) {
                        if (labelClickListener != null) {
                            labelClickListener.onLabelClick(bean, anchorLabel);
                        }
                    }
                });
            } else {
                hold.tagLayout.setVisibility(View.GONE);
            }

        } else if (bean != null && holder instanceof ShowItemViewHolder) {
            ShowItemViewHolder hold = (ShowItemViewHolder) holder;
            // The cover is reset to the default drawable first, so a recycled holder does not keep
            // the previous room's image when no screenshot matches.
            hold.cover.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img_content));
            if (bean.getRoomScreenshots() != null) {
                // Unlike the game branch, this loop stops at the first screenshot with key 2 and
                // passes only a radius to rectRoundCorner, with no direction constant.
                for (HomeRoomScreenShotBean screenshotBean : bean.getRoomScreenshots()) {
                    if (screenshotBean.getKey() == 2) {
                        hold.cover.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img_content));
                        ImageLoadManager.getInstance().with(context)
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                .url(screenshotBean.getUrl())
                                .rectRoundCorner((int) (NiMoApplication.getContext().getResources().getDimension(R.dimen.categories_recycler_item_img_corner_radius)))
                                .into(hold.cover);
                        break;
                    }
                }
            }
            hold.roomName.setText(bean.getRoomTheme());
            if (!TextUtils.isEmpty(bean.getSuperscriptText())) {
                hold.contentTag.setVisibility(View.VISIBLE);
                hold.contentTag.setContentText(bean.getSuperscriptText());
                if (!CommonUtil.isRtl()) {
                    // In show cards the superscript corners depend only on layout direction, not
                    // on item parity.
                    hold.contentTag.setCornerRadii(imageCornerRadius, 0, imageCornerRadius, 0);
                } else {
                    hold.contentTag.setCornerRadii(0, imageCornerRadius, 0, imageCornerRadius);
                }
            } else {
                hold.contentTag.setVisibility(View.GONE);
            }
            hold.viewerCount.setText(NumberConvertUtil.formatCountUpperSuffix(bean.getViewerNum()));
            if (bean.getAnchorLabels() != null && bean.getAnchorLabels().size() > 0) {
                hold.tagLayout.setVisibility(View.VISIBLE);
                hold.tagLayout.setMultiTagAndContent(bean.getAnchorLabels());
                hold.tagLayout.setListener(new TagLayout.ClickListener() {
                    @Override
                    public void onTagClick(AnchorLabelBean anchorLabel) {
                        if (labelClickListener != null) {
                            labelClickListener.onLabelClick(bean, anchorLabel);
                        }
                    }
                });
            } else {
                // Labels are removed and the view is made INVISIBLE rather than GONE, so it keeps
                // its space in the card.
                hold.tagLayout.removeAllViews();
                hold.tagLayout.setVisibility(View.INVISIBLE);
            }
        } else if (hasHeader && holder instanceof TagLayoutViewHolder) {
            TagLayoutViewHolder tagLayout = (TagLayoutViewHolder) holder;
            // The bound header view is kept for getLocationView, which returns null until a header
            // has been bound.
            headerView = tagLayout.labelLayoutView;
            tagLayout.labelLayoutView.setFromItem(true);
            tagLayout.labelLayoutView.refresh();
            tagLayout.labelLayoutView.setListener(new LabelLayoutView.SelectListener() {
                @Override
                public void onToggle(boolean isExpand) {
                    // The toggle is reported only while the header's top is at or below the
                    // parent's top. The adapter's context must be a CategoriesListActivity here,
                    // because it is cast without a check.
                    if (holder.itemView.getTop() >= 0) {
                        ((CategoriesListActivity) context).refreshLabelSelection(holder.itemView.getTop() + 1, isExpand);
                    }
                }
            });
        } else if (bean != null && holder instanceof RecommendViewHolder) {
            RecommendViewHolder hold = (RecommendViewHolder) holder;
            // FIRST shows the first divider and the no-content block, and SECOND shows only the
            // second divider. Any other type leaves these views as they were.
            if (bean.getItemType() == ITEM_TYPE_RECOMMEND_FIRST) {
                hold.firstDivider.setVisibility(View.VISIBLE);
                hold.noContentLayout.setVisibility(View.VISIBLE);
                hold.secondDivider.setVisibility(View.GONE);
            } else if (bean.getItemType() == ITEM_TYPE_RECOMMEND_SECOND) {
                hold.firstDivider.setVisibility(View.GONE);
                hold.noContentLayout.setVisibility(View.GONE);
                hold.secondDivider.setVisibility(View.VISIBLE);
            }
            hold.noContentText.setText(ResourceUtils.getString(R.string.categories_no_content));
        } else if (bean != null && holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            noDataViewHolder.emptyText.setText(ResourceUtils.getString(R.string.categories_no_data));
            // The height is the larger of listHeight and minListHeight. For example, listHeight 0
            // with a 600 px floor gives 600, while listHeight 900 gives 900.
            noDataViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight > minListHeight ? listHeight : minListHeight));
        }

        // Clicks are attached to every other holder, including the header, for which bean is null.
        // position is the adapter position, so with a header it is one more than the index in
        // dataList.
        if (!(holder instanceof RecommendViewHolder) && !(holder instanceof NoDataViewHolder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, bean, position);
                    }
                }
            });
        }
    }

    /**
     * hasHeader is set before setData because getItemCount, getItemViewType and getItem all read
     * it to offset positions.
     */
    public void setItems(List<RoomBean> list, boolean hasHeader) {
        this.hasHeader = hasHeader;
        setData(list);
    }

    public void appendItems(List<RoomBean> items) {
        // start includes the header, so it is the adapter position of the first appended item:
        // with a header and 10 rooms, appending 5 inserts positions 11 to 15. A first load (start
        // 0) or an empty append falls back to a full refresh.
        int start = getItemCount();
        int count = items.size();
        dataList.addAll(items);
        if (start > 0 && count > 0) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is at least 1 even when there are no rooms, so the header still
        // shows.
        if (!hasHeader && (dataList == null || dataList.size() == 0)) {
            return 0;
        } else {
            return dataList.size() + (hasHeader ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int realPosition = position;
        // Rooms report their own itemType, so the data list decides which holder each row gets.
        if (hasHeader && realPosition == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (hasHeader) {
            realPosition--;
            return dataList.get(realPosition).getItemType();
        }
        return dataList.get(realPosition).getItemType();
    }

    public RoomBean getItem(int position) {
        int realPosition = position;
        if (hasHeader) {
            // With a header, position 0 and positions past the list give null instead of throwing.
            if (realPosition - 1 < dataList.size() && realPosition - 1 >= 0) {
                return dataList.get(realPosition - 1);
            } else {
                return null;
            }
        } else {
            return dataList.get(position);
        }
    }

    public List<RoomBean> getItems() {
        return dataList;
    }

    /**
     * hasHeader is left as it was, so a header set earlier is still counted after the rooms are
     * cleared.
     */
    public void clearItems() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getLocationView() {
        // Serves IViewLocation with the label view from the most recently bound header holder.
        return headerView;
    }

    /**
     * Holds the show card views, looked up once at creation so that binding does not repeat
     * findViewById.
     */
    static class ShowItemViewHolder extends AbsViewHolder {
        ImageView cover;
        TextView roomName;
        TextView viewerCount;
        TagLayout tagLayout;
        ContentTag contentTag;

        ShowItemViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            roomName = itemView.findViewById(R.id.room_name);
            viewerCount = itemView.findViewById(R.id.viewer_count);
            tagLayout = (TagLayout) itemView.findViewById(R.id.tv_tag);
            contentTag = (ContentTag) itemView.findViewById(R.id.content_tag);
        }
    }

    /**
     * Holds the game card views. The same holder also serves show-type rooms while gameStyle is
     * set.
     */
    static class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;   // pic
        TextView roomName;    // room Name
        TextView anchorName;    // anchor name
        TextView gameName;    // game Name  --- ROOM TYPE
        TextView viewerCount;    // viewer count
        TagLayout tagLayout;    // anchor labels
        TextView floatingTag;    // lcid text
        NewAITagLayout aiTagLayout;       // cover label
        ContentTag contentTag;           // superscript label

        GameViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            roomName = itemView.findViewById(R.id.room_name);
            anchorName = itemView.findViewById(R.id.anchor);
            gameName = itemView.findViewById(R.id.game_name);
            viewerCount = itemView.findViewById(R.id.viewer_count);
            floatingTag = itemView.findViewById(R.id.tv_floating_tag);
            tagLayout = (TagLayout) itemView.findViewById(R.id.tv_tag);
            aiTagLayout = (NewAITagLayout) itemView.findViewById(R.id.tv_ai_tag);
            contentTag = (ContentTag) itemView.findViewById(R.id.content_tag);
        }
    }

    /**
     * Holds the views that binding toggles between the two recommend item types.
     */
    public static class RecommendViewHolder extends AbsViewHolder {
        TextView noContentText; // no content_text
        LinearLayout noContentLayout;
        View firstDivider;
        View secondDivider;

        public RecommendViewHolder(View view) {
            super(view);
            noContentText = view.findViewById(R.id.tv_no_content);
            noContentLayout = view.findViewById(R.id.layout_categories_no_content);
            firstDivider = view.findViewById(R.id.divider_floating_first);
            secondDivider = view.findViewById(R.id.divider_floating_second);
        }
    }


    /**
     * Header holder. Its LabelLayoutView is refreshed on each bind and stored as headerView.
     */
    public static class TagLayoutViewHolder extends BaseStickyViewHolder {
        public LabelLayoutView labelLayoutView;

        TagLayoutViewHolder(View itemView) {
            super(itemView);
            labelLayoutView = (LabelLayoutView) itemView.findViewById(R.id.tab_view);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Receives the room whose anchor tag was clicked, together with the clicked label.
     */
    public interface LabelClickListener {
        void onLabelClick(RoomBean bean, AnchorLabelBean labelItem);
    }

    /**
     * 标签点击监听
     */
    public void setLabelClickListener(LabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public static class NoDataViewHolder extends AbsViewHolder {
        TextView emptyText;

        public NoDataViewHolder(View view) {
            super(view);
            emptyText = view.findViewById(R.id.empty);
        }
    }

    /**
     * Only the flag changes and nothing is notified, so the new position offset applies after the
     * list is next refreshed.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setShowRoomType(boolean showRoomType) {
        this.showRoomType = showRoomType;
    }

    public void setGameStyle(boolean gameStyle) {
        this.gameStyle = gameStyle;
    }

    public void setListHeight(int height) {
        this.listHeight = height;
        // Position 0 is rebound only when the list holds exactly one item, such as the no-data row
        // added without a header, so its height follows the new value. With more items, the new
        // height applies at their next bind.
        if (getItemCount() == 1) {
            notifyItemChanged(0);
        }
    }

    public void addEmptyItem() {
        // Replaces all rooms with one bean of type ITEM_TYPE_NO_DATA, which onCreateViewHolder
        // turns into the empty view holder. hasHeader is untouched, so with a header the count
        // becomes 2.
        RoomBean bean = new RoomBean();
        bean.setItemType(ITEM_TYPE_NO_DATA);
        dataList.clear();
        dataList.add(bean);
        notifyDataSetChanged();
    }
}
