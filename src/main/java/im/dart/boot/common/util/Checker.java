/*
 * Checks for null or emptiness in strings, collections, maps, arrays and numbers.
 */
package im.dart.boot.common.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public final class Checker {

    /**
     * 任一元素为空时返回 true
     */
    public static boolean hasEmpty(Object... objs) {
        // Stops at the first empty argument; with no arguments it returns false.
        for (Object obj : objs) {
            if (isEmpty(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * null、空字符串、空集合、空 Map 和空数组为空，数字不为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence cs) {
            // Only the length counts, so a string of spaces is not empty.
            return cs.length() == 0;
        }
        if (obj instanceof Collection<?> c) {
            return c.isEmpty();
        }
        if (obj instanceof Map<?, ?> m) {
            return m.isEmpty();
        }
        // Other types, numbers included, count as non-empty; arrays of any element type, primitive
        // or not, are measured through reflection.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * null 或 0 时返回 true
     */
    public static boolean emptyOrZero(Number num) {
        // Compares as a double, so 0, 0.0, -0.0 and a BigDecimal of 0.00 all count as zero.
        return num == null || num.doubleValue() == 0;
    }
}
