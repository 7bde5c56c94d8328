/*
 * Shows a centered dialog that lists box-gift awards. The list given to the constructor is passed
 * to a vertical RecyclerView adapter when the base dialog asks for its center view.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.BoxGiftLastAwardAdapter
import com.calnorel.wup.boxgift.BoxGiftAwardData

class BoxGiftLastAwardDialog(activity: Activity?,var awardList:List<BoxGiftAwardData>): BaseCenterContentDialog(activity) {
    override fun createCenterView(activity: Activity?, inflater: LayoutInflater?): View {
        // Both the inflater and the activity are force-unwrapped, so createCenterView throws if
        // the base class passes null for either.
        val mContentCart = inflater!!.inflate(R.layout.box_gift_last_award_dialog, null, false)
        val rcy = mContentCart.findViewById<RecyclerView>(R.id.rcy)
        val boxGiftLastAwardAdapter = BoxGiftLastAwardAdapter(activity!!)
        rcy.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        rcy.adapter = boxGiftLastAwardAdapter
        boxGiftLastAwardAdapter.setData(awardList)
        return mContentCart
    }
}
