package com.smart.haier.zhenwei.model;

/**
 * 分类商品
 */
public class KindsProduce {

    public static class BodyBean {

        private int pid;

        public int getPid() {
            return pid;
        }

    }
}
