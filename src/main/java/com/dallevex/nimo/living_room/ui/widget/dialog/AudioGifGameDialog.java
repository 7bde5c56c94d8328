/*
 * A voice-room sheet with two games (dice and finger guessing) and pages of voice-room emojis. It
 * can return to the more-options dialog. onCreate reads the room from the arguments and subscribes
 * to the view model's game results; each result either shows a recharge toast or closes the sheet.
 * The emoji pager is built once, when LivingViewDataManager's loaded-config LiveData first
 * delivers a non-empty list. Games and emoji sends share one gate: the user must be logged in, or
 * the login screen opens, and must be on a seat.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioGifGameFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingViewDataManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

import java.util.List;

/**
 * 语音房主播动画游戏表情dialog
 */
public class AudioGifGameDialog extends BaseDialogFragment {
    public static final String TAG = "AudioGifGameDialog";
    /** Emojis on a page of the pager: two rows of the grid's six. */
    private static final int PAGE_SIZE = 12;
    /**
     * Null when no arguments were given. Each action that needs the room checks it and does
     * nothing without it.
     */
    private RoomBean roomBean;
    private NiMoLivingRoomInfoViewModel viewModel;
    ViewPager view_pager;
    LinearLayout llt_dot_container;
    TextView txt_back_title;

