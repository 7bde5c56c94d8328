/*
 * Supplies a marquee's items and item views. Subclasses create and bind the views, and the shown
 * helpers handle item lookup and list changes. The list reference is stored as given, so getItem,
 * getCount and removeItem all read and change the caller's list. A null list is treated as empty.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class MarqueeAdapter<T> {

    /**
     * 显示的数据
     */
    protected List<T> items;
    protected Context context;

    private LayoutInflater inflater;

    public MarqueeAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 从数据集里获取一个 Item
     */
    public T getItem(int index) {
        // Returns null when there is no list or when index is past the last element.
        if (items == null || items.size() - 1 < index) {
            return null;
        }
        return items.get(index);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * 获取数据个数
     */
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * 创建视图
     */
    public abstract View createView();

    /**
     * 获取第 index 处的视图
     */
    public abstract View createViewAt(int index);

    /**
     * 将第 index 项数据绑定到视图上
     */
    public abstract void bindView(View view, int index);

    /**
     * 不是所有的视图都是稳定的<br/>
     * 可以通过这个方法来控制如何显示<br/>
     * 返回 true，则不显示<br/>
     */
    public abstract boolean isItemHidden(int index);


    /**
     * Because the root is null, layout parameters declared on the resource's root element are not
     * applied to the returned view.
     */
    protected View inflateView(int resource) {
        return inflater.inflate(resource, null);
    }

    /**
     * 是否禁用自动轮换
     */
    public abstract boolean isFlipDisabled();

    public void removeItem(int index) {
        // A missing list or an out-of-range index is ignored. Otherwise, the element is removed
        // from the same list object the caller supplied.
        if (items == null || items.size() - 1 < index || index < 0) {
            return;
        }
        items.remove(index);
    }

    public List<T> getItems() {
        return items;
    }
}
