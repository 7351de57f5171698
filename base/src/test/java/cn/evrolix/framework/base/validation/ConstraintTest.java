/*
 * Runs the default Bean Validation validator over a record carrying IsJson and Xss, and checks
 * which properties it reports as invalid.
 */
package cn.evrolix.framework.base.validation;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConstraintTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    record Form(@IsJson String strict, @IsJson(allowEmpty = true) String optional, @Xss String remark) {
    }

    /**
     * Reduces violations to property names, so tests can compare sets of failing fields.
     */
    private Set<String> invalidFields(Form form) {
        return validator.validate(form).stream().map(v -> v.getPropertyPath().toString())
                .collect(Collectors.toSet());
    }

    @Test
    void isJsonAcceptsJsonAndRejectsMalformed() {
        assertEquals(Set.of(), invalidFields(new Form("{\"a\":[1,2]}", "[]", "<b>hi</b>")));
        // An unfinished object fails strict, and trailing text after {} fails optional. A null
        // remark passes Xss.
        assertEquals(Set.of("strict", "optional"), invalidFields(new Form("{\"a\":", "{} trailing", null)));
    }

    @Test
    void blankPassesOnlyWhenEmptyIsAllowed() {
        // Blank and null fail strict but pass optional, whose allowEmpty is true.
        assertEquals(Set.of("strict"), invalidFields(new Form(" ", " ", "x")));
        assertEquals(Set.of("strict"), invalidFields(new Form(null, null, "x")));
    }
}
