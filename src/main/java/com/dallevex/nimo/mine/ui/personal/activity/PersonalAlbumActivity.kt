/*
 * Shows one user's background-wall photo album and, when the album belongs to the logged-in user,
 * lets them set a cover, add a photo or delete one. On start the presenter loads the album, and
 * LiveData on its view model pushes results back: new album data redraws `albumView`, and a
 * finished delete or batch update triggers another load. Adding a photo runs as a chain of
 * callbacks: pick dialog, permission request, camera or gallery, crop screen, then
 * `presenter.compressImage`. `permissionType` and `cameraUri`/`cameraFile` carry state between
 * those callbacks. `initWithExtras` must set `udbUserId` and `position` before `initViews` and
 * `initView` read them.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.UpdateUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumTopEvent
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumUpdateEvent
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumView
import com.dallevex.nimo.mine.ui.personal.module.PersonalAlbumPresenterImpl
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumView
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import huya.com.libcommon.manager.file.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 个人中心相册详情页
 */
class PersonalAlbumActivity : BaseActivity<IPersonalAlbumView, PersonalAlbumPresenterImpl<IPersonalAlbumView>>(), View.OnClickListener, IPersonalAlbumView {

    /**
     * The `PERMISSION_*` values do two jobs: they record which flow is pending, and they are the
     * request code passed to `ActivityCompat.requestPermissions`.
     */
    companion object {
        const val TAG = "PersonalAlbumActivity"
        const val EXTRA_UDB_USER_ID = "udbUserId"
        const val EXTRA_POSITION = "position"
        const val PERMISSION_CAMERA = 1
        const val PERMISSION_STORAGE = 2
        const val REQUEST_TYPE_CAMERA = 1
        const val REQUEST_TYPE_ALBUM = 2

        /**
         * A null context makes this a no-op, and a null position is stored as 0; `initWithExtras`
         * reads back both keys.
         */
        fun start(context: Context?, udbUserId: Long, position: Int?) {
            context?.let {
                val intent = Intent(context, PersonalAlbumActivity::class.java)
                val bundle = Bundle()
                bundle.putLong(EXTRA_UDB_USER_ID, udbUserId)
                bundle.putInt(EXTRA_POSITION, position ?: 0)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

        }


    }

    var contentLayout: ConstraintLayout? = null
    var titleLayout: FrameLayout? = null
    var backImg: ImageView? = null
    var albumView: PersonalAlbumView? = null
    var loadingLayout: FrameLayout? = null


    /**
     * Says whose album is shown; it is compared with the logged-in user's id in `initViews` and
     * with each response's `udbUserId` in the album observer.
     */
    private var udbUserId: Long = 0

    /**
     * Starting index handed to `albumView.setPosition`; it stays 0 when the extra is absent.
     */
    private var position: Int? = 0

    private var bottomDialog: CommonBottomDialog? = null

    /**
     * 拍照结束之后Uri
     */
    private var cameraUri: Uri? = null


    /**
     * 拍照结束之后File
     */
    private var cameraFile: File? = null
    /**
     * 裁剪好的Uri
     */
    private var cropUri: Uri? = null


    /**
     * 裁剪好的File
     */
    private var cropFile: File? = null

    /**
     * 0 until a permission flow starts, and `onPermissionGranted` does nothing for 0; afterwards
     * it holds the last flow requested, camera or storage.
     */
    private var permissionType = 0

    /**
     * Kept as a field so the same listener instance is the one handed to `albumView.setListener`.
     */
    private var clickListener: IPersonalAdapterClickListener? = null

    /**
     * A missing key leaves the field at its default (user id 0, position 0), and any exception
     * while reading the bundle is swallowed, so a bad intent never stops the screen from opening.
     */
    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        try {
            bundle?.let {
                if (it.containsKey(EXTRA_UDB_USER_ID)) {
                    udbUserId = it.getLong(EXTRA_UDB_USER_ID)
                }
                if (it.containsKey(EXTRA_POSITION)) {
                    position = it.getInt(EXTRA_POSITION)
                }
            }
        } catch (e: Throwable) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * `initViewModel` runs first because every observer below dereferences `presenter.viewModel`;
     * the first load is started before observing, and its result still arrives through the
     * `wallAlbumData` observer.
     */
    override fun initView() {
        LogUtil.debug(
            TAG,
            "$TAG : initViewsAndEvents udbUserId: $udbUserId"
        )
        presenter?.initViewModel()
        presenter?.loadBackGroundWallAlbum(2, udbUserId)
        presenter?.viewModel?.wallAlbumData?.observe(
            this,
            Observer<BackGroundWallAlbumData> { wallAlbumData ->
                if (wallAlbumData == null) {
                    return@Observer
                }
                // A response without `albumRsp` is ignored, so the grid keeps its current photos.
                var albumRsp = wallAlbumData.albumRsp ?: return@Observer
                try {
                    // A response for another user is dropped, so only this screen's `udbUserId`
                    // can refresh the grid or trigger the update event.
                    if (albumRsp.udbUserId != udbUserId) {
                        return@Observer
                    }

                    var photoInfos: ArrayList<PhotoInfo>? = albumRsp.photoInfos
                    // A null or empty list both give the view a fresh empty list, which clears the
                    // grid; the event below still carries the original `photoInfos`, which may be
                    // null.
                    if (photoInfos != null && photoInfos.size > 0) {
                        albumView?.setPhotos(photoInfos, false, "")
                    } else {
                        albumView?.setPhotos(ArrayList<PhotoInfo>(), false, "")
                    }
                    EventBusManager.postIfSubscribed(
                        PersonalAlbumUpdateEvent(
                            albumRsp.udbUserId,
                            wallAlbumData.albumType,
                            photoInfos
                        )
                    )
                } catch (e: Throwable) {
                }


            })
        // Any non-null batch-update response reloads the album (the request passes 4 as its first
        // argument), and the observer above then redraws it.
        presenter?.viewModel?.batchUpdateResult?.observe(this, Observer<BatchUpdateBackGroundWallAlbumRsp> {
            if (it != null) {
                presenter?.loadBackGroundWallAlbum(
                    4,
                    udbUserId
                )
            }

        })
        // After a delete response the album is reloaded with 3 as the first argument, so the
        // removed photo leaves the grid when the new data arrives.
        presenter?.viewModel?.deleteResult?.observe(this, Observer<DeleteBackGroundWallPhotoRsp> {
            if (it != null) {
                presenter?.loadBackGroundWallAlbum(
                    3,
                    udbUserId
                )
            }

        })

        // A non-null URL is the new cover: it is broadcast as `PersonalAlbumTopEvent`, highlighted
        // in the album view and confirmed with a toast.
        presenter?.viewModel?.albumUrl?.observe(this, Observer<String> {
            if (it != null) {
                try {
                    EventBusManager.postIfSubscribed(
                        PersonalAlbumTopEvent(
                            it
                        )
                    )
                    albumView?.selectPhoto(it)
                    ToastUtil.showText(
                        ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_toast_cover),
                        0
                    )
                } catch (e: Throwable) {
                }
            }

        })
    }

