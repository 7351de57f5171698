/*
 * Bean Validation constraint, checked by IsJsonValidator, for string fields and parameters that
 * must hold valid JSON. allowEmpty decides whether null or blank values pass, and by default they
 * do not.
 */
package cn.evrolix.framework.base.validation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 校验字符串为合法的 JSON
 */
@Documented
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = IsJsonValidator.class)
public @interface IsJson {

    String message() default "不是合法的JSON";

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
