/*
 * Shows the user's profile as rows in a RecyclerView and routes each row tap, by its content key,
 * to an editor: avatar, nickname, sex, birthday, phone, password, streamer description, linked
 * accounts, user page or account cancellation. The avatar path runs in steps: the chooser sets
 * pickMode, the camera-and-storage pair is requested, startPickImage launches the camera or a
 * gallery picker once granted, the image goes to the system crop action, and the cropped file's
 * path goes to the presenter. Presenter replies arrive through the IPersonalInfoView methods,
 * which copy values held here (pendingSex, birthYear, birthMonth, birthDay) into the cached
 * UserInfo and redraw the list. The cancellation row depends on two independent replies, the item
 * list and the country tags, joined through itemList and cancellationEnabled.
 */
package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.calnorel.wup.nimo_buss.PhotoInfo;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.PersonalInfoAdapter;
import com.dallevex.nimo.mine.ui.presenter.PersonalInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.mine.ui.widget.PersonalItemDecoration;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.manager.file.FileUtil;
import huya.com.libcommon.utils.Constant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The permission library uses this marker together with the annotated handlers below;
 * PersonalInfoActivity$OnGrantedListener calls them only for the exact array CAMERA,
 * READ_EXTERNAL_STORAGE, so every request in this class passes that pair in that order.
 */
