// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (the image pipeline, whose
// decoders are native code that can't run on this machine; the drawee views and hierarchy are the
// real library's). The controllers its builder makes load nothing: each request's data source
// fails, so a drawee view shows its failure state.
package com.facebook.drawee.backends.pipeline;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public class Fresco {

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    /** Builds controllers of a request (its uri or any object naming the image). */
    public static class PipelineDraweeControllerBuilder
            extends AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, Object, Object, Object> {

        private static final AtomicLong IDS = new AtomicLong();

        PipelineDraweeControllerBuilder() {
            super(null, Collections.emptySet());
        }

        @Override
        public PipelineDraweeControllerBuilder setUri(Uri uri) {
            return setImageRequest(uri);
        }

        @Override
        public PipelineDraweeControllerBuilder setUri(String uriString) {
            return setImageRequest(uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString));
        }

        @Override
        protected AbstractDraweeController obtainController() {
            final Object request = getImageRequest();
            // Unlike Fresco's pipeline controller, which fetches and decodes the request, each
            // controller made here loads nothing: its data source fails at once with
            // UnsupportedOperationException, so the view shows its failure image.
            return new AbstractDraweeController<Object, Object>(DeferredReleaser.getInstance(), Runnable::run,
                    "stand-in-" + IDS.incrementAndGet(), getCallerContext()) {
                @Override
                protected DataSource<Object> getDataSource() {
                    return DataSources.immediateFailedDataSource(
                            new UnsupportedOperationException("no image pipeline for " + request));
                }

                @Override
                public boolean isSameImageRequest(DraweeController other) {
                    // Only this same controller counts as the same request here, where Fresco
                    // compares the requests' cache keys.
                    return other == this;
                }

                @Override
                protected Drawable createDrawable(Object image) {
                    throw new UnsupportedOperationException("no image pipeline");
                }

                @Override
                protected Object getImageInfo(Object image) {
                    return null;
                }

                @Override
                protected void releaseImage(Object image) {
                }

                @Override
                protected void releaseDrawable(Drawable drawable) {
                }
            };
        }

        @Override
        protected DataSource<Object> getDataSourceForRequest(DraweeController controller, String controllerId,
                Object imageRequest, Object callerContext, CacheLevel cacheLevel) {
            return DataSources.immediateFailedDataSource(
                    new UnsupportedOperationException("no image pipeline for " + imageRequest));
        }
    }
}
