/*
 * Copies a project's id and name into a small object sent as JSON.
 */
package com.hp.ppm.workplan.facade.view;

import com.hp.ppm.pm.model.Project;

public class ProjectView {

	long id;
	String name;

	public ProjectView(Project project) {
		id = project.getId();
		name = project.getName();
	}
}
