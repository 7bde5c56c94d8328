/*
 * Holds one recommended column record of nineteen fields and moves it between Jce tagged encoding
 * and Android parcels. writeTo hands each field to a JceOutputStream with tag numbers 0 through
 * 18, and readFrom reads the same tags back through the setters, so the two tag lists must stay
 * matched. writeToParcel stores the writeTo output in a parcel as one byte array, and CREATOR
 * reverses that by giving the array to a JceInputStream and calling readFrom on a fresh instance.
 * equals and hashCode cover the same nineteen fields, and display prints them by name.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RecommendColumnEntity extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {

	/**
	 * Each setter receives the field's own initializer value, because field initializers run
	 * before this body. A default-built entity therefore keeps 0, 0L or "" in every field and null
	 * in subGameItemList, and any logic later added to a setter would also run here.
	 */
	public RecommendColumnEntity() {
		setId(this.id);
		setTitle(this.title);
		setLogo(this.logo);
		setSort(this.sort);
		setContentId(this.contentId);
		setContentNum(this.contentNum);
		setTitleLang(this.titleLang);
		setContent(this.content);
		setContentDetail(this.contentDetail);
		setJumpType(this.jumpType);
		setStatus(this.status);
		setCreateTime(this.createTime);
		setUpdateTime(this.updateTime);
		setCountryCode(this.countryCode);
		setLcid(this.lcid);
		setBusinessType(this.businessType);
		setTemplateType(this.templateType);
		setType(this.type);
		setSubGameItemList(this.subGameItemList);
	}

	/**
	 * Assigns every field through its setter in declaration order. Null strings or a null list are
	 * stored as given, and writeTo later leaves those tags out.
	 */
	public RecommendColumnEntity(int id, String title, String logo, int sort, String contentId, int contentNum, String titleLang, String content, String contentDetail, String jumpType, int status, long createTime, long updateTime, String countryCode, int lcid, int businessType, int templateType, int type, ArrayList<SubGameItem> subGameItemList) {
		setId(id);
		setTitle(title);
		setLogo(logo);
		setSort(sort);
		setContentId(contentId);
		setContentNum(contentNum);
		setTitleLang(titleLang);
		setContent(content);
		setContentDetail(contentDetail);
		setJumpType(jumpType);
		setStatus(status);
		setCreateTime(createTime);
		setUpdateTime(updateTime);
		setCountryCode(countryCode);
		setLcid(lcid);
		setBusinessType(businessType);
		setTemplateType(templateType);
		setType(type);
		setSubGameItemList(subGameItemList);
	}

	public int id=0;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String title="";
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String logo="";
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public int sort=0;
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public String contentId="";
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public int contentNum=0;
	public int getContentNum() {
		return contentNum;
	}
	public void setContentNum(int contentNum) {
		this.contentNum = contentNum;
	}
	public String titleLang="";
	public String getTitleLang() {
		return titleLang;
	}
	public void setTitleLang(String titleLang) {
		this.titleLang = titleLang;
	}
	public String content="";
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String contentDetail="";
	public String getContentDetail() {
		return contentDetail;
	}
	public void setContentDetail(String contentDetail) {
		this.contentDetail = contentDetail;
	}
	public String jumpType="";
	public String getJumpType() {
		return jumpType;
	}
	public void setJumpType(String jumpType) {
		this.jumpType = jumpType;
	}
	public int status=0;
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long createTime=0L;
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public long updateTime=0L;
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public String countryCode="";
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public int lcid=0;
	public int getLcid() {
		return lcid;
	}
	public void setLcid(int lcid) {
		this.lcid = lcid;
	}
	public int businessType=0;
	public int getBusinessType() {
		return businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public int templateType=0;
	public int getTemplateType() {
		return templateType;
	}
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}
	public int type=0;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Starts as null, unlike the string fields, so writeTo leaves out tag 18 until a list is set.
	 * The getter returns this same list reference, so callers that change it change the entity.
	 */
	public ArrayList<SubGameItem> subGameItemList=null;
	public ArrayList<SubGameItem> getSubGameItemList() {
		return subGameItemList;
	}
	public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
		this.subGameItemList = subGameItemList;
	}



	/**
	 * Returns true for the same instance and false for null or any other runtime class, so a
	 * subclass instance never equals one of this class. Otherwise it checks all nineteen field
	 * pairs with JceUtil.a and stops at the first pair that fails.
	 */
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		
		if (null == o || getClass()!= o.getClass()) {
			return false;
		}
		RecommendColumnEntity t = (RecommendColumnEntity) o;
		return (JceUtil.a(id, t.id) && JceUtil.a(title, t.title) && JceUtil.a(logo, t.logo) && JceUtil.a(sort, t.sort) && JceUtil.a(contentId, t.contentId) && JceUtil.a(contentNum, t.contentNum) && JceUtil.a(titleLang, t.titleLang) && JceUtil.a(content, t.content) && JceUtil.a(contentDetail, t.contentDetail) && JceUtil.a(jumpType, t.jumpType) && JceUtil.a(status, t.status) && JceUtil.a(createTime, t.createTime) && JceUtil.a(updateTime, t.updateTime) && JceUtil.a(countryCode, t.countryCode) && JceUtil.a(lcid, t.lcid) && JceUtil.a(businessType, t.businessType) && JceUtil.a(templateType, t.templateType) && JceUtil.a(type, t.type) && JceUtil.a(subGameItemList, t.subGameItemList));
	}
	
	
	/**
	 * Builds an array with one JceUtil.a value per field, over the same fields and in the same
	 * order as equals, then hashes it with Arrays.hashCode. Adding a field to one of these two
	 * methods without the other breaks the equals/hashCode contract.
	 */
	public int hashCode() {
		int[] value = new int[] { JceUtil.a(this.id),JceUtil.a(this.title),JceUtil.a(this.logo),JceUtil.a(this.sort),JceUtil.a(this.contentId),JceUtil.a(this.contentNum),JceUtil.a(this.titleLang),JceUtil.a(this.content),JceUtil.a(this.contentDetail),JceUtil.a(this.jumpType),JceUtil.a(this.status),JceUtil.a(this.createTime),JceUtil.a(this.updateTime),JceUtil.a(this.countryCode),JceUtil.a(this.lcid),JceUtil.a(this.businessType),JceUtil.a(this.templateType),JceUtil.a(this.type),JceUtil.a(this.subGameItemList) };
		return Arrays.hashCode(value);
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	
	/**
	 * Numeric fields are always written. Each string and the list are written only when non-null,
	 * so a null value leaves its tag absent from the output. The tag numbers used here must match
	 * those in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(id, 0);
		if (title != null) {
			_os.c(title, 1);
		}
		if (logo != null) {
			_os.c(logo, 2);
		}
		_os.a(sort, 3);
		if (contentId != null) {
			_os.c(contentId, 4);
		}
		_os.a(contentNum, 5);
		if (titleLang != null) {
			_os.c(titleLang, 6);
		}
		if (content != null) {
			_os.c(content, 7);
		}
		if (contentDetail != null) {
			_os.c(contentDetail, 8);
		}
		if (jumpType != null) {
			_os.c(jumpType, 9);
		}
		_os.a(status, 10);
		_os.a(createTime, 11);
		_os.a(updateTime, 12);
		if (countryCode != null) {
			_os.c(countryCode, 13);
		}
		_os.a(lcid, 14);
		_os.a(businessType, 15);
		_os.a(templateType, 16);
		_os.a(type, 17);
		if (subGameItemList != null) {
			_os.a(subGameItemList, 18);
		}
	}
	 

	/**
	 * A single list shared by all instances. It is created on the first readFrom, holds one
	 * default SubGameItem, and is reused on every later read.
	 */
	static ArrayList<SubGameItem> cache_subGameItemList;
	
	/**
	 * Reads tags 0 to 18 with the same numbers and in the same order as writeTo, and stores each
	 * result through its setter. Numeric reads pass the field's current value along with the tag,
	 * while string reads pass only the tag.
	 */
	public void readFrom(JceInputStream _is) {
		this.setId(_is.a(this.id, 0, false));
		this.setTitle(_is.a(1, false));
		this.setLogo(_is.a(2, false));
		this.setSort(_is.a(this.sort, 3, false));
		this.setContentId(_is.a(4, false));
		this.setContentNum(_is.a(this.contentNum, 5, false));
		this.setTitleLang(_is.a(6, false));
		this.setContent(_is.a(7, false));
		this.setContentDetail(_is.a(8, false));
		this.setJumpType(_is.a(9, false));
		this.setStatus(_is.a(this.status, 10, false));
		this.setCreateTime(_is.a(this.createTime, 11, false));
		this.setUpdateTime(_is.a(this.updateTime, 12, false));
		this.setCountryCode(_is.a(13, false));
		this.setLcid(_is.a(this.lcid, 14, false));
		this.setBusinessType(_is.a(this.businessType, 15, false));
		this.setTemplateType(_is.a(this.templateType, 16, false));
		this.setType(_is.a(this.type, 17, false));
		// the template list tells the stream which element type to decode
		if (null == cache_subGameItemList) {
			cache_subGameItemList = new ArrayList<SubGameItem>();
			SubGameItem  tmp0 = new SubGameItem();
			cache_subGameItemList.add(tmp0);
		}
		// The result is cast to ArrayList<SubGameItem> without a type check and replaces any list
		// the entity held before.
		this.setSubGameItemList((ArrayList<SubGameItem>) _is.a(cache_subGameItemList, 18, false));
	}
	
	
	
	/**
	 * Appends every field to the builder through one JceDisplayer at the given level. Each field
	 * is labelled with its name, in declaration order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.id, "id");
		_ds.a(this.title, "title");
		_ds.a(this.logo, "logo");
		_ds.a(this.sort, "sort");
		_ds.a(this.contentId, "contentId");
		_ds.a(this.contentNum, "contentNum");
		_ds.a(this.titleLang, "titleLang");
		_ds.a(this.content, "content");
		_ds.a(this.contentDetail, "contentDetail");
		_ds.a(this.jumpType, "jumpType");
		_ds.a(this.status, "status");
		_ds.a(this.createTime, "createTime");
		_ds.a(this.updateTime, "updateTime");
		_ds.a(this.countryCode, "countryCode");
		_ds.a(this.lcid, "lcid");
		_ds.a(this.businessType, "businessType");
		_ds.a(this.templateType, "templateType");
		_ds.a(this.type, "type");
		_ds.a(this.subGameItemList, "subGameItemList");
	}
	
	/**
	 * Encodes through writeTo and stores the result as a single byte array. The flags argument is
	 * not used, and CREATOR must read back exactly one byte array.
	 */
	public void writeToParcel(android.os.Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		_p.writeByteArray(_os.b());
	}

	/**
	 * Android requires this public static CREATOR field to rebuild entities written by
	 * writeToParcel.
	 */
	public static final android.os.Parcelable.Creator<RecommendColumnEntity> CREATOR = new android.os.Parcelable.Creator<RecommendColumnEntity>()
			{
				public RecommendColumnEntity createFromParcel(android.os.Parcel _p)
				{
					return readEntity(_p);
				}
				
				// The parcel's single byte array is passed to the stream before readFrom runs on a
				// default-built entity. Any field readFrom does not replace keeps its default.
				public RecommendColumnEntity readEntity(android.os.Parcel _p){
					byte[] _b = _p.createByteArray();
					JceInputStream _dis = new JceInputStream();
					_dis.a(_b);
					RecommendColumnEntity _e = new  RecommendColumnEntity();
					_e.readFrom(_dis);
					return _e;
				}

				public RecommendColumnEntity[] newArray(int _size)
				{
					return makeEntityArray(_size);
				}
				
				// Returns an array of _size null slots, as Parcelable array creation expects.
				public RecommendColumnEntity[] makeEntityArray(int _size){
					return new RecommendColumnEntity[_size]; 
				}
			};
	
	/**
	 * Zero tells Android the parcel holds no file descriptors or other special objects.
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns a shorter dotted name than fullClassName, which gives the Java package path.
	 */
	public String className() {
		return "NimoBuss.RecommendColumnEntity";
	}
	
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.RecommendColumnEntity";
	}
}
