/*
 * Result holder pairing a list of ParamSentTray entries with an int size that defaults to zero and
 * is never computed from the list.
 */
package es.ralranor.bent.core.ws.data;

import java.util.List;

public class ResultSentTray extends BaseData{

	private static final long serialVersionUID = 6485061599617417897L;
	private List<ParamSentTray> sentTrayList;
	private int size;
	
	public void setSentTrayList(List<ParamSentTray> sentTrayList) {
		this.sentTrayList = sentTrayList;
	}
	public List<ParamSentTray> getSentTrayList() {
		return sentTrayList;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getSize() {
		return size;
	}
}
