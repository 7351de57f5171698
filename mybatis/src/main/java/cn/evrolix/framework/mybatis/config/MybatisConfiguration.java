/*
 * Spring configuration that loads mybatis-plus.yml through a YAML property source factory and
 * registers two MyBatis-Plus beans: an interceptor chain and a handler that fills timestamp fields
 * on insert and update. The chain is assembled from private helper methods that are plain calls,
 * not beans, so each interceptor is created fresh inside the bean method and is not shared
 * elsewhere.
 */
package cn.evrolix.framework.mybatis.config;

import cn.evrolix.framework.base.support.YamlPropertySourceFactory;
import cn.evrolix.framework.mybatis.support.DefaultFieldHandler;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.OptimisticLockerInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * MybatisPlus配置
 *
 */
@Configuration(proxyBeanMethods = false)
@PropertySource(value = {"classpath:mybatis-plus.yml"},
        factory = YamlPropertySourceFactory.class,
        encoding = "UTF-8")
public class MybatisConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(MybatisConfiguration.class);

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Inner interceptors run in the order they are added, so pagination is applied before
        // optimistic locking.
        interceptor.addInnerInterceptor(paginationInnerInterceptor());
        interceptor.addInnerInterceptor(optimisticLockerInnerInterceptor());
        logger.info("[evrolix] |- Bean [Mybatis-MybatisPlusInterceptor] Auto Configure.");
        return interceptor;
    }

    @Bean
    public MetaObjectHandler defaultFieldHandler() {
        // Exposed as a MetaObjectHandler bean so MyBatis-Plus can use it for automatic field
        // filling on insert and update.
        DefaultFieldHandler defaultFieldHandler = new DefaultFieldHandler();
        logger.info("[evrolix] |- Bean [Mybatis-MetaObjectHandler] Auto Configure.");
        return defaultFieldHandler;
    }

    // A negative max limit leaves page size uncapped; with overflow on, asking for page 9 of 5
    // returns page 1 rather than an empty result.
    private PaginationInnerInterceptor paginationInnerInterceptor() {
        PaginationInnerInterceptor paginationInnerInterceptor = new PaginationInnerInterceptor();
        // 单页条数不限制
        paginationInnerInterceptor.setMaxLimit(-1L);
        // 设置请求的页面大于最大页后操作，true调回到首页，false继续请求
        paginationInnerInterceptor.setOverflow(true);
        return paginationInnerInterceptor;
    }

    /**
     * 乐观锁插件
     */
    private OptimisticLockerInnerInterceptor optimisticLockerInnerInterceptor() {
        // Only affects updates of entities that carry a version field marked for optimistic
        // locking.
        return new OptimisticLockerInnerInterceptor();
    }
}
