/*
 * Shows a fan group ranking in which positions 0 to 2 use a podium layout with medal images and
 * later positions use a numbered layout; both share avatar, noble VIP icon, nickname and fan badge
 * through BaseViewHolder. The list is owned here, grows only through appendRankList, which skips
 * entries already present, and is emptied by clearRankList; both redraw the whole list. Tapping a
 * row opens the member's user card when the context is a FragmentActivity.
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
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FanGroupRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int TYPE_TOP3 = 0;
    private int TYPE_NORMAL = 1;

    private Context context;
    private List<FanGroupRankBean> rankList;

    public FanGroupRankAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type alone picks the layout, so the first three adapter positions always get
        // the top-three layout.
        if (viewType==TYPE_TOP3){
            return new TOP3ViewHolder(LayoutInflater.from(context).inflate(R.layout.fan_group_rank_top3, parent, false));
        }else {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.fan_group_rank_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final FanGroupRankBean rankBean = rankList.get(position);
        if (rankBean == null){
            return;
        }

        // Both holder classes extend BaseViewHolder, so the shared fields below are filled for
        // either layout.
        if (holder instanceof BaseViewHolder){
            if (holder instanceof TOP3ViewHolder){
                TOP3ViewHolder top3ViewHolder = (TOP3ViewHolder) holder;
                // The medal and row background follow the bean's index, not the adapter position;
                // an index other than 1, 2 or 3 leaves both backgrounds untouched.
                if (rankBean.index ==1){
                    top3ViewHolder.itemView.setBackgroundResource(2131231410);
                    top3ViewHolder.placeNumImage.setBackgroundResource(R.drawable.ic_fan_group_no1);
                }else if (rankBean.index ==2){
                    top3ViewHolder.itemView.setBackgroundResource(2131231411);
                    top3ViewHolder.placeNumImage.setBackgroundResource(R.drawable.ic_fan_group_no2);
                }else if (rankBean.index ==3){
                    top3ViewHolder.itemView.setBackgroundResource(2131231412);
                    top3ViewHolder.placeNumImage.setBackgroundResource(R.drawable.ic_fan_group_no3);
                }
            }else if (holder instanceof NormalViewHolder){
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                // The rank number is drawn in a font loaded from the app's assets and formatted as
                // two digits with the English locale, so the digits stay Latin; index 4 shows 04
                // and index 12 shows 12.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
                normalViewHolder.placeNumView.setTypeface(typeface);
                normalViewHolder.placeNumView.setText(String.format(Locale.ENGLISH,"%02d",rankBean.index));

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) normalViewHolder.itemView.getLayoutParams();
                // Only the row with index 4, the first after the podium, gets a 5 dp top margin;
                // every other normal row resets it to 0 so that recycled rows don't keep it.
                lp.topMargin = rankBean.index == 4 ? DensityUtil.dip2px(context, 5.0F) : 0;
            }

            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.avatarView.loadAvatar(rankBean.avatar, rankBean.dynamicAvatarBoxUrl);
            
            // Royal levels above 5 are clamped to 5, and the clamped value is written back into
            // the bean; for example, level 7 becomes 5.
            if (rankBean.royalLevel > 0){
                if (rankBean.royalLevel > 5){
                    rankBean.royalLevel = 5;
                }
                // A cached bitmap keyed by NobleVIP_ plus the level is used directly; when it is
                // missing or recycled, the icon URL for that level is loaded as a circle instead.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rankBean.royalLevel);
                if (bitmap == null || bitmap.isRecycled()){
                    String vipUrl = NobleVipStyleUtil.getNobleIconUrls().get(rankBean.royalLevel);
                    ImageLoadManager.getInstance()
                            .with(context)
                            .url(vipUrl)
                            .asCircle()
                            .into(baseViewHolder.vipDecorationView);
                }else {
                    baseViewHolder.vipDecorationView.setImageBitmap(bitmap);
                }
                baseViewHolder.vipDecorationView.setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.vipDecorationView.setVisibility(View.GONE);
            }

            baseViewHolder.nicknameView.setText(rankBean.nickName);
            baseViewHolder.badgeView.setBadge(rankBean.level,rankBean.badgeName,rankBean.badgeIcon,1);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCardDialog cardDialog = UserCardDialog.newInstanceWithAnchor(rankBean.udbUserId, -1L, false, "from_fan_rank");
                    if (context instanceof FragmentActivity){
                        cardDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "LivingAnchorInfoDetailDialogFragment");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Before the first append the list is null and counts as empty.
        return rankList != null ? rankList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are the podium; position 3 onward uses the normal layout.
        return position <= 2 ? TYPE_TOP3 : TYPE_NORMAL;
    }
    
    public static class BaseViewHolder extends RecyclerView.ViewHolder{
        AvatarView avatarView;
        ImageView vipDecorationView;
        TextView nicknameView;
        FansBadgeView badgeView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            CommonUtil.setTextDirectionForLocale(nicknameView);
            badgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
        }
    }
    
    public static class TOP3ViewHolder extends BaseViewHolder{
        ImageView placeNumImage;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
        }
    }

    public static class NormalViewHolder extends BaseViewHolder{
        TextView placeNumView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumView = (TextView) itemView.findViewById(R.id.place_num_tv);
        }
    }

    public boolean isRankEmpty() {
        return rankList == null || rankList.isEmpty();
    }
    
    /**
     * Duplicates are detected with contains, so the result depends on FanGroupRankBean.equals; a
     * page that repeats earlier entries adds only the new ones, in order. A null list argument
     * throws.
     */
    public void appendRankList(List<FanGroupRankBean> list){
        if (rankList == null){
            rankList = new ArrayList<>();
        }
        for (FanGroupRankBean rank:list) {
            if (!rankList.contains(rank)){
                rankList.add(rank);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * If nothing was ever appended, this does nothing, not even a redraw.
     */
    public void clearRankList() {
        if (rankList != null){
            rankList.clear();
            notifyDataSetChanged();
        }
    }
}
