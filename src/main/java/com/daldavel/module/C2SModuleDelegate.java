package com.daldavel.module;

/**
 * Implemented by the library's caller; receives every result that no handler was given for.
 */
public interface C2SModuleDelegate {
    public void C2SModuleResult(C2SModuleApi api, C2SModuleArgument arg, C2SModuleError error);
}
