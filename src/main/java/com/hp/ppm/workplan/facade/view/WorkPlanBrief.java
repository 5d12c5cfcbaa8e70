/*
 * Gathers the parts of a work plan's JSON response (id, permission, task rows, project, user data
 * fields and UI settings), each filled by its own setter.
 */
package com.hp.ppm.workplan.facade.view;

import com.hp.ppm.workplan.facade.PermissionAdvisor;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkPlanBrief {

	long id;
	PermissionAdvisor permission;
	List<TaskHeader> tasks;
	ProjectView project;
	List<UserDataFieldBrief> userData;
	Map<String, String> ui;

	public WorkPlanBrief(long id) {
		this.id = id;
	}

	public void setPermission(PermissionAdvisor permission) {
		this.permission = permission;
	}

	/**
	 * Changes the given TaskHeader objects in place before keeping the list; getId() is boxed to
	 * Long, so the lookups match by value.
	 */
	public void setTasks(List<TaskHeader> tasks, Set<Long> collapsed,
			Map<Long, TaskMappingBrief> mappings) {
		for (TaskHeader task : tasks) {
			// E.g. tasks 1 and 2 with collapsed {1} give true, then false.
			task.collapsed = collapsed.contains(task.getId());
			// A task with no entry gets a null mapping.
			task.mapping = mappings.get(task.getId());
		}
		this.tasks = tasks;
	}

	public void setProject(ProjectView project) {
		this.project = project;
	}

	public void setUserData(List<UserDataFieldBrief> userData) {
		this.userData = userData;
	}

	public void setUi(Map<String, String> ui) {
		this.ui = ui;
	}
}
