/*
 * Builds voice-room club requests for one owner uid and sends them through the RoomJoinService
 * that NS returns. The requests read the club info, join, cancel, read the join fee and change it.
 * Each method fills a new request with the owner uid and the user id from
 * RepositoryUtil.buildUserId(). It then returns the service's Observable with a doOnError hook
 * attached. The hook only observes, so the error still reaches the subscriber, and no scheduler is
 * set, so the caller picks the threads.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.RoomJoinService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomclub.CancelRoomClubReq
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeReq
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoReq
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubReq
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeReq
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp

import io.reactivex.Observable

class RoomJoinModel : BaseModel() {

    fun queryRoomClubInfo(lOwnerUid: Long): Observable<GetRoomClubInfoRsp> {
        val req = GetRoomClubInfoReq().apply {
            this.lOwnerUid = lOwnerUid
            // The user id is built again on every call, so each request carries whatever
            // RepositoryUtil reports at that moment.
            this.tUser = RepositoryUtil.buildUserId()
        }

        return NS.get(RoomJoinService::class.java)
                .getRoomClubInfo(req)
                .doOnError { e->
                    e.handleError<GetRoomClubInfoRsp> {
                        // The failure goes to handleError, typed to GetRoomClubInfoRsp. Its block
                        // gives validateResponse the response, the literal 0, and the response's
                        // iCode and sErrMsg.
                        validateResponse(it, 0, it.iCode, it.sErrMsg)
                    }
                }
    }

    fun joinRoom(lOwnerUid: Long): Observable<JoinRoomClubRsp> {
        val req = JoinRoomClubReq().apply {
            this.lOwnerUid = lOwnerUid
            this.tUser = RepositoryUtil.buildUserId()
        }

        return NS.get(RoomJoinService::class.java)
                .joinRoomClub(req)
                .doOnError { e->
                    e.handleError<JoinRoomClubRsp> {
                        // This is the same check as in queryRoomClubInfo, typed to
                        // JoinRoomClubRsp.
                        validateResponse(it, 0, it.iCode, it.sErrMsg)
                    }
                }
    }

    fun quitRoom(lOwnerUid: Long): Observable<CancelRoomClubRsp> {
        val req = CancelRoomClubReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            this.lOwnerUid = lOwnerUid
        }

        return NS.get(RoomJoinService::class.java)
                .cancelRoomClub(req)
                .doOnError { e->
                    e.handleError<CancelRoomClubRsp> {
                        // This is the same check, typed to CancelRoomClubRsp.
                        validateResponse(it, 0, it.iCode, it.sErrMsg)
                    }
                }
    }

    fun queryJoinFee(lOwnerUid: Long): Observable<GetJoinFeeRsp> {
        val req = GetJoinFeeReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            this.lOwnerUid = lOwnerUid
        }

        return NS.get(RoomJoinService::class.java)
                .getJoinFee(req)
                .doOnError { e->
                    e.handleError<GetJoinFeeRsp> {
                        // This is the same check, typed to GetJoinFeeRsp.
                        validateResponse(it, 0, it.iCode, it.sErrMsg)
                    }
                }
    }

    fun updateJoinFee2(lOwnerUid: Long, iJoinFee: Int): Observable<UpdateJoinFeeRsp> {
        val req = UpdateJoinFeeReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            this.lOwnerUid = lOwnerUid
            // iJoinFee is passed on as given with no range check here, so any Int, including 0 or
            // a negative value, reaches the service.
            this.iJoinFee = iJoinFee
        }

        return NS.get(RoomJoinService::class.java)
                .updateJoinFee(req)
                .doOnError { e->
                    e.handleError<UpdateJoinFeeRsp> {
                        validateResponse(it, 0, it.iCode, it.sErrMsg)
                    }
                }
    }
}
