/*
 * Lists the users who won a lottery, one row each with avatar and nickname. The logged-in user's
 * own row has its nickname in a highlight color. setWinners keeps the list it is given and redraws
 * every row.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.WinnerData;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LotteryAwardUserAdapter extends RecyclerView.Adapter<LotteryAwardUserAdapter.AwardUserViewHolder> {
    private List<WinnerData> winners;

    @Override
    public AwardUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAwardUserViewHolder(viewGroup, i);
    }

    public AwardUserViewHolder createAwardUserViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_award_item, parent, false);
        return new AwardUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AwardUserViewHolder holder, int position) {
        // A null list or a null entry returns early and leaves the row as it was.
        if (winners == null || winners.get(position) == null) {
            return;
        }

        WinnerData winner = winners.get(position);
        // The avatar loads with the application context; an empty URL skips loading, so the row
        // keeps the image it had.
        if (!CommonUtil.isNullOrEmpty(winner.sAvatarUrl)) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(winner.sAvatarUrl).into(holder.avatarView);
        }
        holder.nicknameView.setText(winner.sNickName);
        // Ids are compared only after a login check, so a logged-out user never gets a highlighted
        // row; both branches set a color, so reused rows reset.
        if (UserMgr.getInstance().isLogin() && winner.lUid == UserMgr.getInstance().getUserUdbId()) {
            holder.nicknameView.setTextColor(ResourceUtils.getColor(R.color.c_ff27e4));
        } else {
            holder.nicknameView.setTextColor(ResourceUtils.getColor(R.color.c_b39bbb));
        }
    }

    @Override
    public int getItemCount() {
        if (winners != null) {
            return winners.size();
        }
        return 0;
    }

    public static class AwardUserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nicknameView;

        public AwardUserViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
        }
    }


    /**
     * Null is allowed and gives zero rows.
     */
    public void setWinners(List<WinnerData> winners) {
        this.winners = winners;
        notifyDataSetChanged();
    }
}
