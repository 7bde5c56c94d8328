/*
 * Lets a broadcaster enter a title and start a voice broadcast room, acting as the view side of a
 * presenter pair. The presenter loads meeting info and the room theme and may deliver a title. On
 * start it reports back through onRoomOpened, onError or onKickRequired. A kick prompt re-submits
 * the field's title with the kick flag set. The fromLiveEnd and liveEndUrl extras decide whether a
 * web page is shown: as a panel in the living room, or in a standalone browser if this screen
 * closes without opening a room.
 */
package com.dallevex.nimo.voicebroad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.voicebroad.R;
import com.dallevex.nimo.voicebroad.presenter.StreamSettingImpl;
import com.dallevex.nimo.voicebroad.view.IStreamSettingView;

public class VoiceBroadSettingActivity extends BaseActivity implements IStreamSettingView {
    private EditText titleEdit;
    private TextView startButton;
    /**
     * Read from the extras; true when this screen follows an ended live session, which turns on
     * the liveEndUrl handling in onRoomOpened and onPause.
     */
    private boolean fromLiveEnd;
    /**
     * Set once a room opens, so that onPause does not also open liveEndUrl in the browser when
     * this screen finishes.
     */
    private boolean roomOpened = false;
    /**
     * Empty by default, and an empty value disables both the web panel and the browser fallback.
     */
    private String liveEndUrl = "";


    @Override
    public AbsBasePresenter createPresenter() {
        // Built through an overridable factory; initView and submitTitle cast presenter to
        // StreamSettingImpl, so an override must return that type or a subclass.
        return createStreamSettingPresenter();
    }

    @Override
    protected void initView() {
        ((StreamSettingImpl) presenter).loadMeetingInfo();
        ((StreamSettingImpl) presenter).loadRoomTheme();
    }

    public StreamSettingImpl createStreamSettingPresenter() {
        return new StreamSettingImpl();
    }

    private void bindViews() {
        titleEdit = findViewById(R.id.voiceborad_setting_et);
        startButton = findViewById(R.id.start_voiceborad_setting_btn);
    }

    @Override
    protected void initViews() {
        bindViews();
        setBackButtonIcon(getDrawable(com.dallevex.nimo.R.drawable.icon_voice_broad_setting_back));
        setToolbarBackground(com.dallevex.nimo.R.color.black_transparency_00_percent);
        // Pre-fills the last title that submitTitle stored, or empty on first use; onTitleLoaded
        // may later replace it with a non-empty title.
        String name = SharedPreferenceManager.getString("voice_preference", "titleName", "");
        titleEdit.setText(name);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTitle(false);
            }
        });
    }

    /**
     * isKickRequired is false from the start button and true only after the user confirms the kick
     * dialog. An empty title shows a prompt and starts nothing. Otherwise the title is stored
     * before startLive, so it is restored next time even if the start fails.
     */
    private void submitTitle(boolean isKickRequired) {
        if (titleEdit.getText() != null) {
            String title = titleEdit.getText().toString();
            if (title == null || title.length() <= 0) {
                ToastUtil.show(com.dallevex.nimo.R.string.starlive_voiceroom_enter_title);
                return;
            }
            SharedPreferenceManager.putString("voice_preference", "titleName", title);
            ((StreamSettingImpl) presenter).startLive(title, isKickRequired);
        }
    }

    /**********************************presenter CallBack ******************************************/

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // With no bundle the defaults stay: fromLiveEnd false and an empty URL.
        if (bundle != null) {
            fromLiveEnd = bundle.getBoolean("fromLiveEnd", false);
            liveEndUrl = bundle.getString("liveEndUrl", "");
        }
    }


    @Override
    public void onRoomOpened(long roomId) {
        // Set before finishing so the onPause check sees that a room opened and skips the browser
        // fallback.
        roomOpened = true;
        finish();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", UserMgr.getInstance().getUserId());
        bundle.putInt("templateType", 3);
        bundle.putString("from", "voice_broad");

        // The living room gets the page as a web panel only when both conditions hold; for
        // example, fromLiveEnd true with an empty URL adds nothing.
        if (fromLiveEnd && !TextUtils.isEmpty(liveEndUrl)) {
            bundle.putString("panel_web", liveEndUrl);
            bundle.putString("panel_web_view_type", "0");
        }
        Intent intent = new Intent();
        // The target is named by a class string, so renaming that activity is not caught at
        // compile time.
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this, intent);
    }

    @Override
    public void onError(String msg) {
        // A null message falls back to a generic network text.
        if (msg == null) {
            msg = "network failed.";
        }
        ToastUtil.showText(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onKickRequired(String msg) {
        // Asks whether to take over a stream running elsewhere. Confirming runs submitTitle again
        // with the kick flag, which re-reads the field, so an emptied field shows the title prompt
        // instead.
        new CommonTextDialog(this)
                .setMessage(TextUtils.isEmpty(msg) ? "you are streaming on another device,kick ? " : msg)
                .setNegativeText(ResourceUtils.getString(this, com.dallevex.nimo.R.string.cancel))
                .setNegativeVisible(true)
                .setPositiveText((CharSequence) ResourceUtils.getString(this, com.dallevex.nimo.R.string.voice_confirm))
                .setPositiveVisible(true).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                submitTitle(true);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onTitleLoaded(String title) {
        // A null or empty title keeps whatever the field already holds.
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Acts only when the activity is really closing, not on a plain pause, so leaving after a
        // live session without opening a room shows the end page once.
        if (this.isFinishing() && fromLiveEnd && !roomOpened && !TextUtils.isEmpty(liveEndUrl))
            openWebBrowser(liveEndUrl);
    }

    private void openWebBrowser(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        PageFly.startPageWithArgs(this, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
    }

    /**********************************Override Method*********************************************/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voiceborad_setting;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected boolean isStatEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    protected void onNetConnected() {

    }


}
