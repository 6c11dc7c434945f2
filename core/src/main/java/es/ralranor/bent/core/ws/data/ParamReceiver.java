/*
 * Mutable request holder describing a user (DNI, name, two surnames, organism, role), a target
 * organism, an issue date and search options such as an organism search flag, a sort column and a
 * direction. Accessors only store and return values. Nothing here checks that fields agree with
 * each other or applies defaults, so unset object fields remain null.
 */
package es.ralranor.bent.core.ws.data;

import java.util.Date;

public class ParamReceiver extends BaseData{
		
	private static final long serialVersionUID = -7341130587000179695L;
	
	private String userDni;
	private String userName;
	private String userSurname1;
	private String userSurname2;
	private String userOrganismCode;
	private String userOrganismName;
	private String userRoleCode;
	private String userRoleDescription;
	private String organismCode;
	private String organismName;
	private Date issueDate;
	/**
	 * Boxed Boolean, so three states exist: true, false and null; a caller that unboxes it
	 * directly throws NullPointerException when it was never set.
	 */
	private Boolean isOrganismSearch;
	/**
	 * Primitive boolean, unlike the other flags, so it defaults to false and cannot be null; its
	 * getter is named getPrepararOtrasRamas rather than isPrepararOtrasRamas.
	 */
	private boolean prepararOtrasRamas;
	private String userConnectedOrganismCode;
	/**
	 * Stored as free text with no check against any column list; ascending below is a nullable
	 * Boolean, so a missing direction arrives as null rather than false.
	 */
	private String sortColumn;
	private Boolean ascending;
	
	public String getUserDni() {
		return userDni;
	}
	public void setUserDni(String userDni) {
		this.userDni = userDni;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserSurname1() {
		return userSurname1;
	}
	public void setUserSurname1(String userSurname1) {
		this.userSurname1 = userSurname1;
	}
	public String getUserSurname2() {
		return userSurname2;
	}
	public void setUserSurname2(String userSurname2) {
		this.userSurname2 = userSurname2;
	}
	public String getUserOrganismCode() {
		return userOrganismCode;
	}
	public void setUserOrganismCode(String userOrganismCode) {
		this.userOrganismCode = userOrganismCode;
	}
	public String getUserOrganismName() {
		return userOrganismName;
	}
	public void setUserOrganismName(String userOrganismName) {
		this.userOrganismName = userOrganismName;
	}
	public void setUserRoleCode(String userRoleCode) {
		this.userRoleCode = userRoleCode;
	}
	public String getUserRoleCode() {
		return userRoleCode;
	}
	public void setUserRoleDescription(String userRoleDescription) {
		this.userRoleDescription = userRoleDescription;
	}
	public String getUserRoleDescription() {
		return userRoleDescription;
	}
	public String getOrganismCode() {
		return organismCode;
	}
	public void setOrganismCode(String organismCode) {
		this.organismCode = organismCode;
	}
	public String getOrganismName() {
		return organismName;
	}
	public void setOrganismName(String organismName) {
		this.organismName = organismName;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	public Date getIssueDate() {
		return issueDate;
	}
	/**
	 * Because the field name itself starts with "is", the bean property derived from this
	 * getter/setter pair is isOrganismSearch.
	 */
	public void setIsOrganismSearch(Boolean isOrganismSearch) {
		this.isOrganismSearch = isOrganismSearch;
	}
	public Boolean getIsOrganismSearch() {
		return isOrganismSearch;
	}
	public void setPrepararOtrasRamas(boolean prepararOtrasRamas) {
		this.prepararOtrasRamas = prepararOtrasRamas;
	}
	public boolean getPrepararOtrasRamas() {
		return prepararOtrasRamas;
	}
	public void setUserConnectedOrganismCode(String userConnectedOrganismCode) {
		this.userConnectedOrganismCode = userConnectedOrganismCode;
	}
	public String getUserConnectedOrganismCode() {
		return userConnectedOrganismCode;
	}
	public String getSortColumn() {
		return sortColumn;
	}
	public void setSortColumn(String sortColumn) {
		this.sortColumn = sortColumn;
	}
	public Boolean getAscending() {
		return ascending;
	}
	public void setAscending(Boolean ascending) {
		this.ascending = ascending;
	}
			
}
