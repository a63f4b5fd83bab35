package com.galdarix.uhome.appliance.xinxiaochubeijing.util;

import java.util.Random;

/**
 * 工具方法
 */
public class UtilTools {

    /** 19 位随机数字串（首位不为 0） */
    public static String getNum19() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        sb.append(random.nextInt(9) + 1);
        for (int i = 1; i < 19; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
