/*
 * Checks that a String field marked with IsJson holds JSON, skipping the check for blank input
 * when the annotation allows empty values.
 */
package cn.evrolix.framework.base.validation;

import cn.hutool.core.text.CharSequenceUtil;
import cn.evrolix.framework.base.util.jackson.JsonUtil;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

public class IsJsonValidator implements ConstraintValidator<IsJson, String> {

    private IsJson annotation;

    @Override
    public void initialize(IsJson constraintAnnotation) {
        // Kept so isValid can read allowEmpty; Bean Validation calls initialize first.
        this.annotation = constraintAnnotation;
    }

    @Override
    public boolean isValid(String jsonStr, ConstraintValidatorContext constraintValidatorContext) {

        // 允许为空 且为空
        if (annotation.allowEmpty() && CharSequenceUtil.isBlank(jsonStr)) {
            return true;
        }

        return JsonUtil.isJson(jsonStr);
    }

}
