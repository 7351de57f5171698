/*
 * Fills timestamp fields during MyBatis-Plus writes: inserts of BaseEntity objects get one shared
 * current time in createTime and updateTime, and updates set updateTime only when it is still
 * null.
 */
package cn.evrolix.framework.mybatis.support;

import cn.hutool.core.util.ObjectUtil;
import cn.evrolix.framework.mybatis.beans.BaseEntity;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;

/**
 * 默认的自动填充处理器
 */
public class DefaultFieldHandler implements MetaObjectHandler {
    private static final String FIELD_CREATE_TIME = "createTime";
    private static final String FIELD_UPDATE_TIME = "updateTime";

    @Override
    public void insertFill(MetaObject metaObject) {
        // Skips null metadata and any entity that is not a BaseEntity, so other types get no
        // insert fill at all.
        if (ObjectUtil.isNull(metaObject) ||
                !(metaObject.getOriginalObject() instanceof BaseEntity)) {
            return;
        }
        // Taking the time once keeps createTime and updateTime equal on insert.
        LocalDateTime currentTime = LocalDateTime.now();
        // 创建时间、更新时间填充
        this.strictInsertFill(metaObject, FIELD_CREATE_TIME, LocalDateTime.class, currentTime);
        this.strictInsertFill(metaObject, FIELD_UPDATE_TIME, LocalDateTime.class, currentTime);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        // This path has no BaseEntity check; an updateTime the caller already set is kept, and
        // only a null one is replaced with the current time.
        Object updateTime = getFieldValByName(FIELD_UPDATE_TIME, metaObject);
        if (ObjectUtil.isNull(updateTime)) {
            this.strictUpdateFill(metaObject, FIELD_UPDATE_TIME, LocalDateTime.class, LocalDateTime.now());
        }
    }
}
