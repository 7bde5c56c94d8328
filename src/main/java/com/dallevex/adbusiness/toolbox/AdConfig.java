/*
 * Holds one ad's data as a Serializable bean: the ad's id and uuid, its source (adOrigin), ad and
 * interaction types, display text, target and download addresses, and lists of reporting URLs for
 * impressions, clicks, conversions, playback, skips and third-party or MMA tracking. State is
 * plain fields written by setters and read back by getters, and a few setters return this so calls
 * can be chained. The isXxx helpers work out the ad source and interaction kind by comparing
 * adOrigin, adType and interactionType with values from AdConstant. Getters return the stored list
 * objects themselves, so a caller that edits a returned list edits this config.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置
 */
public class AdConfig implements Serializable {

	/**
	 * Key names for the third-party impression and click lists; the _API and _MMA forms add -0 and
	 * -1 to the same base name.
	 */
	public static final String KEY_THIRD_IMPRESSION_V2 = "impressionUri";
	public static final String KEY_THIRD_CLICK_V2 = "clickUri";
	public static final String KEY_THIRD_IMPRESSION_V2_API = "impressionUri-0";
	public static final String KEY_THIRD_CLICK_V2_API = "clickUri-0";
	public static final String KEY_THIRD_IMPRESSION_V2_MMA = "impressionUri-1";
	public static final String KEY_THIRD_CLICK_V2_MMA = "clickUri-1";
	/**
	 * These key strings match the names of the fields below, but nothing ties them together, so
	 * renaming a field leaves its key unchanged.
	 */
	public static final String KEY_IMPRESSION_URL = "impressionUrl";
	public static final String KEY_CLICK_URL = "clickUrl";
	public static final String KEY_CONVERSION_URL = "conversionUrl";
	public static final String KEY_PLAY_LINK = "playLink";
	public static final String KEY_PLAY_URL = "playUrl";
	public static final String KEY_DEST_URL = "destUrl";

	/** 广告id */
	private String id;
	/** 广告唯一标识符 */
	private String uuid;
	/** 广告来源 */
	private String adOrigin;
	/** 广告类型 */
	private int adType;
	/**
	 * AdDownLoadManager prints this in its log lines; no check in this class reads it.
	 */
	private String viewid;
	/** 互动类型 (跳转网页、下载) */
	private int interactionType;
	/** 应用名称 */
	private String appName;
	/** 应用包名 */
	private String packageName;
	/** 广告描述 */
	private String description;
	/** 目标页面地址 */
	private String destUrl;
	/** 展示地址, 返回多个 */
	private List<String> impressionUrl;
	/** 点击地址, 返回多个 */
	private List<String> clickUrl;
	/** 转化地址, 返回多个 */
	private List<String> conversionUrl;
	/**
	 * 视频广告: 正常播放上报.
	 */
	private List<String> playUrl;

	/**
	 * Single addresses, unlike the URL lists; nothing here derives either one from destUrl or from
	 * each other.
	 */
	private String landingUrl;
	private String downloadUrl;

	/** 广告中标题 */
	private String title;
	/**
	 * Kept as an opaque string; this class never parses it.
	 */
	private String ext;

	/** 第三方展示上报 */
	private List<String> impressionLink;
	/** 第三方点击链接 */
	private List<String> clickLink;
	/** 第三方转化链接 */
	private List<String> conversionLink;
	/**
	 * 视频广告: 正常播放上报.
	 */
	private List<String> playLink;
	/** 接收上报链接 */
	private List<String> receiveLink;
	/**
	 * 第三方展示上报
	 */
	private List<String> thirdImpression;
	/**
	 * 第三方点击链接
	 */
	private List<String> thirdClick;
	/**
	 * 第三方展示上报 (MMA)
	 */
	private List<String> mmaThirdImpression;
	/**
	 * 第三方点击链接 (MMA)
	 */
	private List<String> mmaThirdClick;
	/**
	 * 视频广告: 音频上报如120s等
	 */
	private List<String> voiceLink;


	private List<String> limpLink;

	/**
	 * <p>
	 * 视频广告，点击跳过广告的上写报.
	 * </p>
	 */
	private List<String> skipLink;

	/**
	 * <p>
	 * 视频广告，点击跳过广告的上写报.
	 * </p>
	 */
	private List<String> skipUrl;

	private String e;

