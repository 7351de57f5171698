package cn.evrolix.framework.mybatis.beans;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * 实体基类，创建时间与更新时间由 DefaultFieldHandler 自动填充
 */
@Getter
@Setter
public abstract class BaseEntity {

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
