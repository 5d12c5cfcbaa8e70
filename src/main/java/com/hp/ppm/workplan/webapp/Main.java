/*
 * Starts the web app: loads a ServiceFactory from the JSON file named by the first argument,
 * stores it and the JVM language in AppContext, then serves WorkPlanFacade on localhost at the
 * port given by the second argument.
 */
package com.hp.ppm.workplan.webapp;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.hp.ppm.workplan.client.ServiceFactory;
import com.hp.ppm.workplan.facade.WorkPlanFacade;

import java.io.File;
import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class Main {

	public static void main(String[] args) throws Exception {
		// Field visibility ANY lets Jackson read and write non-public fields that have no getters
		// or setters, which the view classes and ServiceFactory use.
		ObjectMapper mapper = new ObjectMapper().setVisibility(
				PropertyAccessor.FIELD, Visibility.ANY);
		AppContext.put("SERVICE_FACTORY",
				mapper.readValue(new File(args[0]), ServiceFactory.class));
		AppContext.put("LANGUAGE", System.getProperty("user.language"));
		// The server starts when created and main returns without blocking, which lets the test
		// call main and then send requests; the same mapper serves the JSON responses.
		JdkHttpServerFactory.createHttpServer(
				URI.create("http://localhost:" + args[1] + "/"),
				new ResourceConfig(WorkPlanFacade.class)
						.register(new JacksonJsonProvider(mapper)));
	}
}
