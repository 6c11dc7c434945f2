/*
 * Exposes consolidateEntries of the AdminService by handing the operation name, parameter types,
 * arguments and expected result class to the invoke method inherited from ServiceStub, then
 * casting the object it returns.
 */
package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamConsolidateEntries;
import com.quarenia.srt.client.sa.ResultConsolidateEntries;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Axis stub of the SRT AdminService.
 */
public class AdminServiceStub extends ServiceStub implements IAdminService {

    /**
     * @param endpoint URL del servicio.
     * @param service locator.
     */
    public AdminServiceStub(URL endpoint, javax.xml.rpc.Service service) {
        super(endpoint, service);
    }

    public ResultConsolidateEntries consolidateEntries(String token, ParamConsolidateEntries paramConsolidateEntries)
            throws RemoteException, SRTException {
        // The two arrays must stay in step, so each Class at an index describes the argument at
        // the same index; the cast relies on invoke returning a ResultConsolidateEntries.
        return (ResultConsolidateEntries) invoke("consolidateEntries",
                new Class[] {String.class, ParamConsolidateEntries.class},
                new Object[] {token, paramConsolidateEntries}, ResultConsolidateEntries.class);
    }
}
