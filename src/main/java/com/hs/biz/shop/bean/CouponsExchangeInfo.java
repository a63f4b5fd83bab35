package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CouponsExchangeInfo implements Serializable {
}
