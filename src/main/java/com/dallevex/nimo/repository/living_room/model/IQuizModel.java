package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import io.reactivex.Observable;

/**
 * Quiz operations for the living room; every result arrives as an RxJava Observable.
 */
public interface IQuizModel {
    Observable<QuizRecordBean> getQuizRecords(int start, int offset, int size);

    Observable<QueryQuizBean> getQuizInfo(long quizId);

    /**
     * Bets betAmount in quizCurrency on option betOptionId of quiz quizId.
     */
    Observable<BetQuizBean> placeBet(long quizId, String quizCurrency, long betAmount, long betOptionId);
}
