/*
 * Lets the user edit the voice room's title. The current theme is read from the shared
 * LivingRoomManager room bean when the activity is built. It is shown in an edit field capped at
 * MAX_LENGTH characters with a live count, and sent through VoiceManagerViewModel on save. The
 * cleaned text is kept in title so that, when a response with result 0 arrives, the same value is
 * written back to the shared RoomBean and the screen closes.
 */
package com.dallevex.nimo.living_room.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp

class RoomTitleActivity : BaseActivityKt() {

    @BindView(R.id.et_room_announcement)
    lateinit var et_room_title: EditText
    @BindView(R.id.tv_save)
    lateinit var tv_save: TextView
    @BindView(R.id.tv_edit_count)
    lateinit var tv_edit_count: TextView

    private var title: String = ""
    private var initialTitle: String? = null
    private var viewModel: VoiceManagerViewModel? = null

    /**
     * Runs at construction, before any view exists; initViews later puts this value into the edit
     * field.
     */
    init {
        initialTitle = (LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).roomTheme
    }

    companion object {
        const val MAX_LENGTH = 50
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_title
    }

    override fun initViews() {
        initTitleBar()
        //接收数据
        viewModel = ViewModelProviders.of(this)[VoiceManagerViewModel::class.java]
        // Only a non-null response with result 0 updates the shared room theme and closes the
        // screen; any other response leaves it open with the user's text.
        viewModel?.titleConfigLiveData?.observe(this, Observer<VoiceRoomTitleConfigRsp?> {
            if(it!=null&& it.result==0){
                (LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).roomTheme=title
                finish()
            }
        })
        tv_save.setDebounceClickListener {
            val content = et_room_title.text?.toString() ?: ""
            // Empty or blank text closes the screen without a request.
            if (content.isNotBlank()) {
                // Trimming happens before newline removal, e.g. "  My\nRoom " becomes "My\nRoom"
                // and then "MyRoom".
                title = content.trim()
                title = title.replace("\n", "")
                viewModel?.reqUpdateTitle(title)
            } else {
                finish()
            }
        }
        et_room_title.setText(initialTitle)
        // The counter starts from the existing title, e.g. a 12-character theme shows "12/50".
        tv_edit_count.text = (initialTitle?.length ?: 0).toString() + "/" + MAX_LENGTH
        // Assigned after setText, so the limit applies to later edits rather than to the initial
        // title.
        et_room_title.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        et_room_title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Recomputed from the full current text on every change, so pastes and deletions
                // keep the counter in step.
                tv_edit_count.text = (charSequence?.length ?: 0).toString() + "/" + MAX_LENGTH
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun initTitleBar() {
        val toolba = toolbar
        // Styling runs only when the base activity supplies a toolbar; the title is set to size 16
        // and centred within its FrameLayout parent.
        if (toolba != null) {
            setToolbarTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_roomtitle))
            toolba.findViewById<View>(com.dallevex.nimo.R.id.back_btn)!!.setOnClickListener { onBackPressed() }
            toolba.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.textSize = 16f
            val params = toolba.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
        }
    }
}
