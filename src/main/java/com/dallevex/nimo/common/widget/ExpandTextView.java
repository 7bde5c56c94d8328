/*
 * Shows a block of text that is clipped to a set number of lines when it runs longer, with an
 * indicator view that toggles between the clipped and the full text through an animated height
 * change. Attributes are read in the constructor, the text and indicator children are found in
 * onFinishInflate, and each setText or bindText asks onMeasure for one special pass. That pass
 * counts the lines, records the full and clipped heights, and shows or hides the indicator.
 * onClick animates between those recorded heights. The field expanded is true while the text is
 * clipped. bindText keeps the per-position state in a SparseBooleanArray so that reused list items
 * restore it.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 扩展文本视图
 */
public class ExpandTextView extends LinearLayout implements View.OnClickListener {

    private static final String LOG_TAG = ExpandTextView.class.getSimpleName();

    /**
     * These values are matched against the integer read from the styleable in
     * createIndicatorController: 0 builds an image-button controller and 1 builds a text
     * controller.
     */
    private static final int TOGGLE_TYPE_IMAGE_BUTTON = 0;//图片按钮展开
    private static final int TOGGLE_TYPE_TEXT_VIEW = 1;//文字按钮展开

    //默认展开指示器类型
    private static final int DEFAULT_TOGGLE_TYPE = TOGGLE_TYPE_IMAGE_BUTTON;
    //折叠状态下,文本视图的默认最大行数
    private static final int DEFAULT_MAX_LINES = 8;
    //展开或缩小的动画时间
    private static final int DEFAULT_ANIM_DURATION = 300;
    //透明度动画的默认起始值
    private static final float DEFAULT_ALPHA = 0.7f;
    //文本视图
    protected TextView textView;
    //展开按钮
    protected View indicatorView;
    //是否是折叠状态
    private boolean expanded = true;
    //文本视图id
    private int textViewId = R.id.expand_text;
    //展开按钮id
    private int expandCollapseViewId = R.id.expand_collapse;
    /**
     * Text with more lines than this gets the indicator. When the line count is at or below it,
     * onMeasure leaves the indicator GONE and the text unlimited.
     */
    private int maxCollapsedLines;//折叠状态下,最大的行数
    private int animationDuration;//展开或折叠时候的动画时间
    /**
     * The text is set to this opacity when the animation starts and ramps to 1 as it runs. A value
     * of exactly 1 skips the ramp in applyTransformation.
     */
    private float alphaStart;//透明度范围开始值
    //默认是否需要测量的状态
    private boolean needsMeasure;
    //展开或缩小动画运行中
    private boolean animating;
    private boolean alphaAnimShow = true;//是否显示透明度动画
    //折叠状态下的视图高度
    private int expandedHeight;
    //视图高度与文本视图高度的差值
    private int textOffsetHeight;
    //完全文本视图的高度
    private int fullTextHeight;
    //文本扩展回调
    private OnExpandStateChangeListener stateChangeListener;

    private boolean clickToExpand;//是否点击扩展文本视图
    //文本展开/折叠状态
    private SparseBooleanArray collapseStates;
    /**
     * This is the key into collapseStates. It only means something after bindText has been called.
     */
    private int position;//文本列表位置
    //展开/折叠指示器绑定器
    private ExpandIndicatorController indicatorController;

    /**
     * Only attributes are read here, because the children do not exist yet. They are looked up
     * later in onFinishInflate.
     */
    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    /**
     * Passing null attrs makes obtainStyledAttributes return no values, so every read in
     * readAttributes falls back to its default.
     */
    public ExpandTextView(Context context) {
        this(context, null);
    }

