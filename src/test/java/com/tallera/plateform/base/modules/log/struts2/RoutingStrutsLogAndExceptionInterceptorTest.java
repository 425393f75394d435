/*
 * Checks that a failing action run through the routing interceptor rethrows its exception. It also
 * checks that the failure leaves a sys_log row, holding the session user and the exception text,
 * that can be found by request URI.
 */
package com.tallera.plateform.base.modules.log.struts2;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.tallera.plateform.base.inner.util.InnerLogUtil;
import com.tallera.qd.use.util.PropertiesUtil;

import java.sql.*;
import java.util.HashMap;

import javax.servlet.http.*;

import org.apache.struts2.ServletActionContext;
import org.junit.Test;

public class RoutingStrutsLogAndExceptionInterceptorTest {

	private ResultSet failingRequestRow(HttpSession session) throws Exception {
		// A unique URI for each call lets the query pick out only the row that this run wrote.
		String uri = "/" + System.nanoTime();
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getRequestURI()).thenReturn(uri);
		when(request.getSession(false)).thenReturn(session);
		// A fresh ActionContext must be set before ServletActionContext can hold the mocked
		// request.
		ActionContext.setContext(new ActionContext(new HashMap<>()));
		ServletActionContext.setRequest(request);
		ActionInvocation invocation = mock(ActionInvocation.class);
		when(invocation.invoke()).thenThrow(new IllegalStateException("boom"));
		RoutingStrutsLogAndExceptionInterceptor interceptor = new RoutingStrutsLogAndExceptionInterceptor();
		interceptor.init();
		assertThrows(IllegalStateException.class, () -> interceptor.intercept(invocation));
		// Reads back from the database named by jdbc.url, the same lookup LogUtils uses when
		// inserting.
		PreparedStatement statement = DriverManager.getConnection((String) PropertiesUtil.getPropertyDirect("jdbc.url"))
				.prepareStatement("SELECT user_info, exception FROM sys_log WHERE request_uri = ?");
		statement.setString(1, uri);
		ResultSet row = statement.executeQuery();
		assertTrue(row.next());
		return row;
	}

	@Test
	public void failingRequestIsLoggedWithItsUser() throws Exception {
		HttpSession session = mock(HttpSession.class);
		when(session.getAttribute(InnerLogUtil.USER)).thenReturn("alice");
		ResultSet row = failingRequestRow(session);
		assertEquals("alice", row.getString(1));
		assertTrue(row.getString(2).contains("boom"));
		// A request with no session must still be logged, with user_info stored as null.
		assertNull(failingRequestRow(null).getString(1));
	}
}
