/*
 * Builds the star wall header, made of an optional become-an-anchor link and a horizontal gallery
 * of anchor cards. Given a non-empty anchor list, setupView inflates the layout and wires a
 * StarWallCardAdapter, a page listener and a GalleryScaleHelper; with no list it hides the gallery
 * and stops early. Each page selection records the current anchor and tracks a slide event. While
 * bgEventEnabled is set, it also posts a StarWallBgEvent with that anchor's logo and bgSource
 * through EventBusManager.
 */
package com.dallevex.nimo.star_wall.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryRecycleView;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryScaleHelper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.List;

public class StarWallHeaderView extends FrameLayout {

    /**
     * Kept because setupView inflates the layout and builds the layout manager from it, so every
     * constructor assigns it before calling setupView.
     */
    private Context context;
    private GalleryRecycleView galleryView;
    /**
     * Stays null when the header was built with a null or empty list, in which case getmAdapter
     * returns null.
     */
    private StarWallCardAdapter adapter;
    /**
     * Null until the gallery reports its first page selection.
     */
    private StarAnchorBean currentAnchor;
    private boolean bgEventEnabled = true; //刷新状态，不触发切换事件
    private String bgSource;

    public StarAnchorBean getCurrentAnchor() {
        return currentAnchor;
    }

    public StarWallCardAdapter getmAdapter() {
        return adapter;
    }

    /**
     * The layout constructors pass no list, so the gallery is hidden. With the default
     * bgEventEnabled of true and bgSource unset, they post a StarWallBgEvent with an empty logo
     * and a null source.
     */
    public StarWallHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(null, null);
    }

    public StarWallHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView(null, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StarWallHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setupView(null, null);
    }

    public StarWallHeaderView(Context context, List<StarAnchorBean> anchorList, boolean bgEventEnabled, String bgSource, StarWallCardAdapter.OnFollowListener listener) {
        super(context);
        this.context = context;
        this.bgEventEnabled = bgEventEnabled;
        this.bgSource = bgSource;
        setupView(anchorList, listener);
    }

    private void setupView(List<StarAnchorBean> anchorList, StarWallCardAdapter.OnFollowListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.star_wall_header_view, this, true);
        TextView tvToAnchor = findViewById(R.id.txt_to_anchor);
        // Visible unless the stored remote-config flag is false; a missing flag counts as true.
        tvToAnchor.setVisibility(SharedPreferenceManager.getBoolean("android_remote_config", "android_showBecomeTheAnchor", true)
                ? View.VISIBLE
                : View.GONE);
        tvToAnchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorAppJumpUtil.openAnchorLiveDefault();
                DataTrackerManager.getInstance().trackEvent("app_starwall_streamer", null);
            }
        });
        galleryView = findViewById(R.id.cf_view_star);

        if(anchorList == null || anchorList.size() == 0){
            galleryView.setVisibility(View.INVISIBLE);
            // With no anchors, the background event still goes out, carrying an empty logo.
            if(bgEventEnabled) EventBusManager.post(new StarWallBgEvent("", bgSource));
            return;
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        galleryView.setLayoutManager(linearLayoutManager);

        adapter = new StarWallCardAdapter(context);
        adapter.setOnFollowListener(listener);
        galleryView.setAdapter(adapter);
        adapter.setData(anchorList);

        galleryView.setOnPageChangeListener(new GalleryRecycleView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(adapter != null){
                    currentAnchor = adapter.getCard(position);
                    // When bgEventEnabled is false, one selection is swallowed without posting and
                    // the flag is turned back on, so later swipes post normally. For example, a
                    // header built with false posts nothing for its first selected page and posts
                    // for the second.
                    if(currentAnchor != null && bgEventEnabled){
                        EventBusManager.post(new StarWallBgEvent(currentAnchor.logo, bgSource));
                    }else{
                        bgEventEnabled = true;
                    }

                    DataTrackerManager.getInstance().trackEvent("star_slid_screen", null);
                }
            }
        });

        GalleryScaleHelper galleryScaleHelper = new GalleryScaleHelper(1);
        // The starting position is a multiple of the list length: 3 anchors give 30000, and 30000
        // mod 3 is 0. It therefore lands on the first anchor if positions are read modulo the
        // length.
        galleryScaleHelper.setCurrentPosition(anchorList.size() * 10000);
        galleryScaleHelper.setPagePadding(30);
        galleryScaleHelper.setLeftCardWidth(0);
        galleryScaleHelper.attachToRecyclerView(galleryView);
    }
}
