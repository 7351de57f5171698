/*
 * Spring Boot tests of the MyBatis-Plus auto-configuration, seen from a service outside the
 * framework packages. A Book entity and mapper exercise time filling, the field-shortcut query
 * methods, handling of pages past the end, optimistic locking and defaults. Each test starts from
 * an empty table.
 */
package cn.evrolix.framework.mybatis.test;

import cn.evrolix.framework.mybatis.beans.BaseEntity;
import cn.evrolix.framework.mybatis.support.EvrolixBaseMapper;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.Version;
import com.baomidou.mybatisplus.autoconfigure.MybatisPlusProperties;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class MybatisConfigurationTest {

    /**
     * 服务应用，不在框架配置的包内，框架配置只经自动配置生效
     */
    @SpringBootApplication
    static class TestApplication {
    }

    @Getter
    @Setter
    public static class Book extends BaseEntity {
        @TableId(type = IdType.AUTO)
        private Long id;
        private String name;
        /**
         * The version column makes updateById add the read version to its condition and increment
         * it, which the stale-update test relies on.
         */
        @Version
        private Integer version;
    }

    @Mapper
    public interface BookMapper extends EvrolixBaseMapper<Book> {
    }

    @Autowired
    private BookMapper bookMapper;

    @Autowired
    private MybatisPlusProperties mybatisPlusProperties;

    @BeforeEach
    void emptyTable() {
        // A null wrapper deletes every row, so rows from earlier tests cannot affect counts or
        // results.
        bookMapper.delete(null);
    }

    private Book insert(String name) {
        Book book = new Book();
        book.setName(name);
        // The version starts at 0, so optimistic-lock updates have a value to compare.
        book.setVersion(0);
        bookMapper.insert(book);
        return book;
    }

    @Test
    void insertAndUpdateFillTimes() {
        Book book = insert("a");
        assertNotNull(book.getCreateTime());
        // On insert both times are filled, and the test expects them to be equal.
        assertEquals(book.getCreateTime(), book.getUpdateTime());

        Book stored = bookMapper.selectById(book.getId());
        assertNotNull(stored.getCreateTime());
        // Clearing updateTime before the update shows that the fill sets it again, rather than the
        // value being kept from the select.
        stored.setUpdateTime(null);
        bookMapper.updateById(stored);
        assertNotNull(bookMapper.selectById(book.getId()).getUpdateTime());
    }

    @Test
    void shortcutsByField() {
        insert("a");
        insert("b");
        insert("b");

        assertEquals("a", bookMapper.selectOne(Book::getName, "a").getName());
        assertEquals(2L, bookMapper.selectCount(Book::getName, "b"));
        // The field-shortcut delete returns true when rows were removed and false when none
        // matched, as the second call shows.
        assertTrue(bookMapper.delete(Book::getName, "b"));
        assertFalse(bookMapper.delete(Book::getName, "b"));
        assertNull(bookMapper.selectOne(Book::getName, "b"));
        assertEquals(1L, bookMapper.selectCount(null));
    }

    @Test
    void pagePastTheLastComesBackAsTheFirst() {
        List<Long> ids = List.of(insert("a").getId(), insert("b").getId(), insert("c").getId());

        // Page 5 of size 2 over 3 rows is past the last page, which is page 2. The paginator
        // returns page 1 instead, holding the first two ids.
        Page<Book> page = bookMapper.selectPage(new Page<>(5, 2), null);

        assertEquals(3L, page.getTotal());
        assertEquals(1L, page.getCurrent());
        assertEquals(ids.subList(0, 2), page.getRecords().stream().map(Book::getId).toList());
    }

    @Test
    void staleVersionUpdatesNothing() {
        Long id = insert("a").getId();
        Book first = bookMapper.selectById(id);
        Book stale = bookMapper.selectById(id);

        first.setName("first");
        // The first update matches version 0 and bumps it to 1, so the stale copy, still at 0,
        // matches no row.
        assertEquals(1, bookMapper.updateById(first));
        stale.setName("stale");
        assertEquals(0, bookMapper.updateById(stale));
        assertEquals("first", bookMapper.selectById(id).getName());
    }

    @Test
    void defaultsComeFromMybatisPlusYml() {
        // The test expects the MyBatis-Plus banner to be switched off by default.
        assertFalse(mybatisPlusProperties.getGlobalConfig().isBanner());
    }
}