	public List<String> getLimpLink() {
		return limpLink;
	}

	/**
	 * limpLink, skipLink and skipUrl have setters that return this, so they can be chained; most
	 * other setters here return void.
	 */
	public AdConfig setLimpLink( List<String> limpLink ) {
		this.limpLink = limpLink;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName( String appName ) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName( String packageName ) {
		this.packageName = packageName;
	}

	/**
	 * Null-safe: the isEmpty guard returns false for a null or empty adOrigin before equals runs.
	 * isGDTAd, isBSAd and isRTBType use the same pattern, and the TextUtils.equals checks below
	 * also give false on null because the constants are non-null.
	 */
	public boolean isTTAd() {
		return !TextUtils.isEmpty( adOrigin ) && adOrigin.equals( AdConstant.TT_AD_ORIGIN );
	}

	public boolean isGDTAd() {
		return !TextUtils.isEmpty( adOrigin ) && adOrigin.equals( AdConstant.GDT_AD_ORIGIN );
	}

	public boolean isBSAd() {
		return !TextUtils.isEmpty( adOrigin ) && adOrigin.equals( AdConstant.BS_AD_ORIGIN );
	}

	public boolean isDFAd() {
		return TextUtils.equals( adOrigin, AdConstant.DF_AD_ORIGIN );
	}

	/**
	 * True only for the exact string "presenterAd". AdDownLoadManager checks this before the
	 * interaction type, so these ads take the anchor-order path even when they are not download
	 * ads.
	 */
	public boolean isPresenterAd() {
		return TextUtils.equals( adOrigin, AdConstant.PRESENTER_AD_ORIGIN );
	}

	/**
	 * AdExposureCacheManager records exposures only for InMobi, GDT and TT origins.
	 */
	public boolean isInMobi() {
		return TextUtils.equals( adOrigin, AdConstant.INMOBI_AD_ORIGIN );
	}

	public String getId() {
		return id;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid( String uuid ) {
		this.uuid = uuid;
	}

	public String getAdOrigin() {
		return adOrigin;
	}

	public void setAdOrigin( String adOrigin ) {
		this.adOrigin = adOrigin;
	}

	public int getInteractionType() {
		return interactionType;
	}

	public void setInteractionType( int interactionType ) {
		this.interactionType = interactionType;
	}

	/**
	 * 目标页面地址
	 */
	public String getDestUrl() {
		return destUrl;
	}

	/**
	 * 目标页面地址
	 */
	public void setDestUrl( String destUrl ) {
		this.destUrl = destUrl;
	}

	/**
	 * 点击地址, 返回多个
	 *
	 * @return 点击地址集合
	 */
	public List<String> getClickUrl() {
		return clickUrl;
	}

	/**
	 * 点击地址, 返回多个, 保存在集合中
	 *
	 * @param clickUrl 点击地址
	 */
	public void setClickUrl( List<String> clickUrl ) {
		this.clickUrl = clickUrl;
	}

	public String getLandingUrl() {
		return landingUrl;
	}

	public void setLandingUrl( String landingUrl ) {
		this.landingUrl = landingUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl( String downloadUrl ) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * 展示地址, 返回多个
	 *
	 * @return 展示地址集合
	 */
	public List<String> getImpressionUrl() {
		return impressionUrl;
	}

	/**
	 * 展示地址, 返回多个, 保存在集合中
	 *
	 * @param impressionUrl 展示地址
	 */
	public void setImpressionUrl( List<String> impressionUrl ) {
		this.impressionUrl = impressionUrl;
	}

	/**
	 * 转化地址, 返回多个
	 *
	 * @return 转化地址集合
	 */
	public List<String> getConversionUrl() {
		return conversionUrl;
	}

	/**
	 * 转化地址, 返回多个, 保存在集合中
	 *
	 * @param conversionUrl 转化地址
	 */
	public void setConversionUrl( List<String> conversionUrl ) {
		this.conversionUrl = conversionUrl;
	}

	public String getExt() {
		return ext;
	}

	public void setExt( String ext ) {
		this.ext = ext;
	}

	public List<String> getClickLink() {
		return clickLink;
	}

	public void setClickLink( List<String> clickLink ) {
		this.clickLink = clickLink;
	}

	public List<String> getImpressionLink() {
		return impressionLink;
	}

	public void setImpressionLink( List<String> impressionLink ) {
		this.impressionLink = impressionLink;
	}

	public List<String> getConversionLink() {
		return conversionLink;
	}

	public void setConversionLink( List<String> conversionLink ) {
		this.conversionLink = conversionLink;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	/**
	 * adType starts at 0 in a new object, so this is false until setAdType(1) is called, 1 being
	 * AD_TYPE_DEFAULT.
	 */
	public boolean isDefAdType() {
		return adType == AdConstant.AD_TYPE_DEFAULT;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType( int adType ) {
		this.adType = adType;
	}

	public String getViewid() {
		return viewid;
	}

	public void setViewid( String viewid ) {
		this.viewid = viewid;
	}

	/**
	 * interactionType also starts at 0, which matches neither INTERACTION_DOWNLOAD (2) nor
	 * INTERACTION_OPEN_URL (1), so both checks are false until it is set. AdDownLoadManager
	 * ignores configs for which this is false.
	 */
	public boolean isTypeDownload() {
		return interactionType == AdConstant.INTERACTION_DOWNLOAD;
	}

	public boolean isTypeOpenUrl() {
		return interactionType == AdConstant.INTERACTION_OPEN_URL;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription( String description ) {
		this.description = description;
	}

	/**
	 * 视频广告: 正常播放上报.
	 */
	public List<String> getPlayUrl() {
		return playUrl;
	}

	/**
	 * 视频广告: 正常播放上报.
	 */
	public void setPlayUrl( List<String> playUrl ) {
		this.playUrl = playUrl;
	}

	/**
	 * 视频广告: 正常播放上报.
	 */
	public List<String> getPlayLink() {
		return playLink;
	}

	/**
	 * 视频广告: 正常播放上报.
	 */
	public void setPlayLink( List<String> playLink ) {
		this.playLink = playLink;
	}

	/**
	 * 视频广告: 音频上报如120s等
	 */
	public List<String> getVoiceLink() {
		return voiceLink;
	}

	/**
	 * 视频广告: 音频上报如120s等
	 */
	public void setVoiceLink( List<String> voiceLink ) {
		this.voiceLink = voiceLink;
	}

	/**
	 * <p>
	 * 是否是 rtb 广告。
	 * </p>
	 */
	public boolean isRTBType() {
		// Same null-safe comparison as isTTAd, against "rtb".
		return !TextUtils.isEmpty( adOrigin ) && adOrigin.equals( AdConstant.RTB_AD_ORIGIN );
	}

	public List<String> getSkipLink() {
		return skipLink;
	}

	/**
	 * skipLink and skipUrl are two separate lists under one doc comment; setting one leaves the
	 * other unchanged.
	 */
	public AdConfig setSkipLink( List<String> skipLink ) {
		this.skipLink = skipLink;
		return this;
	}

	public List<String> getSkipUrl() {
		return skipUrl;
	}

	public AdConfig setSkipUrl( List<String> skipUrl ) {
		this.skipUrl = skipUrl;
		return this;
	}

	public List<String> getThirdImpression() {
		return thirdImpression;
	}

	public void setThirdImpression(List<String> thirdImpression) {
		this.thirdImpression = thirdImpression;
	}

	public List<String> getThirdClick() {
		return thirdClick;
	}

	public void setThirdClick(List<String> thirdClick) {
		this.thirdClick = thirdClick;
	}

	public List<String> getMmaThirdImpression() {
		return mmaThirdImpression;
	}

	public void setMmaThirdImpression(List<String> mmaThirdImpression) {
		this.mmaThirdImpression = mmaThirdImpression;
	}

	public List<String> getMmaThirdClick() {
		return mmaThirdClick;
	}

	public void setMmaThirdClick(List<String> mmaThirdClick) {
		this.mmaThirdClick = mmaThirdClick;
	}

	public List<String> getReceiveLink() {
		return receiveLink;
	}

	public void setReceiveLink(List<String> receiveLink) {
		this.receiveLink = receiveLink;
	}

	public String getE() {
		return e;
	}

	public void setE(String e) {
		this.e = e;
	}

	/**
	 * Standalone holder of one URL and an int type, with public mutable fields. It is not linked
	 * to the lists in AdConfig and does not itself implement Serializable.
	 */
	public static class ThirdUrl {
		public String url;
		public int type;
	}
}
