/*
 * Plain holder of a status code and a lottery winner notice; status defaults to 0 and notice to
 * null.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;

public class LotteryWinnerEvent {
    public int status;
    public BSLotteryWinnerNotice notice;
}
