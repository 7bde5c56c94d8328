/*
 * Glide target that turns a loaded image into a span for its TextView and keeps per-view state in
 * two view tags: a tag value compared with this target's tag, and the list of spans built so far.
 * A result for a matching tag prunes that list, builds a WebpSpan (started at once) or a PngSpan,
 * stores it and passes it to the callback. A mismatch unhooks the target from the view. The attach
 * listener and Glide's onStart, onStop and onDestroy start and stop the animation held in
 * animatable.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class WebpTarget extends CustomTarget
{
    private TextView textView;

    private Animatable animatable;

    private IWebPCallBack callback;

    private AbsImageSpan currentSpan;

    private final String key;
    private final String tag;

    /**
     * Kept in dp: the Glide target size is its pixel value, and WebpSpan receives it as its text
     * size.
     */
    private final int size;

    private boolean centered = false;

    private View.OnAttachStateChangeListener attachListener;

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition)
    {
        onDrawableReady((Drawable)resource, transition);
    }

    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback)
    {
        super(DensityUtil.dip2px(NiMoApplication.getContext(), size), DensityUtil.dip2px(NiMoApplication.getContext(), size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;

        bindAttachListener();
    }

    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback, boolean centered)
    {
        super(DensityUtil.dip2px(NiMoApplication.getContext(), size), DensityUtil.dip2px(NiMoApplication.getContext(), size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;
        this.centered = centered;
        bindAttachListener();
    }

    private void bindAttachListener()
    {
        if (textView == null)
        {
            return;
        }

        // The listener is created only once, so the removals in onDestroy and onDrawableReady
        // detach the same instance that was added.
        if (attachListener == null)
        {
            attachListener = new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    // Restarts the animation when the view returns to a window and stops it when
                    // the view leaves.
                    if (animatable != null)
                    {
                        animatable.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    if (animatable != null)
                    {
                        animatable.stop();
                    }
                }
            };
        }

        textView.addOnAttachStateChangeListener(attachListener);
    }


    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable)
    {
        // Leaves animatable null; no span is built and the callback is not called.
        updateDrawable(null);
    }


    public void onDrawableReady(Drawable resource, Transition transition)
    {
        // getTag returns null when nothing was set under this id, and that case also takes the
        // else branch.
        Object tagKey = textView.getTag(R.id.webp_text_view_tag);

        //当tagKey = tag时，说明Target和Tag未变化才使用
        if (tagKey != null && tagKey.equals(tag))
        {
            Object lastObj = textView.getTag(R.id.webp_text_view_target_tag);

            ArrayList<AbsImageSpan> list;

            if (lastObj instanceof ArrayList)
            {
                list = (ArrayList) lastObj;

                Iterator<AbsImageSpan> it = list.iterator();

                while (it.hasNext())
                {
                    AbsImageSpan span = it.next();

                    // Example: with tag "x" and key "x,1", a span keyed "y,1" goes because its
                    // name differs, "x,1" goes because it is being replaced, and "x,2" stays.
                    String name = span.getName();
                    if (!tag.equals(name)) {
                        // Released before removal so that a WebpSpan's animation stops and its
                        // callback is cleared.
                        span.release();
                        it.remove();
                        continue;
                    }

                    if (span.hasKey(key))
                    {
                        span.release();

                        it.remove();
                    }
                }

            } else {
                list = new ArrayList<>();
            }

            if (resource instanceof WebpDrawable) {

                currentSpan = new WebpSpan((WebpDrawable)resource, size);

                startAnimation(resource);
            } else {
                currentSpan = new PngSpan(resource);
            }

            if (currentSpan instanceof HeightSpan)
            {
                // Centered spans get no left margin and 8 dp on the right; all others get 2 dp on
                // each side, converted to pixels.
                if (centered)
                {
                    ((HeightSpan) currentSpan).setCentered(true);
                    ((HeightSpan)currentSpan).setMarginLeft(0);
                    ((HeightSpan)currentSpan).setMarginRight(DensityUtil.dip2px(NiMoApplication.getContext(), 8F));
                } else {
                    ((HeightSpan)currentSpan).setMarginLeft(DensityUtil.dip2px(NiMoApplication.getContext(), 2F));
                    ((HeightSpan)currentSpan).setMarginRight(DensityUtil.dip2px(NiMoApplication.getContext(), 2F));
                }
            }

            currentSpan.setKey(key);

            list.add(currentSpan);

            // Storing the list back keeps it on the view, so the next load there prunes it the
            // same way.
            textView.setTag(R.id.webp_text_view_target_tag, list);

            if (callback != null) {
                callback.onResourceReady(currentSpan);
            }

        } else {
            // For a dropped result the listener comes off and the view reference is cleared, and
            // the callback is not invoked.
            textView.removeOnAttachStateChangeListener(attachListener);
            textView = null;
        }
    }


    @Override
    public void onLoadCleared(@Nullable Drawable placeholder)
    {
        if (animatable != null)
        {
            animatable.stop();
        }

        updateDrawable(null);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (animatable != null)
        {
            animatable.start();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (animatable != null)
        {
            animatable.stop();
        }
    }

    @Override
    public void onDestroy()
    {
        if (animatable != null)
        {
            animatable.stop();
        }

        // releaseResources stops the animation again and releases only currentSpan, not the other
        // spans in the view's list.
        releaseResources();

        // textView is null after a dropped result, which has already removed the listener.
        if (textView != null && attachListener != null)
        {
            textView.removeOnAttachStateChangeListener(attachListener);
        }

        super.onDestroy();
    }

    private void releaseResources()
    {
        if (animatable != null)
        {
            animatable.stop();
        }

        if (currentSpan != null)
        {
            currentSpan.release();
        }
    }

    private void updateDrawable(@Nullable Drawable drawable)
    {
        startAnimation(drawable);
    }

    private void startAnimation(@Nullable Drawable drawable)
    {
        // Any Animatable, including WebpDrawable, is started at once; anything else, including
        // null, clears animatable.
        if (drawable instanceof Animatable)
        {
            animatable = (Animatable) drawable;
            animatable.start();
        }
        else animatable = null;
    }
}
