/*
 * Adapts the request's current session to ISession as a lambda; the session is captured once, when
 * getSession runs.
 */
package com.tallera.support.web.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionUtil {

	/**
	 * 不新建会话，请求没有会话时值为 null
	 */
	public static ISession getSession(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		return name -> session == null ? null : session.getAttribute(name);
	}
}
