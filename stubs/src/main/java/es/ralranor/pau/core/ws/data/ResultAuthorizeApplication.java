/* Stand-in for the PAU authorizeApplication result: no error means the call is allowed. */
package es.ralranor.pau.core.ws.data;

public class ResultAuthorizeApplication extends ResultBase {
}
