/*
 * Wraps each Struts action call with timing and saves one log record per request, including any
 * exception, through LogUtils. The action runs first with its exception held back. Then the
 * request, session and user are looked up and the record is saved. Only after saving is the
 * exception rethrown, so failed calls are logged as well as successful ones. Subclasses can change
 * how the user and the action description are obtained.
 */
package com.tallera.plateform.base.modules.log.struts2;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.tallera.plateform.base.inner.util.InnerLogUtil;
import com.tallera.plateform.base.modules.log.LogInterceptor;
import com.tallera.plateform.base.modules.log.LogUtils;
import com.tallera.support.web.utils.ISession;
import com.tallera.support.web.utils.SessionUtil;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>功能描述：<p>
 * 日志处理拦截，对请求进行日志记录<br>
 * 执行中抛出的异常随日志一起记录后继续抛出<br>
 */
public class StrutsLogAndExceptionInterceptor extends AbstractInterceptor {

    private static final long serialVersionUID = 1L;
    private static final Logger LOG = LoggerFactory.getLogger(StrutsLogAndExceptionInterceptor.class);

    @Override
    public String intercept(ActionInvocation invocation) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("### begin deal request [ {} ]", getActionDescription(invocation));
        }
        long beginTime = System.currentTimeMillis();
        String result = null;

        // Holding the exception instead of letting it propagate lets the save below run for failed
        // actions; only Exception is caught, so an Error skips timing and logging.
        Exception ex = null;
        try {
            result = invocation.invoke();
        } catch (Exception e) {
            ex = e;
        }

        long endTime = System.currentTimeMillis();
        // Wall-clock milliseconds, for example a begin of 1000 and an end of 1250 give 250.
        long executeTime = endTime - beginTime;
        HttpServletRequest currentRequest = ServletActionContext.getRequest();
        ISession session = SessionUtil.getSession(currentRequest);

        Object user = getUserInfo(currentRequest, session);

        LogUtils.saveLog(user, currentRequest, null, ex, null, null, executeTime);

        if(LOG.isDebugEnabled()) {
            Runtime runtime = Runtime.getRuntime();
            LOG.debug("计时结束: {}  用时: {}  URI: {}  总内存: {}  已用内存: {}", executeTime, DateUtil.formatBetween(executeTime), currentRequest.getRequestURI(), LogInterceptor.ByteUtils.formatByteSize(runtime.totalMemory()), LogInterceptor.ByteUtils.formatByteSize(runtime.totalMemory() - runtime.freeMemory()));
        }
        if (ex != null) {
            throw ex;
        }

        // Stays null when the action threw, but that path never reaches this line.
        return result;
    }

    /**
     * 获取session中存放的当前用户信息
     */
    protected Object getUserInfo(HttpServletRequest currentRequest, ISession session) {
        return InnerLogUtil.getUserInfo(currentRequest, session);
    }

    /**
     * 获取执行方法的描述
     */
    protected String getActionDescription(ActionInvocation invocation) {
        String actionName = invocation.getAction().getClass().getSimpleName();
        String methodName = invocation.getInvocationContext().getName();
        // Yields the simple class name and the invocation context's name, for example
        // "UserAction.save" when the context name is save.
        return StrUtil.format("{}.{}", actionName, methodName);
    }

}
