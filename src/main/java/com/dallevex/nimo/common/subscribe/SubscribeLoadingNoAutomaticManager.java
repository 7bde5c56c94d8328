/*
 * Loading overlay for subscribe screens: it reuses the parent's loading layout but swaps in a
 * subscribe animation from assets and a black background.
 */
package com.dallevex.nimo.common.subscribe;

import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class SubscribeLoadingNoAutomaticManager extends LoadingNoAutomaticManager {
    public NiMoAnimationView animationView;

    public SubscribeLoadingNoAutomaticManager(View rootView) {
        super(rootView);
        // The null check comes after super, so with a null root animationView stays null, as it
        // also does with the no-argument constructor.
        if (rootView == null){
            return;
        }
        animationView = (NiMoAnimationView) loadingLayout.findViewById(R.id.common_loading_view);
        animationView.setAnimation("anim/subscribe_loading/data.json");
        animationView.setImageAssetsFolder("anim/subscribe_loading/images/");

        loadingLayout.setBackgroundColor(rootView.getContext().getResources().getColor(R.color.common_black));
    }

    public SubscribeLoadingNoAutomaticManager() {
    }
}
