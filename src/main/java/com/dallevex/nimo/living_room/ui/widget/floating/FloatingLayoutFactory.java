/*
 * Maps a floating-entrance id to the view class that shows it and builds that class through its
 * public one-argument Context constructor. createLayout picks the class in a switch and falls back
 * to ActivityLayout for any id without its own case. createView does the reflective construction
 * and turns every failure into a null result. FloatingLayoutManager calls createLayout when it
 * needs a view it does not hold yet, so a null here means that entrance is not shown.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.content.Context;
import android.view.View;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CombineEntranceLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FanDayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FortuneGifitLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GamingLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GroupUpLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LuckyGifitLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.VoteLayout;

import java.lang.reflect.Constructor;

/**
 *  通过工厂模式构建 悬浮窗
 */
public class FloatingLayoutFactory {

    /**
     * Private constructor: only the static methods are meant to be used.
     */
    private FloatingLayoutFactory() {
    }

    /**
     * 创建对应类型的目标layout,如果没有找到相应的layout,使用通用推荐活动
     */
    public static <T extends View> T createLayout(Context context, int type){
        // The cast to T is unchecked; a caller expecting a type other than the one built gets a
        // ClassCastException at its own assignment, not here.
        T target;
        switch (type) {
            case FloatingLayoutManager.FloatingIds.COMBINE_ENTRANCE:
                target = (T) createView(context, CombineEntranceLayout.class);
                break;

            case FloatingLayoutManager.FloatingIds.TREASURE_CHEST:
                target = (T) createView(context, TreasureChestLayout.class);
                break;

            case FloatingLayoutManager.FloatingIds.LOTTERY:
                target = (T) createView(context, LotteryLayout.class);
                break;

            case FloatingLayoutManager.FloatingIds.PICK_ME:
                target = (T) createView(context, PickMeLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.VOTE:
                target = (T) createView(context, VoteLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.QUIZ_BOX:
                target = (T) createView(context, QuizBoxLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.GROUP_UP:
                target = (T) createView(context, GroupUpLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.ACTIVITY:
                target = (T) createView(context, ActivityLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.GAMING:
            // Both gaming ids build GamingLayout, so each id still gets its own instance but with
            // the same look.
            case FloatingLayoutManager.FloatingIds.GAMING_EXTRA:
                target = (T) createView(context, GamingLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.FORTUNE_GIFT:
                target = (T) createView(context, FortuneGifitLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.LUCKY_GIFT:
                target = (T) createView(context, LuckyGifitLayout.class);
                break;
            case FloatingLayoutManager.FloatingIds.FAN_DAY:
                target = (T) createView(context, FanDayLayout.class);
                break;
            // Any id without a case, such as RESERVED_30 or an unknown value, gets a plain
            // ActivityLayout rather than null.
            default:
                target = (T) createView(context, ActivityLayout.class);
        }
        return target;
    }

    /**
     * 使用反射来创建指定类型的悬浮窗View. 所有的FloatingLayout 需要有一个Context 为参数的构造函数
     * @param clazz 悬浮窗视图的类型
     * @param <T> FloatingLayout类型
     * @return 如果创建成功则为对应类型的 View 否则为null
     */
    public static <T extends View> T createView(Context context, Class<T> clazz) {
        try {
            // getConstructor finds only a public constructor taking exactly a Context; a class
            // without one throws NoSuchMethodException, which is caught below.
            Constructor<T> constructor = clazz.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
