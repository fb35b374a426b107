/*
 * Keeps a key-value context for each thread, and a new thread starts from a copy of the map of the
 * thread that created it.
 */
package im.dart.boot.common.thread;

import java.util.HashMap;
import java.util.Map;

/**
 * 子线程可继承的线程上下文
 */
public final class ThreadLocalExtendUtils {

    private static final ThreadLocal<Map<String, Object>> LOCAL = new InheritableThreadLocal<>() {
        @Override
        protected Map<String, Object> initialValue() {
            return new HashMap<>();
        }

        // The copy is made when the child thread is created, so later writes in either thread are
        // not seen by the other.
        @Override
        protected Map<String, Object> childValue(Map<String, Object> parent) {
            return new HashMap<>(parent);
        }
    };

    public static Object get(String key) {
        return LOCAL.get().get(key);
    }

    public static void set(String key, Object value) {
        LOCAL.get().put(key, value);
    }
}
