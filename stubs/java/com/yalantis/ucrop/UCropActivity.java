// Stand-in for uCrop's crop screen (com.yalantis:ucrop's UCropActivity in the app's build, with its
// layout hooks; served only from JitPack, which this build does not use). It lays out a title bar, the
// picture and a bottom bar, hands each part to the set*Layout hooks of the subclass, and
// cropAndSaveImage cuts the middle of the picture to the asked aspect ratio, scales it down to the
// maximum result size and writes it to the output uri (RESULT_OK), or answers UCrop.RESULT_ERROR.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {

    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Uri inputUri;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout title = new FrameLayout(this);
        FrameLayout menu = new FrameLayout(this);
        title.addView(menu);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        FrameLayout imageInput = new FrameLayout(this);
        imageInput.addView(new ProgressBar(this));
        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A missing input uri only leaves the picture empty in this stub, while uCrop answers
        // UCrop.RESULT_ERROR and finishes.
        if (inputUri != null) {
            picture.setImageURI(inputUri);
        }
        content.addView(picture);
        content.addView(imageInput);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        FrameLayout controls = new FrameLayout(this);
        FrameLayout tools = new FrameLayout(this);
        controls.addView(tools);
        root.addView(controls, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        setTitleLayout(title, menu);
        setContentLayout(content, imageInput);
        setBottomLayout(controls, tools);
    }

    protected void setTitleLayout(ViewGroup titleLayout, ViewGroup menuLayout) {
    }

    protected void setContentLayout(ViewGroup contentWrapper, ViewGroup imageInputWrapper) {
    }

    protected void setBottomLayout(ViewGroup controlsLayout, ViewGroup toolsLayout) {
    }

    protected boolean isUserDefaultBottomView() {
        return true;
    }

    protected boolean isUserDefaultOptionsMenu() {
        return true;
    }

    protected boolean isUserDefaultStatusBar() {
        return true;
    }

    protected void cropAndSaveImage() {
        Intent intent = getIntent();
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IllegalArgumentException("cannot decode " + inputUri);
            }
            // The stub always crops the centred region, while uCrop crops the area the user framed
            // by moving, zooming and rotating the picture.
            Bitmap cropped = cropToRatio(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
            int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            if (maxWidth > 0 && maxHeight > 0
                    && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
                float scale = Math.min(maxWidth / (float) cropped.getWidth(), maxHeight / (float) cropped.getHeight());
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            Bitmap.CompressFormat compressFormat = format == null
                    ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format);
            try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                // Quality is fixed at 90, uCrop's default; the stub ignores a quality set through
                // UCrop.Options, which uCrop applies.
                cropped.compress(compressFormat, 90, out);
            }
            // Only the output uri is returned here, while uCrop also puts the crop's aspect ratio,
            // size and offsets in the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * The largest middle part of the picture with the ratio x:y; the whole picture without a ratio.
     */
    private static Bitmap cropToRatio(Bitmap source, float x, float y) {
        if (x <= 0 || y <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = Math.round(width * y / x);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
