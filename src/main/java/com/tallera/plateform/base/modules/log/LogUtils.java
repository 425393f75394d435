/*
 * Writes one row per request into the sys_log table over a new JDBC connection, whose URL comes
 * from the jdbc.url config key.
 */
package com.tallera.plateform.base.modules.log;

import cn.hutool.core.exceptions.ExceptionUtil;

import com.tallera.qd.use.util.PropertiesUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {

	private static final Logger LOG = LoggerFactory.getLogger(LogUtils.class);

	/**
	 * 保存一条请求日志到 sys_log 表，失败时只记入应用日志
	 */
	public static void saveLog(Object user, HttpServletRequest request, Object handler, Exception ex, String title, String remarks, long executeTime) {
		try (Connection connection = DriverManager.getConnection((String) PropertiesUtil.getPropertyDirect("jdbc.url"));
				PreparedStatement statement = connection.prepareStatement("INSERT INTO sys_log (user_info, remote_addr, request_uri, method, handler, exception, title, remarks, execute_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			// The array order must match the nine placeholders of the INSERT. A null user, handler
			// or exception is stored as SQL null, and an exception is stored as its stack trace
			// text.
			Object[] values = {Objects.toString(user, null), request.getRemoteAddr(), request.getRequestURI(), request.getMethod(),
					Objects.toString(handler, null), ex == null ? null : ExceptionUtil.stacktraceToString(ex, -1), title, remarks, executeTime};
			// JDBC parameter indexes start at 1, so element i binds to placeholder i + 1.
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			LOG.error("save log failed", e);
		}
	}
}
