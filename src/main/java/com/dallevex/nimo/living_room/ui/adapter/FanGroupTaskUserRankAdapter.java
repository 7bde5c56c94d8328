/*
 * Shows a fan group's user ranking in a RecyclerView, with the first three positions in a
 * medal-style row and the rest in a numbered row. Callers append rows through addRanks, which
 * skips entries the list already contains and then refreshes everything, and they empty it through
 * clear. Binding first fills the parts that differ by holder type (rank artwork, or a zero-padded
 * rank number and top margin). It then fills the parts both share: avatar, noble icon, nickname,
 * fan badge, score, and a click that opens a user card dialog.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 粉丝任务列表 用户排行榜
 */
public class FanGroupTaskUserRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created lazily by addRanks and null until its first call, in which case getItemCount returns
     * 0 and isEmpty returns true.
     */
    private List<FanGroupUserRankBean>  rankList;

    /**
     * Used for inflating rows, loading the font asset and images, and, only when it is a
     * FragmentActivity, showing the user card dialog.
     */
    private Context                     context;
    /**
     * Returned by getItemViewType for positions 0 to 2 and compared against in onCreateViewHolder;
     * any other value gets the normal layout.
     */
    private int                         top3ViewType = 0;
    private int                         normalViewType = 1;

    public FanGroupTaskUserRankAdapter(Context context){
        this.context = context;
    }

    /**
     * Both layouts are inflated against parent without attaching, so the root's XML layout params
     * apply and the RecyclerView does the attaching.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == top3ViewType) {
            return new TOP3ViewHolder(LayoutInflater.from(context).inflate(R.layout.fan_group_task_rank_top3,parent,false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.fan_group_task_rank_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only reached when getItemCount is above 0, so rankList has already been created by
        // addRanks.
        FanGroupUserRankBean rankBean = rankList.get(position);
        // A null entry returns early, so the holder keeps whatever it showed from its previous
        // binding.
        if(rankBean == null){
            return;
        }
        if(holder instanceof BaseViewHolder){

            if( holder instanceof TOP3ViewHolder){

                TOP3ViewHolder viewHolder = (TOP3ViewHolder) holder;

                // Artwork is picked by the bean's rank field, not by position; a top-three holder
                // whose bean has a rank outside 1 to 3 keeps the backgrounds from its last
                // binding.
                if(rankBean.rank == 1){

                    viewHolder.itemView.setBackgroundResource(R.drawable.fan_mine_g_top1);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_1);

                }else if(rankBean.rank == 2){

                    viewHolder.itemView.setBackgroundResource(R.drawable.fan_mine_g_top2);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_2);

                }else if(rankBean.rank == 3){

                    viewHolder.itemView.setBackgroundResource(R.drawable.fan_mine_g_top3);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.fan_mine_g_rank_3);

                }
            }else if(holder instanceof NormalViewHolder){

                NormalViewHolder viewHolder = (NormalViewHolder) holder;

                // The typeface is created from the asset on every bind of a normal row.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
                viewHolder.placeNumText.setTypeface(typeface);

                // Pads the rank to two digits with English digits whatever the device locale, e.g.
                // rank 7 shows "07" and rank 12 shows "12".
                viewHolder.placeNumText.setText(String.format(Locale.ENGLISH,"%02d",rankBean.rank));


                // Rank 4 gets a 5dp top gap under the top three. Every other rank resets the
                // margin to 0, because a recycled holder keeps its layout params from its last
                // binding.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)viewHolder.itemView.getLayoutParams();
                if(rankBean.rank == 4){
                    params.topMargin = DensityUtil.dip2px(context,5.0F);
                }else{
                    params.topMargin = 0;
                }

            }

            // Both holder types reach this point, so the shared views are bound once through the
            // base class.
            BaseViewHolder viewHolder = (BaseViewHolder) holder;

            viewHolder.avatarView.loadAvatar(rankBean.avatarUrl,null);

            if(rankBean.royalLevel > 0){

                // Levels above 5 are clamped to 5 and written back into the bean, so later binds
                // see the clamped value; e.g. level 7 becomes 5 and looks up "NobleVIP_5".
                if (rankBean.royalLevel > 5) {
                    rankBean.royalLevel = 5;
                }

                // The pooled bitmap for the level is used when present and not recycled; otherwise
                // the level's icon URL is loaded as a circle into the same view.
                Bitmap vipBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_"+ rankBean.royalLevel);

                if(vipBitmap == null || vipBitmap.isRecycled()){

                    String url = NobleVipStyleUtil.getNobleIconUrls().get(rankBean.royalLevel);
                    ImageLoadManager.getInstance()
                            .with(context)
                            .url(url)
                            .asCircle()
                            .into(viewHolder.vipImage);

                }else {

                    viewHolder.vipImage.setImageBitmap(vipBitmap);
                }

                viewHolder.vipImage.setVisibility(View.VISIBLE);
            }else {
                viewHolder.vipImage.setVisibility(View.GONE);
            }

            // The nickname is shortened by StringUtil.truncate with a limit of 14.
            viewHolder.nicknameText.setText(StringUtil.truncate(rankBean.nickName,14));

            // With no fanCard the badge is hidden, so a reused row does not show an older badge.
            if(rankBean.fanCard != null){

                viewHolder.fansBadge.setVisibility(View.VISIBLE);
                viewHolder.fansBadge.setBadge(rankBean.fanCard.getLevel(),
                        rankBean.fanCard.getBadgeName(), rankBean.fanCard.getBadgeIcon(), 1);
            }else {
                viewHolder.fansBadge.setVisibility(View.GONE);
            }

            // The score is shown as plain decimal text with no grouping.
            viewHolder.contributionText.setText(String.valueOf(rankBean.score));

            // Each bind sets a new listener that captures this row's bean, so a recycled row opens
            // the user it currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is built on every tap but only shown when the context is a
                    // FragmentActivity.
                    UserCardDialog dialogFragment = UserCardDialog.newInstanceWithAnchor(rankBean.udbUserId, -1L, false, "from_fan_rank");
                    if (context instanceof FragmentActivity) {
                        dialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "LivingAnchorInfoDetailDialogFragment");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rankList != null ? rankList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: positions 0, 1 and 2 get the top-three layout and
        // every later one gets the normal layout. The medal artwork matches only when the list is
        // ordered from rank 1.
        return position <= 2 ? top3ViewType : normalViewType;
    }

    public boolean isEmpty(){
        return rankList == null || rankList.isEmpty();
    }

    /**
     * Deduplicates with contains, which relies on the bean's equals and scans the list for each
     * incoming item, so a page that overlaps earlier pages adds only its new entries.
     */
    public void addRanks(List<FanGroupUserRankBean> list){

        if(this.rankList == null){
            this.rankList = new ArrayList<>();
        }

        for(FanGroupUserRankBean bean : list){

            if(!this.rankList.contains(bean)){
                this.rankList.add(bean);
            }
        }
        // Refreshes the whole list rather than only the appended range.
        notifyDataSetChanged();
    }

    /**
     * The list object is kept and only emptied; nothing is notified if addRanks was never called.
     */
    public void clear(){
        if(this.rankList != null){
            this.rankList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the rank image used by positions 0 to 2.
     */
    public static class TOP3ViewHolder extends BaseViewHolder{

        ImageView placeNumImage;
        public TOP3ViewHolder(View itemView) {
            super(itemView);
            placeNumImage = itemView.findViewById(R.id.place_num_iv);
        }
    }

    /**
     * Adds the text view that shows the zero-padded rank number.
     */
    public static class NormalViewHolder extends BaseViewHolder{

        TextView placeNumText;
        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = itemView.findViewById(R.id.place_num_tv);
        }
    }

    /**
     * Holds the views both layouts share, so each of these IDs must exist in both the top-three
     * and normal layouts.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder{

        AvatarView avatarView;
        ImageView vipImage;
        TextView nicknameText;
        FansBadgeView fansBadge;
        TextView contributionText;
        public BaseViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            vipImage = itemView.findViewById(R.id.imv_vip_decoration);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            // Text direction is set once when the holder is created, not on each bind.
            CommonUtil.setTextDirectionForLocale(nicknameText);
            fansBadge = itemView.findViewById(R.id.llt_fbv);
            contributionText = itemView.findViewById(R.id.contribution_stars);
        }
    }

}
