/* Stand-in for the SIU directory web service interface (users, organisms, roles, sign-in). */
package es.ralranor.siu.core.ws.v2;

import es.ralranor.siu.core.ws.v2.data.ParamAncestralOrganismByUserList;
import es.ralranor.siu.core.ws.v2.data.ParamAutentify;
import es.ralranor.siu.core.ws.v2.data.ParamDescendentOrganismList;
import es.ralranor.siu.core.ws.v2.data.ParamOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ParamOrganismList;
import es.ralranor.siu.core.ws.v2.data.ParamRoleList;
import es.ralranor.siu.core.ws.v2.data.ParamUserList;
import es.ralranor.siu.core.ws.v2.data.ParamUserListByOrganism;
import es.ralranor.siu.core.ws.v2.data.ResultAncestralOrganismByUserList;
import es.ralranor.siu.core.ws.v2.data.ResultAutentify;
import es.ralranor.siu.core.ws.v2.data.ResultDescendentOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultRoleList;
import es.ralranor.siu.core.ws.v2.data.ResultUserList;

public interface IInfoServices {

	ResultUserList userList(ParamUserList param);

	ResultUserList userList(ParamUserListByOrganism param);

	ResultOrganismList organismList(ParamOrganismList param);

	ResultDescendentOrganismList descendentOrganismList(ParamDescendentOrganismList param);

	ResultOrganismBranchTree organismTree(ParamOrganismBranchTree param);

	ResultRoleList roleList(ParamRoleList param);

	ResultAutentify autentify(ParamAutentify param);

	ResultAncestralOrganismByUserList ancestralOrganismByUserList(ParamAncestralOrganismByUserList param);
}
