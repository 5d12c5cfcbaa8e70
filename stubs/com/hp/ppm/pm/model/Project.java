// Stand-in for the server's model.
package com.hp.ppm.pm.model;

public class Project {

	long id;
	String name;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
