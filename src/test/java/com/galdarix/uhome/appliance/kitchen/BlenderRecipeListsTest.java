package com.galdarix.uhome.appliance.kitchen;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.adapter.MajorDoAdapter;
import com.galdarix.uhome.appliance.kitchen.adapter.SelectedRecipeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceTestBase;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.biz_kitchen.bean.RecipeListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The blender page's recipe lists (18): the recipes of a tag tapped on the page, and its "more" recipes. */
@RunWith(RobolectricTestRunner.class)
public class BlenderRecipeListsTest extends DeviceTestBase {

    /** The blender model whose page shows recipes (pobiji_xcook.json). */
    private static final String XCOOK = "2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0";

    private static BreakingActivity blenderPage() throws Exception {
        QuickLoginTest.logIn();
        return BlenderTest.openBlenderPage(DeviceBindingTest.bind("小厨师破壁机", "XC-2809", "28", XCOOK));
    }

    /** Taps the page's tag of this name; returns the recipe list it opens, once its answer is shown. */
    private static RecyclerView tag(BreakingActivity page, String name) throws Exception {
        RecyclerView tags = page.findViewById(R.id.recycler_selected_recipe);
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return tags.getChildCount() > 0;
        });
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (name.contentEquals(((TextView) tags.getChildAt(i).findViewById(R.id.text)).getText())) {
                UserTaps.tap(tags.getChildAt(i).findViewById(R.id.ll_control_1));
            }
        }
        PobijiRecipeActivity list = open(page, PobijiRecipeActivity.class);
        assertEquals(name, ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView recipes = list.findViewById(R.id.reclerview);
        waitFor(() -> ((SelectedRecipeAdapter) recipes.getAdapter()).getData() != null);
        return recipes;
    }

    @Test
    public void aTagAndMoreOnTheBlenderPageListTheBlendersRecipes() throws Exception {
        BreakingActivity page = blenderPage();
        RecyclerView quick = tag(page, "快手菜");
        SelectedRecipeAdapter shown = (SelectedRecipeAdapter) quick.getAdapter();
        assertEquals(2, shown.getItemCount());
        assertEquals("香蕉牛奶", shown.getData().getCookbook_list().get(0).getCookbook_name());
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return quick.getChildCount() > 0;
        });
        assertEquals("润肠安神", shown(quick.getChildAt(0).findViewById(R.id.text_desc)));
        UserTaps.tap(quick.getChildAt(0).findViewById(R.id.ll));
        RecipesDetailActivity detail = open((Activity) quick.getContext(), RecipesDetailActivity.class);
        assertEquals("106", detail.getIntent().getStringExtra("cookbook_id"));
        // its blender settings (the last one a note) and its tip
        ListView settings = detail.findViewById(R.id.recipes_detail_setting_list);
        waitFor(() -> settings.getChildCount() == 3);
        assertEquals("低速 20秒", shown(settings.getChildAt(0).findViewById(R.id.setting_text)));
        assertEquals("打至顺滑即可", shown(settings.getChildAt(2).findViewById(R.id.setting_text)));
        assertEquals("香蕉选熟透的更甜", shown(detail.findViewById(R.id.recipes_detail_tips)));

        UserTaps.tap(page.findViewById(R.id.more_recipe));
        MoreRecipeActivity more = open(page, MoreRecipeActivity.class);
        RecyclerView list = more.findViewById(R.id.reclerview);
        waitFor(() -> ((MajorDoAdapter) list.getAdapter()).getData() != null);
        assertEquals("更多菜谱", ((TextView) more.findViewById(R.id.title)).getText().toString());
        RecipeListData listed = ((MajorDoAdapter) list.getAdapter()).getData();
        assertEquals(1, listed.getCookbook_list().size());
        assertEquals("香蕉苹果奶昔", listed.getCookbook_list().get(0).getCookbook_name());
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return list.getChildCount() > 0;
        });
        assertEquals("补充能量", shown(list.getChildAt(0).findViewById(R.id.text_recipe_desc)));
    }

    /** The text of a view as a user sees it, once reached. */
    private static String shown(TextView text) {
        UserTaps.reach(text);
        return text.getText().toString();
    }

    /** A tag with no recipes for the blender opens an empty list. */
    @Test
    public void aTagWithoutBlenderRecipesListsNone() throws Exception {
        RecyclerView none = tag(blenderPage(), "下饭菜");
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
