/*
 * Shows a loading overlay, with a cover image and a back icon, while the player prepares or
 * buffers. Player event codes open and close it. Group values supply the cover URL and whether
 * completion has already been reported. onConsumerBind binds the views before registering
 * valueListener, and unbind reverses both. Once loading is hidden, backHidden stays true for this
 * instance. That affects the back icon on fullscreen changes and the "only_back_show" value
 * published on every visibility change.
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.PlayerStateGetter;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUI;

public class LoadingUiConsumer extends BaseUiConsumer {

    private Unbinder unbinder;
    /**
     * Set the first time loading is hidden and never cleared in this class.
     */
    private boolean backHidden = false;
    /**
     * Copied from the "complete_show" group value. While true, loadCover keeps the cover hidden.
     */
    private boolean completeShown = false;

    @BindView(R.id.demand_loading_cover)
    ImageView mIvCover;
    @BindView(R.id.demand_loading_back)

    ImageView mIvBack;

    public LoadingUiConsumer(Context context) {
        super(context);
    }

    @Override
    protected void onConsumerAttached() {
        super.onConsumerAttached();
        PlayerStateGetter stateGetter = getPlayerStateGetter();
        if (stateGetter != null) {
            // Only for player states outside the five excluded by shouldShowLoading does attach
            // sync the overlay to isBuffering.
            if (shouldShowLoading(stateGetter)) {
                setLoadingVisible(stateGetter.isBuffering());
            }
        }
    }

    @Override
    public void onConsumerBind() {
        super.onConsumerBind();

        unbinder = ButterKnife.bind(this, getView());
        getGroupValue().registerOnGroupValueUpdateListener(valueListener);
    }

    @Override
    public void onConsumerUnbind() {
        super.onConsumerUnbind();
        getGroupValue().unregisterOnGroupValueUpdateListener(valueListener);
        unbinder.unbind();
    }


    @Override
    public View onCreateConsumerView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.demand_loading_ui_consumer, parent, false);
    }

    @OnClick({R.id.demand_loading_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.demand_loading_back:
                // report the back click
                notifyConsumerEvent(-1000, null);
                break;
        }
    }

    private IOnGroupValueUpdateListener valueListener = new IOnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            return new String[]{"complete_show", "data_source", "loading_cover"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            switch (key) {
                case "complete_show":
                    // Unboxing requires a non-null Boolean.
                    boolean show = (boolean) value;
                    completeShown = show;
                    break;
                case "loading_cover":
                    String cover = (String) value;
                    loadCover(cover);
                    break;
            }
        }
    };

    /**
     * 是否需要显示loading
     */
    private boolean shouldShowLoading(PlayerStateGetter stateGetter) {
        // Returns false for states -2, -1, 0, 1 and 5, and true for any other; for example, state
        // 3 gives true.
        int state = stateGetter.getState();
        return !(state == -2 || state == -1 ||
                state == 0 || state == 1 ||
                state == 5);

    }

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                setLoadingVisible(true);
                break;

            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                setLoadingVisible(false);
                break;
            case -99016:
                setLoadingVisible(false);
                // Completion also publishes "complete_show" true. Once the listener reads that
                // back into completeShown, later cover loads keep the cover hidden.
                getGroupValue().putBoolean("complete_show", true);
                break;
        }
    }

    /**
     * 播放器失败
     */
    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        setLoadingVisible(false);
    }

    @Override
    public void onConsumerEvent(int code, Bundle bundle) {
        switch (code) {
            case 1004:

                // The back icon shows only in fullscreen, and only before loading first hides.
                // Otherwise it is INVISIBLE, which keeps its layout space. Padding changes, like
                // ErrorUiConsumer's, only apply in landscape.
                boolean isFull = bundle.getBoolean("bool_data", false);
                if (isFull && !backHidden) {
                    mIvBack.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.INVISIBLE);
                }
                if (!getGroupValue().getBoolean("isLandscape")) {
                    return;
                }

                View view = getView();
                if (view != null) {
                    view.setPadding(0, isFull ? SystemUI.getStatusBarHeight() : 0, 0, 0);
                }
                break;
        }
    }

    private void setLoadingVisible(boolean visible) {
        // Showing does not bring back the cover or the back icon; loadCover and the fullscreen
        // event control those.
        if (!visible) {
            this.backHidden = true;
            mIvCover.setVisibility(View.GONE);
            mIvBack.setVisibility(View.GONE);
        }

        getGroupValue().putBoolean("only_back_show", !backHidden);

        this.setConsumerVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getConsumerLevel() {
        return levelMedium(2);
    }

    /**
     * 加载封面
     */
    private void loadCover(String cover) {
        // The URL is loaded only when non-empty, but visibility is set either way. The cover shows
        // unless completion was already reported.
        if (!CommonUtil.isNullOrEmpty(cover)) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(cover).into(mIvCover);
        }

        if (!completeShown) {
            mIvCover.setVisibility(View.VISIBLE);
        } else {
            mIvCover.setVisibility(View.GONE);
        }
    }
}