@ActivityPermission
public class PersonalInfoActivity extends BaseActivity<IPersonalInfoView, PersonalInfoPresenterImpl>
        implements View.OnClickListener, BaseRcvAdapter.OnItemClickListener<ItemDataBean>, IPersonalInfoView {
    public static final String TAG = "PersonalInfoActivity";

    /**
     * Injected by ButterKnife from the layout named in getLayoutId; initViews attaches the adapter
     * to it and getLoadingTargetView hands it to the base class as the loading target.
     */
    @BindView(R.id.rcv_personal)
    RecyclerView recyclerView;

    private TextView mTitle;
    private ImageView mBack;
    private PersonalInfoAdapter adapter;
    /**
     * Shared by the avatar and sex choosers; each chooser's listener dismisses through this field,
     * so it refers to whichever bottom dialog was built most recently.
     */
    private CommonBottomDialog dialog;
    /**
     * Source for the next startPickImage call: REQUEST_CAPTURE_IMAGE means camera, and any other
     * value, including REQUEST_CROP_IMAGE set by requestGalleryPermission and the initial 0, means
     * the gallery picker.
     */
    private int pickMode;
    /**
     * Created once by createImageFile and reused for later captures while this activity lives;
     * cameraUri is its FileProvider or file Uri, and both must be non-null for a capture result to
     * be cropped.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * Crop output location: a MediaStore content Uri above SDK 29 or a cache-file Uri otherwise;
     * onActivityResult turns cropUri back into a File before uploading.
     */
    private File cropFile;
    private Uri cropUri;
    /**
     * Sex value sent by updateSex and still waiting for the server; showProfileError copies it
     * into the cached UserInfo. It stays 0 until updateSex sends a request.
     */
    private int pendingSex;
    /**
     * Seeded by showBirthdayPicker from the profile (or year 2000, month 1, day 1 when the profile
     * has none), overwritten by the picker's choice and later copied into the cached UserInfo by
     * showProfileLoading.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    /**
     * Request codes 0 to 3 for startActivityForResult; the phone and password pages use the
     * separate literal 100, which has its own branch in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 0;
    private static final int REQUEST_CAPTURE_IMAGE = REQUEST_PICK_IMAGE + 1;
    private static final int REQUEST_CROP_IMAGE = REQUEST_CAPTURE_IMAGE + 1;
    private static final int REQUEST_NICKNAME_EDIT = REQUEST_CROP_IMAGE + 1;
    /**
     * Latest list from showProfileItems; enableCancellationItem edits its entries in place and
     * sets it on the adapter again.
     */
    private List<ItemDataBean> itemList;
    /**
     * Only ever set to true, by enableCancellationItem, so every later showProfileItems enables
     * the row again.
     */
    private boolean cancellationEnabled;


    /**
     * Called by createPresenter; each call builds a new presenter instance.
     */
    public PersonalInfoPresenterImpl newPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493049;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The screen opens without login; each action that needs an account checks UserMgr.isLoggedIn
     * on its own.
     */
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public PersonalInfoPresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        // Title and back views belong to the toolbar layout from getToolbarLayoutId, not the
        // activity layout, so they are looked up on toolbar.
        mTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        mBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        mTitle.setText(ResourceUtils.getString(2131757110));
        mBack.setOnClickListener(this);

        adapter = new PersonalInfoAdapter();
        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PersonalItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(NiMoApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter has no data yet; rows appear when the presenter calls showProfileItems after
        // loadData.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected void onNetStateChanged(int connectStatus) {

    }

    @Override
    protected void loadData() {
        // Two independent requests. The cancellation row that showTags enables is applied in
        // whichever order they arrive.
        mPresenter.loadPersonalInfo();
        mPresenter.cancelAccountCountry(new CancelAccountCountryRequest());
    }

    protected void initListeners() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * Runs on the main thread because it touches the adapter; only sequence codes 5 and 6 redraw
     * the rows, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLivingSequence(LivingSequence sequence) {
        int eventId = sequence.getCode();
        if (eventId == 5 || eventId == 6) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // The back button is registered in initViews; item_avatar reaches the same avatar chooser
        // as the avatar row in onItemClick, with the same tracking event.
        int id = v.getId();
        if (id == R.id.item_avatar) {
            DataTrackerManager.getInstance().trackEvent("change_avatar_click", null);
            showAvatarDialog();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Shown when the pair is denied: the positive button asks for the same two permissions again
     * and the negative one shows a toast; touching outside does not close it.
     */
    @OnDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionDenied() {
        new CommonTextDialog(this).setMessage(ResourceUtils.getString(2131756816)
                .concat("\n").concat(ResourceUtils.getString(2131757191))
                .concat(",").concat(ResourceUtils.getString(2131757194)))
                .setPositiveText(ResourceUtils.getString(2131757193))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        ToastUtil.showShort(2131755305);
                        dialog.dismiss();

                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        PermissionCompat.handleActivityPermissions(PersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false).show();
    }

    /**
     * Empty, so a rationale callback from the listener does nothing and the request continues
     * without an explanation.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionRationale() {

    }

    /**
     * For a permanent refusal only a toast built from three strings is shown; the picker is not
     * opened.
     */
    @OnNeverAsk({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(2131756926)
                .concat(ResourceUtils.getString(2131757191).concat(",").concat(ResourceUtils.getString(2131757194))));
    }

    /**
     * Camera permission is requested even for the gallery because the listener dispatches only
     * when the array equals the annotated pair exactly; pickMode is set first so startPickImage,
     * run on grant, takes the gallery branch.
     */
    private void requestGalleryPermission() {
        pickMode = REQUEST_CROP_IMAGE;
        PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * pickMode is set before asking because the grant callback reads only this field to choose the
     * camera branch.
     */
    private void requestCameraPermission() {
        pickMode = REQUEST_CAPTURE_IMAGE;
        PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * Acts only for a logged-in user. The stored birthday is formatted as day-month-year and split
     * on '-', so a string such as 15-03-1995 gives day 15, month 3, year 1995; an empty result
     * falls back to year 2000, month 1, day 1.
     */
    private void showBirthdayPicker() {

        if (UserMgr.getInstance().isLoggedIn()) {
            String ymd = TimeUtils.formatDayMonthYear(UserMgr.getInstance().getUserInfo().birthday);
            if (CommonUtil.isEmpty(ymd)) {
                birthYear = 2000;
                birthMonth = 1;
                birthDay = 1;
            } else {
                String[] birthday = ymd.split("-");
                birthYear = Integer.parseInt(birthday[2]);
                birthMonth = Integer.parseInt(birthday[1]);
                birthDay = Integer.parseInt(birthday[0]);
            }
            // Looks up a picker already added under the class-name tag; when one exists nothing is
            // done, so a second tap neither stacks another dialog nor updates its date.
            DatePickerDialogFragment fragment = (DatePickerDialogFragment) getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
            if (fragment == null) {
                fragment = new DatePickerDialogFragment();
                fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // The choice is stored before sending so showProfileLoading can later copy
                        // the same day, month and year into the cached UserInfo; no request is
                        // made when the presenter is gone.
                        birthYear = year;
                        birthMonth = month;
                        birthDay = day;
                        if (mPresenter != null) {
                            UpdateBirthdayRequest request = new UpdateBirthdayRequest();
                            request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                            request.setBirthday(TimeUtils.parseDayMonthYear(birthDay + "-" + birthMonth + "-" + birthYear));
                            mPresenter.updateBirthday(request);
                        }
                    }
                });
                fragment.setDate(birthYear, birthMonth, birthDay, false);
                // Added under the class-name tag so the lookup above finds it on the next call.
                getSupportFragmentManager().beginTransaction().add(fragment, DatePickerDialogFragment.class.getName()).commit();
            }
        }
    }

    /**
     * Item 0 leads to the gallery and item 1 to the camera, each through its permission request.
     */
    private void showAvatarDialog() {
        List<String> itemList = new ArrayList<>();
        itemList.add(ResourceUtils.getString(2131757120));
        itemList.add(ResourceUtils.getString(2131755451));
        dialog = new CommonBottomDialog(this).setTitle(ResourceUtils.getString(2131757447))
                .setItems(itemList).setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int i) {
                dialog.dismiss();
                if (i == 0) {
                    requestGalleryPermission();
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The three options map to sex values by position: item 0 sends 1, item 1 sends 2, item 2
     * sends 3.
     */
    private void showSexDialog() {
        List<String> itemList = new ArrayList<>();
        itemList.add(ResourceUtils.getString(2131756777));
        itemList.add(ResourceUtils.getString(2131756060));
        itemList.add(ResourceUtils.getString(2131757824));
        dialog = new CommonBottomDialog(this).setItems(itemList).setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int i) {
                updateSex(i + 1);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends only a change: with a stored sex of 2 and a choice of 2 nothing happens, while a null
     * stored sex always sends. Without a cached UserInfo it returns before pendingSex is recorded.
     */
    private void updateSex(int selectSex) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        Integer sex = userInfo.sex;

        if (sex == null || sex != selectSex) {
            pendingSex = selectSex;
            UpdateSexRequest request = new UpdateSexRequest();
            request.setUserId(UserMgr.getInstance().getUserInfo().userId);
            request.setSex(selectSex);
            mPresenter.updateSex(request);
        }
    }

    /**
     * Passes the current nickname as "name"; an OK result under REQUEST_NICKNAME_EDIT only redraws
     * the rows.
     */
    private void showNickNameEdit() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", UserMgr.getInstance().getUserInfo().nickName);
            startActivityForResult(new Intent(this, NickNameEditActivity.class).putExtras(bundle), REQUEST_NICKNAME_EDIT);
        }
    }

    /**
     * An empty mobileMask opens the bind page with show_type 4; otherwise the rebind page gets the
     * masked number and show_type 5. Both use request code 100, whose OK result logs the user out
     * and opens login.
     */
    private void startPhoneBinding() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            if (CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                bundle.putInt("show_type", 4);
                bundle.putString("from", "me_info");
                PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.BindPhoneActivity", bundle, 100);
            } else {
                bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
                bundle.putInt("show_type", 5);
                PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.RebindPhoneActivity", bundle, 100);
            }
        }
    }

    /**
     * Also uses request code 100, so an OK result from the password page ends in logout and the
     * login page.
     */
    private void startModifyPassword() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_type", 3);
            bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.ModifyPasswordActivity", bundle, 100);
        }
    }

    /**
     * Called by the listener once CAMERA and READ_EXTERNAL_STORAGE are granted; pickMode chooses
     * between a camera capture written to cameraFile and a gallery pick of any image type.
     */
    @OnGranted({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void startPickImage() {
        if (pickMode == REQUEST_CAPTURE_IMAGE) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app that handles the capture action, nothing is launched and no result comes
            // back.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                if (cameraFile == null) {
                    cameraFile = createImageFile();
                }
                if (cameraFile != null) {
                    // Above SDK 23 the file is shared through the FileProvider authority with read
                    // access granted; older versions pass a plain file Uri. setFlags replaces any
                    // flags already on the intent.
                    if (Build.VERSION.SDK_INT > 23) {
                        captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraUri = FileProvider.getUriForFile(this, "com.dallevex.nimo.lite.fileProvider", cameraFile);
                    } else {
                        cameraUri = Uri.fromFile(cameraFile);
                    }
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    if (UpdateUtil.isIntentResolvable(captureIntent)) {
                        startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
                    }
                }

            }
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (UpdateUtil.isIntentResolvable(intent)) {
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        }
    }

    /**
     * Builds a cache path named JPEG_<yyyyMMdd_HHmmss>_.png without creating the file;
     * deleteOnExit removes it only if it exists when the JVM exits normally.
     */
    private File createImageFile() {
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image = new File(FileUtil.getCacheDir(), timeStamp + ".png");
        image.deleteOnExit();
        return image;
    }

    /**
     * Sends the image to the system crop action for a square 300 by 300 JPEG written to cropUri
     * rather than returned as data. Above SDK 29 the output is a new MediaStore row in the public
     * Pictures folder, otherwise a cache file. Any exception while preparing or starting it is
     * logged and the avatar flow stops there.
     */
    private void cropImage(Uri sourceUri) {
        LogUtil.e(TAG, "cropImage");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        try {
            if (Build.VERSION.SDK_INT > 29) {
            /*
             *   文件存储目录
             */
                String outputPath = "avatar" + System.currentTimeMillis() + ".jpg";
                cropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), outputPath);
                cropUri = insertImageToMediaStore(cropFile, outputPath);
                if (cameraUri != null) {
                    LogUtil.e(TAG, "cropOutputUri:" + cropUri.getPath());
                }
            } else {
             /*
              * 文件存储目录
              */
                cropFile = new File(FileUtil.getCacheDir(), "avatar" + System.currentTimeMillis() + ".jpg");
                cropUri = Uri.fromFile(cropFile);
                if (cameraUri != null) {
                    LogUtil.e(TAG, "cropOutputUri:" + cropUri.getPath());
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            // If no app handles the crop action, nothing starts and onActivityResult never sees
            // REQUEST_CROP_IMAGE.
            if (UpdateUtil.isIntentResolvable(intent)) {
                LogUtil.e(TAG, "star crop image:" + cropFile.getAbsolutePath());
                startActivityForResult(intent, REQUEST_CROP_IMAGE);
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "star crop image fail :" + ex.getMessage());
            ex.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled capture, pick or crop leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NICKNAME_EDIT) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            } else if (requestCode == REQUEST_PICK_IMAGE) {
                // A gallery pick is cropped only when the returned intent carries a data Uri.
                if (data != null && data.getData() != null) {
                    LogUtil.e(TAG, "REQUEST_CODE_OPEN_PHOTO");
                    cropImage(data.getData());
                }

            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                LogUtil.e(TAG, "REQUEST_CODE_OPEN_CAMERA");
                // Capture results carry no data, so the image is read from cameraUri set in
                // startPickImage; the gallery refresh makes the new file visible to media apps
                // before cropping.
                if (cameraUri != null && cameraFile != null) {
                    LogUtil.e(TAG, "REQUEST_CODE_OPEN_CAMERA not null");
                    ImageUtil.refreshGallery(NiMoApplication.getContext(), cameraFile.getPath());
                    cropImage(cameraUri);
                }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                if (cropUri != null) {
                    File selectFile;
                    // Above SDK 29 the content Uri is resolved to a file through the MediaStore
                    // DATA column; below that the Uri's path is the cache file itself. Only an
                    // existing, non-empty regular file is uploaded; anything else shows an error
                    // toast.
                    if (Build.VERSION.SDK_INT > 29) {
                        selectFile = getFileFromUri(cropUri);
                    } else {
                        selectFile = new File(cropUri.getPath());
                    }
                    if (selectFile != null && selectFile.exists() && selectFile.isFile() && selectFile.length() > 0) {
                        LogUtil.e(TAG, "presenter.updateAvatar");
                        mPresenter.updateAvatar(selectFile.getAbsolutePath());
                    } else {
                        LogUtil.e(TAG, "cropResult fail");
                        ToastUtil.showShort(2131755306);
                    }
                }
            } else if (requestCode == 100) {
                // Request code 100 comes from the phone and password pages: any OK result logs out
                // a signed-in user, closes this screen and opens login.
                if (UserMgr.getInstance().isLoggedIn()) {
                    AccountMgr.getInstance().logout();
                }
                finish();
                PageFly.startPage(this, "com.dallevex.nimo.account.ui.LoginActivity");
            }
        }
    }

    /*
     *  将文件保存到公共媒体文件夹 （这里是：Picture）
     */
    private Uri insertImageToMediaStore(File imageFile, String displayName) {
        // Registers a JPEG entry with the given path and display name; the returned content Uri
        // becomes cropUri, the crop activity's output target.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /*
     * 通过Uri获取文件的绝对路径
     */
    private File getFileFromUri(Uri uri) {
        // Reads the DATA column of the first row; an empty result or any exception returns null,
        // which onActivityResult treats as a failed crop. The cursor is closed in finally on every
        // path.
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                LogUtil.e(TAG, "queryFileFromContentUri :" + uri.getPath());
                return new File(picturePath);
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "queryFileFromContentUri fail");
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }


    /**
     * Ignored when either the list or the adapter is null. The flag is applied again because
     * showTags may have run before this list existed.
     */
    @Override
    public void showProfileItems(List<ItemDataBean> items) {
        if (items != null && adapter != null) {
            itemList = items;
            adapter.setData(items);
            if (cancellationEnabled) {
                enableCancellationItem();
            }
        }
    }

    @Override
    public void showProfileEmpty() {

    }

    /**
     * Copies pendingSex into the cached UserInfo and redraws; pendingSex is whatever updateSex
     * last recorded, or 0 if it never sent a request.
     */
    @Override
    public void showProfileError() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.sex = pendingSex;
            LogUtil.d("Robin.onUpdateSexSuccess", pendingSex + "");
            UserMgr.getInstance().updateUserInfo(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the birthday from the stored fields, for example day 15, month 3, year 1995 give
     * "15-3-1995"; until showBirthdayPicker runs all three are 0.
     */
    @Override
    public void showProfileLoading() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.birthday = TimeUtils.parseDayMonthYear(birthDay + "-" + birthMonth + "-" + birthYear);
            UserMgr.getInstance().updateUserInfo(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores both arguments and opens the user page URL with the current user id appended.
     */
    @Override
    public void onProfileFieldSaved(String field, String Value) {
        WebBrowserActivity.startPage(this, Constant.USER_PAGER_ANCHOR_URL + UserMgr.getInstance().getUserId(), "");
    }

    /**
     * Codes 10305 and 10412 get their own messages, the latter a one-button dialog with msg
     * inserted into the text; every other code shows the generic toast.
     */
    @Override
    public void onFieldUpdated(int ret, String msg) {
        if (ret == 10305) {
            ToastUtil.showShort(2131756982);
        } else if (ret == 10412) {
            new CommonTextDialog(this).setMessage(String.format(ResourceUtils.getString(2131757036), msg)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {

                }
            }).setNegativeVisible(false).show();
        } else {
            ToastUtil.showShort(2131755306);
        }
    }

    /**
     * Same split as onFieldUpdated, without the 10412 dialog.
     */
    @Override
    public void onFieldUpdateFailed(int code, String msg) {
        if (code == 10305) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShort(2131755306);
        }
    }

    /**
     * Stores the given string as the cached user's avatarUrl, redraws the rows and confirms with a
     * toast.
     */
    @Override
    public void showDisplayName(String name) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.avatarUrl = name;
            UserMgr.getInstance().updateUserInfo(userInfo);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ToastUtil.showShort(2131755307);
    }

    /**
     * The count is compared with 10305 only to choose between two toasts; no count is displayed.
     */
    @Override
    public void showFollowerCount(int count) {
        if (count == 10305) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShort(2131755835);
        }
    }

    @Override
    public void showFriendCount(int count) {
        if (count == 10305) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShort(2131755835);
        }
    }

    /**
     * Ignores the list and opens the same user page as onProfileFieldSaved.
     */
    @Override
    public void showUserViewList(UserPageUserInfoRsp.DataBean.UserViewListBean userViewList) {
        WebBrowserActivity.startPage(this, Constant.USER_PAGER_ANCHOR_URL + UserMgr.getInstance().getUserId(), "");
    }

    /**
     * Enables the cancellation row only when the user's country code is non-empty and listed, e.g.
     * tags DE and FR with country FR; null or empty tags, or no match, leave the row as it is,
     * since nothing here disables it.
     */
    @Override
    public void showTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            String userTag = UserMgr.getInstance().getCountryCode();
            if (!CommonUtil.isEmpty(userTag) && tags.contains(userTag)) {
                enableCancellationItem();
            }
        }
    }

    /**
     * Marks the first row whose content key is cancellation_account as enabled and sets the list
     * on the adapter again; when no such row exists the adapter is left untouched.
     */
    private void enableCancellationItem() {
        // If the tags arrive before the profile items, the row is enabled once they are shown.
        cancellationEnabled = true;
        if (itemList == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if ("cancellation_account".equals(itemList.get(i).getContent())) {
                itemList.get(i).setEnable(true);
                index = i;
                break;
            }
        }
        if (index != -1) {
            if (adapter != null) {
                adapter.setData(itemList);
            }
        }
    }

    /**
     * Dispatches by the row's content key; keys not listed here do nothing.
     */
    @Override
    public void onItemClick(View view, ItemDataBean item, int position) {
        switch (item.getContent()) {
            case "avatar":
                DataTrackerManager.getInstance().trackEvent("change_avatar_click", null);
                showAvatarDialog();
                break;
            case "nickname":
                DataTrackerManager.getInstance().trackEvent("change_nickname_click", null);
                showNickNameEdit();
                break;
            case "sex":
                DataTrackerManager.getInstance().trackEvent("change_sex_click", null);
                showSexDialog();
                break;
            case "birthday":
                DataTrackerManager.getInstance().trackEvent("change_birthday_click", null);
                showBirthdayPicker();
                break;
            case "phone":
                DataTrackerManager.getInstance().trackEvent("phone_bind_click", null);
                startPhoneBinding();
                break;
            case "modify_password":
                DataTrackerManager.getInstance().trackEvent("change_password_click", null);
                startModifyPassword();
                break;
            case "streamer_desc":
                openStreamerDescEdit();
                break;
            case "connected_account":
                openConnectedAccounts();
                break;
            case "anchor_page":
                checkAnchorPage();
                break;
            case "cancellation_account":
                openCancellationPage();
                break;

        }

    }

    /*
     * 泛欧账号注销入口
     * */
    private void openCancellationPage() {
        // The query carries the theme (2 in night mode, 1 otherwise) and the app language, e.g.
        // ?_theme=2&_lang=<language>; the tap is then reported with type 1.
        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getLanguage();
        String params = "?_theme=" + (isNightMode ? "2" : "1") + "&_lang=" + lang;

        WebBrowserActivity.startPage(this, Constant.GDPR_ACCOUNT_URL + params, "");
        reportGdprClick("1");
    }

    /**
     * Sends the click under the zhuxiao1 key with the given type.
     */
    private void reportGdprClick(String type) {
        Map<String, String> extra = new HashMap<>();
        extra.put("zhuxiao1", type);

        DataTrackerManager.getInstance().trackEvent("usr/click/gdpr/zhuxiao1", extra);
    }

    /**
     * The tap is tracked either way; the relation request, with both user ids, is made only for a
     * signed-in user.
     */
    private void checkAnchorPage() {
        DataTrackerManager.getInstance().trackEvent("PersonalInformation_check_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            mPresenter.loadUserRelation(UserMgr.getInstance().getUserId(), UserMgr.getInstance().getUdbUserId());
        }
    }

    private void openStreamerDescEdit() {
        DataTrackerManager.getInstance().trackEvent("PersonalInformation_StreamerDescription_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            PageFly.startPage(this, "com.dallevex.nimo.mine.ui.AnchorStreamerDescEditActivity");
        }
    }

    /**
     * Like openStreamerDescEdit, the tap is tracked either way and the page opens only for a
     * signed-in user.
     */
    private void openConnectedAccounts() {
        DataTrackerManager.getInstance().trackEvent("PersonalInformation_ConnectedAccount_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            PageFly.startPage(this, "com.dallevex.nimo.mine.ui.AnchorThirdAccountListActivity");
        }
    }

    /**
     * Opens the editor for a result; the caller's current album photos go along as "photo_list".
     */
    public static void startForResult(Activity activity, ArrayList<PhotoInfo> photos, int requestCode) {
        // The list goes under "photo_list", and the result returns to the caller's
        // onActivityResult with requestCode.
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        intent.putParcelableArrayListExtra("photo_list", photos);
        activity.startActivityForResult(intent, requestCode);
    }
}
