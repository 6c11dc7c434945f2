/* Stand-in for a CCSV document: identity, content, metadata map and, when asked for, its signatures. */
package es.ralranor.ccsv.core.util.data;

import es.ralranor.ccsv.core.ws.data.documentmetadata.Signature;

import java.util.ArrayList;
import java.util.HashMap;

import javax.activation.DataHandler;

public class Document {
	private String csv;
	private String type;
	private String name;
	private String applicationCode;
	private String applicationName;
	private String format;
	private String extension;
	private DataHandler content;
	private HashMap<String, Object> metadata;
	private ArrayList<Signature> signatures;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getApplicationCode() { return applicationCode; }
	public void setApplicationCode(String applicationCode) { this.applicationCode = applicationCode; }
	public String getApplicationName() { return applicationName; }
	public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
	public String getFormat() { return format; }
	public void setFormat(String format) { this.format = format; }
	public String getExtension() { return extension; }
	public void setExtension(String extension) { this.extension = extension; }
	public DataHandler getContent() { return content; }
	public void setContent(DataHandler content) { this.content = content; }
	public HashMap<String, Object> getMetadata() { return metadata; }
	public void setMetadata(HashMap<String, Object> metadata) { this.metadata = metadata; }
	public ArrayList<Signature> getSignatures() { return signatures; }
	public void setSignatures(ArrayList<Signature> signatures) { this.signatures = signatures; }
}
