/*
 * Shows the user's fans with avatar, name, fan count and a follow button styled by each fan's
 * relationship code: 0 not followed, 1 followed, 2 mutual. Tapping the button follows a fan or,
 * after a confirmation dialog, unfollows one through LivingRoomUtil, then writes the new code into
 * the entry, logs a tracking event and restyles the button. Row clicks go to an
 * OnItemClickListener with the entry's index at click time. Callers grow the list with
 * filterNewFans and addFans and shrink it with removeFan, clearFans or updateRelationship.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.FansViewHolder> {

    private Context context;
    /**
     * Never null after construction; every mutator changes it in place and then notifies
     * RecyclerView.
     */
    private List<FanListResponse.Content> fanList;
    private OnItemClickListener itemClickListener;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position, FanListResponse.Content content);
    }

    public static class FansViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nicknameView;
        TextView countView;
        RelativeLayout followActionView;
        ImageView mutualView;
        TextView followView;
        /**
         * Entry this holder was last bound to, checked by async follow callbacks so they restyle
         * only a holder that still shows the same fan.
         */
        FanListResponse.Content boundContent;

        public FansViewHolder(View item) {
            super(item);
            avatarView = (ImageView) item.findViewById(R.id.iv_fans_avatar);
            nicknameView = (TextView) item.findViewById(R.id.tv_fans_nickname);
            countView = (TextView) item.findViewById(R.id.tv_fans_count);
            followActionView = (RelativeLayout) item.findViewById(R.id.rlt_follow_action);
            mutualView = (ImageView) item.findViewById(R.id.imv_follow_both);
            followView = (TextView) item.findViewById(R.id.tv_follow);
        }
    }

    public MyFansAdapter(Context context) {
        this.context = context;
        fanList = new ArrayList<>();
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_fans, parent, false);
        return new FansViewHolder(item);
    }

    /**
     * Updates only the first entry whose fanID matches and redraws just that row; does nothing if
     * no entry matches or the list is empty.
     */
    public void updateRelationship(long fanId, int relationship) {
        if (fanList == null || fanList.size() <= 0) {
            return;
        }
        for (int i = 0; i < fanList.size(); i++) {
            if (fanList.get(i).fanID == fanId) {
                fanList.get(i).relationship = relationship;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(final FansViewHolder holder, final int position) {

        // A null entry leaves the holder with whatever it showed and whatever listeners it had
        // before.
        final FanListResponse.Content content = fanList.get(position);
        if (content == null) {
            return;
        }
        holder.boundContent = content;
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Receives the entry's current position in the list and the entry.
                    int currentPosition = fanList.indexOf(content);
                    // indexOf gives -1 once the entry has been removed, so a click on a row being
                    // removed is ignored.
                    if (currentPosition < 0) {
                        return;
                    }
                    itemClickListener.onItemClick(v, currentPosition, content);
                }
            }
        });

        holder.nicknameView.setText(content.fanName);
        String count = ResourceUtils.getString(R.string.mine_fans_count);
        // The fan count is formatted as text into the resource string's placeholder.
        holder.countView.setText(String.format(count, String.valueOf(content.fanCount)));

        if (!CommonUtil.isEmpty(content.fanImage)) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(2131233140)
                    .error(2131233140).url(content.fanImage)
                    .into(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(2131233140);
        }

        // Styles the button from the stored relationship before any click; the click handler below
        // reads the same field at click time.
        updateFollowButton(content, holder.followActionView, holder.mutualView, holder.followView);
        holder.followActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while logged out, or with a relationship code other than 0, 1 or 2, does
                // nothing.
                if (content.relationship == 0 && UserMgr.getInstance().isLogin()) {
                    NotificationsUtils.showPermissionDialog((Activity) context);
                    LivingRoomUtil.followAnchor(content.fanID, UserMgr.getInstance().getUserId(), -1L, "myFans", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) throws Exception {
                            if (followResult.isSuccess()) {
                                // The entry keeps the relationship code the server returned, while
                                // the button is restyled as mutual only if this holder still shows
                                // this fan.
                                content.relationship = followResult.getRelationShip();
                                reportFollowResult(followResult.getRelationShip());
                                if (holder.boundContent == content) {
                                    setMutualStyle(holder.followActionView, holder.mutualView, holder.followView);
                                }
                            }
                        }
                    });
                } else if ((content.relationship == 1 || content.relationship == 2) && UserMgr.getInstance().isLogin()) {
                    // Confirms with a dialog before unfollowing; the row changes only if the
                    // request succeeds.
                    cancelFollow(content, holder.followActionView, holder.mutualView, holder.followView);
                }
            }
        });
    }

    /**
     * Any relationship code other than 0 is reported as "follow"; for example 2 reports "follow"
     * and 0 reports "unfollow".
     */
    private void reportFollowResult(int relationType) {
        String result = "follow";
        if (relationType == 0) {
            result = "unfollow";
        }
        HashMap<String, String> params = new HashMap();
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_FOLLOW_RESULT, params);
    }

    /**
     * The three views are captured by the callback and restyled directly, without checking
     * boundContent.
     */
    private void cancelFollow(final FanListResponse.Content item, final RelativeLayout if_container, final ImageView ifv_both, final TextView tv_follow) {
        // Returns without showing a dialog when context is not an Activity or that Activity is
        // finishing.
        if (!isActivityAlive()) {
            return;
        }
        new CommonTextDialog((Activity) context)
                .setTitle(ResourceUtils.getString(R.string.main_tip))
                .setMessage(ResourceUtils.getString(R.string.mine_myFollowing_cancelOrNot))
                .setPositiveText(ResourceUtils.getString(R.string.common_cancel))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        DataTrackerManager.getInstance().onEvent("starshow_follow_cancel", null);
                        LivingRoomUtil.unfollowAnchor(item.fanID, UserMgr.getInstance().getUserId(), "myfan", new Consumer<FollowResult>() {
                            @Override
                            public void accept(FollowResult followResult) throws Exception {
                                if (followResult.isSuccess()) {
                                    // On success the entry is set back to 0 so a later click takes
                                    // the follow branch again.
                                    item.relationship = 0;
                                    reportFollowResult(0);
                                    setFollowStyle(if_container, ifv_both, tv_follow);
                                } else {
                                    ToastUtil.showShort(R.string.mine_follow_cancel_fail);
                                }
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
        // Logged as soon as the dialog is shown, whichever button the user then picks.
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);
    }

    /**
     * A context that is null or not an Activity counts as not alive.
     */
    private boolean isActivityAlive() {
        if (context != null && context instanceof Activity) {
            return !CommonViewUtil.isActivityFinished((Activity) context);
        }
        return false;
    }

    /**
     * Maps 0, 1 and 2 to the three styles; any other code leaves the button styled as before.
     */
    public void updateFollowButton(FanListResponse.Content content, RelativeLayout ifg_container,
                                   ImageView ifv_both, TextView tv_follow) {
        if (content.relationship == 0) {
            setFollowStyle(ifg_container, ifv_both, tv_follow);
        } else if (content.relationship == 1) {
            setFollowedStyle(ifg_container, ifv_both, tv_follow);
        } else if (content.relationship == 2) {
            setMutualStyle(ifg_container, ifv_both, tv_follow);
        }
    }

    /**
     * Mutual style: rounded 3dp background, text hidden and the mutual icon shown.
     */
    private void setMutualStyle(RelativeLayout ifg_container, ImageView ifv_both, TextView tv_follow) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3f));
        gradientDrawable.setColor(context.getResources().getColor(R.color.follow_count_has_bg_color));
        ifg_container.setBackground(gradientDrawable);
        tv_follow.setVisibility(View.GONE);
        ifv_both.setVisibility(View.VISIBLE);
    }

    /**
     * Follow style: text shown as "+ " followed by the follow string, mutual icon hidden.
     */
    private void setFollowStyle(RelativeLayout ifg_container, ImageView ifv_both, TextView tv_follow) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3f));
        gradientDrawable.setColor(context.getResources().getColor(R.color.follow_count_not_bg_color));
        ifg_container.setBackground(gradientDrawable);
        tv_follow.setVisibility(View.VISIBLE);
        tv_follow.setText("+" + " " + ResourceUtils.getString(R.string.homepage_follow));
        ifv_both.setVisibility(View.GONE);
    }

    /**
     * Followed style: same shape with a fixed grey fill, followed text shown, mutual icon hidden.
     */
    public void setFollowedStyle(RelativeLayout ifg_container, ImageView ifv_both, TextView tv_follow) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3f));
        gradientDrawable.setColor(Color.parseColor("#ffc6c6c6"));
        ifg_container.setBackground(gradientDrawable);
        tv_follow.setVisibility(View.VISIBLE);
        tv_follow.setText(ResourceUtils.getString(R.string.common_followed));
        ifv_both.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if (fanList != null) {
            return fanList.size();
        }
        return 0;
    }

    /**
     * Removes in place from the given list any entry equal to one already held, then returns that
     * same list; with a null or empty list, or nothing held yet, it is returned unchanged.
     */
    public List<FanListResponse.Content> filterNewFans(List<FanListResponse.Content> list) {
        if (list != null && list.size() > 0 && fanList != null && fanList.size() > 0) {
            list.removeAll(fanList);
        }
        return list;
    }

    /**
     * list must not be null; it is appended after the current entries.
     */
    public void addFans(List<FanListResponse.Content> list) {
        int oldSize = fanList.size();
        int addSize = list.size();
        fanList.addAll(list);
        // A full refresh is used when the list was empty or nothing was added; otherwise only the
        // new range is announced, e.g. 20 held plus 10 added gives notifyItemRangeInserted(20,
        // 10).
        if (oldSize <= 0 || addSize <= 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, addSize);
        }
    }

    /**
     * position must be a valid index; later rows shift up one, which is why row clicks look up
     * their index again.
     */
    public void removeFan(int position) {
        fanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties the list and redraws everything.
     */
    public void clearFans() {
        fanList.clear();
        notifyDataSetChanged();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
