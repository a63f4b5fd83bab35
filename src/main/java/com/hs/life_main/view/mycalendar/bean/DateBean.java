package com.hs.life_main.view.mycalendar.bean;

import java.io.Serializable;
import java.util.List;

public class DateBean implements Serializable {
}
