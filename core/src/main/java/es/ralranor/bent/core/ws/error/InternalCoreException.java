/*
 * Checked exception carrying an error code, an optional message and, when built with a cause, an
 * extra-info string that wraps the stack trace from Utils.getStackTrace in stackTrace tags. The
 * superclass message is null or empty in every constructor, so the readable text lives in msg and
 * is read through getMsg; each field can also be replaced through its setter.
 */
package es.ralranor.bent.core.ws.error;

import es.ralranor.bent.core.util.Utils;

import java.io.Serializable;

public class InternalCoreException extends Exception implements Serializable {

	private static final long serialVersionUID = -7060673622654899270L;

	private String code;

	private String extraInfo;

	private String msg;

	public InternalCoreException() {
		super();

	}

	public InternalCoreException(String code) {
		super();

		this.code = code;

	}

	public InternalCoreException(String code, String msg) {
		super();

		this.code = code;
		this.msg = msg;

	}

	public InternalCoreException(String code, String msg, final Throwable t) {
		super("", t);
		this.code = code;

		this.msg = msg;

		// Rendered once, at construction, so it reflects the trace at that moment; setExtraInfo
		// overwrites it.
		this.extraInfo = "<stackTrace>" + Utils.getStackTrace(this) + "</stackTrace>";
	}

	public InternalCoreException(String code, final Throwable t) {
		super("", t);

		this.code = code;

		this.extraInfo = "<stackTrace>" + Utils.getStackTrace(this) + "</stackTrace>";
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getExtraInfo() {
		return extraInfo;
	}

	public final void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public final String getMsg() {
		return msg;
	}

	public final void setMsg(String msg) {
		this.msg = msg;
	}

}
