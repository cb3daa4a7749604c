/*
 * Three constructors pass an Apache request, an HttpURLConnection or a header string straight to
 * the superclass constructor.
 */
package com.dynatrace.apm.uem.mobile.android;

import e2.a;

import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;

public class WebRequestTiming extends a {
	public WebRequestTiming(HttpRequest req) {
		super(req);
	}
	
	public WebRequestTiming(HttpURLConnection conn) {
		super(conn);
	}

	public WebRequestTiming(String xactionHeader) {
		super(xactionHeader);
	}
}
