package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

public class RefreshTokenBean {
}
