/*
 * Loads emoji for the message session screen and posts new comments, reporting each result through
 * a LiveData the UI observes. loadEmoticons first serves the list cached in the
 * ImExpressionManager singleton, wrapped in a built response with code 0. Only when that list is
 * empty does it request type 1 emoticons from the fans-group service and refill the cache from the
 * reply. addComment publishes 0 when the reply carries a comment, -1 when it does not, or the
 * error code of a failure. Every subscription goes into one CompositeDisposable that is cleared in
 * onCleared.
 */
package com.dallevex.nimo.imessage.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.imessage.ui.data.ImExpressionManager
import com.dallevex.nimo.repository.comment.model.ICommentModel
import com.dallevex.nimo.repository.comment.model.impl.CommentModelImpl
import com.dallevex.nimo.repository.living_room.api.FansGroupServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.EmoticonInfo
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp
import huya.com.network.api.ErrorCode
import com.dallevex.nimo.network.rx.HttpResultFunc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MessageSessionViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    val emoticonLiveData = MutableLiveData<GetEmoticonByTypeRsp>()
    val commentResultLiveData = MutableLiveData<Int>()

    val commentModel: ICommentModel by lazy { CommentModelImpl() }

    fun loadEmoticons() {
        // A non-empty cache skips the network entirely; the list lives in a singleton, so whatever
        // one view model loaded serves later ones too.
        if (ImExpressionManager.getInstance().expressionList.size > 0) {
            val rsp = GetEmoticonByTypeRsp()
            val map = HashMap<Int, ArrayList<EmoticonInfo>>()
            val value = ArrayList<EmoticonInfo>().apply {
                addAll(ImExpressionManager.getInstance().expressionList)
            }
            // Key 1 matches the type requested below, so observers read the same map slot whether
            // the data came from the cache or the network.
            map[1] = value
            rsp.iCode = 0
            rsp.mEmoji = map
            emoticonLiveData.value = rsp
            return
        }

        val type = arrayListOf(1)
        val req = GetEmoticonByTypeReq().apply {
            tUser = RepositoryUtil.buildUserId()
            vType = type
        }

        // Work runs on the io scheduler and results come back on the main thread, which setting a
        // MutableLiveData value requires.
        disposables.add(
            NS.get(FansGroupServiceNs::class.java)
                .getEmoticonByType(req)
                .map(HttpResultFunc<GetEmoticonByTypeRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { rsp: GetEmoticonByTypeRsp? ->
                        rsp?.mEmoji?.let {
                            // The cache is rebuilt only when the reply has a map, and the lists
                            // under every key are merged into it, not just key 1.
                            ImExpressionManager.getInstance().expressionList.clear()
                            it.forEach { (_, list) ->
                                ImExpressionManager.getInstance().expressionList.addAll(list)
                            }
                        }
                        // Posted even when rsp or its map is null, so observers must accept a null
                        // or empty response.
                        emoticonLiveData.value = rsp
                    },
                    { throwable -> LogUtil.e("MessageSessionViewModel", throwable.message) }
                )
        )
    }

    fun addComment(
        topicId: String,
        replyCommentId: String,
        content: String,
        topicType: Int,
    ) {
        disposables.add(
            commentModel.addComment2(topicId, replyCommentId, content, topicType)
                .subscribe(
                    { response ->
                        commentResultLiveData.value = if (response?.nimoCommentInfo != null) 0 else -1
                    } ,
                    {
                        val code = ErrorCode.fromThrowable(it)
                        commentResultLiveData.value = code
                        LogUtil.d("MessageSessionViewModel", " comment fail code: $code ,topicId ： $topicId ," +
                                "replyCommentId ： $replyCommentId")

                    }
                )
        )
    }

    /**
     * Clearing disposes pending requests so no callback writes to LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
