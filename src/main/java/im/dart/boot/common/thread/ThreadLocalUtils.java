/*
 * Keeps a key-value map for each thread, created empty on first use and not passed to child
 * threads; keys never set read as null.
 */
package im.dart.boot.common.thread;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前线程的上下文
 */
public final class ThreadLocalUtils {

    private static final ThreadLocal<Map<String, Object>> LOCAL = ThreadLocal.withInitial(HashMap::new);

    public static Object get(String key) {
        return LOCAL.get().get(key);
    }

    public static void set(String key, Object value) {
        LOCAL.get().put(key, value);
    }
}
