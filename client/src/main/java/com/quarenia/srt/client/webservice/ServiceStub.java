/*
 * Shared machinery of the service stubs. A subclass method passes invoke an operation name, the
 * parameter classes, the values and the result class. invoke builds a fresh Axis Call from the
 * stub's endpoint, properties, headers and attachments while holding the stub's lock, sends it
 * without the lock, copies response attachments back under the lock, and converts the reply.
 * Faults in urn:srt that carry a code detail become SRT exceptions through toException, and
 * toFault builds exactly that shape on the service side.
 */
package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.InternalCoreException;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.InvalidDraftException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.*;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Element;

/**
 * Base of the SRT service stubs: one RPC/encoded Axis call per operation, with the bean type
 * mappings, the stub's properties, request attachments and response attachments.
 * <p>
 * Faults: the service answers an {@link SRTException} with a SOAP fault whose fault code is
 * {NAMESPACE}SimpleClassName of the exception and whose detail element {NAMESPACE}code holds the
 * error code ({@link #toFault(SRTException)}); the stub throws the same exception class with the
 * same code again. Any other fault stays a RemoteException.
 * </p>
 */
public abstract class ServiceStub extends Stub {

    /**
     * Namespace of the operations, the bean types and the faults.
     */
    public static final String NAMESPACE = "urn:srt";

    /**
     * Beans exchanged with the services, mapped to {NAMESPACE}SimpleClassName.
     */
    public static final Class[] BEANS = {Actor.class, Data.class, Entry.class, FileInfo.class, Info.class,
        ParamAddAttachment.class, ParamConsolidateEntries.class, ParamCreateDraft.class,
        ParamGetEntryAttachment.class, ParamGetEntryDetails.class, ParamListEntries.class,
        ParamListOrganism.class, ParamListRegisters.class, ParamSendDraft.class, ParamSendEntry.class,
        Receipt.class, Request.class, ResultAddAttachment.class, ResultConsolidateEntries.class,
        ResultCreateDraft.class, ResultGetEntryDetails.class, ResultGetEntrySpecificData.class,
        ResultListEntries.class, ResultListOrganisms.class, ResultListRegisters.class,
        ResultSendDraft.class, ResultSendEntry.class};

    /**
     * Name of the detail element that carries the numeric error code. toFault writes it and
     * toException reads it, so both rely on this one name.
     */
    private static final QName CODE = new QName(NAMESPACE, "code");

    /**
     * @param endpoint URL del servicio.
     * @param service locator que crea las llamadas.
     */
    protected ServiceStub(URL endpoint, javax.xml.rpc.Service service) {
        // cachedEndpoint and service are inherited Stub fields, and invoke reads both for every
        // call.
        this.cachedEndpoint = endpoint;
        this.service = service;
    }

