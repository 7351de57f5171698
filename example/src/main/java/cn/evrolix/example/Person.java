/*
 * Table entity for a person with a database-generated id and a name, inheriting filled creation
 * and update times.
 */
package cn.evrolix.example;

import cn.evrolix.framework.mybatis.beans.BaseEntity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Getter;
import lombok.Setter;

/**
 * 人员
 */
@Getter
@Setter
public class Person extends BaseEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;
}
