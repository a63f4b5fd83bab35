package com.hs.biz.personal.bean;

import com.hs.biz.base.BaseResult;

/**
 * 关注、取消关注实体类
 */
public class PuppetBean extends BaseResult<PuppetBean> {
}
