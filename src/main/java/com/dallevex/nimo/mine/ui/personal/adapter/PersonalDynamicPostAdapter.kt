/*
 * Backs a grid of picked images for a post: the real pictures, then one placeholder cell that
 * offers "add" while there are fewer than nine. Clicks reach an IOnClickListener as a position,
 * the PictureBean and one of the CLICK_ constants. Drag reordering goes through movePicture, which
 * rearranges the list in shiftPictures and then tells RecyclerView of the move. The placeholder is
 * recognised only by its type being "default", which decides both the view type and the holder
 * class used.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonalDynamicPostAdapter : RecyclerView.Adapter<ViewHolder?>() {
    /**
     * Holds the real pictures and, at the end, the optional placeholder; after init it is only
     * cleared and refilled, never reassigned.
     */
    private var pictures: ArrayList<PictureBean?>? = null
    private var clickListener: IOnClickListener? = null

    private val addIconPadding = DensityUtil.dpToPx(AppProvider.getApplication(), 36f)

    private val imagePadding = DensityUtil.dpToPx(NiMoApplication.getContext(), 4f)

    init {
        pictures = ArrayList()
    }

    /**
     * Replaces the whole list on each call; a null list keeps the old items but still swaps in the
     * new listener.
     */
    fun setData(listener: IOnClickListener?, list: ArrayList<PictureBean>?) {
        clickListener = listener
        if (list == null) {
            return
        }
        runCatching {
            pictures?.clear()
            pictures?.addAll(list)
            // Example: 3 pictures give 4 cells with the add cell last, while 9 or more give no add
            // cell at all.
            if ((pictures?.size?:0) < 9) {
                // trailing placeholder item that shows the "add" button
                val bean: PictureBean? = PictureBean()
                bean?.type = "default"
                pictures?.add(bean)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Both indices must lie inside the current list, placeholder included; a move with either
     * index out of range is dropped without notice.
     */
    fun movePicture(fromPosition: Int, toPosition: Int) {
        val pictures = pictures
        if (pictures != null && fromPosition >= 0 && fromPosition < pictures.size && toPosition >= 0 && toPosition < pictures.size) {
            runCatching {
                shiftPictures(fromPosition > toPosition, fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * A null bean makes the !! throw, which runCatching absorbs, so the method falls through to
     * TYPE_POST; out-of-range positions also get TYPE_POST.
     */
    override fun getItemViewType(position: Int): Int {
        val pictures = pictures
        if (pictures != null) {
            runCatching {
                if (position >= 0 && position < pictures.size) {
                    val bean = pictures[position]
                    return if ("default" == bean!!.type) {
                        TYPE_ADD
                    } else TYPE_POST
                }
            }
        }
        return TYPE_POST
    }

    /**
     * Both view types inflate the same layout; only the holder class differs, and onBindViewHolder
     * checks that class to decide how to fill the cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.personal_dynamic_post_item, parent, false)
        return if (viewType == TYPE_ADD) {
            PersonalDynamicAddViewHolder(view)
        } else PersonalDynamicPostViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pictures = pictures
        if (pictures != null) {
            runCatching {
                val bean = pictures[position]
                if (holder is PersonalDynamicAddViewHolder) {

                    // Prefers the colour from the view's own context resources and falls back to
                    // ResourceUtils when any link of that chain is null.
                    holder.image?.setBackgroundColor((holder.image?.context?.resources?.getColor(com.dallevex.nimo.R.color.bg_dark_white_to_black)?:ResourceUtils.getColor(com.dallevex.nimo.R.color.bg_dark_white_to_black)))
                    holder.image?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.personal_album_default_add))
                    holder.image?.setPadding(addIconPadding, addIconPadding, addIconPadding, addIconPadding)
                    holder.closeImg?.setVisibility(View.GONE)

                    holder.image?.setOnClickListener {
                        clickListener?.onItemClick(position, bean, CLICK_ADD)
                    }

                    // In right-to-left layouts the four extra images are mirrored by a 180 degree
                    // turn about the Y axis.
                    if (CommonUtil.isRtlLayout()) {
                        holder.image1?.rotationY = 180f
                        holder.image2?.rotationY = 180f
                        holder.image3?.rotationY = 180f
                        holder.image4?.rotationY = 180f
                    }
                }
                if (holder is PersonalDynamicPostViewHolder) {
                    // No padding and a center crop, so the loaded picture fills its cell, unlike
                    // the padded add icon.
                    holder.image?.setPadding(0, 0, 0, 0)
                    holder.image?.scaleType = ImageView.ScaleType.CENTER_CROP
                    if (holder.image != null) {
                        Glide.with(holder.image!!.context).load(bean?.uri).into(holder.image!!)
                    }
                    holder.closeImg?.setVisibility(View.VISIBLE)
                    holder.image?.setOnClickListener {
                        clickListener?.onItemClick(position, bean, CLICK_IMAGE)
                    }
                    holder.closeImg?.setOnClickListener {
                        clickListener?.onItemClick(position, bean, CLICK_DELETE)
                    }
                    if (CommonUtil.isRtlLayout()) {
                        holder.image1?.rotationY = 180f
                        holder.image2?.rotationY = 180f
                        holder.image3?.rotationY = 180f
                        holder.image4?.rotationY = 180f
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return pictures?.size?:0
    }

    /**
     * Has the same views as PersonalDynamicAddViewHolder; onBindViewHolder tells the two cell
     * kinds apart only by which class the holder is.
     */
    class PersonalDynamicPostViewHolder(itemView: View) : ViewHolder(itemView) {
        var image : ImageView? = null
        var closeImg : ImageView? = null
        var image1 : ImageView? = null
        var image2 : ImageView? = null
        var image3 : ImageView? = null
        var image4 : ImageView? = null

        init {
            image = itemView.findViewById(R.id.image)
            closeImg = itemView.findViewById(R.id.close_img)
            image1 = itemView.findViewById(R.id.image_1)
            image2 = itemView.findViewById(R.id.image_2)
            image3 = itemView.findViewById(R.id.image_3)
            image4 = itemView.findViewById(R.id.image_4)
        }
    }

    /**
     * Moves the item at from to index to and slides every item in between one place toward the gap
     * it left. dragToUp must be true exactly when from is greater than to, as movePicture passes
     * it.
     */
    fun shiftPictures(dragToUp: Boolean, from: Int, to: Int) {
        val pictures = pictures
        if (pictures != null) {
            runCatching {
                var floatValue = pictures[to]
                val originalFloatValue = pictures[from]
                val size = pictures.size
                // Upward trace on [A,B,C,D] with from 3 and to 1: B is carried, index 1 gets D,
                // index 2 gets B and carries C, index 3 gets C, giving [A,D,B,C].
                if (dragToUp) {
                    for (i in 0 until size) {
                        if (i in to..from) {
                            if (i == to) {
                                pictures[i] = originalFloatValue
                            } else {
                                val `val` = pictures[i]
                                pictures[i] = floatValue
                                floatValue = `val`
                            }
                        }
                    }
                } else {
                    // The downward case walks from the end so the value at to is carried first;
                    // from 1 to 3 on [A,B,C,D] gives [A,C,D,B], and from equal to to leaves the
                    // list unchanged.
                    for (i in size - 1 downTo -0) {
                        if (i in from..to) {
                            if (i == to) {
                                pictures[i] = originalFloatValue
                            } else {
                                val `val` = pictures[i]
                                pictures[i] = floatValue
                                floatValue = `val`
                            }
                        }
                    }
                }
            }
        }
    }

    class PersonalDynamicAddViewHolder(itemView: View) : ViewHolder(itemView) {
        var image : ImageView? = null
        var closeImg : ImageView? = null
        var image1 : ImageView? = null
        var image2 : ImageView? = null
        var image3 : ImageView? = null
        var image4 : ImageView? = null
        init {
            image = itemView.findViewById(R.id.image)
            closeImg = itemView.findViewById(R.id.close_img)
            image1 = itemView.findViewById(R.id.image_1)
            image2 = itemView.findViewById(R.id.image_2)
            image3 = itemView.findViewById(R.id.image_3)
            image4 = itemView.findViewById(R.id.image_4)
        }
    }

    /**
     * type is one of CLICK_DELETE, CLICK_IMAGE or CLICK_ADD.
     */
    interface IOnClickListener {
        fun onItemClick(position: Int, data: PictureBean?, type: Int)
    }

    companion object {
        const val TAG = "PersonalDynamicPostAdapter"

        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val TYPE_POST = 1

        const val TYPE_ADD = 2

        /**
         * Values for the type argument of IOnClickListener.onItemClick.
         */
        const val CLICK_DELETE = 1

        const val CLICK_IMAGE = 2

        const val CLICK_ADD = 3
    }
}
