/*
 * Checks whether a string parses as exactly one complete JSON value, using a shared mapper that
 * rejects trailing content.
 */
package cn.evrolix.framework.base.util.jackson;

import cn.hutool.core.text.CharSequenceUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;

/**
 * Jackson JSON 工具类
 */
public final class JsonUtil {

    /**
     * With FAIL_ON_TRAILING_TOKENS, input such as {} trailing fails instead of being accepted
     * after its first value.
     */
    private static final ObjectMapper OBJECT_MAPPER = JsonMapper.builder()
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
            .build();

    private JsonUtil() {
    }

    /**
     * 是否为合法的 JSON，null 与空白为 false
     */
    public static boolean isJson(String str) {
        if (CharSequenceUtil.isBlank(str)) {
            return false;
        }
        try {
            OBJECT_MAPPER.readTree(str);
            return true;
        } catch (JsonProcessingException e) {
            return false;
        }
    }
}
