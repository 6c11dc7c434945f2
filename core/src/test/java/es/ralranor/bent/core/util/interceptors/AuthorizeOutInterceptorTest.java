/*
 * Checks AuthorizeOutInterceptor by running it alone in a CXF out-phase chain: it writes the
 * configured application id into each element of the outgoing parameter list that has a matching
 * setter, and a message with no such list stops the chain with a Fault.
 */
package es.ralranor.bent.core.util.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.ralranor.bent.core.ws.data.ParamIssue;
import es.ralranor.pau.core.ws.data.ParamMethodApplicationList;

import java.util.List;

import org.apache.cxf.bus.managers.PhaseManagerImpl;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.message.MessageContentsList;
import org.apache.cxf.message.MessageImpl;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.junit.Before;
import org.junit.Test;

/** The configured application id goes on every outgoing parameter object. */
public class AuthorizeOutInterceptorTest {

	private AuthorizeOutInterceptor interceptor;

	@Before
	public void configure() {
		interceptor = new AuthorizeOutInterceptor();
		interceptor.setApplicationId("BENT");
	}

	@Test
	public void setsApplicationIdOnEveryParameterInTheOutChain() {
		ParamIssue issue = new ParamIssue();
		issue.setApplicationId("OTRA");
		issue.setUserNif("12345678Z");
		ParamMethodApplicationList methods = new ParamMethodApplicationList("PAU");
		LegacyParam legacy = new LegacyParam();
		Message message = new MessageImpl();
		// A null, a String and beans with either setter name sit side by side, and the elements
		// that have no setter must not stop the chain.
		message.setContent(List.class, new MessageContentsList(issue, null, methods, legacy, "texto"));

		// true means the chain ran to its end; the earlier OTRA is overwritten while the other
		// properties are left alone.
		assertTrue(outChain().doIntercept(message));
		assertEquals("BENT", issue.getApplicationId());
		assertEquals("12345678Z", issue.getUserNif());
		assertEquals("BENT", methods.getApplicationId());
		assertEquals("BENT", legacy.idApplication);
	}

	@Test
	public void messageWithoutParameterListIsAborted() {
		Message message = new MessageImpl();
		assertFalse(outChain().doIntercept(message));
		// An aborted chain leaves its Fault as the message's Exception content.
		assertTrue(message.getContent(Exception.class) instanceof Fault);
	}

	/** The client's out chain, in the phase the interceptor registers for. */
	private PhaseInterceptorChain outChain() {
		PhaseInterceptorChain chain = new PhaseInterceptorChain(new PhaseManagerImpl().getOutPhases());
		chain.add(interceptor);
		return chain;
	}

	/** A parameter bean naming its setter the other way. */
	public static class LegacyParam {
		/**
		 * The test reads this field directly, since the bean has only a setter.
		 */
		private String idApplication;

		public void setIdApplication(String idApplication) {
			this.idApplication = idApplication;
		}
	}
}
