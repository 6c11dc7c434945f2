/*
 * Mutable holder of options for acting on an issue: the issue id, six Boolean action flags, a csv
 * string, a user NIF and organism code, notes, a new forward receiver and an organism map. Unlike
 * the other fields, the flags start non-null, with abortIfRegister and passToPending true and the
 * rest false.
 */
package es.ralranor.bent.core.ws.data;

import java.util.Map;

public class ParamSendIssue extends BaseData  {

	private static final long serialVersionUID = 7994806011292159978L;
	private Long issueId;
	/**
	 * These defaults hold only until a setter runs; passing null replaces them with null, and
	 * unboxing such a flag then throws NullPointerException.
	 */
	private Boolean abortIfRegister = new Boolean(true);
	private Boolean passToPending = new Boolean(true);
	private Boolean ceaseIssue = new Boolean(false);
	private Boolean recoverIssue = new Boolean(false);
	private Boolean forwardIssue = new Boolean(false);
	private Boolean returnIssue = new Boolean(false);
	private String csv;
	private String userNif;
	private String userOrganismCode;
	private String notes;
	private String newForwardReceiver;
	/**
	 * The setter keeps the caller's map reference, so later changes to that map are visible
	 * through getOrganismMap.
	 */
	private Map<String, String> organismMap;
	
	public Long getIssueId() {
		return issueId;
	}
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	public void setAbortIfRegister(Boolean abortIfRegister){
 		this.abortIfRegister = abortIfRegister;
 	}
 	public Boolean getAbortIfRegister(){
 		return abortIfRegister;
 	}
	public void setCsv(String csv) {
		this.csv = csv;
	}
	public String getCsv() {
		return csv;
	}
	public void setPassToPending(Boolean passToPending){
 		this.passToPending = passToPending;
 	}
 	public Boolean getPassToPending(){
 		return passToPending;
 	}
	public void setCeaseIssue(Boolean ceaseIssue){
 		this.ceaseIssue = ceaseIssue;
 	}
 	public Boolean getCeaseIssue(){
 		return ceaseIssue;
 	}
 	public void setRecoverIssue(Boolean recoverIssue){
 		this.recoverIssue = recoverIssue;
 	}
 	public Boolean getRecoverIssue(){
 		return recoverIssue;
 	}
	@Override
	public String getUserNif() {
		return userNif;
	}
	@Override
	public void setUserNif(String userNif) {
		this.userNif = userNif;
	}
	public String getUserOrganismCode() {
		return userOrganismCode;
	}
	public void setUserOrganismCode(String userOrganismCode) {
		this.userOrganismCode = userOrganismCode;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public Boolean getForwardIssue() {
		return forwardIssue;
	}
	public void setForwardIssue(Boolean forwardIssue) {
		this.forwardIssue = forwardIssue;
	}
	public Boolean getReturnIssue() {
		return returnIssue;
	}
	public void setReturnIssue(Boolean returnIssue) {
		this.returnIssue = returnIssue;
	}
	public String getNewForwardReceiver() {
		return newForwardReceiver;
	}
	public void setNewForwardReceiver(String newForwardReceiver) {
		this.newForwardReceiver = newForwardReceiver;
	}
	public Map<String, String> getOrganismMap() {
		return organismMap;
	}
	public void setOrganismMap(Map<String, String> organismMap) {
		this.organismMap = organismMap;
	}
	
	
}
