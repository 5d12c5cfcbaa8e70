// Stand-in for the server's model.
package com.hp.ppm.configuration.model;

import java.util.Map;

public class UserDataField {

	String token;
	long seq;
	Map<String, String> labels;

	public String getToken() {
		return token;
	}

	public long getSeq() {
		return seq;
	}

	public Map<String, String> getLabels() {
		return labels;
	}
}
