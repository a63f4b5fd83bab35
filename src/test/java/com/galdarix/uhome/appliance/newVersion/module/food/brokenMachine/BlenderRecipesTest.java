package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.PobijiRecipesActivity;
import com.galdarix.uhome.appliance.kitchen.adapter.SelectedRecipeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hs.biz_kitchen.bean.PobiRecipeBean;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.base.BaseBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.device.PoBiJiCategoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The blender recipes of the food tab's recipe block: per blender model, its categories and their recipes (15, 16). */
@RunWith(RobolectricTestRunner.class)
public class BlenderRecipesTest {

    private static final String CASARTE = "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0";
    private static final String XCOOK = "2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0";

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Taps the blender model of this type on the blender-recipes screen of the food tab. */
    private static PoBiJiCategoryActivity models(NewMainActivity main) {
        UserTaps.tap(main.findViewById(R.id.broken_machine_recipes_layout));
        return open(main, PoBiJiCategoryActivity.class);
    }

    private static void tapModel(PoBiJiCategoryActivity models, String type) {
        ListView list = models.findViewById(R.id.item_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (type.equals(((BaseBean) list.getAdapter().getItem(i)).getType())) {
                list.setSelection(i);
                ShadowLooper.idleMainLooper();
                UserTaps.tap(list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.item_btn));
            }
        }
    }

    @Test
    public void aBlenderModelListsTheRecipesOfItsFirstCategory() throws Exception {
        PoBiJiCategoryActivity models = models(foodTab());
        tapModel(models, CASARTE);
        BrokenMachineRecipesActivity recipes = open(models, BrokenMachineRecipesActivity.class);
        ViewPager pages = recipes.findViewById(R.id.recipes_list_view_pager);
        ListView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView()
                .findViewById(R.id.broken_machine_recipes_list_view);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("苹果胡萝卜汁", ((CookBook) list.getAdapter().getItem(0)).getCookbook_name());
        TextView effect = list.getChildAt(0).findViewById(R.id.food_recipes_effect_text);
        UserTaps.reach(effect);
        assertEquals("明目养颜", effect.getText().toString());
        TextView tab = (TextView) ((ViewGroup) ((ViewGroup) recipes
                .findViewById(R.id.food_category_head_layout)).getChildAt(0)).getChildAt(0);
        assertEquals("果蔬汁", tab.getText().toString());
    }

    /** A finger pulls the list up from its end and lets go. */
    private static void pullUp(View pull) {
        UserTaps.reach(pull);
        int slop = ViewConfiguration.get(pull.getContext()).getScaledTouchSlop();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() * 3 / 4f;
        float end = y - pull.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y - slop - 1, y - 2 * slop, end, end, end};
        long[] when = {t, t + 20, t + 100, t + 300, t + 500, t + 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, when[i], actions[i], x, at[i], 0);
            pull.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aPullUpForMoreWhileOfflineEnds() throws Exception {
        PoBiJiCategoryActivity models = models(foodTab());
        tapModel(models, CASARTE);
        BrokenMachineRecipesActivity recipes = open(models, BrokenMachineRecipesActivity.class);
        ViewPager pages = recipes.findViewById(R.id.recipes_list_view_pager);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        ListView list = page.findViewById(R.id.broken_machine_recipes_list_view);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        shadowOf((ConnectivityManager) recipes.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PullToRefreshScrollView pull = page.findViewById(R.id.broken_machine_recipes_scroll_view);
        pullUp(pull);
        assertFalse("the load-more indicator stays", pull.isRefreshing());
    }

    @Test
    public void theSelectedRecipesOfABlenderModelArePerTag() throws Exception {
        PoBiJiCategoryActivity models = models(foodTab());
        tapModel(models, XCOOK);
        PobijiRecipesActivity tags = open(models, PobijiRecipesActivity.class);
        ViewGroup tabs = tags.findViewById(R.id.food_category_head_layout);
        waitFor(() -> tabs.getChildCount() > 0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("快手菜", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());

        ViewPager pages = tags.findViewById(R.id.recipes_list_view_pager);
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.reclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        PobiRecipeBean shown = ((SelectedRecipeAdapter) list.getAdapter()).getData();
        assertEquals(2, shown.getCookbook_list().size());
        assertEquals("香蕉牛奶", shown.getCookbook_list().get(0).getCookbook_name());
        assertEquals("芒果冰沙", shown.getCookbook_list().get(1).getCookbook_name());
    }
}
