/*
 * Shows a gemstone balance card, filled from a BalanceGemstoneV3Bean, that is only visible when
 * the bean's config flag is "1" and hidden otherwise. Every amount string is parsed to a double,
 * floored and printed as a whole number, and empty, unparsable, zero or negative input shows as
 * "0". The multiplier string minus one drives two values: a bonus percent, subtracted through
 * BigDecimal, and a bonus amount equal to the usable balance times that ratio.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.LogUtil;

import java.math.BigDecimal;
import java.util.Locale;

public class GemstoneTotalCardView extends FrameLayout {
	private TextView   tipsText;      //宝石来源描述
	private TextView   bonusText;     //奖励
	private TextView   frozenText;    //冻结中
 	private TextView   flowingText;   //现金收入中
	private TextView   balanceText;   //宝石余额
	private TextView   levelText;     //倍率
	private TextView   bonusPercentText;     //奖励百分比


	public GemstoneTotalCardView(@NonNull Context context) {
		super(context);
		initViews();
	}

	public GemstoneTotalCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public GemstoneTotalCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	/**
	 * All three constructors call this, so every TextView field is set before bind can run; the
	 * layout is inflated with this view as its parent.
	 */
	private void initViews(){
		View.inflate(getContext(), R.layout.detail_gemstion_layout, this);
		tipsText = (TextView) findViewById(R.id.detail_gems_balance_text_tips);
		balanceText = (TextView) findViewById(R.id.detail_gems_balance_text);
		levelText = (TextView) findViewById(R.id.detail_gems_level);
		flowingText = (TextView) findViewById(R.id.detail_gems_flowing_text);
		bonusPercentText = (TextView) findViewById(R.id.detail_gems_bonus_percent);
		bonusText = (TextView) findViewById(R.id.detail_gems_bonus_text);
		frozenText = (TextView) findViewById(R.id.detail_gems_frozen_text);
		tipsText.setText(getResources().getString(2131756219));
	}

	public void bind(BalanceGemstoneV3Bean bindValue){
		// Calling equals on the literal keeps a null flag from throwing; a null bean or any flag
		// other than "1" hides the card.
		if(bindValue != null &&  "1".equals(bindValue.getIsConfig())){
			setVisibility(VISIBLE);
			//本金宝石
			balanceText.setText(formatBalance(bindValue.additionBalance));
			flowingText.setText(formatBalance(bindValue.usableBalance));
			// The bonus is a double turned into text and reparsed by formatBalance, e.g. usable
			// "250" with multiplier "1.5" gives 250 × 0.5 = 125.0, then "125.0", shown as "125".
			bonusText.setText(formatBalance(getExtraBonus(bindValue.usableBalance,bindValue.getMultipe()) + ""));
			levelText.setText(TextUtils.isEmpty(bindValue.getLevel()) ? "" : bindValue.getLevel());
			frozenText.setText(formatBalance(bindValue.freezeBalance));
			// With multiplier "1.25" this gives 0.25, which becomes 25 and is shown as "+25%".
			double multiple = getMultiplePercent(bindValue.getMultipe());
			if(multiple > 0){
				try {
					String mltipleStr = String.format(Locale.ENGLISH,"%.0f",multiple * 100);
					bonusPercentText.setText("+" + mltipleStr + "%");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			setVisibility(GONE);
		}
	}

	/**
	 * Empty, null or unparsable text yields 0.0, so callers never see a parse exception.
	 */
	private double parseAmount(String amountStr){
		if(TextUtils.isEmpty(amountStr)) return 0.0;
		double amount = 0.0;
		try {
			amount = Double.parseDouble(amountStr);
		} catch (Exception e) {
		}
		return amount;
	}

	private String formatBalance(String balance){
		try {
			double value = parseAmount(balance);
			// Math.floor drops the fraction before printing, e.g. "12.9" shows as "12"; any value
			// at or below zero shows "0".
			return value > 0 ? String.format(Locale.ENGLISH,"%.0f", Math.floor(value)) : "0";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0";
	}

	/**
	 * Returns the multiplier minus one, or 0 when it is empty, unparsable or below 1, e.g. "0.8"
	 * gives -0.2 and then 0.
	 */
	private double getMultiplePercent(String  multiple){
		double multVal = 0;
		if(!TextUtils.isEmpty(multiple)){
			try {
				multVal = Double.parseDouble(multiple);
				multVal = subtract(multVal,1);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
			if(multVal >= 0)return multVal;
		}
		return 0;
	}

	/**
	 * 精准减法，解决浮点数 在计算时的失真问题
	 * @param v1 被减数
	 * @param v2 减数
	 * @return 相减后的值
	 */
	public double subtract(double v1,double v2){
		try {
			// Going through Double.toString keeps the decimal digits as written, so 1.1 minus 1
			// gives 0.1, not the binary-rounded result of plain double subtraction.
			BigDecimal b1 = new BigDecimal(Double.toString(v1));
			BigDecimal b2 = new BigDecimal(Double.toString(v2));
			LogUtil.log("GemstoneTotalCardView","dev" + " getMultiplePercent doubleSub 1 : " + b1.subtract(b2).doubleValue());
			return b1.subtract(b2).doubleValue();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only if BigDecimal threw; it falls back to ordinary double subtraction.
		double result = v1 - v2;

		LogUtil.log("GemstoneTotalCardView","dev" + " getMultiplePercent doubleSub 2 : " + result);
		return result;
	}

	/**
	 * Uses plain double subtraction and can return a negative ratio; getExtraBonus checks the sign
	 * itself.
	 */
	private double parseMultipleRatio(String multiple){
		double multVal = 0;
		try {
			if(TextUtils.isEmpty(multiple)) {
				return 0;
			}

			multVal = Double.parseDouble(multiple) - 1;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return multVal;
	}

	private double getExtraBonus(String amount,String multiple){
		// Either string empty, or a multiplier below 1, gives a bonus of 0.
		if(!TextUtils.isEmpty(multiple) && !TextUtils.isEmpty(amount)){
			try {
				double gemMult = parseMultipleRatio(multiple);
				double amout = parseAmount(amount);
				if(gemMult >= 0){
					double result = amout * gemMult;
					LogUtil.log("GemstoneTotalCardView","dev"
							+ " getExtraBouns : " + result);
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		return 0;
	}
}
