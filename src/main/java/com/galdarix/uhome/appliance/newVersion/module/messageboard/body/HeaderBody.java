package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

public class HeaderBody {
}
