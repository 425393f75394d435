/*
 * Chooses once, in init, between the logging interceptor and a plain exception-handling one, then
 * forwards every intercept call to that choice.
 */
package com.tallera.plateform.base.modules.log.struts2;

import cn.hutool.core.util.ClassUtil;

import com.tallera.extend.struts2.DefaultStrutsExceptionInterceptor;
import com.tallera.qd.use.util.PropertiesUtil;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

/**
 * <p>功能描述：<p>
 * 根据配置项 "&lt;包名&gt;.enable" 选择拦截器：<br>
 * 为 true 时对请求进行日志记录，否则仅对异常统一处理<br>
 */
public class RoutingStrutsLogAndExceptionInterceptor extends AbstractInterceptor {
	private AbstractInterceptor under;

	private static final long serialVersionUID = 1L;

	public void init(){
		// The key is this class's package name plus ".enable"; a missing value or anything other
		// than "true" in any case selects the exception-only interceptor.
		String isEnableLogToDb=(String)PropertiesUtil.getPropertyDirect(ClassUtil.getPackage(this.getClass())+".enable");
		if("true".equalsIgnoreCase(isEnableLogToDb)){
			under=new StrutsLogAndExceptionInterceptor();
		}else{
			under=new DefaultStrutsExceptionInterceptor();
		}
	}
	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		// Requires init to have run first, since under is assigned nowhere else.
		return under.intercept(invocation);
	}
}
