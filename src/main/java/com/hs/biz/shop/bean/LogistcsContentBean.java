package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class LogistcsContentBean implements Serializable {
}
