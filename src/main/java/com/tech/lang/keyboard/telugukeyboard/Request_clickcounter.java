/*
 * Reports a click to a SOAP 1.1 web service from a background thread. The constructor stores three
 * strings, and doInBackground packs them into one request, posts it and ignores the reply. Every
 * path through doInBackground returns null, so callers get no result from it.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("NewApi")
@TargetApi(9)
class Request_clickcounter extends AsyncTask<Void, Void, String> {

	/**
	 * These are sent as packageto, packagefrom and type respectively; the mapping is in
	 * doInBackground.
	 */
	String package_name,AppPackgeName,checkAppOrIcon;

	/**
	 * Allows everything, including network access, on the thread it is applied to.
	 */
	@SuppressLint("NewApi")
	final ThreadPolicy policy = new ThreadPolicy.Builder().permitAll().build();

	public Request_clickcounter(String packagename,String appPkgName,String type) {
		 this.package_name = packagename;
		 this.AppPackgeName= appPkgName;
		 this.checkAppOrIcon=type;
	}

	protected String doInBackground(Void... param) {
		// Applied on the worker thread before the network call, so the relaxed policy covers the
		// request.
		StrictMode.setThreadPolicy(policy);
		String SOAP_ACTION= "ns_allclickcounter/clickcount_bypackagename";
		String METHOD_NAME="clickcount_bypackagename";

		String NAMESPACE="ns_allclickcounter";
		String URL="http://www.clickservice.example/ws_allclickcounter.asmx";

		SoapObject request=new SoapObject(NAMESPACE, METHOD_NAME);
		SoapSerializationEnvelope envelope =new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// The names packagefrom, packageto and type must match the service method's parameters.
		// The constructor's first argument goes to packageto and its second to packagefrom.
		PropertyInfo piFrom =new PropertyInfo();
		piFrom.setName("packagefrom");
		piFrom.setValue(AppPackgeName);
		
		request.addProperty(piFrom);
		
		PropertyInfo piTo =new PropertyInfo();
		piTo.setName("packageto");
		piTo.setValue(package_name);
		request.addProperty(piTo);
		
		PropertyInfo pType =new PropertyInfo();
		pType.setName("type");
		pType.setValue(checkAppOrIcon);
		request.addProperty(pType);
		
		envelope.setOutputSoapObject(request);
		// Uses .NET-style encoding, matching the asmx endpoint.
		envelope.dotNet=true;
		HttpTransportSE androidHttpTransport= new HttpTransportSE(URL);
		// A timeout, or any I/O or XML parse failure, ends the task with null.
		try {
			androidHttpTransport.call(SOAP_ACTION, envelope);
		}catch(SocketTimeoutException e){
			return null;
		}catch(IOException |XmlPullParserException e){
			return null;
		}
		try
		{
			SoapObject result=(SoapObject) envelope.getResponse();
			result.getProperty(0).toString();
		}
		catch(Exception ex){

		}

		return null;
	}

}
