package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.os.StrictMode;

import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.StickerDownloadActivity;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class URLsearch {
    static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    final String NAMESPACE = "ns_stickerlist_by_packagename";

    // this function will return the sticker pack names of the app
    public String[] get_category_list_by_packagename(String packagename) {
        return call("get_category_list_by_packagename", packagename);
    }

    // this function will return the number of stickers of each pack, in the same order
    public String[] get_no_of_stickers_by_category(String packagename) {
        return call("get_no_of_stickers_by_category", packagename);
    }

    String[] call(String METHOD_NAME, String packagename) {
        StrictMode.setThreadPolicy(policy);
        final String SOAP_ACTION = NAMESPACE + "/" + METHOD_NAME;
        final String URL = StickerDownloadActivity.act.getString(R.string.stickerServiceUrl);

        //set all property which we need to send to server
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("apppackagename");
        pi.setValue(packagename);
        request.addProperty(pi);

        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        String[] list = null;
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
        } catch (IOException | XmlPullParserException e) {
            return list;
        }
        try {
            SoapObject response = (SoapObject) envelope.getResponse();
            list = new String[response.getPropertyCount()];
            for (int i = 0; i < response.getPropertyCount(); i++) {
                list[i] = response.getProperty(i).toString();
            }
        } catch (Exception e) {
            // a SOAP fault or an answer that is not a list
            list = null;
        }
        return list;
    }
}
