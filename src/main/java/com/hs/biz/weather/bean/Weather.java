package com.hs.biz.weather.bean;

import java.io.Serializable;
import java.util.List;

public class Weather implements Serializable {
}
