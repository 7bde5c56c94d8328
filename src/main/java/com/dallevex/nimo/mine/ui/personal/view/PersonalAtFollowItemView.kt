/*
 * Shows one followed user as a selectable row in the @-mention picker and reports selection
 * changes back to the dialog's listener. The owner calls setType and then bind, which stores the
 * bean, position and listener, fills the name, avatar, ID and sex icon, and sets the check images
 * from the bean's isSelected flag. A tap on the select area flips that flag on the shared bean,
 * notifies the listener, and reverts the flag if the listener's callback reports the change was
 * rejected.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAtDialog
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBean
import com.dallevex.nimo.utils.LogUtil

/**
 * Every child view is looked up once in init, so each field stays null if the layout lacks that
 * id.
 */
class PersonalAtFollowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var avatarView: AvatarView? = null
    private var followLayout: ViewGroup? = null
    private var nameText: TextView? = null
    private var idText: TextView? = null
    private var sexImage: ImageView? = null

    private var selectLayout: ViewGroup? = null
    private var selectImage: ImageView? = null
    private var noSelectImage: ImageView? = null

    /**
     * Stored by bind but not read anywhere in this class.
     */
    private var userId: Long? = 0
    private var position: Int = 0
    private var followBean: PersonalAtFollowBean? = null

    /**
     * Stays 0 until setType is called, and is handed to onFollowItemClick unchanged.
     */
    private var type = 0

    private var clickListener: PersonalAtDialog.IOnClickListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_at_follow_item_layout, this)

        avatarView = rootView?.findViewById(R.id.iv_avatar)
        followLayout = rootView?.findViewById(R.id.follow_layout)
        nameText = rootView?.findViewById(R.id.tv_user)
        sexImage = rootView?.findViewById(R.id.sex_img)
        idText = rootView?.findViewById(R.id.tv_id)

        selectLayout = rootView?.findViewById(R.id.select_layout)
        selectImage = rootView?.findViewById(R.id.select_image)
        noSelectImage = rootView?.findViewById(R.id.no_select_image)

        // Only the select area reacts to taps, not the avatar or name.
        selectLayout?.setOnClickListener { onItemClick(it) }
    }

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * A null bean, or a bean with null data, leaves the previous row's text and images in place,
     * but the listener and position are still replaced.
     */
    fun bind(userId: Long? = 0, followBean: PersonalAtFollowBean?,
             position: Int, listener: PersonalAtDialog.IOnClickListener?) {
        this.clickListener = listener
        this.userId = userId
        this.position = position
        this.followBean = followBean

        followBean?.let {
            it.data?.let { data ->
                try {
                    // A null name is shown as an empty string; the avatar is only replaced when an
                    // image is present.
                    nameText?.text = data.name ?: ""
                    data.image?.let { image -> avatarView?.setAvatar(image) }
                    idText?.text = "ID:${data.userId}"
                    // Sex 1 picks the male icon and 2 the female icon; any other value, including
                    // null, picks the neutral icon.
                    when(data.sex) {
                        1 -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_male)
                        2 -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_female)
                        else -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_other)
                    }
                }catch (t: Throwable) {
                    // binding failures are ignored
                }
            }
        }
        // Runs after the try block, so the check images are refreshed even if setting the text or
        // images threw.
        updateSelectState()
    }

    /**
     * The flag is flipped before the listener hears of it, so the count callback already sees the
     * new state. For example, false becomes true and the count is reported. If the callback then
     * gets false, the flag goes back to false and the count is reported a second time. The check
     * images are not redrawn here; they change only when bind runs again.
     */
    private fun onItemClick(v: View) {
        this.followBean?.let {
            it.isSelected = !it.isSelected
            clickListener?.onSelectionCountChanged(this.position)
            clickListener?.onFollowItemClick(it.isSelected, it, this.type) { isModifySuccess ->
                // revert the selection when the change was rejected
                if(!isModifySuccess)
                    it.isSelected = !it.isSelected
                LogUtil.debug("PersonalAtFollowItemView", "PersonalAtFollowItemView : initView iOnClickListener updateAdatper")
                clickListener?.onSelectionCountChanged(position)
            }
        }
    }

    /**
     * Does nothing without a bean. Otherwise exactly one of the two check images is visible.
     */
    private fun updateSelectState() {
        this.followBean?.let {
            if(it.isSelected) {
                selectImage?.visibility = View.VISIBLE
                noSelectImage?.visibility = View.GONE
            }else {
                selectImage?.visibility = View.GONE
                noSelectImage?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val LOG_TAG = "PersonalFollowItemView"
        const val DEFAULT_TYPE = 3
    }
}
