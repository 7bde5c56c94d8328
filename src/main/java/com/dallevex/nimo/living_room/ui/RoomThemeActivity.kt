/*
 * Lets the user choose a theme for the voice room of the anchor named by the anchorId extra.
 * initViews sizes a preview area (eight placeholder seats over a background image) and a
 * four-column theme list, registers observers on the view model and then requests the themes. A
 * successful load sets both selectedTheme and currentTheme to the server's current theme and fills
 * the adapter; tapping an item comes back through onItemSelected, which changes only the previewed
 * theme. Submit sends selectedTheme to saveTheme, and a successful save shows a toast, returns
 * RESULT_OK and finishes.
 */
package com.dallevex.nimo.living_room.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.RoomThemeAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.RoomThemeViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp
import huya.com.image.manager.ImageLoadManager
import java.util.HashMap

class RoomThemeActivity : BaseActivity<Any, AbsBasePresenter<Any>>(),
        RoomThemeAdapter.ItemSelectedListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_room_theme
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun initView() {

    }

    /**
     * 当前房间主题的主播ID
     */
    private var anchorId: Long = 0
    private var viewModel: RoomThemeViewModel? = null
    private var themeAdapter: RoomThemeAdapter? = null

    /**
     * 当前展示的主题
     */
    var selectedTheme: MeetingThemeInfo? = null

    /**
     * 当前已选择的主题
     */
    var currentTheme: MeetingThemeInfo? = null

    /**
     * anchorId stays 0 when the extra is missing, and that value is what both loadTheme and
     * saveTheme then receive.
     */
    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        bundle?.run {
            anchorId = getLong("anchorId", 0)
        }
    }

    @BindView(R.id.grid_seat)
    lateinit var gridSeat: GridView

    @BindView(R.id.rcv_theme_list)
    lateinit var rcvThemeList: RecyclerView

    @BindView(R.id.btn_submit)
    lateinit var tvSubmit: TextView

    @BindView(R.id.fl_preview)
    lateinit var preview: FrameLayout

    @BindView(R.id.iv_bg_demo)
    lateinit var ivBgDemo: ImageView

    private fun setupTitleBar() {
        // If the toolbar is null the whole title setup is skipped; the !! calls throw if the
        // toolbar has no back or title view.
        toolbar?.run {
            setToolbarTitle(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_roomtheme))
            findViewById<View>(com.dallevex.nimo.R.id.back_btn)!!.setOnClickListener {
                onBackPressed()
            }
            findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.textSize = 16F
            (findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        }
    }

    override fun initViews() {
        setupTitleBar()
        // The seat grid only shows eight placeholder seats over the preview background and takes
        // no theme data.
        gridSeat.adapter = PreviewSeatAdapter(this)
        themeAdapter = RoomThemeAdapter(this)
        themeAdapter?.selectedListener = this

        // 动态调整预览区域的大小，以适配屏幕
        val layoutParams = preview.layoutParams
        // The space left for the preview is the screen height minus the heights named dp68, dp296
        // and twice dp28 that sit around it.
        val availableHeight = CommonUtil.getScreenHeight(this) - ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp68) -
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp296) -
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp28) -
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp28)
        // containerHeight is the height that gives a dp160-wide preview the screen's own aspect
        // ratio, multiplying before dividing so integer division loses less.
        var containerHeight = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp160)
        containerHeight *= CommonUtil.getScreenHeight(this)
        containerHeight /= CommonUtil.getScreenWidth(this)

        // Example at density 3 on a 1080x1920 screen: availableHeight = 1920 - 204 - 888 - 84 - 84
        // = 660 and containerHeight = 480 * 1920 / 1080 = 853, so this branch runs, giving height
        // 660 + 90 = 750 and width 1080 * 750 / 1920 = 421.
        if (availableHeight < containerHeight) {
            val recyclerParams = rcvThemeList.layoutParams
            // The dp30 taken from the list height is given back to the preview height two lines
            // below, keeping the preview at the screen's ratio.
            recyclerParams.height -= ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp30)
            containerHeight = availableHeight + ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp30)
            val newWidth = CommonUtil.getScreenWidth(this) * containerHeight / CommonUtil.getScreenHeight(this)
            rcvThemeList.layoutParams = recyclerParams
            layoutParams.height = containerHeight
            layoutParams.width = newWidth
        } else {
            layoutParams.height = containerHeight
            layoutParams.width = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp160)
        }
        preview.layoutParams = layoutParams

        rcvThemeList.layoutManager = GridLayoutManager(this, 4)
        rcvThemeList.adapter = themeAdapter
        val space = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp8)
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            // Only a bottom gap of dp8 is added under each cell, so rows are spaced apart while
            // columns are not.
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                outRect.set(0, 0, 0, space)
            }
        }
        rcvThemeList.addItemDecoration(itemDecoration)
        viewModel = ViewModelProviders.of(this).get(RoomThemeViewModel::class.java)

        // A null response is ignored; a response counts as loaded only when iCode is 0 and vTheme
        // is present.
        viewModel!!.themeRspLiveData.observe(this, Observer<GetMeetingThemeRsp> { rsp ->
            rsp?.let {
                if (it.iCode == 0 && it.vTheme != null) {
                    // Both fields start at the server's current theme, so submitting before any
                    // tap resends it; a null tNowTheme skips the preview image but the list is
                    // still filled.
                    currentTheme = it.tNowTheme
                    selectedTheme = it.tNowTheme
                    selectedTheme?.run {
                        ImageLoadManager.getInstance()
                                .with(this@RoomThemeActivity)
                                .url(sThemeURL)
                                .placeHolder(com.dallevex.nimo.R.drawable.bg_living_audio_undercast)
                                .setAnimationType(1)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivBgDemo)
                    }
                    themeAdapter?.updateThemes(it.vTheme, it.tNowTheme)
                } else {
                    // The server's message is shown when it has text, otherwise the generic retry
                    // string.
                    ToastUtil.showShortText3(if (it.sMessage.isNotEmpty()) it.sMessage
                            else ResourceUtils.getString5(com.dallevex.nimo.R.string.try_again))
                }
            }
        })
        viewModel!!.setThemeRspLiveData.observe(this, Observer<SetMeetingThemeRsp> { rsp ->
            rsp?.let {
                if (it.iCode == 0) {
                    // The toast text depends on the bus value stored for voiceCoupleCover; false
                    // or no value picks the plain success text.
                    if ((NiMoMessageBus.getInstance()
                                    .with("voiceCoupleCover", Boolean::class.javaPrimitiveType)
                                    .value as Boolean?) == true) {
                        ToastUtil.showShortResource2(com.dallevex.nimo.R.string.voiceroom_roomtheme_setting_confirm_toast)
                    } else {
                        ToastUtil.showShortResource2(com.dallevex.nimo.R.string.voiceroom_roomtheme_setting_suss_toast)
                    }
                    // The screen closes only after a successful save, so on an error the user
                    // stays here and can submit again.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ToastUtil.showShortText3(if (it.sMessage.isNotEmpty()) it.sMessage
                            else ResourceUtils.getString5(com.dallevex.nimo.R.string.try_again))
                }
            }
        })
        // The observers above are registered before the request, and anchorId has already been
        // read in initWithExtras.
        viewModel!!.loadTheme(anchorId)
        tvSubmit.setOnClickListener {
            // Nothing is sent or tracked while selectedTheme is null, as it is before a successful
            // load; the tracked theme_id is the one that gets saved.
            selectedTheme?.run {
                var param = HashMap<String, String>()
                param.put("theme_id", iThemeID.toString())
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/setting/theme/confirm", param)
                viewModel?.saveTheme(anchorId, this)
            }
        }
    }

    /**
     * Called by the adapter through the selectedListener set in initViews; only selectedTheme
     * changes, so currentTheme keeps the value from the load.
     */
    override fun onItemSelected(item: MeetingThemeInfo) {
        selectedTheme = item
        var param = HashMap<String, String>()
        param.put("theme_id", item.iThemeID.toString())
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/setting/theme/preview", param)
        ImageLoadManager.getInstance()
                .with(this@RoomThemeActivity)
                .url(item.sThemeURL)
                .placeHolder(com.dallevex.nimo.R.drawable.bg_living_audio_undercast)
                .setAnimationType(1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivBgDemo)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onNetConnected() {

    }

    override fun onNetStateChanged(netState: Int) {

    }

    override fun onEventCenter(eventCenter: EventCenter<*>) {

    }

    override fun usesFragmentStack(): Boolean {
        return false
    }

    /**
     * Each item is just its position; every one of the fixed eight cells inflates the same seat
     * layout and carries no data.
     */
    class PreviewSeatAdapter(private val context: Context) : BaseAdapter() {
        override fun getCount(): Int {
            return 8
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_room_theme_seat, parent, false)
            return view
        }

        fun getContext(): Context {
            return context
        }
    }
}