    /**
     * The room travels in the arguments bundle, which the fragment framework keeps when it
     * recreates the dialog.
     */
    public static AudioGifGameDialog newInstance(RoomBean roomBean) {
        AudioGifGameDialog dialog = new AudioGifGameDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.more_dialog);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomBean = (RoomBean) arguments.getSerializable("roomBean");
        }
        // The view model is scoped to this dialog. The observers use the fragment itself as owner,
        // so they last until the fragment is destroyed, not just its view.
        viewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        viewModel.diceGameData.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(@Nullable DiceGameRsp diceGameRsp) {
                handleDiceGameRsp(diceGameRsp);
            }
        });
        viewModel.fingerGuessingData.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(@Nullable FingerGuessingGameRsp fingerGuessingGameRsp) {
                handleFingerGuessingGameRsp(fingerGuessingGameRsp);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_gif_emoji_dialog_layout, null, false);
        view_pager = view.findViewById(R.id.view_pager);
        llt_dot_container = view.findViewById(R.id.llt_dot_container);
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // With a room, the voice-mode more dialog opens first; the sheet is dismissed in every
        // case.
        view.findViewById(R.id.txt_back_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomBean != null) {
                    LivingShowMoreNewDialog dialog = LivingShowMoreNewDialog.newInstance();
                    dialog.setRoom(roomBean);
                    dialog.setVoice(true);
                    showDialog(dialog, "LivingShowMoreDialog");
                }
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.imv_dice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login gate: not logged in shows a toast and launches login with templateType 3,
                // then stops.
                if (!UserMgr.getInstance().isLogged()) {
                    ToastUtil.showShort(R.string.login_check);
                    Bundle args = new Bundle();
                    args.putInt("templateType", 3);
                    LoginUtil.launchLogin(getActivity(), 0, args);
                    return;
                }
                // Seat gate: only a user on a seat may start a game; others get the hint toast.
                if (!LivingAudioManager.getInstance().isSelfOnSeat()) {
                    ToastUtil.showShort(getResources().getString(R.string.living_voice_start_game_dialog_hint));
                    return;
                }
                if (roomBean != null) {
                    // No result here; the response arrives later through diceGameData and
                    // handleDiceGameRsp.
                    viewModel.loadDiceGame(roomBean.getId());
                }
            }
        });
        view.findViewById(R.id.imv_boxing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserMgr.getInstance().isLogged()) {
                    ToastUtil.showShort(R.string.login_check);
                    Bundle args = new Bundle();
                    args.putInt("templateType", 3);
                    LoginUtil.launchLogin(getActivity(), 0, args);
                    return;
                }
                if (!LivingAudioManager.getInstance().isSelfOnSeat()) {
                    ToastUtil.showShort(getResources().getString(R.string.living_voice_start_game_dialog_hint));
                    return;
                }
                if (roomBean != null) {
                    // The response arrives through fingerGuessingData and
                    // handleFingerGuessingGameRsp.
                    viewModel.loadFingerGuessingGame(roomBean.getId());
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The room's emoji list; the chat's emoji rows read the same list.
        LivingViewDataManager.getInstance().getVoiceEmojiConfigs();
        // Observing with the view's lifecycle drops the observer when the view is destroyed. A
        // value already loaded is delivered once the view is started.
        LivingViewDataManager.getInstance().getVoiceEmojiConfigsLoaded().observe(getViewLifecycleOwner(), this::showEmojiPages);
    }

    /**
     * One grid page per PAGE_SIZE emojis, and a dot per page when there are more than one. The
     * pages are made once, from the first non-empty list.
     */
    private void showEmojiPages(List<VoiceRoomEmojiConfig> configs) {
        // A set adapter means the pages already exist, so later emissions neither rebuild the
        // pager nor add a second row of dots.
        if (configs == null || configs.isEmpty() || view_pager.getAdapter() != null) {
            return;
        }
        // Ceiling division: 25 emojis give (25 + 11) / 12 = 3 pages; 12 give 1; 13 give 2.
        int pages = (configs.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // With this behavior, only the page on screen is moved to the resumed state.
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                LivingAudioGifGameFragment page = LivingAudioGifGameFragment.newInstance();
                // Slices the shared list by page; with 25 emojis, page 2 gets subList(24, 25), a
                // single emoji. subList is a view backed by configs.
                page.setEmojiConfigs(configs.subList(position * PAGE_SIZE, Math.min(configs.size(), (position + 1) * PAGE_SIZE)));
                // Emoji taps on any page run sendEmoji with the tapped config.
                page.setItemClickListener(AudioGifGameDialog.this::sendEmoji);
                return page;
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
        // The pages > 1 test skips dots for a single page. Three pages give three 5dp dots, each
        // with a 5dp left margin.
        for (int i = 0; pages > 1 && i < pages; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_purple_dialog_dot);
            int size = DensityUtil.dpToPx(getContext(), 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            llt_dot_container.addView(dot, params);
        }
    }

    /**
     * Gated as the games are; the room gets the emoji from the server, and the sheet closes.
     */
    private void sendEmoji(VoiceRoomEmojiConfig config) {
        // Same login and seat gates as the two game buttons.
        if (!UserMgr.getInstance().isLogged()) {
            ToastUtil.showShort(R.string.login_check);
            Bundle args = new Bundle();
            args.putInt("templateType", 3);
            LoginUtil.launchLogin(getActivity(), 0, args);
            return;
        }
        if (!LivingAudioManager.getInstance().isSelfOnSeat()) {
            ToastUtil.showShort(getResources().getString(R.string.living_voice_start_game_dialog_hint));
            return;
        }
        if (roomBean != null) {
            // The sheet closes only when the send succeeds. A failure is only logged, so the sheet
            // stays open.
            new FansModelImpl().sendVoiceRoomEmoji2(roomBean.getAnchorId(), config.sEmojiCode)
                    .subscribe(rsp -> dismissAllowingStateLoss(), throwable -> LogUtil.log(TAG, "sendVoiceRoomEmoji: " + throwable));
        }
    }

    @Override
    protected void setupWindow(Window window) {
        // The whole screen: the shade above the sheet closes it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is not supported by this sheet, so turning the screen closes it.
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    private void handleDiceGameRsp(DiceGameRsp diceGameRsp) {
        if (diceGameRsp != null) {
            LogUtil.log(TAG, "diceGame code:" + diceGameRsp.iCode);
            // Code 7 keeps the sheet open and shows the recharge-coin toast. Any other code closes
            // it, and a null response is ignored.
            if (diceGameRsp.iCode == 7) {
                ToastUtil.showShort(getResources().getString(R.string.living_recharge_coin));
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    private void handleFingerGuessingGameRsp(FingerGuessingGameRsp fingerGuessingGameRsp) {
        if (fingerGuessingGameRsp != null) {
            LogUtil.log(TAG, "boxingGameRsp code:" + fingerGuessingGameRsp.iCode);
            // Same handling as the dice result: 7 shows the toast and keeps the sheet; other codes
            // close it.
            if (fingerGuessingGameRsp.iCode == 7) {
                ToastUtil.showShort(getResources().getString(R.string.living_recharge_coin));
            } else {
                dismissAllowingStateLoss();
            }
        }

    }
}
