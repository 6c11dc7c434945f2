/*
 * Mutable holder linking an organism manager id to an organisation code and a manager DNI string;
 * setters store values unchecked and all fields start null.
 */
package es.ralranor.bent.core.ws.data;

public class ParamOrganismManager extends BaseData {

	private static final long serialVersionUID = -2808469717632719292L;
	private Long organismManagerId;
	private String orgCode;
	private String managerDni;
	public void setOrganismManagerId(Long organismManagerId) {
		this.organismManagerId = organismManagerId;
	}
	public Long getOrganismManagerId() {
		return organismManagerId;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setManagerDni(String managerDni) {
		this.managerDni = managerDni;
	}
	public String getManagerDni() {
		return managerDni;
	}
}
