/*
 * Builds a NimoAddCommentReq from the caller's arguments, the shared base parameters and the
 * current user id, then sends it through the CommentServiceNs instance from NS. The request runs
 * on the IO scheduler and results arrive on the Android main thread, so subscribers receive them
 * there.
 */
package com.dallevex.nimo.repository.comment.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.comment.api.CommentServiceNs
import com.dallevex.nimo.repository.comment.model.ICommentModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import com.calnorel.wup.nimo_buss.NimoCommentContent
import com.calnorel.wup.nimo_buss.VideoCommentContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentModelImpl : ICommentModel {

    override fun addComment2(topicId: String, replyCommentId: String, content: String, commentType: Int): Observable<NimoAddCommentRsp> {
        val req = NimoAddCommentReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        // The author is always the user id from AppProvider, converted to a string, whatever the
        // caller passes.
        req.sAuthorId = AppProvider.getUserId().toString()
        req.sTopicId = topicId
        req.commentType = commentType
        req.sReplyCommentId = replyCommentId
        // The text sits two levels down, in a VideoCommentContent inside NimoCommentContent. The
        // commentType is written both on the request and as the content's iType.
        val nimoCommentContent = NimoCommentContent()
        val videoCommentContent = VideoCommentContent()
        videoCommentContent.sContent = content
        nimoCommentContent.vContent = videoCommentContent
        nimoCommentContent.iType = commentType
        req.content = nimoCommentContent
        return NS.get(CommentServiceNs::class.java)
                .addComment(req)
                .subscribeOn(Schedulers.io()) // 设置被观察者线程，如果不指定，则在当前线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 请求完成后在主线程中执行
    }
}
