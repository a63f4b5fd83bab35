package com.hs.biz.personal.bean;

import com.hs.biz.base.BaseResult;
import java.io.Serializable;
import java.util.List;

public class FollowBean extends BaseResult<FollowBean> implements Serializable {
}
