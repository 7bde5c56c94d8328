package com.dallevex.nimo.livingroom.widget.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offers the screenshot just taken in a room for sharing: the picture, and under it WhatsApp,
 * Facebook, Discord and the system share sheet (ShareScreenShotAdapter's four rows, in that order).
 * A tap sends the picture to the chosen app, or to the share sheet when that app is not
 * installed, and closes the dialog. In full screen (landscape) the panel is dark.
 */
public class ShareScreenShotDialog extends DialogFragment implements ShareScreenShotAdapter.OnItemClickListener {

    private static final String TAG = "ShareScreenShotDialog";
    private static final String KEY_FULL_SCREEN = "fullScreen";
    private static final String KEY_PATH = "path";
    private static final String FILE_PROVIDER_AUTHORITY = "com.dallevex.nimo.fileProvider";
    /**
     * Packages of the adapter's rows 0 to 2; row 3 ("More") opens the share sheet.
     */
    private static final String[] TARGET_PACKAGES = {"com.whatsapp", "com.facebook.katana", "com.discord"};

    private RecyclerView shareList;

    public ShareScreenShotDialog() {
    }

    /**
     * fullScreen may be null (the room has not reported its screen state yet): it counts as
     * portrait. path is the screenshot's file path or content uri.
     */
    public ShareScreenShotDialog(Boolean fullScreen, String path) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_FULL_SCREEN, fullScreen != null && fullScreen);
        args.putString(KEY_PATH, path);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.living_dialog_fragment_style_fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_share_screen_shot, container, false);
        boolean fullScreen = isFullScreen();
        if (fullScreen) {
            root.findViewById(R.id.share_screen_shot_panel).setBackgroundColor(0xFF222222);
        }
        ImageView shotView = root.findViewById(R.id.iv_screen_shot);
        Bitmap shot = decodeScreenShot(getPath());
        if (shot == null) {
            shot = decodeScreenShotUri(inflater.getContext(), getPath());
        }
        if (shot != null) {
            shotView.setImageBitmap(shot);
        }
        shareList = root.findViewById(R.id.rv_screen_shot_share);
        shareList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shareList.setAdapter(new ShareScreenShotAdapter(this, fullScreen));
        // A tap beside the panel closes the dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return root;
    }

    @Override
    public void onItemClick(@NonNull View view) {
        if (shareList == null) {
            return;
        }
        int position = shareList.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        share(position);
        dismissAllowingStateLoss();
    }

    private void share(int position) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Uri uri = toShareableUri(context, getPath());
        if (uri == null) {
            LogUtil.info(TAG, "screenshot not readable: " + getPath());
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (position < TARGET_PACKAGES.length) {
            send.setPackage(TARGET_PACKAGES[position]);
            if (send.resolveActivity(context.getPackageManager()) == null) {
                send.setPackage(null);
            }
        }
        Intent intent = send.getPackage() != null ? send : Intent.createChooser(send, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.info(TAG, "no app takes the screenshot: " + e.getMessage());
        }
    }

    /**
     * A content uri is shared as it is. A file is first copied into the cache, which the app's
     * FileProvider may hand out (the screenshot folder is not among its paths).
     */
    @Nullable
    private static Uri toShareableUri(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("content:")) {
            return Uri.parse(path);
        }
        File source = new File(path);
        if (!source.isFile()) {
            return null;
        }
        File copy = new File(context.getCacheDir(), "screen_shot_share.png");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            LogUtil.info(TAG, "copy failed: " + e.getMessage());
            return null;
        }
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, copy);
    }

    /**
     * Decoded at a quarter of its size: the preview is far smaller than the screen it shows.
     */
    @Nullable
    private static Bitmap decodeScreenShot(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("content:")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    @Nullable
    private static Bitmap decodeScreenShotUri(Context context, String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("content:")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return in != null ? BitmapFactory.decodeStream(in, null, options) : null;
        } catch (Exception e) {
            LogUtil.info(TAG, "preview not readable: " + e.getMessage());
            return null;
        }
    }

    private boolean isFullScreen() {
        return getArguments() != null && getArguments().getBoolean(KEY_FULL_SCREEN, false);
    }

    private String getPath() {
        return getArguments() != null ? getArguments().getString(KEY_PATH) : null;
    }
}
