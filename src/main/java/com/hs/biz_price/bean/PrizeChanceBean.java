package com.hs.biz_price.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeChanceBean implements Serializable {
}
