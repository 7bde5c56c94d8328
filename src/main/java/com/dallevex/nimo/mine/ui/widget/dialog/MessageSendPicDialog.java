/*
 * Shows a dialog whose album and camera entries start PicSelectorActivity or the system
 * image-capture activity for a result, and passes the outcome to the SelectorDataCallback given to
 * setCallback. On the camera path, openCamera creates the target file and keeps it in photoFile
 * until onActivityResult decides whether to report its path or delete it. On the album path, the
 * selected PictureBeans are read from an "args" bundle in the result. Tapping the shadow or
 * cancel, or turning the screen to landscape, dismisses the dialog.
 */
package com.dallevex.nimo.mine.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorDataCallback;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorTools;
import com.dallevex.nimo.provider.AppProvider;

import java.io.File;
import java.util.ArrayList;

public class MessageSendPicDialog extends BaseDialogFragment {

    public static final String TAG = "MessageSendPicDialog";

    /**
     * The two request codes let onActivityResult tell a camera result from an album result.
     */
    private static final int REQUEST_CODE_CAMERA = 5;
    private static final int REQUEST_CODE_ALBUM = 6;

    /**
     * Set by openCamera before the capture activity starts and read back in onActivityResult; it
     * stays null until a capture has been attempted.
     */
    private File photoFile;

    /**
     * May be null: a successful capture then has its file deleted, and an album result is dropped.
     */
    private SelectorDataCallback callback;

    public void setCallback(SelectorDataCallback callback) {
        this.callback = callback;
    }

    public static MessageSendPicDialog newInstance() {
        MessageSendPicDialog fragment = new MessageSendPicDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a fixed theme resource when the fragment is created, before any dialog is built.
        setStyle(STYLE_NORMAL, 2131820786);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.message_send_pic_dialog_layout, null, false);
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.txt_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        view.findViewById(R.id.txt_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file must still exist, because openCamera created it before launching; a missing
        // file means the result is ignored.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (null != photoFile && photoFile.exists()) {
                // The path is delivered and the dialog closed only when the capture succeeded and
                // a callback is set; otherwise the empty file is removed and the dialog stays
                // open.
                if (resultCode == Activity.RESULT_OK && null != callback) {
                    callback.onPhotoTaken(photoFile.getAbsolutePath());
                    dismissAllowingStateLoss();
                } else {
                    photoFile.delete();
                }
            }
        } else if (requestCode == REQUEST_CODE_ALBUM) {
            // Pictures are forwarded only when the result carries an "args" bundle whose
            // actionType is 0 (also the default when the key is absent); in every album case,
            // including cancel, the dialog is dismissed afterwards.
            if (resultCode == Activity.RESULT_OK && null != data) {
                Bundle bundle = data.getBundleExtra("args");
                if (null != bundle) {
                    ArrayList<PictureBean> selectedPic = bundle.getParcelableArrayList("pictureBeans");
                    int actionType = bundle.getInt("actionType", 0);
                    if (null != callback && actionType == 0) {
                        callback.onPicturesSelected(selectedPic);
                    }
                }
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * 打开摄影机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens, and no file is created, if no activity can handle image capture.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            //图片文件保存在 DCIM/Nimo 文件夹中
            photoFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM) + "/Nimo/" + System.currentTimeMillis() + ".jpg");
            // The existence check after createFile means the camera is not launched if the file
            // could not be made.
            SelectorTools.createFile(photoFile);
            if (null != photoFile && photoFile.exists()) {
                Uri uri;
                // Above API level M the file is shared as a content URI from FileProvider with
                // read permission granted; at M and below a plain file URI is used.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(AppProvider.getAppContext(), "com.dallevex.nimo.lite.fileProvider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
                //设置图片输出路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // A second resolvability check through UpdateUtil gates the launch, so the file
                // may exist without a capture ever starting.
                if (UpdateUtil.isIntentResolvable(intent)) {
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The selector's result comes back to onActivityResult under REQUEST_CODE_ALBUM.
        Intent intent = new Intent(getContext(), PicSelectorActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
