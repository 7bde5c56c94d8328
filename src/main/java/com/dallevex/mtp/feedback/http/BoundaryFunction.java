/*
 * Builds multipart/form-data request bodies for HTTP functions. Callers fill a RequestParams with
 * text fields and named streams and pass it to the constructor. encodeBody later serialises it as
 * text parts, then file parts, then the closing boundary. All parts share the boundary string
 * fixed when the instance is created, which getBodyContentType also reports. Here the CGI and
 * default transporter are null and the method code is 1.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class BoundaryFunction extends HttpFunction {

	private final static String TAG = "BoundaryFunction";
	private final static String CHARSET = "UTF-8";
	private static final String CRLF = "\r\n";
	private static final String BOUNDARY_PREFIX = "--";

	/**
	 * Fixed once per instance from the current time, e.g. ===12345=== for millis 12345, so the
	 * body and the Content-Type header always carry the same boundary.
	 */
	final String boundary = "===" + System.currentTimeMillis() + "===";

	RequestParams requestParams;


	@Override
	protected byte[] encodeBody() {
		// On any failure the error is logged and null is returned instead of a partial body.
		byte[] result = null;
		try {
			result = buildBody(requestParams, boundary);
		} catch (Exception e) {
			MTPApi.LOGGER.error( TAG,"get body onFail: %s",e);
		}
		return result;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}


	public BoundaryFunction(BoundaryFunction.RequestParams params){
		this.requestParams = params;
	}

	private byte[] buildBody(RequestParams requestParams, String boundary) throws Exception {
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		// Autoflush acts only on println, printf and format, so the append chains below flush
		// explicitly.
		PrintWriter writer=new PrintWriter(new OutputStreamWriter(bos, CHARSET),true);

		// 上传文本
		Map<String, String> textParams = requestParams.getTextParams();
		// Both maps are HashMaps, so part order follows hash order, not the order the params were
		// added.
		for(String name : textParams.keySet()) {
			String value = textParams.get(name);
			writeTextPart(writer, name, value, boundary);
		}

		Map<String, StreamWrapper> streamParams = requestParams.getStreamParams();
		for(String name : streamParams.keySet()) {
			StreamWrapper streamWrapper = streamParams.get(name);
			writeFilePart(writer, bos, name, streamWrapper,boundary);
		}

		// Writes the closing delimiter --boundary--. close then pushes any remaining writer bytes
		// into bos before they are copied out.
		writer.append(BOUNDARY_PREFIX).append(boundary).append(BOUNDARY_PREFIX).append(CRLF);
		writer.close();

		return bos.toByteArray();
	}

	private void writeTextPart(PrintWriter writer, String name, String value, String boundary){
		// For name "a" and value "b" this writes --boundary, a Content-Disposition line with
		// name="a", a text/plain UTF-8 Content-Type, a blank line, b and a CRLF.
		writer.append(BOUNDARY_PREFIX).append(boundary).append(CRLF)
				.append("Content-Disposition: form-data; name=").append("\"").append(name).append("\"")
				.append(CRLF)
				.append("Content-Type: text/plain; charset=").append(CHARSET)
				.append(CRLF)
				.append(CRLF)
				.append(value)
				.append(CRLF)
				.flush();

	}

	private void writeFilePart(PrintWriter writer, OutputStream outputStream, String name, StreamWrapper streamWrapper, String boundary) throws Exception{

		// Headers must be flushed into the shared byte stream before the raw file bytes are
		// written to it directly; otherwise buffered header text would land after the file data.
		writer.append(BOUNDARY_PREFIX).append(boundary).append(CRLF)
				.append("Content-Disposition: form-data; name=").append("\"").append(name).append("\"")
				.append("; filename=").append("\"").append(streamWrapper.fileName).append("\"")
				.append(CRLF)
				.append("Content-Type: ").append(streamWrapper.contentType)
				.append(CRLF)
				.append(CRLF)
				.flush();

		InputStream inputStream = streamWrapper.stream;
		byte[] buffer = new byte[4096];

		int bytesRead=-1;
		// Copies in 4096-byte chunks straight to the byte stream, bypassing the character writer
		// so binary data is not re-encoded. The source stream is closed afterwards and a CRLF ends
		// the part.
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
		outputStream.flush();
		inputStream.close();

		writer.append(CRLF).flush();
	}

	@Override
	public String getCgi() {
		return null;
	}

	@Override
	public int getMethod() {
		// POST
		return 1;
	}

	@Override
	public HttpTransporter initDefaultTransporter() {
		return null;
	}


	public static class StreamWrapper {
		public StreamWrapper(InputStream stream, String fileName, String contentType) {
			this.stream = stream;
			this.fileName = fileName;
			this.contentType = contentType;
		}

		public InputStream stream;
		public String fileName;
		public String contentType;
	}

	public static class RequestParams {

		private Map<String, String> textParams;// 文本参数
		private Map<String, StreamWrapper> streamParams;// 文件流参数
		private String caption = "";//主标题
		private String description = "";//详细描述

		private String tag;

		public RequestParams() {
			this.textParams = new HashMap<String, String>();
			this.streamParams = new HashMap<String, StreamWrapper>();
		}

		/**
		 * 设置主标题和详细描述
		 */
		@Deprecated
		public void setCaptionAndDescription(String caption, String description) {
			this.caption = caption;
			this.description = description;
		}

		public String getCaption() {
			return this.caption;
		}

		public String getDescription() {
			return this.description;
		}


		public Map<String, String> getTextParams() {
			return textParams;
		}

		public Map<String, StreamWrapper> getStreamParams() {
			return streamParams;
		}

		public String getTag(){
			return tag;
		}
		/**
		 * 添加文本参数
		 */
		public void addTextParam(String key, String value) {
			textParams.put(key, value);
		}


		/**
		 * 添加文件
		 *
		 * @param name
		 *            对应request的key
		 */
		public void addFile(String name, File file) throws FileNotFoundException {
			// A null file is ignored rather than adding an empty part.
			if(file == null) {
				return;
			}

			String fileName = file.getName();
			// The type is guessed from the file name; a name whose extension is not recognised
			// gets application/octet-stream.
			String contentType = URLConnection.guessContentTypeFromName(fileName);
			if (contentType == null) {
				contentType = "application/octet-stream";
			}
			addStream(name, new FileInputStream(file), fileName, contentType);
		}

		/**
		 * 添加输入流
		 */
		public void addStream(String name, InputStream stream, String fileName, String contentType) {
			// A repeated name replaces the earlier entry, since the map holds one stream per key.
			streamParams.put(name, new StreamWrapper(stream, fileName, contentType));
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}
}
