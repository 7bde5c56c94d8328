package com.dallevex.nimo.living_room.ui.widget.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame that plays one effect out of its resource paths (alpha video, plain video, lottie frames
 * or a static image); the setters of {@link IAwsAnimationInterface} return it so that calls chain.
 */
public abstract class NiMoAwsView extends FrameLayout implements IAwsAnimationInterface {

    public NiMoAwsView(@NonNull Context context) {
        super(context);
    }

    public NiMoAwsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAwsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
