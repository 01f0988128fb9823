package com.daldavel.module;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments and results as Gson reads them from a JSON object: numbers come as Double and objects
 * as maps. A getter gives its default when the value is missing or of another type.
 */
public class C2SModuleArgument extends HashMap<String, Object> {
    
    public String getString(String key) {
        Object value = get(key);
        return (value instanceof String) ? (String) value : null;
    }
    
    public int getInteger(String key) {
        Object value = get(key);
        return (value instanceof Number) ? ((Number) value).intValue() : 0;
    }
    
    public boolean getBoolean(String key) {
        Object value = get(key);
        return (value instanceof Boolean) ? (Boolean) value : false;
    }
    
    /**
     * The object under key as an argument of its own, or null when key holds no object.
     */
    public C2SModuleArgument getArgument(String key) {
        Object value = get(key);
        if(!(value instanceof Map)) {
            return null;
        }
        
        C2SModuleArgument argument = new C2SModuleArgument();
        for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            argument.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return argument;
    }
}
