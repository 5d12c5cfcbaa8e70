// In-memory stand-in for the server.
package com.hp.ppm.workplan.client;

public class ServiceFactory {

	WorkplanService workplanService;
	ProjectService projectService;

	public WorkplanService getWorkplanService() {
		return workplanService;
	}

	public ProjectService getProjectService() {
		return projectService;
	}
}
