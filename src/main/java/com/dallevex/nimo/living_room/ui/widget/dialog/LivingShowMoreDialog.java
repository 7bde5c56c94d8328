/*
 * Shows a menu of live-room actions: clip, link, share, lag report, stream quality, and the dice
 * and finger-guessing games. Most actions post a value on NiMoMessageBus or EventBusManager for
 * other components and then dismiss the dialog. The game buttons instead send a request through
 * the view model, and the LiveData observers set up in onCreate decide whether to close.
 * setRoomBean and setUploading fill fields that onCreateView and the click handlers read, so call
 * them before the dialog is shown. The permission-annotated methods at the end are entered from
 * LivingShowMoreDialog$OnGrantedListener.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.LinkWaitListView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;

import java.util.HashMap;
import java.util.List;

@Deprecated
@FragmentPermission
public class LivingShowMoreDialog extends BaseDialogFragment {
    public static final String TAG = "LivingShowMoreDialog";

    private ImageView multiIcon, clipIcon;
    private TextView multiText;
    private RelativeLayout multiQualityLayout;
    private RelativeLayout linkLayout, shareLayout, clipLayout, boxingLayout, diceLayout, catonLayout;
    private CommonTextDialog confirmDialog;
    private TextView clipText;

    /**
     * Rewritten on every startClipRecording call. The name includes System.currentTimeMillis(), so
     * each recording gets a different file name.
     */
    private String clipVideoPath;
    /**
     * May stay null. The game clicks then send nothing, and the lag report falls back to zero ids
     * and the room manager's room id.
     */
    private RoomBean roomBean;

    /**
     * Read once in onCreateView to set the clip entry's enabled look. Changing it after the view
     * exists has no effect; only the upload-finish bus message re-enables the entry.
     */
    private boolean uploading = false;
    private NiMoLivingRoomInfoViewModel viewModel;

    /**
     * The arguments bundle is created empty; room and upload state come in through the setters
     * instead.
     */
    public static LivingShowMoreDialog newInstance() {
        LivingShowMoreDialog dialog = new LivingShowMoreDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public void setRoomBean(RoomBean bean) {
        this.roomBean = bean;
    }

    public void setUploading(boolean isUploading) {
        uploading = isUploading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bind_mobile_dialog_style);
        setCancelable(true);
        // The view model is scoped to this fragment, so the game responses observed below come
        // from requests started by this dialog's own game buttons.
        viewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        viewModel.diceGameData.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.debug(TAG, "diceGame code:" + diceGameRsp.iCode);
                    // A response code of 7 keeps the dialog open and shows the wait toast. Any
                    // other code closes the dialog. A null response is ignored.
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.living_show_game_wait));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        // Same handling as the dice result, applied to the boxing (finger-guessing) button's
        // request.
        viewModel.fingerGuessingData.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(FingerGuessingGameRsp fingerGuessingGameRsp) {
                if (fingerGuessingGameRsp != null) {
                    LogUtil.debug(TAG, "boxingGameRsp code:" + fingerGuessingGameRsp.iCode);
                    if (fingerGuessingGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.living_show_game_wait));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout params are not resolved
        // against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.living_show_more_dialog_layout, null, false);

        // The shadow view around the menu content closes the dialog when tapped.
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        clipIcon = view.findViewById(R.id.imv_clip);
        clipText = view.findViewById(R.id.txt_clip);
        clipLayout = view.findViewById(R.id.rlt_clip);
        linkLayout = view.findViewById(R.id.rlt_link);
        shareLayout = view.findViewById(R.id.rlt_share);
        boxingLayout = view.findViewById(R.id.rlt_boxing);
        diceLayout = view.findViewById(R.id.rlt_dice);
        catonLayout = view.findViewById(R.id.rlt_caton);
        clipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the login check fails, the click returns and the dialog stays open.
                if (!LivingRoomUtil.checkLogin(getContext(), "show_clip", false, 51)) {
                    return;
                }
                // Reads the latest value posted under "changePlayer". When it equals 1, clipping
                // is refused with a toast and the dialog stays open.
                Integer playerType = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                if (playerType != null && playerType == 1) {
                    ToastUtil.show(ResourceUtils.getString(R.string.clipvideo_toast_playing));
                    return;
                }
                // The recording is not started here. A true value is posted for whichever
                // component observes this key, then the dialog closes.
                NiMoMessageBus.getInstance().with("messagebus_cliping_video_click", Boolean.class).setValue(true);
                dismissAllowingStateLoss();
            }
        });

        // The link, share and lag-report clicks go to the private handlers further down.
        linkLayout.setOnClickListener(this::onLinkClick);

        shareLayout.setOnClickListener(this::onShareClick);

        catonLayout.setOnClickListener(this::onCatonClick);

        multiText = view.findViewById(R.id.txt_multi);
        multiIcon = view.findViewById(R.id.imv_multi);
        multiQualityLayout = view.findViewById(R.id.rlt_multi);
        multiQualityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清晰度切换
                NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).setValue(1);
                dismissAllowingStateLoss();
            }
        });

        diceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 51)) {
                    return;
                }
                // Both game buttons need push-url info. Without it a hint toast is shown and no
                // request is sent.
                if (!LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
                    ToastUtil.show(getResources().getString(R.string.living_show_diceGame_hit));
                    return;
                }
                // No dismiss here: the dialog closes, or shows the wait toast, once the view model
                // posts the response to the observers set in onCreate.
                if (roomBean != null) {
                    viewModel.loadDiceGame(roomBean.getId());
                }
            }
        });
        boxingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 51)) {
                    return;
                }

                if (!LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
                    ToastUtil.show(getResources().getString(R.string.living_show_diceGame_hit));
                    return;
                }
                if (roomBean != null) {
                    viewModel.loadFingerGuessingGame(roomBean.getId());
                }
            }
        });

        // Visibility is decided once, when the view is created. The click-time checks above still
        // catch push-url info that disappears while the dialog is open.
        boxingLayout.setVisibility(LivingShowLinkManager.getInstance().hasPushUrlInfo() ? View.VISIBLE : View.GONE);
        diceLayout.setVisibility(LivingShowLinkManager.getInstance().hasPushUrlInfo() ? View.VISIBLE : View.GONE);

        // While an upload is in progress the clip entry is not clickable and shows a dimmed icon
        // with 30%-transparency text.
        if (uploading) {
            clipLayout.setClickable(false);
            clipIcon.setImageResource(R.drawable.living_clip_disable);
            clipText.setTextColor(getResources().getColor(R.color.white_30_transparency));
        } else {
            clipLayout.setClickable(true);
            clipIcon.setImageResource(R.drawable.living_clip);
            clipText.setTextColor(getResources().getColor(R.color.white_85_transparency));
        }

        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean u) {
                // getResources on a detached fragment throws, so late messages are dropped once
                // the activity is finishing or the fragment is no longer added.
                if (CommonViewUtil.isActivityFinished(getActivity()) || !isAdded()) {
                    return;
                }

                // Any non-null value, true or false, re-enables the clip entry.
                if (u != null) {
                    clipLayout.setClickable(true);
                    clipIcon.setImageResource(R.drawable.living_clip);
                    clipText.setTextColor(getResources().getColor(R.color.white_85_transparency));
                }
            }
        });

        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer unit) {
                if (unit != null) {
                    updateMultiState(unit);
                }
            }
        });

        // Sets the quality entry's initial state. Later changes arrive through the
        // "living_show_multi_played" observer above.
        updateMultiState(LivingRoomUtil.getMultiLineCode());


        return view;
    }

    /**
     * If canLink is false, a toast is shown. Otherwise, with push-url info the link dialog opens,
     * and without it the wait list shows. In all three cases the click is tracked and the menu
     * closes.
     */
    private void onLinkClick(View view) {
        if(LivingRoomUtil.canLink()){
            if (LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
                showDialog(LivingShowLinkDialog.newInstance(), "LivingShowLinkDialog");
            } else {
                LinkWaitListView.getInstance().show();
            }
        }else {
            ToastUtil.show(ResourceUtils.getString(R.string.living_link_guest_support));
        }


        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailstuneup_click", null);
        dismissAllowingStateLoss();
    }

    private void onShareClick(View view) {
        shareRoom();
        dismissAllowingStateLoss();
    }

    private void onCatonClick(View view) {
        showReportDialog();
    }

    /**
     * Builds share data and posts it as a LivingShareEvent with code 1013. The room comes from
     * LivingRoomManager, not from the roomBean field.
     */
    private void shareRoom() {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setFullScreen(false);
        data.setShareScene(6);
        data.setContent(ShareUtil.getRoomShareContent());
        data.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        data.setShareType(2);
        data.setShareSource(4);
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        List<HomeRoomScreenShotBean> imgs = roomBean.getRoomScreenshots();

        // A thumbnail is set only when the first screenshot has a non-empty URL; otherwise the
        // share data carries none.
        if (imgs != null && imgs.size() > 0) {
            if (!CommonUtil.isNullOrEmpty(imgs.get(0).getUrl())) {
                //有背景图
                data.setThumbnail(imgs.get(0).getUrl());
            }
        }
        EventBusManager.post(new LivingShareEvent(1013, data));
    }

    /**
     * Creates one CommonTextDialog lazily and reuses it afterwards. Repeated taps while it is
     * showing do not show it again.
     */
    private void showReportDialog() {
        if (CommonViewUtil.isActivityFinished(getActivity()) || !isAdded()) {
            return;
        }

        if (confirmDialog == null) {
            confirmDialog = new CommonTextDialog(getActivity());
        }

        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.setTitle(ResourceUtils.getLocalizedString(getContext(), R.string.living_caton_report_title))
                    .setMessage(ResourceUtils.getLocalizedString(getContext(), R.string.living_caton_report_message))
                    .setNegativeVisible(true).setPositiveText(ResourceUtils.getLocalizedString(getContext(), R.string.str_send)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.KEY_LIVINGROOM_REPORT_ALERT_CANCEL_CLICK, null);
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                    trackCatonReport();
                }
            }).setCanceledOnTouchOutside(true).show();
        }
    }

    /**
     * Sends the lag report as string parameters. The app entry is the version name and version
     * code joined by "_". With a null roomBean, game_id becomes "0" and streamer falls back to the
     * room manager's room id.
     */
    private void trackCatonReport() {
        HashMap<String, String> params = new HashMap<>();
        long gameId = 0;
        long uid = 0;
        String app = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            uid = roomBean.getId();
        }

        params.put("game_id", gameId + "");
        params.put("phone", Build.MODEL);
        params.put("app", app);
        params.put("system", Build.VERSION.RELEASE + "");
        // The fallback also applies when roomBean is set but its getId returns 0.
        params.put("streamer", uid == 0 ? LivingRoomManager.getInstance().getRoomId() + "" : uid + "");
        params.put("uid", getUserUid() + "");

        DataTrackerManager.getInstance().trackEvent(LivingConstant.KEY_LIVINGROOM_USERREPORT, params);

    }

    /**
     * Returns the logged-in user's uid. When not logged in, it returns the uid from any stored
     * login data, and -1 when there is none.
     */
    public long getUserUid() {
        long uid;
        if (UserMgr.getInstance().isLogin()) {
            uid = UserMgr.getInstance().getUid();
        } else {
            AppLoginData data = UserMgr.getInstance().getLoginData();
            if (data != null) {
                uid = data.uid;
            } else {
                uid = -1l;
            }
        }
        return uid;
    }

    /**
     * -1 hides the whole quality entry. Otherwise both the text and the icon are hidden first, so
     * at most one of them ends up visible. 2 and 3 show the step1 and step2 icons; 4, 5 and 6 show
     * 360P, 240P and 1080P. Any other value, for example 1 or 7, shows the step2 icon.
     */
    private void updateMultiState(int qualityLevel) {
        if (qualityLevel == -1) {
            multiQualityLayout.setVisibility(View.GONE);
        } else {
            multiQualityLayout.setVisibility(View.VISIBLE);
            multiText.setVisibility(View.GONE);
            multiIcon.setVisibility(View.GONE);
            if (qualityLevel == 2) {
                multiIcon.setImageResource(R.drawable.ic_step1);
                multiIcon.setVisibility(View.VISIBLE);
            } else if (qualityLevel == 3){
                multiIcon.setImageResource(R.drawable.ic_step2);
                multiIcon.setVisibility(View.VISIBLE);
            } else if (qualityLevel == 4){
                multiText.setText("360P");
                multiText.setVisibility(View.VISIBLE);
            } else if (qualityLevel == 5){
                multiText.setText("240P");
                multiText.setVisibility(View.VISIBLE);
            } else if (qualityLevel == 6) {
                multiText.setText("1080P");
                multiText.setVisibility(View.VISIBLE);
            }else {
                multiIcon.setImageResource(R.drawable.ic_step2);
                multiIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        // Any exception from super.onStart or the style reset is printed and swallowed instead of
        // propagating.
        try {
            super.onStart();
            setStyle(DialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape closes the menu.
        if (isLandscape(getActivity()))
            dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached through the generated listener once both storage permissions are granted. It builds
     * a fresh clip path and passes it to clipVideo with 30000 and 0.
     */
    @OnGranted(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startClipRecording() {
        clipVideoPath = LivingMediaSessionManager.getClipVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.getInstance().clipVideo(30000, 0, clipVideoPath);
    }

    /**
     * The denial toast is the reject tip followed by the storage permission name, a comma, and the
     * phone permission name.
     */
    @OnDenied(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionDenied() {
        ToastUtil.show(ResourceUtils.getString(R.string.str_permission_reject_tip).concat(ResourceUtils.getString(R.string.str_permission_name_storage).concat(",").concat(ResourceUtils.getString(R.string.str_permission_name_phone))));
    }

    @OnNeverAsk(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionNeverAsk() {
        // Never-ask-again shows the same toast as a plain denial.
        ToastUtil.show(ResourceUtils.getString(R.string.str_permission_reject_tip).concat(ResourceUtils.getString(R.string.str_permission_name_storage).concat(",").concat(ResourceUtils.getString(R.string.str_permission_name_phone))));
    }

    /**
     * The rationale callback does nothing, so no explanation is shown before the permission
     * request.
     */
    @OnShowRationale(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionRationale() {

    }
}
