// Stand-in for the server's model.
package com.hp.ppm.configuration.model;

import java.util.List;

public class UserDataDefinition {

	boolean enable;
	UserDataFields userDataFields;

	public boolean isEnable() {
		return enable;
	}

	public UserDataFields getUserDataFields() {
		return userDataFields;
	}

	public static class UserDataFields {

		List<UserDataField> userDataField;

		public List<UserDataField> getUserDataField() {
			return userDataField;
		}
	}
}
