/*
 * Runs an ability as validate then execute inside a fresh AbilityContext, which the finally block
 * clears even when either step throws.
 */
package cn.evrolix.framework.base.util.ability;

/**
 * 类描述：能力基础抽象类
 */
public abstract class BaseAbility<T, R> {

    /**
     * 执行能力必须走此方法
     */
    public R executeAbility(T t) {
        try {
            AbilityContext.init();
            this.validate(t);
            return this.execute(t);
        } finally {
            AbilityContext.clear();
        }
    }

    /**
     * 校验逻辑
     */
    public abstract void validate(T t);

    /**
     * 执行逻辑
     */
    public abstract R execute(T t);
}
