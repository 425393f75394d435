/*
 * Formats a byte count as a readable size string through Hutool's DataSizeUtil.
 */
package com.tallera.plateform.base.modules.log;

import cn.hutool.core.io.unit.DataSizeUtil;

public class LogInterceptor {

	public static class ByteUtils {

		public static String formatByteSize(long size) {
			return DataSizeUtil.format(size);
		}
	}
}
