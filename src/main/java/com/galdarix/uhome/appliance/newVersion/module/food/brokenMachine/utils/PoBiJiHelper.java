/*
 * Holds static lookup tables keyed by device type id strings, plus helpers that read them. For
 * each of four type ids it stores category id, name-resource and icon arrays, a JSON file name, a
 * type code, a model name and a category item drawable. The static blocks fill these public maps
 * when the class loads. The helpers turn the table for the current device into RecipesCategory
 * lists, split them into pages, map category titles to analytics events and look up control
 * instructions by mode name. Index i of the id, name and image arrays together describe one
 * category, so those arrays must keep the same length and order.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoBiJiHelper {

    /**
     * Position matters: indexes 0 and 3 are wired to the _casarte tables and 1 and 2 to the _xcook
     * tables, and each index is paired with POBIJI_MODEL at the same position.
     */
    private static String[] POBIJI_TYPEID = {
        "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0",
        "2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0",
        "2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0",
        "202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0"
    };

    /**
     * Its single entry is used only as the key of mSmokerJsonMap.
     */
    private static String[] SMOKER_TYPEID = {
            "111c120024000810090302318001030000000000000000000000000000000000"
    };

    /**
     * Its single entry is used only as the key of mActivateJsonMap.
     */
    private static String[] ACTIVATE_TYPEID = {
            "dianzichengtypeid2018518"
    };

    /**
     * Paired with POBIJI_TYPEID by index in the loop below, so it must hold at least as many
     * entries as POBIJI_TYPEID.
     */
    private static String[] POBIJI_MODEL = {
            "HB-2711", "晶钻Q3", "乐活", "HB1838"
    };

    /**
     * Thirteen ids, parallel to the thirteen entries of categoryNames_casarte and
     * categoryImages_casarte.
     */
    private static String[] categoryIds_casarte = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11","12"};

    /**
     * Nine ids, parallel to the nine xcook names and images.
     */
    private static String[] categoryIds_xcook = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"};

    private static int[] categoryNames_casarte = new int[]{
            R.string.vegetable_fruit,
            R.string.hot_drink,
            R.string.sorbet,
            R.string.dessert,
            R.string.mills,
            R.string.sauce,
            R.string.season_recommended,
            R.string.crowd_recommendation,
            R.string.adult_diet,
            R.string.infant_diet,
            R.string.health_for_elderly,
            R.string.school_age_students,
            R.string.sub_health_conditioning
    };

    /**
     * The resource suffixes are shifted against the ids: id "0" gets xcook_category_name_00, and
     * id "1" gets xcook_category_name_0.
     */
    private static int[] categoryNames_xcook = new int[]{
            R.string.xcook_category_name_00,
            R.string.xcook_category_name_0,
            R.string.xcook_category_name_1,
            R.string.xcook_category_name_2,
            R.string.xcook_category_name_3,
            R.string.xcook_category_name_4,
            R.string.xcook_category_name_5,
            R.string.xcook_category_name_6,
            R.string.xcook_category_name_7
    };

    private static int [] categoryImages_casarte = new int[]{
            R.drawable.ic_vegetables,
            R.drawable.ic_hot_drink,
            R.drawable.ic_sorbet,
            R.drawable.ic_dessert,
            R.drawable.ic_mills,
            R.drawable.ic_sauce,
            R.drawable.ic_season_recommended,
            R.drawable.ic_crowd_recommendation,
            R.drawable.ic_casarte_category8,
            R.drawable.ic_casarte_category9,
            R.drawable.ic_casarte_category10,
            R.drawable.ic_casarte_category11,
            R.drawable.ic_casarte_category12
    };

    private static int [] categoryImages_xcook = new int[]{
            R.drawable.ic_xcook_category_00,
            R.drawable.ic_xcook_category_0,
            R.drawable.ic_xcook_category_1,
            R.drawable.ic_xcook_category_2,
            R.drawable.ic_xcook_category_3,
            R.drawable.ic_xcook_category_4,
            R.drawable.ic_xcook_category_5,
            R.drawable.ic_xcook_category_6,
            R.drawable.ic_xcook_category_7
    };

    public static Map<String, String[]> mPoBiJiCategoryIdsMap = new HashMap<>();
    public static Map<String, int[]> mPoBiJiCategoryNamesMap = new HashMap<>();
    public static Map<String, int[]> mPoBiJiCategoryImagesMap = new HashMap<>();

    static {
        // Two type ids share each set of tables, and the same array instance is stored under both
        // keys.
        mPoBiJiCategoryIdsMap.put(POBIJI_TYPEID[0], categoryIds_casarte);
        mPoBiJiCategoryIdsMap.put(POBIJI_TYPEID[1], categoryIds_xcook);
        mPoBiJiCategoryIdsMap.put(POBIJI_TYPEID[2], categoryIds_xcook);
        mPoBiJiCategoryIdsMap.put(POBIJI_TYPEID[3], categoryIds_casarte);
        mPoBiJiCategoryNamesMap.put(POBIJI_TYPEID[0], categoryNames_casarte);
        mPoBiJiCategoryNamesMap.put(POBIJI_TYPEID[1], categoryNames_xcook);
        mPoBiJiCategoryNamesMap.put(POBIJI_TYPEID[2], categoryNames_xcook);
        mPoBiJiCategoryNamesMap.put(POBIJI_TYPEID[3], categoryNames_casarte);
        mPoBiJiCategoryImagesMap.put(POBIJI_TYPEID[0], categoryImages_casarte);
        mPoBiJiCategoryImagesMap.put(POBIJI_TYPEID[1], categoryImages_xcook);
        mPoBiJiCategoryImagesMap.put(POBIJI_TYPEID[2], categoryImages_xcook);
        mPoBiJiCategoryImagesMap.put(POBIJI_TYPEID[3], categoryImages_casarte);
    }

    public static Map<String, String> mSmokerJsonMap = new HashMap<>();
    public static Map<String, String> mActivateJsonMap = new HashMap<>();
    public static Map<String, String> mPoBiJiJsonMap = new HashMap<>();
    public static Map<String, String> mPoBiJiTypeMap = new HashMap<>();
    public static Map<String, String> mPoBiJiModelTypeMap = new HashMap<>();
    public static Map<String, Integer> mPoBiJiCategoryItemMap = new HashMap<>();

    static {
        mSmokerJsonMap.put(SMOKER_TYPEID[0], "smoker_haier.json");
        mActivateJsonMap.put(ACTIVATE_TYPEID[0], "activate.json");
        mPoBiJiJsonMap.put(POBIJI_TYPEID[0], "pobiji_kasarte.json");
        mPoBiJiJsonMap.put(POBIJI_TYPEID[1], "pobiji_xcook.json");
        mPoBiJiJsonMap.put(POBIJI_TYPEID[2], "lehuopobiji_xcook.json");
        mPoBiJiJsonMap.put(POBIJI_TYPEID[3], "pobiji_kasarte_two.json");
        // Type ids with the _casarte tables get code "0", and those with the _xcook tables get
        // "6".
        mPoBiJiTypeMap.put(POBIJI_TYPEID[0], "0");
        mPoBiJiTypeMap.put(POBIJI_TYPEID[1], "6");
        mPoBiJiTypeMap.put(POBIJI_TYPEID[2], "6");
        mPoBiJiTypeMap.put(POBIJI_TYPEID[3], "0");
        // Pairs type ids and model names by position, for example POBIJI_TYPEID[2] with "乐活".
        for (int i = 0; i < POBIJI_TYPEID.length; i++) {
            mPoBiJiModelTypeMap.put(POBIJI_TYPEID[i],POBIJI_MODEL[i]);
        }
        // Entries are put only for indexes 0, 1 and 3, so a lookup for POBIJI_TYPEID[2] returns
        // null.
        mPoBiJiCategoryItemMap.put(POBIJI_TYPEID[0], R.drawable.ic_pobiji_category_casarte_hb2711);
        mPoBiJiCategoryItemMap.put(POBIJI_TYPEID[1], R.drawable.ic_pobiji_category_xcook);
        mPoBiJiCategoryItemMap.put(POBIJI_TYPEID[3], R.drawable.ic_pobiji_category_casarte_hb1831);
    }

    /**
     * 判断设备型号
     */
    public static boolean isDeviceType(DevicePoBiJi devicePoBiJi ,String modelName) {
        // Returns true only when the type id is mapped and its model equals modelName,
        // ignoring case. An unmapped type id gives false.
        String deviceModel = PoBiJiHelper.mPoBiJiModelTypeMap.get(devicePoBiJi.getTypeId());
        return !TextUtils.isEmpty(deviceModel) && deviceModel.equalsIgnoreCase(modelName);
    }

    public static List<RecipesCategory> getRecipeCategoryNameList(Context context) {
        // Uses the type id of the stored device that DeviceDaoUtils reports.
        return getRecipeCategoryNameList(context, DeviceDaoUtils.getPoBiJiDeviceTypeId());
    }

    /**
     * Returns only display names, with no ids or icons; an unmapped or null typeId gives an empty
     * list.
     */
    public static List<RecipesCategory> getRecipeCategoryNameList(Context context, String typeId) {
        List<RecipesCategory> categoryLists = new ArrayList<>();
        int[] categoryNames = mPoBiJiCategoryNamesMap.get(typeId);
        if (categoryNames == null) {
            return categoryLists;
        }
        for (int i = 0; i < categoryNames.length; i++) {
            categoryLists.add(new RecipesCategory(context.getString(categoryNames[i])));
        }
        return categoryLists;
    }

    /**
     * All three tables must exist for the type id, or the list comes back empty. For
     * POBIJI_TYPEID[1] it builds nine entries; the first has id "0", name xcook_category_name_00
     * and image ic_xcook_category_00.
     */
    public static List<RecipesCategory> getRecipeCategoryList(Context context){
        List<RecipesCategory> categoryLists = new ArrayList<>();
        String typeId = DeviceDaoUtils.getPoBiJiDeviceTypeId();// 通过TypeId判断不同厂商的破壁机
        String[] categoryIds = mPoBiJiCategoryIdsMap.get(typeId);
        int[] categoryNames = mPoBiJiCategoryNamesMap.get(typeId);
        int[] categoryImages = mPoBiJiCategoryImagesMap.get(typeId);
        if (categoryIds == null || categoryNames == null || categoryImages == null) {
            return categoryLists;
        }
        // The loop count comes from the id array, so the name and image arrays must be at least as
        // long.
        for (int i = 0; i < categoryIds.length; i++) {
            categoryLists.add(new RecipesCategory(categoryIds[i], context.getString(categoryNames[i]), categoryImages[i]));
        }
        return categoryLists;
    }

    /**
     * Splits the categories into at most two pages, the first holding 8. Thirteen categories
     * become 8 and 5, nine become 8 and 1, and eight or fewer, including none, stay as a single
     * page. Both pages are subList views over the same backing list.
     */
    public static List<List<RecipesCategory>> getAllRecipeCategoryList(Context context){
        List<List<RecipesCategory>> listsAllListCategory=new ArrayList<>();
        List<RecipesCategory> listCategory = getRecipeCategoryList(context);
        if(listCategory!=null&&listCategory.size()>8){
            List<RecipesCategory> listCategory1 = listCategory.subList(0, 8);
            List<RecipesCategory> listCategory2 = listCategory.subList(8, listCategory.size());
            listsAllListCategory.add(listCategory1);
            listsAllListCategory.add(listCategory2);
        }else{
            listsAllListCategory.add(listCategory);
        }
        return listsAllListCategory;
    }

    /**
     * 菜谱分类的统计
     */
    public static void sendEventToMobclickAgent(Context context , String titleName) {
        if (titleName != null) {
            if (titleName.equals(context.getString(R.string.vegetable_fruit))) {
                 MobEventHelper.onEvent(context, "UM_HOME_023");
            } else if (titleName.equals(context.getString(R.string.hot_drink))) {
                 MobEventHelper.onEvent(context, "UM_HOME_024");
            } else if (titleName.equals(context.getString(R.string.sorbet))) {
                 MobEventHelper.onEvent(context, "UM_HOME_025");
            } else if (titleName.equals(context.getString(R.string.dessert))) {
                 MobEventHelper.onEvent(context, "UM_HOME_027");
            } else if(titleName.equals(context.getString(R.string.mills))) {
                 MobEventHelper.onEvent(context, "UM_HOME_026");
            } else if(titleName.equals(context.getString(R.string.sauce))) {
                 MobEventHelper.onEvent(context, "UM_HOME_028");
            } else if (titleName.equals(context.getString(R.string.season_recommended))) {
                 MobEventHelper.onEvent(context, "UM_HOME_030");
            } else if(titleName.equals(context.getString(R.string.crowd_recommendation))) {
                 MobEventHelper.onEvent(context, "UM_HOME_029");
            }
        }
    }

    /**
     * Returns "6" when className equals the text of any xcook category name, and "破壁机" otherwise.
     * The _casarte names are never checked.
     */
    public static String getPoBiJiCooKClassMap(Context context, String className) {
        boolean isXCook = getPoBiJiCookClass(context, categoryNames_xcook, className);
        return isXCook ? "6" : "破壁机";
    }

    /**
     * Scans the resource ids in order and stops at the first exact text match; a null cookClass
     * never matches.
     */
    private static boolean getPoBiJiCookClass(Context context, int [] className, String cookClass) {
        boolean isPoBiJi = false;
        for (int classStr: className) {
            if (context.getResources().getString(classStr).equals(cookClass)) {
                isPoBiJi = true;
                break;
            }
        }
        return isPoBiJi;
    }

    /**
     * Returns the instruction value of the first model whose mode name equals modeName, or an
     * empty string when no model matches.
     */
    public static String getValueWithModeName(DevicePoBiJi poBiJiDevice, String modeName) {
        String instructionValue = "";
        for (DevicePoBiJi.ModelsBean modelsBean: poBiJiDevice.getModels()) {
            if (modelsBean.getModeName().equals(modeName)) {
                instructionValue = modelsBean.getControlInstruction().getInstructionValue();
                break;
            }
        }

        return instructionValue;
    }
}
