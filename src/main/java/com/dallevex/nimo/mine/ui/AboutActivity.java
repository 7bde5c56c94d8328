/*
 * Builds the About screen: a version label made from the version name and code, a website label,
 * and agreement text whose three phrases become colored links. Every link opens WebBrowserActivity
 * with a "url" extra and an empty "title". A host agreement link is shown only when the
 * broadcaster component is integrated. Hidden gestures open tools: a logo tap uploads logs on
 * debug channels, and a long press on the second logo opens the dev screen. Swipes and then taps
 * on an invisible switch open the debug password screen; `tapCount`, `tapTimedOut` and
 * `resetTapCountTask` track that sequence, and `onPause` clears it.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.ui.activity.DevDebugActivity;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.debug.DebugPasswordActivity;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.utils.BroadcasterUtil;
import huya.com.libcommon.utils.Constant;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_website)
    TextView mTvWebsite;
    @BindView(R.id.tv_live_open_agreement)
    TextView tvLiveOpenAgreeMent;
    @BindView(R.id.view_debug_switch)
    View view_debug_switch;
    @BindView(R.id.tv_debug_region)
    TextView tvDebugRegion;
    @BindView(R.id.user_agreement_text)
    TextView userAgreementText;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.iv_logo_2)
    ImageView iv_logo_2;

    private ImageView backButton;
    private TextView titleView;

    /**
     * Shared by the touch listener, the click listener, the reset task and `onPause`. Swipes raise
     * it to at most 3, and taps raise it from 3 toward 7.
     */
    int tapCount = 0;
    /**
     * Set by `resetTapCountTask` once the 2-second window has run out. It is cleared again on the
     * next first swipe.
     */
    boolean tapTimedOut = false;
    /**
     * X positions are relative to `view_debug_switch`, so their difference measures horizontal
     * travel in pixels.
     */
    float touchDownX = 0;
    float touchUpX = 0;

    @Override
    protected void initView() {
        backButton = rootView.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });

        titleView = rootView.findViewById(R.id.center_text);
        titleView.setText(ResourceUtils.getString(R.string.setting_about));

        // Produces the label followed by, for example, "1.2.3_45": the version name, an
        // underscore, then the version code.
        mTvVersion.setText(ResourceUtils.getString(R.string.setting_about_version_label) +
                VersionUtil.getVersionName() + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext()));
        mTvWebsite.setText(ResourceUtils.getString(R.string.setting_about_official_website_label) + ": www.videoapp.example");
        {
            setupAgreementText();
        }
        // When the broadcaster is not integrated, the link is hidden with GONE so it takes no
        // layout space.
        if (BroadcasterUtil.getInstance().isNimoBroadcasterIntegrated())
        {
            tvLiveOpenAgreeMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hostProtocolUrl = Constant.HOST_PROTOCOL_URL + "default/hostprotocol.html?_country=" + RegionProvider.getCountryCode();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", hostProtocolUrl);
                    bundle.putString("title", "");
                    startActivity(new Intent(AboutActivity.this, WebBrowserActivity.class).putExtras(bundle));
                }
            });
        }
        else
        {
            tvLiveOpenAgreeMent.setVisibility(View.GONE);
        }
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BuildChannel.isDebugChannel()) {
                    // Runs only on debug channels. The listener only logs progress and errors; the
                    // other callbacks are ignored.
                    FeedbackManager.getInstance().uploadFileWithRetry("click Feedback", "app log report", "log", null, 0, false, new IProgressListener(){

                        @Override
                        public void onProgress(long current, long total) {
                            LogUtil.d("uploadLog", "onProgress finishedSize=" + current + ",totalSize=" + total);
                        }

                        @Override
                        public void onError(int code, String error) {
                            LogUtil.d("uploadLog", "onFail errorMsg=" + error);
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onResult(String result) {
                        }

                        @Override
                        public void onTotal(long total) {
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
                }
            }
        });
        // The lambda hands the listener's return value back to Android, so `onLogoLongClick`
        // decides whether the long press counts as consumed.
        iv_logo_2.setOnLongClickListener(view -> onLogoLongClick(view));

        setupDebugSwitch();
    }

    private boolean onLogoLongClick(View v)
    {
        // Returns false even after launching the screen, so the long press is not reported as
        // consumed.
        if (CommonViewUtil.isDevDebugEnabled())
        {
            startActivity(new Intent(this, DevDebugActivity.class));
        }
        return false;
    }
    /**
     * Finds each phrase inside the text already in the view and links it to its own page. A phrase
     * that is not found gets `indexOf` -1, which `addClickableSpan` rejects, so that phrase stays
     * plain.
     */
    private void setupAgreementText()
    {
        if (userAgreementText == null) {
            return;
        }
        // Any exception leaves the view's original text unchanged, because `setText` is the last
        // span-related step.
        try {
            String userAgreementString = ResourceUtils.getString(R.string.user_agreement_name);
            String userPrivacyString = ResourceUtils.getString(R.string.user_privacy_name);
            String communityString = ResourceUtils.getString(R.string.safeguarding_community_and_children_name);

            String userAgreementText = this.userAgreementText.getText().toString();
            SpannableStringBuilder spannable = new SpannableStringBuilder(userAgreementText);

            // Example: in "Read Terms", the phrase "Terms" starts at 5, so the span covers 5 to 10
            // (the end is exclusive).
            int user_agreement_start_location = userAgreementText.indexOf(userAgreementString);
            int user_agreement_end_location = user_agreement_start_location + userAgreementString.length();

            int user_privacy_start_location = userAgreementText.indexOf(userPrivacyString);
            int user_privacy_end_location = user_privacy_start_location + userPrivacyString.length();

            int community_start_location = userAgreementText.indexOf(communityString);
            int community_end_location = community_start_location + communityString.length();

            spannable = addClickableSpan(spannable, user_agreement_start_location, user_agreement_end_location,
                    Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getCountryCode());
            // This URL has a fixed path segment and no country parameter, unlike the other two
            // links.
            spannable = addClickableSpan(spannable, user_privacy_start_location, user_privacy_end_location,
                    Constant.WEB_ARTICLE_STATIC_URL + "1033/privacy_policy.html");
            // The community page path depends on the current language id.
            spannable = addClickableSpan(spannable, community_start_location, community_end_location,
                    Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getLanguageId() + "/community_guidance.html");

            // `ClickableSpan`s receive taps only when the `TextView` uses `LinkMovementMethod`.
            this.userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
            this.userAgreementText.setText(spannable);
            // A transparent highlight hides the selection background that otherwise flashes when a
            // link is tapped.
            this.userAgreementText.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        } catch (Exception e) {
            // Leave the agreement text without links
        }
    }

    /**
     * Returns the same builder so callers can chain calls. It skips invalid ranges, such as a
     * start of -1 from a phrase that was not found or an end past the text length, and it skips an
     * empty URL.
     */
    private SpannableStringBuilder addClickableSpan(SpannableStringBuilder spannable, int start, int end, final String url) {
        if (spannable == null || TextUtils.isEmpty(url) || start < 0 || end > spannable.length() || start > end) {
            return spannable;
        }

        try {
            // Captures `url` as final so each span opens its own page.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    //  跳转协议详情
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", "");
                    startActivity(new Intent(AboutActivity.this, WebBrowserActivity.class).putExtras(bundle));
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Colors the same range as the click span, so linked phrases stand out.
            spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary)),
                    start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }


    /**
     * Stops a pending reset and zeroes the count, so the gesture starts fresh after the screen
     * returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tapTimedOut = false;
        view_debug_switch.removeCallbacks(resetTapCountTask);
        tapCount = 0;
    }

    // Right swipes followed by taps on the hidden switch open the debug password screen
    private void setupDebugSwitch() {
        // A swipe counts when the finger lifts more than 100 px to the right of where it went
        // down; leftward or short moves are ignored.
        view_debug_switch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                }
                if (event.getAction() ==MotionEvent.ACTION_UP) {
                    touchUpX = event.getX();
                    if ((touchUpX - touchDownX) > 100) {
                        // Count at most three swipes
                        if (tapCount < 3) tapCount++;

                        // Set timer out count down on first touch in
                        if (tapCount == 1) {
                            // The first swipe opens a 2-second window; when it ends,
                            // `resetTapCountTask` zeroes the count and marks it timed out.
                            tapTimedOut = false;
                            // Launch count down timer
                            view_debug_switch.postDelayed(resetTapCountTask, 2 * 1000L);

                        }
                    }
                }
                // Returning false lets the view's own touch handling continue, so the click
                // listener can still fire.
                return false;
            }
        });
        view_debug_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps count only after three swipes. From 3, four click events reach 7, and 7
                // opens the password screen if the window has not expired.
                if (tapCount >= 3)
                    tapCount++;
                if (tapTimedOut || tapCount < 7)
                    return;
                else {
                    // Reset all conditions to default states
                    view_debug_switch.removeCallbacks(resetTapCountTask);
                    tapCount = 0;

                    Intent startDebugScreenIntent = new Intent(AboutActivity.this, DebugPasswordActivity.class);
                    AboutActivity.this.startActivity(startDebugScreenIntent);
                }
            }
        });
    }

    /**
     * Posted on `view_debug_switch`, so it runs on the UI thread like the listeners and shares
     * their fields without locking.
     */
    Runnable resetTapCountTask = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
            tapTimedOut = true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493049;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns null, so no custom title view is supplied. The header is found directly in
     * `initView`.
     */
    protected View getCustomTitleView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int i) {

    }
}
