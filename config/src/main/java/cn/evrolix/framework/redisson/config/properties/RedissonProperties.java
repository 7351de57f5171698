/*
 * Holds the Redisson settings bound from spring.data.redis.redisson: two thread counts plus one
 * nested section per server mode. RedissonConfiguration tests each section for null to decide
 * which mode to configure, then copies the section's fields onto the matching Redisson setters.
 */
package cn.evrolix.framework.redisson.config.properties;

import lombok.Getter;
import lombok.Setter;

import org.redisson.config.ReadMode;
import org.redisson.config.SubscriptionMode;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Getter
@Setter
@ConfigurationProperties(prefix = RedissonProperties.PREFIX)
public class RedissonProperties {
    public static final String PREFIX = "spring.data.redis.redisson";

    private Integer threads;
    private Integer nettyThreads;
    /**
     * Stays null unless configured, and a null section makes the configuration skip single-server
     * setup entirely.
     */
    private RedissonProperties.SingleServerConfig singleServerConfig;
    /**
     * Stays null unless configured, and a null section makes the configuration skip cluster setup
     * entirely.
     */
    private RedissonProperties.ClusterServersConfig clusterServersConfig;

    @Getter
    @Setter
    public static class SingleServerConfig {
        /**
         * Boxed types let an unset value stay null; because the configuration unboxes these, any
         * field left unset fails once this section exists.
         */
        private Integer idleConnectionTimeout;
        private Integer retryAttempts;
        private Integer retryInterval;
        private Integer subscriptionsPerConnection;
        private Integer subscriptionConnectionMinimumIdleSize;
        private Integer subscriptionConnectionPoolSize;
        private Integer connectionMinimumIdleSize;
        private Integer connectionPoolSize;
        private Long dnsMonitoringInterval;
    }

    @Getter
    @Setter
    public static class ClusterServersConfig {
        private Integer idleConnectionTimeout;
        private Integer retryAttempts;
        private Integer retryInterval;
        private Integer subscriptionsPerConnection;
        private Integer subscriptionConnectionMinimumIdleSize;
        private Integer subscriptionConnectionPoolSize;
        private Integer slaveConnectionMinimumIdleSize;
        private Integer slaveConnectionPoolSize;
        private Integer masterConnectionMinimumIdleSize;
        private Integer masterConnectionPoolSize;
        /**
         * Redisson's own enums, bound by Spring from their constant names.
         */
        private ReadMode readMode;
        private SubscriptionMode subscriptionMode;
        private Integer scanInterval;
        private Integer pingConnectionInterval;
        private Boolean keepAlive;
        private Boolean tcpNoDelay;
    }
}
