package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamConsolidateEntries;
import com.quarenia.srt.client.sa.ResultConsolidateEntries;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 *  SRT Admin Service
 */
public interface IAdminService extends Remote {

	/**
	 * ConsolidateEntries
	 */
	ResultConsolidateEntries consolidateEntries(
			String token,
			ParamConsolidateEntries paramConsolidateEntries
	) throws RemoteException, SRTException;
}
