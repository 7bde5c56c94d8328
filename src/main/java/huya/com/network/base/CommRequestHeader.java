/*
 * Request header holding an app signature, app version, app id and context string, serialized as a
 * JceStruct under tags 0 to 3 in field order. writeTo and readFrom must keep the same tag numbers.
 * The first three tags are required on read, while context is optional on both sides.
 */
package huya.com.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommRequestHeader extends JceStruct implements Cloneable {

	public String appSign = "";

	public String appVer = "";

	public String appid = "";

	public String context = "";

	/**
	 * Passing each field to its own setter keeps the "" defaults, so a new header never starts
	 * with null fields.
	 */
	public CommRequestHeader() {
		setAppSign(this.appSign);
		setAppVer(this.appVer);
		setAppid(this.appid);
		setContext(this.context);
	}

	public CommRequestHeader(String appSign, String appVer, String appid, String context) {
		setAppSign(appSign);
		setAppVer(appVer);
		setAppid(appid);
		setContext(context);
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

	public String getAppid() {
		return this.appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getContext() {
		return this.context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		CommRequestHeader other = (CommRequestHeader) o;
		return (JceUtil.equals(this.appSign, other.appSign)) && (JceUtil.equals(this.appVer, other.appVer)) && (JceUtil.equals(this.appid, other.appid)) && (JceUtil.equals(this.context, other.context));
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace, so equal headers share a
	 * hash, as equals requires.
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
	 * Makes a shallow copy through the superclass clone. It returns null only if that call throws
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
	 * Context is written only when non-null, which pairs with readFrom reading tag 3 as optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.appSign, 0);
		_os.write(this.appVer, 1);
		_os.write(this.appid, 2);
		if (this.context != null)
			_os.write(this.context, 3);
	}

	public void readFrom(JceInputStream _is) {
		setAppSign(_is.readString(0, true));
		setAppVer(_is.readString(1, true));
		setAppid(_is.readString(2, true));
		setContext(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.appSign, "appSign");
		_ds.display(this.appVer, "appVer");
		_ds.display(this.appid, "appid");
		_ds.display(this.context, "context");
	}

	public String className() {
		return "HYUDB.CommRequestHeader";
	}

	public String fullClassName() {
		return "com.duowan.HYUDB.CommRequestHeader";
	}
}
