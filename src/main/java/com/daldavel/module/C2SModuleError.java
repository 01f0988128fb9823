/*
 * Pairs a result code with an optional message for one module call; the no-argument form gives
 * Success with a null message, and neither field changes after construction.
 */
package com.daldavel.module;

/**
 * Result of a module call. The no-argument constructor means success.
 */
public class C2SModuleError {
    
    /**
     * Callers compare getCode() with Success to tell success from each failure kind.
     */
    public enum Code {
        Success,
        InvalidJsonFormat,
        NeedLogin,
        InvalidArg,
        FailOperation
    }
    
    private final String message;
    private final Code code;
    
    public C2SModuleError() {
        this(null, Code.Success);
    }
    
    public C2SModuleError(String message, Code code) {
        this.message = message;
        this.code = code;
    }
    
    public Code getCode() {
        return code;
    }
    
    public String getMessage() {
        return message;
    }
}
