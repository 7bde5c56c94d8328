/*
 * Tracks greeting data per room as a Gson-serialized ChatGreetingBean, stored in the
 * chat_room_greet preference file under the key chat_greet_ plus the room id. Each recording
 * method reads that JSON, starts from a new bean when it is missing or empty, changes one or two
 * fields and writes the whole bean back. tryReportGreeting reads the full record and skips the
 * call that consumes the first-entry flag. Once three days have passed since the stored start
 * time, it reports the collected watch time and flags, clears them and restarts the window.
 * recordEnterRoomTime must run before recordWatchTime for the measured duration to mean anything.
 */
package com.dallevex.nimo.living_room.ui.manager.chat;

import com.google.gson.Gson;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.living_room.bean.ChatGreetingBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Date;
import java.util.HashMap;

/**
 * 进房问候数据跟踪
 */

public class ChatGreetRoomManager {

    /**1 分钟是多少毫秒 */
    private static final long MINUTE_MS = 60 * 1000;
    /**1 天是多少毫秒 */
    private static final long DAY_MS = 24 * 60 * 60 * 1000;

    /**
     * 记录进房时间，保存当前进房时间和看播时长
     * @param roomId
     */
    public static void recordEnterRoomTime(long roomId) {
        // Reading before writing keeps the other stored fields, such as the flags and the window
        // start. Only a missing or empty record starts from scratch.
        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            // Milliseconds since the epoch, later subtracted by recordWatchTime.
            bean.setCurrentEnterRoomTime(new Date().getTime());
            // Only a brand-new record gets a zero watch time. An existing record keeps its last
            // watch time until recordWatchTime overwrites it.
            bean.setWatchTime(0);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setCurrentEnterRoomTime(new Date().getTime());
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }

    }

    /**
     * 记录看播时长，即当前时间减去进房时间
     */
    public static void recordWatchTime(long roomId) {
        // Measures from the enter time saved by recordEnterRoomTime.
        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            // With no record there is no enter time to measure from, so watch time is stored as 0.
            bean.setWatchTime( 0);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            long enterTime = bean.getCurrentEnterRoomTime();
            // Overwrites rather than adds. Entering at 1,000,000 ms and calling this at 1,600,000
            // ms stores 600,000 ms (10 minutes), replacing any earlier value.
            bean.setWatchTime( new Date().getTime() - enterTime);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }

    }


    /**
     * 重置看播时长
     */
    public static void resetWatchTime(long roomId){

        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        // Only watch time is zeroed; the enter time, flags and window start stored beside it are
        // kept.
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setWatchTime(0);

            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {

            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setWatchTime(0);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }
    }


    /**
     * 记录起始时间，用来计算三天时间是否过去
     *
     * @param roomId
     */
    public static void recordChatGreenTime(long roomId) {

        // This start time is what tryReportGreeting compares against three days. It is rewritten
        // after every successful report.
        String greetDataJson = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(greetDataJson)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setChatGreenCurrentTime(new Date().getTime());

            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(greetDataJson, ChatGreetingBean.class);
            bean.setChatGreenCurrentTime( new Date().getTime());

            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }

    }


    /**
     * Set by callers as the user follows. tryReportGreeting reads it and clears it after
     * reporting.
     */
    public static void saveFollowStatus(long roomId,boolean isFollow){

        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setFollowStatus(isFollow);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setFollowStatus( isFollow);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }
    }


    /**
     * Gift flag, kept and cleared the same way as the follow flag.
     */
    public static void saveRewardMoneyStatus(long roomId,boolean isReward){

        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setRewardMoneyStatus( isReward);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setRewardMoneyStatus(isReward );
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }
    }


    /**
     * Speak flag. It also decides whether the skip rule in tryReportGreeting applies.
     */
    public static void saveSpeakStatus(long roomId,boolean isSpeak){

        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setSpeakStatus( isSpeak);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setSpeakStatus( isSpeak );
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }
    }



    /**
     * tryReportGreeting reads this flag, and on the call that finds it set, clears it through this
     * method.
     */
    public static void saveFirstTimeEnter(long roomId,boolean isFirstTimeEnter){

        String chatGreetingJsonStr = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isNullOrEmpty(chatGreetingJsonStr)) {
            ChatGreetingBean bean = new ChatGreetingBean();
            bean.setFirstTimeEnter(isFirstTimeEnter);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        } else {
            ChatGreetingBean bean = new Gson().fromJson(chatGreetingJsonStr, ChatGreetingBean.class);
            bean.setFirstTimeEnter(isFirstTimeEnter);
            String jsonStr = new Gson().toJson(bean, ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId, jsonStr);
        }
    }


    /**
     *
     * @return ture 代表可上报，false代表不可以上报，时间间隔不足3天
     */
    public static boolean tryReportGreeting(long roomId){

        // Reads the whole record once. The clearing steps further down reread and rewrite it on
        // their own.
        String chatGreetData = SharedPreferenceManager.getString("chat_room_greet",
                "chat_greet_" + roomId, (String) null);

        // A missing record means nothing has been tracked for this room, so there is nothing to
        // report.
        if(chatGreetData == null){

            return false;
        }
        ChatGreetingBean bean = new Gson().fromJson(chatGreetData,ChatGreetingBean.class);

        long crrentTime = new Date().getTime();
        // A set first-entry flag is cleared in storage and this call returns false, so the
        // earliest report comes on a later call.
        if(bean.isFirstTimeEnter()){

            saveFirstTimeEnter(roomId,false);
            return false;
        }

        // 3 * DAY_MS is 259,200,000 ms. With a start time of 0, a current time of 259,200,000
        // proceeds, while 259,199,999 returns false.
        if((crrentTime - bean.getChatGreenCurrentTime()) >= (3 * DAY_MS)){
            long watchTime = bean.getWatchTime();
            boolean followStatus = bean.isFollowStatus();
            boolean rewardMoneyStatus = bean.isRewardMoneyStatus();
            boolean  speakStatus = bean.isSpeakStatus();
            // 已发言、未关注、未送礼且观看不超过10分钟时不上报

            // 每次上报完了，要把用户是否关注、发言、付费、观看时长重置为0

            if(watchTime <= 10*MINUTE_MS && !followStatus && !rewardMoneyStatus && speakStatus){

                // For example, 5 minutes watched (300,000 ms), spoke, no follow and no gift is
                // skipped; exactly 600,000 ms is skipped too, because the test is <=. On this path
                // nothing is cleared and the window is not restarted, so the next call checks the
                // same data again.
                return false;
            }

            // The values are reported first and cleared afterwards. Each save or reset below
            // rereads and rewrites the stored JSON.
            reportChatBar(watchTime,followStatus,rewardMoneyStatus,speakStatus);
            saveFollowStatus(roomId,false);
            saveSpeakStatus(roomId,false);
            saveRewardMoneyStatus(roomId,false);
            // 重置观看时长
            resetWatchTime(roomId);
            //重新保存时间起点，重新计数三天
            recordChatGreenTime(roomId);
            return true;

        }else{

            return  false;
        }
    }




    /**
     * Copies the values into ChatDataReportManager's shared bean, then builds the event
     * parameters. Each key is added only when its condition holds, so an event carries zero to
     * four keys. For example, 15 minutes watched, followed, spoke and no gift gives type2=follow
     * and type4=watch.
     */
    private static void reportChatBar(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus){

        ChatDataReportManager.getInstance().setReportData(watchTime,followStatus,rewardMoneyStatus,speakStatus);
        HashMap hashMap = new HashMap();
        if (!speakStatus) {

            hashMap.put("type1", "nottalk");
        }
        if (followStatus) {

            hashMap.put("type2", "follow");
        }
        if (rewardMoneyStatus) {

            hashMap.put("type3", "gift");
        }
        // This uses the same 10-minute threshold as the skip rule, but strictly greater, so
        // 600,000 ms exactly adds no type4.
        if (watchTime > 10 * MINUTE_MS) {

            hashMap.put("type4", "watch");
        }
        DataTrackerManager.getInstance().trackEvent("sys/show/chatbar/liveroom", hashMap);
    }


}
