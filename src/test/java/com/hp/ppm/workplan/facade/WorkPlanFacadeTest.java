/*
 * Starts the app on port 18093 with the stub data file, then drives it over HTTP: saves a
 * contentColumns setting for plan 1, reads plan 1 and checks its tasks, mappings, user data and UI
 * settings, checks that plan 2 is refused, and checks the ping output.
 */
package com.hp.ppm.workplan.facade;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.ppm.workplan.webapp.Main;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.junit.Test;

public class WorkPlanFacadeTest {

	@Test
	public void servesSavesAndPings() throws Exception {
		Main.main(new String[] { "stubs/workplans.json", "18093" });
		WebTarget plans = ClientBuilder.newClient().target(
				"http://localhost:18093/workplan/");
		// Runs before the read so that ui.columns comes back as name below.
		plans.path("1/settings/contentColumns").request()
				.post(Entity.text("name"));
		JsonNode wp = new ObjectMapper().readTree(
				plans.path("1").request().get(String.class));
		// findValues gives a java.util.List, whose toString joins items with a comma and space;
		// hence the spaced expected strings.
		assertEquals("[true, false]", wp.findValues("collapsed").toString());
		// at takes a JSON Pointer with zero-based indexes, so tasks/1 is the second task.
		assertEquals(7, wp.at("/tasks/1/mapping/mappedTo").asInt());
		// Text nodes print with quotes, so the expected list holds quoted tokens.
		assertEquals("[\"OWNER\", \"RISK\"]", wp.findValues("token").toString());
		assertEquals("{\"columns\":\"name\",\"width\":\"{}\"}", wp.get("ui").toString());
		Response denied = plans.path("2").request().get();
		// The refusal is expected as status 403 with the "code: message" body built by
		// ServiceException.
		assertEquals(403, denied.getStatus());
		assertEquals("PPMC_WSE007: The user does not have access to this resource",
				denied.readEntity(String.class));
		assertEquals("[1, 2]",
				plans.path("1/test").request().get(String.class));
	}
}
