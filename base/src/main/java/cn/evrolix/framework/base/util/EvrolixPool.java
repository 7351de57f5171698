package cn.evrolix.framework.base.util;

/**
 * KT 常量池
 */
public interface EvrolixPool {

    /**
     * 链路ID
     */
    String KT_TRACE_ID = "KT-Trace-Id";

    /**
     * 请求ID
     */
    String KT_REQUEST_ID = "KT-Request-Id";

    /**
     * 语言
     */
    String KT_LANGUAGE = "KT-Language";

    /**
     * 令牌
     */
    String KT_AUTH_TOKEN = "KT-Auth-Token";

    /**
     * 刷新令牌
     */
    String KT_REFRESH_TOKEN = "KT-Refresh-Token";

    /**
     * 用户令牌
     */
    String KT_USER_TOKEN = "KT-User-Token";

}
