package com.smart.haier.zhenwei.utils.login;

/**
 * 登录状态下 / 未登录状态下要做的事
 */
public interface ILoginDoit {
    void doSomething();
}
