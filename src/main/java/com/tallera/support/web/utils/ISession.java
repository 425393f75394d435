/*
 * Minimal read-only view of session attributes, looked up by name.
 */
package com.tallera.support.web.utils;

public interface ISession {

	Object getAttribute(String name);
}
