/*
 * Tests the BaseAbility template: executeAbility runs validate and then execute, hands values put
 * during validation on to execution, and leaves no context behind whether the call returns or
 * throws.
 */
package cn.evrolix.framework.base.util.ability;

import cn.evrolix.framework.base.enums.ResultEnum;
import cn.evrolix.framework.base.exception.BusinessException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BaseAbilityTest {

    /**
     * 校验时把用户名放入上下文，执行时取出
     */
    static class GreetAbility extends BaseAbility<Integer, String> {
        boolean executed;

        @Override
        public void validate(Integer id) {
            // The value is put before the id check, so the failing case also writes to the context
            // and the test can show it gets cleared.
            AbilityContext.put("name", "user-" + id);
            if (id <= 0) {
                throw new BusinessException(ResultEnum.BAD_REQUEST);
            }
        }

        @Override
        public String execute(Integer id) {
            executed = true;
            return "hello " + AbilityContext.get("name");
        }
    }

    @Test
    void validateHandsValueToExecuteAndContextIsClearedAfter() {
        // Id 7 makes validate store user-7, which execute reads back into the greeting.
        assertEquals("hello user-7", new GreetAbility().executeAbility(7));
        assertNull(AbilityContext.get("name"));
    }

    @Test
    void failedValidationStopsBeforeExecuteAndClearsContext() {
        GreetAbility ability = new GreetAbility();

        // Id -1 fails the id <= 0 check inside validate.
        BusinessException e = assertThrows(BusinessException.class, () -> ability.executeAbility(-1));

        assertEquals("400", e.getCode());
        assertEquals(ResultEnum.BAD_REQUEST.getDesc(), e.getMessage());
        // executed stays false, which proves execute was never reached after validate threw.
        assertFalse(ability.executed);
        assertNull(AbilityContext.get("name"));
    }
}
