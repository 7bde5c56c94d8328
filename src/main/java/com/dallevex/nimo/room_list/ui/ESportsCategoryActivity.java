/*
 * Shows one game's esports category screen. It has a featured live room playing inline, a grid of
 * the other live rooms, up to four recommended anchors and up to four replay videos. onResume and
 * pull-to-refresh call loadCategoryData, which asks ESportsViewModel for live rooms and for
 * anchor/record data, and the two LiveData observers registered in bindListeners fill the adapters
 * and switch the sections on or off. The first room of each live page becomes liveRoom and goes to
 * startLivePlayer, which moves the shared play container of LivingMediaSessionManager into
 * flt_player. The observers share liveEmpty and starAndReplayEmpty so that the empty view waits
 * for both results. Clicks open the living room screen or DemandPlayerActivity, and every show or
 * click is tracked with a 1-based position.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.pullrefreshview.RefreshLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.MatchPlaybackAdapter;
import com.dallevex.nimo.room_list.ui.adapter.StarLiveAdapter;
import com.dallevex.nimo.room_list.ui.adapter.StarUserAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.room_list.ui.adapter.base.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.room_list.ui.viewmodel.ESportsViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for all three adapters: live grid clicks reach onLiveRoomItemClick,
 * anchor clicks reach onAnchorItemClick and replay rows reach onItemClick.
 */
public class ESportsCategoryActivity extends BaseActivity implements ESportsCategoryItemClickListener, IOnRecycleViewItemClickListener {

    @BindView(R.id.rlt_root)
    RelativeLayout rlt_root;
    @BindView(R.id.srlt_content)
    RefreshLayout srlt_content;
    @BindView(R.id.txt_title_star_user)
    TextView txt_title_star_user;
    @BindView(R.id.rlv_match_star)
    RecyclerView rlv_match_star;
    @BindView(R.id.flt_media_info)
    FrameLayout flt_media_info;
    @BindView(R.id.txt_media_label)
    TextView txt_media_label;
    /**
     * flt_player_root is the clickable frame of the featured room, flt_player receives the shared
     * play container, and flt_player_bg is the screenshot cover kept above it until a matching
     * play state hides it.
     */
    @BindView(R.id.flt_player_root)
    FrameLayout flt_player_root;
    @BindView(R.id.flt_player)
    FrameLayout flt_player;
    @BindView(R.id.flt_player_bg)
    ImageView flt_player_bg;
    @BindView(R.id.av_player)
    AvatarView av_player;
    @BindView(R.id.txt_player_title)
    TextView txt_player_title;
    @BindView(R.id.txt_player_description)
    TextView txt_player_description;
    @BindView(R.id.tv_viewer_count)
    TextView tv_viewer_count;
    @BindView(R.id.tv_live_status)
    TextView tv_live_status;
    /**
     * Grid of the live rooms left after the first room of the page was taken for the inline
     * player.
     */
    @BindView(R.id.rlv_match_living)
    RecyclerView rlv_match_living;
    @BindView(R.id.txt_replay_title)
    TextView txt_replay_title;
    @BindView(R.id.rlv_match_replay)
    RecyclerView rlv_match_replay;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    /**
     * Category id used for every request, for the replay screen extra and for the tracking maps;
     * it stays 0 when no bundle was given.
     */
    long gameId;
    String gameName;

    /**
     * Created in setupRecyclerViews, which must run before bindListeners subscribes to its
     * LiveData.
     */
    ESportsViewModel viewModel;
    StarUserAdapter starUserAdapter;
    StarLiveAdapter starLiveAdapter;
    MatchPlaybackAdapter replayAdapter;

    /**
     * Featured room, taken as the first element of the last non-empty live page. It is null before
     * any page arrives and after an empty page, and onResume uses that null to choose between
     * reloading and resuming the player.
     */
    LiveRoomView liveRoom;
    // the empty view is shown only once both the live list and the star/replay lists came back empty
    boolean liveEmpty = false,starAndReplayEmpty = false;

