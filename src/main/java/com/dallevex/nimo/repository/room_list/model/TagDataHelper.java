/*
 * Fetches a game's label list for a country and prunes it before delivery. The request carries the
 * app's language from AppProvider and the locale from RegionProvider, and the reply passes through
 * map on Schedulers.io(). There a null reply becomes an empty LabelDataBean, and empty second- and
 * third-level labels are removed in place from the returned list. Results are delivered on the
 * main thread.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.room_list.api.TagService;
import com.dallevex.nimo.repository.room_list.request.TagRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

public class TagDataHelper implements ITag {

    private TagService tagService() {
        return RetrofitManager.get(TagService.class);
    }

    @Override
    public Observable<LabelDataBean> fetchTagList(String country,int gameType) {
        TagRequest request = new TagRequest();
        // serialNumber holds the app's language, not a serial number.
        String serialNumber = AppProvider.getAppInfo().getLanguage();
        String locale = RegionProvider.getLocaleId();
        // The game goes in the path's game slot and the caller's country in its country slot; the
        // label (0: the game's top labels) and the key type are always 0.
        return tagService().getTagList(request, String.valueOf(gameType), serialNumber, locale, country, 0, 0)
                .map(new Function<LabelDataBean, LabelDataBean>() {
                    @Override
                    public LabelDataBean apply(LabelDataBean response) throws Exception {
                        LabelDataBean result = response;
                        // Replacing a null reply with an empty bean means subscribers always
                        // receive an object from this step.
                        if (result == null) {
                            result = new LabelDataBean();
                        } else if (result.getData() != null && result.getData().getLabelList() != null) {
                            //移除没有子标签的二级标签和没有内容的三级标签
                            Iterator<LabelDataBean.Data.LabelListBean> iterator = result.getData().getLabelList().iterator();
                            while (iterator.hasNext()) {
                                LabelDataBean.Data.LabelListBean label = iterator.next();
                                // A level-2 label stays only if its labelTwoList has at least one
                                // entry.
                                if (label.getLevelType() == 2) {
                                    if (label.getLabelTwoList() == null || label.getLabelTwoList() != null && label.getLabelTwoList().size() == 0) {
                                        iterator.remove();
                                    }
                                } else if (label.getLevelType() == 3
                                        && label.getLabelType() != 1
                                        && (!label.isHasHotLabel()
                                        || label.getLabelThreeView() == null
                                        || label.getLabelThreeView() != null && label.getLabelThreeView().size() == 0)) {
                                    // A level-3 label goes when its label type is not 1 and it
                                    // either has no hot label or its labelThreeView is null or
                                    // empty. A type-2 label with a hot label and three views
                                    // stays, but the same label with no views is removed, while
                                    // level-3 labels of type 1 always stay.
                                    iterator.remove();
                                }
                            }
                        }
                        // The bean returned is the same object that arrived, now edited in place.
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
