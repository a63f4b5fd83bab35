package com.hs.biz_zhidao_home_3.bean;

import java.io.Serializable;
import java.util.List;

public class ZhidaoQuanBean implements Serializable {
}
