/*
 * Reduces a user data field to its token, sequence and its label in one language, for JSON output.
 */
package com.hp.ppm.workplan.facade.view;

import com.hp.ppm.configuration.model.UserDataField;

public class UserDataFieldBrief {

	String token;
	String label;
	long seq;

	public UserDataFieldBrief(UserDataField field, String languageCode) {
		token = field.getToken();
		// Map.get gives null when the field has no label for languageCode, e.g. a field labelled
		// only in en read with de.
		label = field.getLabels().get(languageCode);
		seq = field.getSeq();
	}

	public long getSeq() {
		return seq;
	}
}
