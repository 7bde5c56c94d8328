package com.dallevex.nimo.living_room.ui.widget.expression;

/**
 * Tap on the buy text of an {@link ExpressionRechargeView}.
 */
public interface IOnClickListener {
    void onClickBuy();
}
