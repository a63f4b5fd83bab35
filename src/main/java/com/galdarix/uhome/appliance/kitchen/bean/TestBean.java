package com.galdarix.uhome.appliance.kitchen.bean;

public class TestBean {
}
