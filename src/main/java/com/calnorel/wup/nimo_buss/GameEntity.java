/*
 * Holds one game record as 36 public fields, each with a plain setter and getter, and moves it
 * through the JCE stream format and Android's Parcel. writeTo passes every field to the output
 * stream with its tag number, 0 to 35, and readFrom asks for the same tags in the same order,
 * storing each value through its setter. writeToParcel and CREATOR wrap that same encoding as a
 * single byte array, so a Parcel round trip is a JCE round trip. readFrom also keeps two static
 * prototype lists shared by every instance and creates them on first use. itemType and isGlobal
 * sit outside the encoding, equals, hashCode and display; the boolean constructor sets them.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Parcelable side rests entirely on writeTo and readFrom. A new field therefore needs a tag in
 * both, plus entries in the constructors, equals, hashCode and display, to stay fully covered.
 */
public class GameEntity extends JceStruct implements Parcelable,
		Cloneable {
	/**
	 * Rebuilds entities from a Parcel by reading back the byte array that writeToParcel wrote.
	 * Android looks this object up through the public static field named CREATOR.
	 */
	public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
		// Allocates an array of nulls of the requested length. newArray just forwards here, so a
		// size of 0 gives an empty array.
		public GameEntity[] newEntityArray(int i) {
			return new GameEntity[i];
		}

		@Override
		public GameEntity createFromParcel(Parcel parcel) {
			return decodeEntity(parcel);
		}

		@Override
		public GameEntity[] newArray(int i) {
			return newEntityArray(i);
		}

		// Reads only the byte array, since writeToParcel puts nothing else into the Parcel.
		// readFrom then fills a brand-new default instance. itemType and isGlobal are not encoded,
		// so they come back as ITEM_TYPE_CONTENT (0) and false whatever the sender held.
		public GameEntity decodeEntity(Parcel parcel) {
			byte[] byteArray = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(byteArray);
			GameEntity GAME = new GameEntity();
			GAME.readFrom(jis);
			return GAME;
		}
	};

	/**
	 * Tag 0 in both writeTo and readFrom. String fields start as the empty string, so a fresh
	 * instance writes them instead of skipping them as it would for null.
	 */
	public String APP = "";

	public void setAPP (String __APP) {
		this.APP = __APP;
	}
	public String getAPP () {
		return APP;
	}

	public String WEB = "";

	public void setWEB (String __WEB) {
		this.WEB = __WEB;
	}
	public String getWEB () {
		return WEB;
	}

	/**
	 * The four int counters at tags 2 to 5 are, like every primitive field here, written by
	 * writeTo without any condition, so a value of 0 still appears in the encoding.
	 */
	public int ALL_GAME = 0;

	public void setALL_GAME (int __ALL_GAME) {
		this.ALL_GAME = __ALL_GAME;
	}
	public int getALL_GAME () {
		return ALL_GAME;
	}

	public int PHONE_GAME = 0;

	public void setPHONE_GAME (int __PHONE_GAME) {
		this.PHONE_GAME = __PHONE_GAME;
	}
	public int getPHONE_GAME () {
		return PHONE_GAME;
	}

	public int PC_GAME = 0;

	public void setPC_GAME (int __PC_GAME) {
		this.PC_GAME = __PC_GAME;
	}
	public int getPC_GAME () {
		return PC_GAME;
	}

	public int YULE_GAME = 0;

	public void setYULE_GAME (int __YULE_GAME) {
		this.YULE_GAME = __YULE_GAME;
	}
	public int getYULE_GAME () {
		return YULE_GAME;
	}

	public int id = 0;

	public void setId (int __id) {
		this.id = __id;
	}
	public int getId () {
		return id;
	}

	public String name = "";

	public void setName (String __name) {
		this.name = __name;
	}
	public String getName () {
		return name;
	}

	public int sort = 0;

	public void setSort (int __sort) {
		this.sort = __sort;
	}
	public int getSort () {
		return sort;
	}

	public String pcLogo = "";

	public void setPcLogo (String __pcLogo) {
		this.pcLogo = __pcLogo;
	}
	public String getPcLogo () {
		return pcLogo;
	}

	public String appLogo = "";

	public void setAppLogo (String __appLogo) {
		this.appLogo = __appLogo;
	}
	public String getAppLogo () {
		return appLogo;
	}

	public String recommendColumnIcon = "";

	public void setRecommendColumnIcon (String __recommendColumnIcon) {
		this.recommendColumnIcon = __recommendColumnIcon;
	}
	public String getRecommendColumnIcon () {
		return recommendColumnIcon;
	}

	public String recommendGameIcon = "";

	public void setRecommendGameIcon (String __recommendGameIcon) {
		this.recommendGameIcon = __recommendGameIcon;
	}
	public String getRecommendGameIcon () {
		return recommendGameIcon;
	}

	public String headImage = "";

	public void setHeadImage (String __headImage) {
		this.headImage = __headImage;
	}
	public String getHeadImage () {
		return headImage;
	}

	public String mobileGamesIcon = "";

	public void setMobileGamesIcon (String __mobileGamesIcon) {
		this.mobileGamesIcon = __mobileGamesIcon;
	}
	public String getMobileGamesIcon () {
		return mobileGamesIcon;
	}

	public int type = 0;

	public void setType (int __type) {
		this.type = __type;
	}
	public int getType () {
		return type;
	}

	public String gameAddr = "";

	public void setGameAddr (String __gameAddr) {
		this.gameAddr = __gameAddr;
	}
	public String getGameAddr () {
		return gameAddr;
	}

	public int status = 0;

	public void setStatus (int __status) {
		this.status = __status;
	}
	public int getStatus () {
		return status;
	}

	/**
	 * createTime and updateTime are longs at tags 18 and 19. Nothing in this class interprets
	 * their units.
	 */
	public long createTime = 0;

	public void setCreateTime (long __createTime) {
		this.createTime = __createTime;
	}
	public long getCreateTime () {
		return createTime;
	}

	public long updateTime = 0;

	public void setUpdateTime (long __updateTime) {
		this.updateTime = __updateTime;
	}
	public long getUpdateTime () {
		return updateTime;
	}

	public String nameLang = "";

	public void setNameLang (String __nameLang) {
		this.nameLang = __nameLang;
	}
	public String getNameLang () {
		return nameLang;
	}

	public int switchStatus = 0;

	public void setSwitchStatus (int __switchStatus) {
		this.switchStatus = __switchStatus;
	}
	public int getSwitchStatus () {
		return switchStatus;
	}

	public int businessType = 0;

	public void setBusinessType (int __businessType) {
		this.businessType = __businessType;
	}
	public int getBusinessType () {
		return businessType;
	}

	public String introduction = "";

	public void setIntroduction (String __introduction) {
		this.introduction = __introduction;
	}
	public String getIntroduction () {
		return introduction;
	}

	public String introductionLang = "";

	public void setIntroductionLang (String __introductionLang) {
		this.introductionLang = __introductionLang;
	}
	public String getIntroductionLang () {
		return introductionLang;
	}

	public String webHeadImage = "";

	public void setWebHeadImage (String __webHeadImage) {
		this.webHeadImage = __webHeadImage;
	}
	public String getWebHeadImage () {
		return webHeadImage;
	}

	public String description = "";

	public void setDescription (String __description) {
		this.description = __description;
	}
	public String getDescription () {
		return description;
	}

	public String descriptionLang = "";

	public void setDescriptionLang (String __descriptionLang) {
		this.descriptionLang = __descriptionLang;
	}
	public String getDescriptionLang () {
		return descriptionLang;
	}

	/**
	 * Null by default, unlike the string fields. writeTo leaves tag 28 out while the list is null.
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through this entity.
	 */
	public ArrayList<GameAbbr> gameAbbrList = null;

	public void setGameAbbrList (ArrayList<GameAbbr> __gameAbbrList) {
		this.gameAbbrList = __gameAbbrList;
	}
	public ArrayList<GameAbbr> getGameAbbrList () {
		return gameAbbrList;
	}

	public String titleSecond = "";

	public void setTitleSecond (String __titleSecond) {
		this.titleSecond = __titleSecond;
	}
	public String getTitleSecond () {
		return titleSecond;
	}

	public String titleSecondLang = "";

	public void setTitleSecondLang (String __titleSecondLang) {
		this.titleSecondLang = __titleSecondLang;
	}
	public String getTitleSecondLang () {
		return titleSecondLang;
	}

	public long popularValue = 0;

	public void setPopularValue (long __popularValue) {
		this.popularValue = __popularValue;
	}
	public long getPopularValue () {
		return popularValue;
	}

	public int templateType = 0;

	public void setTemplateType (int __templateType) {
		this.templateType = __templateType;
	}
	public int getTemplateType () {
		return templateType;
	}

	public int gameTypeCover = 0;

	public void setGameTypeCover (int __gameTypeCover) {
		this.gameTypeCover = __gameTypeCover;
	}
	public int getGameTypeCover () {
		return gameTypeCover;
	}

	public String childGames = "";

	public void setChildGames (String __childGames) {
		this.childGames = __childGames;
	}
	public String getChildGames () {
		return childGames;
	}

	/**
	 * Also null by default and left out of writeTo under tag 35 while null. Like gameAbbrList, it
	 * is paired with a static prototype list in readFrom.
	 */
	public ArrayList<SubGameItem> subGameItemList = null;

	public void setSubGameItemList (ArrayList<SubGameItem> __subGameItemList) {
		this.subGameItemList = __subGameItemList;
	}
	public ArrayList<SubGameItem> getSubGameItemList () {
		return subGameItemList;
	}

	/**
	 * Routes each field's initializer value back through its setter. A new instance therefore
	 * holds empty strings, zero numbers and null lists, with itemType 0 and isGlobal false.
	 */
	public GameEntity () {
		setAPP(this.APP);
		setWEB(this.WEB);
		setALL_GAME(this.ALL_GAME);
		setPHONE_GAME(this.PHONE_GAME);
		setPC_GAME(this.PC_GAME);
		setYULE_GAME(this.YULE_GAME);
		setId(this.id);
		setName(this.name);
		setSort(this.sort);
		setPcLogo(this.pcLogo);
		setAppLogo(this.appLogo);
		setRecommendColumnIcon(this.recommendColumnIcon);
		setRecommendGameIcon(this.recommendGameIcon);
		setHeadImage(this.headImage);
		setMobileGamesIcon(this.mobileGamesIcon);
		setType(this.type);
		setGameAddr(this.gameAddr);
		setStatus(this.status);
		setCreateTime(this.createTime);
		setUpdateTime(this.updateTime);
		setNameLang(this.nameLang);
		setSwitchStatus(this.switchStatus);
		setBusinessType(this.businessType);
		setIntroduction(this.introduction);
		setIntroductionLang(this.introductionLang);
		setWebHeadImage(this.webHeadImage);
		setDescription(this.description);
		setDescriptionLang(this.descriptionLang);
		setGameAbbrList(this.gameAbbrList);
		setTitleSecond(this.titleSecond);
		setTitleSecondLang(this.titleSecondLang);
		setPopularValue(this.popularValue);
		setTemplateType(this.templateType);
		setGameTypeCover(this.gameTypeCover);
		setChildGames(this.childGames);
		setSubGameItemList(this.subGameItemList);
	}

	/**
	 * Takes all 36 encoded fields in tag order 0 to 35. itemType and isGlobal are not parameters
	 * and keep 0 and false. Both lists are stored as the given references.
	 */
	public GameEntity (String APP, String WEB, int ALL_GAME, int PHONE_GAME, int PC_GAME, int YULE_GAME, int id, String name, int sort, String pcLogo, String appLogo, String recommendColumnIcon, String recommendGameIcon, String headImage, String mobileGamesIcon, int type, String gameAddr, int status, long createTime, long updateTime, String nameLang, int switchStatus, int businessType, String introduction, String introductionLang, String webHeadImage, String description, String descriptionLang, ArrayList<GameAbbr> gameAbbrList, String titleSecond, String titleSecondLang, long popularValue, int templateType, int gameTypeCover, String childGames, ArrayList<SubGameItem> subGameItemList) {
		setAPP(APP);
		setWEB(WEB);
		setALL_GAME(ALL_GAME);
		setPHONE_GAME(PHONE_GAME);
		setPC_GAME(PC_GAME);
		setYULE_GAME(YULE_GAME);
		setId(id);
		setName(name);
		setSort(sort);
		setPcLogo(pcLogo);
		setAppLogo(appLogo);
		setRecommendColumnIcon(recommendColumnIcon);
		setRecommendGameIcon(recommendGameIcon);
		setHeadImage(headImage);
		setMobileGamesIcon(mobileGamesIcon);
		setType(type);
		setGameAddr(gameAddr);
		setStatus(status);
		setCreateTime(createTime);
		setUpdateTime(updateTime);
		setNameLang(nameLang);
		setSwitchStatus(switchStatus);
		setBusinessType(businessType);
		setIntroduction(introduction);
		setIntroductionLang(introductionLang);
		setWebHeadImage(webHeadImage);
		setDescription(description);
		setDescriptionLang(descriptionLang);
		setGameAbbrList(gameAbbrList);
		setTitleSecond(titleSecond);
		setTitleSecondLang(titleSecondLang);
		setPopularValue(popularValue);
		setTemplateType(templateType);
		setGameTypeCover(gameTypeCover);
		setChildGames(childGames);
		setSubGameItemList(subGameItemList);
	}

	/**
	 * Matches only another object of exactly this class, because of the getClass comparison, so a
	 * subclass instance never matches. All 36 encoded fields must match pairwise. itemType and
	 * isGlobal are not compared, so an ITEM_TYPE_TITLE entity and a content entity with the same
	 * data are equal.
	 */
	public boolean equals (Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		GameEntity gameEntity = (GameEntity)obj;
		return JceUtil.a(APP, gameEntity.APP) && JceUtil.a(WEB, gameEntity.WEB) && JceUtil.a(ALL_GAME, gameEntity.ALL_GAME) && JceUtil.a(PHONE_GAME, gameEntity.PHONE_GAME) && JceUtil.a(PC_GAME, gameEntity.PC_GAME) && JceUtil.a(YULE_GAME, gameEntity.YULE_GAME) && JceUtil.a(id, gameEntity.id) && JceUtil.a(name, gameEntity.name) && JceUtil.a(sort, gameEntity.sort) && JceUtil.a(pcLogo, gameEntity.pcLogo) && JceUtil.a(appLogo, gameEntity.appLogo) && JceUtil.a(recommendColumnIcon, gameEntity.recommendColumnIcon) && JceUtil.a(recommendGameIcon, gameEntity.recommendGameIcon) && JceUtil.a(headImage, gameEntity.headImage) && JceUtil.a(mobileGamesIcon, gameEntity.mobileGamesIcon) && JceUtil.a(type, gameEntity.type) && JceUtil.a(gameAddr, gameEntity.gameAddr) && JceUtil.a(status, gameEntity.status) && JceUtil.a(createTime, gameEntity.createTime) && JceUtil.a(updateTime, gameEntity.updateTime) && JceUtil.a(nameLang, gameEntity.nameLang) && JceUtil.a(switchStatus, gameEntity.switchStatus) && JceUtil.a(businessType, gameEntity.businessType) && JceUtil.a(introduction, gameEntity.introduction) && JceUtil.a(introductionLang, gameEntity.introductionLang) && JceUtil.a(webHeadImage, gameEntity.webHeadImage) && JceUtil.a(description, gameEntity.description) && JceUtil.a(descriptionLang, gameEntity.descriptionLang) && JceUtil.a((Object) gameAbbrList, (Object) gameEntity.gameAbbrList) && JceUtil.a(titleSecond, gameEntity.titleSecond) && JceUtil.a(titleSecondLang, gameEntity.titleSecondLang) && JceUtil.a(popularValue, gameEntity.popularValue) && JceUtil.a(templateType, gameEntity.templateType) && JceUtil.a(gameTypeCover, gameEntity.gameTypeCover) && JceUtil.a(childGames, gameEntity.childGames) && JceUtil.a((Object) subGameItemList, (Object) gameEntity.subGameItemList);
	}

	/**
	 * Combines one int per field over the same 36 fields as equals, in the same order. It leaves
	 * out itemType and isGlobal just as equals does.
	 */
	public int hashCode () {
		return Arrays.hashCode(new int[] {JceUtil.a(this.APP), JceUtil.a(this.WEB), JceUtil.a(this.ALL_GAME), JceUtil.a(this.PHONE_GAME), JceUtil.a(this.PC_GAME), JceUtil.a(this.YULE_GAME), JceUtil.a(this.id), JceUtil.a(this.name), JceUtil.a(this.sort), JceUtil.a(this.pcLogo), JceUtil.a(this.appLogo), JceUtil.a(this.recommendColumnIcon), JceUtil.a(this.recommendGameIcon), JceUtil.a(this.headImage), JceUtil.a(this.mobileGamesIcon), JceUtil.a(this.type), JceUtil.a(this.gameAddr), JceUtil.a(this.status), JceUtil.a(this.createTime), JceUtil.a(this.updateTime), JceUtil.a(this.nameLang), JceUtil.a(this.switchStatus), JceUtil.a(this.businessType), JceUtil.a(this.introduction), JceUtil.a(this.introductionLang), JceUtil.a(this.webHeadImage), JceUtil.a(this.description), JceUtil.a(this.descriptionLang), JceUtil.a(this.gameAbbrList), JceUtil.a(this.titleSecond), JceUtil.a(this.titleSecondLang), JceUtil.a(this.popularValue), JceUtil.a(this.templateType), JceUtil.a(this.gameTypeCover), JceUtil.a(this.childGames), JceUtil.a(this.subGameItemList)});
	}

	/**
	 * Returns whatever super.clone produces. If that throws CloneNotSupportedException, the
	 * exception is dropped and null is returned, so callers must handle a null result.
	 */
	public Object clone () {
		Object object = null;
		try {
			object = super.clone();
		}
		catch (CloneNotSupportedException cloneNotSupportedException) {
			;
		}
		return object;
	}

	/**
	 * Writes fields in ascending tag order 0 to 35, the same numbers readFrom asks for.
	 * Renumbering a field on only one side would put its value in a different field on decode.
	 */
	public void writeTo (JceOutputStream jos) {
		// A null string is skipped and its tag does not appear at all, whereas an empty string is
		// written under its tag.
		if (null != APP) {
			jos.c(APP, 0);
		}
		if (null != WEB) {
			jos.c(WEB, 1);
		}
		// Primitive fields have no null case and are always written, zero included.
		jos.a(ALL_GAME, 2);
		jos.a(PHONE_GAME, 3);
		jos.a(PC_GAME, 4);
		jos.a(YULE_GAME, 5);
		jos.a(id, 6);
		if (null != name) {
			jos.c(name, 7);
		}
		jos.a(sort, 8);
		if (null != pcLogo) {
			jos.c(pcLogo, 9);
		}
		if (null != appLogo) {
			jos.c(appLogo, 10);
		}
		if (null != recommendColumnIcon) {
			jos.c(recommendColumnIcon, 11);
		}
		if (null != recommendGameIcon) {
			jos.c(recommendGameIcon, 12);
		}
		if (null != headImage) {
			jos.c(headImage, 13);
		}
		if (null != mobileGamesIcon) {
			jos.c(mobileGamesIcon, 14);
		}
		jos.a(type, 15);
		if (null != gameAddr) {
			jos.c(gameAddr, 16);
		}
		jos.a(status, 17);
		jos.a(createTime, 18);
		jos.a(updateTime, 19);
		if (null != nameLang) {
			jos.c(nameLang, 20);
		}
		jos.a(switchStatus, 21);
		jos.a(businessType, 22);
		if (null != introduction) {
			jos.c(introduction, 23);
		}
		if (null != introductionLang) {
			jos.c(introductionLang, 24);
		}
		if (null != webHeadImage) {
			jos.c(webHeadImage, 25);
		}
		if (null != description) {
			jos.c(description, 26);
		}
		if (null != descriptionLang) {
			jos.c(descriptionLang, 27);
		}
		// Lists follow the same rule as strings: null leaves tag 28 out entirely, while an empty
		// list is still written.
		if (null != gameAbbrList) {
			jos.a(gameAbbrList, 28);
		}
		if (null != titleSecond) {
			jos.c(titleSecond, 29);
		}
		if (null != titleSecondLang) {
			jos.c(titleSecondLang, 30);
		}
		jos.a(popularValue, 31);
		jos.a(templateType, 32);
		jos.a(gameTypeCover, 33);
		if (null != childGames) {
			jos.c(childGames, 34);
		}
		if (null != subGameItemList) {
			jos.a(subGameItemList, 35);
		}
	}

	/**
	 * Reads the tags in the order writeTo writes them and stores each value through its setter.
	 * Each numeric read passes the field's current value, which for an instance from the
	 * no-argument constructor is 0.
	 */
	public void readFrom (JceInputStream jis) {
		setAPP(jis.a(0, false));
		setWEB(jis.a(1, false));
		setALL_GAME(jis.a(this.ALL_GAME, 2, false));
		setPHONE_GAME(jis.a(this.PHONE_GAME, 3, false));
		setPC_GAME(jis.a(this.PC_GAME, 4, false));
		setYULE_GAME(jis.a(this.YULE_GAME, 5, false));
		setId(jis.a(this.id, 6, false));
		setName(jis.a(7, false));
		setSort(jis.a(this.sort, 8, false));
		setPcLogo(jis.a(9, false));
		setAppLogo(jis.a(10, false));
		setRecommendColumnIcon(jis.a(11, false));
		setRecommendGameIcon(jis.a(12, false));
		setHeadImage(jis.a(13, false));
		setMobileGamesIcon(jis.a(14, false));
		setType(jis.a(this.type, 15, false));
		setGameAddr(jis.a(16, false));
		setStatus(jis.a(this.status, 17, false));
		setCreateTime(jis.a(this.createTime, 18, false));
		setUpdateTime(jis.a(this.updateTime, 19, false));
		setNameLang(jis.a(20, false));
		setSwitchStatus(jis.a(this.switchStatus, 21, false));
		setBusinessType(jis.a(this.businessType, 22, false));
		setIntroduction(jis.a(23, false));
		setIntroductionLang(jis.a(24, false));
		setWebHeadImage(jis.a(25, false));
		setDescription(jis.a(26, false));
		setDescriptionLang(jis.a(27, false));
		// the cached list holds one prototype element that tells the stream what to decode
		if (cache_gameAbbrList == null) {
			cache_gameAbbrList = new ArrayList<>();
			GameAbbr abbr = new GameAbbr();
			cache_gameAbbrList.add(abbr);
		}
		// The raw ArrayList cast is unchecked. The GameAbbr element type comes from the prototype
		// in the static cache, not from the generic signature.
		setGameAbbrList((ArrayList)jis.a((Object) cache_gameAbbrList, 28, false));
		setTitleSecond(jis.a(29, false));
		setTitleSecondLang(jis.a(30, false));
		setPopularValue(jis.a(this.popularValue, 31, false));
		setTemplateType(jis.a(this.templateType, 32, false));
		setGameTypeCover(jis.a(this.gameTypeCover, 33, false));
		setChildGames(jis.a(34, false));
		// Same lazy prototype pattern as tag 28. The list is created on the first readFrom of any
		// instance, holds a single SubGameItem, and is reused by every later call.
		if (cache_subGameItemList == null) {
			cache_subGameItemList = new ArrayList<>();
			SubGameItem item = new SubGameItem();
			cache_subGameItemList.add(item);
		}
		setSubGameItemList((ArrayList)jis.a((Object) cache_subGameItemList, 35, false));
	}

	/**
	 * Hands every encoded field, with its own name as the label, to one JceDisplayer built per
	 * call over sb and the given level. Both lists are passed whole, and itemType and isGlobal are
	 * not included.
	 */
	public void display (StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(this.APP, "APP");
		jd.a(this.WEB, "WEB");
		jd.a(this.ALL_GAME, "ALL_GAME");
		jd.a(this.PHONE_GAME, "PHONE_GAME");
		jd.a(this.PC_GAME, "PC_GAME");
		jd.a(this.YULE_GAME, "YULE_GAME");
		jd.a(this.id, "id");
		jd.a(this.name, "name");
		jd.a(this.sort, "sort");
		jd.a(this.pcLogo, "pcLogo");
		jd.a(this.appLogo, "appLogo");
		jd.a(this.recommendColumnIcon, "recommendColumnIcon");
		jd.a(this.recommendGameIcon, "recommendGameIcon");
		jd.a(this.headImage, "headImage");
		jd.a(this.mobileGamesIcon, "mobileGamesIcon");
		jd.a(this.type, "type");
		jd.a(this.gameAddr, "gameAddr");
		jd.a(this.status, "status");
		jd.a(this.createTime, "createTime");
		jd.a(this.updateTime, "updateTime");
		jd.a(this.nameLang, "nameLang");
		jd.a(this.switchStatus, "switchStatus");
		jd.a(this.businessType, "businessType");
		jd.a(this.introduction, "introduction");
		jd.a(this.introductionLang, "introductionLang");
		jd.a(this.webHeadImage, "webHeadImage");
		jd.a(this.description, "description");
		jd.a(this.descriptionLang, "descriptionLang");
		jd.a(this.gameAbbrList, "gameAbbrList");
		jd.a(this.titleSecond, "titleSecond");
		jd.a(this.titleSecondLang, "titleSecondLang");
		jd.a(this.popularValue, "popularValue");
		jd.a(this.templateType, "templateType");
		jd.a(this.gameTypeCover, "gameTypeCover");
		jd.a(this.childGames, "childGames");
		jd.a(this.subGameItemList, "subGameItemList");
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel p1, int p2) {
		JceOutputStream joss = new JceOutputStream();
		this.writeTo(joss);
		p1.writeByteArray(joss.b());
	}
	/**
	 * Both caches are static, so every instance shares them. They stay null until the first
	 * readFrom, which creates each with exactly one prototype element.
	 */
	static ArrayList<GameAbbr> cache_gameAbbrList;
	static ArrayList<SubGameItem> cache_subGameItemList;
	/**
	 * Equals 536870911: the low 29 bits all set, one less than ITEM_TYPE_TITLE.
	 */
	public static final int ITEM_FULL_SPAN_ITEM1 = (1 << 29) - 1;
	/**
	 * Bit 29 alone, 536870912. The boolean constructor stores this value in itemType.
	 */
	public static final int ITEM_TYPE_TITLE = 1 << 29;
	public static final int ITEM_TYPE_CONTENT = 0;
	/**
	 * writeTo, readFrom, equals, hashCode and display all leave itemType and isGlobal out, so
	 * neither survives a Parcel round trip.
	 */
	private int itemType = 0;
	private boolean isGlobal;

	public int getItemType () {
		return itemType;
	}

	public void setItemType (int itemType) {
		this.itemType = itemType;
	}

	public boolean isGlobal () {
		return isGlobal;
	}

	public void setGlobal (boolean global) {
		isGlobal = global;
	}

	/**
	 * Builds an entity marked ITEM_TYPE_TITLE. The explicit super() skips the setter pass of the
	 * no-argument constructor, but field initializers still run, so every encoded field gets the
	 * same defaults. Only itemType and isGlobal differ.
	 */
	public GameEntity (boolean global) {
		super();
		this.itemType = ITEM_TYPE_TITLE;
		this.isGlobal = global;
	}

	/**
	 * Returns the fixed dotted name NimoBuss.GameEntity, while fullClassName below returns the
	 * bare GameEntity.
	 */
	public String className () {
		return "NimoBuss.GameEntity";
	}

	public String fullClassName () {
		return "GameEntity";
	}

}
