/*
 * Checks that the interceptor passes the invocation's result through and rethrows its exception.
 */
package com.tallera.extend.struts2;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.opensymphony.xwork2.ActionInvocation;

import org.junit.Test;

public class DefaultStrutsExceptionInterceptorTest {

	@Test(expected = IllegalStateException.class)
	public void returnsResultAndRethrowsException() throws Exception {
		ActionInvocation invocation = mock(ActionInvocation.class);
		// The first invoke returns success and the second throws, so the second intercept call
		// must end the test with IllegalStateException.
		when(invocation.invoke()).thenReturn("success").thenThrow(new IllegalStateException("boom"));
		DefaultStrutsExceptionInterceptor interceptor = new DefaultStrutsExceptionInterceptor();
		assertEquals("success", interceptor.intercept(invocation));
		interceptor.intercept(invocation);
	}
}
