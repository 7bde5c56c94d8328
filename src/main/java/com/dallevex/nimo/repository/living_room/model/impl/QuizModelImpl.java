/*
 * Wraps three calls of the Retrofit QuizService: reading a room's quiz, placing a bet and paging
 * through quiz records. Each method fills a request object from its arguments and gets the service
 * from RetrofitManager. It passes every response through HttpResultFunc to produce the bean type,
 * subscribes on the IO scheduler and observes on the Android main thread, so subscribers run on
 * the UI thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.QuizService;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.repository.living_room.model.IQuizModel;
import com.dallevex.nimo.repository.living_room.request.BetQuizRequest;
import com.dallevex.nimo.repository.living_room.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuizModelImpl implements IQuizModel {


    @Override
    public Observable<QueryQuizBean> getQuizInfo(long roomId) {
        // The request carries the room id plus the app's current language, and the room id is
        // passed again as a string, e.g. roomId 123 becomes the argument "123".
        QueryQuizRequest request = new QueryQuizRequest(roomId, AppProvider.getAppInfo().getLanguage());
        return RetrofitManager.get(QuizService.class)
                .queryQuiz(request,String.valueOf(roomId))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BetQuizBean> placeBet(long quizId, String betChoise, long betAmount, long roomId) {
        // quizId is sent as the bet id, betChoise unchanged as the bet item and betAmount as the
        // bet number.
        BetQuizRequest request = new BetQuizRequest();
        request.setBetId(quizId);
        request.setBetItem(betChoise);
        request.setBetNum(betAmount);
        request.setRoomId(roomId);
        return RetrofitManager.get(QuizService.class)
                .betQuiz(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QuizRecordBean> getQuizRecords(int currencyType, int offset, int pageSize) {
        // offset and pageSize are passed through with no range check here, so zero or negative
        // values reach the request as given.
        RecordQuizRequest request = new RecordQuizRequest();
        request.setOffset(offset);
        request.setPageSize(pageSize);
        request.setCurrencyType(currencyType);
        return RetrofitManager.get(QuizService.class)
                .quizRecord(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
