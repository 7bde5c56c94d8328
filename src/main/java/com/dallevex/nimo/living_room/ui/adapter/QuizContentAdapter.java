/*
 * Renders a list of anchor guesses, each with a title, two options, odds buttons, a pool total,
 * currency icons, and status-dependent colours, timer and result badges. The dark-theme flag is
 * fixed at construction and reaches each holder when it is created, where it recolours the row
 * once. onBindViewHolder resets direction, texts, colours, visibility and click handlers on every
 * bind because holders are recycled. Tapping either odds button reports the guess's title, status,
 * id, chosen option and currency type to an optional BetClickListener. setAnchorGuesses swaps in a
 * new list and rebinds all rows.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.RadiusButton;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AnchorGuess;

import java.util.List;

public class QuizContentAdapter extends RecyclerView.Adapter {

    /**
     * Null until setAnchorGuesses is called; getItemCount returns 0 while it is null.
     */
    private List<AnchorGuess> anchorGuesses;

    private BetClickListener betClickListener;
    /**
     * Read only when holders are created, so rows that already exist keep their original theme.
     */
    private boolean darkTheme;

    public QuizContentAdapter(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it; RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_item_layout, viewGroup, false);
        return new QuizViewHolder(view, darkTheme);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Declared final so that the two click listeners below capture the guess bound at this
        // time.
        final AnchorGuess guess = anchorGuesses.get(i);
        // Text direction is set or reset on every bind because a recycled holder keeps whatever
        // direction was set last.
        if (CommonUtil.isRtlLayout()) {
            CommonUtil.setTextDirectionForLocale(((QuizViewHolder) viewHolder).tvTitle);
        } else {
            CommonUtil.resetTextDirection(((QuizViewHolder) viewHolder).tvTitle);
        }
        ((QuizViewHolder) viewHolder).tvTitle.setText(guess.getTitle());
        ((QuizViewHolder) viewHolder).tvOp1.setText(guess.getItem1());
        ((QuizViewHolder) viewHolder).tvOp2.setText(guess.getItem2());
        // The localized prefix has " %1$s" appended and is then formatted with the odds. For
        // example, odds 1.5 produce the prefix followed by " 1.5".
        String op1Odds = String.format(ResourceUtils.getString(2131755377) + " %1$s", String.valueOf(guess.getItem1Odds()));
        String op2Odds = String.format(ResourceUtils.getString(2131755377) + " %1$s", String.valueOf(guess.getItem2Odds()));
        ((QuizViewHolder) viewHolder).btnOp1.setText(op1Odds);
        ((QuizViewHolder) viewHolder).btnOp2.setText(op2Odds);
        ((QuizViewHolder) viewHolder).tvPool.setText(String.valueOf(guess.getTotal()));
        // Only right-to-left layouts set a direction on the buttons, passing 1 to the first and 2
        // to the second.
        if(CommonUtil.isRtlLayout()){
            ((QuizViewHolder) viewHolder).btnOp1.setDirection(1);
            ((QuizViewHolder) viewHolder).btnOp2.setDirection(2);
        }
        // Status 1 shows a countdown, status 2 a fixed timer text, and status 3 the result badges
        // with winner colouring. Any other status only removes the badges.
        switch (guess.getStatus()) {
            case 1:
                ((QuizViewHolder) viewHolder).btnOp1.setColor(ResourceUtils.getColor(2131100190));
                ((QuizViewHolder) viewHolder).btnOp2.setColor(ResourceUtils.getColor(2131099772));
                // The countdown is multiplied by 1000, so it is read as seconds. For example, 90
                // becomes 90000 ms for formatMinutesSeconds. A negative value hides the timer.
                if (guess.getCountDown() < 0) {
                    setTextOrHide(((QuizViewHolder) viewHolder).tvTimer, "");
                } else {
                    setTextOrHide(((QuizViewHolder) viewHolder).tvTimer, TimeUtils.formatMinutesSeconds(guess.getCountDown() * 1000));
                }
                ((QuizViewHolder) viewHolder).tvResult1.setVisibility(View.INVISIBLE);
                ((QuizViewHolder) viewHolder).tvResult2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ((QuizViewHolder) viewHolder).btnOp1.setColor(ResourceUtils.getColor(2131100171));
                ((QuizViewHolder) viewHolder).btnOp2.setColor(ResourceUtils.getColor(2131100038));
                setTextOrHide(((QuizViewHolder) viewHolder).tvTimer, ResourceUtils.getString(2131755378));
                ((QuizViewHolder) viewHolder).tvResult1.setVisibility(View.INVISIBLE);
                ((QuizViewHolder) viewHolder).tvResult2.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ((QuizViewHolder) viewHolder).tvResult1.setVisibility(View.VISIBLE);
                ((QuizViewHolder) viewHolder).tvResult2.setVisibility(View.VISIBLE);
                // A null or empty winner gives both badges and both buttons the same neutral look.
                // A winner equal to item1 or item2 swaps which side gets which badge and colour.
                if ("".equals(guess.getWinner()) || guess.getWinner() == null) {
                    ((QuizViewHolder) viewHolder).tvResult1.setBackgroundResource(2131232056);
                    ((QuizViewHolder) viewHolder).tvResult2.setBackgroundResource(2131232056);
                    ((QuizViewHolder) viewHolder).btnOp1.setColor(ResourceUtils.getColor(2131100450));
                    ((QuizViewHolder) viewHolder).btnOp2.setColor(ResourceUtils.getColor(2131100450));
                } else if (guess.getItem1().equals(guess.getWinner())) {
                    ((QuizViewHolder) viewHolder).tvResult1.setBackgroundResource(2131232593);
                    ((QuizViewHolder) viewHolder).btnOp1.setColor(ResourceUtils.getColor(2131100190));
                    ((QuizViewHolder) viewHolder).tvResult2.setBackgroundResource(2131232594);
                    ((QuizViewHolder) viewHolder).btnOp2.setColor(ResourceUtils.getColor(2131100450));
                } else if (guess.getItem2().equals(guess.getWinner())) {
                    ((QuizViewHolder) viewHolder).tvResult1.setBackgroundResource(2131232594);
                    ((QuizViewHolder) viewHolder).btnOp1.setColor(ResourceUtils.getColor(2131100450));
                    ((QuizViewHolder) viewHolder).tvResult2.setBackgroundResource(2131232593);
                    ((QuizViewHolder) viewHolder).btnOp2.setColor(ResourceUtils.getColor(2131099772));
                }
                // The timer is hidden once results are shown.
                setTextOrHide(((QuizViewHolder) viewHolder).tvTimer, "");
                break;
            // The badges are set to GONE here, so unlike INVISIBLE they take no layout space; the
            // timer and button colours are left unchanged.
            default:
                ((QuizViewHolder) viewHolder).tvResult1.setVisibility(View.GONE);
                ((QuizViewHolder) viewHolder).tvResult2.setVisibility(View.GONE);
                break;
        }
        ((QuizViewHolder) viewHolder).btnOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (betClickListener != null) {
                    betClickListener.onBet(guess.getTitle(),
                            guess.getStatus(),
                            guess.getId(),
                            guess.getItem1(), guess.getCurrencyType());
                }
            }
        });
        ((QuizViewHolder) viewHolder).btnOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (betClickListener != null) {
                    betClickListener.onBet(guess.getTitle(),
                            guess.getStatus(),
                            guess.getId(),
                            guess.getItem2(), guess.getCurrencyType());
                }
            }
        });

        // Currency types 1 and 2 each select a large and a small icon; any other type sets
        // resource 0, which clears both images.
        int currencyType = guess.getCurrencyType();
        switch (currencyType) {
            case 1:
                ((QuizViewHolder) viewHolder).ivLargeCurrency.setImageResource(2131232763);
                ((QuizViewHolder) viewHolder).ivSmallCurrency.setImageResource(2131232248);
                break;
            case 2:
                ((QuizViewHolder) viewHolder).ivLargeCurrency.setImageResource(2131232341);
                ((QuizViewHolder) viewHolder).ivSmallCurrency.setImageResource(2131231952);
                break;
            default:
                ((QuizViewHolder) viewHolder).ivLargeCurrency.setImageResource(0);
                ((QuizViewHolder) viewHolder).ivSmallCurrency.setImageResource(0);
                break;
        }
    }

    /**
     * An empty string makes the view INVISIBLE, so it keeps its space in the layout; text must not
     * be null, because equals is called on it.
     */
    private void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        if (text.equals("")) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return anchorGuesses != null ? anchorGuesses.size() : 0;
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setAnchorGuesses(List<AnchorGuess> anchorGuesses) {
        this.anchorGuesses = anchorGuesses;
        notifyDataSetChanged();
    }

    public void setBetClickListener(BetClickListener betClickListener) {
        this.betClickListener = betClickListener;
    }

    /**
     * Fields are filled through ButterKnife by the generated _ViewBinding class; only tvTitle is
     * public.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_op1)
        TextView tvOp1;

        @BindView(R.id.tv_op2)
        TextView tvOp2;

        @BindView(R.id.btn_op1)
        RadiusButton btnOp1;

        @BindView(R.id.btn_op2)
        RadiusButton btnOp2;

        @BindView(R.id.tv_pool)
        TextView tvPool;

        @BindView(R.id.tv_result1)
        TextView tvResult1;

        @BindView(R.id.tv_result2)
        TextView tvResult2;

        @BindView(R.id.rlt_root)
        RelativeLayout mRoot;

        @BindView(R.id.tv_pool_title)
        TextView tvPoolTitle;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.iv_large_currency)
        ImageView ivLargeCurrency;
        @BindView(R.id.iv_small_currency)
        ImageView ivSmallCurrency;

        /**
         * ButterKnife.bind must run first, because the theme code below uses fields that are null
         * until binding.
         */
        QuizViewHolder(View itemView, boolean darkTheme) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (darkTheme) {
                mRoot.setBackgroundResource(2131230939);
                tvTitle.setTextColor(ResourceUtils.getColor(2131100317));
                tvOp1.setTextColor(ResourceUtils.getColor(2131100317));
                tvOp2.setTextColor(ResourceUtils.getColor(2131100317));
                tvPoolTitle.setTextColor(ResourceUtils.getColor(2131099933));
                tvPool.setTextColor(ResourceUtils.getColor(2131099933));
                tvVs.setTextColor(ResourceUtils.getColor(2131099933));
            }

            // Every holder gets its own rounded-corner timer background, built from a colour
            // resource and a dimension resource used as the corner radius.
            tvTimer.setBackground(new CornersDrawable(tvTimer.getContext().getResources().getColor(2131099805),
                    NiMoApplication.getContext().getResources().getDimension(2131165381)));
        }
    }

    /**
     * Receives one call for each tap on an odds button, with status as it was at bind time.
     */
    public interface BetClickListener {
        void onBet(String title, int status, long guessId, String option, int currencyType);
    }
}
