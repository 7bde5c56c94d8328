package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import io.reactivex.Observable;

public interface ILivingRoomViewModel {



    Observable<NextLiveNoticeRsp> getNextLiveNotice2(long currentRoomId);

    /**
     * bookLive2, unbookLive and queryBookStatus all answer with BookRsp. bookLive2 takes the room
     * id first, the other two an anchor id.
     */
    Observable<BookRsp> bookLive2(long currentRoomId, long currentAnchorId);


    /**
     * showRoomType and coulumnId are plain ints after the uid and room id.
     */
    Observable<GetShowRoomRecommendRsp> getShowRoomRecommend(long uid, long roomId, int showRoomType, int coulumnId);

    Observable<OfflineAnchorAssociateRecommendWithEventRsp> getOfflineAnchorAssociateRecommend(long uid, long roomId, long anchorId);

    Observable<ScheduleView> getScheduleView(long uid, long roomId, String poiInfo, String extendId);

    /**
     * from is a String placed first, and tsId is a long placed last.
     */
    Observable<GetGameRoomRecommendRsp> getGameRoomRecommend2(String from, long uid, long roomId, int gameId, String poiInfo, long tsId);

    Observable<DiceGameRsp> getDiceGame(long roomId);

    Observable<BookRsp> unbookLive(long anchorId, long currentAnchorId);

    Observable<FingerGuessingGameRsp> getFingerGuessingGame(long roomId);

    Observable<BookRsp> queryBookStatus(long anchorId, long currentAnchorId);

    /**
     * Takes only the room id.
     */
    Observable<GetVoteDataRsp> getVoteData2(long roomId);
}
