/*
 * Reads the user object from the session under the key USER; the request argument is not used.
 */
package com.tallera.plateform.base.inner.util;

import com.tallera.support.web.utils.ISession;

import javax.servlet.http.HttpServletRequest;

public class InnerLogUtil {

	public static final String USER = "user";

	public static Object getUserInfo(HttpServletRequest request, ISession session) {
		return session.getAttribute(USER);
	}
}
