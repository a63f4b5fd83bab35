package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class NewFollowBody {
}
