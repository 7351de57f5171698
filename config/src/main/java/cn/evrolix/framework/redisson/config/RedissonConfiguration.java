/*
 * Registers a customizer that tunes the Redisson Config built by the Redisson Spring starter. It
 * sets thread counts and a JSON codec backed by the Spring ObjectMapper. It then derives an
 * upper-cased key prefix from the application name and applies single-server settings, cluster
 * settings, or both, each only when its section of RedissonProperties is non-null. Both mode
 * helpers read the same injected properties and install the prefix as the name mapper.
 */
package cn.evrolix.framework.redisson.config;

import cn.evrolix.framework.base.util.SpringUtil;
import cn.evrolix.framework.redisson.config.properties.RedissonProperties;
import cn.evrolix.framework.redisson.support.RedissonKeyPrefix;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Optional;

import org.redisson.codec.JsonJacksonCodec;
import org.redisson.config.ClusterServersConfig;
import org.redisson.config.Config;
import org.redisson.config.SingleServerConfig;
import org.redisson.spring.starter.RedissonAutoConfigurationCustomizer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
@AutoConfigureAfter(ObjectMapper.class)
@EnableConfigurationProperties(RedissonProperties.class)
public class RedissonConfiguration {
    private static final Logger logger = LoggerFactory.getLogger(RedissonConfiguration.class);
    /**
     * Bound from spring.data.redis.redisson and read by the customizer lambda and by both mode
     * helpers.
     */
    private final RedissonProperties redissonProperties;

    public RedissonConfiguration(RedissonProperties redissonProperties) {
        this.redissonProperties = redissonProperties;
    }

    @Bean
    public RedissonAutoConfigurationCustomizer redissonAutoConfigurationCustomizer() {
        // The lambda body runs only when the starter invokes the customizer, so the ObjectMapper
        // lookup and the application-name lookup happen then, not when this bean is created.
        return config -> {
            // threads and nettyThreads must be configured, because their Integer values are
            // unboxed into int setters and a missing value throws NullPointerException.
            config.setThreads(redissonProperties.getThreads())
                    .setNettyThreads(redissonProperties.getNettyThreads())
                    .setCodec(new JsonJacksonCodec(SpringUtil.getBean(ObjectMapper.class)));

            // The same upper-cased name feeds the key prefix in both modes and the database index
            // in single mode, so renaming the application changes both where keys live and what
            // they are called.
            String keyPrefix = SpringUtil.getApplicationName().toUpperCase();

            // set single server config
            Optional.ofNullable(redissonProperties.getSingleServerConfig()).ifPresent((singleServerConfig) -> {
                // If both sections are present, both blocks run against the same Config,
                // single-server first and cluster second.
                singleMode(config, keyPrefix);
                logger.info("[evrolix] |- Bean [Redisson-Single] Auto Configure.");
            });

            // set cluster server config
            Optional.ofNullable(redissonProperties.getClusterServersConfig()).ifPresent((clusterServersConfig) -> {
                clusterMode(config, keyPrefix);
                logger.info("[evrolix] |- Bean [Redisson-Cluster] Auto Configure.");
            });
        };
    }

    /**
     * Single Server Mode
     * @param config config
     * @param keyPrefix keyPrefix
     */
    private void singleMode(Config config, String keyPrefix) {
        // Math.floorMod keeps the database index within 0..15 even when the hash is negative: a
        // hashCode of -5 gives 11, where -5 % 16 would give -5, and a hashCode of 37 gives 5.
        // Every value in this section is unboxed into a primitive setter, so each field must be
        // set.
        RedissonProperties.SingleServerConfig singleServerConfig = redissonProperties.getSingleServerConfig();
        config.useSingleServer()
                .setDatabase(Math.floorMod(keyPrefix.hashCode(), 16))
                .setNameMapper(new RedissonKeyPrefix(keyPrefix))
                .setIdleConnectionTimeout(singleServerConfig.getIdleConnectionTimeout())
                .setRetryAttempts(singleServerConfig.getRetryAttempts())
                .setRetryInterval(singleServerConfig.getRetryInterval())
                .setSubscriptionsPerConnection(singleServerConfig.getSubscriptionsPerConnection())
                .setSubscriptionConnectionMinimumIdleSize(singleServerConfig.getSubscriptionConnectionMinimumIdleSize())
                .setSubscriptionConnectionPoolSize(singleServerConfig.getSubscriptionConnectionPoolSize())
                .setConnectionMinimumIdleSize(singleServerConfig.getConnectionMinimumIdleSize())
                .setConnectionPoolSize(singleServerConfig.getConnectionPoolSize())
                .setDnsMonitoringInterval(singleServerConfig.getDnsMonitoringInterval());
    }

    /**
     * Cluster Server Mode
     * @param config config
     * @param keyPrefix keyPrefix
     */
    private void clusterMode(Config config, String keyPrefix) {
        // Unlike single mode, no database index is chosen and only the prefix mapper is applied.
        // Every field except readMode and subscriptionMode is unboxed into a primitive setter, so
        // those fields must be configured when this section is present.
        RedissonProperties.ClusterServersConfig clusterServersConfig = redissonProperties.getClusterServersConfig();
        config.useClusterServers()
                .setNameMapper(new RedissonKeyPrefix(keyPrefix))
                .setIdleConnectionTimeout(clusterServersConfig.getIdleConnectionTimeout())
                .setRetryAttempts(clusterServersConfig.getRetryAttempts())
                .setRetryInterval(clusterServersConfig.getRetryInterval())
                .setSubscriptionsPerConnection(clusterServersConfig.getSubscriptionsPerConnection())
                .setSubscriptionConnectionMinimumIdleSize(clusterServersConfig.getSubscriptionConnectionMinimumIdleSize())
                .setSubscriptionConnectionPoolSize(clusterServersConfig.getSubscriptionConnectionPoolSize())
                .setSlaveConnectionMinimumIdleSize(clusterServersConfig.getSlaveConnectionMinimumIdleSize())
                .setSlaveConnectionPoolSize(clusterServersConfig.getSlaveConnectionPoolSize())
                .setMasterConnectionMinimumIdleSize(clusterServersConfig.getMasterConnectionMinimumIdleSize())
                .setMasterConnectionPoolSize(clusterServersConfig.getMasterConnectionPoolSize())
                .setReadMode(clusterServersConfig.getReadMode())
                .setSubscriptionMode(clusterServersConfig.getSubscriptionMode())
                .setScanInterval(clusterServersConfig.getScanInterval())
                .setPingConnectionInterval(clusterServersConfig.getPingConnectionInterval())
                .setKeepAlive(clusterServersConfig.getKeepAlive())
                .setTcpNoDelay(clusterServersConfig.getTcpNoDelay());
    }
}
