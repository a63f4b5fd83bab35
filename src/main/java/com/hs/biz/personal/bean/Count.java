package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class Count implements Serializable {
}
