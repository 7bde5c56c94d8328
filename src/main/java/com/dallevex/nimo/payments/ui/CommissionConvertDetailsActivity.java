/*
 * Shows the details of one commission conversion, picked by order id: the gem amount and bonus
 * taken off, the commission added, the times, and a status panel styled by outcome. Callers launch
 * it through either start overload, which puts the order id and a source code into the intent.
 * initWithExtras reads these back into orderId and fromType, so it must run before loadData, which
 * maps the source to a state type and asks CommissionFlowPresenter for the flow. The
 * CommissionFlowView callbacks draw the outcome: showCommissionFlow fills and styles the views,
 * and showErrorMessage hides the content panels.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommissionConvertDetailsActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter>
        implements CommissionFlowView {
    /**
     * Intent key for the source code; start and initWithExtras must use the same key, just as both
     * use the literal "orderId".
     */
    public static final String FROM_EXTRA = "from";
    private String orderId;
    @BindView(R.id.loading_layout)
    protected LinearLayout mLoadingTarget;
    @BindView(R.id.gem_amount_layout)
    protected LinearLayout mGemLayout;
    @BindView(R.id.gem_layout)
    protected LinearLayout gemstoneLayout;
    @BindView(R.id.operative_layout)
    protected LinearLayout operativeLayout;
    @BindView(R.id.operative_count)
    protected TextView operativeCountText;
    @BindView(R.id.des_layout)
    protected LinearLayout mDesLayout;
    @BindView(R.id.gem_count)
    protected TextView mGemCount;
    @BindView(R.id.gem_convert_time)
    protected TextView mGemConvertTime;
    @BindView(R.id.usd_count)
    protected TextView mUsdCount;
    @BindView(R.id.usd_convert_time)
    protected TextView mUsdConvertTime;
    @BindView(R.id.usd_item_layout)
    protected RelativeLayout mUsdLayout;
    @BindView(R.id.box_decoration)
    protected ImageView mBoxDecor;
    @BindView(R.id.arrow_decoration)
    protected ImageView mArrowDecor;
    @BindView(R.id.commission_status)
    protected TextView mCommissionStatus;
    @BindView(R.id.commission_des)
    protected TextView mCommissionDes;
    @BindView(R.id.tips_image)
    protected ImageView mTipsImageView;
    /**
     * Stays 0 when the extras lack FROM_EXTRA, and loadData then sends state type "0".
     */
    private int fromType = 0;

    /**
     * Passes source 0, so this launch always loads with state type "0".
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CommissionConvertDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(FROM_EXTRA, 0);
        context.startActivity(intent);
    }

    public static void start(Context context, String orderId, int from) {
        Intent intent = new Intent(context, CommissionConvertDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(FROM_EXTRA, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires on every onCreate, including when the activity is recreated with a saved state.
        DataTrackerManager.getInstance().onEvent("gemcommission_convert_shown", null);
    }

    
    /**
     * Builds a fresh presenter on each call through createPresenter; it is not the mPresenter
     * instance that loadData uses.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    private void initTitleBar() {
        // The toolbar can be null, and then the title and the back handler are simply not set up.
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title);
            titleTextView.setText(R.string.pay_commission_titlebar);

            ImageView imageView = toolbar.findViewById(R.id.back_btn);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // With no presenter nothing is requested and the views keep their layout defaults; orderId
        // can still be null here if the intent had no "orderId" extra.
        if (mPresenter != null) {
            // source 1 and 2 map to their own state types, anything else to "0"
            String statueType = "0";
            if (fromType == 1) {
                statueType = "1004";
            } else if (fromType == 2) {
                statueType = "1041";
            }
            mPresenter.loadFlow(orderId, statueType);
        }
    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_details_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void initWithExtras(Bundle args) {
        super.initWithExtras(args);
        if (args != null) {
            orderId = args.getString("orderId");
            // If the key is absent, the guard leaves fromType at 0; the catch keeps a failed read
            // from aborting setup.
            try {
                if (args.containsKey(FROM_EXTRA)) {
                    fromType = args.getInt(FROM_EXTRA);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingTarget;
    }

    @Override
    public void showErrorMessage(String message) {
        // The content panels are hidden after the base error handling, so no partly filled or
        // default values stay on screen.
        super.showErrorMessage(message);
        mGemLayout.setVisibility(View.GONE);
        mUsdLayout.setVisibility(View.GONE);
        mDesLayout.setVisibility(View.GONE);
        mGemConvertTime.setVisibility(View.GONE);
        mBoxDecor.setVisibility(View.GONE);
        mArrowDecor.setVisibility(View.GONE);
        mCommissionStatus.setVisibility(View.GONE);
    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    @Override
    protected void initViews() {
        initTitleBar();
        // Raises the tips image in its parent's drawing order so that sibling views laid out after
        // it do not cover it.
        mTipsImageView.bringToFront();
    }

    @Override
    public void showCommissionFlow(CommissionFlowBean flowBean) {

        // The full timestamp fills the time labels; the date-only format is put into the
        // description sentences. Both follow the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        // Floor then "%.0f" drops the fraction, so a gem amount of 12.7 shows as "-12".
        // Locale.ENGLISH keeps the decimal point a dot on every device. If any line throws, the
        // lines after it in this block are skipped.
        try {
            mGemCount.setText("-" +  String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getGemAmount())));
            operativeCountText.setText("-" +  String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getBonus())));
            mGemConvertTime.setText(format.format(flowBean.getConsumeTime()));
            // Two decimals with half-up rounding: 3.456 shows as "+3.46".
            mUsdCount.setText("+" + String.format(Locale.ENGLISH, "%.2f", flowBean.getCommissionAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only statuses 4, 1 and 3 restyle the screen; any other value keeps the layout's default
        // backgrounds, images and status text, with only the counts and gem time from above filled
        // in.
        switch (flowBean.getStatus()) {
            case 4:
                mGemLayout.setBackgroundResource(R.drawable.shape_flow_gem_bg);
                mUsdLayout.setBackgroundResource(R.drawable.shape_flow_gem_bg);
                mBoxDecor.setImageResource(R.drawable.commission_gift_box_success);
                mArrowDecor.setImageResource(R.drawable.commission_yellow_arrow);
                mCommissionStatus.setBackgroundResource(R.drawable.shape_usd_status_bg);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commission_success_drawable_left, 0, 0, 0);
                mCommissionStatus.setText(R.string.pay_convert_success);

                // User type 1 gets one description template and every other type gets another;
                // both insert the consume date.
                if (flowBean.getUserType() == 1) {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.pay_commission_des), dateFormat.format(flowBean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.pay_commission_user_des), dateFormat.format(flowBean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    mUsdConvertTime.setText(format.format(flowBean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                mGemLayout.setBackgroundResource(R.drawable.shape_flow_pending_bg);
                mUsdLayout.setBackgroundResource(R.drawable.shape_flow_usd_bg);
                mBoxDecor.setImageResource(R.drawable.commission_gift_box_failed);
                mArrowDecor.setImageResource(R.drawable.commission_gray_arrow);
                mCommissionStatus.setBackgroundResource(R.drawable.shape_pending_status_bg);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commission_pending_drawable_left, 0, 0, 0);
                mCommissionStatus.setText(R.string.pay_convert_pending);
                try {
                    mCommissionDes.setText(String.format(getString(R.string.pay_commission_pending_des), dateFormat.format(flowBean.getConsumeTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A pending flow shows no completion time, so the USD time label is hidden instead
                // of filled.
                mUsdConvertTime.setVisibility(View.GONE);
                break;
            case 3:
                // The failed state always shows a zero credit, overwriting the amount set from the
                // bean above.
                mUsdCount.setText("+0.00");
                mGemLayout.setBackgroundResource(R.drawable.shape_flow_failed_gem_bg);
                mUsdLayout.setBackgroundResource(R.drawable.shape_flow_usd_bg);
                mBoxDecor.setImageResource(R.drawable.commission_gift_box);
                mArrowDecor.setImageResource(R.drawable.commission_dotted_arrow);
                mCommissionStatus.setBackgroundResource(R.drawable.shape_failed_status_bg);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commission_failed_drawable_left, 0, 0, 0);
                mCommissionStatus.setText(R.string.pay_convert_failed);
                try {
                    // Unlike the other states, the failed description is dated with the update
                    // time, not the consume time.
                    mCommissionDes.setText(String.format(getString(R.string.pay_commission_failed_des), dateFormat.format(flowBean.getUpdateTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mUsdConvertTime.setText(format.format(flowBean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
