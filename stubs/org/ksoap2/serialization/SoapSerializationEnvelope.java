// Stand-in for kSOAP2 (org.ksoap2.serialization.SoapSerializationEnvelope): writes the request SoapObject as
// SOAP 1.1 XML and reads the response body back into SoapObjects (or a SoapFault).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * This stub never reads the flag, so unlike kSOAP2's dotNet it does not change the request
	 * XML.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	// the first property of the response element, e.g. the <...Result> of a .NET service
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault)
			throw (SoapFault) bodyIn;
		SoapObject body = (SoapObject) bodyIn;
		// With several properties this stub gives only the first, where kSOAP2 returns them all in
		// a Vector.
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	public String write() {
		SoapObject req = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
				.append(ENV).append("\"><soap:Body><").append(req.name).append(" xmlns=\"")
				.append(escape(req.namespace)).append("\">");
		for (PropertyInfo p : req.properties)
			sb.append("<").append(p.name).append(">").append(escape(String.valueOf(p.value))).append("</")
					.append(p.name).append(">");
		return sb.append("</").append(req.name).append("></soap:Body></soap:Envelope>").toString();
	}

	// parser positioned anywhere before <soap:Body>
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		while (!(parser.next() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT)
				throw new XmlPullParserException("no SOAP Body");
		}
		parser.nextTag();
		Object body = read(parser);
		if ("Fault".equals(parser.getName())) {
			SoapObject fault = (SoapObject) body;
			String code = "", text = "";
			for (PropertyInfo p : fault.properties) {
				if ("faultcode".equals(p.name))
					code = String.valueOf(p.value);
				if ("faultstring".equals(p.name))
					text = String.valueOf(p.value);
			}
			bodyIn = new SoapFault(code, text);
		} else {
			bodyIn = body instanceof SoapObject ? body : new SoapObject(parser.getNamespace(), parser.getName());
		}
	}

	// reads the element at the parser (START_TAG) up to its END_TAG
	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject obj = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		boolean children = false;
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.START_TAG) {
				children = true;
				PropertyInfo p = new PropertyInfo();
				p.name = parser.getName();
				p.value = read(parser);
				obj.addProperty(p);
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document");
			}
		}
		// A leaf element becomes a plain String here, where kSOAP2 gives a SoapPrimitive, so a
		// cast to SoapPrimitive fails against this stub.
		return children ? obj : (Object) text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
