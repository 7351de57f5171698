/*
 * Carries an error code, message and optional payload for business failures as an unchecked
 * exception; constructors take either a raw code string or an IBaseEnum whose code and description
 * fill the fields.
 */
package cn.evrolix.framework.base.exception;

import cn.hutool.core.util.StrUtil;
import cn.evrolix.framework.base.enums.IBaseEnum;
import cn.evrolix.framework.base.enums.ResultEnum;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务异常类
 */
@Setter
@Getter
public class BusinessException extends RuntimeException {

    private String code;

    /**
     * Shadows Throwable's message: the Lombok getter overrides getMessage() to return this field,
     * since no constructor passes it to super.
     */
    private String message;

    private Object data;

    // 是否打印错误栈
    private boolean printStackTrace;

    public BusinessException(String message) {
        this.code = ResultEnum.INTERNAL_SERVER_ERROR.getCode();
        this.message = message;
    }

    public BusinessException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public BusinessException(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public BusinessException(IBaseEnum<?> baseEnum) {
        // A null enum code stays null rather than becoming the text null.
        this.code = StrUtil.toStringOrNull(baseEnum.getCode());
        this.message = baseEnum.getDesc();
    }

    public BusinessException(IBaseEnum<?> baseEnum, Object data) {
        this.code = StrUtil.toStringOrNull(baseEnum.getCode());
        this.message = baseEnum.getDesc();
        this.data = data;
    }

    public BusinessException(IBaseEnum<?> baseEnum, String message, Object data) {
        this.code = StrUtil.toStringOrNull(baseEnum.getCode());
        this.message = message;
        this.data = data;
    }

}
