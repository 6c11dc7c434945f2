/*
 * Client side of the draft operations. Each method hands four things to invoke in ServiceStub: the
 * remote operation, named after the method; the parameter classes, in the same order as the
 * values; the values themselves; and the class the reply is converted to. Faults, attachments and
 * locking are all handled there.
 */
package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamAddAttachment;
import com.quarenia.srt.client.sa.ParamCreateDraft;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.ResultAddAttachment;
import com.quarenia.srt.client.sa.ResultCreateDraft;
import com.quarenia.srt.client.sa.ResultSendDraft;

import java.net.URL;
import java.rmi.RemoteException;

import javax.activation.DataHandler;

/**
 * Axis stub of the SRT DraftService.
 */
public class DraftServiceStub extends ServiceStub implements IDraftService {

    /**
     * @param endpoint URL del servicio.
     * @param service locator.
     */
    public DraftServiceStub(URL endpoint, javax.xml.rpc.Service service) {
        // Only stores the endpoint and the service. No request is made until an operation is
        // invoked.
        super(endpoint, service);
    }

    public ResultCreateDraft createDraft(String token, ParamCreateDraft paramCreateDraft)
            throws RemoteException, SRTException {
        // The cast holds because invoke converts the reply to the class given as its last
        // argument.
        return (ResultCreateDraft) invoke("createDraft", new Class[] {String.class, ParamCreateDraft.class},
                new Object[] {token, paramCreateDraft}, ResultCreateDraft.class);
    }

    public ResultAddAttachment addAttachment(String token, ParamAddAttachment paramAddAttachment,
            DataHandler attachment) throws RemoteException, SRTException {
        // DataHandler maps to the MIME data-handler type in ServiceStub, so the content travels as
        // an attachment rather than as inline XML.
        return (ResultAddAttachment) invoke("addAttachment",
                new Class[] {String.class, ParamAddAttachment.class, DataHandler.class},
                new Object[] {token, paramAddAttachment, attachment}, ResultAddAttachment.class);
    }

    public ResultAddAttachment addAttachmentByFileRef(String token, ParamAddAttachment paramAddAttachment,
            String filepath) throws RemoteException, SRTException {
        // Takes the same parameter bean as addAttachment, but the third argument is a plain path
        // sent as xsd:string, so the request carries no attachment.
        return (ResultAddAttachment) invoke("addAttachmentByFileRef",
                new Class[] {String.class, ParamAddAttachment.class, String.class},
                new Object[] {token, paramAddAttachment, filepath}, ResultAddAttachment.class);
    }

    public ResultSendDraft sendDraft(String token, ParamSendDraft paramSendDraft)
            throws RemoteException, SRTException {
        return (ResultSendDraft) invoke("sendDraft", new Class[] {String.class, ParamSendDraft.class},
                new Object[] {token, paramSendDraft}, ResultSendDraft.class);
    }
}
