/*
 * Maps fridge and blender function names to icon resources for the appliance control screens.
 * buildFridgeFuncMap and getIconFromFridgeName turn a fixed set of literal names into one drawable
 * id. The initSwichIconMap, initSwichIconMap2 and initPoBiJiAllIconMap builders key IconDomain
 * entries (a drawable id plus two colour ids) by strings read through the Context, so their keys
 * follow the device language. The two getDeviceFridgeName overloads then turn either such a map's
 * keys or a list of device models into FridgeFunctionDomain records, each built with "ON" and an
 * empty third argument. No state is shared between calls: every method builds new collections each
 * time it runs.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds static lookup helpers only; because each call rebuilds its collections from scratch, a
 * caller that looks up often should keep the returned map or list rather than calling again.
 */
public class FridgeFuncMap {

    private String TAG = FridgeFuncMap.class.getSimpleName();

    /**
     * Builds the list by adding the same HashMap instance m after each put, so every element of
     * the returned list is one shared map that ends up holding all 13 name-to-drawable pairs;
     * changing one element through the list changes all of them.
     */
    public static List<Map<String, Integer>> buildFridgeFuncMap() {

        // A new list and map are made on every call, so callers get their own copies and may
        // change them without affecting later calls.
        List<Map<String, Integer>> result = new ArrayList<Map<String, Integer>>();
        Map<String, Integer> m = new HashMap<String, Integer>();
        // Keys are literal strings, not resource lookups, so they are not localized and a caller's
        // name must match them character for character to find an icon.
        m.put("冷藏" ,  R.drawable.icon_lengcang_nor);
        result.add(m);
        m.put("假日" ,  R.drawable.icon_jiari_nor);
        result.add(m);
        m.put("人工智能" ,  R.drawable.icon_rengong_nor);
        result.add(m);
        // This drawable is reused for a second key further down, so two names map to one icon; the
        // same holds for the two sterilization names that share icon_shajun_nor.
        m.put("变温" ,  R.drawable.icon_shishi_nor);
        result.add(m);
        m.put("速冷" ,  R.drawable.icon_suleng_nor);
        result.add(m);
        m.put("冷冻" ,  R.drawable.icon_lengxian_nor);
        result.add(m);
        m.put("速冻" ,  R.drawable.icon_frozen_nor);
        result.add(m);
        m.put("净化" ,  R.drawable.icon_jinghua_nor);
        result.add(m);
        m.put("智能" ,  R.drawable.icon_zhineng_nor);
        result.add(m);
        m.put("可视化杀菌" ,  R.drawable.icon_shajun_nor);
        result.add(m);
        m.put("智能杀菌" ,  R.drawable.icon_shajun_nor);
        result.add(m);
        m.put("强效杀菌" ,  R.drawable.icon_qiangxiao_nor);
        result.add(m);
        m.put("自定义" ,  R.drawable.icon_shishi_nor);
        result.add(m);
        return result;
    }

    /**
     * Resolves a literal function name to its drawable id by rebuilding the list and scanning
     * every element; for example "速冻" gives R.drawable.icon_frozen_nor, while an unknown name or
     * null gives 0.
     */
    public static int getIconFromFridgeName(String fName) {
        List<Map<String, Integer>> fridgeFuncMap = buildFridgeFuncMap();
        // Zero is the not-found result; Android never assigns 0 as a real resource id, so callers
        // can test the return against 0 to tell a miss from a hit.
        int iconId = 0;
        // The loop has no break, so all elements are visited and a later match would replace an
        // earlier one; since every element is the same map, each match yields the same id.
        for(int i=0; i < fridgeFuncMap.size(); i++) {
            Map<  String,   Integer > m = fridgeFuncMap.get(i);
            // HashMap accepts a null key, so a null fName simply finds nothing here and the method
            // returns 0 instead of throwing.
            if (m.containsKey(fName)) {
                // Unboxing the Integer is safe here because containsKey has just confirmed the key
                // is present and every stored value is a non-null resource id.
                iconId = m.get(fName);
                // Logs at error level once per matching element, so one successful lookup writes
                // one line for each of the 13 list elements.
                Log.e("icon","icon"+iconId);
            }
        }
        return iconId;
    }


