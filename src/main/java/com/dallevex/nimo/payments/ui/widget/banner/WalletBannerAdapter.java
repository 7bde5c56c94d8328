/*
 * Builds the page views for the wallet banner carousel. createItemView takes a view from the
 * recycled list when one is there, or else inflates a new item and stores its ImageView in a
 * ViewHolder tag, and then adds the view to the container. For WalletBannerData items with a
 * banner, it sets the image margins and a placeholder background, then loads the banner picture
 * URL into the image. A tap on the image turns the page position into the real item position
 * through getRealPosition and passes it to the base adapter's clickListener, if one is set.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter;
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.LinkedList;

public class WalletBannerAdapter extends BaseBannerAdapter {

    /**
     * Used only as the image loader's context; layout inflation uses the container's context
     * instead.
     */
    private Context context;

    public WalletBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createItemView(LinkedList<View> recycledViews, boolean isInfiniteLoop, ViewGroup container, final int position) {
        // A null list is replaced by an empty local one, which forces the inflate branch.
        if (recycledViews == null) {
            recycledViews = new LinkedList<>();
        }
        // With no container there is nowhere to add the page, so no view is made.
        if (container == null) {
            return null;
        }
        View contentView;
        ViewHolder viewHolder = null;
        // The view is inflated with attachToRoot false and then added explicitly, so contentView
        // is the item root and not the container; the holder goes in the tag so a reused view can
        // skip findViewById.
        if (recycledViews.size() == 0) {
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.wallet_banner_item_layout, container, false);
            container.addView(contentView);
            viewHolder = new ViewHolder();
            viewHolder.imageView = contentView.findViewById(R.id.iv_banner);
            contentView.setTag(viewHolder);
        } else {
            contentView = recycledViews.removeFirst();
            // A null entry taken from the recycled list leaves viewHolder null, so the binding
            // below is skipped and null is returned.
            if (contentView != null) {
                container.addView(contentView);
                viewHolder = (ViewHolder) contentView.getTag();
            }
        }
        final IBannerData data = getItem(position);
        if (data != null && viewHolder != null) {
            final ImageView imageView = viewHolder.imageView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // In infinite-loop mode each image gets 3dp start and end margins, which leaves a gap
            // between neighbouring pages; otherwise the margins are set to 0, which also clears
            // margins a recycled view kept from an earlier bind.
            int margin = isInfiniteLoop ? DensityUtil.dpToPx(CommonApplication.getContext(), 3.0F) : 0;
            if (params != null) {
                params.setMarginStart(margin);
                params.setMarginEnd(margin);
            }
            // The placeholder stays visible until the picture loads, and it remains when the data
            // is not a WalletBannerData or has no banner.
            imageView.setBackground(ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.place_holder_banner));
            if (data instanceof WalletBannerData) {
                WalletBannerData bannerData = (WalletBannerData) data;
                if (bannerData.getBanner() != null) {
                    ImageLoadManager.getInstance().with(context)
                            .url(bannerData.getBanner().appPicUrl)
                            .into(imageView);
                }
            }
            // A new listener is set on every bind, so a recycled view reports the position and
            // data of its current page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(position, data, v);
                }
            });
        }
        return contentView;
    }

    public class ViewHolder {
        private ImageView imageView;
    }

    /**
     * Does nothing without a listener; otherwise the adapter position is converted by
     * getRealPosition, then logged and passed on with the item's data.
     */
    private void onBannerClick(int itemPosition, IBannerData data, View v) {
        if (clickListener != null) {
            int realItemPosition = getRealPosition(itemPosition);
            LogUtil.debugFormatted("dq-banner", "realItemPosition=%s", realItemPosition);
            clickListener.onBannerClick(realItemPosition, data);
        }
    }
}