    /**
     * The request codes match the starts in this class: 2030 from `openCamera`, 2031 from
     * `openGallery`, 2032 from `startCrop`. Camera and gallery results both lead to `startCrop`,
     * and its result leads to `uploadImage`; an exception anywhere is logged rather than rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            when (requestCode) {
                // 拍照返回
                2030 -> if (resultCode == Activity.RESULT_OK && cameraFile != null) {
                    // The camera was given `EXTRA_OUTPUT`, so the photo is read from the stored
                    // `cameraUri` and not from the result intent.
                    if (cameraUri != null) {
                        try {
                            LogUtil.info(
                                TAG,
                                "REQUEST_CODE_OPEN_CAMERA not null"
                            )
                            cameraUri?.let { startCrop(it) }
                        } catch (e: Throwable) {
                        }
                    }
                }
                // 相册返回
                2031 -> if (intent != null) {
                    // The picked image's content Uri comes from `intent.data`; a result without an
                    // intent or without data starts no crop.
                    val selectedImage = intent.data
                    if (null != selectedImage) {
                        try {
                            startCrop(selectedImage)
                        } catch (e: Throwable) {
                        }
                    }
                }
                // 裁剪返回
                2032 -> if (resultCode == Activity.RESULT_OK) {
                    LogUtil.debug(
                        TAG,
                        "$TAG : onActivityResult personalCropOutputUri"
                    )
                    // The crop screen reports where it wrote the file under
                    // `UCrop.EXTRA_OUTPUT_URI`; without that Uri nothing is uploaded.
                    val resultUri = intent?.extras?.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)
                    resultUri?.let {
                        uploadImage(resultUri)
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtil.info(
                TAG,
                "onActivityResult error"
            )

            e.printStackTrace()
        }
    }

    /**
     * The size limit comes from the `personal_album_max_upload` config, with 5120 as the default
     * argument, and the presenter compresses the image against it.
     */
    private fun uploadImage(resultUri: Uri) {
        var maxKb =
            ABTestManager.getInstance()
                .getIntConfig(
                    "personal_album_max_upload",
                    5120
                )
        LogUtil.debug(
            TAG,
            "$TAG : updateLoadImg maxKb : $maxKb"
        );
        presenter?.compressImage(contentResolver, resultUri, maxKb.toLong())

    }


