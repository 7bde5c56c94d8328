/*
 * Displays one account balance card with a title, a balance with a unit icon, optional tip and
 * rule texts, and two tappable elements. initView, called by every constructor, inflates the
 * layout and finds its views once. Taps on the commission question icon and on the details text
 * are forwarded to an IViewListener together with the value set by setFrom, so one listener can
 * serve several cards. Text setters ignore empty input and leave the earlier text showing.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.CommonUtil;

public class GemstoneOperativeCardView extends FrameLayout
{

    private TextView limitText;
    private ImageView commissionQuestionIcon;
    private ImageView levelIcon;
    private TextView lookDetailsText;
    private TextView balanceText;
    private TextView unitIconText;
    private TextView tipsText;
    private LinearLayout balanceLayout;
    private LinearLayout tipsContainer;
    private LinearLayout tipsLayout;
    private TextView tipsRuleText;
    private IViewListener viewListener;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Passed unchanged to the listener, and stays 0 until setFrom is called.
     */
    private int from;

    public GemstoneOperativeCardView(@NonNull Context context)
    {
        super(context);
        initView();
    }

    public GemstoneOperativeCardView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public GemstoneOperativeCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        View.inflate(getContext(), R.layout.account_gemstone_item_layout, this);

        limitText = findViewById(R.id.account_limit);
        commissionQuestionIcon = findViewById(R.id.commission_question);
        levelIcon = findViewById(R.id.account_level);
        lookDetailsText = findViewById(R.id.look_details);
        balanceText = findViewById(R.id.account_balance);
        unitIconText = findViewById(R.id.account_unit_icon);
        tipsText = findViewById(R.id.account_tips_text);
        tipsRuleText = findViewById(R.id.account_tips_rule_text);
        balanceLayout = findViewById(R.id.balance_layout);
        tipsLayout = findViewById(R.id.account_tips);
        tipsContainer = findViewById(R.id.account_tips_layout);

        bindClickListeners();
    }

    /**
     * Each handler reads viewListener at tap time, so setiViewListener can be called at any point,
     * and passing null turns the callbacks off.
     */
    private void bindClickListeners()
    {
        commissionQuestionIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(viewListener != null)
                {
                    viewListener.onCommissionQuestionClick(from);
                }
            }
        });

        lookDetailsText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(viewListener != null)
                {
                    viewListener.onLookDetailsClick(from);
                }
            }
        });
    }

    public void setiViewListener(IViewListener listener)
    {
        this.viewListener = listener;
    }

    public void setFrom(int from)
    {
        this.from = from;
    }

    public void setTitle(String title){
        if(!TextUtils.isEmpty(title) && limitText != null)
        {
            limitText.setText(title);
        }
    }

    public void setBalance(String balance)
    {
        if(!TextUtils.isEmpty(balance) && balanceText != null)
        {
            balanceText.setText(balance);
        }
    }

    public void setTips(SpannableString tips)
    {
        // Reveals the tip row when either container is GONE. tipsText is made visible only in that
        // branch, so if it is hidden while both containers are already shown, it stays hidden.
        if(tips != null && !TextUtils.isEmpty(tips) && tipsText != null)
        {
            if(tipsLayout.getVisibility() == GONE || tipsContainer.getVisibility() == GONE)
            {
                tipsLayout.setVisibility(View.VISIBLE);
                tipsContainer.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
            }

            tipsText.setText(tips);
        }
    }

    public void setRuleTips(String tips)
    {
        if(!TextUtils.isEmpty(tips) && tipsRuleText != null)
        {
            // Unlike setTips, only tipsLayout is checked, so a GONE tipsContainer is reopened only
            // when tipsLayout is also GONE.
            if(tipsLayout.getVisibility() == GONE)
            {
                tipsLayout.setVisibility(View.VISIBLE);
                tipsContainer.setVisibility(View.VISIBLE);
                tipsRuleText.setVisibility(View.VISIBLE);
            }

            tipsRuleText.setText(tips);
        }
    }

    public void setBalanceUnitImg(int resId){

        if(unitIconText != null)
        {
            // resId fills the first drawable position and the other three are 0.
            CommonUtil.setDrawablesCompat(unitIconText, resId, 0,0,0);
        }
    }

    /**
     * Both methods receive the card's from value as type.
     */
    public interface IViewListener{

        public void onLookDetailsClick(int type);

        public void onCommissionQuestionClick(int type);
    }
}
