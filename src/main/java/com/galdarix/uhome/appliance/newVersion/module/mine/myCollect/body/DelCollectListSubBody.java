package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class DelCollectListSubBody {
}
