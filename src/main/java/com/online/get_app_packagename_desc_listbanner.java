/*
 * Requests the get_app_desc_listbanner SOAP operation for ConstantsBanner.PACKAGE_NAME and returns
 * one description string per response property, or null on failure. It does not touch StrictMode
 * itself, so on the main thread it relies on a thread policy set beforehand, such as by the other
 * banner tasks.
 */
package com.online;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class get_app_packagename_desc_listbanner extends AsyncTask<Void, Void, String[]>
{


    @Override
    protected String[] doInBackground(Void... params)
    {

        final String SOAP_ACTIONname="ns_applistby_apppackagename/get_app_desc_listbanner";
        final String METHOD_NAMEname="get_app_desc_listbanner";
        final String NAMESPACE="ns_applistby_apppackagename";
        final String URL="https://www.apphost-one.example/applist/ws_applist.asmx?WSDL";

        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAMEname);
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        PropertyInfo pi=new PropertyInfo();
        pi.setName("apppackagename");
        // The package name is read when doInBackground runs, not when the task is created.
        pi.setValue(ConstantsBanner.PACKAGE_NAME);
        request.addProperty(pi);
        envelope.setOutputSoapObject(request);
        envelope.dotNet=true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        String [] descriptions =null ;
        try
        {
            // On timeout, I/O or XML errors the method returns null without reading the envelope.
            androidHttpTransport.call(SOAP_ACTIONname,envelope);
        }
        catch (SocketTimeoutException e)
        {
            return descriptions;
        }
        catch ( IOException|XmlPullParserException e)
        {
            return descriptions;
        }

        SoapObject response;
        try
        {
            response = (SoapObject) envelope.getResponse();
            // For a response with three properties this builds a three-element array in property
            // order, while a fault or a non-SoapObject result returns null.
            descriptions = new String[response.getPropertyCount()];

            for(int i = 0; i < response.getPropertyCount(); i++)
            {
                descriptions[i] = response.getProperty(i).toString();
            }
        } catch (SoapFault e) {
            descriptions = null;
        }
        catch (Exception e)
        {
            descriptions = null;
        }

        return descriptions;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
    }
}
