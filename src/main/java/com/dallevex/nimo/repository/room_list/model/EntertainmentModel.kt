/*
 * Loads a paged recreation list and keeps paging state in the model between calls: a page number,
 * an end flag, and two page contexts taken from the last response. Each request sends the current
 * state, and handleRecreationRsp updates it from the reply while also dropping cards without
 * content. After a reply with end 1, non-refresh loads return an empty response and make no
 * request.
 */
package com.dallevex.nimo.repository.room_list.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.repository.room_list.api.EntertainmentService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.GetRecreationListReq
import com.calnorel.wup.nimo_buss.GetRecreationListRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EntertainmentModel {
    private var end = 0;
    private var page = 1;
    private var liveRoomPageContext: ByteArray? = null;
    private var videoPageContext: ByteArray? = null;

    /**
     * refresh only skips the end check. The page and both contexts are sent as they stand, and
     * they are reset only when a response reports end 1.
     */
    fun loadRecreationList(refresh: Boolean, deeplinkRoomId: Long = 0): Observable<GetRecreationListRsp> {
        if (!refresh && end == 1) {
            return Observable.just(GetRecreationListRsp());
        } else {
            val req = GetRecreationListReq().apply {
                this.baseParam = RepositoryUtil.buildBaseParam()
                this.page = this@EntertainmentModel.page
                this.region = RegionProvider.getRegion()
                this.language = RegionProvider.getLocaleId()
                this.deeplinkRoomId = deeplinkRoomId
                this.videoPageContext = this@EntertainmentModel.videoPageContext
                this.liveRoomPageContext = this@EntertainmentModel.liveRoomPageContext
            }
            // Subscription runs on the io scheduler. map, and so the state update, runs on the
            // main thread.
            return NS.get(EntertainmentService::class.java)
                    .getRecreationList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { rsp -> handleRecreationRsp(this, rsp); }
        }

    }

    companion object {
        /**
         * Updates paging state first, then filters the cards. For example, a reply with end 0
         * while page is 2 moves page to 3 and stores the reply's contexts. A reply with end 1
         * resets page to 1 and clears both contexts.
         */
        private fun handleRecreationRsp(model: EntertainmentModel, rsp: GetRecreationListRsp): GetRecreationListRsp {
            model.end = rsp.end
            if (model.end == 1) {
                model.page = 1;
                model.videoPageContext = null
                model.liveRoomPageContext = null
            } else {
                model.page++
                model.videoPageContext = rsp.videoPageContext
                model.liveRoomPageContext = rsp.liveRoomPageContext
            }
            //只保留有内容的直播卡片和视频卡片
            rsp.dataList?.run {
                rsp.dataList?.cardList = this.cardList?.filter {
                    when (it.cardType) {
                        CardType.LIVE_ROOM.value -> {
                            //直播卡片
                            if (it.liveRoomView?.isEmpty() != false) {
                                return@filter false
                            } else {
                                val cardGovernTemplateType = it.liveRoomView?.get(0)?.templateType
                                // A live card is kept unless its first view's templateType is 3; a
                                // null templateType also keeps it.
                                return@filter !(cardGovernTemplateType != null && cardGovernTemplateType == 3)
                            }
                        }
                        // Video cards are kept only when liveVideoView is non-null and non-empty.
                        // Any card type other than live room or video is dropped.
                        CardType.VIDEO.value -> {
                            if (it.liveVideoView?.isEmpty() != false) {
                                //视频卡片
                                return@filter false
                            } else {
                                return@filter true
                            }
                        }
                        else -> return@filter false
                    }
                } as ArrayList<Card>?
            }
            return rsp;
        }
    }
}
