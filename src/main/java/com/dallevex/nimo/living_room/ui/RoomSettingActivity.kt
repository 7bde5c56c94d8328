/*
 * Voice-room settings screen. It reads launch extras, then in initViews shows or hides host-only
 * rows, wires rows and switches to ViewModel requests, and observes LiveData whose results update
 * the switches, cover, theme badge, grade and entry fee. A cover change runs as a chain of steps:
 * a bottom dialog picks camera or album, permissionRequestCode routes the permission step, the
 * chosen app returns to onActivityResult, the image goes to a UCrop screen, and the cropped file
 * is size-checked and uploaded. The lock-all and mute-all switches mirror local booleans that flip
 * only when a server response reports success. The grade and "new" badges come from
 * LivingAudioManager state and from shared preferences under "living_preference".
 */
package com.dallevex.nimo.living_room.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera.CameraInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.utils.UpdateUtil
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.reporter.RoomUpgradeReporter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.RoomThemeViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceEntryFeeDialog
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.Constant

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * The lateinit view fields are first read in initViews, so they must be bound to the layout from
 * getLayoutId before it runs. Touching one earlier throws UninitializedPropertyAccessException.
 */
class RoomSettingActivity : BaseActivityKt() {

    /**
     * REQUEST_CODE_CAMERA and REQUEST_CODE_ALBUM are only stored in permissionRequestCode and
     * passed to requestPermissions. They are separate from the codes 2030, 2031, 2032 and 4027
     * that startActivityForResult uses.
     */
    companion object {
        const val TAG: String = "RoomSettingActivity"
        const val REQUEST_CODE_CAMERA = 1
        const val REQUEST_CODE_ALBUM = 2
    }

    /**
     * Set from the "isRoomHost" extra. It gates the anchor operation block, the title row, theme
     * loading, the grade-badge clicks, the upgrade row and the entry-fee row.
     */
    private var roomHost: Boolean = false
    /**
     * Local mirror of the lock-all switch. It is seeded from LivingAudioManager in initViews,
     * requests send its negation, and it flips only in onLockSeatResult after a response with
     * iCode 0.
     */
    private var lockAllEnabled: Boolean = false
    /**
     * Same pattern as lockAllEnabled, for the mute-all switch: requests send its negation and it
     * flips only in onMuteUserResult on success.
     */
    private var muteAllEnabled: Boolean = false
    private var voiceManagerViewModel: VoiceManagerViewModel? = null
    private var roomPageViewModel: LivingAudioRoomPageViewModel? = null

