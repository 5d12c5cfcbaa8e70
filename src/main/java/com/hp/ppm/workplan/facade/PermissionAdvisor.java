/*
 * Grants view access only when the access-control list holds the exact, case-sensitive string
 * VIEW.
 */
package com.hp.ppm.workplan.facade;

import java.util.List;

public class PermissionAdvisor {

	List<String> accessControls;

	public PermissionAdvisor(List<String> accessControls) {
		this.accessControls = accessControls;
	}

	public boolean canView() {
		return accessControls.contains("VIEW");
	}
}
