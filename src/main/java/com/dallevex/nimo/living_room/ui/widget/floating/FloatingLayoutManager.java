/*
 * Tracks which floating entrance views are shown in a FloatingLayoutContainer and rebuilds the
 * container each time that set changes. Views live in one of two id-keyed maps, shown or hidden.
 * Hiding moves a view to the hidden map, so showing the same id again reuses it instead of
 * building a new one through FloatingLayoutFactory. Each show or hide that changes state re-adds
 * the views: the lowest ids go in directly, and past three shown views the rest go into a rotating
 * CircleScrollEntranceView. All methods touch views and so belong on the UI thread.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatingLayoutManager {

    /**
     * Ids double as priorities: a smaller value is placed earlier by adjustByPriority. The values
     * are compile-time int constants, so they can serve as switch labels in FloatingLayoutFactory.
     */
    public @interface FloatingIds {
        int COMBINE_ENTRANCE = -1;
        int TREASURE_CHEST = 0;

        int PICK_ME = 4;
        int VOTE = 5;
        int QUIZ_BOX = 6;
        int GROUP_UP = 7;
        int ACTIVITY = 8;


        int LOTTERY = 10;

        int GAMING = 19, GAMING_EXTRA = 20;
        int FORTUNE_GIFT = 21;
        int LUCKY_GIFT = 22;
        int FAN_DAY = 23;
        int RESERVED_30 = 30;
    }

    private FloatingLayoutContainer container;

    /**
     * An id sits in at most one of the two maps; show and hide move the view between them.
     */
    private SparseArray<View> shownViews, hiddenViews;

    /**
     * Used as the starting capacity of both maps and as the upper bound of the slice handed to the
     * carousel.
     */
    private static final int MAX_LAYOUT_COUNT = 7;
    /**
     * Up to this many shown views are added straight to the container; beyond it only the first
     * two are, and the carousel takes the third slot.
     */
    private static final int MAX_DIRECT_VIEWS = 3;

    public FloatingLayoutManager(FloatingLayoutContainer container){
        this.container = container;
        shownViews = new SparseArray<>(MAX_LAYOUT_COUNT);
        hiddenViews = new SparseArray<>(MAX_LAYOUT_COUNT);
    }

    /**
     * 显示指定的悬浮窗
     */
    public void showLayout(int id){
        // Already shown: nothing to rebuild.
        if (shownViews.get(id) != null) {
            return;
        }
        final View view;
        View candidate = hiddenViews.get(id);
        if (candidate == null) {
            view = FloatingLayoutFactory.createLayout(container.getContext(), id);
        } else {
            // Reuses the hidden instance, keeping whatever state it already holds.
            hiddenViews.remove(id);
            view = candidate;
        }
        // The factory returns null when reflection fails; the id is then left out of both maps, so
        // a later call tries again.
        if (view == null) {
            //创建失败
            return;
        }
        shownViews.put(id, view);
        LogUtil.logFormat("dq-float", "showFloatingLayout id=%s", id);
        adjustByPriority();
    }

    /**
     * 隐藏悬浮窗
     * @param id ID
     */
    public void hideLayout(int id) {
        View view = shownViews.get(id);
        if (view != null) {
            shownViews.remove(id);
            // Kept rather than dropped so that a later showLayout reuses the view.
            hiddenViews.put(id, view);
            LogUtil.logFormat("dq-float", "hideFloatingLayout id=%s", id);
            adjustByPriority();
        }
    }

    /**
     * 获取正在显示的View数量
     */
    public int getShownCount() {
        return shownViews.size();
    }


    /**
     * 获取或者创建悬浮窗
     * 不能够保证返回对象是否已经显示,应谨慎使用
     * @param id ids
     * @param <T> floatingLayout Type
     * @return floatingLayout
     */
    public <T extends View> T getOrCreateLayout(int id) {
        // Looks in shown, then hidden, then creates. A newly created view is stored as hidden, so
        // it stays off screen until showLayout is called with the same id.
        View view = shownViews.get(id);
        if (view == null) {
            view = hiddenViews.get(id);
        }
        if (view == null) {
            view = FloatingLayoutFactory.createLayout(container.getContext(), id);
            if (view != null) {
                hiddenViews.put(id, view);
            }
        }

        //noinspection unchecked
        return (T) view;
    }

    /**
     * 根据优先级重新显示
     * 最多只显示 3 个入口，其余的放入轮播容器
     */
    private void adjustByPriority() {
        // Starts from an empty container; every shown view is re-added below.
        container.removeAllViews();

        LogUtil.e("FloatingLayoutManager","adjustByPriority count :" + shownViews.size());
        List<View> temp = new ArrayList<>(shownViews.size());
        for (int i = 0; i < shownViews.size(); i++) {
            int key = shownViews.keyAt(i);
            View view = shownViews.valueAt(i);
            int index = i;
            // SparseArray keeps its keys in ascending order, so this scan never moves index below
            // i and temp ends up ordered by ascending id.
            for (; index > 0 && key < shownViews.keyAt(index - 1); index--);
            LogUtil.logFormat("dq-float", "adjustByPriority.index=%s,key=%s,view=%s", index, key, view);
            temp.add(index, view);
            // A view can have only one parent and may still sit in an earlier carousel; without
            // this detach, addView would throw IllegalStateException.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        LogUtil.e("FloatingLayoutManager","temp count:" + temp.size());
        // With shown ids 0, 4, 5, 7 and 8, the container gets views 4 and then 0, and the carousel
        // holds 5, 7 and 8. With three or fewer shown views, all of them go in directly.
        if (temp.size() == 0){
            return;
        }else if (temp.size() > MAX_DIRECT_VIEWS){
            //显示前2个，其余的用容器包裹
            for (int j = MAX_DIRECT_VIEWS - 2; j >= 0; j--) {
                View view = temp.get(j);
                container.addView(view);
            }


            //轮播容器最多包含5个
            CircleScrollEntranceView indexView = new CircleScrollEntranceView(container.getContext());
            // The slice runs from index 2 up to at most index 6, so at most five views rotate;
            // with nine shown ids the two highest are not placed anywhere.
            indexView.setShowViews(temp.subList(MAX_DIRECT_VIEWS -1, Math.min(MAX_LAYOUT_COUNT, temp.size())));
            // Inserted at index 0, so the carousel comes before the two direct views in child
            // order.
            container.addView(indexView, 0);
        }else {
            // Reverse order puts the lowest id last among the children.
            for (int j = temp.size() - 1;j>=0;j--) {
                View view = temp.get(j);
                container.addView(view);
            }
        }
        temp.clear();
    }

    /**
     * 返回正在显示的最大id，没有时为0
     */
    @FloatingIds
	private int findMaxKey() {
        //noinspection ResourceType
        int key = 0;
        // Starts from 0, so negative ids such as COMBINE_ENTRANCE never raise the result; having
        // no shown views also yields 0.
        for (int i = 0; i < shownViews.size(); i++) {
            key = Math.max(key, shownViews.keyAt(i));
            LogUtil.logFormat("dq-float", "findLowest=%s", key);
        }
        return key;
    }

    /**
     * 回收所有的内存占用
     */
    public void clearAll() {
        // Clearing both maps drops every cached instance, so later calls build the views afresh
        // through the factory.
        container.removeAllViews();
        if (null != shownViews) {
            shownViews.clear();
        }
        if (null != hiddenViews) {
            hiddenViews.clear();
        }
    }

	/**
     * 获取状态
     */
    public String getLayoutState(int id) {
        // "c" covers an id that is hidden, never created, or shown only inside the carousel; "b"
        // means its view is a direct child of the container.
        if (null == shownViews || null == shownViews.get(id)) {
            return "c";
        }

        //noinspection Convert2streamapi
        for (int i = 0; i < container.getChildCount(); i++) {
            if (shownViews.get(id) == container.getChildAt(i)) {
                return "b";
            }
        }
        return "c";
    }
}
