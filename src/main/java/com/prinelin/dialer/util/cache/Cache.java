package com.prinelin.dialer.util.cache;

/**
 * Cache keyed by string; get takes the expected class so engines can return a typed value or
 * nothing.
 */
public interface Cache {
    public Object get(String key, Class clazz);

    public void set(String key, Object data);

    void clear();
}
