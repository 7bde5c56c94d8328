/*
 * Contract for posting a comment, or a reply to another comment, on a topic, returning the server
 * response as an Observable.
 */
package com.dallevex.nimo.repository.comment.model

import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import io.reactivex.Observable

interface ICommentModel {

    fun addComment2(topicId: String, replyCommentId: String, content: String, commentType: Int): Observable<NimoAddCommentRsp>
}
