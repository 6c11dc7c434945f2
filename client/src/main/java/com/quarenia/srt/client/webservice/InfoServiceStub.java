/*
 * Client side of the information queries, listing organisms and listing registers. Both methods
 * forward the operation name, parameter classes, values and result class to ServiceStub.invoke,
 * which performs the call and converts the reply.
 */
package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamListOrganism;
import com.quarenia.srt.client.sa.ParamListRegisters;
import com.quarenia.srt.client.sa.ResultListOrganisms;
import com.quarenia.srt.client.sa.ResultListRegisters;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Axis stub of the SRT InfoService.
 */
public class InfoServiceStub extends ServiceStub implements IInfoService {

    /**
     * @param endpoint URL del servicio.
     * @param service locator.
     */
    public InfoServiceStub(URL endpoint, javax.xml.rpc.Service service) {
        // Stores the endpoint and service only. No request is made here.
        super(endpoint, service);
    }

    public ResultListOrganisms listOrganism(String token, ParamListOrganism paramListOrganism)
            throws RemoteException, SRTException {
        // Parameters go out as arg0, the token as xsd:string, and arg1, the bean typed
        // {urn:srt}ParamListOrganism.
        return (ResultListOrganisms) invoke("listOrganism", new Class[] {String.class, ParamListOrganism.class},
                new Object[] {token, paramListOrganism}, ResultListOrganisms.class);
    }

    public ResultListRegisters listRegisters(String token, ParamListRegisters paramListRegisters)
            throws RemoteException, SRTException {
        return (ResultListRegisters) invoke("listRegisters", new Class[] {String.class, ParamListRegisters.class},
                new Object[] {token, paramListRegisters}, ResultListRegisters.class);
    }
}
