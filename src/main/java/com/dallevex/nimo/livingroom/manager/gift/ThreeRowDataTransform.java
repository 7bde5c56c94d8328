/*
 * Maps an item index for a three-row page, so consecutive items run down a column and then on to
 * the next column, page by page.
 */
package com.dallevex.nimo.livingroom.manager.gift;

public class ThreeRowDataTransform<T> extends AbsRowDataTransform<T> {

    private static final int ROWS = 3;

    public ThreeRowDataTransform(int columns) {
        super(ROWS, columns);
    }

    @Override
    protected int transformIndex(int originIndex, int rows, int columns) {
        int nextIndex;
        int depth = rows * columns;// 层
        int layer = originIndex / depth;
        int start = originIndex % depth;
        int palace = start % rows;

        if(palace == 0) {
            nextIndex = start / rows + 0;
        } else if(palace == 1) {
            nextIndex = start / rows + columns;
        } else {
            nextIndex = start / rows + 2 * columns;
        }

        // With 3 columns, index 5 has palace 2 and maps to 5 / 3 + 6 = 7; index 14 sits on page 1
        // at offset 5 and maps to 7 + 9 = 16.
        return nextIndex + layer * depth;
    }
}
