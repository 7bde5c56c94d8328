/*
 * Builds and shows a bottom-anchored list dialog for choosing one or several strings, and wraps a
 * ChoiceAdapter to do so. The with* and set* methods only store values in fields. show() calls
 * ensureDialog() to create the Dialog, views and adapter once, then copies the title, colors,
 * items, listeners and preset selection onto them on every call. While the dialog is up, the
 * selection lives in the adapter: getCurrentSelection and the select, unselect and clear methods
 * act on it, while getSelectedPositions returns only the preset list. Confirm reports the
 * adapter's selection through DialogClickListener and dismisses the dialog, and onKey handles the
 * back key.
 */
package com.dallevex.nimo.common.widget.choice

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

class CommonChoiceDialog(private val activity: Activity) : DialogInterface.OnKeyListener {
    private var inflater: LayoutInflater? = null
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ChoiceAdapter? = null
    private var items: ArrayList<String>? = null
    /**
     * Created lazily by ensureDialog and reused by later show() calls. The view and adapter fields
     * are filled at the same time.
     */
    private var dialog: Dialog? = null
    private var window: Window? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Stands for the preset selection that show() pushes into the adapter. It is not updated as
     * the user clicks.
     */
    private var selectedPositions = ArrayList<Int>()
    /**
     * Read only when ensureDialog first creates the adapter. Changing it after the first show()
     * has no effect on the existing adapter.
     */
    private var singleChoice = true
    private var backgroundResource = R.color.common_dialog_color_ffffff
    private var showCancelButton = true
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private val layoutRes = R.layout.common_dialog_choice
    private var cancelTextColor: Int = ResourceUtils.getColor(R.color.common_btn_color_red)
    private var selectable = true
    private val density: Float = activity.resources.displayMetrics.density
    private var title: String? = null
    /**
     * Zero means keep the layout's own title background.
     */
    private var titleBackgroundColor = 0
    private var backgroundDrawable: Drawable? = null
    private var dialogClickListener: DialogClickListener? = null
    private var interceptListener: ChoiceAdapter.OnItemChoiceClickInterceptListener? = null
    private var itemClickListener: ChoiceAdapter.OnItemChoiceClickListener? = null

    fun getActivity(): Activity {
        return activity
    }

    fun setSelectedPositions(value: ArrayList<Int>) {
        // Stores the caller's list itself. A later withSelectedPosition or withSelectedPositions
        // then clears and refills that same list.
        this.selectedPositions = value
    }

    fun getSelectedPositions(): ArrayList<Int> {
        return this.selectedPositions
    }

