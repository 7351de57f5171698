/*
 * Redisson name mapper that joins a prefix to every key name with a colon and strips it when
 * mapping back, so the prefix EVROLIX-DEMO turns k into EVROLIX-DEMO:k.
 */
package cn.evrolix.framework.redisson.support;

import org.redisson.api.NameMapper;

/**
 * Redisson 键前缀：name 映射为 KEYPREFIX:name
 */
public class RedissonKeyPrefix implements NameMapper {

    private final String prefix;

    public RedissonKeyPrefix(String keyPrefix) {
        this.prefix = keyPrefix + ":";
    }

    @Override
    public String map(String name) {
        return prefix + name;
    }

    @Override
    public String unmap(String name) {
        // Names without the prefix come back unchanged instead of failing.
        return name.startsWith(prefix) ? name.substring(prefix.length()) : name;
    }
}
