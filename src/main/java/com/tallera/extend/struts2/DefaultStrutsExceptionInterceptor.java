/*
 * Wraps each Struts action call: the result of invoke is returned unchanged, while any Exception
 * is written to the application log and then rethrown, so later handling still sees it.
 */
package com.tallera.extend.struts2;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>功能描述：<p>
 * 异常统一处理，捕获的异常记入应用日志<br>
 */
public class DefaultStrutsExceptionInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 1L;
	private static final Logger LOG = LoggerFactory.getLogger(DefaultStrutsExceptionInterceptor.class);

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		try {
			return invocation.invoke();
		} catch (Exception e) {
			LOG.error("action failed", e);
			throw e;
		}
	}
}
