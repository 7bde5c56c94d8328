/*
 * Loads a game's region page through the region model and fills two horizontal rows from it,
 * videos above articles, each hidden until it has items. loadRegion keeps its filter and game
 * type, so a load cut short by leaving the window starts again with the same arguments on the next
 * attach. Only one load runs at a time: a new load, or a detach, disposes the one before.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.living_room.model.impl.GameRegionViewModelImpl;
import com.dallevex.nimo.repository.room_list.model.IGameRegionViewModel;
import com.dallevex.nimo.room_list.ui.adapter.ArticleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.VideoViewAdapter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Header of a category page that shows the game's region page (zone): a row of its videos and a
 * row of its articles. A row with nothing to show stays hidden.
 */
public class GameRegionView extends LinearLayout {
    private static final String TAG = "GameRegionView";

    private final IGameRegionViewModel model = new GameRegionViewModelImpl();
    private RecyclerView videoList;
    private RecyclerView articleList;
    private VideoViewAdapter videoAdapter;
    private ArticleViewAdapter articleAdapter;
    /**
     * The latest load; the field stays set after the load ends.
     */
    private Disposable loading;
    private String lastFilter;
    private int lastGameType;
    /**
     * Set only when a detach cancelled a running load; cleared by loadRegion and by the attach
     * that acts on it.
     */
    private boolean reloadOnAttach;

    public GameRegionView(Context context) {
        this(context, null);
    }

    public GameRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dip2px(context, 8);
        setPadding(0, padding, 0, padding);
        videoAdapter = new VideoViewAdapter(context);
        articleAdapter = new ArticleViewAdapter(context);
        videoList = addRow(videoAdapter);
        articleList = addRow(articleAdapter);
    }

    /**
     * Rows start GONE and are shown by showRegion; the order of the calls decides which row is on
     * top.
     */
    private RecyclerView addRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView row = new RecyclerView(getContext());
        row.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        row.setAdapter(adapter);
        row.setVisibility(GONE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Loads the region page of the game; filter selects the part of it (e.g. "1-1"). A new load
     * replaces one still running.
     */
    public void loadRegion(String filter, int gameType) {
        if (loading != null) {
            loading.dispose();
        }
        lastFilter = filter;
        lastGameType = gameType;
        // A load started by hand replaces any reload that was waiting for the next attach.
        reloadOnAttach = false;
        loading = model.getGameRegion(filter, gameType).subscribe(new Consumer<GameRegionResponse>() {
            @Override
            public void accept(GameRegionResponse response) {
                // A reply without a body is shown as empty, which hides both rows.
                showRegion(response != null ? response.getData() : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The failure is only logged: the rows keep what they showed before.
                LogUtil.e(TAG, "region page of game " + gameType + " failed: " + throwable);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads with the saved filter and game type. The flag is cleared first, so one detach
        // causes at most one reload.
        if (reloadOnAttach) {
            reloadOnAttach = false;
            loadRegion(lastFilter, lastGameType);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a load that is still running is cancelled and marked for reload.
        if (loading != null && !loading.isDisposed()) {
            loading.dispose();
            reloadOnAttach = true;
        }
    }

    private void showRegion(@Nullable GameRegionResponse.Data data) {
        boolean hasVideos = data != null && data.getVideoList() != null && !data.getVideoList().isEmpty();
        boolean hasArticles = data != null && data.getArticleList() != null && !data.getArticleList().isEmpty();
        // An adapter is given data only when there is some; otherwise it keeps its old items and
        // only its row is hidden.
        if (hasVideos) {
            videoAdapter.setVideos(data.getVideoList());
        }
        if (hasArticles) {
            articleAdapter.setArticles(data.getArticleList());
        }
        videoList.setVisibility(hasVideos ? VISIBLE : GONE);
        articleList.setVisibility(hasArticles ? VISIBLE : GONE);
    }
}
