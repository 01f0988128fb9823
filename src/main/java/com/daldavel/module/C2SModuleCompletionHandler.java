package com.daldavel.module;

/**
 * Receives the result of one call in place of the delegate.
 */
public interface C2SModuleCompletionHandler {
    public void onComplete(C2SModuleArgument arg, C2SModuleError error);
}
