package cn.evrolix.framework.base.util;

/**
 * Spring 工具类，沿用 Hutool 的 SpringUtil（由其自动注册）
 */
public class SpringUtil extends cn.hutool.extra.spring.SpringUtil {
}
