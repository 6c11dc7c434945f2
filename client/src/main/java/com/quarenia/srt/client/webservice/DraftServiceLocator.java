/*
 * Creates DraftService stubs: the endpoint is kept as a string until getDraftService, which parses
 * it into a URL and returns a fresh DraftServiceStub tied to this locator every time. Call
 * setDraftServiceEndpointAddress first; a malformed address comes back as a ServiceException with
 * the MalformedURLException as its cause.
 */
package com.quarenia.srt.client.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/**
 * Locator of the SRT DraftService.
 */
public class DraftServiceLocator extends Service {

    private static final long serialVersionUID = 1L;

    /**
     * URL del servicio.
     */
    private String address;

    /**
     * @param address URL del servicio.
     */
    public void setDraftServiceEndpointAddress(String address) {
        this.address = address;
    }

    /**
     * @return stub del servicio en la URL indicada.
     * @throws ServiceException si la URL no es válida.
     */
    public IDraftService getDraftService() throws ServiceException {
        try {
            return new DraftServiceStub(new URL(address), this);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }
}
