/* Stand-in for the CCSV relationship helper: turns an AgentRelationship into a "relacion" metadata Document. */
package es.ralranor.ccsv.core.util;

import es.ralranor.ccsv.core.util.data.Agent;
import es.ralranor.ccsv.core.util.data.AgentRelationship;
import es.ralranor.ccsv.core.util.data.Document;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AgentRelationshipUtils {

	private AgentRelationshipUtils() {
	}

	/** Appends the relationship to the Object[] under "relacion" (created when absent), in the layout the callers read. */
	public static void addAgentRelationship(Map<String, Object> metadata, AgentRelationship relationship) {
		Agent a = relationship.getAgent();
		HashMap<String, Object> am = new HashMap<String, Object>();
		am.put("agente_nti_tipo_entidad", a.getEntityType());
		am.put("agente_nti_categoria", a.getCategory());
		am.put("agente_ident_tipo_identif", a.getIdentificationType());
		am.put("agente_ident_identificacion", a.getIdentificationNumber());
		am.put("agente_desc_nombre", a.getName());
		am.put("agente_func_organismo", a.getOrganismName());
		am.put("agente_func_cargo", a.getPosition());
		am.put("agente_func_descrip_cargo", a.getPositionDescription());
		HashMap<String, Object> rm = new HashMap<String, Object>();
		rm.put("relacion_rol", relationship.getRole());
		rm.put("relacion_fecha_inicio", relationship.getDateStart());
		rm.put("relacion_fecha_fin", relationship.getDateEnd());
		rm.put("agente", document("dga_paega_agente", "agente", am));
		Object[] old = (Object[]) metadata.get("relacion");
		Object[] relations = old == null ? new Object[1] : Arrays.copyOf(old, old.length + 1);
		relations[relations.length - 1] = document("dga_paega_relacion", "relacion", rm);
		metadata.put("relacion", relations);
	}

	private static Document document(String type, String name, HashMap<String, Object> metadata) {
		Document d = new Document();
		d.setType(type);
		d.setName(name);
		d.setMetadata(metadata);
		return d;
	}
}
