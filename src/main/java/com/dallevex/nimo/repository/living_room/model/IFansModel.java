/*
 * Declares the fan-group, badge, emoticon, red-dot and discount calls of a live room, each
 * returning an RxJava Observable of one response type. Most take a room id or a uid as a long, and
 * several add int type, page or level arguments to choose among lists. Many arguments sit side by
 * side as plain ints or longs, so the compiler will not catch them being passed in the wrong
 * order.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BarrageColorsRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FansDailyGiftRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowBadgeInfoForDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Mixes com.calnorel.wup response types with repository beans. CommonResponseBean is generic but is
 * used raw here.
 */
public interface IFansModel {


    /**
     * The only call in this interface that takes no arguments.
     */
    Observable<RedDotNoticeRspForWeb> getRedDotNotice();

    /**
     * Shares its raw return type with getFanCommonResultByUid, but puts the int type before the
     * room id.
     */
    Observable<CommonResponseBean> getFanCommonResultByCount(int type, long roomId);

    /**
     * Keyed by a uid alone, as are getBadgeList2, getFansDailyGift, getBadgeBaseInfo and
     * getFansDayIntimate.
     */
    Observable<BarrageColorsRsp> getBarrageColors2(long uid);

    Observable<FanGroupUserRankRsp> getFanGroupUserRank(long roomId, int type);

    /**
     * requestType and page are both ints after the room id, so swapping them still compiles.
     */
    Observable<FanGroupRankRsp> getFanGroupRank2(long roomId, int requestType, int page);

    /**
     * Takes both a room id and a uid as longs, before the int type.
     */
    Observable<FanGroupAnchorRankRsp> getFanGroupAnchorRank(long roomId, long uid, int type);

    /**
     * anchorId is a String here, while getUserEmoticonList takes the anchor id as a long.
     */
    Observable<SendVoiceRoomEmojiRsp> sendVoiceRoomEmoji2(long roomId, String anchorId);

    /**
     * topGroupIds holds boxed Integers and sits between the uid and the room id, and num is a
     * plain int.
     */
    Observable<GetEmoticonByRoomRsp> getEmoticonByRoom2(long uid, ArrayList<Integer> topGroupIds, long roomId, int num);

    /**
     * Identifies the badge by a String id, not by a uid or room id.
     */
    Observable<OperateRedDotResultRsp> operateRedDot(String badgeId);

    Observable<BadgeListRsp> getBadgeList2(long uid);

    /**
     * type and mType are both ints, so passing them in the wrong order still compiles.
     */
    Observable<GetFanRankListRsp> getFanRankList(long roomId, int type, int mType);

    Observable<CommonResponseBean> getFanCommonResultByUid(long roomId);

    /**
     * groupLevel is an int that follows requestType, and both follow the room id.
     */
    Observable<FanGroupKeyRankRsp> getFanGroupKeyRank2(long roomId, int requestType, int groupLevel);

    Observable<FansDailyGiftRsp> getFansDailyGift(long uid);

    /**
     * Keyed by currentRoomId, as are getFollowBadgeView, getFanActivitySwitch2 and
     * getVoiceRoomEmojiList2.
     */
    Observable<LivingWebRsp> getLivingWeb(long currentRoomId);

    Observable<FollowBadgeView> getFollowBadgeView(long currentRoomId);

    Observable<BadgeBaseInfoView> getBadgeBaseInfo(long uid);

    Observable<FanDiscountRsp> getFanDiscount(long roomId);

    Observable<FanActivitySwitchRsp> getFanActivitySwitch2(long currentRoomId);

    Observable<FollowBadgeInfoForDiscountRsp> getFollowBadgeInfoForDiscount2(long roomId);

    Observable<FansDayIntimateRsp> getFansDayIntimate(long uid);

    Observable<GetVoiceRoomEmojiListRsp> getVoiceRoomEmojiList2(long currentRoomId);

    /**
     * The emoticons of the given types the user may send in a room; useNs picks the NS transport,
     * otherwise the HTTP service.
     */
    Observable<GetEmoticonListRsp> getUserEmoticonList(long roomId, ArrayList<Integer> emoticonTypes, long anchorId, int businessType, boolean useNs);
}
