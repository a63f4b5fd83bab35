package com.hs.biz_kitchen.bean;

import java.io.Serializable;
import java.util.List;

public class TagBean implements Serializable {
}