    @BindView(com.dallevex.nimo.living_room.R.id.item_ban_connection)
    lateinit var icLockAll: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.item_ban_talking)
    lateinit var icCloseAllMic: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.lay_anchor_operation)
    lateinit var layAnchorOperation: View

    @BindView(com.dallevex.nimo.living_room.R.id.item_meetingbonus_list)
    lateinit var meetingbonusListView: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.item_talk_list)
    lateinit var talkListView: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.item_link_list)
    lateinit var linkListView: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.meetingbonus_line_view)
    lateinit var meetingbonusLine: View

    @BindView(com.dallevex.nimo.living_room.R.id.txt_cover_tips)
    lateinit var txt_cover_tips: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.imv_cover_lock)
    lateinit var imv_cover_lock: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.imv_cover)
    lateinit var imv_cover: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.rlt_head_setting)
    lateinit var rlt_head_setting: RelativeLayout

    @BindView(com.dallevex.nimo.living_room.R.id.avatar)
    lateinit var avatar: AvatarView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_id)
    lateinit var tvId: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_theme_icon)
    lateinit var ivThemeIcon: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_flag_new)
    lateinit var ivThemeNew: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.divider_theme)
    lateinit var dividerTheme: View

    @BindView(com.dallevex.nimo.living_room.R.id.divider_upgrade)
    lateinit var dividerUpgrade: View

    @BindView(com.dallevex.nimo.living_room.R.id.divider_title)
    lateinit var dividerTitle: View

    @BindView(com.dallevex.nimo.living_room.R.id.item_room_theme)
    lateinit var itemTheme: View

    /**
     * Initialized when the activity object is constructed, before initWithExtras or initViews run.
     */
    private val roomClubInfo: GetRoomClubInfoRsp = LivingAudioManager.getInstance().clubInfo
    @BindView(com.dallevex.nimo.living_room.R.id.item_entry_fee)
    lateinit var icEntryFee: ItemCellView

    private var roomThemeViewModel: RoomThemeViewModel? = null

    /**
     * Read from the "anchorId" extra and 0 when absent. It is used for theme loading, screenshots,
     * cover upload and the theme page, and is compared with the logged-in user id to decide
     * whether consume statistics load.
     */
    private var anchorId: Long = 0
    /**
     * Taken from LivingAudioManager rather than the bundle, and only when a bundle exists. It is
     * sent with the lock-all and mute-all requests.
     */
    private var sessionId: String = ""
    /**
     * URL of the cover shown when the screen opens; an empty string when the extra is missing.
     */
    private var loadingPicUrl: String = ""
    /**
     * MD5 from the latest theme response. onThemeClicked saves it so the "new" badge stays hidden
     * until a response carries a different MD5.
     */
    private var themeMd5: String = ""
    /**
     * Held so that both dialog callbacks can dismiss the chooser they came from.
     */
    private var bottomDialog : CommonBottomDialog? = null
    /**
     * FileProvider content URI given to the camera app as EXTRA_OUTPUT. The 2030 result reads the
     * photo back from it.
     */
    private var cameraUri:Uri? = null
    /**
     * Created once and reused for every later camera launch, because openCamera creates it only
     * when it is null.
     */
    private var cameraFile:File? = null
    /**
     * Destination of the latest crop; each cropCoverImage call replaces it with a new file. The
     * 2032 result uploads whichever file it holds.
     */
    private var cropFile:File? = null
    /**
     * Records which flow asked for permissions, camera or album. Both onPermissionGranted and
     * onRequestPermissionsResult branch on this field. Its initial 0 matches neither flow.
     */
    private var permissionRequestCode: Int = 0

    @BindView(com.dallevex.nimo.living_room.R.id.item_upgrade)
    lateinit var mUpgradeRoom: ItemCellView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_grade_icon)
    lateinit var ivGrade: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_grade)
    lateinit var tvGrade: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.item_title)
    lateinit var icTitle: ItemCellView

    override fun getLayoutId(): Int = com.dallevex.nimo.living_room.R.layout.activity_room_setting

    /**
     * With a null bundle every default stays: roomHost false, anchorId 0, sessionId and
     * loadingPicUrl empty.
     */
    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        bundle?.let {
            roomHost = it.getBoolean("isRoomHost")
            sessionId = LivingAudioManager.getInstance().sessionId
            anchorId = it.getLong("anchorId")
            loadingPicUrl = it.getString("loading_pic_url","")
        }
    }

    /**
     * Does nothing when toolbar is null. The !! calls throw if the toolbar layout lacks back_btn
     * or title_text_view. The cast assumes the title's parent is a FrameLayout; otherwise it
     * throws ClassCastException.
     */
    private fun initToolbar() {
        toolbar?.let { bar ->
            this.setToolbarTitle(ResourceUtils.getString(R.string.voice_admin_room_setting))
            bar.findViewById<View>(R.id.back_btn)!!.setOnClickListener { onBackPressed() }
            bar.findViewById<TextView>(R.id.title_text_view)!!.textSize = 16f
            val params = bar.findViewById<TextView>(R.id.title_text_view)!!.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
        }
    }

    /**
     * The ViewModels are obtained first because every later request and observe call goes through
     * them. roomHost and anchorId must already be set by initWithExtras.
     */
    override fun initViews() {
        initToolbar()
        voiceManagerViewModel = ViewModelProviders.of(this).get(VoiceManagerViewModel::class.java)
        roomPageViewModel =  ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel::class.java)
        roomThemeViewModel = ViewModelProviders.of(this).get(RoomThemeViewModel::class.java)

        // A non-host loses the whole operation block. The title row and its divider are set
        // visible only for hosts; otherwise they keep their layout defaults.
        if (roomHost) {
            layAnchorOperation.visibility = View.VISIBLE
            icTitle.visibility = View.VISIBLE
            dividerTitle.visibility = View.VISIBLE
        } else {
            layAnchorOperation.visibility = View.GONE
        }
        updateRoomGradeUi()

        // Seeding from the manager makes the switches match the room's current state when the
        // screen opens.
        lockAllEnabled = LivingAudioManager.getInstance().isAllSeatLocked
        muteAllEnabled = LivingAudioManager.getInstance().isAllMicMuted

        icLockAll.setRightSwitchState(lockAllEnabled)
        icCloseAllMic.setRightSwitchState(muteAllEnabled)

        // The switch views do not take taps, so taps reach the row listeners. The switch changes
        // only through setRightSwitchState after a successful response.
        icLockAll.rightSwitchView.isClickable = false
        icCloseAllMic.rightSwitchView.isClickable = false

        icLockAll.setOnItemClickListener { onLockAllToggled() }
        icCloseAllMic.setOnClickListener { onMuteAllToggled() }

        // Consume statistics are requested only when the logged-in user is the anchor. Otherwise
        // the bonus row keeps its layout-default visibility.
        if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUdbUserId() == anchorId) {
            roomPageViewModel?.loadConsumeStatistics(LivingRoomManager.getInstance().roomId, 0)
        }

        meetingbonusListView.setOnClickListener{ onMeetingBonusClicked() }
        talkListView.setOnClickListener { onBannedListClicked() }
        linkListView.setOnClickListener { onVoiceBlockClicked() }

        // live data
        voiceManagerViewModel?.lockSeatLiveData?.observe(this, Observer {rsp -> onLockSeatResult(rsp)})
        // These observers are bound to this activity's lifecycle, so LiveData delivers results
        // only while the activity is started and stops on destroy.
        voiceManagerViewModel?.muteLiveData?.observe(this, Observer {rsp -> onMuteUserResult(rsp)})
        roomPageViewModel?.consumeLiveData?.observe(this, Observer { rsp ->onConsumeStatsResult(rsp) })

        // The header is filled only when propertiesValue is non-null. Each cast throws
        // ClassCastException if the value is not a RoomBean.
        if (LivingRoomManager.getInstance().roomProperty.propertiesValue != null) {
            tvId.text = "ID: ${(LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).id}"
            tvName.text = (LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).anchorName
            avatar.loadAvatar((LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).anchorAvatarUrl, "")
        }

        // The same loader chain appears in showLevelCover and onCoverUrlResult, so a change to how
        // covers render must be made in all three places.
        ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(loadingPicUrl)
            .placeHolder(R.drawable.place_holder_list_show)
            .rectRoundCorner(DensityUtil.dpToPx(this, 4f))
            .into(imv_cover)
        // Theme loading and the cover and theme rows are shown for the host, or whenever
        // isMiniWindow is true.
        if (roomHost || LivingRoomManager.getInstance().isMiniWindow){
            roomThemeViewModel?.loadTheme(anchorId)
            rlt_head_setting.visibility = View.VISIBLE
            itemTheme.visibility = View.VISIBLE
            dividerTheme.visibility = View.VISIBLE
        }else{
            rlt_head_setting.visibility = View.GONE
            itemTheme.visibility = View.GONE
            dividerTheme.visibility = View.GONE
        }
        // The listener is attached even when the row is GONE. It has an effect only for users who
        // can see the row.
        rlt_head_setting.setOnClickListener {
            DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/cover", null)
            showPhotoChooser()
        }
        // Requesting before observing still works, because LiveData hands a new observer its
        // latest value once the owner is active.
        voiceManagerViewModel?.getRoomScreenShots(anchorId, 420)
        voiceManagerViewModel?.levelCoverLiveData?.observe(this, androidx.lifecycle.Observer (::onLevelCoverResult) )
        voiceManagerViewModel?.coverPathLiveData?.observe(this, androidx.lifecycle.Observer (::onCoverUrlResult) )
        voiceManagerViewModel?.joinFeeUpdateLiveData?.observe(this, Observer {rsp -> onJoinFeeUpdated(rsp)})
        roomThemeViewModel?.themeRspLiveData?.observe(this, Observer (::onThemeResult))
        // Each entry-fee tap requests the fee range, and every response that arrives opens a new
        // VoiceEntryFeeDialog in onJoinFeeResult.
        voiceManagerViewModel?.joinFeeLiveData?.observe(this, Observer (::onJoinFeeResult))
        icEntryFee.setDebounceClickListener { voiceManagerViewModel?.reqJoinFee() }
        itemTheme.setOnClickListener (::onThemeClicked)

        // The grade text and icon are clickable for everyone, but only a host is sent to the
        // upgrade page.
        tvGrade.setDebounceClickListener {
            if(roomHost){
                openRoomUpgrade()
                RoomUpgradeReporter.reportSettingStageWay("icon")
            }
        }
        ivGrade.setDebounceClickListener {
            if(roomHost){
                openRoomUpgrade()
                RoomUpgradeReporter.reportSettingStageWay("icon")
            }
        }
        // Taken together with the A/B check below, the upgrade and entry-fee rows show only for a
        // host with room upgrade enabled. The grade badge hides whenever upgrade is disabled, even
        // for a host.
        if(!roomHost){
            mUpgradeRoom.visibility=View.GONE
            dividerUpgrade.visibility = View.GONE
            icEntryFee.visibility = View.GONE
        }
        if(!ABTestManager.getInstance().isRoomUpgradeEnabled){
            mUpgradeRoom.visibility=View.GONE
            dividerUpgrade.visibility = View.GONE
            ivGrade.visibility = View.GONE
            tvGrade.visibility = View.GONE
            icEntryFee.visibility = View.GONE

        }
        // This listener has no roomHost check. A non-host cannot reach it because the row is GONE
        // for them above.
        mUpgradeRoom.setDebounceClickListener {
            openRoomUpgrade()
            RoomUpgradeReporter.reportSettingStageWay("button")
        }

        icTitle.setDebounceClickListener {
            val intent = Intent(this@RoomSettingActivity, RoomTitleActivity::class.java)
            startActivity(intent)
        }
        // showUpgradeTip depends on the stored tip flag. The entry fee comes from the shared
        // clubInfo as it stands now.
        showUpgradeTip()
        showEntryFee(LivingAudioManager.getInstance().clubInfo.iJoinFee)
    }

    /**
     * Re-reads iRoomGrade each time the screen returns to the foreground, for example after the
     * RoomUpgradeActivity started by openRoomUpgrade closes.
     */
    override fun onResume() {
        super.onResume()
        updateRoomGradeUi()
    }

    /**
     * Branches on the stored permissionRequestCode, not on the requestCode argument. The camera
     * flow needs exactly two entries, both granted; the album flow needs exactly one. If
     * grantResults is empty while the permissions size matches, indexing it throws. The catch then
     * swallows the error, so neither handler runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (permissionRequestCode == REQUEST_CODE_ALBUM) {//相冊
                if (permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            } else if (permissionRequestCode == REQUEST_CODE_CAMERA) {//拍照
                if (permissions.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Every branch runs inside a try that catches Throwable and only logs. Result codes not listed
     * here are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                // RESULT_OK from the theme page opened by openRoomThemePage also closes this
                // settings screen.
                4027 -> if (resultCode == Activity.RESULT_OK) finish()
                // 2030 is the code openCamera starts with. Cropping starts only on RESULT_OK with
                // both cameraUri and cameraFile set. The photo is read from cameraUri, not from the
                // returned Intent.
                2030 -> cameraUri?.takeIf { cameraFile!=null && resultCode == Activity.RESULT_OK }?.let { uri ->
                    kotlin.runCatching {
                        LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA not null")
                        cropCoverImage(uri)}
                }
                // The album result's resultCode is not checked. A null data or data.data, as on
                // cancel, skips cropping, and runCatching discards any error from launching the
                // crop.
                2031 -> data?.data?.let { uri ->
                    kotlin.runCatching { cropCoverImage(uri) }
                }
                // Only a confirmed crop uploads cropFile. Both outcomes log the same tracking
                // event, with "done" or "cancel".
                2032 -> if (resultCode == Activity.RESULT_OK) {
                    val properties = HashMap<String, String>()
                    properties.put("click", "done")
                    DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/cover/cut", properties)
                    LogUtil.debug(TAG,"onActivityResult REQUEST_CODE_CROP_IMAGE_FRO_ALUM")
                    uploadCoverFile(cropFile)
                } else {
                    val properties = HashMap<String, String>()
                    properties.put("click", "cancel")
                    DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/cover/cut", properties)
                }
            }
        }catch (e:Throwable){
            LogUtil.info(TAG, "onActivityResult error")
            e.printStackTrace()
        }
    }

    /**
     * Returns without touching the UI when data or the list is null. Otherwise the status UI
     * always updates, but the image loads only for status 0 or 1, from the first item whose key is
     * 2. An empty URL on that item stops the search. Example: status 0 with items [key 1, key 2
     * with url u] shows the under-review tip, then loads u.
     */
    private fun showLevelCover(response: GetLevelCoverResponse?) {
        if(response?.data==null || response.data.screenshotsViewList==null){
            return
        }

        updateCoverStatus(response.data.status)
        if(response.data.status!=0 && response.data.status!=1){
            return
        }
        for(item in response.data.screenshotsViewList!!){
            if(item.key == 2){
                if(TextUtils.isEmpty(item.url)){
                    return
                }
                ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(item.url)
                    .placeHolder(R.drawable.place_holder_list_show)
                    .rectRoundCorner(DensityUtil.dpToPx(this, 4f))
                    .into(imv_cover)
                return
            }
        }

    }

    /**
     * Status 0 shows the review tip in warning color with the lock icon. Status 1 hides the tip
     * and the icon. Any other value shows the absorb tip in level-3 color without the lock.
     */
    private fun updateCoverStatus(status: Int) {
        when(status){
            0->{
                txt_cover_tips.text = ResourceUtils.getString(R.string.voiceroom_cover_done_review)
                txt_cover_tips.setTextColor(resources.getColor(R.color.common_text_warning))
                imv_cover_lock.visibility = View.VISIBLE
                txt_cover_tips.visibility = View.VISIBLE
            }
            1->{
                imv_cover_lock.visibility = View.GONE
                txt_cover_tips.visibility = View.GONE
            }
            else->{
                imv_cover_lock.visibility = View.GONE
                txt_cover_tips.visibility = View.VISIBLE
                txt_cover_tips.text = ResourceUtils.getString(R.string.voiceroom_cover_absorb_tips)
                txt_cover_tips.setTextColor(resources.getColor(R.color.common_text_level3))
            }
        }
    }

    /**
     * Ignores null or empty URLs. Otherwise it shows the new image, then forces status 0 so the
     * under-review tip and lock appear, followed by the review toast.
     */
    private fun onCoverUrlResult(url: String?) {
        if (url.isNullOrEmpty()){
            return
        }
        ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(url)
            .rectRoundCorner(DensityUtil.dpToPx(this, 4f))
            .into(imv_cover)
        updateCoverStatus(0)
        ToastUtil.show7(ResourceUtils.getString(R.string.voiceroom_cover_done_review_toast), Toast.LENGTH_SHORT)
    }

    /**
     * Size is measured in whole KB using integer division, and the limit of 5120 is inclusive.
     * Example: 5,243,903 bytes gives 5120 and uploads; 5,243,904 bytes gives 5121 and shows the
     * size toast. A null file does nothing. Any exception shows the failure toast.
     */
    private fun uploadCoverFile(mFile: File?) {
        kotlin.runCatching {
            mFile?.let {
                val maxKb= it.length()/1024
                LogUtil.debug(TAG,"pullImg maxKb : $maxKb")
                if (maxKb<= 5120) {
                    voiceManagerViewModel?.uploadRoomCover(it.absolutePath, 2, 420L, anchorId)
                } else {
                   ToastUtil.show7(ResourceUtils.getString(R.string.user_profile_toast_filelimit), Toast.LENGTH_SHORT)
                }
            }
        }.onFailure {
            LogUtil.info(TAG, "pullImg callback error")
            ToastUtil.show7(ResourceUtils.getString(R.string.voiceroom_cover_fail_customer_toast), Toast.LENGTH_SHORT)
        }
    }

    /**
     * The order of options must match the position check below: index 0 is camera and any other
     * index is album. Nothing is shown when the activity is already destroyed, and runCatching
     * discards construction errors.
     */
    private fun showPhotoChooser() {
        val options = mutableListOf<String>()
        options.add(ResourceUtils.getString(R.string.user_profile_album_photo))
        options.add(ResourceUtils.getString(R.string.user_profile_album))
        kotlin.runCatching {
            if(!CommonViewUtil.isActivityDestroyed(this)){
                bottomDialog= CommonBottomDialog(this)
                    .setItems(options)
                    .setBackgroundDrawable(getDrawable(R.drawable.bg_white_2_radius))
                    .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                        // The chooser is dismissed before the permission step starts, so a system
                        // permission dialog does not appear over it.
                        override fun onItemSelected(position: Int) {
                            bottomDialog?.dismiss()
                            if (position == 0) {
                                val properties = HashMap<String, String>()
                                properties.put("type", "camera")
                                DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/cover/upload", properties)
                                requestCameraPermission()
                            } else {
                                val properties = HashMap<String, String>()
                                properties.put("type", "album")
                                DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/cover/upload", properties)
                                requestAlbumPermission()
                            }
                        }

                        override fun onCancel() {
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.setCancelTextColor(resources.getColor(R.color.common_text_color_dark_grey))
                bottomDialog?.setShowDivider(false)
                bottomDialog?.show()
            }
        }
    }

    /**
     * The field is set before the check, so both the immediate path and the later system callback
     * route to openCamera. The two requested permissions match the size-2 check in
     * onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        permissionRequestCode = REQUEST_CODE_CAMERA
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), permissionRequestCode)
        }
    }

    /**
     * Requests one permission, which matches the size-1 check in onRequestPermissionsResult.
     */
    private fun requestAlbumPermission() {
        permissionRequestCode = REQUEST_CODE_ALBUM
        if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), permissionRequestCode)
        }
    }

    /**
     * Reached both directly, when permissions are already held, and from
     * onRequestPermissionsResult. It opens only the flow recorded in permissionRequestCode.
     */
    fun onPermissionGranted(){
        kotlin.runCatching {
            if(permissionRequestCode== REQUEST_CODE_CAMERA) {
                openCamera()
            }else if(permissionRequestCode== REQUEST_CODE_ALBUM){
                openGallery()
            }
        }.onFailure {
            LogUtil.info(TAG, " : granted error")
            it.printStackTrace()
        }
    }
    /**
     * Both flows show one combined message that names both the camera and storage permissions.
     */
    fun onPermissionDenied(){
        ToastUtil.showShortText3(ResourceUtils.getString(R.string.modifyfacecam_nomorenotice_remind) + ResourceUtils.getString(R.string.power_camera_require) +
                "," + ResourceUtils.getString(R.string.power_readstorage_require))
    }

    /**
     * When no app can handle GET_CONTENT for images, nothing happens and the user gets no message.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        if (UpdateUtil.isIntentResolvable(intent)) {
            startActivityForResult(intent, 2031)
        }
    }


    /**
     * Camera-facing extras depend on SDK level. From 22 up to but not including 26, only back
     * facing is sent. From 26, back facing plus USE_FRONT_CAMERA true is sent. Below 22 the facing
     * is front; SDK 21, for example, gets CAMERA_FACING_FRONT.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_BACK)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_BACK)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_FRONT)
        }

        // FileProvider.getUriForFile throws IllegalArgumentException when the authority or path is
        // not configured. The empty catch then ends the flow without a message.
        if (intent.resolveActivity(packageManager) != null) {
            if (cameraFile == null) {
                cameraFile = createCameraFile()
            }
            cameraFile?.let{fi->
                try{
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    cameraUri = FileProvider.getUriForFile(this, "com.dallevex.nimo.lite.fileProvider", fi)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    if (UpdateUtil.isIntentResolvable(intent)) {
                        startActivityForResult(intent, 2030)
                    }
                }catch (e:Throwable){

                }
            }
        }
    }

    /**
     * Builds a path only; no file is written here. Names follow
     * PERSONAL_JPEG_<yyyyMMdd_HHmmss>_.jpg in the cache directory, so two calls within the same
     * second produce the same name.
     */
    private fun createCameraFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = "PERSONAL_JPEG_$timeStamp" + "_"
        val tempFile = File(FileUtil.getCacheDir(),"$fileName.jpg")
        tempFile.deleteOnExit()
        return tempFile
    }

    /**
     * Returns early on an empty URI string. The aspect ratio and maximum size both use 375 by 211
     * dp converted to pixels; at density 3 that is 1125 by 633 px. Only the scale gesture is
     * allowed. The result comes back as 2032 and writes to cropFile.
     */
    private fun cropCoverImage(image: Uri) {
        if (TextUtils.isEmpty(image.toString())) return

        var tempPath = "room_cover_"+System.currentTimeMillis()+".jpg"
        cropFile =  File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), tempPath)
        val ucrop = UCrop.of(image, FileProvider.getUriForFile(NiMoApplication.getContext(),"com.dallevex.nimo.lite.fileProvider",cropFile!!))
        ucrop.withAspectRatio(DensityUtil.dpToPx(this@RoomSettingActivity, 375f) .toFloat(),
            DensityUtil.dpToPx(this@RoomSettingActivity, 211f) .toFloat())
        ucrop.withMaxResultSize(DensityUtil.dpToPx(this@RoomSettingActivity, 375f) ,
            DensityUtil.dpToPx(this@RoomSettingActivity, 211f) )
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.NONE)
        options.setCropFrameColor(ResourceUtils.getColor(R.color.color_ffc000))
        options.setCropFrameStrokeWidth(DensityUtil.dpToPx(this@RoomSettingActivity, 2f) )
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.setHideBottomControls(true)
        options.setUserMinScaleForNormalPic(true)
        options.setMaxScaleMultiplier(2f)
        ucrop.withOptions(options)
        val intent = ucrop.getIntent(this@RoomSettingActivity, "com.dallevex.nimo.living_room.ui.RoomCoverClipActivity")
        intent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

        startActivityForResult(intent, 2032)
    }

    /**
     * Sends the negation of the current state and leaves lockAllEnabled unchanged until
     * onLockSeatResult runs.
     */
    private fun onLockAllToggled() {
        voiceManagerViewModel?.reqLockSeat(true, !lockAllEnabled, sessionId, 0)
    }

    /**
     * Like onLockAllToggled, muteAllEnabled changes only when onMuteUserResult sees success.
     */
    private fun onMuteAllToggled() {
        voiceManagerViewModel?.reqCloseMic(0, true, !muteAllEnabled, sessionId)
    }

    private fun onMeetingBonusClicked() {
        openMeetingBonusPage()
    }

    private fun onBannedListClicked() {
        openBannedListPage()
    }

    private fun onVoiceBlockClicked() {
        openVoiceBlockPage()
    }

    /**
     * On success the local state is flipped, not read from the response, so each successful
     * response toggles the switch once. A null response or a nonzero iCode shows a toast and
     * leaves the state unchanged.
     */
    private fun onLockSeatResult(rsp: LockMeetingSeatRsp?) {
        if (rsp == null || rsp.iCode != 0) {
            ToastUtil.showShortText3(ResourceUtils.getString(R.string.operation_failed))
            return
        }

        lockAllEnabled = !lockAllEnabled
        icLockAll.setRightSwitchState(lockAllEnabled)
    }

    /**
     * Same success rule as onLockSeatResult, applied to the mute-all switch.
     */
    private fun onMuteUserResult(rsp: MuteMeetingUserRsp?) {
        if (rsp == null || rsp.iCode != 0) {
            ToastUtil.showShortText3(ResourceUtils.getString(R.string.operation_failed))
            return
        }

        muteAllEnabled = !muteAllEnabled
        icCloseAllMic.setRightSwitchState(muteAllEnabled)
    }

    /**
     * isSwitchOn equal to 1 shows the bonus row and line, and any other value hides them. The let
     * block returns Unit, so the elvis branch runs only for a null response, which hides both.
     */
    private fun onConsumeStatsResult(rsp: ConsumeStatisticsRsp?) {
        rsp?.let {
            try {
                var visible = if (it.isSwitchOn == 1) View.VISIBLE else View.GONE
                meetingbonusListView.visibility = visible
                meetingbonusLine.visibility = visible
            } catch (e: Throwable) {
            }

        }?: also {
            meetingbonusListView.visibility = View.GONE
            meetingbonusLine.visibility  = View.GONE
        }
    }

    /**
     * The MD5 is saved only when it is non-empty. Hiding the badge here and saving the MD5 keep it
     * hidden when onThemeResult next runs with the same theme.
     */
    private fun onThemeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (!TextUtils.isEmpty(themeMd5)) {
            SharedPreferenceManager.putString("living_preference", "pref_key_voice_theme_md5", themeMd5)
        }
        ivThemeNew.visibility = View.GONE
        DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/setting/theme", null)
        openRoomThemePage()
    }

    /**
     * showLevelCover repeats this null check and also checks that the screenshots list is present.
     */
    private fun onLevelCoverResult(response: GetLevelCoverResponse?) {
        if(response?.data==null){
            return
        }
        showLevelCover(response)
    }

    /**
     * The dialog gets the current fee and the allowed min and max. A callback value of -1 sends
     * nothing; any other value requests an update, which returns through onJoinFeeUpdated. The
     * third tip's placeholder is filled with iRoomOwnerReward.
     */
    private fun onJoinFeeResult(rsp: GetJoinFeeRsp?) {
        rsp?.let {
            VoiceEntryFeeDialog(this, rsp.iJoinFee, rsp.iMinFee, rsp.iMaxFee).setCallback {
                if (it != -1) {
                    voiceManagerViewModel?.reqUpdateFee(it)
                }
            }.setTitle(ResourceUtils.getString(R.string.voiceroom_setting_memberfee))
                .setSubMessage("\u00b7 " + ResourceUtils.getString(R.string.voiceroom_setting_memberfee_tips1) + "\n\u00b7 " +
                    ResourceUtils.getString(R.string.voiceroom_setting_memberfee_tips2) + "\n\u00b7 " +
                    TextHelper.fillFirstPlaceholder(ResourceUtils.getString(R.string.voiceroom_setting_memberfee_tips3), rsp.iRoomOwnerReward.toString()))
                .setMessageVisible(false)
                .setCloseVisible(true)
                .setNegativeVisible(false)
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * The fee is written back to the shared clubInfo so that initViews shows it the next time this
     * screen opens.
     */
    private fun onJoinFeeUpdated(rsp: UpdateJoinFeeRsp?) {
        rsp?.let {
            showEntryFee(it.iJoinFee)
            LivingAudioManager.getInstance().clubInfo.iJoinFee = it.iJoinFee
        }
    }

    /**
     * The badge shows whenever the response MD5 differs from the one saved by onThemeClicked. The
     * preview image loads only when tNowTheme is present.
     */
    private fun onThemeResult(rsp: GetMeetingThemeRsp?) {
        rsp?.let {
            val maxMD5 = SharedPreferenceManager.getString("living_preference", "pref_key_voice_theme_md5", "")
            themeMd5 = it.sMD5
            ivThemeNew.visibility = if (maxMD5 != themeMd5) View.VISIBLE else View.GONE
            it.tNowTheme?.let {
                ImageLoadManager.getInstance().with(this@RoomSettingActivity)
                    .url(it.sThemePreview).placeHolder(R.drawable.ic_voice_theme_small)
                    .rectRoundCorner(DensityUtil.dpToPx(this@RoomSettingActivity, 4f))
                    .dontAnimate()
                    .into(ivThemeIcon)
            }
        }
    }

    /**
     * Opened with result code 4027, so RESULT_OK from the theme page finishes this screen in
     * onActivityResult.
     */
    private fun openRoomThemePage() {
        val params = Bundle()
        params.putLong("anchorId", anchorId)
        PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.living_room.ui.RoomThemeActivity", params, 4027)
    }

    /**
     * Clearing the preference makes later showUpgradeTip calls skip the badge.
     */
    private fun openRoomUpgrade() {
        val intent = Intent(this@RoomSettingActivity, RoomUpgradeActivity::class.java)
        startActivity(intent)
        SharedPreferenceManager.putBoolean("living_preference", "show_room_upgrade_tip", false)
        mUpgradeRoom.setLeftText(ResourceUtils.getString(R.string.voiceroom_stage_upgrade)) // remove the "new" badge
    }

    /**
     * Text color is reset to white first, so only grade 5 ends with the dark red color. Grades 2
     * to 5 have their own style; any other value, including 0, 1 or 6, falls to standard.
     * runCatching discards resource errors.
     */
    private fun updateRoomGradeUi() {
        kotlin.runCatching {
            tvGrade.setTextColor(ResourceUtils.getColor(R.color.color_ffffff))
            when (LivingAudioManager.getInstance().clubInfo.iRoomGrade) {
                2 -> {
                    tvGrade.text = ResourceUtils.getString(R.string.voiceroom_stage_superior)
                    ivGrade.setImageResource(R.drawable.ic_room_grade_s2)
                    tvGrade.background = ResourceUtils.getDrawable(R.drawable.bg_room_grade_s2)
                }
                3 -> {
                    tvGrade.text = ResourceUtils.getString(R.string.voiceroom_stage_deluxe)
                    ivGrade.setImageResource(R.drawable.ic_room_grade_s3)
                    tvGrade.background = ResourceUtils.getDrawable(R.drawable.bg_room_grade_s3)
                }
                4 -> {
                    tvGrade.text = ResourceUtils.getString(R.string.voiceroom_stage_premier)
                    ivGrade.setImageResource(R.drawable.ic_room_grade_s4)
                    tvGrade.background = ResourceUtils.getDrawable(R.drawable.bg_room_grade_s4)
                }
                5 -> {
                    tvGrade.text = ResourceUtils.getString(R.string.voiceroom_stage_royal)
                    tvGrade.setTextColor(ResourceUtils.getColor(R.color.color_93150d))
                    ivGrade.setImageResource(R.drawable.ic_room_grade_s5)
                    tvGrade.background = ResourceUtils.getDrawable(R.drawable.bg_room_grade_s5)
                }
                else -> {
                    tvGrade.text = ResourceUtils.getString(R.string.voiceroom_stage_standard)
                    ivGrade.setImageResource(R.drawable.ic_room_grade_s1)
                    tvGrade.background = ResourceUtils.getDrawable(R.drawable.bg_room_grade_s1)
                }
            }
        }
    }

    /**
     * The preference defaults to true, so the "new" icon appears until openRoomUpgrade stores
     * false. Otherwise the row keeps its layout text.
     */
    private fun showUpgradeTip() {
        if (SharedPreferenceManager.getBoolean("living_preference", "show_room_upgrade_tip", true)) {
            mUpgradeRoom.setLeftTextCharSequence(TextHelper.SpannableBuilderAddMode()
                .append(ResourceUtils.getString(R.string.voiceroom_stage_upgrade) + " ")
                .appendImage("s", ResourceUtils.getDrawable(R.drawable.ic_common_new),
                    ResourceUtils.getDimensionPixelSize(R.dimen.dp26) , ResourceUtils.getDimensionPixelSize(R.dimen.dp14))
                .spannable)
        }
    }

    /**
     * Builds a diamond icon followed by the fee. A fee of 30, for example, shows the icon then "
     * 30".
     */
    private fun showEntryFee(joinFee: Int) {
        var msg = TextHelper.SpannableBuilderAddMode()
            .appendImage("s", ResourceUtils.getDrawable(R.drawable.gift_dialog_bottom_diamond) ,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp12), ResourceUtils.getDimensionPixelSize(R.dimen.dp12))
            .append(" $joinFee").spannable
        icEntryFee.setRightTextCharSequence(msg)
    }

    /**
     * The URL gets the theme parameter with false first, then the language parameter. It opens
     * with a forced title.
     */
    fun openBannedListPage() {
        val url = UrlUtil.appendThemeParam(Constant.ROOM_ADMIN_BANNED, false)
        WebBrowserActivity.startPageForceTitle(this, UrlUtil.appendLangParam(url), getString(R.string.forbidden_management), true)
    }

    /**
     * Built the same way as openBannedListPage, including its title string; only the base URL
     * constant differs.
     */
    fun openVoiceBlockPage() {
        val url = UrlUtil.appendThemeParam(Constant.VOICE_BLOCK, false)
        WebBrowserActivity.startPageForceTitle(this, UrlUtil.appendLangParam(url), getString(R.string.forbidden_management), true)
    }

    fun openMeetingBonusPage() {
        val url = UrlUtil.appendThemeParam(Constant.MEETING_BONUS_URL, false)
        // Built the same way as the other web pages, but the title is a literal rather than a
        // string resource.
        WebBrowserActivity.startPageForceTitle(this, UrlUtil.appendLangParam(url), "Bouns", true)
    }
}
