/* Stand-in for the SRT register web services (EntryService, DraftService, InfoService, AdminService). */
package com.quarenia.srt.server;

import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.FileInfo;
import com.quarenia.srt.client.sa.ParamAddAttachment;
import com.quarenia.srt.client.sa.ParamConsolidateEntries;
import com.quarenia.srt.client.sa.ParamCreateDraft;
import com.quarenia.srt.client.sa.ParamGetEntryAttachment;
import com.quarenia.srt.client.sa.ParamGetEntryDetails;
import com.quarenia.srt.client.sa.ParamListEntries;
import com.quarenia.srt.client.sa.ParamListOrganism;
import com.quarenia.srt.client.sa.ParamListRegisters;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.ParamSendEntry;
import com.quarenia.srt.client.sa.ResultAddAttachment;
import com.quarenia.srt.client.sa.ResultConsolidateEntries;
import com.quarenia.srt.client.sa.ResultCreateDraft;
import com.quarenia.srt.client.sa.ResultGetEntryDetails;
import com.quarenia.srt.client.sa.ResultGetEntrySpecificData;
import com.quarenia.srt.client.sa.ResultListEntries;
import com.quarenia.srt.client.sa.ResultListOrganisms;
import com.quarenia.srt.client.sa.ResultListRegisters;
import com.quarenia.srt.client.sa.ResultSendDraft;
import com.quarenia.srt.client.sa.ResultSendEntry;
import com.quarenia.srt.client.webservice.ServiceStub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.commons.io.IOUtils;

/**
 * The operations of the four services as Axis calls them (java:RPC, one instance per request):
 * moves attachments in and out of the SOAP messages and hands the work to the {@link SRTServer}
 * of the engine. SRT exceptions leave as faults that the client's stubs turn back into them.
 * No lambdas here: Axis reads this class's bytecode for the parameter names.
 */
public class SRTRegisterService {

    private static SRTServer server() {
        return (SRTServer) MessageContext.getCurrentContext().getAxisEngine().getApplicationSession()
                .get(SRTServer.SESSION_KEY);
    }

    private static AxisFault fault(SRTException e) {
        return ServiceStub.toFault(e);
    }

    static byte[] read(DataHandler handler) throws SRTException {
        if (handler == null) {
            return null;
        }
        try {
            InputStream in = handler.getInputStream();
            byte[] data = IOUtils.toByteArray(in);
            in.close();
            return data;
        } catch (IOException e) {
            throw new InvalidDataException(1700, "Error reading attachment: " + e);
        }
    }

    /** Content of the DIME (or MIME) part of the request whose content id is ref. */
    private static byte[] requestPart(String ref) throws SRTException {
        Iterator it = MessageContext.getCurrentContext().getRequestMessage().getAttachments();
        while (ref != null && it.hasNext()) {
            AttachmentPart part = (AttachmentPart) it.next();
            if (ref.equals(part.getContentIdRef()) || ref.equals(part.getContentId())) {
                return read(part.getActivationDataHandler());
            }
        }
        throw new InvalidDataException(1701, "DIME attachment not found: " + ref);
    }

    public ResultSendEntry sendEntry(String app, ParamSendEntry param, FileInfo fileInfo, DataHandler file)
            throws AxisFault {
        try {
            return server().sendEntry(app, param, fileInfo, read(file));
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultSendEntry sendEntryByFileRef(String app, ParamSendEntry param, FileInfo fileInfo, String ref)
            throws AxisFault {
        try {
            return server().sendEntry(app, param, fileInfo, requestPart(ref));
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultListEntries listEntry(String app, ParamListEntries param) throws AxisFault {
        try {
            return server().listEntry(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultGetEntryDetails getEntryDetails(String app, ParamGetEntryDetails param) throws AxisFault {
        try {
            return server().getEntryDetails(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultGetEntrySpecificData getEntrySpecificData(String app, ParamGetEntryDetails param)
            throws AxisFault {
        try {
            return server().getEntrySpecificData(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public DataHandler getEntryAttachment(String app, ParamGetEntryAttachment param) throws AxisFault {
        try {
            return server().getEntryAttachment(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    /** Adds the attachment to the response message and answers its content id. */
    public String getEntryAttachmentByFileRef(String app, ParamGetEntryAttachment param) throws AxisFault {
        try {
            AttachmentPart part = new AttachmentPart(server().getEntryAttachment(app, param));
            MessageContext.getCurrentContext().getResponseMessage().addAttachmentPart(part);
            return part.getContentIdRef();
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultCreateDraft createDraft(String app, ParamCreateDraft param) throws AxisFault {
        try {
            return server().createDraft(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultAddAttachment addAttachment(String app, ParamAddAttachment param, DataHandler file)
            throws AxisFault {
        try {
            return server().addAttachment(app, param, read(file));
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultAddAttachment addAttachmentByFileRef(String app, ParamAddAttachment param, String ref)
            throws AxisFault {
        try {
            return server().addAttachment(app, param, requestPart(ref));
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultSendDraft sendDraft(String app, ParamSendDraft param) throws AxisFault {
        try {
            return server().sendDraft(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultListOrganisms listOrganism(String app, ParamListOrganism param) throws AxisFault {
        try {
            return server().listOrganism(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultListRegisters listRegisters(String app, ParamListRegisters param) throws AxisFault {
        try {
            return server().listRegisters(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    public ResultConsolidateEntries consolidateEntries(String app, ParamConsolidateEntries param)
            throws AxisFault {
        try {
            return server().consolidateEntries(app, param);
        } catch (SRTException e) {
            throw fault(e);
        }
    }

    /** Wraps bytes as a named DataHandler. */
    static DataHandler handler(byte[] data, String mimeType, String name) {
        ByteArrayDataSource source = new ByteArrayDataSource(data, mimeType);
        source.setName(name);
        return new DataHandler(source);
    }
}