    /**
     * Set true only after startLivePlayer attached the container and started playback. It gates
     * hiding the cover in onPlayStateChanged, stopping playback on back and restarting on resume.
     */
    boolean playerActive = false;

    /**
     * The extras keys must match those read back in initWithExtras.
     */
    public static void launch(Context context, long gameId, String gameName) {
        // Packs the game id and name into extras and starts this activity from the given context.
        Bundle b = new Bundle();
        b.putLong("gameId", gameId);
        b.putString("gameName", gameName);
        Intent i = new Intent(context, ESportsCategoryActivity.class);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Anonymous presenter with no behaviour of its own; attachView only passes through to the
        // base class.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object presentView) {
                super.attachView(presentView);
            }
        };
    }

    @Override
    protected View getLoadingTargetView() {
        // Root layout handed to the base class as the target for the loading state used by
        // toggleLoading.
        return rlt_root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sports_category_layout;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onPrepare() {

    }

    /**
     * Reads gameId and gameName from the bundle the base class passes in; with a null bundle the
     * fields keep 0 and null.
     */
    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        if(savedInstanceState!=null){
            gameId = savedInstanceState.getLong("gameId");
            gameName = savedInstanceState.getString("gameName");
        }
    }

    @Override
    protected void initViews() {
        // Order matters: setupRecyclerViews creates viewModel and the adapters that bindListeners
        // then uses, and setupToolbar reads gameName, so extras must already be read.
        setupToolbar();
        setupRecyclerViews();
        bindListeners();
    }

    /**
     * EventBus handler. It hides the cover only when this screen started the player, the cover is
     * still visible and the state code is one of the two listed. The change is posted to the view
     * so it runs on the view's thread whatever thread delivered the event.
     */
    @Subscribe
    public void onPlayStateChanged(NiMoPlayState state) {
        if (playerActive
                && flt_player_bg != null
                && flt_player_bg.getVisibility() == View.VISIBLE
                && state != null
                    && (state.code == 101
                     || state.code == 114)) {
            flt_player_bg.post(new Runnable() {
                @Override
                public void run() {
                    flt_player_bg.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * When a float-close event of type 1 arrives and a featured room exists, the inline player is
     * started again for that room.
     */
    @Subscribe
    public void onCloseFloatLiving(CloseFloatLivingEvent event) {
        if (event.type == 1 && liveRoom != null) {
            startLivePlayer( GameRoomUtils.toRoomBean(liveRoom));
        }
    }

    protected void onAfterLayout() {

    }

    @Override
    protected void onEventCenter(EventCenter ec) {

    }

    protected void onStatusChanged(int status) {

    }

    /**
     * After the first successful load liveRoom is set, so later resumes only restart the player
     * (if it was active) and do not reload; new data then comes from pull-to-refresh. With no
     * featured room, every resume reloads.
     */
    @Override
    protected void onResume() {
        LogUtil.log("RxBaseActivity","onResume");
        if(liveRoom!=null){
            if(playerActive)
                startLivePlayer(GameRoomUtils.toRoomBean(liveRoom));
        }else{
            loadCategoryData();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        LogUtil.log("RxBaseActivity","onBackPressed");
        // Stops the shared session playback before leaving, but only if this screen started it, so
        // a floating player left playing is not stopped here.
        if (playerActive) {
            LivingMediaSessionManager.getInstance().stopPlayback();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupToolbar() {
        // The toolbar may be absent in the layout, and gameName can be null when no extras were
        // passed.
        if (toolbar != null) {
            setToolbarTitle(gameName);
            toolbar.findViewById(R.id.top_toolbar_right_tv).setVisibility(View.GONE);
            // The back arrow goes through onBackPressed so that its playback stop runs.
            toolbar.findViewById(R.id.left_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void setupRecyclerViews() {
        viewModel = new ESportsViewModel();
        // Both star adapters take the activity, while the replay adapter starts from an empty list
        // that is later filled by setItems.
        starUserAdapter = new StarUserAdapter(ESportsCategoryActivity.this);
        starLiveAdapter = new StarLiveAdapter(ESportsCategoryActivity.this);
        replayAdapter = new MatchPlaybackAdapter(new ArrayList());

        // Two-column grid. Nested scrolling is turned off so this list does not take part in
        // nested scrolling with its scrolling parent, and the spacing values are given in dp and
        // converted by DensityUtil.dip2px.
        rlv_match_living.setLayoutManager(new GridLayoutManager(ESportsCategoryActivity.this, 2));
        rlv_match_living.setNestedScrollingEnabled(false);
        rlv_match_living.addItemDecoration(new ItemSpacingDecoration(
                DensityUtil.dip2px(ESportsCategoryActivity.this, 3.0F),
                DensityUtil.dip2px(ESportsCategoryActivity.this, 5.0F)));
        rlv_match_living.setAdapter(starLiveAdapter);

        rlv_match_star.setLayoutManager(new GridLayoutManager(ESportsCategoryActivity.this, 2));
        rlv_match_star.setNestedScrollingEnabled(false);
        rlv_match_star.addItemDecoration(new ItemSpacingDecoration(
                        DensityUtil.dip2px(ESportsCategoryActivity.this, 6.0F),
                        DensityUtil.dip2px(ESportsCategoryActivity.this, 5.0F)));
        rlv_match_star.setAdapter(starUserAdapter);

        // Replays are shown as a plain vertical list.
        rlv_match_replay.setLayoutManager(new LinearLayoutManager(ESportsCategoryActivity.this, LinearLayoutManager.VERTICAL, false));
        rlv_match_replay.setNestedScrollingEnabled(false);
        rlv_match_replay.setAdapter(replayAdapter);
    }

    private void loadCategoryData(){
        // When offline, it shows the loading state with a retry handler and returns without any
        // request. The retry repeats the online steps without checking the network again.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry only runs when Lock.tryAcquire() returns true, so repeated taps may
                    // be dropped.
                    if (Lock.tryAcquire()) {
                        srlt_content.setRefreshing(true);
                        liveEmpty = false;
                        starAndReplayEmpty = false;
                        viewModel.loadLiveRooms(gameId, 50, 0);
                        viewModel.loadAnchorAndRecord(gameId);
                    }
                }
            });
            return;
        }

        // The spinner is started and both empty flags are reset, so a previous empty result cannot
        // show the empty view during this load. The two requests then complete independently and
        // each reaches its own observer.
        srlt_content.setRefreshing(true);
        liveEmpty = false;
        starAndReplayEmpty = false;
        viewModel.loadLiveRooms(gameId, 50, 0);
        viewModel.loadAnchorAndRecord(gameId);
    }

    private void bindListeners() {
        starUserAdapter.setClickListener(this);
        starLiveAdapter.setItemClickListener(this);
        replayAdapter.setOnItemClickListener(this);

        // Pull-to-refresh runs the same load path as the first resume, including the offline
        // check.
        srlt_content.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategoryData();
            }
        });

        // The replay title acts as a "more" link that opens MatchReplayActivity for the same game
        // and sends a click event.
        txt_replay_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ESportsCategoryActivity.this,MatchReplayActivity.class);
                i.putExtra("gameId",gameId);
                startActivity(i);

                Map<String,String> map = new HashMap<>();
                map.put("gameid",""+gameId);
                DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/category_replay_secpage_more", map);
            }
        });

        // Tapping the inline player opens the living room screen, which is named by class string,
        // for the featured room. Nothing happens while liveRoom is null.
        flt_player_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClassName(ESportsCategoryActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

                if(liveRoom!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("from","matchcenter_live");
                    bundle.putLong("roomId",liveRoom.getId());
                    bundle.putLong("anchorId",liveRoom.getAnchorId());
                    bundle.putInt("templateType",liveRoom.getTemplateType());
                    bundle.putInt("businessType",liveRoom.getBusinessType());
                    // The room type is stored as a long under room_type_list after a round trip
                    // through its string form.
                    if(!CommonUtil.isEmpty(String.valueOf(liveRoom.getRoomType()))){
                        bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(liveRoom.getRoomType())) );
                    }
                    // Only the first screenshot with key 2 is used as loading_pic_url; if none
                    // matches, the extra is left out.
                    ArrayList<RoomScreenshotsView> screenshotsList = liveRoom.getRoomScreenshots();
                    if(screenshotsList!=null){
                        for(RoomScreenshotsView roomScreenshots : screenshotsList){
                            if(roomScreenshots.getScreenshotKey()==2){
                                bundle.putString("loading_pic_url",roomScreenshots.getUrl());
                                break;
                            }
                        }
                    }
                    intent.putExtras(bundle);

                    // A RoomBean carrying the same ids is handed to gotoLivingRoomWithBean
                    // together with the intent.
                    RoomBean bean = new RoomBean();
                    bean.setRoomType(liveRoom.getRoomType());
                    bean.setTemplateType(liveRoom.getTemplateType());
                    bean.setBusinessType(liveRoom.getBusinessType());
                    bean.setId(liveRoom.getId());
                    bean.setAnchorId(liveRoom.getAnchorId());
                    LivingFloatingVideoUtil.gotoLivingRoomWithBean(ESportsCategoryActivity.this, intent, bean);

                    Map<String,String> map = new HashMap<>();
                    map.put("position",String.valueOf(1));
                    map.put("uid",""+liveRoom.anchorId);
                    // The featured room is always tracked at position 1, because grid rooms start
                    // at position 2.
                    DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/category_live_secpage", map);
                }
            }
        });

        // Every emission stops the spinner and shows the cover, so a new room shows its screenshot
        // until playback hides it. A null page changes nothing else and leaves the sections as
        // they were.
        viewModel.liveRoomPage.observe(this, new Observer<LiveRoomPageView>() {
            @Override
            public void onChanged(LiveRoomPageView liveRoomPageView) {
                srlt_content.setRefreshing(false);
                flt_player_bg.setVisibility(View.VISIBLE);
                if (liveRoomPageView != null) {
                    toggleLoading(false, (View.OnClickListener) null);
                    if (liveRoomPageView.liveRoomViewList != null && liveRoomPageView.liveRoomViewList.size() > 0) {
                        liveEmpty = false;
                        // The featured room is removed from the page's own list, so the grid only
                        // gets the rest. For example, a page of 5 rooms puts room 1 in the player
                        // and rooms 2 to 5 in the grid.
                        liveRoom = liveRoomPageView.liveRoomViewList.get(0);
                        liveRoomPageView.liveRoomViewList.remove(0);
                        txt_player_title.setText(liveRoom.anchorName);
                        CommonUtil.adjustTextDirection(txt_player_description);
                        txt_player_description.setText(liveRoom.roomTheme);
                        av_player.setAvatar(liveRoom.anchorAvatarUrl);
                        tv_viewer_count.setText(""+liveRoom.viewerNum);
                        // One of two label texts and backgrounds is chosen depending on whether
                        // getIsPlayback() is greater than 0.
                        if (liveRoom.getIsPlayback() > 0) {
                            tv_live_status.setText(ResourceUtils.getString(2131756799));
                            tv_live_status.setBackgroundResource(2131233014);
                        } else {
                            tv_live_status.setText(ResourceUtils.getString(2131756794));
                            tv_live_status.setBackgroundResource(2131233013);
                        }

                        // The cover URL stays empty when no screenshot with key 2 exists.
                        String screenShotUrl = "";
                        List<RoomScreenshotsView> screenshots = liveRoom.getRoomScreenshots();
                        if(screenshots != null){
                            for(RoomScreenshotsView screenshotsView : screenshots){
                                if(screenshotsView.getScreenshotKey() == 2){
                                    screenShotUrl = screenshotsView.getUrl();
                                    break;
                                }
                            }
                        }

                        // Any live content hides the empty view and shows the player section with
                        // its label.
                        layout_empty.setVisibility(View.GONE);
                        flt_media_info.setVisibility(View.VISIBLE);
                        txt_media_label.setVisibility(View.VISIBLE);

                        // The cover image is requested before the player starts, so it covers the
                        // frame until the play state event hides it.
                        ImageLoadManager.getInstance().with(ESportsCategoryActivity.this).url(screenShotUrl).into(flt_player_bg);
                        RoomBean bean = GameRoomUtils.toRoomBean(liveRoom);
                        startLivePlayer(bean);

                        Map<String,String> map = new HashMap<>();
                        map.put("position","1");
                        map.put("uid",""+liveRoom.anchorId);
                        DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter/category_live_secpage", map);

                        // This is checked after the featured room was removed. A single live room
                        // shows the player with the grid cleared and hidden.
                        if (liveRoomPageView.liveRoomViewList.size() > 0) {
                            rlv_match_living.setVisibility(View.VISIBLE);
                            starLiveAdapter.replaceRooms(liveRoomPageView.liveRoomViewList);
                            // Grid rooms are tracked at i + 2; with 4 grid rooms the events carry
                            // positions 2, 3, 4 and 5.
                            for (int i=0; i<liveRoomPageView.liveRoomViewList.size(); i++){
                                LiveRoomView liveRoomView = liveRoomPageView.liveRoomViewList.get(i);
                                Map<String,String> itemMap = new HashMap<>();
                                itemMap.put("position",String.valueOf(i + 2));
                                itemMap.put("uid",""+liveRoomView.anchorId);
                                DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter/category_live_secpage", itemMap);
                            }
                        } else {
                            starLiveAdapter.replaceRooms(new ArrayList<LiveRoomView>());
                            rlv_match_living.setVisibility(View.GONE);
                        }

                    } else {
                        // On an empty page the grid and player section are hidden, and liveRoom is
                        // cleared so the next resume reloads. The empty view is shown only if the
                        // anchor/record result already came back empty; otherwise that observer
                        // shows it later by checking liveEmpty.
                        ESportsCategoryActivity.this.starLiveAdapter.replaceRooms(new ArrayList<LiveRoomView>());
                        flt_media_info.setVisibility(View.GONE);
                        txt_media_label.setVisibility(View.GONE);
                        rlv_match_living.setVisibility(View.GONE);
                        liveRoom = null;
                        liveEmpty = true;
                        if(starAndReplayEmpty)
                            layout_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A null emission is ignored here. This observer never stops the refresh spinner; only the
        // live page observer does.
        viewModel.anchorAndRecord.observe(this, new Observer<AnchorAndRecordView>() {
            @Override
            public void onChanged(AnchorAndRecordView anchorAndRecordView) {
                if (anchorAndRecordView != null) {
                    toggleLoading(false, (View.OnClickListener) null);
                    boolean anchorListEmpty = false;
                    if (anchorAndRecordView.anchorRecommendItemList != null
                            && anchorAndRecordView.anchorRecommendItemList.size() > 0) {
                        layout_empty.setVisibility(View.GONE);
                        txt_title_star_user.setVisibility(View.VISIBLE);
                        rlv_match_star.setVisibility(View.VISIBLE);
                        // Only the first four anchors are shown. subList gives a view of the first
                        // four, so 7 anchors show items 0 to 3 and are tracked at positions 1 to
                        // 4.
                        if(anchorAndRecordView.anchorRecommendItemList.size()>4){
                            List<AnchorRecommendItem> list = anchorAndRecordView.anchorRecommendItemList.subList(0,4);
                            starUserAdapter.setAnchors(list);
                        }else{
                            starUserAdapter.setAnchors(anchorAndRecordView.anchorRecommendItemList);
                        }
                        starAndReplayEmpty = false;
                        // Show events are sent for what the adapter holds, never more than four,
                        // at positions i + 1.
                        for(int i=0;i<starUserAdapter.getAnchors().size();i++){
                            if(i>=4)
                                break;
                            AnchorRecommendItem item = starUserAdapter.getAnchors().get(i);
                            Map<String,String> map = new HashMap<>();
                            map.put("position",String.valueOf(i+1));
                            map.put("uid",""+item.uid);
                            DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter/category_starplayer_secpage", map);
                        }
                    } else {
                        starUserAdapter.setAnchors(new ArrayList<>());
                        txt_title_star_user.setVisibility(View.GONE);
                        rlv_match_star.setVisibility(View.GONE);
                        anchorListEmpty = true;
                    }

                    // Replays follow the same rules as anchors: at most four items, the section
                    // hidden when empty, and show events at positions 1 to 4.
                    boolean replayEmpty = false;
                    if (anchorAndRecordView.liveVideoViewList != null
                            && anchorAndRecordView.liveVideoViewList.size() > 0) {
                        layout_empty.setVisibility(View.GONE);
                        txt_replay_title.setVisibility(View.VISIBLE);
                        rlv_match_replay.setVisibility(View.VISIBLE);
                        if(anchorAndRecordView.liveVideoViewList.size()>4){
                            List<LiveVideoView> list = anchorAndRecordView.liveVideoViewList.subList(0,4);
                            replayAdapter.setItems(list);
                        }else{
                            replayAdapter.setItems(anchorAndRecordView.liveVideoViewList);
                        }
                        starAndReplayEmpty = false;
                        for(int i=0;i<replayAdapter.getItems().size();i++){
                            if(i>=4)
                                break;
                            LiveVideoView item = replayAdapter.getItems().get(i);
                            Map<String,String> map = new HashMap<>();
                            map.put("position",String.valueOf(i+1));
                            map.put("uid",""+item.anchorId);
                            DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter/category_replay_secpage", map);
                        }
                    } else {
                        replayAdapter.setItems(new ArrayList<>());
                        txt_replay_title.setVisibility(View.GONE);
                        rlv_match_replay.setVisibility(View.GONE);
                        replayEmpty = true;
                    }

                    // starAndReplayEmpty becomes true only when both lists are empty; either
                    // non-empty list has already set it false. The empty view then appears only if
                    // the live page was also empty.
                    if(anchorListEmpty && replayEmpty){
                        starAndReplayEmpty = true;
                        if(liveEmpty)
                            layout_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * playerActive is reset first. If a floating player is showing, visible and playing, the
     * inline player is left alone with its cover shown and playerActive stays false. Otherwise,
     * for a non-null bean, it stops the current playback, moves the shared container into
     * flt_player and starts the room.
     */
    private void startLivePlayer(RoomBean bean) {
        playerActive = false;
        if(LivingFloatingMediaManager.getInstance().isFloatingShowing() && LivingFloatingMediaManager.getInstance().isFloatingVisible() && LivingFloatingMediaManager.getInstance().isVideoPlaying()){
            flt_player_bg.setVisibility(View.VISIBLE);
        }else{
            if(bean != null){
                LivingMediaSessionManager.getInstance().stopPlayback();

                // Any earlier child is removed, then the shared container is detached from its
                // previous parent, because Android's addView throws IllegalStateException for a
                // view that still has a parent.
                flt_player.removeAllViews();
                ViewGroup media = LivingMediaSessionManager.getInstance().getPlayContainer();
                LivingMediaSessionManager.getInstance().detachFromParent(media);
                flt_player.addView(media);

                // The session is marked active only after playRoom was called for the bean.
                LivingFloatingVideoUtil.playRoom(bean,false);
                LivingMediaSessionManager.getInstance().setActive(true);

                playerActive = true;
            }
        }
    }

    @Override
    public void onLiveRoomItemClick(View itemView, int position, LiveRoomView item) {
        Intent intent = new Intent();
        intent.setClassName(ESportsCategoryActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

        if(item!=null){
            Bundle bundle = new Bundle();
            bundle.putString("from","matchcenter_live");
            bundle.putLong("roomId",item.getId());
            bundle.putLong("anchorId",item.getAnchorId());
            bundle.putInt("templateType",item.getTemplateType());
            bundle.putInt("businessType",item.getBusinessType());
            if(!CommonUtil.isEmpty(String.valueOf(item.getRoomType()))){
                bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(item.getRoomType())) );
            }
            ArrayList<RoomScreenshotsView> screenshotsList = item.getRoomScreenshots();
            if(screenshotsList!=null){
                for(RoomScreenshotsView roomScreenshots : screenshotsList){
                    if(roomScreenshots.getScreenshotKey()==2){
                        bundle.putString("loading_pic_url",roomScreenshots.getUrl());
                        break;
                    }
                }
            }
            intent.putExtras(bundle);

            RoomBean bean = new RoomBean();
            bean.setRoomType(item.getRoomType());
            bean.setTemplateType(item.getTemplateType());
            bean.setBusinessType(item.getBusinessType());
            bean.setId(item.getId());
            bean.setAnchorId(item.getAnchorId());
            LivingFloatingVideoUtil.gotoLivingRoomWithBean(ESportsCategoryActivity.this, intent, bean);

            Map<String,String> map = new HashMap<>();
            map.put("position",String.valueOf(position + 2));
            map.put("uid",""+item.anchorId);
            DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/category_live_secpage", map);
        }
    }

    @Override
    public void onAnchorItemClick(View itemView, int position, AnchorRecommendItem item) {
        Intent intent = new Intent();
        intent.setClassName(ESportsCategoryActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

        if(item!=null){
            Bundle bundle = new Bundle();
            bundle.putString("from","matchcenter_starplayer");
            bundle.putLong("roomId",item.getRoomId());
            bundle.putLong("anchorId",item.getUid());
            bundle.putInt("templateType",item.getTemplateType());
            bundle.putInt("businessType",item.getBusinessType());
            if(!CommonUtil.isEmpty(String.valueOf(item.getRoomType()))){
                bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(item.getRoomType())) );
            }
            ArrayList<RoomScreenshotsView> screenshotsList = item.getRoomScreenshots();
            if(screenshotsList!=null){
                for(RoomScreenshotsView roomScreenshots : screenshotsList){
                    if(roomScreenshots.getScreenshotKey()==2){
                        bundle.putString("loading_pic_url",roomScreenshots.getUrl());
                        break;
                    }
                }
            }
            intent.putExtras(bundle);

            RoomBean bean = new RoomBean();
            bean.setRoomType(item.getRoomType());
            bean.setTemplateType(item.getTemplateType());
            bean.setBusinessType(item.getBusinessType());
            bean.setId(item.getRoomId());
            bean.setAnchorId(item.getUid());
            LivingFloatingVideoUtil.gotoLivingRoomWithBean(ESportsCategoryActivity.this, intent, bean);

            Map<String,String> map = new HashMap<>();
            map.put("position",String.valueOf(position + 1));
            map.put("uid",""+item.uid);
            DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/category_starplayer_secpage", map);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if(position<0 || position>=replayAdapter.getItems().size())
            return;
        LiveVideoView item = replayAdapter.getItems().get(position);

        // Opens the on-demand player with the video's URL, resource id, title and business type;
        // the remaining arguments are fixed as 0, 0 and null.
        DemandPlayerActivity.startWithTitle(ESportsCategoryActivity.this, item.getVideoUrl(), item.getResourceId(), item.getTitle(), item.getBusinessType(), 0, 0, null);

        Map<String,String> map = new HashMap<>();
        map.put("position",String.valueOf(position + 1));
        // Replay clicks are tracked by video id under vid, not by anchor uid.
        map.put("vid",""+item.id);
        DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/category_replay_secpage", map);
    }
}
