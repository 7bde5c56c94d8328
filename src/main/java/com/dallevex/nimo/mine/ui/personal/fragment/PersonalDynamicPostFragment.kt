/*
 * Builds the screen for composing a personal post from up to nine pictures, text with @ mentions
 * and an optional hashtag, and hands the result to PersonalPostViewModelImpl for sending. Pictures
 * arrive from the camera or the album picker after a permission check. They land in the shared
 * pictures list and are mirrored into the grid adapter, and drag, delete and the cache-copy
 * callback keep the two in step. Text passes through a watcher that caps the line count, updates
 * the counter and lets AtEditTextUtils rewrite mentions. Posting is gated by a click throttle and
 * the sending flag, which onPostResult clears; a successful response is reported and finishes the
 * activity. initViews must run first, since it binds every view, creates the view model and
 * installs the listeners.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.UpdateUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalDynamicPostAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostViewModelImpl
import com.dallevex.nimo.mine.ui.personal.weiget.IOnItemMoveListener
import com.dallevex.nimo.mine.ui.personal.weiget.PersonalAlbumItemDragCallBack
import com.dallevex.nimo.personal.util.AtEditTextUtils
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.mine.bean.PersonalAtBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtRankBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.HashTagRsp
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import huya.com.libcommon.manager.file.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class PersonalDynamicPostFragment:BaseFragmentKt(), IPersonalPostView{

    /**
     * Size of the shared pictures list, or 0 when the list is null; it drives the post button
     * color and the report fields.
     */
    private val pictureCount: Int
        get() {
            return pictures?.size ?: 0
        }

    /**
     * Runs setup in a fixed order. Arguments are read first so the launch hashtag can be shown,
     * views are bound before any listener is set, and initListeners runs before adapter.setData so
     * the adapter receives a non-null click listener.
     */
    override fun initViews() {
        initArguments()
        backImg = view?.findViewById(R.id.back_img)
        postText = view?.findViewById(R.id.post_text)
        contentLayout = view?.findViewById(R.id.content_layout)
        recyclerView = view?.findViewById(R.id.recyclerview)
        textLengthView = view?.findViewById(R.id.tv_text_length)
        descEdit = view?.findViewById(R.id.et_desc)
        hashtagLayout = view?.findViewById(R.id.flt_cur_hashtag_layout)
        hashtagText = view?.findViewById(R.id.tv_cur_hashtag)
        editorDeleteView = view?.findViewById(R.id.iv_editor_delete)
        atImageView = view?.findViewById(R.id.tv_at_image)
        loadingLayout = view?.findViewById(R.id.loading_layout)
        atPopLayout = view?.findViewById(R.id.at_pop_layout)

        adapter = PersonalDynamicPostAdapter()
        // Three-column grid with 8 dp spacing in both directions.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            ItemSpacingDecoration(
                DensityUtil.dpToPx(
                    context,
                    8f
                ), DensityUtil.dpToPx(context, 8f)
            )
        )
        // The view model gets this fragment as its view, which is how onPostResult, refreshPosts
        // and showPictures are called back.
        viewModelImpl = PersonalPostViewModelImpl(requireActivity(), this)
        // hashtagId defaults to an empty string, so the chip is only filled when a hashtag was
        // passed in at launch.
        if (hashtagId.isNotEmpty()) {
            setHashtag(hashtagId, hashtagName)
        }
        dragCallBack = PersonalAlbumItemDragCallBack()
        // Drag moves reorder the shared list and the adapter separately. The list is shifted only
        // when both positions lie inside it; with 3 pictures, a move from 2 to 0 shifts the list
        // but a move to 3 does not, while the adapter is told to move in both cases.
        dragCallBack?.setMoveListener(object : IOnItemMoveListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                if (adapter == null) {
                    return
                }
                try {
                    if (fromPosition >= 0 && fromPosition < (pictures?.size ?: 0)
                        && toPosition >= 0 && toPosition < (pictures?.size ?: 0)
                    ) {
                        if (pictures != null) {
                            // The first argument is true when the picture moves toward the start
                            // of the list.
                            shiftPictures(fromPosition > toPosition, fromPosition, toPosition)
                        }
                    }
                    adapter?.movePicture(fromPosition, toPosition)
                } catch (e: Throwable) {
                }
            }
        })
        if (dragCallBack != null) {
            // Attaching the helper turns on drag for the grid; the callback decides which gestures
            // start a move.
            itemTouchHelper = ItemTouchHelper(dragCallBack!!)
            itemTouchHelper?.attachToRecyclerView(recyclerView)
        }
        initListeners()
        // The grid starts empty; pictures appear only through the camera and album flows.
        adapter?.setData(clickListener, ArrayList())
        // RTL layouts get a mirrored background for the @ tips bubble.
        if (CommonUtil.isRtlLayout()) {
            view?.findViewById<View>(R.id.at_tips_text)?.setBackground(
                context?.resources?.getDrawable(
                    com.dallevex.nimo.R.drawable.personal_at_pop_bg_ar
                )
            )
        }
        viewModelImpl?.initViewModel()
        viewModelImpl?.deleteCachedFiles()
        // Post responses arrive through LiveData observed with the fragment as lifecycle owner, so
        // onPostContentResult runs only while the fragment is at least started.
        viewModelImpl?.viewModel?.getPostResult()?.observe(this, Observer { rsp ->
            onPostContentResult(rsp)
        })
        // The @ tips popup is shown only once.
        if (!SharedPreferenceManager.getBoolean(
                "personal",
                "at_tips",
                false
            )
        ) {
            atPopLayout?.visibility = View.VISIBLE
            // The bubble hides after 5000 ms; hideAtTips checks that the fragment is still added
            // before touching the view.
            atPopLayout?.postDelayed({ hideAtTips() }, 5000)
            // The flag is written as soon as the bubble is shown, so it never appears again even
            // if the screen closes before the delay ends.
            SharedPreferenceManager.putBoolean(
                "personal",
                "at_tips",
                true
            )
        } else {
            atPopLayout?.visibility = View.GONE
        }
    }


    /**
     * Copies the four launch arguments into fields, with a default for each missing key; a thrown
     * error leaves the remaining fields at their initial values.
     */
    fun initArguments() {
        arguments?.apply {
            try {
                this@PersonalDynamicPostFragment.activityId = getString("activityid","")
                this@PersonalDynamicPostFragment.hashtagName = getString("hashtagName","")
                this@PersonalDynamicPostFragment.hashtagId = getString("hashtagId","")
                // from stays -1 when absent and is later handed to the hashtag dialog.
                this@PersonalDynamicPostFragment.from = getInt("from", -1)
            }catch (e:Throwable){

            }
        }
    }

    override fun initListeners() {
        // One listener serves every grid cell. clickType 1 removes the tapped picture, 2 opens the
        // full-screen album at that position, and 3 opens the camera or album chooser.
        clickListener = object : PersonalDynamicPostAdapter.IOnClickListener {
            override fun onItemClick(position: Int, bean: PictureBean?, clickType: Int) {
                if (bean == null) {
                    return
                }
                try {
                    if (clickType == 1) {
                        val uri = bean.uri
                        // Removal matches by uri and stops at the first hit, so when the same uri
                        // is present twice only one copy is dropped.
                        val it = pictures?.iterator() ?: return
                        var uriStr = uri?.toString() ?: ""
                        if (!TextUtils.isEmpty(uriStr)) {
                            var has = false
                            while (it.hasNext() && !has) {
                                if (it.next().uri == uri) {
                                    it.remove()
                                    has = true
                                }
                            }
                            // After a removal the post button stays purple while pictures remain
                            // or the text is non-empty, and turns grey only when both are empty;
                            // the adapter is then given the updated list.
                            if (has) {
                                if (pictureCount > 0) {
                                    postText?.setTextColor(
                                        ResourceUtils.getColor(
                                            com.dallevex.nimo.R.color.color_622DF7
                                        )
                                    )
                                } else {
                                    val editText = descEdit?.text?.toString() ?: ""
                                    if (!TextUtils.isEmpty(editText)) {
                                        postText?.setTextColor(
                                            ResourceUtils.getColor(
                                                com.dallevex.nimo.R.color.color_622DF7
                                            )
                                        )
                                    } else {
                                        postText?.setTextColor(
                                            ResourceUtils.getColor(
                                                com.dallevex.nimo.R.color.color_bfbfbf
                                            )
                                        )
                                    }
                                }
                                adapter?.setData(clickListener, pictures)
                            }
                        }
                    } else if (clickType == 2) {
                        val intent = Intent(activity, PersonalDynamicImageAlbumActivity::class.java)
                        val bundle = Bundle()
                        val list: MutableList<String> = ArrayList()
                        pictures?.forEach { bean ->
                            bean.uri?.let { uri ->
                                list.add(uri.toString())
                            }
                        }
                        // The album screen gets the uris as strings, with is_uri marking them as
                        // such; beans with a null uri are left out of the list.
                        bundle.putBoolean("is_uri", true)
                        bundle.putStringArrayList("picture_list", ArrayList(list))
                        bundle.putInt("nowPosition", position)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else if (clickType == 3) {
                        showSelectDialog()
                    }
                } catch (e: Throwable) {
                }
            }
        }
        this.postText?.setOnClickListener(View.OnClickListener { onPostClick() })
        // The view model calls this after copying album pictures into the cache. The copied beans
        // replace both the adapter data and the contents of the shared pictures list.
        this.fileCallBack = object : PersonalPostViewModelImpl.FileCallBack {
            override fun onPicturesCopied(picturesList: java.util.ArrayList<PictureBean>) {
                if (adapter == null) {
                    return
                }
                try {
                    adapter?.setData(clickListener, picturesList)
                    pictures?.clear()
                    pictures?.addAll(picturesList)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        descEdit?.addTextChangedListener(object :TextWatcher{
            // State captured in beforeTextChanged so afterTextChanged can compare old and new
            // text: the previous string, its length and the cursor, which is -1 when the field is
            // gone.
            private var text = ""
            private var lastLength = 0
            private var selectionStart = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                text = s.toString()
                lastLength = s.length
                selectionStart = descEdit?.getSelectionStart() ?: -1
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Changes made to s inside this callback fire the watcher again, so the replace calls
            // below re-enter this method with the rewritten text.
            override fun afterTextChanged(s: Editable) {
                val localEditText = descEdit
                localEditText ?: return

                try {
                    val lineCount = localEditText.lineCount
                    if (lastText == null) {
                        lastText = ""
                    }
                    // More than 15 lines rolls the text back to the last accepted value and puts
                    // the cursor at its end; lastText is updated only when the text passes this
                    // check.
                    if (lineCount > 15) {
                        localEditText.setText(lastText)
                        localEditText.setSelection(lastText!!.length)
                        return
                    }
                    lastText = s.toString()
                    // The counter shows the current length over 300; for example, 42 characters
                    // shows 42/300.
                    textLengthView?.setText(s.length.toString() + "/300")
                    // The post button is purple when there is text or any picture is attached, and
                    // grey only when both are empty.
                    if (s.length == 0) {
                        if (pictureCount > 0) {
                            postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
                        } else {
                            postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_bfbfbf))
                        }
                    } else {
                        postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
                    }
                    // Growth in length is handled as an insertion and a drop as a deletion; an
                    // equal length, such as a same-size replacement, only logs.
                    if (lastLength < s.toString().length) { //text add
                        LogUtil.error(
                            TAG,
                            TAG + " : afterTextChanged lastLength: " +
                                    lastLength
                        )
                        // When checkEditText returns a builder, that builder replaces the whole
                        // content; a null result leaves the text as typed.
                        val contentLength: SpannableStringBuilder? = atUtils.checkEditText(
                            s.toString()
                        )
                        if (contentLength != null) {
                            s.replace(0, s.length, contentLength)
                            // With a captured cursor of -1, the cursor is left wherever the
                            // replace put it.
                            if (selectionStart > -1) {
                                if (selectionStart <= 0 && contentLength.length > 0) {
                                    // Cursor was at the start: use the pending position, else move to the end.
                                    if (pendingSelection > -1 && pendingSelection <= contentLength.length) {
                                        selectionStart = pendingSelection
                                        pendingSelection = -1
                                    } else {
                                        selectionStart = localEditText.text.length
                                    }
                                }
                                Selection.setSelection(
                                    localEditText.text,
                                    selectionStart
                                )
                            }
                        }
                    } else if (lastLength > s.toString().length) { // text delete
                        // checkIsAtUserForDelete gets the text before and after the deletion plus
                        // the old cursor; a non-null result replaces the whole content.
                        val contentLength: SpannableStringBuilder? = atUtils.checkIsAtUserForDelete(
                            text, s.toString(),
                            selectionStart
                        )
                        if (contentLength != null) {
                            s.replace(0, s.length, contentLength)
                            if (selectionStart > -1) {
                                // The old cursor is clamped to the new length; a cursor of 20 in
                                // text that is now 12 long lands at 12.
                                Selection.setSelection(
                                    localEditText.text,
                                    if (selectionStart > localEditText.text.length) {
                                        localEditText.text.length
                                    } else {
                                        selectionStart
                                    }
                                )
                            }
                        }
                    } else {
                        LogUtil.error(
                            TAG,
                            TAG + " : afterTextChanged lastLength: " +
                                    lastLength + ", has change"
                        )
                    }
                } catch (e: Throwable) {
                }
            }

        })
        atImageView?.setOnClickListener(View.OnClickListener { onAtClick() })
        this.contentLayout?.setOnClickListener(View.OnClickListener { onCloseClick() })
        this.hashtagText?.setOnClickListener(View.OnClickListener { onHashtagClick() })
        this.editorDeleteView?.setOnClickListener(View.OnClickListener { onClearHashtagClick() })
        this.backImg?.setOnClickListener(View.OnClickListener { onBackClick() })
        // Hashtag picks come back over this message bus key, observed with the fragment's
        // lifecycle, rather than directly from the dialog.
        NiMoMessageBus.getInstance().with("personal_hashtag_editor_select", HashTagRsp::class.java)
            .observe(
                this,
                Observer { bean -> onHashtagSelected(bean) })
        // The loading layout consumes every touch through onTouch, which blocks the form while a
        // post is running.
        this.loadingLayout?.setOnTouchListener(View.OnTouchListener { v, event ->
            onTouch(
                v,
                event
            )
        })
    }

    /**
     * Builds the text and the @ id list and reports the click. It then uploads the pictures along
     * with the text when any are attached, or posts the text alone; with neither, nothing is sent.
     */
    private fun onPostClick() {
        if (!canClick()) {
            return
        }
        // Set after canClick passes. onPostResult clears it, or the check below when nothing is
        // sent, so no further post is accepted while one is in flight.
        sending = true
        // Starts as the plain field text and is replaced below only when mention conversion yields
        // both a text and ids.
        var editText = descEdit?.text?.toString() ?: ""
        val atIdList = ArrayList<Long>()
        val atBeans = atUtils.getAtBeans()
        if (!atBeans.isNullOrEmpty()) {
            // The callback writes into editText and atIdList, and both are read further down in
            // this method.
            atUtils.getTextToServer(
                descEdit?.text
            ) { resultText, atIds ->
                if (!resultText.isNullOrEmpty() && !atIds.isNullOrEmpty()) {
                    editText = resultText
                    atIdList.addAll(atIds)
                    atIdList.forEach {
                        LogUtil.debug(TAG, TAG + " : atIdList id: " + it)
                    }
                }
            }
        }
        val localPictures = ArrayList<Uri>()
        if (this.viewModelImpl != null) {
            try {
                pictures?.forEach {
                    localPictures.add(it.uri)
                }

                val extensionParam = HashMap<String, String>()
                // if_at is "true" when at least one id came back from the conversion.
                val ifAt =
                    if (atIdList.isEmpty()) "false" else "true"
                extensionParam["if_at"] = ifAt
                PersonalDataReport.reportPostWithExtras(
                    "usr/click/post_all/newpost",
                    UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor,
                    currentHashtagId, extensionParam
                )
                // A missing hashtag is sent as 0; otherwise the id string is parsed as an Int.
                val hashtagIdNum = currentHashtagId?.toInt() ?: 0
                if (localPictures.size > 0) {
                    // The upload size limit comes from the remote config key, with 500 as the
                    // default, and is passed on as a Long.
                    val maxBase64Size =
                        ABTestManager.getInstance()
                            .getIntConfig("personal_post_max_upload", 500)
                    // The count argument is capped at 9, so 12 uris pass 9 as the count while the
                    // full uri list still goes along.
                    viewModelImpl!!.fetchS3UrlsAndUpload(
                        editText,
                        if (localPictures.size >= 9) 9 else
                            localPictures.size, atIdList, localPictures, requireActivity().contentResolver,
                        maxBase64Size.toLong(), hashtagIdNum
                    )
                } else if (!TextUtils.isEmpty(editText)) {
                    viewModelImpl!!.postContentToFeed(
                        editText,
                        atIdList,
                        null,
                        hashtagIdNum
                    )
                } else {
                    // Nothing to post, so sending is cleared here; no result callback will arrive
                    // to clear it.
                    sending = false
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun onAtClick() {
        // Opens the mention picker. Only the confirm callback acts; the per-item and count
        // callbacks are empty.
        val dialog =
            PersonalAtDialog.newInstance(UserMgr.getInstance().udbUserId)
        atUtils.getAtBeans()
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            "usr/click/post_editing_at",
            null
        )
        dialog.showWithListener(object :
            PersonalAtDialog.IOnClickListener {
            override fun onFollowItemClick(
                select: Boolean, bean: PersonalAtFollowBean?,
                position: Int, callBack: Function1<Boolean, Unit>?,
            ) {
            }

            override fun onRankItemClick(
                select: Boolean,
                bean: PersonalAtRankBean?,
                callBack: Function1<Boolean, Unit>?,
            ) {
            }

            override fun onSelectionCountChanged(selectCount: Int) {
            }

            // Confirmed picks are added to the mentions atUtils already holds, or become its list
            // when it holds none. Each name is then appended to the text as "@name "; existing
            // text "hi " with Ann and Bo becomes "hi @Ann @Bo ".
            override fun onSelectionConfirmed(selectBeans: ArrayList<PersonalAtBean>?) {
                if (selectBeans != null) {
                    try {
                        var tempBeans = atUtils.getAtBeans()
                        if (!tempBeans.isNullOrEmpty()) {
                            // Adds to the list instance returned by getAtBeans and then sets that
                            // same list back.
                            tempBeans.addAll(selectBeans)
                            atUtils.setAtBeans(tempBeans)
                        } else {
                            atUtils.setAtBeans(selectBeans)
                        }
                        if (selectBeans.isNotEmpty()) {
                            val selectName = StringBuffer()
                            selectBeans.forEach {
                                it.name?.let { name ->
                                    selectName.append("@$name ")
                                }
                            }
                            if (selectName.isNotEmpty()) {
                                descEdit?.let { edit ->
                                    try {
                                        val sb = StringBuffer()
                                        sb.append(edit.text)
                                        sb.append(selectName.toString())
                                        if (sb.isNotEmpty()) {
                                            // setText fires the text watcher, and its growth
                                            // branch runs checkEditText on the new text.
                                            descEdit?.setText(sb, TextView.BufferType.EDITABLE)
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }, childFragmentManager, "PersonalAtDialog")
    }

    private fun onCloseClick() {
        // Tapping the content area only hides the keyboard.
        hideKeyboard()
    }

    private fun onHashtagClick() {
        // The dialog gets the current hashtag and the launch source; the report then records
        // whether a hashtag was already chosen.
        PersonalHashTagDialog.newInstance(currentHashtagId, currentHashtagName, from)
            .show(childFragmentManager, "PersonalHashTagDialog")
        val hasTag = currentHashtagId?.isNotEmpty() ?: false
        PersonalDataReport.reportRoleStatus(
            "usr/click/hashtag/newpost", UserMgr.getInstance().udbUserId,
            UserMgr.getInstance().isAnchor, hasTag
        )
    }

    private fun onClearHashtagClick() {
        // Resets the chip to its default look and clears both current hashtag fields.
        setHashtag(null, null)
        PersonalDataReport.reportUserRole(
            "usr/click/cancel_hashtag/newpost", UserMgr.getInstance().udbUserId,
            UserMgr.getInstance().isAnchor
        )
    }

    private fun onBackClick() {
        activity?.finish()
    }


    /**
     * callback for hashtag select
     */
    private fun onHashtagSelected(bean: HashTagRsp) {
        setHashtag(bean.hashTagId, bean.hashTagName);
    }

    private fun hideAtTips() {
        // Guards the delayed hide against a destroyed activity or a detached fragment.
        if (!CommonViewUtil.isActivityDestroyed(activity) && isAdded) {
            atPopLayout?.visibility = View.GONE
        }
    }

    /**
     * callback for new post.
     */
    private fun onPostContentResult(postRsp: PostContentToFeedRsp?) {
        // A null response is ignored. A non-null one shows the success toast, sets result code
        // 1000 on the activity, reports the post and finishes the activity.
        LogUtil.debug(
            "PersonalDynamicPostActivity",
            "PersonalDynamicPostActivity : setListener postRsp : " + (postRsp == null)
        )
        if (postRsp != null) {
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_newpost_sucess))
            this.activity?.setResult(1000)
            val userId = UserMgr.getInstance().udbUserId
            val isPub = UserMgr.getInstance().isAnchor
            val feedVo = postRsp.content
            val contentId = feedVo?.contentId ?: ""
            // The report marks "2" for a post with pictures and "1" for text only; the length is
            // taken from the raw field text.
            var picture = if (pictureCount > 0) {
                "2"
            } else {
                "1"
            }
            val contentLength = descEdit?.text?.length ?: 0
            PersonalDataReport.reportPostPublish(
                "usr/click/post/newpost",
                userId,
                isPub,
                contentId,
                picture,
                contentLength,
                pictureCount,
                currentHashtagId,
                feedVo?.tagIdList,
                activityId
            )
            this.activity?.finish()
        }
    }

    /**
     * storage or camera permission result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The flow is chosen by the stored permissionRequestCode, and the permissions are then
        // checked again through PermissionUtils before the picker or camera opens.
        try {
            if (permissionRequestCode == 1) {
                if (PermissionUtils.hasPermissions(
                        context,
                        *arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                ) {
                    onPermissionGranted()
                } else {
                    showPermissionDenied()
                }
            } else if (permissionRequestCode == 2) {
                if (PermissionUtils.hasPermissions(
                        context,
                        *arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                ) {
                    onPermissionGranted()
                } else {
                    showPermissionDenied()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2033 is the picture selector result and 2034 the camera result; other codes are ignored.
        when (requestCode) {
            2033 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.getBundleExtra("args")
                    if (bundle != null) {
                        val pictureBeans = bundle.getParcelableArrayList<PictureBean>(
                            "pictureBeans"
                        )
                        val actionType =
                            bundle.getInt("actionType", 0)
                        // Only actionType 0, which is also the default when the key is absent,
                        // updates the pictures.
                        if (actionType == 0) {
                            showPictures("", pictureBeans)
                        }
                    }
                }
            }
            2034 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both the file and the uri set by openCamera must still be present, because
                    // the camera app writes the photo to that file.
                    if (cameraFile != null) {
                        val photoURI: Uri? = cameraUri
                        if (photoURI != null) {
                            try {
                                LogUtil.error("PersonalDynamicPostActivity", "REQUEST_CODE_OPEN_CAMERA not null")
                                handleCameraResult(cameraFile!!, photoURI)
                            } catch (e1: Throwable) {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * shows the selected hashtag, or the default hashtag button when none is selected.
     */
    private fun setHashtag(hashtagId: String?, hashtagName: String?) {
        // With an id, the chip shows the name without a leading '#' (so "#music" shows "music")
        // while the raw name is stored, and a null name shows as empty. Without an id, the chip
        // goes back to the default title and both current fields become null.
        var newHashtagName = hashtagName
        if (!hashtagId.isNullOrEmpty()) {
            if (newHashtagName == null) {
                newHashtagName = "";
            }
            var nameTemp = newHashtagName
            if (newHashtagName.indexOf("#", 0) == 0) {
                nameTemp = newHashtagName.substring(1)
            }
            hashtagText?.setText(nameTemp)
            hashtagText?.setTextColor(this.resources.getColor(com.dallevex.nimo.R.color.common_text_purple))
            hashtagText?.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_video_tag_anchor)
            hashtagText?.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.R.drawable.ic_hashtag, 0, 0, 0)
            editorDeleteView?.setVisibility(View.VISIBLE)
            currentHashtagId = hashtagId
            currentHashtagName = hashtagName
        } else {
            hashtagText?.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.post_edit_hashtag_title))
            hashtagText?.setTextColor(this.resources.getColor(com.dallevex.nimo.R.color.common_text_level1))
            hashtagText?.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_video_tag)
            hashtagText?.setCompoundDrawablesWithIntrinsicBounds(
                com.dallevex.nimo.R.drawable.ic_hashtag_unselected,
                0,
                0,
                0
            )
            editorDeleteView?.setVisibility(View.GONE)
            currentHashtagId = null
            currentHashtagName = null
        }
    }

    /**
     * lastClickTime and sending together throttle posting.
     */
    private var lastClickTime: Long = 0
    private var sending: Boolean = false

    /**
     * Refuses a click inside the throttle window or while a post is in flight. The gap is counted
     * in whole seconds, so a click 2999 ms after the last accepted one is refused (2999 / 1000 =
     * 2) and one at 3000 ms is allowed. Only accepted clicks update lastClickTime.
     */
    private fun canClick(): Boolean {
        LogUtil.debug(
            "PersonalDynamicPostActivity",
            "PersonalDynamicPostActivity : canClick isSending : " + sending
        )
        val now = System.currentTimeMillis()
        if ((now - lastClickTime) / 1000 <= 2 || sending) {
            return false
        }
        lastClickTime = System.currentTimeMillis()
        return true
    }

    /**
     * moves the picture at startPosition to endPosition, shifting the pictures in between.
     *
     * @param contained     whether the picture moves towards the start of the list.
     * @param startPosition position the picture is moved from.
     * @param endPosition   position the picture is moved to.
     */
    fun shiftPictures(contained: Boolean, startPosition: Int, endPosition: Int) {
        if (pictures == null) {
            return
        }
        // Both indexes are read before anything is written, so an out-of-range position throws
        // inside the try and leaves the list unchanged.
        try {
            val list = pictures
            // Walks forward, writing the moved picture at endPosition and shifting each later slot
            // up to startPosition one place right; the displaced item is carried in lastPicture.
            // For example, [A,B,C,D] moving from 3 to 1 gives [A,D,B,C].
            if (contained) {
                // Starts as the item at endPosition, because that slot is overwritten first and
                // its old content must move one place further.
                var lastPicture = list!![endPosition]
                val picture = list[startPosition]
                var i = 0
                val count: Int = list.size
                if (count > 0) {
                    while (true) {
                        if (endPosition <= i && i <= startPosition) {
                            if (i == endPosition) {
                                list[i] = picture
                            } else {
                                val temp = list[i]
                                list[i] = lastPicture
                                lastPicture = temp
                            }
                        }
                        val add: Int = i + 1
                        if (add >= count) {
                            break
                        }
                        i = add
                    }
                }
            } else {
                // Walks backward from the last index, writing the picture at endPosition and
                // shifting each earlier slot down to startPosition one place left. For example,
                // [A,B,C,D] moving from 1 to 3 gives [A,C,D,B]; equal positions just rewrite the
                // same item.
                var lastPicture = list!![endPosition]
                val picture = list[startPosition]
                var i: Int = list.size - 1
                if (i >= 0) {
                    while (true) {
                        if (startPosition <= i && i <= endPosition) {
                            if (i == endPosition) {
                                list[i] = picture
                            } else {
                                val temp = list[i]
                                list[i] = lastPicture
                                lastPicture = temp
                            }
                        }
                        val dec = i - 1
                        if (dec < 0) {
                            break
                        }
                        i = dec
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * user select photo or album.
     */
    private fun showSelectDialog() {
        // Item 0 is the camera and item 1 the album; each choice dismisses the dialog before
        // asking for permissions.
        val dataList: MutableList<String> = ArrayList()
        dataList.add(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_album_photo))
        dataList.add(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_album))
        try {
            if (!CommonViewUtil.isActivityDestroyed(activity)) {
                bottomDialog = CommonBottomDialog(activity)
                    .setItems(dataList)
                    .setBackgroundDrawable(context?.getDrawable(com.dallevex.nimo.R.drawable.bg_white_2_radius))
                    .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                        override fun onItemSelected(position: Int) {
                            bottomDialog?.dismiss()
                            if (position == 0) {
                                requestCameraPermission()
                            } else {
                                requestStoragePermission()
                            }
                        }

                        override fun onCancel() {
                            bottomDialog?.dismiss()
                        }
                    });
                bottomDialog?.setCancelTextColor(
                    context?.resources?.getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey) ?: 0
                )
                bottomDialog?.setShowDivider(false)
                bottomDialog?.show()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Records which flow asked for permissions, 1 for the album and 2 for the camera, and is also
     * sent as the request code.
     */
    private var permissionRequestCode = 0

    private fun requestCameraPermission() {
        // The camera needs camera plus storage access. When all are held the camera opens at once;
        // otherwise the system prompt is shown and onRequestPermissionsResult continues the flow.
        permissionRequestCode = 2
        if (PermissionUtils.hasPermissions(
                context,
                *arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) {
            onPermissionGranted()
        } else {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
            }
        }
    }

    private fun requestStoragePermission() {
        permissionRequestCode = 1
        if (PermissionUtils.hasPermissions(
                context,
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) {
            onPermissionGranted()
        } else {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            }
        }
    }

    private fun onPermissionGranted() {
        // Dispatches on permissionRequestCode; the album picker allows up to 9 picks.
        try {
            if (permissionRequestCode == 1) {
                openPicSelector(9)
            } else if (permissionRequestCode == 2) {
                openCamera()
            }
        } catch (e: Throwable) {
            LogUtil.error(
                "PersonalDynamicPostActivity",
                "PersonalDynamicPostActivity : granted error"
            )
            e.printStackTrace()
        }
    }

    private fun showPermissionDenied() {
        // One toast covers both flows and names both the camera and the storage requirement.
        ToastUtil.showShortText(
            ResourceUtils.getString(com.dallevex.nimo.R.string.modifyfacecam_nomorenotice_remind) +
                    ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require) + "," +
                    ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require)
        )
    }

    /**
     * open the picture selector.
     */
    private fun openPicSelector(maxSelectable: Int) {
        // Opens the picker with a limit, with size_limit false and canSelectSameImg true. The
        // current pictures go along only when the list is non-empty, and the result returns with
        // code 2033.
        val intent = Intent(activity, PicSelectorActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("max_count", maxSelectable)
        bundle.putBoolean("size_limit", false)
        bundle.putBoolean("canSelectSameImg", true)
        val pictureCache: java.util.ArrayList<PictureBean>? = pictures
        if (pictureCache != null) {
            try {
                LogUtil.debug(
                    "PersonalDynamicPostActivity",
                    "PersonalDynamicPostActivity : openSelectActivity size : " + pictureCache.size
                )
                if (pictureCache.size > 0) {
                    bundle.putParcelableArrayList(
                        "pictureBeans",
                        pictureCache
                    )
                }
            } catch (e: Throwable) {
            }
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 2033)
    }

    /**
     * open system cameras.
     */
    private fun openCamera() {
        // Sets camera-facing extras that depend on the Android version, then stops early when
        // there is no activity or no app can handle the intent.
        var takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera-facing extras differ between Android versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            takePictureIntent.putExtra(
                "android.intent.extras.CAMERA_FACING",
                1
            )
        }
        takePictureIntent.resolveActivity(activity?.packageManager ?: return) ?: return
        // The target file is created before launch, and both the file and its uri are kept in
        // fields for onActivityResult.
        cameraFile = createImageFile()
        cameraFile ?: return
        try {
            // Assigning flags replaces any flags set earlier; the read grant applies to the
            // content uri handed to the camera app.
            takePictureIntent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Wraps the cache file in a content uri through the app's FileProvider authority, so
            // the camera app receives a content uri rather than a raw path.
            val photoURI =
                FileProvider.getUriForFile(
                    context!!,
                    "com.dallevex.nimo.lite.fileProvider", cameraFile!!
                )
            cameraUri = photoURI
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // A second resolvability check guards the launch; when it fails, nothing starts.
            val canUse = UpdateUtil.isIntentResolvable(takePictureIntent)
            if (canUse) {
                startActivityForResult(takePictureIntent, 2034)
            }
        } catch (e: Throwable) {
        }
    }

    private var cameraUri: Uri? = null
    /**
     * cameraFileName becomes the name of the picture bean added after a capture.
     */
    private var cameraFileName: String? = ""
    private var cameraFile: File? = null

    /**
     * Builds a File in the cache directory named after the current time in the pattern
     * yyyyMMdd_HHmmss. Constructing the File does not create it on disk, and the name is also kept
     * in cameraFileName.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        cameraFileName =
            "PERSONAL_POST_JPEG_" + timeStamp + "_" + ".jpg"
        var imageFile =
            File(FileUtil.getCacheDir(), cameraFileName ?: "")
        imageFile.deleteOnExit()
        return imageFile
    }

    /**
     * after take picture.
     */
    private fun handleCameraResult(cameraFile: File, photoURI: Uri?) {
        // Creates pictures if it is null. The photo is added only after orientation correction
        // calls back, and only while fewer than 9 pictures are held; the gallery save is started
        // right after the correction call is made.
        if (photoURI == null) {
            return
        }
        try {
            if (pictures == null) {
                pictures = java.util.ArrayList()
            }
            viewModelImpl?.correctImageOrientation(requireActivity().contentResolver, photoURI, cameraFile,
                object : PersonalPostViewModelImpl.ImageCorrectCallBack {
                    override fun onCorrected() {
                        // The button color is then set from the list size, falling back to the
                        // text when no pictures are held.
                        if (pictures?.size ?: 0 < 9) {
                            val bean = PictureBean()
                            bean.uri = photoURI
                            bean.name = cameraFileName ?: ""
                            pictures?.add(bean)
                            adapter?.setData(clickListener, pictures)
                        }
                        if (pictures?.size ?: 0 > 0) {
                            postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
                        } else {
                            val editText = descEdit?.text?.toString() ?: ""
                            if (!TextUtils.isEmpty(editText)) {
                                postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
                            } else {
                                postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_bfbfbf))
                            }
                        }
                    }
                })

            viewModelImpl?.saveImageToGallery(requireActivity().contentResolver, photoURI)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * after album select.
     */
    override fun showPictures(contentText: String?, pictureBeans: ArrayList<PictureBean>?) {
        // The picker's selection replaces the whole list, so earlier pictures that were not
        // reselected are dropped. The selection then goes to copyAlbumPicturesToCache, whose
        // callback replaces the list again with the copied beans.
        if (pictureBeans == null) {
            return
        }
        try {
            val selectedPictures: ArrayList<PictureBean> =
                ArrayList()
            selectedPictures.addAll(pictureBeans)
            val count = pictureBeans.size
            if (count > 9) {
                val subList = ArrayList(selectedPictures.subList(0, 8))
                selectedPictures.clear()
                selectedPictures.addAll(subList)
            }
            pictures?.clear()
            pictures?.addAll(selectedPictures)
            viewModelImpl?.copyAlbumPicturesToCache(
                requireActivity().contentResolver,
                selectedPictures,
                fileCallBack
            )
            val pictureCount = pictures?.size ?: 0
            if (pictureCount > 0) {
                postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
            } else {
                val editText = descEdit?.text?.toString() ?: ""
                if (!TextUtils.isEmpty(editText)) {
                    postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
                } else {
                    postText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_bfbfbf))
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Always returns true, so touches on the loading layout never reach the views below it.
     */
    private fun onTouch(view: View?, event: MotionEvent): Boolean {
        //when the loading layout showing, avoid the touch event to other layer
        return true
    }

    override fun getPostActivity(): PersonalDynamicPostActivity {
        // Requires the host activity to be a PersonalDynamicPostActivity.
        return this.activity as PersonalDynamicPostActivity
    }

    /**
     * return the loading layout.
     */
    override fun getLoadingTargetView(): View? {
        // Looks the layout up again on each call; it is null when the fragment has no view.
        return this.view?.findViewById(R.id.loading_layout)
    }

    /**
     * asks before discarding unsaved input.
     */
    override fun shouldHandleKey(keyCode: Int): Boolean {
        // With no text and no pictures, the key goes straight to the base handling. Otherwise a
        // dialog offers to keep editing or to discard and finish the activity. Both paths return
        // the base result.
        val editText = descEdit?.text?.toString() ?: ""
        if (TextUtils.isEmpty(editText) && (pictures?.size
                ?: 0
                    ) <= 0
        ) {
            if (!(loadingLayout != null && loadingLayout?.visibility == View.VISIBLE)) {
                super.shouldHandleKey(keyCode)
            }
            return super.shouldHandleKey(keyCode)
        }
        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            CommonTextDialog(activity)
                .setTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_panel_title_notice))
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_cancel))
                .setNegativeText(
                    ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_discard)
                ).setMessage(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_newpost_discard))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        activity?.finish()
                    }
                }).show()
        }
        return super.shouldHandleKey(keyCode)
    }


    /**
     * hide keyboard.
     */
    private fun hideKeyboard() {
        // Uses the application context for the input service and the window token of the
        // activity's decor view.
        try {
            (AppProvider.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager).hideSoftInputFromWindow(
                this.requireActivity().window.decorView.windowToken, 0
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * post result callback.
     */
    override fun onPostResult(isError: Boolean, from: String, errorCode: Int) {
        // Always clears sending so the user can try again, and hides the loading layout. On error
        // it shows a toast: one code has its own message, and every other code gets the failure
        // text with the code appended, such as "(500)".
        try {
            sending = false
            if (getLoadingTargetView() != null) {
                loadingLayout?.visibility = View.GONE
                hideLoading2()
            }
            if (isError) {
                if (errorCode == 15070) {
                    ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.block_08))
                } else {
                    var message = ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_newpost_fail)
                    if (message != null) {
                        try {
                            message += "(" + errorCode + ")"
                            ToastUtil.showShortText(message)
                        } catch (ignored: Throwable) {

                        }
                    }
                }
                LogUtil.error(
                    "PersonalDynamicPostActivity",
                    "PersonalDynamicPostActivity : hideLoadingView error from : " + from
                            + ", errorCode: " + errorCode
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * show the loading layout.
     */
    override fun refreshPosts() {
        // Shows the touch-swallowing loading layout, then calls showErrorWithCode with a
        // transparent color.
        try {
            if (getLoadingTargetView() != null) {
                loadingLayout?.visibility = View.VISIBLE
                showErrorWithCode("",ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the view model after the base teardown.
        viewModelImpl?.dispose();
    }

    /**
     * Left empty; this screen shows no feed.
     */
    override fun showFeed(rsp: GetInformationFeedByAuthorIdRsp?) {
    }

    companion object {

        const val TAG = "PersonalDynamicPostFragment"

        /**
         * Wraps the given bundle in a new Bundle, so keys the caller adds or removes later do not
         * reach the fragment; null leaves the arguments unset.
         */
        fun newInstance(arguments: Bundle?): PersonalDynamicPostFragment {
            val fragment = PersonalDynamicPostFragment()
            if (arguments != null) {
                fragment.setArguments(Bundle(arguments))
            }
            return fragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_dynamic_post
    }

    /**
     * View references bound in initViews; each stays null until then, or when the layout lacks the
     * id.
     */
    private var backImg: ImageView? = null
    private var postText: TextView? = null
    private var contentLayout: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private var textLengthView: TextView? = null
    private var descEdit: EditText? = null
    private var hashtagLayout: FrameLayout? = null
    private var hashtagText: TextView? = null
    private var editorDeleteView: ImageView? = null
    private var atImageView: ImageView? = null
    private var loadingLayout: FrameLayout? = null
    private var atPopLayout: FrameLayout? = null

    /**
     * Mirrors pictures; changes to the list are followed by setData or movePicture.
     */
    private var adapter: PersonalDynamicPostAdapter? = null
    private var clickListener: PersonalDynamicPostAdapter.IOnClickListener? = null
    private var bottomDialog: CommonBottomDialog? = null

    private var itemTouchHelper: ItemTouchHelper? = null
    private var dragCallBack: PersonalAlbumItemDragCallBack? = null

    private var viewModelImpl: PersonalPostViewModelImpl? = null
    private var fileCallBack: PersonalPostViewModelImpl.FileCallBack? = null

    /**
     * Cursor target used once by the text watcher when an insertion began at position 0; -1 means
     * none.
     */
    private var pendingSelection: Int = 0
    /**
     * Shared list edited by delete, drag, camera capture, album selection and the cache-copy
     * callback; the UI code treats null as empty.
     */
    private var pictures: ArrayList<PictureBean>? = ArrayList()
    /**
     * Last text that passed the 15-line limit, restored when a change exceeds it.
     */
    private var lastText: String? = ""
    /**
     * Used only in the publish report.
     */
    private var activityId: String = ""
    /**
     * Reflect what the chip shows; hashtagId and hashtagName below hold only the launch values.
     */
    private var currentHashtagId: String? = null
    private var currentHashtagName: String? = null
    private var from = -1;
    private var hashtagName: String = ""
    private var hashtagId: String = ""
    /**
     * Keeps the selected mentions across picker openings and converts the text for sending.
     */
    private var atUtils: AtEditTextUtils = AtEditTextUtils()

}