    /**
     * 设置线性布局的方向
     * 此类只支持垂直方向布局
     * @param orientation Must always be Vertical.
     */
    @Override
    public void setOrientation(int orientation) {
        // Only HORIZONTAL is refused. readAttributes itself sets VERTICAL, so the text and
        // indicator always stack.
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * The flip goes against the heights onMeasure recorded. To expand, the target is the current
     * height plus the hidden text height. For example, a 300px view with a 240px clipped text and
     * 500px full text animates to 300 + 500 - 240 = 560. To collapse, the target is
     * expandedHeight.
     */
    @Override
    public void onClick(View v) {
        //如果文本展开指示器按钮不可见,就直接返回
        if (indicatorView.getVisibility() != View.VISIBLE) {
            // The indicator stays hidden when the text fits within maxCollapsedLines, so a tap has
            // nothing to toggle.
            return;
        }
        //切换展开/折叠状态
        expanded = !expanded;
        //动画的结束值
        int endHeight;
        //如果切换到折叠状态
        if (expanded) {
            // This is the height onMeasure stored while the text was clipped.
            endHeight = expandedHeight;
        } else {
            //endHeight的计算 , 也就是减去文本高度最大值与全部文本高度的差
            endHeight = getHeight() + fullTextHeight - textView.getHeight();
        }
        //设置展开或折叠状态
        indicatorController.setExpandedState(expanded);

        // 存储展开或折叠状态
        if (collapseStates != null) {
            // Stored so that bindText can restore this item's state when a list rebinds the
            // position.
            collapseStates.put(position, expanded);
        }

        //设置正在动画中
        animating = true;

        //展开或缩小的动画
        Animation animation = new ExpandCollapseAnimation(this, getHeight(), endHeight);
        //保留动画后的效果
        animation.setFillAfter(true);

        //动画监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text jumps to alphaStart here, and applyTransformation brings it back to
                // full opacity.
                if (alphaAnimShow) {
                    setViewAlpha(textView, alphaStart);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter would keep the transformation applied, so it is cleared. By now the
                // layout params already hold the final height.
                clearAnimation();
                // Clearing the flag lets onInterceptTouchEvent pass touches to the children again.
                animating = false;

                if (stateChangeListener != null) {
                    // The listener receives !expanded, which is true when the full text is now
                    // shown.
                    stateChangeListener.onExpandStateChanged(textView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //清空动画
        clearAnimation();
        //开始动画
        startAnimation(animation);
    }

    public void setAlphaAnimShow(boolean alphaAnimShow) {
        this.alphaAnimShow = alphaAnimShow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a height animation runs, every touch is intercepted, so the children cannot start
        // a second toggle midway.
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // bindViews needs the inflated children, so it cannot run from the constructor.
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A normal measure is used unless setText has just requested the special pass or the view
        // is GONE.
        if (!needsMeasure || getVisibility() == View.GONE) { // !需要测量的||视图不可见
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //已经测量过了
        needsMeasure = false;
        //隐藏指示器视图
        indicatorView.setVisibility(View.GONE);
        //取消行数限制
        textView.setMaxLines(Integer.MAX_VALUE);

        //重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //如果全部文本的行数不超过折叠状态的最大行数,就只显示文本视图
        if (textView.getLineCount() <= maxCollapsedLines) {
            // The text fits, so the indicator stays GONE and no heights are recorded.
            return;
        }
        //计算全部文本视图的高度
        fullTextHeight = measureCollapsedHeight(textView);
        //如果是折叠状态,就设置文本视图显示最大上限的行数
        if (expanded) {
            // In the clipped state the line limit is restored after the full text was measured.
            textView.setMaxLines(maxCollapsedLines);
        }
        //全部文本高度的视图已经计算完毕,这时就显示指示器视图
        indicatorView.setVisibility(View.VISIBLE);

        //重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果是折叠状态
        if (expanded) {
            //布局完成后再计算高度差
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Heights are only final after layout, hence the post. The difference covers
                    // everything but the text view, such as the indicator and padding. For
                    // example, 300 - 240 = 60, which applyTransformation subtracts from each
                    // frame's height.
                    textOffsetHeight = getHeight() - textView.getHeight();
                }
            });
            // This clipped measured height is the target of a collapse in onClick.
            expandedHeight = getMeasuredHeight();
        }
    }

    /**
     * 设置文本扩展监听回调,在展开/折叠动画结束时调用
     *
     * @param listener Callback fired when the state is changed.
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Set the TextView text content.
     *
     * @param text The content.
     */
    public void setText(CharSequence text) {
        //需要重新测量
        needsMeasure = true;
        //如果是从右到左布局
        if (CommonUtil.isRtlLayout()) {
            // Mirroring is applied before the text is set, and only in RTL layouts.
            CommonUtil.mirrorViewForRtl(textView);
        }
        textView.setText(text);
        //设置ExpandableTextView的可见状态
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        //清空动画
        clearAnimation();
        //请求重新布局
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        // The height was pinned by applyTransformation, so it is reset to WRAP_CONTENT. Since
        // needsMeasure is now true, this layout request triggers the special onMeasure pass.
        // getLayoutParams must be non-null, which requires the view to have a parent.
        requestLayout();
    }

    /**
     * Set the TextView text content.
     *
     * @param text           The content.
     * @param collapseStates 文本展开/折叠状态
     * @param position       文本的位置
     */
    public void bindText(CharSequence text, SparseBooleanArray collapseStates, final int position) {
        this.collapseStates = collapseStates;
        this.position = position;
        // Positions never stored default to true, so a new item starts clipped.
        boolean isExpanded = collapseStates.get(position, true);
        clearAnimation();
        expanded = isExpanded;
        // expanded is set before setText so that the onMeasure pass it triggers clips or shows the
        // text to match.
        indicatorController.setExpandedState(isExpanded);
        setText(text);
    }

    /**
     * Get the TextView text content.
     *
     * @return The content.
     */
    public CharSequence getText() {
        if (textView == null) {
            // Before the children are bound there is no text view, so an empty string is returned.
            return "";
        }
        return textView.getText();
    }

    //读取属性
    private void readAttributes(AttributeSet attrs) {
        // Values are read by index from the ExpandTextView styleable. The fallbacks are 8 lines,
        // 300 ms and 0.7 opacity.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView);

        this.maxCollapsedLines = typedArray.getInt(8, DEFAULT_MAX_LINES);
        this.animationDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        this.alphaStart = typedArray.getFloat(0, DEFAULT_ALPHA);

        this.textViewId = typedArray.getResourceId(7, R.id.expand_text);
        this.expandCollapseViewId = typedArray.getResourceId(3, R.id.expand_collapse);
        // Tapping the text itself toggles unless this attribute turns it off. The indicator always
        // toggles.
        this.clickToExpand = typedArray.getBoolean(5, true);

        indicatorController = createIndicatorController(getContext(), typedArray);

        // The array is recycled only after createIndicatorController has read from it.
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // The view starts hidden and only becomes visible when setText receives non-empty text.
        setVisibility(View.GONE);
    }

    // 绑定视图
    private void bindViews() {
        // Both ids must match children in the inflated content. The indicator must be an
        // ImageButton or a TextView to match the controller type, or bindView's cast fails.
        textView = (TextView) findViewById(textViewId);
        if (clickToExpand) {
            textView.setOnClickListener(this);
        } else {
            textView.setOnClickListener(null);
        }
        indicatorView = findViewById(expandCollapseViewId);
        indicatorController.bindView(indicatorView);
        // The controller is updated right after bindView, which it needs before any
        // setExpandedState call.
        indicatorController.setExpandedState(expanded);
        indicatorView.setOnClickListener(this);
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    //设置视图透明度
    private static void setViewAlpha(View v, float alpag) {
        // On Honeycomb and later the view alpha is set directly.
        if(isHoneycombOrLater()){
            v.setAlpha(alpag);
        }else {
            // Older platforms get a zero-length AlphaAnimation held with fillAfter to fake a fixed
            // opacity.
            AlphaAnimation animation=new AlphaAnimation(alpag,alpag);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    @SuppressWarnings("deprecation")
    private static Drawable loadDrawable(Context context, int resId) {
        Resources res = context.getResources();
        Drawable drawable;
        if (isLollipopOrLater()) {//5.0及以上
            // The theme-aware overload is used from Lollipop on, and the deprecated one before it.
            drawable = res.getDrawable(resId, context.getTheme());
        } else {
            drawable = res.getDrawable(resId);
        }
        return drawable;
    }

    //测量文本视图全部内容的高度
    private static int measureCollapsedHeight(TextView textView) {
        // getLayout is non-null only after a measure, which is why this is called from onMeasure.
        // getLineTop(lineCount) is the bottom of the last line. For example, 10 lines of 30px plus
        // 8px top and bottom compound padding gives 316.
        Layout layout = textView.getLayout();
        // Return the vertical position of the top of the specified line (0...getLineCount()).
        // If the specified line is equal to the line count, returns the bottom position of the last line.
        int collapsedHeight = layout.getLineTop(textView.getLineCount());

        collapsedHeight += textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return collapsedHeight;
    }
    //创建指示器绑定器
    private static ExpandIndicatorController createIndicatorController(Context context, TypedArray typedArray) {
        //指示器绑定器
        ExpandIndicatorController controller;
        //读取展开指示器的类型
        int toggleTypeInt = typedArray.getInt(6, DEFAULT_TOGGLE_TYPE);
        // Indices 4 and 2 are read as drawables for the image type and as strings for the text
        // type.
        switch (toggleTypeInt) {
            //如果是图片按钮类型的展开
            case TOGGLE_TYPE_IMAGE_BUTTON:
                 //展开图片
                Drawable expandDrawable = typedArray.getDrawable(4);
                //折叠图片
                Drawable collapseDrawable = typedArray.getDrawable(2);
                // The built-in expand and collapse icons are used when the attributes give no
                // drawable.
                if (expandDrawable == null) {
                    expandDrawable = loadDrawable(context, R.drawable.ic_expand_more);
                }
                if (collapseDrawable == null) {
                    collapseDrawable = loadDrawable(context, R.drawable.ic_expand_less);
                }
                controller = new ImageButtonExpandController(expandDrawable, collapseDrawable);
                break;
            case TOGGLE_TYPE_TEXT_VIEW:
                //展开文本
                String expandText = typedArray.getString(4);
                //折叠文本
                String collapseText = typedArray.getString(2);
                // Either string may be null if its attribute is absent, in which case the
                // indicator text is cleared.
                controller = new TextViewExpandController(expandText, collapseText);
                break;
            default:
                // Any toggle type other than 0 or 1 fails at inflation time.
                throw new IllegalStateException("Must be of enum: ExpandTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }

        return controller;
    }

    //定义一个展开和折叠的动画
    class ExpandCollapseAnimation extends Animation{
        //应用该动画视图
        private final View targetView;
        //开始高度
        private final int startHeight;
        //结束高度
        private final int endHeight;

        public ExpandCollapseAnimation(View targetView,int startHeight,int endHeight){
            this.targetView=targetView;
            this.startHeight=startHeight;
            this.endHeight=endHeight;
            // The duration is copied from animationDuration when the animation is built, so later
            // changes affect only the next toggle.
            setDuration(animationDuration);
        }

        /**
         * Each frame interpolates the height linearly. For example, from 300 to 560 at time 0.5
         * gives 430, and the text gets max height 430 - 60 = 370. At the same time, with
         * alphaStart 0.7, the alpha becomes 0.85.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            //计算差值高度
            int newHeight= (int) (startHeight+(endHeight-startHeight)*interpolatedTime);
            //设置文本视图的最大显示高度
            textView.setMaxHeight(newHeight-textOffsetHeight);
            //如果需要融合透明度
            if (alphaAnimShow&&Float.compare(alphaStart,1.0f)!=0) {
                //计算融合过的透明度
                float alpha = alphaStart + interpolatedTime * (1 - alphaStart);
                //设置文本视图的透明度
                setViewAlpha(textView, alpha);
            }
            //获取应用动画视图的布局参数,设置新的高度
            targetView.getLayoutParams().height=newHeight;
            //重新布局
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the animation framework that bounds change each frame.
            return true;
        }
    }

    //仅文本视图扩展按钮绑定器
    static class TextViewExpandController implements ExpandIndicatorController{
        //展开文本
        private final String expandText;
        //折叠文本
        private final String collapseText;
        //文本视图
        private TextView textView;

        public TextViewExpandController(String expandText,String collapseText){
            this.expandText=expandText;
            this.collapseText=collapseText;
        }

        @Override
        public void setExpandedState(boolean isExpanded) {
            // When clipped, expandText is shown as the label that offers more text. Otherwise
            // collapseText is shown. bindView must come first.
            textView.setText(isExpanded?expandText:collapseText);
        }

        @Override
        public void bindView(View indicatorView) {
            // The indicator must be a TextView here.
            textView= (TextView) indicatorView;
        }
    }

    //有图片展开和折叠按钮的绑定器
    static class ImageButtonExpandController implements ExpandIndicatorController {
        //展开图
        private final Drawable expandDrawable;
        //折叠图
        private final Drawable collapseDrawable;
        //图片按钮
        private ImageButton imageButton;

        public ImageButtonExpandController(Drawable expandDrawable, Drawable collapseDrawable) {
            this.expandDrawable = expandDrawable;
            this.collapseDrawable = collapseDrawable;
        }

        @Override
        public void setExpandedState(boolean isExpanded) {
            imageButton.setImageDrawable(isExpanded ? expandDrawable : collapseDrawable);
        }

        @Override
        public void bindView(View indicatorView) {
            // The indicator must be an ImageButton here.
            imageButton = (ImageButton) indicatorView;
        }
    }

    /**
     * 展开指示器绑定器
     */
    interface ExpandIndicatorController {
        /**
         * Implementations cache the view from bindView, so bindView must run before
         * setExpandedState.
         */
        void setExpandedState(boolean isExpanded);

        void bindView(View indicatorView);
    }

    /**
     * 展开、折叠状态改变的回调
     */
    public interface OnExpandStateChangeListener {

        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpended - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpended);
    }
}
