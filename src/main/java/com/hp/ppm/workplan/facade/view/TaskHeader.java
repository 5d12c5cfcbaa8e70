/*
 * Task row sent as JSON; WorkPlanBrief.setTasks fills collapsed and mapping afterwards.
 */
package com.hp.ppm.workplan.facade.view;

public class TaskHeader {

	long id;
	String name;
	boolean collapsed;
	TaskMappingBrief mapping;

	public long getId() {
		return id;
	}
}
