/*
 * Seven strings (app signature, app version, SDK version, lcid, client IP, channel and country
 * code) serialized as a JceStruct under tags 0 to 6 in that order. Unlike the two header classes,
 * every field is optional in both directions. writeTo skips any null field, and readFrom marks
 * every tag as not required. display prints the fields in that same order.
 */
package huya.com.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 包含请求的基本信息
 */
public final class ProtoInfo extends JceStruct implements Cloneable {

	public String appSign = "";

	public String appVer = "";

	public String sdkVer = "";

	public String lcid = "";

	public String clientIp = "";

	public String channel = "";

	public String countryCode = "";

	/**
	 * Feeding each "" default back through its setter means a new instance has no null fields, so
	 * a default ProtoInfo writes all seven tags.
	 */
	public ProtoInfo() {
		setAppSign(this.appSign);
		setAppVer(this.appVer);
		setSdkVer(this.sdkVer);
		setLcid(this.lcid);
		setClientIp(this.clientIp);
		setChannel(this.channel);
		setCountryCode(this.countryCode);
	}

	/**
	 * Nulls passed here are kept as given, and writeTo then leaves those tags out.
	 */
	public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel, String countryCode) {
		setAppSign(appSign);
		setAppVer(appVer);
		setSdkVer(sdkVer);
		setLcid(lcid);
		setClientIp(clientIp);
		setChannel(channel);
		setCountryCode(countryCode);
	}

	public String getAppSign() {
		return this.appSign;
	}

	public void setAppSign(String appSign) {
		this.appSign = appSign;
	}

	public String getAppVer() {
		return this.appVer;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	public String getSdkVer() {
		return this.sdkVer;
	}

	public void setSdkVer(String sdkVer) {
		this.sdkVer = sdkVer;
	}

	public String getLcid() {
		return this.lcid;
	}

	public void setLcid(String lcid) {
		this.lcid = lcid;
	}

	public String getClientIp() {
		return this.clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getChannel() {
		return this.channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * All seven fields take part, compared with JceUtil.equals, so two instances that differ only
	 * in countryCode are not equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
        ProtoInfo other = (ProtoInfo) o;
		return (JceUtil.equals(this.appSign, other.appSign)) && (JceUtil.equals(this.appVer, other.appVer)) && (JceUtil.equals(this.sdkVer, other.sdkVer)) && (JceUtil.equals(this.lcid, other.lcid)) && (JceUtil.equals(this.clientIp, other.clientIp)) && (JceUtil.equals(this.channel, other.channel)) && (JceUtil.equals(this.countryCode, other.countryCode));
	}

	/**
	 * Returns 0 for every instance and prints a stack trace on each call.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Makes a shallow copy, returning null only if the superclass clone throws
	 * CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Each tag is written only when its field is non-null. With clientIp null, tags 0 to 3, 5 and
	 * 6 go out and tag 4 is absent from the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.appSign != null) {
			_os.write(this.appSign, 0);
		}
		if (this.appVer != null) {
			_os.write(this.appVer, 1);
		}
		if (this.sdkVer != null) {
			_os.write(this.sdkVer, 2);
		}
		if (this.lcid != null) {
			_os.write(this.lcid, 3);
		}
		if (this.clientIp != null) {
			_os.write(this.clientIp, 4);
		}
		if (this.channel != null) {
			_os.write(this.channel, 5);
		}
		if (this.countryCode != null) {
			_os.write(this.countryCode, 6);
		}
	}

	/**
	 * The false flags let a stream holding any subset of tags 0 to 6 be read, which matches
	 * writeTo leaving out null fields.
	 */
	public void readFrom(JceInputStream _is) {
		setAppSign(_is.readString(0, false));
		setAppVer(_is.readString(1, false));
		setSdkVer(_is.readString(2, false));
		setLcid(_is.readString(3, false));
		setClientIp(_is.readString(4, false));
		setChannel(_is.readString(5, false));
		setCountryCode(_is.readString(6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.appSign, "appSign");
		_ds.display(this.appVer, "appVer");
		_ds.display(this.sdkVer, "sdkVer");
		_ds.display(this.lcid, "lcid");
		_ds.display(this.clientIp, "clientIp");
		_ds.display(this.channel, "channel");
		_ds.display(this.countryCode, "countryCode");
	}

	public String className() {
		return "wup.ProtoInfo";
	}

	public String fullClassName() {
		return "com.duowan.wup.ProtoInfo";
	}
}
