/*
 * Holds one recommended game record of thirteen fields and converts it between Jce tagged encoding
 * and Android parcels. writeTo sends the fields with tags 0 through 12, and readFrom reads the
 * same tags back through the setters. writeToParcel stores the encoded output as one byte array,
 * and CREATOR decodes it into a new default-built instance. Unlike the column entity, every field
 * here is a number or a string, so reading needs no template list.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecommendGameEntity extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {

	/**
	 * Passes each field's initializer value back through its setter, so a default-built entity
	 * keeps 0, 0L or "" everywhere.
	 */
	public RecommendGameEntity() {
		setId(this.id);
		setName(this.name);
		setPos(this.pos);
		setPlatform(this.platform);
		setGameId(this.gameId);
		setGameName(this.gameName);
		setBusinessType(this.businessType);
		setLogo(this.logo);
		setUpdateTime(this.updateTime);
		setClientId(this.clientId);
		setClientName(this.clientName);
		setNameLang(this.nameLang);
		setTemplateType(this.templateType);
	}

	/**
	 * Stores every argument through its setter in declaration order. Null strings are kept as
	 * given and later left out by writeTo.
	 */
	public RecommendGameEntity(int id, String name, int pos, int platform, int gameId, String gameName, int businessType, String logo, long updateTime, int clientId, String clientName, String nameLang, int templateType) {
		setId(id);
		setName(name);
		setPos(pos);
		setPlatform(platform);
		setGameId(gameId);
		setGameName(gameName);
		setBusinessType(businessType);
		setLogo(logo);
		setUpdateTime(updateTime);
		setClientId(clientId);
		setClientName(clientName);
		setNameLang(nameLang);
		setTemplateType(templateType);
	}

	public int id=0;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String name="";
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int pos=0;
	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}
	public int platform=0;
	public int getPlatform() {
		return platform;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public int gameId=0;
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public String gameName="";
	public String getGameName() {
		return gameName;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public int businessType=0;
	public int getBusinessType() {
		return businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public String logo="";
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public long updateTime=0L;
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public int clientId=0;
	public int getClientId() {
		return clientId;
	}
	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
	public String clientName="";
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String nameLang="";
	public String getNameLang() {
		return nameLang;
	}
	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}
	public int templateType=0;
	public int getTemplateType() {
		return templateType;
	}
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}



	/**
	 * Gives true for the same instance and false for null or another runtime class. Otherwise it
	 * checks all thirteen field pairs with JceUtil.a and stops at the first pair that fails.
	 */
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		
		if (null == o || getClass()!= o.getClass()) {
			return false;
		}
		RecommendGameEntity t = (RecommendGameEntity) o;
		return (JceUtil.a(id, t.id) && JceUtil.a(name, t.name) && JceUtil.a(pos, t.pos) && JceUtil.a(platform, t.platform) && JceUtil.a(gameId, t.gameId) && JceUtil.a(gameName, t.gameName) && JceUtil.a(businessType, t.businessType) && JceUtil.a(logo, t.logo) && JceUtil.a(updateTime, t.updateTime) && JceUtil.a(clientId, t.clientId) && JceUtil.a(clientName, t.clientName) && JceUtil.a(nameLang, t.nameLang) && JceUtil.a(templateType, t.templateType));
	}
	
	
	/**
	 * Hashes one JceUtil.a value per field with Arrays.hashCode. The field list must stay the same
	 * as the one in equals.
	 */
	public int hashCode() {
		int[] value = new int[] { JceUtil.a(this.id),JceUtil.a(this.name),JceUtil.a(this.pos),JceUtil.a(this.platform),JceUtil.a(this.gameId),JceUtil.a(this.gameName),JceUtil.a(this.businessType),JceUtil.a(this.logo),JceUtil.a(this.updateTime),JceUtil.a(this.clientId),JceUtil.a(this.clientName),JceUtil.a(this.nameLang),JceUtil.a(this.templateType) };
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
	 * Numbers are always written, and the four strings only when non-null. For example, with
	 * clientName null, tag 10 is absent from the output and the other tags are unchanged.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(id, 0);
		if (name != null) {
			_os.c(name, 1);
		}
		_os.a(pos, 2);
		_os.a(platform, 3);
		_os.a(gameId, 4);
		if (gameName != null) {
			_os.c(gameName, 5);
		}
		_os.a(businessType, 6);
		if (logo != null) {
			_os.c(logo, 7);
		}
		_os.a(updateTime, 8);
		_os.a(clientId, 9);
		if (clientName != null) {
			_os.c(clientName, 10);
		}
		if (nameLang != null) {
			_os.c(nameLang, 11);
		}
		_os.a(templateType, 12);
	}
	 

	/**
	 * Tag numbers and order match writeTo. A tag renumbered in only one of the two methods would
	 * move values into the wrong fields.
	 */
	public void readFrom(JceInputStream _is) {
		this.setId(_is.a(this.id, 0, false));
		this.setName(_is.a(1, false));
		this.setPos(_is.a(this.pos, 2, false));
		this.setPlatform(_is.a(this.platform, 3, false));
		this.setGameId(_is.a(this.gameId, 4, false));
		this.setGameName(_is.a(5, false));
		this.setBusinessType(_is.a(this.businessType, 6, false));
		this.setLogo(_is.a(7, false));
		this.setUpdateTime(_is.a(this.updateTime, 8, false));
		this.setClientId(_is.a(this.clientId, 9, false));
		this.setClientName(_is.a(10, false));
		this.setNameLang(_is.a(11, false));
		this.setTemplateType(_is.a(this.templateType, 12, false));
	}
	
	
	
	/**
	 * Appends all thirteen fields, each labelled with its name, through a JceDisplayer at the
	 * given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.id, "id");
		_ds.a(this.name, "name");
		_ds.a(this.pos, "pos");
		_ds.a(this.platform, "platform");
		_ds.a(this.gameId, "gameId");
		_ds.a(this.gameName, "gameName");
		_ds.a(this.businessType, "businessType");
		_ds.a(this.logo, "logo");
		_ds.a(this.updateTime, "updateTime");
		_ds.a(this.clientId, "clientId");
		_ds.a(this.clientName, "clientName");
		_ds.a(this.nameLang, "nameLang");
		_ds.a(this.templateType, "templateType");
	}
	
	/**
	 * Stores the writeTo output as one byte array and ignores flags. CREATOR expects exactly that
	 * single array.
	 */
	public void writeToParcel(android.os.Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		_p.writeByteArray(_os.b());
	}

	/**
	 * The static creator Android uses to rebuild entities written by writeToParcel.
	 */
	public static final android.os.Parcelable.Creator<RecommendGameEntity> CREATOR = new android.os.Parcelable.Creator<RecommendGameEntity>()
			{
				public RecommendGameEntity createFromParcel(android.os.Parcel _p)
				{
					return readEntity(_p);
				}
				
				// Gives the parcel's byte array to the stream first, then lets a default-built
				// entity read its fields from it.
				public RecommendGameEntity readEntity(android.os.Parcel _p){
					byte[] _b = _p.createByteArray();
					JceInputStream _dis = new JceInputStream();
					_dis.a(_b);
					RecommendGameEntity _e = new  RecommendGameEntity();
					_e.readFrom(_dis);
					return _e;
				}

				public RecommendGameEntity[] newArray(int _size)
				{
					return makeEntityArray(_size);
				}
				
				// Returns an array of _size null slots for Parcelable array creation.
				public RecommendGameEntity[] makeEntityArray(int _size){
					return new RecommendGameEntity[_size]; 
				}
			};
	
	/**
	 * Zero marks the parcel as carrying no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns a shorter dotted name than fullClassName, which gives the Java package path.
	 */
	public String className() {
		return "NimoBuss.RecommendGameEntity";
	}
	
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.RecommendGameEntity";
	}
}
