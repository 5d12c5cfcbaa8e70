/*
 * Pairs a task id with a mappedTo value, sent as JSON under a TaskHeader.
 */
package com.hp.ppm.workplan.facade.view;

public class TaskMappingBrief {

	long taskId;
	long mappedTo;

	public long getTaskId() {
		return taskId;
	}
}
