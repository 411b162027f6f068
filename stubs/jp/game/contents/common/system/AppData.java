// Plain stand-in for the in-house engine's process-wide object cache.
package jp.game.contents.common.system;

import java.util.HashMap;
import java.util.Map;

public class AppData {
  private final Map<Object, Object> cache = new HashMap<>();

  public synchronized Object getCache(Object key) { return cache.get(key); }
  public synchronized void setCache(Object key, Object value) { cache.put(key, value); }
}
