/*
 * Treats null, a zero-length CharSequence, and an empty Collection or Map as empty; isNotEmpty is
 * its exact negation.
 */
package com.guanghe.base.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks for strings, collections and maps.
 */
public class EmptyUtils {
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other object, including arrays and numbers such as 0, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
