/*
 * Keeps the search history in a local greenDAO table. Each add writes one row holding the word and
 * the current time, getHistory reads all rows newest first, and clearHistory deletes them all. The
 * DAO comes from the DataBaseManager session when the helper is built, and all three methods run
 * their database work through RxJava rather than on the calling thread.
 */
package com.dallevex.nimo.repository.search.model.impl;

import com.dallevex.nimo.repository.search.model.ISearchHistoryData;

import huya.com.libdatabase.bean.SearchHistoryBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.SearchHistoryBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * All DAO work runs inside Observables subscribed on Schedulers.single(), so a read asked for
 * after a write or a clear sees it. addHistory and clearHistory return nothing to the caller.
 */
public class SearchHistoryDataHelper implements ISearchHistoryData {


    /**
     * Fetched once in the constructor, so the database session must be ready before a helper is
     * made.
     */
    private final SearchHistoryBeanDao historyDao ;

    public SearchHistoryDataHelper() {
        DataBaseManager dataBaseManager = DataBaseManager.getInstance();
         historyDao = dataBaseManager.getDaoSession().getSearchHistoryBeanDao();
    }


    /**
     * 添加历史记录
     *
     * @param word
     */
    @Override
    public void addHistory(String word) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {

                    SearchHistoryBean bean = new SearchHistoryBean();
                    // Stored as a decimal string; getHistory sorts this text, which follows time
                    // order while millisecond values keep the same digit count.
                    bean.setTimestamp(String.valueOf(System.currentTimeMillis()) );

                    bean.setWord(word);
                    historyDao.insertOrReplace(bean);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Completion is signalled even when the insert throws, after the stack trace
                    // is printed, so no error reaches the subscriber.
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.single()).subscribe();



    }

    @Override
    public Observable<List<SearchHistoryBean>> getHistory() {
        return Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> emitter) throws Exception {
                try {
                    List<SearchHistoryBean> list =
                            historyDao.queryBuilder()
                                    .orderDesc(new Property[]{SearchHistoryBeanDao.Properties.Timestamp})
                                    .list();
                    // With a null list the subscriber gets onComplete alone, no items.
                    if (list != null) {
                        emitter.onNext(list);
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void clearHistory() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                 historyDao.deleteAll();
            }
        }).subscribeOn(Schedulers.single()).subscribe();

    }

}
