/*
 * Runs a five-star rating prompt. The user taps stars to pick a score, and submitting either opens
 * the app's store page for a full 5 or turns this same dialog into a low-score view that offers
 * feedback. Opening the store reports 52 to DialogEjectManager. Refusing, closing, "next time" and
 * switching to the low-score view each report 53. FiveStarTrack records show events and each
 * click, with the current score where there is one.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.dialog.base.EasySizeDialog;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.homepage.data.FiveStarTrack;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FiveStarDialog extends SafeDialog {
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.img_star1)
    ImageView imgStar1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_ok)
    TextView tvOk;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * The five stars in order, index 0 being the first star from the layout. setScore indexes into
     * this list directly.
     */
    private List<ImageView> starViews = new ArrayList<>(5);

    private final EasySizeDialog sizeDialog;

    /**
     * 0 until a star is tapped, then 1 to 5.
     */
    private int score = 0;
    private FiveStarTrack track;

    public FiveStarDialog(Context context) {
        // Created before setupListeners and initViews run. Both of those touch the bound views,
        // right after the EasySizeDialog is built with this dialog and the rating layout.
        super(context, R.style.DialogAnimationAlphaInNoBg);
        sizeDialog = new EasySizeDialog(context, this) {
            @Override
            public int getLayoutRes() {
                return R.layout.dialog_five_star;
            }

            @Override
            protected int getGravity() {
                return Gravity.CENTER;
            }

            @Override
            protected float getWidthRatio() {
                // The dialog takes 90% of the available width, centered.
                return 0.9f;
            }
        };
        track = new FiveStarTrack();

        // Back press and outside touches are ignored, so the user leaves only through the buttons,
        // each of which reports and tracks before dismissing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setupListeners();
        initViews();
    }

    private void setupListeners() {
        tvOk.setOnClickListener(this::onSubmitClick);
        tvCancel.setOnClickListener(this::onRefuseClick);
        imgClose.setOnClickListener(this::onCloseClick);
        tvNextTime.setOnClickListener(this::onNextTimeClick);
    }

    private void onSubmitClick(View v) {
        // Only a full 5 opens the store. Any lower score, including 0 when no star was tapped,
        // shows the low-score view. The click is then tracked with the score, for example 3 with
        // "submit".
        if (score == 5) {
            openMarket();
        } else {
            showLowScoreView();
        }
        llStar.setEnabled(false);
        track.trackRateClick(score, "submit");
    }

    private void onRefuseClick(View v) {
        // The three refusal paths here report the same 53 code, dismiss, and differ only in their
        // tracking label.
        DialogEjectManager.showFiveStarDialog(null,53);//拒绝
        track.trackRateClick(score, "refuse");
        dismiss();
    }

    private void onCloseClick(View v) {
        DialogEjectManager.showFiveStarDialog(null,53);//拒绝
        track.trackRateClick(score, "close");
        dismiss();
    }

    private void onNextTimeClick(View v) {
        DialogEjectManager.showFiveStarDialog(null,53);//拒绝
        // This link is made visible by showLowScoreView, so it is tracked as a low-rate click.
        track.trackLowRateClick("refuse");
        dismiss();
    }


    /**
     * Receives the zero-based tag of the tapped star and stores it plus one. Every star up to and
     * including that index is lit. Tapping the third star (tag 2) gives score 3 and lights stars 0
     * to 2, leaving 3 and 4 empty.
     */
    private void setScore(int score) {
        this.score = score + 1;
        for (int i = 0; i < 5; i++) {
            if (i <= score) {
                starViews.get(i).setImageResource(R.drawable.ic_light_star);
            } else {
                starViews.get(i).setImageResource(R.drawable.ic_empty_star);
            }
        }
    }

    private void initViews() {
        String title = ResourceUtils.getString(R.string.rate_popup_title_1);
        // Replaces the "(5)" in the title with a 44dp star icon. The span runs from the text's
        // index to three past it, the length of "(5)".
        tvTitle1.setText(TextHelper.setImageSpan(title, R.drawable.ic_five_star, R.dimen.dp44, R.dimen.dp44,
                title.indexOf("(5)"), title.indexOf("(5)") + 3));

        // The first star comes from the layout. The other four are created here, each with a copy
        // of its layout params and a 14dp start margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgStar1.getLayoutParams();
        for (int i = 0; i < 5; i++) {
            ImageView star;
            if (i == 0) {
                star = imgStar1;
            } else {
                star = new ImageView(getContext());
                star.setImageResource(R.drawable.ic_empty_star);
                LinearLayout.LayoutParams starLp = new LinearLayout.LayoutParams(lp);
                starLp.setMarginStart(ResourceUtils.getDimensionPixelSize(R.dimen.dp14));
                llStar.addView(star, starLp);
            }
            starViews.add(star);
            // The tag holds the star's index; onStarClick reads it back for setScore.
            star.setTag(i);
            star.setOnClickListener(s -> onStarClick(star, s));
        }
        // Sent once, while the constructor runs.
        track.trackRateShow();
    }

    private void onStarClick(ImageView starView, View s) {
        setScore((Integer) starView.getTag());
    }

    /**
     * Tries the market link first, then falls back to the web store page built from the running
     * package name. Each is started only if some activity resolves it, and exceptions are printed
     * and swallowed. Either way 52 is reported and the dialog closes.
     */
    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse("market://details?id=com.dallevex.nimo"));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogEjectManager.showFiveStarDialog(null,52);//同意
        dismiss();
    }

    /**
     * Reuses this dialog rather than opening another. Header, texts and buttons are swapped, the
     * stars show broken and stop taking clicks, and 53 is reported as soon as the view appears.
     */
    private void showLowScoreView() {
        DialogEjectManager.showFiveStarDialog(null,53);//拒绝
        imgHeader.setImageResource(R.drawable.bg_head_no_five_star);
        tvTitle1.setText(ResourceUtils.getString(R.string.rate_lowscore_popup_title));
        String content = ResourceUtils.getString(R.string.rate_lowscore_popup_content_1) + "\n"
                + ResourceUtils.getString(R.string.rate_lowscore_popup_content_2);
        tvContent.setText(content);
        tvOk.setText(ResourceUtils.getString(R.string.rate_lowscore_popup_button_1));
        tvCancel.setVisibility(View.GONE);
        tvNextTime.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag, which also clears anti-aliasing, so the next call
        // turns it back on.
        tvNextTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNextTime.getPaint().setAntiAlias(true);
        for (ImageView star : starViews) {
            star.setImageResource(R.drawable.ic_break_star);
            star.setClickable(false);
        }
        // The new listeners replace the submit and close handlers. A second OK press opens
        // feedback rather than submitting again.
        tvOk.setOnClickListener(this::onFeedbackClick);
        imgClose.setOnClickListener(this::onDismissClick);

        track.trackLowRateShow();
    }

    private void onFeedbackClick(View v) {
        track.trackLowRateClick("feedback");
        // Opens the feedback screen by its class name through PageFly, then closes the prompt.
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity");
        dismiss();
    }

    private void onDismissClick(View v) {
        DialogEjectManager.showFiveStarDialog(null,53);//拒绝弹窗
        track.trackLowRateClick("close");
        dismiss();
    }
}
