/*
 * Serializable holder for a comment's id, type and topic id; type defaults to -1.
 */
package com.dallevex.nimo.imessage.ui.data.bean

import java.io.Serializable

class CommentBean : Serializable {
    var commentId: String = ""
    var commentType : Int = -1
    var topicId : String = ""
}
