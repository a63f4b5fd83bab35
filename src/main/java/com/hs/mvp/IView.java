package com.hs.mvp;

/**
 * MVP模式中View模板
 */
public interface IView {

    /**
     * 在Activity或者Fragment中请求的标识
     *
     * @return 标识
     */
    public String getIdentifier();

}
