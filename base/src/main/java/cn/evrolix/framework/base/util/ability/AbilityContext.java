/*
 * Carries values from a validation step to an execution step on the same thread through a
 * thread-local map. Callers must call init before put, and clear afterwards.
 */
package cn.evrolix.framework.base.util.ability;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：能力上下文，线程内从校验传值到执行
 */
public final class AbilityContext {

    private static final ThreadLocal<Map<String, Object>> CONTEXT = new ThreadLocal<>();

    private AbilityContext() {
    }

    /**
     * 为当前线程创建新的上下文
     */
    public static void init() {
        CONTEXT.set(new HashMap<>());
    }

    /**
     * 移除当前线程的上下文
     */
    public static void clear() {
        CONTEXT.remove();
    }

    /**
     * 存值，须在 init 之后
     */
    public static void put(String key, Object value) {
        // Without a prior init the thread-local holds null, and this throws NullPointerException.
        CONTEXT.get().put(key, value);
    }

    /**
     * 取值，无上下文时为 null
     */
    @SuppressWarnings("unchecked")
    public static <V> V get(String key) {
        Map<String, Object> context = CONTEXT.get();
        return context == null ? null : (V) context.get(key);
    }
}
