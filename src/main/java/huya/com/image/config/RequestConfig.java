/*
 * Collects the options for one image load through a chained builder, copies them into a
 * RequestConfig and passes that to the global image loader. Source setters such as url, file,
 * content, raw and assets normalize their input with processUrl, which may rewrite the string and
 * flags animated sources. Nothing loads until a terminal call: into, asBitmap or asDrawable builds
 * the config from the builder's current fields and calls show. The config then answers the
 * loader's queries, and getWidth and getHeight supply a size from the target view or the screen
 * when none was measured.
 */
package huya.com.image.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.util.Pair;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.util.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
	
	/**
	 * 配置构建类
	 *
	 */
	public static class RequestConfigureBuilder {

		/**
		 * Every source setter except raw and load(Bitmap) clears asBitmap and downLoadOnly, so
		 * downloadOnly(true) must come after those setters to keep effect.
		 */
		public boolean downLoadOnly;  //是否只下载

		/**
		 * Read from GlobalConfig when the builder is created, so a later change to the global
		 * default leaves an existing builder unchanged.
		 */
		private boolean ignoreCertificateVerify = GlobalConfig.ignoreCertificateVerifyDefault;//是否忽略https证书认证
		
		private DiskCacheStrategy diskCacheStrategy;

		private int priority;
		
		/**
		 * True means skip the memory cache; the constructor copies it into memoryStrage, which is
		 * read through isSkipMemoryStrage.
		 */
		private boolean memoryCacheStrategy;  //是否跳过内存缓存

		/**
		 * The source setters only ever set this to true and nothing clears it, so one animated
		 * source marks the whole request.
		 */
		private boolean isGif = false;
		
		private String filePath;
		
		private File file;
		
		private boolean isNeedSketch; //是否配置素描滤镜

		public ImageRequestUrlReplace imageRequestUrlReplace;
		
		private boolean isNeedVignette; //是否需要小晕影滤镜
		
		private boolean needBlur = false; //是否需要模糊处理
		
		private String assetsPath;
		
		private String rawPath;
		
		private String contentProvider;
		
		private String url;
		
		private int widthPx;
		
		private int heightPx;

		private int oWidth; // 指定宽度大小，由 dp 转换后的像素值

		private int oHeight; // 指定高度大小，由 dp 转换后的像素值

		private int resId;
		
		private int placeHolderResId;
		
		private Drawable placeHolderDrawable;
		
		private Bitmap bitmap;
		
		private byte[] dataBytes;

		private Uri uri;

		private Map<String, String> headers;

		private int blurRadius;

		private int sampleRate;

		private int errorResId;
		
		// 矩形圆角半径
		private int rectRoundRadius;

		// 形状模式：1 矩形圆角，2 圆形，3 方形，4 指定模式的矩形圆角
		private int shapeMode;

		// 圆角模式
		private int rectRoundMode;

		// 缩放模式
		private int scaleMode;

		public int animationType;
		
		public int animationId;
		
		public Animation animation;
		
		private boolean asBitmap;

		private boolean asDrawable;

		private BitmapListener bitmapListener;
		private DrawableListener drawableListener;

		private View target;

		// 缩率图尺寸
		private float thumbnail;

		//魔法mahou
		public Map<String, Option<Float>> mapOption;

		private Context context;
		
		/**
		 * The context may be null; RequestConfig.getContext then falls back to
		 * GlobalConfig.getAppContext.
		 */
		public RequestConfigureBuilder(Context context,Map<String, Option<Float>> mapOption){
			this.context = context;
			this.mapOption = mapOption;
		}

		public RequestConfigureBuilder ignoreCertificateVerify(boolean ignore){
			ignoreCertificateVerify = ignore;
			return this;
		}

		public RequestConfigureBuilder thumbnail(float thumbnail) {
			this.thumbnail = thumbnail;
			return this;
		}
		
		public RequestConfigureBuilder error(int errorResId) {
			this.errorResId = errorResId;
			return this;
		}

		/**
		 * 处理url，返回值是处理过后的url及是否为动图(一般不需要处理)
		 */
		private Pair<String, Boolean> processUrl(String url, boolean isNormal) {
			Pair<String, Boolean> pair = Pair.create(url, false);
			if(TextUtils.isEmpty(url)){
				return pair;
			}
			boolean isGif = false;
			if (url.endsWith(".gif") || url.endsWith(".webp")) {
				isGif = true;
				pair = Pair.create(url, isGif);
			} else {
				if(isNormal){ //非file的场景
					int lastIndexOfPos = url.lastIndexOf(".");
					if (lastIndexOfPos < 0) {
						return pair;
					}
					String suffix = url.substring(lastIndexOfPos);
					if(!TextUtils.isEmpty(suffix)){
						int lastSuffix = suffix.lastIndexOf("_");
						if(lastSuffix > -1){
							String rewrittenUrl = url.substring(0, lastIndexOfPos) + suffix.substring(lastSuffix).replace("_", ".");
							pair = Pair.create(rewrittenUrl, isGif);
						}
					}
				}
			}
			return pair;
		}

		/**
		 * Call this before url, because url applies the replacement at the moment it runs.
		 */
		public RequestConfigureBuilder imageRequestUrlReplace(ImageRequestUrlReplace requestUrl) {
			this.imageRequestUrlReplace = requestUrl;
			return this;
		}

		public RequestConfigureBuilder uri(Uri uri){
			this.uri = uri;
			asBitmap = false;
			downLoadOnly = false;
			return this;
		}
		
		public RequestConfigureBuilder url(String url){
			asBitmap = false;
			downLoadOnly = false;
			if(imageRequestUrlReplace != null){
				url = imageRequestUrlReplace.replace(url);
			}
			Pair<String, Boolean> pair = processUrl(url,true);
			if(pair.second != null && pair.second){
				this.isGif = true;
			}
			this.url = pair.first;
			return this;
		}

		public RequestConfigureBuilder head(Map<String, String> headers){
			// A null map is replaced with an empty one, so getHeaders returns null only when head
			// was never called.
			if (headers == null){
				headers = new HashMap<>();
			}
			this.headers = headers;
			return this;
		}
		
		/**
		 * Terminal call: the listener is wrapped by ImageUtil's proxy, and the request is built
		 * from the current fields and sent to the loader at once, with nothing returned for
		 * further chaining.
		 */
		public void asBitmap(BitmapListener bitmapListener){
			this.bitmapListener = ImageUtil.getBitmapListenerProxy(bitmapListener);
			this.asBitmap = true;
			new RequestConfig(this).show();
		}

		/**
		 * Same terminal flow as asBitmap, using the drawable listener and the asDrawable flag.
		 */
		public void asDrawable(DrawableListener drawableListener){
			this.drawableListener = ImageUtil.getDrawableListenerProxy(drawableListener);
			this.asDrawable = true;
			new RequestConfig(this).show();
		}
		
		public RequestConfigureBuilder file(String filePath) {
			asBitmap = false;
			downLoadOnly = false;
			// A file: URI is kept as given; a plain path is kept only if it exists on disk,
			// otherwise filePath keeps its earlier value. processUrl runs with isNormal false
			// here, so it can change only the animated flag, never the path.
			if(filePath.startsWith("file:")){
				this.filePath = filePath;
			}else{
				if(new File(filePath).exists()){
					Pair<String, Boolean> pair = processUrl(filePath,false); //file场景暂时不处理
					if(pair.second != null && pair.second){
						this.isGif = true;
					}
					this.filePath = pair.first;
				}
			}
			return this;
		}

		public RequestConfigureBuilder file(File file) {
			this.file = file;
			asBitmap = false;
			downLoadOnly = false;
			return this;
		}
		
		public RequestConfigureBuilder res(int res) {
			asBitmap = false;
			downLoadOnly = false;
			this.resId = res;
			return this;
		}
		
		public RequestConfigureBuilder content(String content) {
			asBitmap = false;
			downLoadOnly = false;
			// The animated check runs before the prefix test, so isGif can become true even when
			// the string is not a content: URI and is not stored.
			Pair<String, Boolean> pair = processUrl(content,false);
			if(pair.second != null && pair.second){
				this.isGif = true;
			}
			if(content.startsWith("content:")){
				this.contentProvider = pair.first;
			}
			return this;
		}
		
		public RequestConfigureBuilder raw(String raw) {
			// Unlike most source setters, this leaves asBitmap and downLoadOnly as they were.
			Pair<String, Boolean> pair = processUrl(raw,false);
			if(pair.second != null && pair.second){
				this.isGif = true;
			}
			this.rawPath = pair.first;
			return this;
		}
		
		public RequestConfigureBuilder assets(String assets) {
			asBitmap = false;
			downLoadOnly = false;
			Pair<String, Boolean> pair = processUrl(assets,false);
			if(pair.second != null && pair.second){
				this.isGif = true;
			}
			this.assetsPath = pair.first;
			return this;
		}

		public RequestConfigureBuilder load(byte[] data) {
			asBitmap = false;
			downLoadOnly = false;
			this.dataBytes = data;
			return this;
		}

		/**
		 * Terminal call: records the view, whose measured size later drives getWidth and
		 * getHeight, then sends the request to the loader.
		 */
		public void into(View view) {
			this.target = view;
			new RequestConfig(this).show();
		}

		/**
		 * Takes dp and stores pixels through ImageUtil.dip2px, while size stores its arguments as
		 * pixels unchanged.
		 */
		public RequestConfigureBuilder override(int oWidth,int oHeight) {
			this.oWidth = ImageUtil.dip2px(oWidth);
			this.oHeight = ImageUtil.dip2px(oHeight);
			return this;
		}
		
		public RequestConfigureBuilder size(int width, int height) {
			this.widthPx = width;
			this.heightPx = height;
			return this;
		}
		
		public RequestConfigureBuilder placeHolder(int placeHolder) {
			this.placeHolderResId = placeHolder;
			return this;
		}
		
		public RequestConfigureBuilder placeHolder(Drawable placeHolder) {
			this.placeHolderDrawable = placeHolder;
			return this;
		}

		/**
		 * The one-argument form fixes the sample rate at 1.
		 */
		public RequestConfigureBuilder blur(int blurRadius) {
			this.needBlur = true;
			this.blurRadius = blurRadius;
			this.sampleRate = 1;
			return this;
		}
		
		public RequestConfigureBuilder blur(int blurRadius, int sampleRate) {
			this.needBlur = true;
			this.blurRadius = blurRadius;
			this.sampleRate = sampleRate;
			return this;
		}

		/**
		 * Shape setters overwrite shapeMode, so whichever of asCircle, asSquare and
		 * rectRoundCorner runs last decides the shape.
		 */
		public RequestConfigureBuilder asCircle() {
			this.shapeMode = 2;
			return this;
		}

		public RequestConfigureBuilder rectRoundCorner(int corner) {
			this.rectRoundRadius = corner;
			this.shapeMode = 1;
			return this;
		}

		/**
		 * Mode 4 also carries rectRoundMode, which the constructor copies only for this mode.
		 */
		public RequestConfigureBuilder rectRoundCorner(int corner, int rectRoundMode) {
			this.rectRoundRadius = corner;
			this.rectRoundMode = rectRoundMode;
			this.shapeMode = 4;
			return this;
		}

		public RequestConfigureBuilder asSquare() {
			this.shapeMode = 3;
			return this;
		}

		public RequestConfigureBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
			this.diskCacheStrategy = diskCacheStrategy;
			return this;
		}
		
		public RequestConfigureBuilder memoCacheStrategy(boolean skipMemoryCache) {
			this.memoryCacheStrategy = skipMemoryCache;
			return this;
		}
		
		public RequestConfigureBuilder scale(int scaleMode) {
			this.scaleMode = scaleMode;
			return this;
		}

		public RequestConfigureBuilder downloadOnly(boolean download){
			this.downLoadOnly = download;
			return this;
		}

		/**
		 * Writes animationType 3, which a later setAnimationType call replaces.
		 */
		public RequestConfigureBuilder dontAnimate() {
			this.animationType = 3;
			return this;
		}
		
		public RequestConfigureBuilder priority(int priority){
			this.priority = priority;
			return this;
		}
		
		public RequestConfigureBuilder sketchFilter() {
			isNeedSketch = true;
			return this;
		}

		public RequestConfigureBuilder vignetteFilter() {
			isNeedVignette = true;
			return this;
		}
		
		public RequestConfigureBuilder setAnimationType(int animationType) {
			this.animationType = animationType;
			return this;
		}
		
		/**
		 * Unlike load(byte[]), this does not clear asBitmap or downLoadOnly.
		 */
		public RequestConfigureBuilder load(Bitmap bitmap) {
			this.bitmap = bitmap;
			return this;
		}
	}
	/**
	 * Success passes the loaded resource; failure passes the request URL and a drawable.
	 */
	public interface BitmapListener<T>{
		void onSuccess(T resource);
		void onFail(String url, Drawable drawable);
	}

	public interface DrawableListener {
		void onSuccess(FrameEngineSequenceDrawable drawable);
		void onFail(String url, Drawable drawable);
	}

	private boolean downLoadOnly;  //是否只下载

	private boolean needBlur;      //是否需要模糊处理
	
	private int blurRadius;
	
	private int sampleRate;

	private boolean isGif;         //是否是动画
	
	private String filePath;
	
	private File file;
	
	private String assetsPath;
	
	private String rawPath;
	
	private String contentProvider;
	
	private String url;
	
	private int errorResId;
	
	private int resId;
	
	private int placeHolderResId;
	
	private Drawable placeHolderDrawable;
	
	private Bitmap bitmap;
	
	private byte[] dataBytes;
	
	private boolean isNeedSketch; //是否配置素描滤镜
	
	private boolean isNeedVignette; //是否需要小晕影滤镜
	
	// 内部有 ImageView 作为原型，支持矩形圆角展示
	private int rectRoundRadius;

	// 圆角模式
	private int rectRoundMode;

	// 形状模式：1 矩形圆角，2 圆形，3 方形，4 指定模式的矩形圆角
	private int shapeMode;
	
	private boolean ignoreCertificateVerify; //是否忽略https证书认证


	// 缩放模式
	private int scaleMode;

	private DiskCacheStrategy diskCacheStrategy;
	
	private int priority;

	private boolean memoryStrage;

	private boolean asBitmap;

	private boolean asDrawable;

	private int animationType;
	
	private int animationId;
	
	private Animation animation;
	
	private BitmapListener bitmapListener;
	private DrawableListener drawableListener;
	
	private View target;

	private Uri uri;

	private int oWidth;
	private int oHeight;

	private int widthPx;
	private int heightPx;

	private Map<String, String> headers;

	// 缩率图尺寸
	private float thumbnail;

	//滤镜颜色
	private int filterColor;

	//对比度
	public float contrastLevel;

	//魔法mahou
	public Map<String, Option<Float>> mapOption;

	private Context context;

	/**
	 * Copies the builder's fields one by one. rectRoundRadius is taken only for shape modes 1 and
	 * 4, and rectRoundMode only for mode 4, so after rectRoundCorner(8) then asCircle() the shape
	 * mode is 2 and the radius stays 0.
	 */
	public RequestConfig(RequestConfigureBuilder builder) {
		this.context = builder.context;
		this.uri = builder.uri;
		this.url = builder.url;
		this.bitmap = builder.bitmap;
		this.headers = builder.headers;
		this.thumbnail = builder.thumbnail;
		this.filePath = builder.filePath;
		this.file = builder.file;
		this.resId = builder.resId;
		this.rawPath = builder.rawPath;
		this.assetsPath = builder.assetsPath;
		this.dataBytes = builder.dataBytes;
		this.contentProvider = builder.contentProvider;
		this.ignoreCertificateVerify = builder.ignoreCertificateVerify;
		this.target = builder.target;
		this.oWidth = builder.oWidth;
		this.oHeight = builder.oHeight;
		this.widthPx = builder.widthPx;
		this.heightPx = builder.heightPx;
		this.shapeMode = builder.shapeMode;
		if (shapeMode == 1) {//矩形圆角
			this.rectRoundRadius = builder.rectRoundRadius;
		} else if (shapeMode == 4) {
			this.rectRoundRadius = builder.rectRoundRadius;
			this.rectRoundMode = builder.rectRoundMode;
		}
		this.scaleMode = builder.scaleMode;
		this.diskCacheStrategy = builder.diskCacheStrategy;
		this.memoryStrage = builder.memoryCacheStrategy;
		this.animationId = builder.animationId;
		this.animationType = builder.animationType;
		this.animation = builder.animation;
		this.priority = builder.priority;
		this.isNeedVignette = builder.isNeedVignette;
		this.isNeedSketch = builder.isNeedSketch;
		this.needBlur = builder.needBlur;
		this.placeHolderResId = builder.placeHolderResId;
		this.placeHolderDrawable = builder.placeHolderDrawable;
		this.isGif = builder.isGif;
		this.bitmapListener = builder.bitmapListener;
		this.drawableListener = builder.drawableListener;
		this.downLoadOnly = builder.downLoadOnly;
		this.blurRadius = builder.blurRadius;
		this.sampleRate = builder.sampleRate;
		this.errorResId = builder.errorResId;
		this.asBitmap = builder.asBitmap;
		this.asDrawable = builder.asDrawable;
		this.mapOption = builder.mapOption;
	}

	public DrawableListener getDrawableListener() {
		return drawableListener;
	}

	/**
	 * Wraps the listener through ImageUtil's proxy, as the builder's asDrawable does.
	 */
	public void setDrawableListener(DrawableListener drawableListener) {
		this.drawableListener = ImageUtil.getDrawableListenerProxy(drawableListener);
	}

	public BitmapListener getBitmapListener() {
		return bitmapListener;
	}

	/**
	 * Wrapped the same way as the builder's asBitmap listener.
	 */
	public void setBitmapListener(BitmapListener bitmapListener) {
		this.bitmapListener = ImageUtil.getBitmapListenerProxy(bitmapListener);
	}

	public boolean isAsBitmap() {
		return asBitmap;
	}

	public boolean isAsDrawable() {
		return asDrawable;
	}

	public boolean isDownLoadOnly(){
		return downLoadOnly;
	}

	public Context getContext() {
		// Falls back to the global application context when the builder was given none.
		if (context == null) {
			context = GlobalConfig.getAppContext();
		}
		return context;
	}

	public DiskCacheStrategy getDiskCacheStrategy() {
		return diskCacheStrategy;
	}

	public boolean isSkipMemoryStrage() {
		return memoryStrage;
	}

	public int getErrorResId() {
		return errorResId;
	}

	public String getContentProvider() {
		return contentProvider;
	}
	
	public String getFilePath() {
		return filePath;
	}
	
	public File getFile() {
		return file;
	}
	
	public boolean isNeedBlur() {
		return needBlur;
	}
	
	public int getPlaceHolderResId() {
		return placeHolderResId;
	}
	
	public Drawable getPlaceHolderDrawable() {
		return placeHolderDrawable;
	}

	public int getRectRoundRadius() {
		return rectRoundRadius;
	}
	
	public int getResId() {
		return resId;
	}
	
	public String getRawPath() {
		return rawPath;
	}
	
	public String getAssertspath() {
		return assetsPath;
	}
	
	public int getScaleMode() {
		return scaleMode;
	}
	
	public byte[] getDataBytes() {
		return dataBytes;
	}

	public int getShapeMode() {
		return shapeMode;
	}
	
	public int getRectRoundMode() {
		return rectRoundMode;
	}
	
	public View getTarget() {
		return target;
	}

	public String getUrl() {
		return url;
	}

	public Uri getUri() {
		return uri;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public int getWidthPx(){
		return widthPx;
	}

	public int getHeightPx(){
		return heightPx;
	}

	/**
	 * Cached sizes filled by getWidth and getHeight; once positive they are never measured again.
	 */
	private int width;

	private int height;

	public int getHeight() {
		// Uses the target's measured height. When that is 0, because there is no target or it is
		// not yet laid out, it uses GlobalConfig.getOrientationWidth: with no target, portrait and
		// 1080 x 1920 stored, this gives 1920.
		if (height <= 0) {
			if(this.target != null){
				height = this.target.getMeasuredHeight();
			}
			if (height <= 0) {
				height = GlobalConfig.getOrientationWidth();
			}
		}
		return height;
	}

	public int getWidth() {
		// Mirror of getHeight with getOrientationHeight as the fallback; the same example gives
		// 1080.
		if (width <= 0) {
			if(this.target != null){
				width = this.target.getMeasuredWidth();
			}
			if (width <= 0) {
				width = GlobalConfig.getOrientationHeight();
			}
		}
		return width;
	}

	public int getoWidth(){
		return oWidth;
	}

	public int getoHeight() {
		return oHeight;
	}

	public int getAnimationType() {
		return animationType;
	}
	
	public int getAnimationId() {
		return animationId;
	}
	
	public Animation getAnimation() {
		return animation;
	}
	
	public int getPriority(){
		return priority;
	}

	public int getFilteColor() {
		return filterColor;
	}

	public float getContrastLevel() {
		return contrastLevel;
	}

	public boolean isIgnoreCertificateVerify(){
		return ignoreCertificateVerify;
	}

	public float getThumbnail() {
		return thumbnail;
	}

	private void show(){
		// Called only from the builder's terminal methods into, asBitmap and asDrawable.
		GlobalConfig.getImageLoader().load(this);
	}
	
	public boolean isGif() {
		return isGif;
	}
	
	public int getBlurRadius() {
		return blurRadius;
	}
	
	public int getSampleRate() {
		return sampleRate;
	}

	public boolean isNeedSketch() {
		return isNeedSketch;
	}

	public boolean isNeedVignette() {
		return isNeedVignette;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

}
