// In-memory stand-in for the server.
package com.hp.ppm.workplan.client;

import com.hp.ppm.pm.model.Project;

import java.util.Map;

public class ProjectService {

	Map<Long, Project> projects;

	public Project getWorkplanProject(long wpId) {
		return projects.get(wpId);
	}
}
