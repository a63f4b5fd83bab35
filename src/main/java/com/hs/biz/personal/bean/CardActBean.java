package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class CardActBean implements Serializable {
}
