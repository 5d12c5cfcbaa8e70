/*
 * A JAX-RS exception whose response has the status given to setHttpCode and a text body of the
 * form "code: message".
 */
package com.hp.ppm.workplan.facade;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

public class ServiceException extends WebApplicationException {

	int httpCode;

	public ServiceException(boolean logged, String code, String message,
			Throwable cause) {
		// The code and message are joined here, e.g. PPMC_WSE007 and the access text give the body
		// the test expects.
		super(code + ": " + message, cause);
	}

	public ServiceException setHttpCode(int httpCode) {
		this.httpCode = httpCode;
		return this;
	}

	/**
	 * Built on each call from httpCode, so setHttpCode must be called first, as the field starts
	 * at 0.
	 */
	@Override
	public Response getResponse() {
		return Response.status(httpCode).entity(getMessage()).build();
	}
}
