package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

/**
 * 个人中心 opened with the extra "userId". The user centre stands in the tree as
 * OtherPersonCenterActivity, which reads the same extra; this name is joined to it.
 */
public class PersonCenterActivity extends OtherPersonCenterActivity {
}
