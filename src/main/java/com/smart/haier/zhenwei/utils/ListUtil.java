/*
 * Null-tolerant emptiness checks for lists, where null and an empty list count the same.
 */
package com.smart.haier.zhenwei.utils;

import java.util.List;

/**
 *
 * List 操作工具类
 *
 */

public class ListUtil {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判断多个list是否都为空
     *
     * @param list
     * @return
     */
    public static boolean isEmptyAll(List... list) {
        boolean isEmpty = false;
        // Returns false at the first non-empty list; with zero arguments the loop never runs and
        // the result is true.
        for (List l : list) {
            if (!isEmpty(l)) {
                return isEmpty;
            }
        }

        return true;
    }
}
