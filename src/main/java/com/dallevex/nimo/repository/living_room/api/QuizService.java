/*
 * Makes three Retrofit POSTs to the prediction host: reading an anchor's quiz panel, placing a bet
 * and reading guess records. Each sends a request bean as the body and returns its own bean.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.repository.living_room.request.BetQuizRequest;
import com.dallevex.nimo.repository.living_room.request.QueryQuizRequest;
import com.dallevex.nimo.repository.living_room.request.RecordQuizRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuizService {
    /**
     * anchorId is a String here and fills the braced path segment; a null id makes Retrofit throw
     * before anything is sent. betQuiz and quizRecord use fixed URLs with no path value.
     */
    @POST("https://predict.example/oversea/app/api/v1/guessUser/guessPanel/{anchorId}")
    Observable<QueryQuizBean> queryQuiz(@Body QueryQuizRequest queryQuizRequest, @Path("anchorId") String anchorId);

    @POST("https://predict.example/oversea/app/api/v1/guessUser/bet")
    Observable<BetQuizBean> betQuiz(@Body BetQuizRequest betQuizRequest);

    @POST("https://predict.example/oversea/app/api/v1/guessUser/getUserAnchorGuessRecord")
    Observable<QuizRecordBean> quizRecord(@Body RecordQuizRequest recordQuizRequest);
}
