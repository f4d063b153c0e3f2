/*
 * Requests the get_app_package_listicon SOAP operation for the current
 * ConstantsBanner.PACKAGE_NAME and returns its property values as strings, or null when the call
 * or parsing fails. The request, transport and parsing steps match the banner package-name task,
 * and only the operation name differs.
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

class getAppPackagename_listbanner_icon extends AsyncTask<Void, Void, String[]>
{
    static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();


    @Override
    protected String[] doInBackground(Void... params)
    {
        // This must run before the call so network access is allowed on the caller's thread, which
        // is the main thread if a UI method reaches URLsearchBanner.
        StrictMode.setThreadPolicy(policy);
        final String SOAP_ACTIONname="ns_applistby_apppackagename/get_app_package_listicon";
        final String METHOD_NAMEname="get_app_package_listicon";
        final String NAMESPACE="ns_applistby_apppackagename";
        final String URL="https://apphost-two.example/applist/ws_applist.asmx?WSDL";

        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAMEname);
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        PropertyInfo pi=new PropertyInfo();
        pi.setName("apppackagename");
        pi.setValue(ConstantsBanner.PACKAGE_NAME);
        request.addProperty(pi);
        envelope.setOutputSoapObject(request);
        envelope.dotNet=true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        String [] packageNames =null ;
        try
        {
            androidHttpTransport.call(SOAP_ACTIONname,envelope);
        }
        catch (SocketTimeoutException e)
        {
            // Network timeouts, other I/O errors and malformed XML all return null before any
            // response is read.
            return packageNames;
        }
        catch ( IOException|XmlPullParserException e)
        {
            return packageNames;
        }

        SoapObject response;
        try
        {
            response = (SoapObject) envelope.getResponse();
            // The array length equals the property count, so a zero-property response returns an
            // empty array rather than null.
            packageNames = new String[response.getPropertyCount()];

            for(int i = 0; i < response.getPropertyCount(); i++)
            {
                packageNames[i] = response.getProperty(i).toString();
            }
        } catch (SoapFault e) {
            // SOAP faults from getResponse also map to null.
            packageNames = null;
        }
        catch (Exception e)
        {
            packageNames = null;
        }

        return packageNames;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
    }
}
