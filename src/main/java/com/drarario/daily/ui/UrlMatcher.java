/*
 * Predicate that decides whether an implementation accepts a given URL string.
 */
package com.drarario.daily.ui;

public interface UrlMatcher {
	public boolean accept(String url);
}
