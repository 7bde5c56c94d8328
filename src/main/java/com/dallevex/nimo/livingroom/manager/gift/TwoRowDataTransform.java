/*
 * Maps an item index for a two-row page: even offsets in a page go to the top row and odd offsets
 * to the bottom row, column by column.
 */
package com.dallevex.nimo.livingroom.manager.gift;

public class TwoRowDataTransform<T> extends AbsRowDataTransform<T> {

    private static final int ROWS = 2;

    public TwoRowDataTransform(int columns) {
        super(ROWS, columns);
    }

    @Override
    protected int transformIndex(int originIndex, int rows, int columns) {
        int depth = rows * columns;// 层
        int layer = originIndex / depth;
        int start = originIndex % depth;
        int palace = start % rows;

        int nextIndex;
        if(palace == 0) {
            nextIndex = start / rows + 0;
        } else {
            nextIndex = start / rows + columns;
        }

        // With 4 columns, index 3 maps to 3 / 2 + 4 = 5; index 10 sits on page 1 at offset 2 and
        // maps to 1 + 8 = 9.
        return nextIndex + layer * depth;
    }
}
