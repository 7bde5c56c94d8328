/*
 * Lays list items out in whole pages of rows × columns slots. Each slot takes the item at the
 * index a subclass maps it to, and any slot with no item is padded with null.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 根据行数和列数对数据重新排列
 * transform 转向的算法由子类提供
 */
public abstract class AbsRowDataTransform<T> {
    private static final int DEFAULT_ROW = 1;
    private static final int DEFAULT_COLUMN = 1;

    private int rows = DEFAULT_ROW;
    private int columns = DEFAULT_COLUMN;

    /**
     * Both sizes must be positive; zero or negative values throw before any field is set.
     */
    public AbsRowDataTransform(int rows, int columns) {
        if (rows <= 0 || columns <= 0) {
            throw new IllegalArgumentException("row or column must be not null");
        }
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * 新数据排列
     * 去掉空项后补齐到整页的数量，再按子类提供的下标转换重新排列，
     * 转换后的下标超出范围的位置填 null
     */
    public List<T> arrange(List<T> data) {
        List<T> result = new ArrayList<>();

        //1.去空位
        Iterator<T> iterator = data.iterator();
        // Nulls are removed from the caller's own list, so data must be mutable and is changed by
        // this call.
        while (iterator.hasNext()) {
            T next = iterator.next();
            if (next == null) {
                iterator.remove();
            }
        }

        //2.插入空位
        int lineCount = rows * columns;
        // Rounds up to whole pages. With 2 rows and 4 columns a page is 8, so 10 items give 16
        // slots, 8 items give 8, and an empty list still gives 8 null slots.
        int allCount = data.size();
        if (allCount < lineCount) {
            allCount = lineCount;
        } else if (allCount % lineCount != 0) {
            allCount = (allCount / lineCount + 1) * lineCount;
        }

        for (int i = 0; i < allCount; i++) {
            int index = transformIndex(i, rows, columns);
            if (index < 0 || index >= data.size()) {
                result.add(null);
            } else {
                result.add(data.get(index));
            }
        }
        return result;
    }

    protected abstract int transformIndex(int current, int rows, int columns);
}
