package cn.evrolix.example;

import cn.evrolix.framework.mybatis.support.EvrolixBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 人员 mapper
 */
@Mapper
public interface PersonMapper extends EvrolixBaseMapper<Person> {
}