    /**
     * Each crop gets a new file in the app's external Pictures folder, named with the current
     * millis, for example `personal_album1700000000000.jpg`. It is shared through `FileProvider`,
     * so the authority string must match a provider declared by the app.
     */
    private fun startCrop(uri: Uri?) {
        if (uri != null && !TextUtils.isEmpty("$uri")) {
            //新建一个保存的文件
            val destinationFileName = "personal_album${System.currentTimeMillis()}.jpg"
            // 存成文件
            cropFile =
                File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    destinationFileName
                )
            val outPutUri = FileProvider.getUriForFile(
                NiMoApplication.getContext(),
                "com.dallevex.nimo.lite.fileProvider",
                cropFile!!
            )
            // Config side length in dp. A value of 0 or less becomes 375; anything over 1875
            // becomes 1125; for example 1500 stays 1500, while 2000 becomes 1125.
            var albumSize =
                ABTestManager.getInstance().personaAlbumClipPix
            if (albumSize <= 0) {
                albumSize = 375;
            }
            if (albumSize > 1875) {
                albumSize = 1125;
            }
            LogUtil.debug(
                "albumSize",
                "albumSize PersonalAlbumActivity ucrop : $albumSize"
            )
            // Width and height get the same value, so the crop frame is square, and the result is
            // capped at that many pixels per side.
            val uCrop = UCrop.of(uri, outPutUri)
                .withAspectRatio(
                    DensityUtil.dpToPx(this, albumSize.toFloat()).toFloat(),
                    DensityUtil.dpToPx(this, albumSize.toFloat()).toFloat()
                )
                .withMaxResultSize(
                    DensityUtil.dpToPx(this, albumSize.toFloat()),
                    DensityUtil.dpToPx(this, albumSize.toFloat())
                )
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // Only the first gesture tab allows scaling; the other two tabs allow no gestures.
            options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.NONE,
                UCropActivity.NONE
            )
            options.setCropFrameColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffc000))
            options.setShowCropFrame(true)
            options.setShowCropGrid(false)
            options.setHideBottomControls(true)
            options.setUserMinScaleForNormalPic(true)
            options.setMaxScaleMultiplier(2f)
            uCrop.withOptions(options)
            // The intent targets the activity class named in the string, and the flags let that
            // screen read and write the source and output Uris.
            val intent = uCrop.getIntent(this, "com.dallevex.nimo.mine.ui.personal.activity.PersonalClipActivity")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivityForResult(
                intent,
                2032
            )
        }
    }

    override fun onNetConnected() {}

    override fun onNetStateChanged(newState: Int) {}

    /**
     * The request code is not checked; `permissionType` decides the flow, and `hasPermissions`
     * re-checks the full set that flow needs. For example, with the camera flow, a granted CAMERA
     * but a denied storage permission still ends in `showPermissionDenied`.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (permissionType == PERMISSION_STORAGE) {
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    onPermissionGranted()
                } else {
                    showPermissionDenied()
                }
            } else if (permissionType == PERMISSION_CAMERA) {
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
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

    /**
     * Called both from a permission result and directly when the permissions were already held; a
     * thrown exception is only logged.
     */
    fun onPermissionGranted() {
        try {
            when (permissionType) {
                PERMISSION_CAMERA -> openCamera()
                PERMISSION_STORAGE -> openGallery()
            }
        } catch (e: Throwable) {
            LogUtil.info(
                TAG,
                "$TAG : granted error"
            )
            e.printStackTrace()
        }
    }

    /**
     * No file or Uri is created unless some activity can handle `ACTION_IMAGE_CAPTURE`.
     */
    private fun openCamera() {
        val openCameraIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val compatSdkVersion =
            Build.VERSION_CODES.LOLLIPOP_MR1
        val compatLockSdkVersion = Build.VERSION_CODES.O
        // The camera extras depend on the API level: 22 to 25 put `CAMERA_FACING` 0, 26 and up
        // also add `USE_FRONT_CAMERA` true, and below 22 put `CAMERA_FACING` 1.
        if (Build.VERSION.SDK_INT >= compatSdkVersion && Build.VERSION.SDK_INT < compatLockSdkVersion) {
            openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (Build.VERSION.SDK_INT >= compatLockSdkVersion) {
            openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            openCameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        if (openCameraIntent.resolveActivity(packageManager) == null) {
            return
        }
        //原生拍照
        cameraFile = createCameraFile()
        // `cameraUri` and `cameraFile` are stored in fields because the result comes back later in
        // `onActivityResult`, where they are read again.
        try {
            openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraUri =
                FileProvider.getUriForFile(
                    this@PersonalAlbumActivity,
                    "com.dallevex.nimo.lite.fileProvider",
                    cameraFile!!
                )
            // With `EXTRA_OUTPUT` set, the camera app writes the full-size photo straight into the
            // FileProvider Uri of `cameraFile`.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            if (UpdateUtil.isIntentResolvable(openCameraIntent)) {
                startActivityForResult(
                    openCameraIntent,
                    2030
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Names the file by timestamp down to the second, for example
     * `PERSONAL_JPEG_20240101_120000_.jpg` in `FileUtil.getCacheDir()`. Two captures within the
     * same second reuse the same path.
     */
    private fun createCameraFile(): File {
        val imageFileName = ("PERSONAL_JPEG_"
                + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_")
        val storageDir = FileUtil.getCacheDir()
        val namePath = "$imageFileName.jpg"
        val imageFile = File(storageDir, namePath)
        // Marks the file for deletion when the VM exits, which does not happen at the end of a
        // single capture.
        imageFile.deleteOnExit()
        return imageFile
    }

    private fun openGallery() {
        val openAlbumIntent = Intent(Intent.ACTION_GET_CONTENT)
        openAlbumIntent.type = "image/*"
        if (UpdateUtil.isIntentResolvable(openAlbumIntent)) {
            startActivityForResult(
                openAlbumIntent,
                2031
            )
        }
    }

    /**
     * Both flows show the same text, which names the camera and storage permissions, even when
     * only storage was requested.
     */
    fun showPermissionDenied() {
        ToastUtil.showShortText(
            ResourceUtils.getString(com.dallevex.nimo.R.string.modifyfacecam_nomorenotice_remind)
                    + ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require)
                    + "," + ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require)
        )
    }

    /**
     * `permissionType` is set before anything else, so the synchronous path and the later
     * permission result both pick the camera flow; the storage permissions are requested too.
     */
    private fun requestCameraPermission() {
        permissionType = PERMISSION_CAMERA
        if (PermissionUtils.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                permissionType
            )
        }
    }


    override fun onEventCenter(eventCenter: EventCenter<*>?) {

    }


    /**
     * Same pattern as `requestCameraPermission`, for gallery picking, which needs only the two
     * storage permissions.
     */
    private fun requestStoragePermission() {
        permissionType = PERMISSION_STORAGE

        if (PermissionUtils.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                permissionType
            )
        }
    }

    /**
     * `position` is not used; only the photo data string goes to `presenter.setTopPhoto`, and the
     * result comes back through the `albumUrl` observer.
     */
    private fun setAlbumCover(position: Int, data: String?) {
        presenter?.setTopPhoto(data)
    }

    /**
     * Needs a non-null `data` and an activity that is still alive; otherwise no dialog is shown
     * and no delete is sent.
     */
    private fun confirmRemove(position: Int, data: String?) {

        data?.let {
            try {
                if (!CommonViewUtil.isActivityDestroyed(this)) {
                    CommonTextDialog(this).setTitle(
                        ResourceUtils.getString(
                            com.dallevex.nimo.R.string.user_profile_panel_title_notice
                        )
                    )
                        .setPositiveText(
                            ResourceUtils.getString(
                                com.dallevex.nimo.R.string.never_mind
                            )
                        )
                        .setNegativeText(
                            ResourceUtils.getString(
                                com.dallevex.nimo.R.string.message_center_delete
                            )
                        )
                        .setMessage(
                            ResourceUtils.getString(
                                com.dallevex.nimo.R.string.user_profile_panel_text_remove
                            )
                        )
                        .setDialogButtonClickListener(object :
                            BaseCommonDialog.DialogButtonClickListener {
                            // Deletion runs from the negative button, labelled delete; the positive
                            // "never mind" button only dismisses.
                            override fun onNegativeClick(
                                dialog: BaseCommonDialog,
                                v: View
                            ) {
                                presenter?.deletePhoto(it)
                                dialog.dismiss()
                            }

                            override fun onPositiveClick(
                                dialog: BaseCommonDialog,
                                v: View
                            ) {
                                dialog.dismiss()
                            }
                        }).show()
                }
            } catch (e: Throwable) {
            }

        }
    }

    /**
     * The item order matters: index 0 is the camera entry and index 1 the album entry, and
     * `onItemSelected` branches on that index.
     */
    private fun showPickDialog() {
        var items: MutableList<String> = mutableListOf()
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_album_photo))
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_album))
        try {
            if (!CommonViewUtil.isActivityDestroyed(this)) {
                bottomDialog = CommonBottomDialog(this)
                    .setItems(items)
                    .setBackgroundDrawable(getDrawable(com.dallevex.nimo.R.drawable.bg_white_2_radius))
                    .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                        override fun onItemSelected(position: Int) {
                            bottomDialog?.dismiss()
                            // Only index 0 opens the camera; any other index opens the gallery
                            // flow.
                            if (position == 0) {
                                //去拍照
                                requestCameraPermission()
                            } else {
                                //去相册
                                requestStoragePermission()
                            }
                        }

                        override fun onCancel() {
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.setCancelTextColor(resources.getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey))
                bottomDialog?.setShowDivider(false)
                bottomDialog?.show()
            }
        } catch (e: Throwable) {
        }
    }

    override fun createPresenter(): PersonalAlbumPresenterImpl<IPersonalAlbumView> {
        return PersonalAlbumPresenterImpl<IPersonalAlbumView>()
    }

    override fun getAlbumActivity(): PersonalAlbumActivity {
        return this
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        try {
            StatusBarUtil.setStatusBarColor(
                this,
                resources.getColor(getStatusBarColor()),
                0
            )
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Looks up the view the first time and caches it in `loadingLayout` for later calls.
     */
    override fun getLoadingTargetView(): View? {
        if (loadingLayout == null) {
            loadingLayout = findViewById(R.id.loading_layout)
        }
        return loadingLayout
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_personal_album
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun shouldUseLightStatusBar(): Boolean {
        return false
    }

    override fun usesFragmentStack(): Boolean {
        return false
    }

    /**
     * 展示错误页
     */
    override fun refreshAlbum() {
        // Makes the loading container visible and turns the base class's loading state on over a
        // transparent background color.
        try {
            loadingLayout?.visibility = View.VISIBLE
            toggleLoading(true, null, ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {

    }

    /**
     * Does the reverse of `refreshAlbum`: it hides the loading container and calls `hideLoading`.
     */
    override fun showLoading() {
        try {
            loadingLayout?.visibility = View.GONE
            hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * -1 is the value this screen returns for the toolbar layout; its own title layout and back
     * button are found in `initViews`.
     */
    override fun getToolbarLayoutId(): Int {
        return -1
    }

    /**
     * Looks up the views and wires the album; `udbUserId` and `position` must already be read from
     * the extras, or a user id of 0 would hide the tools.
     */
    override fun initViews() {
        titleLayout = findViewById(R.id.title_layout)
        backImg = findViewById(R.id.back_img)
        albumView = findViewById(R.id.personal_album_view)
        loadingLayout = findViewById(R.id.loading_layout)

        backImg?.setOnClickListener {
            this@PersonalAlbumActivity.finish()
        }
        // Viewing someone else's album hides the editing tools; only the owner keeps them.
        if (udbUserId != UserMgr.getInstance().getUdbUserId()) {
            albumView?.hideTools()
        }
        albumView?.setPosition(position)
        clickListener = object : IPersonalAdapterClickListener {
            override fun onClick(
                view: View,
                width: Int,
                position: Int,
                data: String?,
                index: Long?,
                startTime: Long?
            ) {
                // With the `album_upload` config (default argument 1) set to anything other than
                // 1, every album action is ignored.
                if (ABTestManager.getInstance().getIntConfig("album_upload", 1) == 1) {
                    // Here `position` is an action code from the adapter, not a photo index: 1
                    // sets the cover, 2 opens the add-photo dialog and 3 asks before deleting;
                    // other values do nothing.
                    when (position) {
                        1 -> {
                            setAlbumCover(position, data)
                        }
                        2 -> {
                            showPickDialog()
                        }
                        3 -> {
                            confirmRemove(position, data)
                        }
                    }
                }

            }
        }
        albumView?.setListener(clickListener)
    }

}
