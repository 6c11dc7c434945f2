/* Stand-in for the ASF verification result: overall ResultInfo and one ResultVerifyInfo per signer. */
package com.quarenia.asf.signatureserver.sa;

import java.util.ArrayList;

import jfactory.exchange.ResultInfo;

public class ResultVerifyInfoSet {
	private final ResultInfo resultInfo;
	private final ArrayList<ResultVerifyInfo> arrayList;

	public ResultVerifyInfoSet(ResultInfo resultInfo, ArrayList<ResultVerifyInfo> arrayList) {
		this.resultInfo = resultInfo;
		this.arrayList = arrayList;
	}

	public ResultInfo getResultInfo() { return resultInfo; }
	public ArrayList<ResultVerifyInfo> getArrayList() { return arrayList; }

	@Override
	public String toString() { return "ResultVerifyInfoSet[" + resultInfo + ", signers=" + arrayList.size() + "]"; }
}
