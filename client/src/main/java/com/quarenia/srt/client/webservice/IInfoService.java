package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamListOrganism;
import com.quarenia.srt.client.sa.ParamListRegisters;
import com.quarenia.srt.client.sa.ResultListOrganisms;
import com.quarenia.srt.client.sa.ResultListRegisters;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 *  SRT Info Service
 */
public interface IInfoService extends Remote {

	/**
	 * ListOrganism
	 */
	ResultListOrganisms listOrganism(
			String token,
			ParamListOrganism paramListOrganism
	) throws RemoteException, SRTException;

	/**
	 * ListRegisters
	 */
	ResultListRegisters listRegisters(
			String token,
			ParamListRegisters paramListRegisters
	) throws RemoteException, SRTException;
}
