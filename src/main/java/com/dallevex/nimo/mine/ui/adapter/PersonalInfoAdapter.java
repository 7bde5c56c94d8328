/*
 * Binds a personal-profile list in which each ItemDataBean's type picks one of three rows: an
 * avatar row, a code-built ItemCellView text cell, or a page button. Text cells choose their label
 * and value from the bean's content key. The values are read from the UserMgr singleton at bind
 * time, so a row shows current user data only after it is rebound. Disabled beans stay in dataList
 * but their rows are collapsed to GONE with zero height, so adapter positions still match the
 * list. All three row kinds send clicks to the shared onItemClickListener with the bean and its
 * position.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * dataList and onItemClickListener come from BaseRcvAdapter, and the holder kind comes from each
 * bean's getType() through getItemViewType.
 */
public class PersonalInfoAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder type;
        // view type 1: avatar, 2: text cell, anything else: page button
        if (viewType == 1) {
            type = new AvatarViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personal_item_avatar, parent, false));
        } else if (viewType == 2) {
            // The cell is built in code rather than inflated, so it needs explicit full-width,
            // wrap-content params. onBindViewHolder replaces these params again on every bind.
            ItemCellView layout = new ItemCellView(parent.getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            type = new ItemViewHolder(layout);
        } else {
            type = new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personal_item_anchor_page, parent, false));
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOwner, int position) {
        if (holderOwner instanceof AvatarViewHolder) {
            AvatarViewHolder holder = (AvatarViewHolder) holderOwner;
            // A remote avatar is loaded only for a logged-in user with a non-empty URL, and the
            // same drawable serves as placeholder and error image. Otherwise that drawable is set
            // directly, so a recycled holder never keeps an earlier image.
            if (UserMgr.getInstance().isLogged() && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                ImageLoadManager.getInstance().with(holderOwner.itemView.getContext())
                        .url(UserMgr.getInstance().getUserInfo().avatarUrl)
                        .placeHolder(2131233140)
                        .error(2131233140)
                        .into(holder.avatar);
            } else {
                holder.avatar.setImageResource(2131233140);
            }
            // Only the title's text direction is adjusted for the locale; its text is not set
            // here.
            CommonUtil.setTextDirectionForLocale(holder.title);
            holderOwner.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is read from dataList when the click happens, using the position
                    // captured at bind time.
                    if (onItemClickListener != null && dataList.get(position) != null) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holderOwner instanceof ItemViewHolder) {
            ItemCellView cellView = ((ItemViewHolder) holderOwner).cellView;
            // Both visibility and height change so that a disabled cell takes no space. An enabled
            // cell gets wrap-content back, because a recycled holder may still carry the zero
            // height from an earlier bind.
            if (dataList.get(position).isEnable()) {
                holderOwner.itemView.setVisibility(View.VISIBLE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                holderOwner.itemView.setVisibility(View.GONE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            // These defaults are reset before the content branch: the right text is cleared and
            // the cell is clickable again. Without the reset, a recycled cell could keep another
            // row's value or the ID row's non-clickable state.
            cellView.setShowType(4);
            cellView.setLeftTextColor(2131100515);
            cellView.setRightTextColor(2131099704);
            cellView.setRightText("");
            cellView.setClickable(true);
            cellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && dataList.get(position) != null) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
            // A content key that matches none of the branches below gets only the defaults set
            // above.
            if ("nickname".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131756962));
                // When logged out, the right text stays empty because of the reset above.
                if (UserMgr.getInstance().isLogged()) {
                    cellView.setRightText(UserMgr.getInstance().getUserInfo().nickName);
                }
            } else if ("ID".equals(dataList.get(position).getContent())) {
                cellView.setLeftText("ID");
                cellView.hideLeftNotification();
                if (UserMgr.getInstance().isLogged()) {
                    // A non-empty personalizedId is preferred and shown through setSuperNumText.
                    // Otherwise the numeric userId is shown as plain right text in another colour;
                    // for example, an empty personalizedId and a userId of 12345 show "12345".
                    if (!TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().personalizedId)) {
                        cellView.setSuperNumText("" + UserMgr.getInstance().getUserInfo().personalizedId);
                    } else {
                        cellView.setRightTextColor(2131100519);
                        cellView.setRightText("" + UserMgr.getInstance().getUserInfo().userId);
                    }
                }
                // This must come after setOnClickListener, which makes the view clickable again,
                // so the ID row ends up ignoring taps.
                cellView.setClickable(false);
            } else if ("sex".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131757494));
                // The null check guards the user info read below. 1 and 2 get their
                // own strings, and any other value gets the third.
                if (UserMgr.getInstance().isLogged() && UserMgr.getInstance().getUserInfo() != null) {
                    int gender = UserMgr.getInstance().getUserInfo().sex;
                    if (gender == 1) {
                        cellView.setRightText(ResourceUtils.getString(2131756777));
                    } else if (gender == 2) {
                        cellView.setRightText(ResourceUtils.getString(2131756060));
                    } else {
                        cellView.setRightText(ResourceUtils.getString(2131757824));
                    }
                } else {
                    cellView.setRightText("");
                }
            } else if ("birthday".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131755416));
                if (UserMgr.getInstance().isLogged()) {
                    // The stored birthday is turned into display text by
                    // TimeUtils.formatDayMonthYear; when logged out, the value stays empty.
                    cellView.setRightText(TimeUtils.formatDayMonthYear(UserMgr.getInstance().getUserInfo().birthday));
                }
            } else if ("phone".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131757118));
                if (UserMgr.getInstance().isLogged()) {
                    String phone = UserMgr.getInstance().getUserInfo().mobileMask;
                    // The text direction is set before the text. A non-empty mask is shown as it
                    // is, and an empty one shows a fixed string instead.
                    CommonUtil.setTextDirectionForLocale(cellView.rightText);
                    if (!CommonUtil.isEmpty(phone)) {
                        cellView.setRightText(phone);
                    } else {
                        cellView.setRightText(ResourceUtils.getString(2131757041));
                    }
                }
            } else if ("modify_password".equals(dataList.get(position).getContent())) {
                // Both texts are fixed strings, shown whether or not a user is logged in.
                cellView.setLeftText(ResourceUtils.getString(2131756924));
                cellView.setRightText(ResourceUtils.getString(2131755546));
            } else if ("streamer_desc".equals(dataList.get(position).getContent())) {
                // This row and the two below set only a left label, so their right text stays
                // empty from the reset.
                cellView.setLeftText(ResourceUtils.getString(2131757687));
            } else if ("connected_account".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131755698));
            } else if ("cancellation_account".equals(dataList.get(position).getContent())) {
                cellView.setLeftText(ResourceUtils.getString(2131756165));
            }
        } else if (holderOwner instanceof ButtonViewHolder) {
            // Hidden the same way as text cells; the enabled height is the one from inflation.
            ViewGroup.LayoutParams buttonParams = holderOwner.itemView.getLayoutParams();
            if (dataList.get(position).isEnable()) {
                holderOwner.itemView.setVisibility(View.VISIBLE);
                // itemHeight is read once in the holder constructor, so restoring it undoes a zero
                // height set on an earlier bind of the same holder.
                buttonParams.height = ((ButtonViewHolder) holderOwner).itemHeight;
            } else {
                holderOwner.itemView.setVisibility(View.GONE);
                buttonParams.height = 0;
            }
            holderOwner.itemView.setLayoutParams(buttonParams);
            ((ButtonViewHolder) holderOwner).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && dataList.get(position) != null) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        }
        // The tag lets code holding only the view find its bean. The guard skips tagging when the
        // position lies past the end of dataList.
        if (position < dataList.size()) {
            holderOwner.itemView.setTag(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null dataList counts as an empty list, so getItemViewType is never asked for a
        // position in that case.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            return dataList.get(position).getType();
        }
        return 0;
    }

    /**
     * Holds the avatar image and the title text, both looked up by id in the inflated layout.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView title;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the ItemCellView itself as the item
            // view.
            cellView = (ItemCellView) itemView;
        }
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        TextView button;
        int itemHeight;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            button = (TextView) itemView.findViewById(R.id.btn_page);
            // The height comes from the layout params that inflate applies from the parent. The
            // bind step uses it to restore a button row after collapsing it.
            itemHeight = itemView.getLayoutParams().height;
        }
    }

}
