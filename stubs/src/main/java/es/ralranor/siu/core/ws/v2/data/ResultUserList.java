/* Stand-in for the SIU userList result. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultUserList extends ResultBase {
	private User[] userList;

	public User[] getUserList() { return userList; }
	public void setUserList(User[] userList) { this.userList = userList; }
}
