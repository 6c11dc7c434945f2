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

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.activation.DataHandler;

/**
 *  SRT Entry Service
 */
public interface IEntryService extends Remote {

	/**
	 * SendEntry
	 */
	ResultSendEntry sendEntry(
			String token,
			ParamSendEntry paramSendEntry,
			FileInfo fileInfo,
			DataHandler attachment
	) throws RemoteException, SRTException;

	/**
	 * SendEntry - By file reference, rather than via an attachment
	 */
	ResultSendEntry sendEntryByFileRef(
			String token,
			ParamSendEntry paramSendEntry,
			FileInfo fileInfo,
			String filepath
	) throws RemoteException, SRTException;

	/**
	 * ListEntries
	 */
	ResultListEntries listEntry(
			String token,
			ParamListEntries paramListEntry
	) throws RemoteException, SRTException;

	/**
	 * GetEntryDetails
	 */
	ResultGetEntryDetails getEntryDetails(
			String token,
			ParamGetEntryDetails paramGetEntryDetails
	) throws RemoteException, SRTException;

	/**
	 * GetEntrySpecificData
	 */
	ResultGetEntrySpecificData getEntrySpecificData(
			String token,
			ParamGetEntryDetails paramGetEntryDetails
	) throws RemoteException, SRTException;

	/**
	 * GetEntryAttachment
	 */
	DataHandler getEntryAttachment(
			String token,
			ParamGetEntryAttachment paramGetEntryAttachment
	) throws RemoteException, SRTException;

	/**
	 * GetEntryAttachment - Returns a file reference rather than the attachment itself.
	 */
	String getEntryAttachmentByFileRef(
			String token,
			ParamGetEntryAttachment paramGetEntryAttachment
	) throws RemoteException, SRTException;
}
