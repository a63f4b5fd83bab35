package com.hs.biz.kitcheninfo.bean;

import java.io.Serializable;
import java.util.List;

public class KitchenWallPaper implements Serializable {
}
