package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class PraiseBean implements Serializable {
}
