package cn.evrolix.framework.base.enums;

/**
 * 基础枚举接口
 *
 * @param <T> 编码类型
 */
public interface IBaseEnum<T> {

    /**
     * 编码
     */
    T getCode();

    /**
     * 描述
     */
    String getDesc();
}
