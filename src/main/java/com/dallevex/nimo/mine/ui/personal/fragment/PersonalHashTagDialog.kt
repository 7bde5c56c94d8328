/*
 * Shows a full-screen dialog where the user picks one hashtag for a new post, either from a
 * recommended list or from search results for the typed text. Both lists come from a
 * PersonalPostViewModel scoped to the activity and feed one HashTagAdapter, so whichever list last
 * reaches the adapter is what is shown. Typing starts searches, and emptying the field brings back
 * the recommended list. Tapping an item stores it as the current selection and redraws the header
 * and confirm button. Confirming posts the selection on the message bus and closes the dialog, and
 * the search result is cleared when the dialog is destroyed.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.common_utils.KeyBoardUtil
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.mine.ui.personal.adapter.HashTagAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.HashTagRsp

class PersonalHashTagDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "PersonalHashTagDialog"

        const val ARG_HASH_TAG_ID = "hashTagId"
        const val ARG_HASH_TAG_NAME = "hashTagName"
        const val ARG_FROM = "from"

        @JvmStatic
        fun newInstance(hashTagId: String? = "", hashTagName: String? = ""): PersonalHashTagDialog {
            val dialog = PersonalHashTagDialog()
            val args = Bundle().apply {
                putString(ARG_HASH_TAG_ID, hashTagId)
                putString(ARG_HASH_TAG_NAME, hashTagName)
            }
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun newInstance(hashTagId: String? = "", hashTagName: String? = "", from: Int): PersonalHashTagDialog {
            val dialog = PersonalHashTagDialog()
            val args = Bundle().apply {
                putString(ARG_HASH_TAG_ID, hashTagId)
                putString(ARG_HASH_TAG_NAME, hashTagName)
                putInt(ARG_FROM, from)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var mEtInput: EditText
    private lateinit var ivClearText: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var mTvHashTagTip: TextView
    private lateinit var mCurHashTagLayout: FrameLayout
    private lateinit var mTvCurHashTag: TextView
    private lateinit var ivEditorDelete: ImageView
    private lateinit var mRecyclerView: SnapPlayRecyclerView
    private lateinit var mConfirmBtn: TextView

    private lateinit var mHashTagAdapter: HashTagAdapter


    private var hashTagId: String? = null
    private var hashTagName: String? = null
    /**
     * Stays -1 unless supplied, and is passed to the view model's setPage.
     */
    private var from = -1


    private var viewModel: PersonalPostViewModel? = null


    /**
     * Tracks whether the input field has focus, so outside taps and item clicks hide the soft
     * keyboard only when it may be open.
     */
    var focused = false


    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // 监听文本为空时状态
            if (s.isEmpty()) {
                ivClearText.visibility = View.INVISIBLE

                // Sets the cached recommended list again, replacing any search results shown; if
                // nothing has been loaded yet the adapter keeps its current rows.
                viewModel?.getRecommendHashTags()?.value?.hashTagList?.let {
                    mHashTagAdapter.setData(it)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
            ivClearText.visibility = View.INVISIBLE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                   count: Int) {
            // 搜索
            val text = mEtInput.text.toString()
            // Whitespace-only input counts as empty, so "  " starts no search. Every non-blank
            // edit sends a new search and a report, with no delay between them.
            val trim = text.trim()

            if (trim.isNotEmpty()) {
                ivClearText.visibility = View.VISIBLE

                viewModel?.searchHashTags(trim)
                PersonalDataReport.reportSearchQuery(
                        "posthashtagsearch_have_method",
                        trim,
                        UserMgr.getInstance().udbUserId,
                        UserMgr.getInstance().isAnchor)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setCancelable(true) lets back and outside touches dismiss the dialog without the close
        // report in onViewClick.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputFullScreen)
        setCancelable(true)

        arguments?.apply {
            hashTagId = getString(ARG_HASH_TAG_ID)
            hashTagName = getString(ARG_HASH_TAG_NAME)
            from = getInt(ARG_FROM, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val mInflater = LayoutInflater.from(context)
        // Inflated with a null parent, so the root's layout params come from the dialog window.
        val mView = mInflater.inflate(com.dallevex.nimo.mine.R.layout.fragment_personal_hashtag_editor_dialog, null, false)

        mEtInput = mView.findViewById(com.dallevex.nimo.mine.R.id.et_input)!!
        ivClearText = mView.findViewById(com.dallevex.nimo.mine.R.id.iv_clear_text)!!
        ivClose = mView.findViewById(com.dallevex.nimo.mine.R.id.iv_close)!!

        mTvHashTagTip = mView.findViewById(com.dallevex.nimo.mine.R.id.tv_hashtag_tip)!!
        mCurHashTagLayout = mView.findViewById(com.dallevex.nimo.mine.R.id.flt_cur_hashtag_layout)!!
        mTvCurHashTag = mView.findViewById(com.dallevex.nimo.mine.R.id.tv_cur_hashtag)!!
        ivEditorDelete = mView.findViewById(com.dallevex.nimo.mine.R.id.iv_editor_delete)!!

        mRecyclerView = mView.findViewById(com.dallevex.nimo.mine.R.id.recycler_view)!!
        mConfirmBtn = mView.findViewById(com.dallevex.nimo.mine.R.id.btn_confirm)!!



        mHashTagAdapter = HashTagAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mHashTagAdapter

        // Selection only changes here or through the delete button; search results never change
        // it.
        mHashTagAdapter.setOnItemClickListener { view, item, position ->

            onHashTagItemClick(view, item, position)
        }


        mEtInput.apply {
            CommonUtil.setTextDirectionForLocale(this)
            addTextChangedListener(textWatcher)
            setOnKeyListener { v, keyCode, event ->
                onEditorKey(v, keyCode, event)
            }
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onEditorFocusChange(v, hasFocus)
            }
        }

        // Because the view model is scoped to the activity, recommended tags survive reopening
        // this dialog. They are fetched only when the cached list is null or empty.
        viewModel = ViewModelProviders.of(requireActivity()).get(PersonalPostViewModel::class.java).apply {
            setPage(from)

            // Both observers write into the same adapter, so a late recommended-list delivery can
            // replace search results on screen.
            getRecommendHashTags()?.observe(this@PersonalHashTagDialog, Observer {
                onHashTagListChanged(it)
            })
            getSearchHashTags()?.observe(this@PersonalHashTagDialog, Observer {
                onRecommendListChanged(it)
            })

            if (getRecommendHashTags()?.value?.hashTagList.isNullOrEmpty()) {
                loadRecommendHashTags()
            }
        }

        // Draws the header and button from the arguments before any item is tapped.
        updateHashTagState()

        PersonalDataReport.reportUserRoleAlt("sys/show/hashtaglist/newpost",
                UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)

        return mView
    }

    /**
     * Hides the keyboard on Enter or Search only when the field holds non-blank text. The action
     * is not checked, so both key-down and key-up run this. It always returns false, so the key
     * event still reaches the EditText.
     */
    private fun onEditorKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // 软键盘搜索按钮
        if (keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_SEARCH) {
            val trim = mEtInput.text?.trim()?.toString()

            if (!trim.isNullOrEmpty()) {

                KeyBoardUtil.setKeyboardVisible(mEtInput, false)
            }

        }

        return false
    }

    private fun onHashTagItemClick(view: View?, item: HashTagRsp, position: Int) {
        setCurrentHashTag(item.hashTagId, item.hashTagName)

        if (focused) {
            KeyBoardUtil.setKeyboardVisible(mEtInput, false)
        }

        // The click is reported as "search" when the field has non-blank text, otherwise as
        // "list".
        val type = if ((mEtInput.text ?: "").trim().isNotEmpty()) "search" else "list"
        PersonalDataReport.reportHashtagClick("usr/click/select_hashtag/newpost",
                UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, item.hashTagId,
                item.hashTagName, type)
    }

    private fun onEditorFocusChange(v: View?, hasFocus: Boolean) {
        focused = hasFocus

        // 获取焦点
        if (focused) {
            PersonalDataReport.reportUserRoleAlt("usr/click/search_hashtag/newpost",
                    UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
        }
    }

    private fun onHashTagListChanged(it: HashTagList?) {
        it?.apply {
            hashTagList?.let { list ->
                mHashTagAdapter.setData(list)
            }
        }
    }

    private fun onRecommendListChanged(it: HashTagList?) {
        it?.apply {
            hashTagList?.let { list ->
                mHashTagAdapter.setData(list)
            }
        }
    }

    /**
     * With no id, it shows the tip and a gray confirm button. With an id, it shows the name and a
     * purple button.
     */
    private fun updateHashTagState() {
        if (hashTagId.isNullOrEmpty()) {
            mCurHashTagLayout.visibility = View.INVISIBLE
            mTvHashTagTip.visibility = View.VISIBLE

            mConfirmBtn.background = resources.getDrawable(R.drawable.common_button_gray)

        } else {

            var name = hashTagName ?: ""
            // "#travel" becomes "travel". Only one leading "#" is removed, so "##a" shows "#a",
            // and a "#" in the middle stays.
            if (name.indexOf("#") == 0) {
                name = name.substring(1)
            }

            mTvCurHashTag.text = name
            mCurHashTagLayout.visibility = View.VISIBLE
            mTvHashTagTip.visibility = View.INVISIBLE

            mConfirmBtn.background = resources.getDrawable(R.drawable.common_button_purple)
        }
    }

    private fun setCurrentHashTag(id: String?, name: String?) {
        // The stored name keeps any leading "#", since only the displayed text is stripped.
        hashTagId = id
        hashTagName = name

        // Lets the adapter mark the chosen id. null marks none.
        mHashTagAdapter.setSelectedTag(id)

        updateHashTagState()
    }

    /**
     * ButterKnife sends the listed view ids here.
     */
    @OnClick(com.dallevex.nimo.mine.R.id.root_view, com.dallevex.nimo.mine.R.id.iv_clear_text,
            com.dallevex.nimo.mine.R.id.iv_editor_delete, com.dallevex.nimo.mine.R.id.iv_close,
            com.dallevex.nimo.mine.R.id.shadow, com.dallevex.nimo.mine.R.id.btn_confirm)
    fun onViewClick(view: View) {

        when (view.id) {
            // A tap on the background only hides the keyboard and does not close the dialog.
            com.dallevex.nimo.mine.R.id.root_view -> {
                if (focused) {
                    KeyBoardUtil.setKeyboardVisible(mEtInput, false)
                }
            }

            com.dallevex.nimo.mine.R.id.iv_clear_text -> {
                // The empty text makes textWatcher restore the recommended list and hide this
                // icon.
                mEtInput.setText("")
            }

            com.dallevex.nimo.mine.R.id.iv_editor_delete -> {
                // Clears the selection, which turns the confirm button gray and shows the tip
                // again.
                setCurrentHashTag(null, null)
            }

            com.dallevex.nimo.mine.R.id.iv_close, com.dallevex.nimo.mine.R.id.shadow -> {
                dismissAllowingStateLoss()

                PersonalDataReport.reportUserRoleAlt("usr/click/close_hashtag/newpost",
                        UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
            }

            com.dallevex.nimo.mine.R.id.btn_confirm -> {
                // With no selection, confirm only sends a report with selected=false and the
                // dialog stays open.
                val selected = !hashTagId.isNullOrEmpty()
                if (selected) {
                    // Listeners on "personal_hashtag_editor_select" receive the id and the name as
                    // stored, with any "#" still in place.
                    NiMoMessageBus.getInstance()
                            .with("personal_hashtag_editor_select", HashTagRsp::class.java)
                            .post(HashTagRsp(hashTagId, hashTagName))

                    dismissAllowingStateLoss()
                }

                PersonalDataReport.reportRoleStatusAlt("usr/click/done_hashtag/newpost",
                        UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, selected)

            }
        }
    }

    /**
     * Adds the dialog with a plain commit. A commit after state is saved throws, and that is
     * swallowed, so the dialog just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager != null) {
            try {
                val ft = manager.beginTransaction()
                ft?.add(this, tag)
                ft?.commit()
            } catch (ignored: Throwable) {
                // Failures such as committing after the state was saved are ignored.
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as rotation, closes the dialog when canShowDialog returns
        // true, so it is not rebuilt with the new configuration.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // ViewModel 作用域为 Activity，该 Dialog 销毁时清除搜索结果
        viewModel?.getSearchHashTags()?.value = null
    }
}
