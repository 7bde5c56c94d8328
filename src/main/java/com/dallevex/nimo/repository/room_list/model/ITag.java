package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;

import io.reactivex.Observable;

/**
 * The label (tag) tree of a game category, as TagDataHelper loads it.
 */
public interface ITag {

    Observable<LabelDataBean> fetchTagList(String country, int gameType);
}
