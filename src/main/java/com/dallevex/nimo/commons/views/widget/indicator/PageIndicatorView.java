/*
 * Shows one ImageView per page of a ViewPager in a horizontal row, and keeps the selected one in
 * step by registering itself as the pager's page-change listener. Binding (setViewPager or
 * attachViewPager) moves that registration to the new pager, reads the adapter's count and
 * rebuilds the children. Each onPageSelected restyles every child so only the selected position
 * uses the selected look, then forwards the call to an optional outside listener. The look is
 * either a pair of color resources (the default) or a pair of image resources, and
 * selectedResource being -1 is what chooses colors. Methods that reach viewPager need a pager
 * bound first.
 */
package com.dallevex.nimo.commons.views.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager indicator, supports color indicators and custom image indicators
 */
public class PageIndicatorView extends LinearLayout implements PageIndicator {
    //index of the initially selected indicator
    private static final int DEFAULT_INDEX = 0;
    /**
     * Left margin put before every indicator except the first, so three pages give margins 0, 40
     * and 40.
     */
    private static final int INDICATOR_MARGIN = 40;
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private static final int DEFAULT_SELECTED_COLOR_RES = android.R.color.white;
    private static final int DEFAULT_UNSELECTED_COLOR_RES = android.R.color.darker_gray;

    private int indicatorWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int indicatorHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no image resource was given; createIndicators and onPageSelected use this to fall
     * back to colors.
     */
    private int selectedResource = -1;
    private int unselectedResource = -1;
    /**
     * Holds a color resource id, not a color value; it is resolved through getResources().getColor
     * when indicators are built.
     */
    private int selectedColor = DEFAULT_SELECTED_COLOR_RES;
    private int unselectedColor = DEFAULT_UNSELECTED_COLOR_RES;
    private int currentPosition;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PageIndicatorView(Context context) {
        super(context);
        // With size 0 the loop never runs, so no pager is needed yet; this only clears children
        // and sets horizontal orientation.
        createIndicators(0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createIndicators(0);
    }

    /**
     * create default indicators
     */
    private void createIndicators(int size) {
        // Clearing first makes each build replace the row rather than append to it: binding a
        // 5-page pager after a 3-page one leaves 5 indicators, not 8.
        if (this.getChildCount() != 0) {
            this.removeAllViews();
        }
        setOrientation(HORIZONTAL);
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            if (i != DEFAULT_INDEX) {
                params.setMargins(INDICATOR_MARGIN, 0, 0, 0);
            }
            // At build time the indicator of the pager's current page is drawn as selected.
            // The loop only runs once a pager is bound, so viewPager is set here.
            if (i != viewPager.getCurrentItem()) {
                // Without an image resource the indicator is a block of background color sized by
                // indicatorWidth and indicatorHeight.
                if (unselectedResource == -1) {
                    image.setBackgroundColor(getResources().getColor(unselectedColor));
                } else {
                    image.setImageResource(unselectedResource);
                }
            } else {
                if (selectedResource == -1) {
                    image.setBackgroundColor(getResources().getColor(selectedColor));
                } else {
                    image.setImageResource(selectedResource);
                }
            }
            this.addView(image, params);
        }
    }

    /**
     * refresh indicators
     *
     * @param isCircle    whether color indicators are used
     * @param currentItem current item
     */
    private void updateIndicatorSelection(boolean isCircle, int currentItem) {
        ImageView imageView;
        // Restyles every existing child by position; isCircle picks between the color ids and the
        // image ids. A currentItem outside 0..count-1 leaves every child styled as unselected.
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            imageView = (ImageView) this.getChildAt(i);
            if (i == currentItem) {
                if (isCircle) {
                    imageView.setImageResource(selectedColor);
                } else {
                    imageView.setImageResource(selectedResource);
                }
            } else {
                if (isCircle) {
                    imageView.setImageResource(unselectedColor);
                } else {
                    imageView.setImageResource(unselectedResource);
                }
            }
        }
    }

    // set custom indicator size
    public void setIndicatorSize(int width, int height) {
        // These are read only when createIndicators builds children, so a new size shows after the
        // next bind or refresh.
        this.indicatorWidth = width;
        this.indicatorHeight = height;
    }

    // set custom indicator resources
    public void setIndicatorResources(int selected, int unselected) {
        this.selectedResource = selected;
        this.unselectedResource = unselected;
        // Existing children are restyled at once with index 0 drawn as selected.
        updateIndicatorSelection(false, DEFAULT_INDEX);
    }

    // set custom indicator colors
    public void setIndicatorColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        updateIndicatorSelection(true, DEFAULT_INDEX);
    }

    //implements OnPageChangeListener
    @Override
    public void onPageSelected(int position) {
        // Restyling happens before forwarding, so the outside listener sees the indicators already
        // updated.
        updateIndicatorSelection(this.selectedResource == -1, position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    //implements OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling does not change the indicators; the call is only passed on.
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    //implements OnPageChangeListener
    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    //implements PageIndicator
    @Override
    public void refresh() {
        // Rebuilds the row from the adapter's current count, for example after pages were added;
        // it needs a bound pager.
        initFromAdapter();
        invalidate();
    }

    //implements PageIndicator
    @Override
    public void setCurrentItem(int currentItem) {
        this.currentPosition = currentItem;
        // Read before setCurrentItem, since afterwards the two would always match. Example: pager
        // on page 2, setCurrentItem(2) gives samePage true, the pager fires nothing, so
        // onPageSelected(2) runs below.
        boolean samePage = viewPager.getCurrentItem() == currentItem;
        viewPager.setCurrentItem(currentItem);
        // The pager only fires onPageSelected when the page changes; otherwise calling it directly updates
        // the indicators and forwards the position to the outside listener.
        if (samePage) {
            onPageSelected(currentItem);
        }
    }

    //implements PageIndicator
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    //implements PageIndicator
    @Override
    public void setViewPager(ViewPager view) {
        bindViewPager(view);
    }

    private void initFromAdapter() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A bound pager without an adapter ends the call with this exception.
        if (adapter == null) {
            throw new RuntimeException("The ViewPager must set the adpter first befor invoking setViewPager(ViewPager view)");
        }
        // The value from adapter.getCount() becomes the number of indicators built.
        createIndicators(adapter.getCount());
    }

    @Override
    public void attachViewPager(ViewPager viewPager, int currentItem) {
        // Binding builds the row from the pager's current item before the move, so the pager's own
        // onPageSelected then restyles for currentItem.
        bindViewPager(viewPager);
        setCurrentPosition(currentItem);
    }

    /**
     * set current page item
     */
    private void setCurrentPosition(int position) {
        // Unlike setCurrentItem, this does not call onPageSelected itself.
        this.currentPosition = position;
        // If position is already the pager's item, no callback follows, and the selection drawn at
        // build time already marks that item.
        viewPager.setCurrentItem(position);
    }

    private void bindViewPager(ViewPager view) {
        // Unregistering from the old pager stops it from driving these indicators after a switch.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = view;
        // The pager is stored and the listener added before the adapter check, so a pager without
        // an adapter stays bound even though initFromAdapter throws.
        viewPager.addOnPageChangeListener(this);
        initFromAdapter();
    }

    /**
     * set indicator visibility
     */
    public void setIsVisibility(int isVisibility) {
        // 0 maps to VISIBLE and any other value to INVISIBLE, never GONE, so the row keeps its
        // layout space while hidden.
        if (isVisibility == 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
