/*
 * Serves REST endpoints under /workplan/{workplanId}: a GET builds a WorkPlanBrief for one work
 * plan, a POST stores a named UI setting, and a "test" GET returns the workplan service's ping
 * reply. Each method fetches the ServiceFactory from AppContext on every request. The GET checks
 * view permission first. It then starts several CarrierRunnable calls for collapsed tasks, the
 * project, task user-data fields, two UI settings and task mappings, and collects their results
 * with get() while filling the brief.
 */
package com.hp.ppm.workplan.facade;

import com.hp.ppm.configuration.model.UserDataDefinition;
import com.hp.ppm.configuration.model.UserDataField;
import com.hp.ppm.pm.model.Project;
import com.hp.ppm.workplan.client.ProjectService;
import com.hp.ppm.workplan.client.ServiceFactory;
import com.hp.ppm.workplan.client.WorkplanService;
import com.hp.ppm.workplan.facade.view.ProjectView;
import com.hp.ppm.workplan.facade.view.TaskMappingBrief;
import com.hp.ppm.workplan.facade.view.UserDataFieldBrief;
import com.hp.ppm.workplan.facade.view.WorkPlanBrief;
import com.hp.ppm.workplan.webapp.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Main service endpoint, top level resource
 */
@Resource
@Path("/workplan/{workplanId}")
public class WorkPlanFacade {

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public WorkPlanBrief getTaskBrief(@PathParam("workplanId") final long wpId) {
		ServiceFactory sf = AppContext.get("SERVICE_FACTORY",
				ServiceFactory.class);
		final WorkplanService ws = sf.getWorkplanService();
		final ProjectService ps = sf.getProjectService();
		final String languageCode = AppContext.get("LANGUAGE",
				String.class);

		WorkPlanBrief wp = new WorkPlanBrief(wpId);

		// The access check runs before any CarrierRunnable is started, so a user without view
		// rights gets HTTP 403 and no data calls are launched.
		PermissionAdvisor pa = new PermissionAdvisor(
				ws.getWorkplanAccessControls(wpId));
		if (!pa.canView()) {
			throw new ServiceException(false,
					"PPMC_WSE007",
					"The user does not have access to this resource", null)
					.setHttpCode(Response.Status.FORBIDDEN.getStatusCode());
		}

		wp.setPermission(pa);

		CarrierRunnable<Set<Long>> collapsedOp = new CarrierRunnable<Set<Long>>() {
			@Override
			public Set<Long> call() {
				List<Long> ids = ws.getCollapsedTask(wpId).getIds();
				// A TreeSet drops duplicate ids and keeps them in ascending order, so for example
				// ids [5, 3, 5] become {3, 5}.
				Set<Long> idSet = new TreeSet<Long>();
				idSet.addAll(ids);
				return idSet;
			}
		}.start();

		CarrierRunnable<Project> projectOp = new CarrierRunnable<Project>() {

			@Override
			public Project call() {
				return ps.getWorkplanProject(wpId);
			}
		}.start();

		CarrierRunnable<List<UserDataFieldBrief>> udOp = new CarrierRunnable<List<UserDataFieldBrief>>() {

			@Override
			public List<UserDataFieldBrief> call() {
				UserDataDefinition taskUserDataDef = ws
						.getTaskUserDataDefinition();
				if (!taskUserDataDef.isEnable()) {
					// When task user data is disabled, this null is what later reaches
					// wp.setUserData.
					return null;
				}
				UserDataDefinition.UserDataFields userDataFields = taskUserDataDef
						.getUserDataFields();

				List<UserDataFieldBrief> result = new ArrayList<UserDataFieldBrief>(
						userDataFields.getUserDataField().size());
				for (UserDataField entry : userDataFields.getUserDataField()) {
					result.add(new UserDataFieldBrief(entry, languageCode));
				}

				Collections.sort(result,
						new Comparator<UserDataFieldBrief>() {
							@Override
							public int compare(UserDataFieldBrief first,
									UserDataFieldBrief second) {
								// Sorts by ascending seq by casting the long difference to int;
								// for example, seqs 2 and 7 give -5, so the field with seq 2 comes
								// first.
								return (int) (first.getSeq() - second.getSeq());
							}
						});

				return result;
			}
		}.start();

		Map<String, String> uiSettings = new HashMap<String, String>();
		CarrierRunnable<String> columnWidthOp = new CarrierRunnable<String>() {
			@Override
			public String call() {
				String str = ws.getSettings(wpId, "quickContentColumnSizes");
				// A null or empty stored value falls back to "{}", so the "width" entry is never
				// empty; the columns setting below falls back to "" instead.
				return StringUtils.isEmpty(str) ? "{}" : str;
			}
		}.start();
		CarrierRunnable<String> columnOp = new CarrierRunnable<String>() {
			@Override
			public String call() {
				String str = ws.getSettings(wpId, "contentColumns");
				return StringUtils.isEmpty(str) ? "" : str;
			}
		}.start();

		Map<Long, TaskMappingBrief> taskMappingBriefMap = new HashMap<Long, TaskMappingBrief>();

		// Any exception from the mapping call or its get() is logged and swallowed, leaving the
		// map empty so the brief is still built without mappings.
		try {
			CarrierRunnable<List<TaskMappingBrief>> taskMappingBriefCarrier = new CarrierRunnable<List<TaskMappingBrief>>() {
				@Override
				public List<TaskMappingBrief> call() {
					return ws.getTaskMappings(wpId);
				}
			}.start();
			for (TaskMappingBrief taskMappingBrief : taskMappingBriefCarrier
					.get()) {
				// Keyed by task id; if two mappings share an id, the later one replaces the
				// earlier.
				taskMappingBriefMap.put(taskMappingBrief.getTaskId(),
						taskMappingBrief);
			}
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error(e.getMessage());
		}

		// This call gets task headers and merges with the task mapping briefs
		wp.setTasks(ws.getTaskHeaders(wpId), collapsedOp.get(), taskMappingBriefMap);

		// These get() calls, unlike the mapping call, sit outside any try block and are collected
		// only after the task headers have been merged.
		wp.setProject(new ProjectView(projectOp.get()));
		wp.setUserData(udOp.get());
		uiSettings.put("width", columnWidthOp.get());
		uiSettings.put("columns", columnOp.get());
		wp.setUi(uiSettings);

		return wp;
	}

	@POST
	@Path("settings/{setting}")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.TEXT_PLAIN)
	public void saveSettings(@PathParam("workplanId") final long wpId,
			@PathParam("setting") final String key, String body) {

		ServiceFactory sf = AppContext.get("SERVICE_FACTORY",
				ServiceFactory.class);
		WorkplanService ws = sf.getWorkplanService();
		// Stores the raw text body under the setting key from the path; getTaskBrief reads the
		// keys "quickContentColumnSizes" and "contentColumns" back through getSettings.
		ws.saveSettings(wpId, key, body);
	}

	@GET
	@Path("test")
	@Produces(MediaType.TEXT_PLAIN)
	public String test() {
		ServiceFactory sf = AppContext.get("SERVICE_FACTORY",
				ServiceFactory.class);
		// Returns the ping reply as plain text and performs no permission check, unlike
		// getTaskBrief.
		return sf.getWorkplanService().ping();
	}
}
