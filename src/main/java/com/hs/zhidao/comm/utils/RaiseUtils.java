/*
 * Returns how much of targetMoney is still missing, never below zero: 100 and 30 give 70, 100 and
 * 120 give 0.
 */
package com.hs.zhidao.comm.utils;

public class RaiseUtils {
    public static int calcRaise(int targetMoney, int meRaiseMoney) {
        return meRaiseMoney >= targetMoney ? 0 : targetMoney - meRaiseMoney;
    }
}
