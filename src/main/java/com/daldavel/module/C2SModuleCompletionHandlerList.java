package com.daldavel.module;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.Map;

/**
 * Handlers waiting for a result, per api. Pop completes the handler pushed last for that api.
 */
public class C2SModuleCompletionHandlerList {
    private final Map<C2SModuleApi, Deque<C2SModuleCompletionHandler>> handlers =
            new EnumMap<C2SModuleApi, Deque<C2SModuleCompletionHandler>>(C2SModuleApi.class);
    
    public void Push(C2SModuleApi api, C2SModuleCompletionHandler handler) {
        Deque<C2SModuleCompletionHandler> waiting = handlers.get(api);
        if(waiting == null) {
            waiting = new ArrayDeque<C2SModuleCompletionHandler>();
            handlers.put(api, waiting);
        }
        waiting.push(handler);
    }
    
    /**
     * Does nothing when no handler waits for api.
     */
    public void Pop(C2SModuleApi api, C2SModuleArgument arg, C2SModuleError error) {
        Deque<C2SModuleCompletionHandler> waiting = handlers.get(api);
        if(waiting == null || waiting.isEmpty()) {
            return;
        }
        waiting.pop().onComplete(arg, error);
    }
}
