/*
 * Integration tests that need live single-node and cluster Redis servers. Each starts a service
 * application under a profile, writes through its auto-configured RedissonClient, then reads the
 * raw key with a separate unprefixed client to prove the framework prefixed it. The single-server
 * case also checks thread counts, the codec and the chosen database.
 */
package cn.evrolix.framework.redisson.test;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.redisson.Redisson;
import org.redisson.api.RBucket;
import org.redisson.api.RedissonClient;
import org.redisson.codec.JsonJacksonCodec;
import org.redisson.config.Config;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * 需要 Redis：单机 127.0.0.1:6379，三主集群 127.0.0.1:7000-7002（见 .ci/run）
 */
class RedissonConfigurationTest {

    /**
     * 服务应用，不在框架配置的包内，框架配置只经自动配置生效
     */
    @SpringBootApplication
    static class TestApplication {
    }

    /**
     * The key k written through the service is expected to land under this prefixed name.
     */
    private static final String KEY_IN_REDIS = "EVROLIX-DEMO:k";

    /**
     * 经服务的 RedissonClient 在 k 下存值、读回，并按名找回 k
     */
    private static String setThroughService(String profile, Consumer<RedissonClient> check) {
        try (ConfigurableApplicationContext context =
                     new SpringApplicationBuilder(TestApplication.class).profiles(profile).run()) {
            RedissonClient redisson = context.getBean(RedissonClient.class);
            // The nanoTime suffix makes the value unique per run, so a value left by an earlier
            // run cannot satisfy the later read.
            String value = profile + "-" + System.nanoTime();
            RBucket<String> bucket = redisson.getBucket("k");
            bucket.set(value);
            assertEquals(value, bucket.get());
            // The pattern search returns k rather than the prefixed name, showing that keys are
            // unmapped on the way back.
            assertEquals(List.of("k"), redisson.getKeys().getKeysStreamByPattern("k").toList());
            check.accept(redisson);
            return value;
        }
    }

    /**
     * 用不带前缀的普通客户端读 Redis 里的键
     */
    private static Object readPlain(Consumer<Config> server) {
        Config config = new Config().setCodec(new JsonJacksonCodec());
        server.accept(config);
        RedissonClient plain = Redisson.create(config);
        try {
            return plain.getBucket(KEY_IN_REDIS).get();
        } finally {
            // The plain client is shut down even if the read throws, so its threads do not outlive
            // the test.
            plain.shutdown();
        }
    }

    @Test
    void singleServerPrefixesKeysAndPicksDatabase() {
        String value = setThroughService("single", redisson -> {
            assertEquals(3, redisson.getConfig().getThreads());
            assertEquals(5, redisson.getConfig().getNettyThreads());
            assertInstanceOf(JsonJacksonCodec.class, redisson.getConfig().getCodec());
        });

        // The service is expected to pick its database as the prefix's hash code floor-modded by
        // 16. This always gives a value from 0 to 15, even for a negative hash.
        int database = Math.floorMod("EVROLIX-DEMO".hashCode(), 16);
        assertEquals(value, readPlain(config -> config.useSingleServer()
                .setAddress("redis://127.0.0.1:6379").setDatabase(database)));
    }

    @Test
    void clusterPrefixesKeys() {
        String value = setThroughService("cluster", redisson -> {
        });

        assertEquals(value, readPlain(config -> config.useClusterServers()
                .addNodeAddress("redis://127.0.0.1:7000")));
    }
}