    /**
     * Builds the icon map for fridge function switches, keyed by the text of each string resource
     * in the Context's current language; a later put with an equal key replaces the earlier value,
     * both when the same resource is reused and when two resources resolve to the same text in
     * some language.
     */
    public static HashMap<String, IconDomain> initSwichIconMap(Context context) {
        HashMap<String, IconDomain> iconResMap = new HashMap<String, IconDomain>();
        // Every entry in this map uses the same two colour ids; only the drawable differs from one
        // key to the next.
        iconResMap.put(context.getString(R.string.tft_function_order), new IconDomain(R.drawable.control_ic_order_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_daily), new IconDomain(R.drawable.control_ic_daily_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_message), new IconDomain(R.drawable.control_ic_message_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_album), new IconDomain(R.drawable.control_ic_album_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // The camera_out key is put three times in this method, here and twice below; HashMap
        // keeps only the last value, so the camera_out_xml drawable set here is replaced before
        // the map is returned.
        iconResMap.put(context.getString(R.string.tft_function_camera_in), new IconDomain(R.drawable.control_ic_camera_in_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_camera_out_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_cooling), new IconDomain(R.drawable.control_ic_cooling_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_frozen), new IconDomain(R.drawable.control_ic_frozen_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // This drawable is also used for the en_travel key at the end of the method, so both
        // labels show the same icon.
        iconResMap.put(context.getString(R.string.tft_function_holiday), new IconDomain(R.drawable.control_ic_train_journey,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // The intelligence key exists only in this map and not in initSwichIconMap2, so a lookup
        // of this label in the second map returns null.
        iconResMap.put(context.getString(R.string.tft_function_intelligence), new IconDomain(R.drawable.control_ic_intelligence_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_artificial), new IconDomain(R.drawable.control_ic_artificial_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_induction), new IconDomain(R.drawable.control_ic_induction,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // Five different labels in this method (this one, sterilization, both dialog_refrigerator
        // strings and purify1) share the ptsterilization drawable.
        iconResMap.put(context.getString(R.string.tft_function_keshi_sterilization), new IconDomain(R.drawable.control_ic_ptsterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_sterilization), new IconDomain(R.drawable.control_ic_ptsterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // These dialog labels and purify1 have no entry in initSwichIconMap2, so code switching
        // between the two maps must handle a missing key.
        iconResMap.put(context.getString(R.string.dialog_refrigerator), new IconDomain(R.drawable.control_ic_ptsterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.dialog_refrigerator1), new IconDomain(R.drawable.control_ic_ptsterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_purify1), new IconDomain(R.drawable.control_ic_ptsterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // Replaces the camera_out entry from above; it is itself replaced again further down, so
        // this drawable never reaches the caller under this key.
        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_sterilization_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_purify), new IconDomain(R.drawable.control_ic_purify_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_potent), new IconDomain(R.drawable.control_ic_potent_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_jidong), new IconDomain(R.drawable.control_ic_jidong_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_treasures), new IconDomain(R.drawable.control_ic_treasures_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_soft), new IconDomain(R.drawable.control_ic_soft_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_zero), new IconDomain(R.drawable.control_ic_zero_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_rest), new IconDomain(R.drawable.control_ic_rest_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_ice), new IconDomain(R.drawable.control_ic_ice_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_malldemo), new IconDomain(R.drawable.control_ic_malldemo_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_bigcold), new IconDomain(R.drawable.control_ic_bigcold_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_abt), new IconDomain(R.drawable.control_ic_abd_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_guardian), new IconDomain(R.drawable.control_ic_guardian_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_wet), new IconDomain(R.drawable.control_ic_wet_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_pesticides), new IconDomain(R.drawable.control_ic_pesticides_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_yogurt), new IconDomain(R.drawable.control_ic_yogurt_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_uv), new IconDomain(R.drawable.control_ic_uv_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_food), new IconDomain(R.drawable.control_ic_food_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_jieneng), new IconDomain(R.drawable.control_ic_jieneng_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // Last put for the camera_out key in this method, so freshhome_xml is the drawable callers
        // actually get for that label.
        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_freshhome_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_fruits), new IconDomain(R.drawable.control_ic_fruits_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_thaw), new IconDomain(R.drawable.control_ic_thaw_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_bopi), new IconDomain(R.drawable.control_ic_bopi_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_cream), new IconDomain(R.drawable.control_ic_cream_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_ambient_temp), new IconDomain(R.drawable.control_ic_ambient_temp_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_ambient_humidity), new IconDomain(R.drawable.control_ic_ambient_humidity_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_jileng), new IconDomain(R.drawable.control_ic_jileng_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_quick_zb), new IconDomain(R.drawable.control_ic_quick_zb_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // These three keys use drawables without the _xml suffix used by most entries; the zhenpin
        // and sixiang keys below reuse the lengcang and lengdong drawables.
        iconResMap.put(context.getString(R.string.tft_function_bianwen), new IconDomain(R.drawable.control_ic_bianwen,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_lengcang), new IconDomain(R.drawable.control_ic_lengcang,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_lengdong), new IconDomain(R.drawable.control_ic_lengdong,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        // Reuses existing drawables rather than adding new ones, so two labels can look identical
        // on screen.
        iconResMap.put(context.getString(R.string.tft_function_zhenpin), new IconDomain(R.drawable.control_ic_lengcang,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_sixiang), new IconDomain(R.drawable.control_ic_lengdong,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // The smart label reuses the intelligence drawable and en_power_purify reuses the potent
        // drawable, so each pair renders alike.
        iconResMap.put(context.getString(R.string.tft_function_smart), new IconDomain(R.drawable.control_ic_intelligence_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.en_power_purify), new IconDomain(R.drawable.control_ic_potent_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.smart_control), new IconDomain(R.drawable.control_ic_smart_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.category_control), new IconDomain(R.drawable.control_ic_category_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.layered_control), new IconDomain(R.drawable.control_ic_layered_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.dry_area), new IconDomain(R.drawable.control_ic_dry_area_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.wet_area), new IconDomain(R.drawable.control_ic_wet_area_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.en_map), new IconDomain(R.drawable.control_ic_map_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // MSA shares the map drawable with en_map, and the shopping label below shares the
        // purchase drawable.
        iconResMap.put(context.getString(R.string.MSA), new IconDomain(R.drawable.control_ic_map_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.en_purchase), new IconDomain(R.drawable.control_ic_purchase_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.en_shopping), new IconDomain(R.drawable.control_ic_purchase_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.en_automatic_door_opening), new IconDomain(R.drawable.control_ic_open_door_xml,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // The travel label and the holiday label share control_ic_train_journey in this map,
        // whereas initSwichIconMap2 gives holiday its own holiday_xml2 drawable.
        iconResMap.put(context.getString(R.string.en_travel), new IconDomain(R.drawable.control_ic_train_journey,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // The number of entries returned can vary with language, since any two keys whose resource
        // strings resolve to equal text collapse into one entry.
        return iconResMap;
    }

    /**
     * Second variant of the switch icon map that uses the drawables with a 2 suffix; it covers a
     * smaller set of keys, leaving out daily, intelligence, purify1, the dialog labels, zhenpin,
     * sixiang, smart, and the map, purchase, shopping, door-opening and travel labels.
     */
    public static HashMap<String, IconDomain> initSwichIconMap2(Context context) {
        HashMap<String, IconDomain> iconResMap = new HashMap<String, IconDomain>();
        // Colour ids are the same pair as in the first map, so only the drawable set tells the two
        // maps apart.
        iconResMap.put(context.getString(R.string.tft_function_order), new IconDomain(R.drawable.control_ic_order_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_message), new IconDomain(R.drawable.control_ic_message_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_album), new IconDomain(R.drawable.control_ic_album_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_camera_in), new IconDomain(R.drawable.control_ic_camera_in_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // As in the first map, camera_out is put three times here; the entry left after the last
        // put is control_ic_freshhome_xml2.
        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_camera_out_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_cooling), new IconDomain(R.drawable.control_ic_cooling_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_frozen), new IconDomain(R.drawable.control_ic_frozen_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // Unlike initSwichIconMap, holiday gets its own holiday drawable here instead of the train
        // journey icon.
        iconResMap.put(context.getString(R.string.tft_function_holiday), new IconDomain(R.drawable.control_ic_holiday_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_artificial), new IconDomain(R.drawable.control_ic_artificial_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_induction), new IconDomain(R.drawable.control_ic_induction2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_keshi_sterilization), new IconDomain(R.drawable.control_ic_ptsterilization_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_sterilization), new IconDomain(R.drawable.control_ic_ptsterilization_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        // Replaces the camera_out entry just above, and is itself replaced by the freshhome entry
        // further down.
        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_sterilization_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_purify), new IconDomain(R.drawable.control_ic_purify_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_potent), new IconDomain(R.drawable.control_ic_potent_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_jidong), new IconDomain(R.drawable.control_ic_jidong_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_treasures), new IconDomain(R.drawable.control_ic_treasures_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_soft), new IconDomain(R.drawable.control_ic_soft_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_zero), new IconDomain(R.drawable.control_ic_zero_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_rest), new IconDomain(R.drawable.control_ic_rest_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_ice), new IconDomain(R.drawable.control_ic_ice_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_malldemo), new IconDomain(R.drawable.control_ic_malldemo_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_bigcold), new IconDomain(R.drawable.control_ic_bigcold_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_abt), new IconDomain(R.drawable.control_ic_abd_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_guardian), new IconDomain(R.drawable.control_ic_guardian_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_wet), new IconDomain(R.drawable.control_ic_wet_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_pesticides), new IconDomain(R.drawable.control_ic_pesticides_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_yogurt), new IconDomain(R.drawable.control_ic_yogurt_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_uv), new IconDomain(R.drawable.control_ic_uv_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_food), new IconDomain(R.drawable.control_ic_food_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));


        iconResMap.put(context.getString(R.string.tft_function_jieneng), new IconDomain(R.drawable.control_ic_jieneng_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // Final camera_out put in this method, so this is the drawable returned for that label.
        iconResMap.put(context.getString(R.string.tft_function_camera_out), new IconDomain(R.drawable.control_ic_freshhome_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_fruits), new IconDomain(R.drawable.control_ic_fruits_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_thaw), new IconDomain(R.drawable.control_ic_thaw_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_bopi), new IconDomain(R.drawable.control_ic_bopi_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_cream), new IconDomain(R.drawable.control_ic_cream_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_ambient_temp), new IconDomain(R.drawable.control_ic_ambient_temp_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_ambient_humidity), new IconDomain(R.drawable.control_ic_ambient_humidity_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_jileng), new IconDomain(R.drawable.control_ic_jileng_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.tft_function_quick_zb), new IconDomain(R.drawable.control_ic_quick_zb_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // As in the first map, these three keys use drawables without the _xml part in their
        // names.
        iconResMap.put(context.getString(R.string.tft_function_bianwen), new IconDomain(R.drawable.control_ic_bianwen2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_lengcang), new IconDomain(R.drawable.control_ic_lengcang2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.tft_function_lengdong), new IconDomain(R.drawable.control_ic_lengdong2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // The power purify label reuses the potent drawable, so both labels render with the same
        // icon.
        iconResMap.put(context.getString(R.string.en_power_purify), new IconDomain(R.drawable.control_ic_potent_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.smart_control), new IconDomain(R.drawable.control_ic_smart_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.category_control), new IconDomain(R.drawable.control_ic_category_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.layered_control), new IconDomain(R.drawable.control_ic_layered_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.dry_area), new IconDomain(R.drawable.control_ic_dry_area_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        iconResMap.put(context.getString(R.string.wet_area), new IconDomain(R.drawable.control_ic_wet_area_xml2,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        // Keys absent here but present in initSwichIconMap make get return null, so callers must
        // null-check before using an IconDomain from this map.
        return iconResMap;
    }

    /**
     * Builds the icon map for blender functions with five localized keys; the jiangliao drawable
     * is shared by three of them, so those three functions show the same icon.
     */
    public static HashMap<String, IconDomain> initPoBiJiAllIconMap(Context context) {
        HashMap<String, IconDomain> iconResMap = new HashMap<String, IconDomain>();
        iconResMap.put(context.getString(R.string.pobiji_function_reyin), new IconDomain(R.drawable.control_pobiji_reyin,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.pobiji_function_lengyin), new IconDomain(R.drawable.control_pobiji_lengyin,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        // The mofen and guoshu entries below reuse this drawable; only the key text differs.
        iconResMap.put(context.getString(R.string.pobiji_function_jiangliao), new IconDomain(R.drawable.control_pobiji_jiangliao,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.pobiji_function_mofen), new IconDomain(R.drawable.control_pobiji_jiangliao,
                R.color.color_control_switch_06, R.color.color_control_switch_02));

        iconResMap.put(context.getString(R.string.pobiji_function_guoshu), new IconDomain(R.drawable.control_pobiji_jiangliao,
                R.color.color_control_switch_06, R.color.color_control_switch_02));
        return iconResMap;
    }

    /**
     * Turns each key of the given map into a FridgeFunctionDomain named after it; the IconDomain
     * values are ignored and the list order follows HashMap iteration, which is not the order of
     * the puts and can differ between maps.
     */
    public static List<FridgeFunctionDomain> getDeviceFridgeName(HashMap<String, IconDomain> names){
        // An empty map yields an empty list; a null map throws NullPointerException at the keySet
        // call below.
        List<FridgeFunctionDomain> allFunction = new ArrayList<>();
        Iterator iterator = names.keySet().iterator();
        while (iterator.hasNext()){
            // The raw Iterator returns Object, so toString is used to get the name; with the
            // String keys built in this class that yields the key text itself.
            String name = iterator.next().toString();
            // Every function starts with "ON" and an empty third value whatever the device
            // reports, so callers wanting real state must set it afterwards.
            FridgeFunctionDomain domain = new FridgeFunctionDomain(name, "ON", "");
            allFunction.add(domain);
        }
        return allFunction;
    }

    // Only the first three modes are shown, and only when at least three are present.
    public static List<FridgeFunctionDomain> getDeviceFridgeName(List<DevicePoBiJi.ModelsBean> models){
        // Returns an empty list, never null, when models is null or has fewer than three entries;
        // for example two models give an empty list and five give the first three in list order.
        List<FridgeFunctionDomain> allFunction = new ArrayList<>();
        if (models != null && models.size() >=3) {
            // The bound is the fixed number 3, so the check above guarantees every get call here
            // is within range.
            for (int i = 0; i < 3; i++) {
                // A null element among the first three models would throw NullPointerException at
                // getModeName on the next line, so the list must hold non-null beans.
                DevicePoBiJi.ModelsBean allName = models.get(i);
                // The model's mode name becomes the function name, with the same "ON" and empty
                // third value used by the map-based overload.
                FridgeFunctionDomain domain = new FridgeFunctionDomain(allName.getModeName(), "ON", "");
                allFunction.add(domain);
            }
        }
        return allFunction;
    }
}
