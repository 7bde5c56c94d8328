/*
 * Lists star teams as full-width banners. Every banner is sized from the screen width at a fixed
 * aspect ratio, computed once in the constructor. A country badge with name and flag appears only
 * when the adapter's source string equals "ABC", ignoring case. Tapping a banner opens the team
 * detail page with the team id and logs a click event. Items are stored in the base adapter's
 * dataList, which setData replaces wholesale.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarWallTeamAdapter extends BaseRcvAdapter<StarTeamBean, StarWallTeamAdapter.ViewHolder> {

    private Context context;
    /**
     * Source string; only "ABC", in any case, turns on the country badge.
     */
    private String from;

    /**
     * Screen width minus 14dp on each side. For example, a 1080px screen at density 3 gives 1080 -
     * 42 - 42 = 996.
     */
    private int contentWidth;
    /**
     * With the 996px width, the height is 996 * 366 / 1010 = 364536 / 1010, which truncates to
     * 360px. Multiplying before dividing keeps integer precision.
     */
    private int bannerHeight;

    /**
     * Four (x, y) corner-radius pairs. In left-to-right layouts the first and third pairs are
     * rounded; in right-to-left layouts the second and fourth are, mirroring the badge's rounded
     * side.
     */
    private float[] cornerRadii;

    @Override
    public StarWallTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTeamViewHolder(viewGroup,i);
    }

    public StarWallTeamAdapter(Context context,String from) {
        this.context = context;
        this.from = from;

        int padding14 = DensityUtil.dip2px(context,14);
        contentWidth = CommonUtil.getScreenWidth(context) - padding14 - padding14;
        // banner keeps a 1010:366 aspect ratio
        bannerHeight = contentWidth * 366 / 1010;

        float radius = NiMoApplication.getContext().getResources().getDimension(R.dimen.app_corner);
        if (CommonUtil.isRtl()) {
            cornerRadii = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
        } else {
            cornerRadii = new float[]{radius, radius, 0, 0, radius, radius, 0, 0};
        }

    }

    public StarWallTeamAdapter.ViewHolder createTeamViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_team_item_view, viewGroup, false);
        return new StarWallTeamAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final StarTeamBean team = getTeam(position);
        if (team != null) {
            ViewGroup.LayoutParams lp = viewHolder.teamItem.getLayoutParams();
            // The height is set on every bind, so recycled rows always keep the computed banner
            // height.
            lp.height = bannerHeight;

            viewHolder.teamItem.setLayoutParams(lp);

            viewHolder.teamName.setText(team.title);

            if("ABC".equalsIgnoreCase(from)){
                viewHolder.countryName.setText(team.countryName);
                // A resource id above 0 means a flag exists for the country code; otherwise the
                // flag is hidden and only the country name shows.
                int resourceId = AreaCodeUtil.getFlagResIdByRegion(team.countryCode);
                if (resourceId > 0) {
                    viewHolder.flagImage.setVisibility(View.VISIBLE);
                    viewHolder.flagImage.setImageDrawable(context.getResources().getDrawable(resourceId));
                } else {
                    viewHolder.flagImage.setVisibility(View.GONE);
                }
                viewHolder.flagLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flagLayout.setVisibility(View.GONE);
            }

            // The rounded grey background is applied even when the badge is hidden.
            CommonUtil.setRoundedBackground(viewHolder.flagLayout, cornerRadii, context.getResources().getColor(R.color.color_cccccc));

            viewHolder.bannerImage.getLayoutParams();

            ImageLoadManager.getInstance().with(context)
                    .placeHolder(R.mipmap.star_bg01)
                    .rectRoundCorner((int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp_12))
                    .error(R.mipmap.star_bg01)
                    .url(team.logo)
                    .into(viewHolder.bannerImage);

            // teamId must be a decimal string, because Long.parseLong throws otherwise. The detail
            // page opens before the click event is logged.
            viewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("team_id", Long.parseLong(team.teamId));
                    bundle.putString("from", "starwall");
                    PageFly.start(context,"com.dallevex.nimo.star_wall.ui.StarWallTeamDetailActivity",bundle);
                    Map<String ,String> params = new HashMap<>();
                    params.put("result",team.teamId);
                    DataTrackerManager.getInstance().onEvent("app_starwall_teamclick",params);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when the base adapter's list is null.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * A null list clears all teams instead of being ignored.
     */
    public void setData(List<StarTeamBean> teams) {

        dataList.clear();
        if (null != teams) {
            dataList.addAll(teams);
        }

        notifyDataSetChanged();

    }

    private StarTeamBean getTeam(int position) {
        // Out-of-range positions give null, and the bind then leaves the row untouched.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }

        return dataList.get(position);
    }

    /**
     * Caches a banner row's views, found once at creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        ImageView flagImage;
        TextView countryName;
        TextView teamName;
        TextView viewTeamText;
        LinearLayout flagLayout;
        FrameLayout teamItem;
        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.imv_team_banner);
            flagImage = itemView.findViewById(R.id.imv_country_flag);
            countryName = itemView.findViewById(R.id.txt_country_name);
            teamName = itemView.findViewById(R.id.txt_team_name);
            viewTeamText = itemView.findViewById(R.id.txt_view_team);
            flagLayout = itemView.findViewById(R.id.llt_country_flag);
            teamItem = itemView.findViewById(R.id.flt_team_item);
        }
    }

}
