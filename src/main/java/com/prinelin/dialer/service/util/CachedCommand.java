/*
 * Contract for objects that take back a previously cached instance of their own type through
 * onRestore.
 */
package com.prinelin.dialer.service.util;

public interface CachedCommand<T> {

  void onRestore(T cachedCommand);
}
