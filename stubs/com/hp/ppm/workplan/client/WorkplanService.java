// In-memory stand-in for the server.
package com.hp.ppm.workplan.client;

import com.hp.ppm.configuration.model.UserDataDefinition;
import com.hp.ppm.workplan.facade.view.TaskHeader;
import com.hp.ppm.workplan.facade.view.TaskMappingBrief;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkplanService {

	Map<Long, List<String>> accessControls;
	Map<Long, CollapsedTask> collapsedTasks;
	Map<Long, List<TaskHeader>> taskHeaders;
	Map<Long, List<TaskMappingBrief>> taskMappings;
	Map<String, String> settings = new ConcurrentHashMap<String, String>();
	UserDataDefinition taskUserDataDefinition;

	public List<String> getWorkplanAccessControls(long wpId) {
		return accessControls.get(wpId);
	}

	public CollapsedTask getCollapsedTask(long wpId) {
		return collapsedTasks.get(wpId);
	}

	public List<TaskHeader> getTaskHeaders(long wpId) {
		return taskHeaders.get(wpId);
	}

	public List<TaskMappingBrief> getTaskMappings(long wpId) {
		return taskMappings.get(wpId);
	}

	public UserDataDefinition getTaskUserDataDefinition() {
		return taskUserDataDefinition;
	}

	public String getSettings(long wpId, String key) {
		return settings.get(wpId + "/" + key);
	}

	public void saveSettings(long wpId, String key, String value) {
		settings.put(wpId + "/" + key, value);
	}

	public String ping() {
		return accessControls.keySet().toString();
	}

	public static class CollapsedTask {

		List<Long> ids;

		public List<Long> getIds() {
			return ids;
		}
	}
}
