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
     * bookLive2, unbookLive and queryBookStatus all answer with BookRsp, and all three take the
     * anchor id and the next live notice's timestamp.
     */
    Observable<BookRsp> bookLive2(long anchorId, long nextLiveNoticeTimestamp);


    /**
     * num and enterSource are plain ints after the anchor id and lcid.
     */
    Observable<GetShowRoomRecommendRsp> getShowRoomRecommend(long anchorId, long lcid, int num, int enterSource);

    Observable<OfflineAnchorAssociateRecommendWithEventRsp> getOfflineAnchorAssociateRecommend(long roomId, long anchorId, long roomType);

    Observable<ScheduleView> getScheduleView(long currentRoomId, long eventId, String language, String lcid);

    /**
     * language is a String placed first, and roomId is a long placed last.
     */
    Observable<GetGameRoomRecommendRsp> getGameRoomRecommend2(String language, long anchorId, long lcid, int num, String gameId, long roomId);

    Observable<DiceGameRsp> getDiceGame(long roomId);

    Observable<BookRsp> unbookLive(long anchorId, long nextLiveNoticeTimestamp);

    Observable<FingerGuessingGameRsp> getFingerGuessingGame(long roomId);

    Observable<BookRsp> queryBookStatus(long anchorId, long nextLiveNoticeTimestamp);

    /**
     * Takes only the room id.
     */
    Observable<GetVoteDataRsp> getVoteData2(long roomId);
}
