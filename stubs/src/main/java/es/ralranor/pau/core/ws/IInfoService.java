/* Stand-in for the PAU authorization and procedure catalogue web service interface. */
package es.ralranor.pau.core.ws;

import es.ralranor.pau.core.ws.data.ParamAuthorize;
import es.ralranor.pau.core.ws.data.ParamAuthorizeApplication;
import es.ralranor.pau.core.ws.data.ParamGetLastConnection;
import es.ralranor.pau.core.ws.data.ParamMethodApplicationList;
import es.ralranor.pau.core.ws.data.ParamProcedureDetail;
import es.ralranor.pau.core.ws.data.ParamProcedureList;
import es.ralranor.pau.core.ws.data.ParamProcedureListByUser;
import es.ralranor.pau.core.ws.data.ParamRoleList;
import es.ralranor.pau.core.ws.data.ResultAuthorize;
import es.ralranor.pau.core.ws.data.ResultAuthorizeApplication;
import es.ralranor.pau.core.ws.data.ResultGetLastConnection;
import es.ralranor.pau.core.ws.data.ResultMethodApplicationList;
import es.ralranor.pau.core.ws.data.ResultProcedureDetail;
import es.ralranor.pau.core.ws.data.ResultProcedureList;
import es.ralranor.pau.core.ws.data.ResultProcedureListByUser;
import es.ralranor.pau.core.ws.data.ResultRoleList;

public interface IInfoService {

	ResultRoleList roleList(ParamRoleList param);

	ResultProcedureDetail procedureDetail(ParamProcedureDetail param);

	ResultGetLastConnection getLastConnection(ParamGetLastConnection param);

	ResultAuthorize authorize(ParamAuthorize param);

	ResultProcedureListByUser procedureListByUser(ParamProcedureListByUser param);

	ResultMethodApplicationList methodApplicationList(ParamMethodApplicationList param);

	ResultAuthorizeApplication authorizeApplication(ParamAuthorizeApplication param);

	ResultProcedureList procedureList(ParamProcedureList param);
}
