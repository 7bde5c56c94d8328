/*
 * Declares the quiz calls of a living room: paged quiz records for a currency type, the quiz info
 * of one room, and placing a bet. Each call returns an RxJava Observable of its response bean, and
 * the interface leaves threading to the implementation.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import io.reactivex.Observable;

public interface IQuizModel {
    Observable<QuizRecordBean> getQuizRecords(int currencyType, int offset, int pageSize);

    Observable<QueryQuizBean> getQuizInfo(long roomId);

    /**
     * Bets betAmount on choice betChoise of quiz quizId in room roomId.
     */
    Observable<BetQuizBean> placeBet(long quizId, String betChoise, long betAmount, long roomId);
}
