/*
 * Bottom-sheet dialog that lists local music files and lets the user copy one into app storage and
 * add it to the play list. On view setup it sizes itself to 85% of screen height, wires its
 * listeners, registers for events and, once storage read permission is held or the permission
 * request returns, asks MusicManager for a scan whose results fill the adapter. A loading flag
 * blocks overlapping scans, the rescan button asks for a full scan, and PlayingMusicChanged events
 * copy play status into matching rows. It unregisters from the event bus in onDestroy.
 */
package com.dallevex.nimo.living_room.ui.music.dialog;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.adapter.MusicLocalListAdapter;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.event.EBMessage;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;
import com.dallevex.nimo.living_room.ui.music.util.MusicFileUtils;
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils;
import com.dallevex.nimo.utils.CommonUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLocalDialog extends BaseMusicDialog {
    public static final String TAG = "MusicLocalDialog";
    /**
     * Ties the permission answer back to the load in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 1001;
    /*重新扫描*/
    private RelativeLayout rescanLayout;
    /*确定按钮*/
    private TextView titleSureText;
    /*加载本地列表的loading*/
    private View loadingLayout;
    /*loading*/
    private LottieAnimationView loadingLottieView;
    /*本地列表*/
    private RecyclerView localRecyclerView;
    private ImageView addLocalImg;
    private MusicLocalListAdapter adapter;
    /**
     * True while a scan is in flight: set before the scan starts and cleared in its callback.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.music_local_dialog;
    }

    @Override
    protected void readArguments(Bundle data) {

    }

    @Override
    protected void initViews() {
        initViews(getView());
    }

    private void initViews(View view) {
        // For a 2000-pixel-high screen the dialog is set to 1700 pixels; the int cast drops any
        // fraction.
        setDialogHeight((int) (CommonUtil.getScreenHeight(getContext()) * 0.85));
        rescanLayout = view.findViewById(R.id.music_rescan_layout);
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingLottieView = view.findViewById(R.id.loading_lottie_view);
        titleSureText = view.findViewById(R.id.title_sure_text);
        addLocalImg = view.findViewById(R.id.music_add_local_img);
        localRecyclerView = view.findViewById(R.id.music_local_recycler_view);
        adapter = new MusicLocalListAdapter(getContext());
        localRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        localRecyclerView.setAdapter(adapter);
        setListeners();
        // Registered here and unregistered in onDestroy, so play-state events reach the list only
        // while the dialog exists.
        EventBusManager.register(this);

        checkPermissionAndLoad();
    }


    private void checkPermissionAndLoad() {
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasPermissions(getActivity(), permission)) {
            // Requested through the fragment, so the answer arrives at this class's
            // onRequestPermissionsResult.
            requestPermissions(permission, REQUEST_CODE_STORAGE_PERMISSION);
        } else {
            loadMusic(false);
        }
    }

    /**
     * 文件权限请求返回时
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            // Loads after any answer to this request, granted or denied.
            loadMusic(false);
        }
    }

    private void setListeners() {
        adapter.setAddClickCallback(new MusicLocalListAdapter.IMusicItemAddClick() {
            @Override
            public void onAddClick(final LocalMusicInfo info, int position) {
                // The item is copied from its content uri to a path built from its old path, name
                // and author. Only after a successful copy does it point at the copy, join the
                // play list and redraw its row.
                String musicPath = MusicUtils.buildMusicPath(info.path, info.musicName, info.authorName);
                if (MusicFileUtils.copyUriToFile(Uri.parse(info.uri), musicPath)) {
                    info.path = musicPath;
                    MusicManager.getInstance().addToPlayList(info);
                    info.isInPlayList = true;
                    // Passes the "bgm" payload to the adapter's bind for this one row.
                    adapter.notifyItemChanged(position, "bgm");
                    KLog.debug("MusicManager ->", "add2PlayList--->" + musicPath);
                }
            }
        });
        titleSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rescanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rescan asks for a full scan, while the first load asks for a non-full one.
                loadMusic(true);
            }
        });
    }


    private void loadMusic(final boolean isFull) {
        // A call made while a scan is running is ignored, so repeated rescan taps start nothing
        // new.
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        MusicManager.getInstance().scanLocalMusic(isFull, new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> localMusicInfos) throws Exception {
                // Loading state is always cleared, but the list is replaced only while the dialog
                // is resumed and the result is non-null; otherwise the result is dropped.
                loading = false;
                hideLoading();
                if (isResumed() && localMusicInfos != null) {
                    adapter.setMusicList(localMusicInfos);
                }
            }
        });
    }

    /**
     * 接受播放正在改变的event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PlayingMusicChanged musicChanged) {
        int count = adapter.getItemCount();
        for (int index = 0; index < count; index++) {
            // Rows are matched through LocalMusicInfo.equals, that is by hash; a row that matches
            // both the previous and the current music gets only the previous music's status.
            if (musicChanged.previousMusic != null
                    && musicChanged.previousMusic.equals(adapter.getMusicInfo(index))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.oldMusic= " + index
                        + " musicName=" + musicChanged.previousMusic.musicName);
                // Only the status is copied into the adapter's own instance, then that single row
                // is redrawn.
                adapter.getMusicInfo(index).status = musicChanged.previousMusic.status;
                adapter.notifyItemChanged(index);
            } else if (musicChanged.currentMusic != null && musicChanged.currentMusic.equals(adapter.getMusicInfo(index))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.newMusic= " + index
                        + " musicName=" + musicChanged.currentMusic.musicName);
                adapter.getMusicInfo(index).status = musicChanged.currentMusic.status;
                adapter.notifyItemChanged(index);
            }
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLottieView.setRepeatCount(LottieDrawable.INFINITE);
        loadingLottieView.setAnimation("anim/loaddata/data_loading.json");
        loadingLottieView.playAnimation();
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        // The layout is always hidden, but the animation is cancelled only when it exists and is
        // running.
        if (loadingLottieView != null && loadingLottieView.isAnimating()) {
            loadingLottieView.cancelAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }
}
