/*
 * Checks that a client pointed at a port with nothing listening reports the failure as a
 * ClientException carrying the general services error code.
 */
package com.quarenia.srt.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quarenia.srt.client.exception.ClientException;
import com.quarenia.srt.client.sa.ParamListEntries;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * A server that cannot be reached gives ClientException -100.
 */
public class UnreachableServerTest {

    @Test
    public void closedPortGivesClientException() throws Exception {
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves that
        // port with no listener, so the connection attempt fails.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        EntryClient client = new EntryClient();
        client.setUrl("http://localhost:" + port + "/axis/services");
        client.setIdAplication("TEST");
        try {
            client.listEntry(new ParamListEntries());
            fail("ClientException expected");
        } catch (ClientException e) {
            assertEquals(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e.getCode());
        }
    }
}
