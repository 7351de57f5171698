/*
 * Lets Spring load a YAML file through a property source factory: the resource is parsed into flat
 * Properties and wrapped in a named PropertiesPropertySource.
 */
package cn.evrolix.framework.base.support;

import java.util.Objects;
import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertySourceFactory;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * 自定义 yml 配置解析工厂
 */
public class YamlPropertySourceFactory implements PropertySourceFactory {

    /**
     * When no name is given, the resource's filename is used; a resource without a filename throws
     * NullPointerException.
     */
    @NonNull
    @Override
    public PropertySource<?> createPropertySource(@Nullable String name, @NonNull EncodedResource resource) {
        // 加载 YAML 文件
        Properties properties = loadYaml(resource);

        // 确保名称有效（使用文件名，若 name 为空）
        String sourceName = name != null ? name
                : Objects.requireNonNull(resource.getResource().getFilename(),
                "Resource filename cannot be null");

        return new PropertiesPropertySource(sourceName, properties);
    }

    /**
     * 加载并解析 YAML 文件
     */
    private Properties loadYaml(EncodedResource resource) {
        YamlPropertiesFactoryBean factory = new YamlPropertiesFactoryBean();
        // Nested YAML keys come out as dotted property names, such as a: {b: 1} becoming a.b=1.
        factory.setResources(new Resource[]{resource.getResource()});
        // Parses the resource before getObject reads it.
        factory.afterPropertiesSet();
        return factory.getObject();
    }
}
