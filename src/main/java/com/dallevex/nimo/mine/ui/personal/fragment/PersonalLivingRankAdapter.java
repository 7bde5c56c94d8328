/*
 * Shows a ranked list of users as selectable rows in a RecyclerView. Positions 0 to 2 use a
 * top-three layout with medal and board images, and later positions use a row with a printed rank
 * number. Each bind fills in the nickname with a gender icon, the consumption count, the avatar,
 * the fan badge, the noble icon, the level and the selection tick, and marks the logged-in user's
 * row in purple. A tap flips the bean's selected flag and passes it to the listener, along with a
 * callback that can undo the flip; the row is then redrawn. setData and clearData replace or empty
 * the list, and findMyRankPosition locates the logged-in user.
 */
package com.dallevex.nimo.mine.ui.personal.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.mine.bean.PersonalAtRankBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PersonalLivingRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * These are the two view-type codes returned by getItemViewType. The layout depends on the
     * position, not on the rank value.
     */
    private int top3ViewType = 0;
    private int normalViewType = 1;
    /**
     * Starts as an empty list, and setData replaces it with the caller's list object itself. A
     * null list is tolerated by getItemCount, findMyRankPosition and clearData.
     */
    private List<PersonalAtRankBean> rankList = new ArrayList<>();

    /**
     * Receives every row tap together with an undo callback. While it is null, a tap still flips
     * the bean's flag, but notifyItemChanged is called only inside the listener branch.
     */
    private PersonalAtDialog.IOnClickListener onItemClickListener = null;


    public void setOnItemClickListener(PersonalAtDialog.IOnClickListener l) {
        this.onItemClickListener = l;
    }

    public PersonalLivingRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, so positions 0 to 2 inflate the top-three layout.
        if (viewType == top3ViewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_at_top3_layout, parent, false);
            return new TOP3ViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_at_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A null entry makes the bind return early, so a recycled holder keeps the content from
        // its previous binding.
        if (rankList == null || rankList.get(position) == null) {
            return;
        }
        RankBean.Data.Rank data = rankList.get(position).getData();
        if (data == null) {
            return;
        }

        if (holder instanceof TOP3ViewHolder) {
            // The medal and board images follow the rank field, not the position. A top-three
            // holder whose rank is not 1, 2 or 3 gets neither background set here.
            if (data.getRank() == 1) {

                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal1);

            } else if (data.getRank() == 2) {

                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal2);
            } else if (data.getRank() == 3) {

                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal3);
            }

            // Appends a gender icon after the nickname when the gender code is 1 to 3 (see
            // bindGender).
            bindGender(((TOP3ViewHolder) holder).nicknameTv, data.getNickName(), data.getGender());
            ((TOP3ViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(data.getConsumption()));
            // Matching the logged-in user's id colours this nickname purple; every other row is
            // set back to dark grey, because holders are reused.
            if (data.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));
            }
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_bg_divider));

            // A null or empty avatar URL is passed as "", so loadAvatar still receives the dynamic
            // avatar frame URL.
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().equals("")) {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(data.getAvatarUrl(), data.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar("", data.getDynamicAvatarBoxUrl());
            }

            // The fan badge is shown only for a fan card with level above 0; a missing card or
            // level 0 hides it.
            if (data.getFanCard() != null && data.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadge.setLeftIcon(data.getFanCard().getLeftBadgeIcon());
                ((TOP3ViewHolder) holder).fansBadge.updateBadge(
                        data.getFanCard().getLevel(),
                        data.getFanCard().getBadgeName(),
                        data.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((TOP3ViewHolder) holder).fansBadge.setVisibility(View.GONE);
            }

            // A royal level above 5 is clamped to 5 and written back into the bean itself. For
            // example, level 7 becomes 5, and the pool key becomes "NobleVIP_5".
            if (data.getRoyalLevel() > 0) {
                if (data.getRoyalLevel() > 5) {
                    data.setRoyalLevel(5);
                }

                // The pooled bitmap is tried first; a recycled bitmap cannot be drawn. So a
                // missing or recycled one falls back to loading the icon URL for that level,
                // cropped to a circle.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + data.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                } else {
                    String roleUrl = NobleVipStyleUtil.getNobleIconUrls().get(data.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(roleUrl).asCircle().into(((TOP3ViewHolder) holder).vipDecoration);
                }
                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.GONE);
            }

            // Passes only the top-three holder; the null normal holder is skipped by
            // updateSelectState.
            updateSelectState(rankList.get(position), ((TOP3ViewHolder) holder), null);
            ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener((View v) -> {
                if (rankList != null && rankList.get(position) != null) {
                    // The flag flips before the listener call, so the listener receives the new
                    // state. If the callback then reports false, the flag flips back; null or true
                    // keeps it. For example, tapping an unselected row passes true, and a callback
                    // of false restores false.
                    rankList.get(position).setSelected(!rankList.get(position).isSelected());

                    if (onItemClickListener != null) {
                        onItemClickListener.onRankItemClick(rankList.get(position).isSelected(), rankList.get(position), (Boolean isSleected) -> {
                            if (isSleected == null || isSleected) {
                                return null;
                            }
                            // the listener rejected the change, so undo the toggle
                            rankList.get(position).setSelected(!rankList.get(position).isSelected());
                            return null;
                        });

                        // Rebinding the row makes the new tick state, or a revert already made by
                        // the callback, visible.
                        notifyItemChanged(position);
                    }
                }
            });
            ((TOP3ViewHolder) holder).levelView.updateLevel(data.userLevelInfo != null ? data.userLevelInfo.level : 0);
        } else if (holder instanceof NormalViewHolder) {
            // The font is loaded from assets on every bind of a normal row.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumTv.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumTv.setText(String.format(Locale.ENGLISH, "%02d", data.getRank()));
            // Uses the same nickname and gender-icon rule as the top-three branch.
            bindGender(((NormalViewHolder) holder).nicknameTv, data.getNickName(), data.getGender());
            ((NormalViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(data.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_bg_divider));

            // An empty or null avatar still passes the dynamic frame URL, the same as in the
            // top-three branch.
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().equals("")) {
                ((NormalViewHolder) holder).avatarView.loadAvatar(data.getAvatarUrl(), data.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.loadAvatar("", data.getDynamicAvatarBoxUrl());
            }

            // Same clamp to 5 as above, and it also changes the stored bean.
            if (data.getRoyalLevel() > 0) {
                if (data.getRoyalLevel() > 5) {
                    data.setRoyalLevel(5);
                }

                // The pool key uses the clamped level, so it ranges over "NobleVIP_1" to
                // "NobleVIP_5".
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + data.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                } else {
                    // Falls back to a circular image loaded from the URL mapped to this level when
                    // no usable pooled bitmap exists.
                    String roleUrl = NobleVipStyleUtil.getNobleIconUrls().get(data.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(roleUrl).asCircle().into(((NormalViewHolder) holder).vipDecoration);
                }
                ((NormalViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecoration.setVisibility(View.GONE);
            }

            // The badge is shown only for a fan card with a positive level, and is hidden
            // otherwise, so a reused row never keeps an old badge.
            if (data.getFanCard() != null && data.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) holder).fansBadge.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadge.setLeftIcon(data.getFanCard().getLeftBadgeIcon());
                ((NormalViewHolder) holder).fansBadge.updateBadge(
                        data.getFanCard().getLevel(),
                        data.getFanCard().getBadgeName(),
                        data.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((NormalViewHolder) holder).fansBadge.setVisibility(View.GONE);
            }
            // Passes only the normal holder, the opposite of the top-three call.
            updateSelectState(rankList.get(position), null, ((NormalViewHolder) holder));
            ((NormalViewHolder) holder).rootLayout.setOnClickListener((View v) -> {
                if (rankList != null && rankList.get(position) != null) {
                    // Flips the flag before notifying, with the same undo contract as the
                    // top-three row.
                    rankList.get(position).setSelected(!rankList.get(position).isSelected());

                    if (onItemClickListener != null) {
                        // The callback reverts the flip only on an explicit false; null counts as
                        // accepted.
                        onItemClickListener.onRankItemClick(rankList.get(position).isSelected(), rankList.get(position), (Boolean isSleected) -> {
                            if (isSleected == null || isSleected) {
                                return null;
                            }
                            // the listener rejected the change, so undo the toggle
                            rankList.get(position).setSelected(!rankList.get(position).isSelected());
                            return null;
                        });

                        // Redraws this row so the tick matches the flag after the listener and any
                        // revert.
                        notifyItemChanged(position);
                    }
                }
            });
            // The logged-in user's row colours both the nickname and the rank number purple. Other
            // rows set both colours explicitly, because holders are reused.
            if (data.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            } else {
                // Ranks above 20 are lighter: rank 21 is light grey, and rank 20 is grey.
                if (data.getRank() > 20) {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_light_grey));
                } else {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_grey));
                }
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));
            }

            ((NormalViewHolder) holder).levelView.updateLevel(data.userLevelInfo != null ? data.userLevelInfo.level : 0);
        }
    }

    /**
     * Shows exactly one of selectImage and noSelectImage, matching the bean's flag, on whichever
     * holder is non-null. A null bean leaves both holders unchanged.
     */
    private void updateSelectState(PersonalAtRankBean bean, TOP3ViewHolder topold, NormalViewHolder normalViewHolder) {

        if (bean == null) {
            return;
        }

        if (bean.isSelected()) {
            if (topold != null) {
                topold.selectImage.setVisibility(View.VISIBLE);
                topold.noSelectImage.setVisibility(View.GONE);
            }
            if (normalViewHolder != null) {
                normalViewHolder.selectImage.setVisibility(View.VISIBLE);
                normalViewHolder.noSelectImage.setVisibility(View.GONE);
            }

        } else {
            if (topold != null) {
                topold.selectImage.setVisibility(View.GONE);
                topold.noSelectImage.setVisibility(View.VISIBLE);
            }
            if (normalViewHolder != null) {
                normalViewHolder.selectImage.setVisibility(View.GONE);
                normalViewHolder.noSelectImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gender codes 1, 2 and 3 select the male, female and other icons. Any other code falls to
     * default, but then the range check below prints the plain nickname with no icon.
     */
    private void bindGender(TextView view, String nickName, int sex) {
        int placeHolderDrawable;

        switch (sex) {
            case 1:
            default:
                placeHolderDrawable = com.dallevex.nimo.R.drawable.ic_male;
                break;
            case 2:
                placeHolderDrawable = com.dallevex.nimo.R.drawable.ic_female;
                break;
            case 3:
                placeHolderDrawable = com.dallevex.nimo.R.drawable.ic_user_info_other;
                break;
        }

        // Builds nickname + " s" and places a 12dp image span over its last character. For
        // example, "Ann" becomes "Ann s", with the span over index 4 to 5.
        if (sex >= 1 && sex <= 3) {
            // the trailing placeholder character is replaced by the gender icon
            String content = nickName + " s";
            CharSequence spannableString = TextHelper.setImageSpan(content
                    , placeHolderDrawable
                    , com.dallevex.nimo.R.dimen.dp12, com.dallevex.nimo.R.dimen.dp12, content.length() - 1, content.length());
            view.setText(spannableString);
        } else {
            view.setText(nickName);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so no bind happens.
        return rankList != null ? rankList.size() : 0;
    }

    /**
     * Clears the held list in place; since setData stores the caller's list object, the caller's
     * list is emptied too.
     */
    public void clearData() {
        if (rankList != null) {
            rankList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0, 1 and 2 use the top-three layout, and every later position uses the normal
        // layout.
        return position <= 2 ? top3ViewType : normalViewType;
    }

    /**
     * The normal row: it finds its views by id once and sets the nickname's text direction for the
     * locale. Clicks are attached to rootLayout.
     */
    public static class NormalViewHolder extends AbsViewHolder {

        TextView placeNumTv;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView diamondTv;
        View dividerView;
        ImageView vipDecoration;
        FansBadgeView fansBadge;
        NiMoUserLevelView levelView;

        FrameLayout selectLayout;
        ImageView selectImage;
        ImageView noSelectImage;

        public NormalViewHolder(View view) {
            super(view);
            placeNumTv = view.findViewById(R.id.place_num_tv);
            rootLayout = view.findViewById(R.id.flt_root);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            diamondTv = view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecoration = view.findViewById(R.id.imv_vip_decoration);
            fansBadge = view.findViewById(R.id.llt_fbv);
            levelView = view.findViewById(R.id.user_level_view);
            selectLayout = view.findViewById(R.id.select_layout);
            selectImage = view.findViewById(R.id.select_image);
            noSelectImage = view.findViewById(R.id.no_select_image);
            CommonUtil.setTextDirectionForLocale(nicknameTv);
        }
    }


    /**
     * The top-three row: it shows a medal image instead of a rank number, and clicks are attached
     * to rankItemRoot.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {

        ImageView placeNumIv;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView diamondTv;
        View dividerView;
        View rankItemRoot;
        ImageView vipDecoration;
        FansBadgeView fansBadge;
        NiMoUserLevelView levelView;

        FrameLayout selectLayout;
        ImageView selectImage;
        ImageView noSelectImage;

        public TOP3ViewHolder(View view) {
            super(view);
            rankItemRoot = view.findViewById(R.id.rank_item_root);
            placeNumIv = view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            diamondTv = view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecoration = view.findViewById(R.id.imv_vip_decoration);
            fansBadge = view.findViewById(R.id.llt_fbv);
            levelView = view.findViewById(R.id.user_level_view);
            selectLayout = view.findViewById(R.id.select_layout);
            selectImage = view.findViewById(R.id.select_image);
            noSelectImage = view.findViewById(R.id.no_select_image);
            CommonUtil.setTextDirectionForLocale(nicknameTv);
        }
    }

    /**
     * Stores the given list by reference and redraws every row; a null list shows nothing.
     */
    public void setData(List<PersonalAtRankBean> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first row whose user id equals the logged-in user, for example 7
     * when that user is the eighth entry. When there is no match, or the list is null, it returns
     * 0, the same as a match at the first row.
     */
    public int findMyRankPosition() {
        int findPostion = 0;
        if (rankList != null) {
            for (int i = 0; i < rankList.size(); i++) {
                PersonalAtRankBean rankBean = rankList.get(i);
                if (rankBean != null) {
                    RankBean.Data.Rank rank = rankBean.getData();
                    if (rank != null && rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                        findPostion = i;
                        break;
                    }
                }
            }
        }
        return findPostion;
    }
}
