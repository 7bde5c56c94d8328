/*
 * Shows the playlist of added local songs, with a play-mode switch and a clear-all action. The
 * fragment sends requests (load, remove, clear, set mode) to the MusicManager singleton. Results
 * come back as EventBus messages on the main thread. Each list message replaces the adapter's data
 * and is also copied into MusicFileUtils.musicList. The subscription starts in initViews and ends
 * in onDestroyView, so events are handled only while the views exist. The play mode is held as an
 * index from 0 to 2 and mapped to MusicManager.PlayMode, and MusicManager is asked to persist it
 * when the fragment is destroyed.
 */
package com.dallevex.nimo.living_room.ui.music.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.music.adapter.MusicListAdapter
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo
import com.dallevex.nimo.living_room.ui.music.event.EBMessage
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager
import com.dallevex.nimo.living_room.ui.music.util.MusicFileUtils
import com.dallevex.nimo.utils.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Used as the tag for the debug logs in the playing-change handler.
 */
private const val TAG = "LocalAddedMusicListFragment"

/**
 * 已添加的本地歌曲列表
 */
class LocalAddedMusicListFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.music_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        MusicManager.getInstance().init()
    }

    private lateinit var musicRecycler: RecyclerView
    private lateinit var mPlayModeView: View
    private lateinit var mLoadingView: View
    private lateinit var mLoadingLottie: LottieAnimationView

    private lateinit var playOrderTextView: TextView
    private lateinit var playModeImg: TextView
    private lateinit var playOrderDeleteImg: ImageView

    /**
     * 0 is sequence, 1 is random and 2 is repeat-one; updatePlayModeView keeps this field in step
     * with what is displayed.
     */
    private var playMode: Int = 0
    /**
     * Guards loadMusicList so that only one request is outstanding at a time.
     */
    private var loading = false

    private lateinit var musicListAdapter: MusicListAdapter
    private lateinit var layoutManager: LinearLayoutManager


    private fun initViews(view: View) {
        playModeImg = view.findViewById(R.id.play_mode_icon_text)!! // 循环icon，Img 实际为TextView
        musicRecycler = view.findViewById(R.id.music_recycler_view)!! // 列表
        playOrderDeleteImg = view.findViewById(R.id.music_item_del_all)!! // 垃圾图

        playOrderTextView = view.findViewById(R.id.play_mode_name)!! // 顺序 or 循环
        mPlayModeView = view.findViewById(R.id.music_item_play_layout)!!
        // The play-mode row stays hidden until a non-empty list event arrives.
        mPlayModeView.visibility = View.GONE

        mLoadingView = view.findViewById(R.id.loading_layout)!! // 加载中
        mLoadingLottie = view.findViewById(R.id.loading_lottie_view)!! // 加载动画

        musicListAdapter = MusicListAdapter(context)
        layoutManager = LinearLayoutManager(context)
        musicRecycler.layoutManager = layoutManager
        musicRecycler.adapter = musicListAdapter

        // The saved mode is restored, which also seeds playMode so the first click cycles on from
        // it.
        updatePlayModeView(MusicManager.getInstance().savedPlayMode) // 播放模式

        bindListeners()
        // Registration comes before the load request, so a PlayMusicList event posted in response
        // can reach this fragment.
        EventBusManager.register(this)
        loadMusicList()
    }

    private fun loadMusicList() {
        // Allows only one load in flight. The flag is cleared when a PlayMusicList event
        // arrives or the view is destroyed.
        if (loading) return
        loading = true
        showLoading()
        MusicManager.getInstance().loadPlayList()
    }

    /**
     * Ends the loading state, replaces the list, and shows the play-mode row only when FP.isEmpty
     * reports the list as non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(playMusicList: EBMessage.PlayMusicList) {
        loading = false
        hideLoading()
        musicListAdapter.setMusicList(playMusicList.musicList)
        MusicFileUtils.musicList = playMusicList.musicList
        mPlayModeView.visibility = if(FP.isEmpty(playMusicList.musicList)) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(playMusicList: EBMessage.UpdatePlayMusicList) {
        if (!FP.isEmpty(playMusicList.musicList)) playOrderDeleteImg.visibility = View.VISIBLE
        musicListAdapter.setMusicList(playMusicList.musicList)
        MusicFileUtils.musicList = playMusicList.musicList
        mPlayModeView.visibility = if(FP.isEmpty(playMusicList.musicList)) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(musicChanged: EBMessage.PlayingMusicChanged) {
        val itemCount = musicListAdapter.itemCount
        for (i in 0 until itemCount) {
            if (null != musicChanged.previousMusic
                && musicChanged.previousMusic == musicListAdapter.getMusicInfo(i)) {
                LogUtil.debug(TAG, "PlayingMusicChanged musicChanged.oldMusic= $i musicName=${musicChanged.previousMusic!!.musicName} status=${musicChanged.previousMusic!!.status}")
                musicListAdapter.getMusicInfo(i).status = musicChanged.previousMusic!!.status
                musicListAdapter.notifyItemChanged(i)
            } else if (null != musicChanged.currentMusic
                && musicChanged.currentMusic == musicListAdapter.getMusicInfo(i)) {
                LogUtil.debug(TAG, "PlayingMusicChanged musicChanged.newMusic= $i musicName=${musicChanged.currentMusic!!.musicName} status=${musicChanged.currentMusic!!.status}")
                musicListAdapter.getMusicInfo(i).status = musicChanged.currentMusic!!.status
                musicListAdapter.notifyItemChanged(i)
            }
        }
    }

    private fun bindListeners() {
        // An item click is treated as a delete request; the adapter is not edited here, only when
        // a later list event arrives.
        musicListAdapter.setItemClickCallback { musicInfo, position -> onMusicItemDelete(musicInfo, position) }
        playOrderDeleteImg.setOnClickListener { onClearAllClick(it) }
        playOrderTextView.setOnClickListener { onPlayOrderTextClick(it) }
        playModeImg.setOnClickListener { onPlayModeClick(it) }
    }

    private fun onMusicItemDelete(musicInfo: LocalMusicInfo, itemPos: Int) {
        MusicManager.getInstance().removeFromPlayList(musicInfo)
    }

    // 删除全部
    private fun onClearAllClick(view: View) {
        // Asks for confirmation before clearing the whole list; the negative button only
        // dismisses.
        val dialog = CommonTextDialog(activity as Activity?)
        dialog.setMessage(context!!.getString(com.dallevex.nimo.R.string.music_clear_all_tip))
            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    MusicManager.getInstance().removeAllFromPlayList()
                    // INVISIBLE hides the icon but keeps its layout space.
                    playOrderDeleteImg.visibility = View.INVISIBLE
                    dialog.dismiss()
                }
            })
            .show()
    }

    private fun onPlayOrderTextClick(view: View) {
        // The mode label forwards its clicks to the icon, so both share one cycle step.
        playModeImg.callOnClick()
    }

    private fun onPlayModeClick(view: View) {
        /************************** 顺序 -> 随机 -> 循环 -> */
        playMode = if (playMode == 2) 0 else playMode + 1
        updatePlayModeView(playMode)

        // Only 0 to 2 reach MusicManager; the index-to-enum mapping must match updatePlayModeView.
        when (playMode) {
            0 -> MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.SEQUENCE)
            1 -> MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.RANDOM)
            2 -> MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.ONE)
        }
    }

    private fun updatePlayModeView(mode: Int) {
        // The mode is stored even when it is outside 0 to 2, but such values leave the label and
        // the icon as they were.
        playMode = mode
        when (mode) {
            0 -> {
                playOrderTextView.text = getString(com.dallevex.nimo.R.string.music_play_in_order)
                playModeImg.setBackgroundResource(R.drawable.ic_music_play_sequence)
            }
            1 -> {
                playOrderTextView.text = getString(com.dallevex.nimo.R.string.music_shuffle_play)
                playModeImg.setBackgroundResource(R.drawable.ic_music_play_random)
            }
            2 -> {
                playOrderTextView.text = getString(com.dallevex.nimo.R.string.music_play_repeat)
                playModeImg.setBackgroundResource(R.drawable.ic_music_play_one)
            }
        }
    }

    private fun showLoading() {
        mLoadingView.visibility = View.VISIBLE
        // The animation loops until hideLoading cancels it.
        mLoadingLottie.repeatCount = LottieDrawable.INFINITE
        mLoadingLottie.setAnimation("anim/loaddata/data_loading.json")
        mLoadingLottie.playAnimation()
    }

    private fun hideLoading() {
        mLoadingView.visibility = View.GONE
        // The animation is cancelled only if it is still running.
        if (mLoadingLottie.isAnimating) {
            mLoadingLottie.cancelAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag lets a rebuilt view load again even if the last PlayMusicList event
        // never arrived.
        EventBusManager.unregister(this)
        loading = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on fragment destroy, not view destroy, so the mode is saved once per fragment
        // instance.
        MusicManager.getInstance().savePlayMode()
    }
}
