package com.quarenia.srt.client.webservice;

import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamAddAttachment;
import com.quarenia.srt.client.sa.ParamCreateDraft;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.ResultAddAttachment;
import com.quarenia.srt.client.sa.ResultCreateDraft;
import com.quarenia.srt.client.sa.ResultSendDraft;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.activation.DataHandler;

/**
 *  SRT Draft Service
 */
public interface IDraftService extends Remote {

	/**
	 * CreateDraft
	 */
	ResultCreateDraft createDraft(
			String token,
			ParamCreateDraft paramCreateDraft
	) throws RemoteException, SRTException;

	/**
	 * AddAttachment
	 */
	ResultAddAttachment addAttachment(
			String token,
			ParamAddAttachment paramAddAttachment,
			DataHandler attachment
	) throws RemoteException, SRTException;

	/**
	 * AddAttachment - By file reference, rather than via an attachment
	 */
	ResultAddAttachment addAttachmentByFileRef(
			String token,
			ParamAddAttachment paramAddAttachment,
			String filepath
	) throws RemoteException, SRTException;

	/**
	 * SendDraft
	 */
	ResultSendDraft sendDraft(
			String token,
			ParamSendDraft paramSendDraft
	) throws RemoteException, SRTException;
}
