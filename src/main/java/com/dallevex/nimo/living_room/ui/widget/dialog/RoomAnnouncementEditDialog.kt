/*
 * Shows a centered dialog for editing a room announcement. The text field starts with initialText
 * and is capped at MAX_LENGTH characters, and a counter shows the current length against that cap.
 * Save passes the field's text to the listener and closes the dialog, while cancel only closes it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import com.dallevex.nimo.baseapi.util.LogUtil
import com.dallevex.nimo.commons.base.BaseSizeDialog
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.living_room.R

/**
 * 编辑房间公告弹窗
 * [initialText] 进入编辑前的文本内容
 * [listener]    内容保存事件监听器
 */
class RoomAnnouncementEditDialog(
    context: Context,
    private val initialText: String?,
    private val listener: OnAnnouncementEditListener?,
) : BaseSizeDialog(context) {

    companion object {

        const val TAG = "RoomAnnouncementEditDialog"

        /**
         * Character cap used by both the input filter and the counter label.
         */
        const val MAX_LENGTH = 500
    }

    @BindView(R.id.et_room_announcement)
    lateinit var et_room_announcement: EditText

    @BindView(R.id.tv_cancel_edit)
    lateinit var tv_cancel: TextView

    @BindView(R.id.tv_save)
    lateinit var tv_save: TextView

    @BindView(R.id.tv_edit_count)
    lateinit var tv_edit_count: TextView

    init {
        LogUtil.debug(javaClass.simpleName, " from $initialText xzl.")
    }

    override fun getLayoutId() = R.layout.dialog_room_announcement_edit

    override fun initViews() {
        tv_cancel.setDebounceClickListener {
            dismiss()
        }
        tv_save.setDebounceClickListener {
            listener?.onAnnouncementSave(et_room_announcement.text.toString())
            dismiss()
        }

        et_room_announcement.setText(initialText)
        // The counter for the starting text is written here because the watcher is attached after
        // setText and does not see it. "hello" gives "5/500", and null gives "0/500".
        tv_edit_count.text = "${initialText?.length ?: 0}/$MAX_LENGTH"
        et_room_announcement.filters = arrayOf(InputFilter.LengthFilter((MAX_LENGTH)))
        et_room_announcement.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit refreshes the counter and enables save only while the field holds at least
            // one character.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_edit_count.text = "${s?.length ?: 0}/$MAX_LENGTH"
                tv_save.isEnabled = !(s == null || s.isEmpty())
            }
        })
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    interface OnAnnouncementEditListener {
        fun onAnnouncementSave(newText: String)
    }
}
