/*
 * Renders each barrage item described by a GunPowder into a pooled bitmap from ShellCache and
 * wraps it in a Shell that exposes the bitmap size and the pixel buffer. createShell picks a
 * horizontal layout when direction is 0 and a vertical one-character-per-row layout otherwise. The
 * horizontal layout can draw a leading icon, inline emoticons found between ':' marks, and a
 * border. Each builder keeps one Canvas and one TextPaint whose settings carry from one draw call
 * to the next. A cache object's state goes from 1 to 2 while it is drawn into and back to 1 after
 * its pixels are copied. The default row height is static and shared by all builders.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.EmoticonInfo;

import huya.com.libcommon.CommonApplication;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;

public class ShellBuilder {

    /**
     * Width of the sample string, used as the column width of vertical shells and returned by
     * getTextMetrics; the text size is used instead when the measured width is 0.
     */
    private int sampleWidth = 0;
    /**
     * Measured width of each char code from 0 to 126, filled in initPaints.
     */
    private int[] charWidths = new int[127];
    private Canvas canvas = null;
    private TextPaint textPaint = new TextPaint();
    private Rect srcRect;
    private Rect dstRect;
    private Rect emojiSrcRect;
    private Rect emojiDstRect;
    private boolean enabled = true;
    private TextPaint backgroundPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private BlurMaskFilter blurFilter;
    private Random random = new Random();
    private static final int SAMPLE_TEXT_RES_ID = R.string.base_layer_text_binary_data;
    private static final int DEFAULT_TEXT_RES_ID = R.string.shell_text_content;
    /**
     * Shared by every builder, so the last builder constructed or the first
     * getDefaultBarrageHeight call decides it.
     */
    private static int sDefaultHeight = 0;
    public static final int TEXT_COLOR = 0xfff5f5f5;
    /**
     * A powder with this text color is drawn in TEXT_COLOR instead, and layoutText treats it as
     * light text.
     */
    private static final int AUTO_COLOR = 0xff777777;
    public ShellBuilder(int textSize, int density) {
        initPaints(textSize, density);
        initCanvas();
    }

    private void initPaints(int textSize, int density) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // This width is used by the STROKE outline pass in drawText; drawBorder changes it and
        // then restores it.
        textPaint.setStrokeWidth(6.0f);
        textPaint.setFakeBoldText(false);
        textPaint.setAntiAlias(false);
        sampleWidth = (int)textPaint.measureText(CommonApplication.getContext().getString(SAMPLE_TEXT_RES_ID));
        if(sampleWidth <= 0){
            sampleWidth = textSize;
        }
        for (int i = 0; i <= 0x7e; i++) {
            int w = (int) textPaint.measureText(String.valueOf((char)i));
            // A zero width falls back to 0.875 × text size, so a size of 32 gives 28.
            charWidths[i] = w > 0?w:(int)(textSize * 0.875f);
        }
        // The two-thirds size paint is used only by drawBackground, for its fill.
        backgroundPaint.setTextSize(textSize * 2 / 3);
        backgroundPaint.setColor(TEXT_COLOR);
        backgroundPaint.setTextAlign(Paint.Align.LEFT);
        backgroundPaint.setFakeBoldText(true);
        // Inner blur of radius 2, applied only during the outline pass for light text.
        blurFilter = new BlurMaskFilter(2f, BlurMaskFilter.Blur.INNER);
        // This overwrites the static height with a value measured from this builder's text size.
        measureDefaultHeight(textPaint);
    }

    /**
     * Returns the cached height when it is positive; otherwise it measures with a temporary paint
     * at SPACING_TYPE3 and caches that value.
     */
    public static int getDefaultBarrageHeight(){
        if(sDefaultHeight > 0){
            return sDefaultHeight;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(BarrageConfig.SPACING_TYPE3);
        measureDefaultHeight(p);
        return sDefaultHeight;
    }

    private static void measureDefaultHeight(Paint paint){
        // Rounds ascent and descent separately before adding the offset; with ascent -30 and
        // descent 8 the result is 30.5 + 8.5 + OFFSET_MINIMAL, truncated.
        sDefaultHeight = (int)(-paint.ascent() + 0.5f + paint.descent() + 0.5f + BarrageConfig.OFFSET_MINIMAL);
        if(sDefaultHeight <= 0){
            sDefaultHeight = (int)(BarrageConfig.SPACING_TYPE3 * 1.1F + 1);
        }
        LogUtil.e("ShellBuilder", "getDefaultBarrageHeight:" + sDefaultHeight);
    }
    private void initCanvas() {
        canvas = new Canvas();
    }

    /**
     * One barrage item; width and height come from the bitmap when a cache object is attached, or
     * from the builder's own measurements.
     */
    public class Shell {
        private long timestamp = 0;
        private String text;
        private String tag;
        private float speed;
        public int type = 0;
        private ShellCache.CacheObject cacheObject;

        private int height;
        private int width;

        public Shell(long timestamp, String text, String tag, int type) {
            this.timestamp = timestamp;
            this.text = text;
            this.tag = tag;
            this.type = type;
        }

        /**
         * Needs an attached cache object; check isReady first.
         */
        public int getBitmapWidth() {
            return cacheObject.getBitmap().getWidth();
        }

        public int getBitmapHeight() {
            return cacheObject.getBitmap().getHeight();
        }

        public ByteBuffer getBuffer() {
            return cacheObject.getBuffer();
        }

        public ShellCache.CacheObject getCacheObject() {
            return cacheObject;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTag() {
            return tag;
        }

        public String getText() {
            return text;
        }

        public boolean isReady() {
            return ((this.cacheObject != null) &&
                    (this.cacheObject.getBitmap() != null) &&
                    (this.cacheObject.getBuffer() != null));
        }

        /**
         * A null cache object, or one without a bitmap, is ignored, and the previous size and
         * cache object stay as they were.
         */
        public void setCacheObject(ShellCache.CacheObject cacheObject) {
            if (cacheObject == null || cacheObject.getBitmap() == null){
                return;
            }
            height = cacheObject.getBitmap().getHeight();
            width = cacheObject.getBitmap().getWidth();
            this.cacheObject = cacheObject;
        }

        public float getSpeed() {
            return speed;
        }

        public int getWidth(){
            return width;
        }

        public int getHeight(){
            return height;
        }
    }

    /**
     * Any direction other than 0 gives a vertical shell.
     */
    public Shell createShell(GunPowder powder) {
        return powder.direction == 0?createBitmapShell(powder):createTextShell(powder);
    }

    /**
     * Returns a new array of {column width, static row height} on each call.
     */
    public int[] getTextMetrics(){
        return new int[]{sampleWidth, sDefaultHeight};
    }

    private Shell createBitmapShell(GunPowder powder) {
        Shell shell = new Shell(powder.timestamp, powder.text, powder.tag, powder.type);
        shell.speed = powder.speed;
        // A prebuilt cache object is attached as is, with no drawing.
        if(powder.cacheObject != null){
            shell.setCacheObject(powder.cacheObject);
            return shell;
        }
        shell.height = sDefaultHeight + 2;
        // A null text is replaced by "" on the powder itself, so the measuring and layout below
        // always get a string.
        if(powder.text == null){
            powder.text = "";
        }
        // The +1 covers the fraction lost when the measured width is truncated.
        shell.width = (int) textPaint.measureText(powder.text) + 1;
        shell.width = (shell.width <= 0) ? 1 : shell.width;
        shell.height = (shell.height <= 0) ? 1 : shell.height;
        if(2 == powder.type){
            shell.width += DensityUtil.dip2px(CommonApplication.getContext(),3.5f);
        }
        // Only the icon width is added here; the final width is set again after layout.
        if (powder.icon instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) powder.icon;
            shell.width += bitmap.getWidth();
        }
        // The cache may return a bitmap up to 1.5 × the requested width, because lookup is by
        // approximate width.
        shell.cacheObject = ShellCache.acquireSecondary(shell.width, shell.height);
        // Without a cache object the shell is returned not ready rather than null.
        if (shell.cacheObject == null || shell.cacheObject.getBitmap() == null) {
            return shell;
        }
        // A null result means another thread holds this cache object (state 2); callers must
        // handle null shells.
        if (!shell.cacheObject.state.compareAndSet(1, 2)) {
            return null;
        }
        if (shell.cacheObject.getBitmap().isRecycled()) {
            shell.cacheObject.state.set(1);
            return null;
        }
        // The bitmap is reused from the cache, so the old pixels are cleared to transparent first.
        shell.cacheObject.getBitmap().eraseColor(0);
        canvas.setBitmap(shell.cacheObject.getBitmap());
        // The x position where drawing continues: 2 px of left padding, or the icon width plus
        // bitPos when an icon is drawn.
        int withCola = 2;
        int color = (AUTO_COLOR == powder.textColor)?TEXT_COLOR:powder.textColor;
        textPaint.setColor(color);
        // The baseline sits 2.5 px below the top of the ascent.
        float off = -textPaint.ascent() + 2.5f;
        if(powder.icon instanceof Bitmap && !(((Bitmap)powder.icon).isRecycled())){//如果有表情则绘制表情
            Bitmap btm = (Bitmap) powder.icon;
            int w = btm.getWidth();
            int bh = btm.getHeight();
            int bitPos = 4;
            // Both rects are allocated only once and are set from the current icon for every
            // shell.
            if(srcRect == null){
                srcRect = new Rect();
            }
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = w;
            srcRect.bottom = bh;
            if(dstRect == null){
                dstRect = new Rect();
            }
            dstRect.left = 0;
            // The icon is centred vertically and then moved down by bitPos; with a height of 42
            // and an icon of 30 the top is 6 + 4 = 10.
            dstRect.top = (shell.height - bh)/2 + bitPos;
            dstRect.right = dstRect.left + w;
            dstRect.bottom = dstRect.top + bh;
            canvas.drawBitmap(btm, srcRect, dstRect, null);
            withCola = w + bitPos;
        }
        // layoutText returns the x where drawing ended, and 4 px of right padding is added to it
        // to give the visible width.
        shell.width = layoutText(powder, withCola, off, shell.height, ExpressionManager.getInstance().emoticons) + 4;
        if(2 == powder.type){
            drawBorder(shell.width, shell.height, powder.style);
        }
        // The pixels are copied into the buffer before state returns to 1, so a reader never sees
        // a half-drawn buffer.
        shell.cacheObject.copyPixels();
        shell.cacheObject.state.set(1);
        return shell;
    }
    
    /**
     * Draws onto whichever bitmap the builder's canvas is bound to, so the caller must bind it
     * first; returns the x after the last piece drawn.
     */
    public int layoutText(GunPowder powder, int withCola, float off, int shellHeight, List<EmoticonInfo> emoticons){
    	int textColor = powder.textColor;
        // Light text, such as TEXT_COLOR on a non-white stroke, is drawn twice: a blurred outline
        // in strokeColor and then a fill.
        boolean isTextLight = (textColor == TEXT_COLOR || textColor == AUTO_COLOR || textColor == Color.WHITE) && powder.strokeColor != Color.WHITE;
        // The appended space keeps a final piece when the text ends with ':', because split drops
        // trailing empty strings; the last piece then drops that space.
        String text = powder.text + " ";
        //按':'拆分，中间的片段按表情名匹配
        String[] array = text.split(":");
        // With fewer than three pieces there is no name between two colons, so the whole text is
        // drawn as plain text.
        if(array.length >=3 && emoticons != null && emoticons.size() > 0){
        	for (int i=0; i<array.length; i++) {
				if(i == 0){
					if(array[i].length() > 0){
						withCola += drawText(array[i], isTextLight, powder.strokeColor, withCola, off);
					}
				}else if(i == array.length - 1){
					// The last piece gets back the colon that split removed and loses the appended
					// space.
					withCola += drawText(":" + array[i].substring(0, array[i].length() - 1), isTextLight, powder.strokeColor, withCola, off);
				}else{//查找表情是否从表情列表里面
					boolean hasFind = false;
					for(EmoticonInfo e : emoticons){
						// An emoticon's sName matches when its first and last characters are
						// removed; for "hi:smile:yo" the middle piece "smile" is compared.
						if(e.sName.substring(1, e.sName.length() - 1).equals(array[i])){
							hasFind = true;
							// Fallback order: the pooled bitmap for the emoticon URL, then the
							// pooled default, then the default decoded from resources and pooled
							// under a fixed key.
							Bitmap btm = BitmapPoolUtil.getInstance().getBitmap(e.sUrl);
							if(btm == null || btm.isRecycled()){
								btm = BitmapPoolUtil.getInstance().getBitmap("expression_default_bitmap_cache");
								if(btm == null || btm.isRecycled()){
									btm = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.expression_default);
									BitmapPoolUtil.getInstance().putBitmapIfAbsent("expression_default_bitmap_cache", btm);
								}
							}
							withCola += drawEmoticon(shellHeight, withCola, btm);
							break;
						}
					}
					if(!hasFind){
						withCola += drawText(":" + array[i], isTextLight, powder.strokeColor, withCola, off);
					}else{//在emoticons找到表情后
						if((i+1) < array.length){
							if( (i+1) == (array.length -1) ){//下一个就是最后一个
								withCola += drawText(array[i+1].substring(0, array[i+1].length() - 1), isTextLight, powder.strokeColor, withCola, off);
								i++;
							}else if((i+1) < (array.length -1)){//下一个不是最后一个
								withCola += drawText(array[i+1], isTextLight, powder.strokeColor, withCola, off);
								i++;
							}
						}
					}
				}
			}
        }else{
            // Trimming removes the appended space and also any leading or trailing spaces of the
            // original text.
            withCola += drawText(text.trim(), isTextLight, powder.strokeColor, withCola, off);
        }
        return withCola;
    }
    
    /**
     * Both rects are sized only on the first call, from that shell's height minus 8; later calls
     * move only the x. The top-left square of the bitmap at that size is copied, not the whole
     * bitmap scaled. A first height of 42 gives a 34 px square at y 8 to 42.
     */
    private int drawEmoticon(int shellHeight,int withCola,  Bitmap btm){
    	if(emojiSrcRect == null){
            emojiSrcRect = new Rect();
            emojiSrcRect.left = 0;
            emojiSrcRect.top = 0;
            emojiSrcRect.bottom = shellHeight - 8;
            emojiSrcRect.right = shellHeight - 8;
        }
        if(emojiDstRect == null){
            emojiDstRect = new Rect();
            emojiDstRect.top = 8;
            emojiDstRect.bottom = emojiDstRect.top + emojiSrcRect.bottom;
        }
        emojiDstRect.left = withCola;
        emojiDstRect.right = emojiDstRect.left + emojiSrcRect.right;
        if(btm != null && !btm.isRecycled()){
            canvas.drawBitmap(btm, emojiSrcRect, emojiDstRect, null);
        }
        return emojiSrcRect.right;
    }
    
    /**
     * Returns the measured width of the text as the x advance. Light text leaves the paint at FILL
     * with the resource color; otherwise the paint's current color is used.
     */
    private int drawText(String text,boolean isTextLight, int rgbColor, int withRed, float off){
    	 if(isTextLight){
             textPaint.setMaskFilter(blurFilter);
             textPaint.setColor(rgbColor);
             textPaint.setStyle(Paint.Style.STROKE);
         }
         int with = (int) textPaint.measureText(text);
         canvas.drawText(text, withRed, off, textPaint);
         if(isTextLight){
             textPaint.setMaskFilter(null);
             textPaint.setStyle(Paint.Style.FILL);
             textPaint.setColor(ResourceUtils.getColor(R.color.barrage_body_name_color));
             canvas.drawText(text, withRed ,off, textPaint);
         }
        return with;
    }
    
    protected int randomColor(){
        // Random hue from 0 to 360 with full saturation and value, fully opaque.
        float hsv[] = {random.nextInt(361), 1, 1};
        return Color.HSVToColor(255, hsv);
    }

    /**
     * Style and stroke width are restored afterwards but the color is not, so callers set the text
     * color after a border is drawn. Style 0 draws a square 1 dp frame; any other style draws a
     * rounded 2 dp frame whose color depends on whether the style is 2.
     */
    private void drawBorder(int width, int height, int t){
        Paint.Style s = textPaint.getStyle();
        float oldWidth = textPaint.getStrokeWidth();
        textPaint.setStyle(Paint.Style.STROKE);
        if (t == 0) {
            textPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(),1));
            textPaint.setColor(0xffffa200);
            canvas.drawRect(0,0,width,height,textPaint);
        } else {
            String color = t == 2 ? "#EA8079" : "#FFFFFF";
            textPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(),2));
            textPaint.setColor(Color.parseColor(color));
            RectF rectf = new RectF(0,0,width,height);
            canvas.drawRoundRect(rectf,10,10,textPaint);
        }
        textPaint.setStyle(s);
        textPaint.setStrokeWidth(oldWidth);
    }
    
    /**
     * Fills a rounded rectangle with an 8 dp radius in black; the style is restored but the color
     * is not.
     */
    private void drawBackground(RectF rect){
        Paint.Style style = backgroundPaint.getStyle();
    	backgroundPaint.setStyle(Paint.Style.FILL);
    	backgroundPaint.setColor(Color.BLACK);
    	float rx = DensityUtil.dip2px(CommonApplication.getContext(), 8);
        canvas.drawRoundRect(rect, rx, rx, backgroundPaint);
    	backgroundPaint.setStyle(style);
    }
    /**
     * Expects non-null text. A text of 3 characters with a row height of 39 gives a 117 px tall
     * shell that is one column wide.
     */
    private Shell createTextShell(GunPowder powder){
        Shell shell = new Shell(powder.timestamp, powder.text, powder.tag, powder.type);
        float off = -textPaint.ascent() + 0.5f;
        shell.height = sDefaultHeight * powder.text.length();
        shell.width = sampleWidth;
        shell.width = shell.width <= 0 ? 1 : shell.width;
        shell.height = shell.height <= 0 ? 1 : shell.height;
        // Vertical shells use the primary cache; horizontal ones use the secondary cache.
        shell.cacheObject = ShellCache.acquire(shell.width, shell.height);
        if (shell.cacheObject == null || shell.cacheObject.getBitmap() == null) {
            shell.speed = powder.speed;
            return shell;//缓存对象为空，直接返回
        }
        if (!shell.cacheObject.state.compareAndSet(1, 2)){
        	return null;
        }
        if (shell.cacheObject.getBitmap().isRecycled()) {
            shell.cacheObject.state.set(1);
        	return null;
        }
        shell.cacheObject.getBitmap().eraseColor(0);
        canvas.setBitmap(shell.cacheObject.getBitmap());
        //绘制边框
        if(2 == powder.type){
            drawBorder(shell.width,shell.height,powder.style);
        }
        int color = (AUTO_COLOR == powder.textColor)?TEXT_COLOR:powder.textColor;
        textPaint.setColor(color);
        for (int i=0; i<powder.text.length(); i++) {
        	// Each UTF-16 unit gets its own row at x 0, with its baseline at i × row height + off.
        	canvas.drawText(powder.text.substring(i, i+1), 0, i * sDefaultHeight + off, textPaint);
		}
        shell.cacheObject.copyPixels();
        shell.cacheObject.state.set(1);
        shell.speed = powder.speed;
        return shell;
    }
}
