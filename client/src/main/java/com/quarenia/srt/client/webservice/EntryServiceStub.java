/*
 * Client side of the entry operations: sending an entry with its content as a MIME attachment or
 * as a file path, listing entries, and reading an entry's details, specific data and attachment.
 * Every method only forwards to ServiceStub.invoke the operation name, the parameter classes in
 * argument order, the values, and the class the reply is converted to. Faults and attachments are
 * therefore handled there and nowhere else.
 */
package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.FileInfo;
import com.quarenia.srt.client.sa.ParamGetEntryAttachment;
import com.quarenia.srt.client.sa.ParamGetEntryDetails;
import com.quarenia.srt.client.sa.ParamListEntries;
import com.quarenia.srt.client.sa.ParamSendEntry;
import com.quarenia.srt.client.sa.ResultGetEntryDetails;
import com.quarenia.srt.client.sa.ResultGetEntrySpecificData;
import com.quarenia.srt.client.sa.ResultListEntries;
import com.quarenia.srt.client.sa.ResultSendEntry;

import java.net.URL;
import java.rmi.RemoteException;

import javax.activation.DataHandler;

/**
 * Axis stub of the SRT EntryService.
 */
public class EntryServiceStub extends ServiceStub implements IEntryService {

    /**
     * @param endpoint URL del servicio.
     * @param service locator.
     */
    public EntryServiceStub(URL endpoint, javax.xml.rpc.Service service) {
        // Keeps the endpoint and service only. Nothing is sent until an operation runs.
        super(endpoint, service);
    }

    public ResultSendEntry sendEntry(String token, ParamSendEntry paramSendEntry, FileInfo fileInfo,
            DataHandler attachment) throws RemoteException, SRTException {
        // The four parameters are named arg0 to arg3 by position. The DataHandler one is sent as a
        // MIME attachment because of its mapped XML type.
        return (ResultSendEntry) invoke("sendEntry",
                new Class[] {String.class, ParamSendEntry.class, FileInfo.class, DataHandler.class},
                new Object[] {token, paramSendEntry, fileInfo, attachment}, ResultSendEntry.class);
    }

    public ResultSendEntry sendEntryByFileRef(String token, ParamSendEntry paramSendEntry, FileInfo fileInfo,
            String filepath) throws RemoteException, SRTException {
        // Differs from sendEntry only in its last argument, a path sent as xsd:string, so the
        // request carries no attachment.
        return (ResultSendEntry) invoke("sendEntryByFileRef",
                new Class[] {String.class, ParamSendEntry.class, FileInfo.class, String.class},
                new Object[] {token, paramSendEntry, fileInfo, filepath}, ResultSendEntry.class);
    }

    public ResultListEntries listEntry(String token, ParamListEntries paramListEntry)
            throws RemoteException, SRTException {
        // The remote operation is named listEntry, singular, while the parameter and result beans
        // are ParamListEntries and ResultListEntries. Their XML types come from those class names,
        // not from the operation name.
        return (ResultListEntries) invoke("listEntry", new Class[] {String.class, ParamListEntries.class},
                new Object[] {token, paramListEntry}, ResultListEntries.class);
    }

    public ResultGetEntryDetails getEntryDetails(String token, ParamGetEntryDetails paramGetEntryDetails)
            throws RemoteException, SRTException {
        return (ResultGetEntryDetails) invoke("getEntryDetails",
                new Class[] {String.class, ParamGetEntryDetails.class},
                new Object[] {token, paramGetEntryDetails}, ResultGetEntryDetails.class);
    }

    public ResultGetEntrySpecificData getEntrySpecificData(String token, ParamGetEntryDetails paramGetEntryDetails)
            throws RemoteException, SRTException {
        // Takes the same ParamGetEntryDetails bean as getEntryDetails. Only the operation name and
        // the result class differ.
        return (ResultGetEntrySpecificData) invoke("getEntrySpecificData",
                new Class[] {String.class, ParamGetEntryDetails.class},
                new Object[] {token, paramGetEntryDetails}, ResultGetEntrySpecificData.class);
    }

    public DataHandler getEntryAttachment(String token, ParamGetEntryAttachment paramGetEntryAttachment)
            throws RemoteException, SRTException {
        // The return type DataHandler maps to the MIME data-handler type, so the content comes
        // back as an attachment rather than as a bean.
        return (DataHandler) invoke("getEntryAttachment", new Class[] {String.class, ParamGetEntryAttachment.class},
                new Object[] {token, paramGetEntryAttachment}, DataHandler.class);
    }

    public String getEntryAttachmentByFileRef(String token, ParamGetEntryAttachment paramGetEntryAttachment)
            throws RemoteException, SRTException {
        // Returns a plain string mapped to xsd:string instead of the content itself.
        return (String) invoke("getEntryAttachmentByFileRef",
                new Class[] {String.class, ParamGetEntryAttachment.class},
                new Object[] {token, paramGetEntryAttachment}, String.class);
    }
}
