/*
 * Calls the get_app_name_listbanner SOAP operation, sending ConstantsBanner.PACKAGE_NAME as
 * apppackagename, and returns the response's child values as a String array of app names, or null
 * on any failure. URLsearchBanner invokes doInBackground directly, so it runs synchronously on
 * whatever thread calls it rather than through AsyncTask.execute.
 */
package com.online;

import android.os.AsyncTask;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class getAppNameListbanner extends AsyncTask<Void, Void, String[]>
{
    static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();


    @Override
    protected String[] doInBackground(Void... params)
    {
        // Relaxes StrictMode on the calling thread so the blocking network call is not rejected
        // when this runs on the main thread.
        StrictMode.setThreadPolicy(policy);
        // we define soap actions etc
        final String SOAP_ACTIONname="ns_applistby_apppackagename/get_app_name_listbanner";
        final String METHOD_NAMEname="get_app_name_listbanner";
        final String NAMESPACE="ns_applistby_apppackagename";
        final String URL="https://www.apphost-one.example/applist/ws_applist.asmx?WSDL";

        //set all property which we need to send to server
        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAMEname);
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        PropertyInfo pi=new PropertyInfo();
        pi.setName("apppackagename");
        // The package name is read from ConstantsBanner at call time, so it must be set before
        // this runs.
        pi.setValue(ConstantsBanner.PACKAGE_NAME);
        request.addProperty(pi);

        // send request and get result from server which means that list of apps
        envelope.setOutputSoapObject(request);
        envelope.dotNet=true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        String [] appNames =null ;
        try {
            // Transport or parse errors end the call early with null, and the timeout catch
            // returns the same null as the general one.
            androidHttpTransport.call(SOAP_ACTIONname,envelope);
        }
        catch (SocketTimeoutException e)
        {
            return appNames;
        }
        catch ( IOException|XmlPullParserException e)
        {
            return appNames;
        }

        SoapObject response;
        try
        {

            // convert result to strings and store them in our array of app names
            response = (SoapObject) envelope.getResponse();
            // A response with zero child properties yields an empty array, not null, so callers
            // can tell an empty list from a failure. A response that is not a SoapObject, or a
            // SOAP fault, falls to the catches below and yields null.
            appNames = new String[response.getPropertyCount()];

            for(int i = 0; i < response.getPropertyCount(); i++)
            {
                appNames[i] = response.getProperty(i).toString();
            }
        } catch (SoapFault e) {
            appNames = null;
        }
        catch (Exception e)
        {
            appNames = null;
        }

        return appNames;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
    }
}