    /**
     * Realiza una operación del servicio.
     *
     * @param operation nombre de la operación.
     * @param types tipos Java de los parámetros.
     * @param args parámetros.
     * @param returnType tipo Java del resultado.
     * @return resultado de la operación.
     * @throws RemoteException error de comunicación.
     * @throws SRTException error notificado por el servicio.
     */
    protected Object invoke(String operation, Class[] types, Object[] args, Class returnType)
            throws RemoteException, SRTException {
        Call call;
        // The stub's last call, properties, type mappings and attachments are shared by the threads
        // that use it, so the call is set up under the stub's lock. A client that sets properties
        // and attachments before a call, or reads the attachments after it, holds that lock for the
        // whole sequence.
        synchronized (this) {
            try {
                // A new Call is created per operation, so the parameter list and return type set
                // below never carry over from one operation to the next.
                call = _createCall();
            } catch (ServiceException e) {
                // A setup failure becomes an AxisFault, so callers only ever see it as a
                // RemoteException.
                throw AxisFault.makeFault(e);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            // Properties set on the stub are copied onto the call. Keys are cast to String, so
            // only string keys are expected.
            for (Map.Entry<Object, Object> p : cachedProperties.entrySet()) {
                call.setProperty((String) p.getKey(), p.getValue());
            }
            call.setEncodingStyle(Constants.URI_SOAP11_ENC);
            // Every bean in BEANS is registered on each call, whatever the operation, so beans
            // nested inside other beans can also be read and written. A new bean type must be
            // added to BEANS to be mapped.
            for (Class bean : BEANS) {
                call.registerTypeMapping(bean, xmlType(bean), BeanSerializerFactory.class,
                        BeanDeserializerFactory.class, false);
            }
            call.setOperationName(new QName(NAMESPACE, operation));
            // Parameters are named by position, arg0, arg1 and so on, so types and args must have
            // the same length and order.
            for (int i = 0; i < types.length; i++) {
                call.addParameter("arg" + i, xmlType(types[i]), types[i], ParameterMode.IN);
            }
            call.setReturnType(xmlType(returnType), returnType);
            // Stub headers and attachments are added inside the lock, so another thread cannot
            // change them between setup and use.
            setRequestHeaders(call);
            setAttachments(call);
        }
        Object result;
        try {
            // The call is sent outside the lock, so a slow call does not block other threads using
            // this stub.
            result = call.invoke(args);
        } catch (AxisFault fault) {
            // toException either throws an SRT exception itself or returns the fault, which is
            // then thrown as a RemoteException.
            throw toException(fault);
        }
        synchronized (this) {
            extractAttachments(call);
        }
        // Adapts the decoded value to the declared result class before the subclass casts it.
        return JavaUtils.convert(result, returnType);
    }

    /**
     * Tipo XML de un tipo Java de los servicios.
     */
    private static QName xmlType(Class type) {
        // For example, String gives xsd:string, DataHandler gives the MIME data-handler type, and
        // ParamListOrganism gives {urn:srt}ParamListOrganism. Every other class, bean or not, gets
        // the urn:srt namespace and its simple name.
        if (type == String.class) {
            return Constants.XSD_STRING;
        }
        if (type == DataHandler.class) {
            return Constants.MIME_DATA_HANDLER;
        }
        return new QName(NAMESPACE, type.getSimpleName());
    }

    /**
     * Convierte un fallo SOAP del servicio en la excepción SRT que lo originó.
     */
    private static RemoteException toException(AxisFault fault) throws SRTException {
        QName faultCode = fault.getFaultCode();
        Element code = fault.lookupFaultDetail(CODE);
        // A fault whose code is not in urn:srt, or that lacks the code detail, is not treated as
        // an SRT fault and is returned untouched.
        if (faultCode == null || !NAMESPACE.equals(faultCode.getNamespaceURI()) || code == null) {
            return fault;
        }
        // The detail text is trimmed and parsed as a decimal int, and the fault string becomes the
        // exception message.
        int value = Integer.parseInt(XMLUtils.getChildCharacterData(code).trim());
        String message = fault.getFaultString();
        String name = faultCode.getLocalPart();
        // Matching is by simple class name. For example, fault code {urn:srt}InvalidDataException
        // with code detail 12 throws InvalidDataException(12, fault string).
        if (name.equals(InvalidDraftException.class.getSimpleName())) {
            throw new InvalidDraftException(value, message);
        } else if (name.equals(InvalidDataException.class.getSimpleName())) {
            throw new InvalidDataException(value, message);
        } else if (name.equals(InternalCoreException.class.getSimpleName())) {
            throw new InternalCoreException(value, message);
        }
        // Any other local name in urn:srt falls back to a plain SRTException with the same code
        // and message.
        throw new SRTException(value, message, null);
    }

    /**
     * Fallo SOAP que lleva una excepción SRT (clase y código) hasta el cliente: lo usa el
     * servicio.
     *
     * @param e excepción SRT.
     * @return fallo SOAP equivalente.
     */
    public static AxisFault toFault(SRTException e) {
        // The local part is the runtime class's simple name. So a subclass of one of the three
        // mapped exceptions, or any other SRT exception, reaches the client as a plain
        // SRTException.
        AxisFault fault = new AxisFault(new QName(NAMESPACE, e.getClass().getSimpleName()),
                e.getMessage(), null, null);
        // The code goes out as decimal text, which toException parses back.
        fault.addFaultDetail(CODE, String.valueOf(e.getCode()));
        return fault;
    }
}
