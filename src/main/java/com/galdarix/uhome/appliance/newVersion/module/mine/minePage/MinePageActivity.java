package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import com.galdarix.uhome.activity.mine.UserInfoActivity;

/**
 * 个人资料 (before.MinePageActivity). The profile screen stands in the tree as UserInfoActivity,
 * which also holds USER_ICON_URL; this name is joined to it.
 */
public class MinePageActivity extends UserInfoActivity {
}
