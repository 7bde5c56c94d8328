package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.ArrayList;

/**
 * @Description: 屏蔽关键词View
 */
public interface ISensitiveView extends IBaseActivityView {
    /**
     * 显示屏蔽词列表
     */
    void showSensitiveWords(ArrayList<String> words);

    /**
     * 显示增加屏蔽词后的屏蔽词列表
     *
     * @param words 新的屏蔽关键词
     */
    void showAddedWords(ArrayList<String> words);

    /**
     * 显示屏蔽词操作的错误码
     *
     * @param errorCode
     */
    void showRemoveError(int errorCode);

    /**
     * 显示移除关键词后的屏蔽词列表
     *
     * @param words 新的屏蔽关键词
     */
    void showRemovedWords(ArrayList<String> words);
}
