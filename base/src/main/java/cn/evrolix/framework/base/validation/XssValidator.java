/*
 * Accepts every value, including null, so an Xss constraint backed by this validator never fails.
 */
package cn.evrolix.framework.base.validation;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

public class XssValidator implements ConstraintValidator<Xss, String> {

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        return true;
    }

}
