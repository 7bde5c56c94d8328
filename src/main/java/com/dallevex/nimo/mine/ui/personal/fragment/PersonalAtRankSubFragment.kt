/*
 * Shows one ranking list for a user and room, and uses the FROM_KEY argument to choose which
 * view-model request to make. initViews binds the views, builds the adapter, subscribes to both
 * contributeRank and currentRank, then fires one request. Each LiveData result goes through a
 * companion handler, which stops the refresh and calls showRanks or showError. showRanks switches
 * between the list and the empty view and scrolls once to the user's own rank. A click listener
 * set before initViews is kept and applied once the adapter exists.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.module.PersonalAtViewModel
import com.dallevex.nimo.repository.living_room.bean.RankBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtRankBean
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

open class PersonalAtRankSubFragment : BaseFragmentKt()  {


    private var udbUserId : Long = 0
    private var roomId : Long = 0
    private var fromType = FROM_DEFAULT
    /**
     * True until the first non-empty list has been shown.
     */
    private var shouldScrollToTop = true

    /**
     * Before initViews the adapter is not initialized, so the value is only stored; initViews
     * applies it after creating the adapter.
     */
    var clickListener:PersonalAtDialog.IOnClickListener? = null
        set(value) {
            field = value
            if(this::adapter.isInitialized){
                adapter.setOnItemClickListener(value)
            }
        }

    private lateinit var recyclerView: SnapPlayRecyclerView
    private lateinit var adapter : PersonalLivingRankAdapter

    private lateinit var emptyView :ViewGroup

    private lateinit var viewModel : PersonalAtViewModel

    companion object{
        const val TAG = "PersonalAtRankSubFragment"

        const val UDB_USER_ID_KEY = "udbUserId"
        const val ROOM_ID_KEY = "roomId"
        const val FROM_KEY = "from"

        const val FROM_DEFAULT = 1
        const val FROM_ALTERNATE = 2


        fun newInstance (udbUserId:Long, roomId:Long, from : Int ) : PersonalAtRankSubFragment {
            val args = Bundle()
            args.putLong(UDB_USER_ID_KEY, udbUserId)
            args.putLong(ROOM_ID_KEY, roomId)
            args.putInt(FROM_KEY, from)
            val fragment = PersonalAtRankSubFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * A null result takes the error path, which shows the empty view while the list has no
         * rows yet.
         */
        private fun handleRankData(fragment: PersonalAtRankSubFragment, bean: RankBean?){
            fragment.recyclerView.finishRefresh()

            if (bean == null) {
                fragment.showError("")
            } else {
                fragment.showRanks(bean.data.ranks)
            }
        }

        private fun handleRankDataWithRoom(fragment: PersonalAtRankSubFragment, bean: RankBean?) {
            fragment.recyclerView.finishRefresh()
            if (bean == null) {
                // A null room result with pendingCount equal to -1 counts as having no ranking:
                // the empty view appears with no error toast. Any other null result goes through
                // showError.
                if (LivingRoomManager.getInstance().pendingCount == -1) {
                    fragment.showRanks(null)
                } else {
                    fragment.showError("")
                }
            } else {
                fragment.showRanks(bean.data.ranks)
            }
        }
    }

    override fun initViews() {
        view?.apply {
            // The !! throws at once if the layout lacks either view.
            recyclerView = findViewById(R.id.rank_list_view)!!
            emptyView = findViewById(R.id.flt_not_rank)!!
        }

        arguments?.apply {
            // A missing id reads as 0, and a missing FROM_KEY reads as FROM_DEFAULT.
            udbUserId = getLong(UDB_USER_ID_KEY)
            roomId = getLong(ROOM_ID_KEY)
            fromType = getInt(FROM_KEY,FROM_DEFAULT)
        }



        // The view model is scoped to this fragment, so each tab page gets its own.
        viewModel = ViewModelProviders.of(this).get(PersonalAtViewModel::class.java)

        recyclerView.setLayoutManager(
                LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL, false
                )
        )

        adapter = PersonalLivingRankAdapter(context)

        recyclerView.setRecycleViewAdapter(adapter)
        // Pull-to-refresh is turned off; finishRefresh in the handlers only ends any refresh
        // state.
        recyclerView.setRefreshEnabled(false)

        // Applies a listener that arrived before the adapter existed.
        clickListener?.apply {
            adapter.setOnItemClickListener(this)
        }


        // Both observers are bound to this fragment's lifecycle and both are registered whichever
        // request is made.
        viewModel.contributeRank.observe(this, Observer { bean ->
            handleRankData(this,bean)
        })

        viewModel.currentRank.observe(this, Observer { bean ->
            handleRankDataWithRoom(this,bean)
        })

        // A FROM_KEY other than the two constants makes no request.
        when(fromType){
            FROM_ALTERNATE -> {
                viewModel.requestContributeRank(udbUserId,roomId,0)
            }
            FROM_DEFAULT -> {
                viewModel.requestCurrentContributeRank(udbUserId,roomId)
            }
        }
    }


    /**
     * Null or empty input shows the empty view. Otherwise null entries are dropped and the rest
     * are wrapped with false as the second argument, so [a, null, b] becomes two rows.
     */
    fun showRanks(list :List<RankBean.Data.Rank?>?){

        list?.apply {
            if(list.isEmpty()){
                showEmptyState()
            }
            else{
                if(recyclerView.visibility != View.VISIBLE){
                    recyclerView.visibility = View.VISIBLE
                }
                emptyView.visibility = View.GONE

                val result :ArrayList<PersonalAtRankBean> = arrayListOf()

                list.forEach{
                    if(it == null){
                        return@forEach
                    }

                    result.add(PersonalAtRankBean(it,false))
                }


                adapter.setData(result)

                // Scrolls to adapter.findMyRankPosition() only on the first non-empty data, so
                // later updates keep the user's position.
                if (shouldScrollToTop) {
                    val layoutManager: LinearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    // Places the user's own rank 200 px below the top of the list.
                    layoutManager.scrollToPositionWithOffset(adapter.findMyRankPosition(), 200)
                    shouldScrollToTop = false
                }
            }
        }?: kotlin.run {
            showEmptyState()
        }
    }

    /**
     * With no rows yet, the empty view stands in for an error. When rows are already shown they
     * stay, and a network-error toast appears instead.
     */
    fun showError(message: String){
        if(adapter.itemCount == 0){
            showEmptyState()
        }
        else{
            ToastUtil.showShortText3(ResourceUtils.getString(com.dallevex.nimo.R.string.network_error))
        }
    }

    private fun  showEmptyState(){
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_at_rank_sub_fragment
    }
}
