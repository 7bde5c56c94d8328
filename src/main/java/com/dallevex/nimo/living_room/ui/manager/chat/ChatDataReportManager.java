/*
 * Holds one shared report object with watch time and follow, gift and speak flags. setReportData
 * fills it, creating it on first use, getReportBean hands it out, and reset zeroes its fields in
 * place.
 */
package com.dallevex.nimo.living_room.ui.manager.chat;

import com.dallevex.nimo.repository.living_room.bean.ChatGreetDataReportBean;

public class ChatDataReportManager {

    private ChatGreetDataReportBean reportBean;


    /**
     * The holder class is loaded, and the instance created, only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ChatDataReportManager INSTANCE = new ChatDataReportManager();
    }

    public static ChatDataReportManager getInstance() {
        return ChatDataReportManager.SingletonHolder.INSTANCE;
    }

    public void setReportData(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus){

        if(reportBean == null){

            reportBean = new ChatGreetDataReportBean();
        }

        reportBean.watchTime = watchTime;
        reportBean.followStatus = followStatus;
        reportBean.rewardMoneyStatus = rewardMoneyStatus;
        reportBean.speakStatus = speakStatus;
    }


    /**
     * Returns null until setReportData has run once, then the same object every time, so a later
     * setReportData or reset also changes what earlier callers hold.
     */
    public ChatGreetDataReportBean getReportBean(){

        return reportBean;
    }


    public void reset(){

        // Before the first setReportData there is nothing to clear, and no object is created here.
        if(reportBean == null){

            return;
        }

        reportBean.watchTime = 0L;
        reportBean.speakStatus = false;
        reportBean.rewardMoneyStatus = false;
        reportBean.followStatus = false;

    }




}
