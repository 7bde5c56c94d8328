/*
 * Renders one page of emoticons as a six-column grid and posts taps on the message bus. The parent
 * pager pushes the page's cells through getExpressionList, which copies them into expressionList.
 * The inner adapter reads that field on every bind, so cells stored before the adapter exists
 * appear once it is created. Cells with an empty name are hidden padding, the cell whose URL
 * equals DELETE_ITEM_KEY shows a delete icon, and the other cells load their image from the URL.
 */
package com.dallevex.nimo.imessage.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.EmoticonInfo

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class ImExpressionPageFragment : BaseFragmentKt() {

    val logTag: String = "ImExpressionPageFragment"

    @BindView(R.id.rlv_expression)
    lateinit var rlv_expression: RecyclerView

    var expressionAdapter: ExpressionAdapter? = null
    private var expressionList: MutableList<EmoticonInfo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.im_expression_page_fragment
    }

    override fun initViews() {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        expressionAdapter = ExpressionAdapter()
        rlv_expression.adapter = expressionAdapter
        // Six columns lay out the parent's 18 cells per page as three full rows, with the delete
        // cell last.
        rlv_expression.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
    }

    fun getExpressionList(expressionBeanList: List<EmoticonInfo>) {
        // Copies the list so later changes to the caller's list do not reach the adapter; before
        // setupRecyclerView runs, the adapter is null and only the copy is stored.
        expressionList = ArrayList(expressionBeanList)
        expressionAdapter?.notifyDataSetChanged()
    }

    class ExpressionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imv_expression)!!
    }

    companion object {
        /**
         * Used as both name and URL of the delete cell; the non-empty name keeps the cell visible,
         * and the URL match selects the delete icon.
         */
        const val DELETE_ITEM_KEY = "expression_delete_item"
        fun newInstance(): ImExpressionPageFragment {
            val pageFragment = ImExpressionPageFragment()
            pageFragment.arguments = Bundle()
            return pageFragment
        }
    }

    inner class ExpressionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.im_expression_item, viewGroup, false)
            return ExpressionViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return expressionList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ExpressionViewHolder
            val info = expressionList[position]
            // Padding cells from the parent have empty names; INVISIBLE keeps their grid slots, so
            // the delete cell stays in the last position.
            if (info.sName.isNullOrEmpty()) {
                viewHolder.imageView.visibility = View.INVISIBLE
                viewHolder.imageView.isClickable = false
            } else {
                viewHolder.imageView.visibility = View.VISIBLE
                viewHolder.imageView.isClickable = true
                if (DELETE_ITEM_KEY == info.sUrl) {
                    // Right-to-left layouts get the mirrored delete icon.
                    if (CommonUtil.isRtlLayout()) {
                        viewHolder.imageView.setImageDrawable(ResourceUtils.getDrawable3(context, com.dallevex.nimo.R.drawable.live_chat_ic_color_delete_white_rtl))
                    } else {
                        viewHolder.imageView.setImageDrawable(ResourceUtils.getDrawable3(context, com.dallevex.nimo.R.drawable.live_chat_ic_color_delete_white))
                    }
                } else {
                    // On failure the loading drawable stays, because error uses the same drawable
                    // and onFail does nothing.
                    ImageLoadManager.getInstance().with(context).url(info.sUrl)
                            .placeHolder(com.dallevex.nimo.R.drawable.ic_expression_loading)
                            .error(com.dallevex.nimo.R.drawable.ic_expression_loading)
                            .asBitmap(object : RequestConfig.BitmapListener<Any?> {
                                override fun onSuccess(resource: Any?) {
                                    val bm = resource as Bitmap?
                                    onBitmapLoaded(bm)
                                }
                                override fun onFail(errorMessage: String, errorDrawable: Drawable) {
                                }

                                fun onBitmapLoaded(bitmap: Bitmap?) {
                                    // Recycled bitmaps are skipped, since drawing one would throw;
                                    // otherwise the bitmap is shown and cached under the URL with
                                    // a fixed prefix, keeping any entry already stored.
                                    if (null != bitmap && !bitmap.isRecycled) {
                                        viewHolder.imageView.setImageBitmap(bitmap)
                                        BitmapPoolUtil.getInstance().putBitmapIfAbsent("im_expression_cache" + info.sUrl, bitmap)
                                    }
                                }
                            })

                }
                // Every visible cell, the delete cell included, posts its EmoticonInfo, so
                // receivers get the delete cell with DELETE_ITEM_KEY as its name and URL.
                viewHolder.imageView.setOnClickListener { view ->
                    NiMoMessageBus.getInstance().with("click_im_expression", EmoticonInfo::class.java).postValue(info)
                    SessionReporter.clickEmoteEntrance()
                }
            }
        }

    }
}
