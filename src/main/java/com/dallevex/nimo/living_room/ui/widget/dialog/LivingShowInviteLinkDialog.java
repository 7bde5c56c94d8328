/*
 * Shows a modal invite that displays the inviter's name and avatar from a NoticeMcRequest and
 * offers accept or ignore. Both choices post MediaFragmentEvent 116, with true for accept and
 * false for ignore, and then dismiss. A countdown runs on the main thread while the dialog is
 * open. When it reaches 0, it shows a toast, records a timeout event and dismisses. setRequest
 * must be called before createContentView runs, and dismissal disposes the countdown.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.NoticeMcRequest;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LivingShowInviteLinkDialog extends BaseDialog implements View.OnClickListener {

    private static final String DIALOG_TAG = "LivingShowInviteLinkDialog";

    /**
     * The label shows 10 down to 0, which takes 11 ticks one second apart.
     */
    private static final int COUNTDOWN_SECONDS = 10;

    private TextView countdownText;
    /**
     * Kept so the timer can be stopped on dismiss, at 0, or before a restart.
     */
    private Disposable countdownDisposable;
    private NoticeMcRequest request;
    private Activity activity;

    /**
     * The dialog cannot be cancelled with back or an outside touch, so only accept, ignore or the
     * countdown timeout close it.
     */
    public LivingShowInviteLinkDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public void setRequest(NoticeMcRequest request) {
        this.request = request;
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.link_invite_dialog, null);
        ImageView imv_anchor_head = view.findViewById(R.id.imv_anchor_head);
        TextView imv_accept = view.findViewById(R.id.txt_accept);
        TextView imv_ignore = view.findViewById(R.id.txt_ignore);
        countdownText = view.findViewById(R.id.txt_time_dur);

        // With no request, the invite text and avatar keep whatever the layout defines.
        if (request != null) {
            TextView txt_invite_content = view.findViewById(R.id.txt_invite_content);
            // The resource is a format string, and the inviter's sName is substituted into it.
            String content = ResourceUtils.getString(2131757591);
            txt_invite_content.setText(String.format(content, request.sName));

            // The same drawable is used as the placeholder while loading and as the fallback on
            // error.
            ImageLoadManager.getInstance().with(activity).url(request.sImageUrl).error(2131233141).placeHolder(2131233141).asCircle().into(imv_anchor_head);
        }

        imv_accept.setOnClickListener(this);
        imv_ignore.setOnClickListener(this);

        // The countdown starts as soon as the content view is built, not when the dialog becomes
        // visible.
        startCountdown();

        setShowStateListener(new DialogShowStateListener() {
            @Override
            public void onDialogShown() {
            }

            @Override
            public void onDialogDismissed() {
                // Disposing on dismiss stops later ticks, so an old timer cannot update a detached
                // label or call dismiss again.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Accept and ignore post the same event code and differ only in the boolean. Ignore also
        // shows a toast.
        int id = v.getId();
        if (id == R.id.txt_accept) {
            EventBusManager.post(new MediaFragmentEvent(116, true));
            dismiss();
        } else if (id == R.id.txt_ignore) {
            EventBusManager.post(new MediaFragmentEvent(116, false));
            ToastUtil.showShortText(ResourceUtils.getString(2131757596));
            dismiss();
        }
    }

    private void startCountdown() {
        // Any earlier subscription is disposed first so two timers never drive the same label.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // interval(0, 1s) emits 0 at once and then 1, 2 and so on each second. take(11) keeps 0 to
        // 10, and the map turns these into 10 to 0. For example, tick 3 shows 7.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return (COUNTDOWN_SECONDS - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is captured here, before the first onNext, so
                        // updateCountdown can dispose it when it reaches 0.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountdown(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }

                    private void updateCountdown(Long aLong) {
                        String content = ResourceUtils.getString(2131757588);
                        countdownText.setText(String.format(content, aLong + ""));
                        // 0 is the last value take lets through, so this branch runs once. It
                        // stops the timer, shows the timeout toast, tracks the event and closes
                        // the dialog.
                        if (aLong == 0) {
                            countdownDisposable.dispose();
                            ToastUtil.showShortText(ResourceUtils.getString(2131757594));

                            DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask_overtime", null);

                            dismiss();
                        }
                    }
                });
    }
}
