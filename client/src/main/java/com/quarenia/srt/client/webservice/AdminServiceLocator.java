/*
 * Builds AdminService stubs: setAdminServiceEndpointAddress stores a URL string, and each
 * getAdminService call parses it and creates a new stub bound to this locator, with nothing
 * cached. The address must be set first; a malformed address surfaces as a ServiceException that
 * wraps the MalformedURLException.
 */
package com.quarenia.srt.client.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/**
 * Locator of the SRT AdminService.
 */
public class AdminServiceLocator extends Service {

    private static final long serialVersionUID = 1L;

    /**
     * URL del servicio.
     */
    private String address;

    /**
     * @param address URL del servicio.
     */
    public void setAdminServiceEndpointAddress(String address) {
        this.address = address;
    }

    /**
     * @return stub del servicio en la URL indicada.
     * @throws ServiceException si la URL no es válida.
     */
    public IAdminService getAdminService() throws ServiceException {
        try {
            return new AdminServiceStub(new URL(address), this);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }
}
