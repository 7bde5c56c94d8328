/*
 * Response header carrying a sign result, return code, message and context string, serialized as a
 * JceStruct under tags 0 to 3 in that order. Both ints and the message are required when read.
 * Context is optional and is written only when non-null.
 */
package huya.com.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommResponseHeader extends JceStruct implements Cloneable {

	public int signResult = 0;

	public int returnCode = 0;

	public String message = "";

	public String context = "";

	/**
	 * Runs each default through its setter, so a new header starts at 0, 0, "" and "".
	 */
	public CommResponseHeader() {
		setSignResult(this.signResult);
		setReturnCode(this.returnCode);
		setMessage(this.message);
		setContext(this.context);
	}

	public CommResponseHeader(int signResult, int returnCode, String message, String context) {
		setSignResult(signResult);
		setReturnCode(returnCode);
		setMessage(message);
		setContext(context);
	}

	public int getSignResult() {
		return this.signResult;
	}

	public void setSignResult(int signResult) {
		this.signResult = signResult;
	}

	public int getReturnCode() {
		return this.returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getContext() {
		return this.context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	/**
	 * Compares all four fields through JceUtil.equals, so two headers with the same return code
	 * but different messages are not equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
        CommResponseHeader other = (CommResponseHeader) o;
		return (JceUtil.equals(this.signResult, other.signResult)) && (JceUtil.equals(this.returnCode, other.returnCode)) && (JceUtil.equals(this.message, other.message)) && (JceUtil.equals(this.context, other.context));
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace, so equal headers still share
	 * a hash.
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
	 * Makes a shallow copy, returning null only when the superclass clone throws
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.signResult, 0);
		_os.write(this.returnCode, 1);
		_os.write(this.message, 2);
		if (this.context != null)
			_os.write(this.context, 3);
	}

	/**
	 * Ints are read with the current field value passed in along with the tag, and strings with
	 * readString. The true flags make tags 0 to 2 required, the same tags writeTo always emits.
	 */
	public void readFrom(JceInputStream _is) {
		setSignResult(_is.read(this.signResult, 0, true));
		setReturnCode(_is.read(this.returnCode, 1, true));
		setMessage(_is.readString(2, true));
		setContext(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.signResult, "signResult");
		_ds.display(this.returnCode, "returnCode");
		_ds.display(this.message, "message");
		_ds.display(this.context, "context");
	}

	public String className() {
		return "HYUDB.CommResponseHeader";
	}

	public String fullClassName() {
		return "com.duowan.HYUDB.CommResponseHeader";
	}
}
