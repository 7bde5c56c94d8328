/*
 * Shows a non-cancelable dialog listing the Pick Me task winners and the encouragement award from
 * the supplied award info. initContentView inflates and binds the views, wires the close icon to
 * dismiss, then fills the list.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimobase.PickMeAwardInfo

class PickMeTaskFailedDialog(activity: Activity?, private val awardInfo: PickMeAwardInfo?) : BaseDialog(activity) {


    @BindView(R.id.iv_pm_failed_close)
    lateinit var closeImg: View

    @BindView(R.id.tv_no_content)
    lateinit var wrapNoContent: View

    @BindView(R.id.recycle_view)
    lateinit var recyclerView: RecyclerView

    private lateinit var rewardAdapter : PickMeRewardAdapter

    init {
        setCancelable(false)
    }

    override fun initContentView(activity: Activity, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.nm_room_pick_me_task_failed_dialog, null)
        ButterKnife.bind(this, contentView)
        closeImg.setOnClickListener {
            dismiss()
        }
        bindRewardList()
        return contentView
    }

    private fun bindRewardList() {
        awardInfo?.let {

            // A null award info or winner list ends the method here, so the adapter is never
            // created and the no-content view keeps its layout default.
            val rewardList = it.vWinners ?: return

            rewardAdapter = PickMeRewardAdapter()
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.adapter = rewardAdapter

            //讨好奖
            rewardAdapter.replaceWinners(rewardList,it.tEncourageAward)

            // rewardList is non-null here, so only an empty list shows the no-content view.
            wrapNoContent.visibility = if(rewardList.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

}