    fun setTitle(value: String?) {
        this.title = value
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitleBackgroundColor(color: Int) {
        this.titleBackgroundColor = color
    }

    fun getTitleBackgroundColor(): Int {
        return this.titleBackgroundColor
    }

    fun setBackgroundColorRes(value: Int) {
        this.backgroundResource = value
    }

    fun getBackgroundColorRes(): Int {
        return this.backgroundResource
    }

    fun setShowCancelButton(value: Boolean) {
        this.showCancelButton = value
    }

    fun isShowCancelButton(): Boolean {
        return this.showCancelButton
    }

    fun setCancelable(value: Boolean) {
        this.cancelable = value
    }

    fun isCancelable(): Boolean {
        return this.cancelable
    }

    fun setCanceledOnTouchOutside(value: Boolean) {
        this.canceledOnTouchOutside = value
    }

    fun isCanceledOnTouchOutside(): Boolean {
        return this.canceledOnTouchOutside
    }

    fun setSelectable(value: Boolean) {
        this.selectable = value
    }

    fun isSelectable(): Boolean {
        return this.selectable
    }

    fun withTitle(title: String): CommonChoiceDialog {
        this.title = title
        return this
    }

    fun withItems(itemList: ArrayList<String>): CommonChoiceDialog {
        this.items = itemList
        return this
    }

    fun withTitleBackgroundColor(color: Int): CommonChoiceDialog {
        this.titleBackgroundColor = color
        return this
    }

    fun withInterceptListener(listener: ChoiceAdapter.OnItemChoiceClickInterceptListener): CommonChoiceDialog {
        this.interceptListener = listener
        return this
    }

    fun withItemClickListener(listener: ChoiceAdapter.OnItemChoiceClickListener): CommonChoiceDialog {
        this.itemClickListener = listener
        return this
    }

    fun withShowCancelButton(value: Boolean): CommonChoiceDialog {
        this.showCancelButton = value
        return this
    }

    fun withCanceledOnTouchOutside(value: Boolean): CommonChoiceDialog {
        this.canceledOnTouchOutside = value
        return this
    }

    fun withBackground(drawable: Drawable): CommonChoiceDialog {
        this.backgroundDrawable = drawable
        return this
    }

    /**
     * Replaces any preset selection with this single index. The adapter receives it only on the
     * next show().
     */
    fun withSelectedPosition(position: Int): CommonChoiceDialog {
        this.selectedPositions.clear()
        this.selectedPositions.add(position)
        return this
    }

    fun withSelectedPositions(positions: ArrayList<Int>): CommonChoiceDialog {
        this.selectedPositions.clear()
        this.selectedPositions.addAll(positions)
        return this
    }

    fun withSingleChoice(singleChoice: Boolean): CommonChoiceDialog {
        this.singleChoice = singleChoice
        return this
    }

    fun withSelectable(value: Boolean): CommonChoiceDialog {
        this.selectable = value
        return this
    }

    fun withDialogClickListener(listener: DialogClickListener): CommonChoiceDialog {
        this.dialogClickListener = listener
        return this
    }

    fun show() {
        // Must run first, because every view and adapter reference below is null until
        // ensureDialog has inflated the layout.
        ensureDialog()

        if (titleBackgroundColor != 0) {
            titleView?.setBackgroundColor(titleBackgroundColor)
        }

        // A color of zero leaves the layout's text color unchanged.
        if (cancelView != null && cancelTextColor != 0) {
            cancelView?.setTextColor(cancelTextColor)
        }

        if (!CommonUtil.isNullOrEmpty(this.title)) {
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        } else {
            this.titleView?.visibility = View.GONE
        }

        if (backgroundDrawable != null) {
            rootLayout?.setBackgroundResource(ResourceUtils.getColor(R.color.color_transparent))
            rootLayout?.setBackground(backgroundDrawable)
        }

        // The selection is applied last, after the items, because setSelectedPositions is the only
        // call here that notifies the adapter to redraw the rows.
        adapter?.setSelectable(this.selectable)
        items?.let {
            adapter?.setItems(it)
        }
        adapter?.setInterceptListener(this.interceptListener)
        adapter?.setItemClickListener(this.itemClickListener)
        adapter?.setSelectedPositions(this.selectedPositions)

        confirmView?.setOnClickListener {
            // Passes the adapter's own selection list, not a copy, so the listener sees the live
            // list.
            dialogClickListener?.onConfirm(adapter!!.getSelectedPositions())
            dismiss()
        }

        if (cancelView != null) {
            if (showCancelButton) {
                cancelView?.visibility = View.VISIBLE
                // This button only notifies the listener. Dismissing after a cancel is left to
                // onCancel's handler.
                cancelView?.setOnClickListener {
                    dialogClickListener?.onCancel()
                }
            } else {
                cancelView?.visibility = View.GONE
            }
        }

        // These are set on every show(), so changes made through the setters between shows take
        // effect.
        dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog!!.setCancelable(cancelable)

        // Routes key events to onKey below, which handles back presses itself.
        dialog!!.setOnKeyListener(this)
        dialog!!.show()
    }

    /**
     * Does nothing once the dialog exists, so the layout, views and adapter are built only once
     * per instance.
     */
    fun ensureDialog() {
        if (dialog == null) {
            dialog = Dialog(activity, R.style.BottomDialog)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

            inflater = LayoutInflater.from(activity)
            contentView = LayoutInflater.from(activity).inflate(layoutRes, null, false)

            titleView = contentView!!.findViewById(R.id.tv_bottom_title)
            confirmView = contentView!!.findViewById(R.id.tv_bottom_confirm)
            cancelView = contentView!!.findViewById(R.id.tv_bottom_cancel)
            recyclerView = contentView!!.findViewById(R.id.list_bottom_dialog)
            rootLayout = contentView!!.findViewById(R.id.llt_root_dialog)

            if (adapter == null) {
                // Created only here, so the select, unselect and clear methods below do nothing
                // until show() or ensureDialog() has run.
                adapter = ChoiceAdapter(this.singleChoice)
            }

            rootLayout!!.setBackgroundResource(getBackgroundResource())
            recyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView!!.adapter = adapter

            dialog!!.setContentView(contentView!!)
            window = dialog!!.window
            window?.setGravity(Gravity.BOTTOM)

            // stretch the content to the full screen width
            val params = contentView!!.layoutParams
            val screenWidth = activity.resources.displayMetrics.widthPixels
            params.width = screenWidth
            contentView!!.layoutParams = params
        }
    }

    fun setCancelTextColor(color: Int) {
        this.cancelTextColor = color
        // Also updates the view right away when the dialog is already built. Otherwise show()
        // applies the stored color.
        cancelView?.setTextColor(color)
    }

    fun dismiss() {
        // The call is skipped when the dialog was never built or is not showing, or when
        // CommonViewUtil.isActivityDestroyed reports the activity as gone.
        if (this.dialog != null && dialog!!.isShowing && !CommonViewUtil.isActivityDestroyed(activity)) {
            dialog!!.dismiss()
        }
    }

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Handles only back events with a repeat count of zero. Returning true keeps the dialog's
        // default back handling from running, so a back press on a non-cancelable dialog is simply
        // swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (this.cancelable) {
                dialogClickListener?.onCancel()
                dismiss()
            }
            return true
        } else {
            return false
        }
    }

    fun getBackgroundResource(): Int {
        return this.backgroundResource
    }

    fun setBackgroundRes(value: Int) {
        this.backgroundResource = value
    }

    fun clearSelection() {
        adapter?.clearSelection()
    }

    fun selectPosition(position: Int) {
        adapter?.selectPosition(position)
    }

    fun unselectPosition(position: Int) {
        adapter?.unselectPosition(position)
    }

    fun getCurrentSelection(): ArrayList<Int> {
        // Before the adapter exists this returns a new empty list instead of null.
        return adapter?.getSelectedPositions() ?: ArrayList()
    }

    interface DialogClickListener {
        /**
         * selectItems holds row indices into the items list, not the strings themselves.
         */
        fun onConfirm(selectItems: ArrayList<Int>)

        fun onCancel()
    }
}
