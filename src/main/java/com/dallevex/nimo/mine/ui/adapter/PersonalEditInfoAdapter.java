/*
 * Drives a RecyclerView of profile-editing rows and picks one of three row kinds from each item's
 * type: 5 gives an album row, 1 gives an avatar row, and any other value gives a generated
 * ItemCellView. Most rows read the logged-in user's data from UserMgr while they bind, so what
 * they show is whatever that manager holds at bind time. Album photos and social-link state come
 * in through setters instead. setPhotos calls refreshData, while setLinkState makes no refresh
 * call of its own. Row clicks go to the shared onItemClickListener with the outer item and its
 * position, and so do taps inside the album's inner list.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.VipIdView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.calnorel.wup.nimo_buss.PhotoInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class PersonalEditInfoAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {

    /**
     * Kept for the album row's layout manager and spacing, and for the bio row's dp conversion;
     * onCreateViewHolder uses the parent's context instead.
     */
    private Context context;

    /**
     * Starts empty and is only cleared and refilled by setPhotos, so it never refers to the
     * caller's list object and is never null.
     */
    private ArrayList<PhotoInfo> photos = new ArrayList<>();

    /**
     * Read only by the "social_link" row to choose between the available text with an arrow and
     * the disabled text with a lock.
     */
    private boolean linkAvailable = false;

    /**
     * Passed to String.format for the disabled social-link text, so it only matters when
     * linkAvailable is false.
     */
    private int linkCount = 0;

    public PersonalEditInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values; the "social_link" row shows them the next time it is rebound.
     */
    public void setLinkState(boolean linkAvailable, int linkCount) {
        this.linkAvailable = linkAvailable;
        this.linkCount = linkCount;
    }

    /**
     * A null list is ignored and the previous photos stay. An empty list clears them and
     * refreshes, so the album row falls back to its placeholder cell.
     */
    public void setPhotos(ArrayList<PhotoInfo> list) {
        if (list != null) {
            this.photos.clear();
            this.photos.addAll(list);
            refreshData();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // viewType comes from getItemViewType, which returns the item's getType().
        if (viewType == 5) {
            //相册
            viewHolder = new MyAlumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_alum_item,
                    parent, false));
        } else if (viewType == 1){
            viewHolder = new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_avatar,
                    parent, false));
        } else {
            ItemCellView cellView = new ItemCellView(parent.getContext());
            // -1 is MATCH_PARENT, and the 62dp height is only the starting value, because
            // onBindViewHolder replaces these params with wrap-content or zero height.
            cellView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(parent.getContext(), 62f)));
            viewHolder = new ItemViewHolder(cellView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AvatarViewHolder) {
            AvatarViewHolder holderViewHolder = (AvatarViewHolder) holder;

            // getUserInfo is read only after isLoggedIn passes. A logged-out user or an empty URL
            // shows the placeholder directly, so a recycled holder never keeps an earlier image.
            if (UserMgr.getInstance().isLoggedIn() && !CommonUtil.isNullOrEmpty(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                ImageLoadManager.getInstance()
                        .with(holder.itemView.getContext())
                        .url(UserMgr.getInstance().getUserInfo().avatarUrl)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .error(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .into(holderViewHolder.avatarImage);
            } else {
                holderViewHolder.avatarImage.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar);
            }
            CommonUtil.setTextDirectionForLocale(holderViewHolder.titleText);

            // The listener reads items by the position captured at this bind and does nothing when
            // there is no listener or the item there is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener == null || items.get(position) == null) {
                        return;
                    }
                    onItemClickListener.onItemClick(v, items.get(position), position);
                }
            });

        } else if (holder instanceof MyAlumViewHolder) {
            bindAlbum((MyAlumViewHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {

            ItemCellView itemViewHolder = ((ItemViewHolder) holder).cellView;

            // A disabled item is hidden and also given zero height, so it leaves no gap. An
            // enabled item gets wrap-content height, replacing the 62dp set at creation.
            if (items.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
                itemViewHolder.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            } else {
                holder.itemView.setVisibility(View.GONE);
                itemViewHolder.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
            }

            // Holders are recycled, so every shared property is reset before the per-key branch
            // sets it: colours, sizes, empty right text, clickable, and removal of any VipIdView
            // an earlier "ID" bind added.
            itemViewHolder.setShowType(1 << 2);
            itemViewHolder.setLeftTextColor(com.dallevex.nimo.R.color.common_text_color_grey);
            itemViewHolder.setLeftTextSize(14);
            itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_btn_stroke_text_color);
            itemViewHolder.setRightText("");
            // The loop walks backwards so that removing a child does not shift the children not
            // yet visited. For children [text, vip, vip], i=2 and i=1 are removed and i=0 is kept.
            for (int i = itemViewHolder.cellRoot.getChildCount() - 1; i >= 0; i--) {
                if (itemViewHolder.cellRoot.getChildAt(i) instanceof VipIdView) {
                    itemViewHolder.cellRoot.removeViewAt(i);
                }
            }
            itemViewHolder.setRightTextSize(14);
            // Reset to true on every bind because the "ID" branch below turns it off.
            itemViewHolder.setClickable(true);
            itemViewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null || items.get(position) == null) {
                        return;
                    }
                    onItemClickListener.onItemClick(v, items.get(position), position);
                }
            });
            //为item左侧文字赋值
            if ("nickname".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.nickname));
                if (UserMgr.getInstance().isLoggedIn()) {
                    itemViewHolder.setRightText(UserMgr.getInstance().getUserInfo().nickName);
                }
            } else if ("ID".equals(items.get(position).getContent())) {
                // With a personalized ID, a VipIdView carrying its level is appended to cellRoot
                // and the right text stays empty. Without one, the numeric userId is shown in
                // light grey. Either way the row is made not clickable.
                itemViewHolder.setLeftText("ID");
                itemViewHolder.updateLeftTextState();
                if (UserMgr.getInstance().isLoggedIn()) {
                    String vipId = UserMgr.getInstance().getUserInfo().personalizedId;
                    if (!TextUtils.isEmpty(vipId)) {
                        VipIdView vipIdView = new VipIdView(itemViewHolder.cellRoot.getContext());
                        vipIdView.setVipId(vipId, UserMgr.getInstance().getUserInfo().personalizedIdLevel);
                        itemViewHolder.cellRoot.addView(vipIdView);
                    } else {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                        itemViewHolder.setRightText("" + UserMgr.getInstance().getUserInfo().userId);
                    }
                }
                itemViewHolder.setClickable(false);
            } else if ("sex".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nogender));
                if (UserMgr.getInstance().isLoggedIn()) {
                    // Codes 1, 2 and 3 map to the male, female and third-gender strings. Any other
                    // value, for example 0, shows the no-gender string in light grey, which is
                    // also what a logged-out user sees.
                    int sex = UserMgr.getInstance().getUserInfo().sex;
                    itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_btn_stroke_text_color);
                    if (sex == 1) {
                        itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.male));
                    } else if (sex == 2) {
                        itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.female));
                    } else if (sex == 3) {
                        itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.third_gender));
                    } else {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                        itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nogender));
                    }
                } else {
                    itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                    itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nogender));
                }
            } else if ("birthday".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_birthday));
                if (UserMgr.getInstance().isLoggedIn()) {
                    // The stored birthday value goes to TimeUtils.formatDayMonthYear; when logged
                    // out, the right text stays empty from the reset.
                    itemViewHolder.setRightText(TimeUtils.formatDayMonthYear(UserMgr.getInstance().getUserInfo().birthday));
                }
            } else if ("phone".equals(items.get(position).getContent())) {

                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nophone));
                if (UserMgr.getInstance().isLoggedIn()) {
                    String phone = UserMgr.getInstance().getUserInfo().mobileMask;
                    //重设phone的text方向
                    CommonUtil.resetTextDirection(itemViewHolder.rightTextView);

                    if (!CommonUtil.isNullOrEmpty(phone)) {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_btn_stroke_text_color);
                        // The right text is capped at 108dp. If no masked number exists, the
                        // no-phone string is shown in light grey under the same width.
                        itemViewHolder.setRightTextWithWidth(phone, false, DensityUtil.dpToPx(itemViewHolder.getContext(), 108f));
                    } else {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                        itemViewHolder.setRightTextWithWidth(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nophone), false, DensityUtil.dpToPx(itemViewHolder.getContext(), 108f));
                    }
                }
            } else if ("streamer_desc".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_bio));
                // Unlike the other rows, this one checks that getUserInfo is non-null rather than
                // isLoggedIn.
                String bio = "";
                if (UserMgr.getInstance().getUserInfo() != null) {
                    bio = UserMgr.getInstance().getUserInfo().bio;
                    // 仅一个空格时视为空
                    if(bio != null && bio.length() == 1 && bio.equals(" ")){
                        bio = "";
                    }
                    if (!TextUtils.isEmpty(bio)) {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_btn_stroke_text_color);
                        // The bio is capped at 208dp wide. An empty bio shows the no-bio string in
                        // light grey without a width cap.
                        itemViewHolder.setRightTextWithWidth(bio, false, DensityUtil.dpToPx(itemViewHolder.getContext(), 208f));
                    } else {
                        itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                        itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nobio));
                    }
                } else {
                    itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                    itemViewHolder.setRightText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_setting_nobio));
                }
                itemViewHolder.setRightIconLayout(0, DensityUtil.dpToPx(context, 10f));
            } else if ("social_link".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_link));
                if (linkAvailable) {
                    itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                    itemViewHolder.setRightTextWithWidth(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_link_available), false, DensityUtil.dpToPx(itemViewHolder.getContext(), 150f));
                    itemViewHolder.setRightDrawable(com.dallevex.nimo.R.drawable.ic_arrow_more_home);
                } else {
                    itemViewHolder.setRightTextColor(com.dallevex.nimo.R.color.common_text_color_light_grey);
                    try {
                        // The localized pattern is formatted with linkCount. If the format throws,
                        // the trace is printed and this row keeps the reset text with no lock
                        // drawable, instead of crashing the bind.
                        String disable = String.format(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_link_disable), linkCount);
                        itemViewHolder.setRightTextWithWidth(disable, false, DensityUtil.dpToPx(itemViewHolder.getContext(), 150f));
                        itemViewHolder.setRightDrawable(com.dallevex.nimo.R.drawable.personal_social_lock);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("connected_account".equals(items.get(position).getContent())) {
                itemViewHolder.setLeftText(ResourceUtils.getString5(com.dallevex.nimo.R.string.connect_account));
            }
        }

        // The tag is set only when the position is inside the list, and it lets other code read
        // the bound item from the view.
        if (position < items.size()) {
            holder.itemView.setTag(items.get(position));
        }
    }

    private void bindAlbum(MyAlumViewHolder holder, int position) {

        // Both configs default to 1, and the album is shown only when both are 1. For example,
        // personal_album=1 with album_can_see=0 collapses the row.
        int isOpen = ABTestManager.getInstance().getIntConfig("personal_album", 1);

        //1:可见;0:不可见
        int isSeeAble = ABTestManager.getInstance().getIntConfig("album_can_see", 1);
        if (isSeeAble != 1 || isOpen != 1) {
            holder.itemView.setVisibility(View.GONE);
            // The row is given zero height as well as GONE so it takes no space. If the view has
            // no layout params yet, only the visibility changes.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null) {
                params.height = 0;
                holder.itemView.setLayoutParams(params);
            }
            return;
        }
        // The layout manager is null only on a holder's first album bind, so the horizontal layout
        // and the 6dp spacing decoration are added once and are not stacked up when the holder is
        // recycled.
        if (holder.albumList.getLayoutManager() == null) {
            holder.albumList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            //6dp中间间距
            holder.albumList.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dpToPx(context, 6)));
        }
        // With no photos, the inner adapter gets a one-entry list whose photoUrl is "empty".
        // This gives the inner adapter a single cell to draw, while the title still reports 0 of
        // 5.
        ArrayList<PhotoInfo> albumPhotos = photos;
        if (albumPhotos == null || albumPhotos.isEmpty()) {
            albumPhotos = new ArrayList<>();
            PhotoInfo info = new PhotoInfo();
            info.photoUrl = "empty";
            albumPhotos.add(info);
            holder.albumTitle.setText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_album) + "(0/5)");
        } else {
            // The count comes from the real photo list, so three photos give "(3/5)".
            holder.albumTitle.setText(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_album) + "(" + photos.size() + "/5)");
        }
        // A new inner adapter is built on every bind, so the list always matches the current
        // photos.
        PersonalInfoAlbumAdapter adapter = new PersonalInfoAlbumAdapter(context, albumPhotos);
        holder.albumList.setAdapter(adapter);
        // Taps on any album cell, including the placeholder cell, are reported as a tap on the
        // outer album row. The outer item, position and row view are passed, and the inner item
        // and index are dropped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int index) {
                if (onItemClickListener == null || items.get(position) == null) {
                    return;
                }
                onItemClickListener.onItemClick(holder.itemView, items.get(position), position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null || items.get(position) == null) {
                    return;
                }
                onItemClickListener.onItemClick(v, items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null item list gives an empty RecyclerView instead of an exception.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is returned unchanged, so onCreateViewHolder's checks for 5 and 1
        // depend on the values the items carry.
        return items != null ? items.get(position).getType() : 0;
    }

    /**
     * Holds the btn_page TextView from the inflated view; onCreateViewHolder never creates this
     * holder type.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        TextView pageButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);

            pageButton = itemView.findViewById(R.id.btn_page);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // The cast assumes the view is the ItemCellView built in onCreateViewHolder; any other
            // view would throw ClassCastException.
            cellView = (ItemCellView) itemView;
        }
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;

        TextView titleText;

        public AvatarViewHolder(View itemView) {
            super(itemView);

            // Looks up iv_avatar and tv_title; onBindViewHolder loads the avatar into the first
            // and applies the locale text direction to the second.
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_avatar);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class MyAlumViewHolder extends RecyclerView.ViewHolder {
        TextView albumTitle;
        RecyclerView albumList;

        public MyAlumViewHolder(View itemView) {
            super(itemView);
            // alum_text gets the "(n/5)" title, and alum_recycler hosts the horizontal inner photo
            // list set up in bindAlbum.
            this.albumTitle = itemView.findViewById(R.id.alum_text);
            this.albumList = itemView.findViewById(R.id.alum_recycler);
        }
    }
}
