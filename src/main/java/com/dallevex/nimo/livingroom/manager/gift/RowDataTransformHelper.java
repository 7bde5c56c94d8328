/*
 * Reorders gift panel data for a three-row or two-row page layout by delegating to one transform
 * of each kind, both created once inside a lazily built singleton.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import java.util.List;

/**
 * 礼物面板上进行布局转换
 */
public class RowDataTransformHelper {

    private static RowDataTransformHelper instance = null;
    /**
     * Three rows by 3 columns, so 9 items per page.
     */
    private ThreeRowDataTransform threeRowTransform = new ThreeRowDataTransform<>(3);
    /**
     * Two rows by 4 columns, so 8 items per page.
     */
    private TwoRowDataTransform twoRowTransform = new TwoRowDataTransform<>( 4);

    private RowDataTransformHelper() {

    }

    public static RowDataTransformHelper getInstance() {
        if (instance == null) {
            synchronized (RowDataTransformHelper.class) {
                if(instance == null) {
                    instance = new RowDataTransformHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param isThreeRow 是否为3行布局，否则为2行
     * @param <T> 数据类型
     */
    public <T> List<T> transformRows(List<T> list, boolean isThreeRow) {
        if(isThreeRow) {
            return threeRowTransform.arrange(list);
        } else {
            return twoRowTransform.arrange(list);
        }
    }
}
