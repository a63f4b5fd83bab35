package com.galdarix.uhome.appliance.newVersion.module.cookbook;

import com.galdarix.uhome.appliance.UserTaps;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.CateSearchActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.CookCateActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.common.dialog.DialogHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipes from the food tab: search by name with its hot words, categories, recipes of a category, the detail. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void closeTheLoadingDialog() {
        // the loading dialog is one static dialog; a test that ends with it open leaves it to the next
        DialogHelper.cancelRoundDialog();
        // a bound button takes taps again only once the main thread has run (for the next test too)
        ShadowLooper.idleMainLooper();
    }

    private static SearchCookActivity search(NewMainActivity main, String name) {
        UserTaps.tap(main.findViewById(R.id.food_search_text));
        SearchCookActivity search = open(main, SearchCookActivity.class);
        EditText edit = search.findViewById(R.id.cooksearch_edit);
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit); // Robolectric's activity does not track the focused view itself
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    private static String name(ListView list, int position) {
        return ((CookBook) list.getAdapter().getItem(position)).getCookbook_name();
    }

    @Test
    public void aRecipeSearchedByNameOpensItsDetailAndBecomesAHotWord() throws Exception {
        NewMainActivity main = foodTab();
        SearchCookActivity search = search(main, "牛肉");
        ListView results = search.findViewById(R.id.lv_fuzzy);
        waitFor(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("土豆烧牛肉", name(results, 0));

        UserTaps.tapItem(results, 0);
        RecipesDetailActivity detail = open(search, RecipesDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.recipes_detail_name)).length() > 0);
        assertEquals("土豆烧牛肉", ((TextView) detail.findViewById(R.id.recipes_detail_name)).getText().toString());

        UserTaps.tap(main.findViewById(R.id.food_search_text));
        SearchCookActivity again = open(main, SearchCookActivity.class);
        GridView hot = again.findViewById(R.id.gv_hotTag);
        waitFor(() -> hot.getAdapter() != null);
        assertEquals("牛肉", hot.getAdapter().getItem(0));
    }

    @Test
    public void aRecipeIsCollectedAndUncollectedFromItsDetail() throws Exception {
        NewMainActivity main = foodTab();
        SearchCookActivity search = search(main, "白菜");
        ListView results = search.findViewById(R.id.lv_fuzzy);
        waitFor(() -> results.getAdapter() != null);
        UserTaps.tapItem(results, 0);
        RecipesDetailActivity detail = open(search, RecipesDetailActivity.class);
        View collect = detail.findViewById(R.id.recipes_detail_collect);
        waitFor(() -> ((TextView) detail.findViewById(R.id.recipes_detail_name)).length() > 0);
        assertFalse(collect.isSelected());

        UserTaps.tap(collect);
        waitFor(collect::isSelected);
        assertTrue(collect.isSelected());
        // opened again, the recipe shows as collected
        RecipesDetailActivity again = Robolectric.buildActivity(RecipesDetailActivity.class, detail.getIntent()).setup().get();
        View collectAgain = again.findViewById(R.id.recipes_detail_collect);
        waitFor(collectAgain::isSelected);
        assertTrue(collectAgain.isSelected());
        // searched again: its row shows its effect, one collector and the two views of its detail
        ListView found = search(main, "白菜").findViewById(R.id.lv_fuzzy);
        waitFor(() -> found.getChildCount() > 0);
        assertEquals("清热解毒", shown(found.getChildAt(0).findViewById(R.id.food_recipe_effect_text)));
        assertEquals("1", shown(found.getChildAt(0).findViewById(R.id.recipes_collect_num_text)));
        assertEquals("2", shown(found.getChildAt(0).findViewById(R.id.recipes_view_num_text)));

        UserTaps.tap(collectAgain);
        waitFor(() -> !collectAgain.isSelected());
        assertFalse(collectAgain.isSelected());
    }

    /** The text of a view as a user sees it, once reached. */
    private static String shown(TextView text) {
        UserTaps.reach(text);
        return text.getText().toString();
    }

    @Test
    public void aNameWithoutRecipesShowsTheEmptyPart() throws Exception {
        SearchCookActivity search = search(foodTab(), "榴莲");
        View empty = search.findViewById(R.id.ll_emty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aCategoryListsItsRecipes() throws Exception {
        NewMainActivity main = foodTab();
        UserTaps.tap(main.findViewById(R.id.tv_cate));
        CookCateActivity categories = open(main, CookCateActivity.class);
        GridView styles = categories.findViewById(R.id.gv_style);
        waitFor(() -> styles.getAdapter() != null);
        assertEquals(3, styles.getAdapter().getCount());

        UserTaps.tapItem(styles, 1);
        CateSearchActivity soups = open(categories, CateSearchActivity.class);
        ListView list = soups.findViewById(R.id.lv_cateSearch);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("汤羹", ((TextView) soups.findViewById(R.id.tv_cateName)).getText().toString());
        assertEquals(4, list.getAdapter().getCount());
    }
}
