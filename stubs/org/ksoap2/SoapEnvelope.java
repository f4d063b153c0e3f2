// Stand-in for kSOAP2 (org.ksoap2.SoapEnvelope): a SOAP 1.1 envelope; bodyOut is sent, bodyIn is what came back.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
