/*
 * Extends the MyBatis-Plus BaseMapper with chain-wrapper entry points bound to this mapper plus
 * three single-column shortcuts. Each shortcut builds a lambda chain with one equality condition
 * on the given field and then runs it to fetch one row, count rows or delete rows.
 */
package cn.evrolix.framework.mybatis.support;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.query.QueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.UpdateChainWrapper;
import com.baomidou.mybatisplus.extension.toolkit.ChainWrappers;

/**
 * evrolix 基础mapper
 */
public interface EvrolixBaseMapper<T> extends BaseMapper<T> {

    default LambdaQueryChainWrapper<T> lambdaQuery() {
        return ChainWrappers.lambdaQueryChain(this);
    }

    default QueryChainWrapper<T> query() {
        return ChainWrappers.queryChain(this);
    }

    default LambdaUpdateChainWrapper<T> lambdaUpdate() {
        return ChainWrappers.lambdaUpdateChain(this);
    }

    default UpdateChainWrapper<T> update() {
        return ChainWrappers.updateChain(this);
    }

    /**
     * Expects at most one row with the given field value; returns null when no row matches.
     */
    default T selectOne(SFunction<T, ?> field, Object value) {
        return lambdaQuery().eq(field, value).one();
    }

    /**
     * Overloads BaseMapper's selectCount with a field and value in place of a wrapper, returning
     * the number of rows where that field equals value.
     */
    default Long selectCount(SFunction<T, ?> field, Object value) {
        return lambdaQuery().eq(field, value).count();
    }

    /**
     * Deletes every row whose field equals value through the update chain's remove, returning true
     * when at least one row was removed.
     */
    default boolean delete(SFunction<T, ?> field, Object value) {
        return lambdaUpdate().eq(field, value).remove();
    }
}
