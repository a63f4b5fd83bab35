package com.hs.biz.kitcheninfo.bean;

import java.io.Serializable;
import java.util.List;

public class Ad implements Serializable {
}
