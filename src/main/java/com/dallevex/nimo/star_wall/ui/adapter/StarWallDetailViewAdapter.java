/*
 * Shows a team page as one list: a header for the team at adapter position 0, then one row per
 * member, so member i appears at position i + 1. The header holds a banner image, an optional logo
 * and a description. After layout, the description collapses to three lines with a "more" checkbox
 * when it runs longer. Member rows show avatar, background, name, description and live badge; a
 * live member's background opens the live room. Follow taps are only reported to
 * OnItemViewClickListener. The follow flags live in the member beans and change through
 * setMemberFollow or updateMemberFollow.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.widget.StarWallFollowAnimButton;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星魔力墙ViewAdapter(团队头像、团队成员）
 */

public class StarWallDetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String TAG = "StarWallDetailViewAdapter";
    public static String SOURCE_NAME = "starWall";

    /**
     * View type for the header at position 0; member rows use the base adapter's default type,
     * which is 0, so the two never collide.
     */
    public static final int TEAM_VIEW_TYPE = 10087;

    private final LayoutInflater inflater;
    private Context context;

    private OnItemViewClickListener itemClickListener;
    /**
     * Member at index i is bound at adapter position i + 1.
     */
    private List<StarWallDetailBean.DataBean.MemberListBean> members;
    /**
     * Starts as an empty bean, so the header can bind before any data arrives.
     */
    private StarWallDetailBean.DataBean.TeamViewBean teamView;

    public StarWallDetailViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        members = new ArrayList<>();
        teamView = new StarWallDetailBean.DataBean.TeamViewBean();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Changes the flag on the first member whose itemId matches but does not notify, so the change
     * appears only on the next rebind.
     */
    public void setMemberFollow(int itemId, boolean isFollow) {
        if (null == members || members.size() <= 0) {
            return;
        }

        for (StarWallDetailBean.DataBean.MemberListBean memberListBean : members) {
            if (memberListBean.getItemId() == itemId) {
                memberListBean.setFollow(isFollow);
                break;
            }
        }
    }

    /**
     * Same lookup as setMemberFollow, but always refreshes the whole list afterwards, even when no
     * member matched.
     */
    public void updateMemberFollow(int itemId, boolean isFollow) {
        if (null == members || members.size() <= 0) {
            return;
        }

        for (StarWallDetailBean.DataBean.MemberListBean memberListBean : members) {
            if (memberListBean.getItemId() == itemId) {
                memberListBean.setFollow(isFollow);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Valid member positions run from 1 to members.size(); the header and out-of-range positions
     * give -1. For example, with 3 members, position 2 reads members.get(1).
     */
    public int getMemberItemId(int position) {
        if (position <= 0 || position > members.size()) {
            return -1;
        }

        if (getItemViewType(position) == TEAM_VIEW_TYPE) {
            return -1;
        }

        // position 0 is the team header
        int memberPos = position - 1;
        if (memberPos < 0) {
            memberPos = 0;
        }
        return (int) members.get(memberPos).getItemId();
    }

    /**
     * Replaces all members and the team header in one refresh; starWallDetailBeans must be
     * non-null, because addAll throws on null.
     */
    public void setData(List<StarWallDetailBean.DataBean.MemberListBean> starWallDetailBeans,
                        StarWallDetailBean.DataBean.TeamViewBean teamViewBean) {
        members.clear();
        members.addAll(starWallDetailBeans);

        teamView = teamViewBean;

        notifyDataSetChanged();
    }

    public void setTeamView(StarWallDetailBean.DataBean.TeamViewBean teamViewBean) {
        teamView = teamViewBean;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the header type gets the team layout; every other type is inflated as a member row.
        if (viewType == TEAM_VIEW_TYPE) {
            return new starWallTeamAvterViewHolder(inflater.inflate(R.layout.star_wall_team_avater,
                    viewGroup, false));
        } else {
            return new starWallMemberViewHolder(inflater.inflate(R.layout.star_wall_item_member,
                    viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Both the position and the holder's class are checked, so a holder of the wrong kind is
        // skipped rather than cast.
        if (position == 0 && viewHolder instanceof starWallTeamAvterViewHolder) {

            final starWallTeamAvterViewHolder teamHolder = (starWallTeamAvterViewHolder) viewHolder;
            ImageLoadManager.getInstance().with(context)
                    .url(teamView.getHorizontalImage())
                    .placeHolder(R.mipmap.ic_star_cover_loading)
                    .error(R.mipmap.ic_star_cover_loading)
                    .into(teamHolder.detailAvatar);

            // INVISIBLE rather than GONE keeps the logo's space in the header layout.
            if (!CommonUtil.isEmpty(teamView.getLogo())) {
                ImageLoadManager.getInstance().with(context)
                        .url(teamView.getLogo())
                        .into(teamHolder.teamLogo);
                teamHolder.teamLogo.setVisibility(View.VISIBLE);
            } else {
                teamHolder.teamLogo.setVisibility(View.INVISIBLE);
            }

            if (CommonUtil.isEmpty(teamView.getTeamDescription())) {
                teamHolder.introText.setText("");
            } else {

                teamHolder.introText.setText("" + teamView.getTeamDescription());

                // Checking expands the text to up to 100 lines and shows the "up" background.
                // Unchecking returns it to three ellipsized lines. Either toggle logs
                // app_teampage_more.
                teamHolder.moreCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            teamHolder.introText.setMaxLines(100);
                            teamHolder.introText.setText("" + teamView.getTeamDescription());
                            teamHolder.moreCheck.setBackground(context.getResources().getDrawable(R.drawable.shape_detail_btn_more_up));

                        } else {
                            teamHolder.introText.setMaxLines(3);
                            teamHolder.introText.setEllipsize(TextUtils.TruncateAt.END);
                            teamHolder.introText.setText("" + teamView.getTeamDescription());
                            teamHolder.moreCheck.setBackground(context.getResources().getDrawable(R.drawable.shape_detail_btn_more));
                        }

                        DataTrackerManager.getInstance().onEvent("app_teampage_more", null);
                    }
                });

                // Posted so it runs after layout, when getLineCount reflects the wrapped text;
                // before layout it is 0. Past three lines, the text collapses, gains 24dp bottom
                // padding to leave room for the checkbox, and the checkbox appears.
                teamHolder.introText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (teamHolder.introText == null) {
                            return;
                        }
                        int padding13 = DensityUtil.dip2px(context, 13);
                        int padding24 = DensityUtil.dip2px(context, 24);
                        if (teamHolder.introText.getLineCount() > 3) {
                            teamHolder.introText.setMaxLines(3);
                            teamHolder.introText.setEllipsize(TextUtils.TruncateAt.END);
                            teamHolder.introText.setPadding(padding13, padding13, padding13, padding24);
                            teamHolder.moreCheck.setVisibility(View.VISIBLE);
                        } else {
                            teamHolder.moreCheck.setVisibility(View.GONE);
                        }
                    }
                });

            }
        } else if (position > 0 && viewHolder instanceof starWallMemberViewHolder) {
            // Converts the adapter position to a member index by skipping the header.
            int memberPos = position - 1;
            if (memberPos < 0) {
                memberPos = 0;
            }
            final StarWallDetailBean.DataBean.MemberListBean member = members.get(memberPos);

            // Every branch sets an image, so a recycled row never keeps the previous member's
            // avatar.
            if (!CommonUtil.isEmpty(member.getAppLogo())) {
                ImageLoadManager.getInstance().with(context)
                        .url(member.getAppLogo())
                        .placeHolder(R.mipmap.ic_detail_member_default)
                        .error(R.mipmap.ic_detail_member_default)
                        .into(((starWallMemberViewHolder) viewHolder).avatarImage);

            } else {
                ((starWallMemberViewHolder) viewHolder).avatarImage.setImageResource(R.mipmap.ic_detail_member_default);
            }

            // The listener is cleared for members who aren't live, because a recycled row could
            // otherwise still open the previous member's room.
            if (!member.isOnLive()) {
                ((starWallMemberViewHolder) viewHolder).liveStatus.setVisibility(View.INVISIBLE);
                ((starWallMemberViewHolder) viewHolder).bgImage.setOnClickListener(null);
            } else {
                ((starWallMemberViewHolder) viewHolder).liveStatus.setVisibility(View.VISIBLE);
                ((starWallMemberViewHolder) viewHolder).bgImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLivingRoom(member);
                    }
                });
            }

            // The background is cleared when there is no head image, for the same recycling
            // reason.
            if (!CommonUtil.isEmpty(member.getHeadImage())) {
                ImageLoadManager.getInstance().with(context).url(member.getHeadImage())
                        .into(((starWallMemberViewHolder) viewHolder).bgImage);

            } else {
                ((starWallMemberViewHolder) viewHolder).bgImage.setImageDrawable(null);
            }

            ((starWallMemberViewHolder) viewHolder).memberName.setText("" + member.getMemberName());
            ((starWallMemberViewHolder) viewHolder).memberDesc.setText("" + member.getMemberDesc());

            // The tap only reports the bind-time position, the member and the view; this adapter
            // changes the member's follow flag only through setMemberFollow or updateMemberFollow.
            if (!member.isFollow()) {
                ((starWallMemberViewHolder) viewHolder).btnFollow.setVisibility(View.VISIBLE);
                ((starWallMemberViewHolder) viewHolder).btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemFollowClick(position, member, v);
                        }
                    }
                });
            } else {
                ((starWallMemberViewHolder) viewHolder).btnFollow.setVisibility(View.GONE);
            }
        }
    }


    /**
     * One extra item for the header, so the header shows even with no members.
     */
    @Override
    public int getItemCount() {
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TEAM_VIEW_TYPE;
        }

        return super.getItemViewType(position);
    }

    /**
     * Does nothing for an empty roomId. A roomId that is not numeric makes parseLong throw, which
     * is caught, and no room opens. The anchor id is used directly as a long.
     */
    private void openLivingRoom(StarWallDetailBean.DataBean.MemberListBean member) {
        if (CommonUtil.isEmpty(member.getRoomId())) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "star_wall");
            bundle.putLong("roomId", Long.parseLong(member.getRoomId()));
            bundle.putLong("anchorId", member.getUdbUserId());
            intent.putExtras(bundle);

            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Caches a member row's views, found once at creation.
     */
    public static class starWallMemberViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView liveStatus;
        TextView memberName;
        TextView memberDesc;
        StarWallFollowAnimButton btnFollow;
        ImageView bgImage;

        public starWallMemberViewHolder(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(R.id.imv_member_avater);
            liveStatus = (TextView) view.findViewById(R.id.live_status);
            memberName = (TextView) view.findViewById(R.id.team_member_name);
            memberDesc = (TextView) view.findViewById(R.id.team_member_desc);
            btnFollow = (StarWallFollowAnimButton) view.findViewById(R.id.tv_star_wall_follow);
            bgImage = (ImageView) view.findViewById(R.id.imv_member_bg);
        }
    }

    /**
     * Caches the header's views; moreCheck is the expand/collapse toggle for the description.
     */
    public static class starWallTeamAvterViewHolder extends RecyclerView.ViewHolder {
        ImageView detailAvatar;
        ImageView teamLogo;
        TextView introText;
        CheckBox moreCheck;

        public starWallTeamAvterViewHolder(View view) {
            super(view);
            detailAvatar = (ImageView) view.findViewById(R.id.imv_team_detail_avater);
            teamLogo = (ImageView) view.findViewById(R.id.imv_team_logo);
            introText = (TextView) view.findViewById(R.id.tv_team_indroduce);
            moreCheck = (CheckBox) view.findViewById(R.id.cb_more);
        }
    }

    /**
     * Receives follow taps from member rows.
     */
    public interface OnItemViewClickListener {

        void onItemFollowClick(int position, StarWallDetailBean.DataBean.MemberListBean memberListBean, View view);
    }
}
