/*
 * Stand-in for the resource loader library com.resource.loader, which no registry serves:
 * only the members that the app calls.
 */
package com.resource.loader;

public interface ResourceTask {

	int getState();

	String getDetail();

	String getPath();
}
