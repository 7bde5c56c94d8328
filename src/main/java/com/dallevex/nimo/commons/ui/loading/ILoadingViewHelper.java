/*
 * Contract for inflating state layouts, showing them in place of a host view, and restoring it.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.content.Context;
import android.view.View;

public interface ILoadingViewHelper {

    View inflateView(int layoutId);

    void showView(View view);

    void restoreOriginalView();

    Context getContext();

    View getHostView();

    View getCurrentView();
}
