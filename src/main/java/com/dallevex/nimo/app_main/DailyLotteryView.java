/*
 * Declares an empty interface; implementers take on no methods from it.
 */
package com.dallevex.nimo.app_main;

public interface DailyLotteryView {
}
