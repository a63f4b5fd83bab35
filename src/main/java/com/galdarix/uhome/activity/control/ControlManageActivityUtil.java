/*
 * Builds lookup tables for a fridge control screen and works out which current function states
 * relate to a requested function. Two factories each return a new HashMap keyed by label text
 * resolved from the given Context: one maps a label to an IconDomain, the other maps a label to an
 * en_ display string. relationFunction2 checks a function's own relation_list against the map of
 * current parameter values, while relationFunction3 applies fixed rules tied to big_ref,
 * refrigerating_chamber and a few function codes; both return a small map of function name to
 * state, or null. changeName and changeShowNameToOF choose display text from the function code,
 * and no state is kept between calls.
 */
package com.galdarix.uhome.activity.control;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers; callers should pass maps built with the same Context, because every
 * key is label text resolved at call time rather than a resource id.
 */
public class ControlManageActivityUtil {

    public static final String TAG = ControlManageActivityUtil.class.getSimpleName();

    /**
     * Builds the label-to-icon table. Keys come from context.getString, so they follow the
     * Context's current language, and lookups must use label text resolved the same way. Each
     * value holds a drawable plus two colour resources; every entry here uses
     * color_control_switch_02 as its last argument.
     */
    public static HashMap<String, IconDomain> initSwichIconMap(Context context){
        // A new map is made on each call, so the caller owns the result and can change it without
        // affecting later calls.
        HashMap<String, IconDomain> swichIconMap = new HashMap<>();
        // HashMap.put replaces any earlier value under an equal key, so if two labels resolve to
        // the same text in some language, the entry written later wins.
        swichIconMap.put(context.getString(R.string.the_holiday),new IconDomain(R.drawable.control_ic_holiday_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fuzzy),new IconDomain(R.drawable.control_ic_capacity_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        // Several labels reuse a drawable. refrigerating_chamber and power_ref both use the cold
        // icon, and the sterilization icon is shared by four labels, so their icons differ only
        // through the colour arguments where those differ.
        swichIconMap.put(context.getString(R.string.refrigerating_chamber),new IconDomain(R.drawable.control_ic_cold_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.variable_greenhouse2),new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.variable_temperature),new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.power_frz),new IconDomain(R.drawable.control_ic_quick_freeze_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.power_ref),new IconDomain(R.drawable.control_ic_cold_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.ABT_sterilization),new IconDomain(R.drawable.control_ic_sterilization_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.power_purify),new IconDomain(R.drawable.control_ic_sterilization_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.purify),new IconDomain(R.drawable.control_ic_purification_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.clear_pesticides),new IconDomain(R.drawable.control_ic_sterilization_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Sterilization),new IconDomain(R.drawable.control_ic_sterilization_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.clear_pesticides),new IconDomain(R.drawable.control_ic_sterilization_xml,R.color.color_control_switch_05,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.big_ref),new IconDomain(R.drawable.control_ic_big_freeze_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.variable_greenhouse),new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.ice2),new IconDomain(R.drawable.control_ic_icemaker_switch_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.lock),new IconDomain(R.drawable.control_ic_lock_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.h_sensor),new IconDomain(R.drawable.control_ic_person_sense_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.power_save),new IconDomain(R.drawable.control_ic_energy_conservation_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.UV_preservation),new IconDomain(R.drawable.control_ic_uv_fresh_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.vacuum_preservation),new IconDomain(R.drawable.control_ic_vacuo_fresh_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fresh_light),new IconDomain(R.drawable.control_ic_uv_fresh_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fast_frz),new IconDomain(R.drawable.control_ic_quick3_freeze_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Cold_chamber),new IconDomain(R.drawable.control_ic_quick3_freeze_xml, R.color.color_control_switch_08, R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Frozen_chamber),new IconDomain(R.drawable.control_ic_quick3_freeze_xml, R.color.color_control_switch_08, R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Fast_ice),new IconDomain(R.drawable.control_ic_quick_icemaker_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.The_ice_model),new IconDomain(R.drawable.control_ic_icewater_icemaking_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.The_ice_model2),new IconDomain(R.drawable.control_ic_crushed_icemaking_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Rounding_mode_of_ice),new IconDomain(R.drawable.control_ic_icebig_icemaking_xml,R.color.color_control_switch_08,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.Refrigerating_humidifying),new IconDomain(R.drawable.control_ic_humidification_refrigeration_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.water_inlet_adjusting_time),new IconDomain(R.drawable.control_ic_time_adjustment_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.health_guard_title),new IconDomain(R.drawable.control_ic_health_guardian_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fishes),new IconDomain(R.drawable.control_ic_seafood_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.soft_frz),new IconDomain(R.drawable.control_ic_softfrozen_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.preservation),new IconDomain(R.drawable.control_ic_freshness_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.iced),new IconDomain(R.drawable.control_ic_iced_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fruits_and_vegetables),new IconDomain(R.drawable.control_ic_fruandvegetable_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.treasures),new IconDomain(R.drawable.control_ic_treasure_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.meat),new IconDomain(R.drawable.control_ic_meat_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fish2),new IconDomain(R.drawable.control_ic_fish_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.fruits),new IconDomain(R.drawable.control_ic_fruits_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.vegetables),new IconDomain(R.drawable.control_ic_vegetables_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.ice_water),new IconDomain(R.drawable.control_ic_icewater_icemaking_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.crushed_ice),new IconDomain(R.drawable.control_ic_crushed_icemaking_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.ice_cubes),new IconDomain(R.drawable.control_ic_icebig_icemaking_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.speed_variable_temperature),new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,R.color.color_control_switch_07,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.variable_temperature_frozen),new IconDomain(R.drawable.control_ic_treasure2_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.healthy),new IconDomain(R.drawable.control_ic_health_xml,R.color.color_control_switch_04,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.cold_storage),new IconDomain(R.drawable.control_ic_fruandvegetable_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));
        swichIconMap.put(context.getString(R.string.thaw),new IconDomain(R.drawable.control_ic_softfrozen_heterotherm_xml,R.color.color_control_switch_06,R.color.color_control_switch_02));

        // The caller receives the map to look up icons by the label text of each function.
        return swichIconMap;
    }

    /**
     * Builds the label-to-display-name table that relationFunction2 consults as showNameMap. Keys
     * are label text resolved from the Context, and most values are the matching en_ resource
     * resolved the same way.
     */
    public static HashMap<String,String>initShowNameMap(Context context){
        // A new map is returned on each call; a repeated key just rewrites the same pair, so it
        // leaves the map size unchanged.
        HashMap<String, String> showNameMap = new HashMap<>();
        showNameMap.put(context.getString(R.string.variable_greenhouse), context.getString(R.string.en_variable_greenhouse));
        showNameMap.put(context.getString(R.string.variable_greenhouse2), context.getString(R.string.en_variable_greenhouse2));
        showNameMap.put(context.getString(R.string.cold_storage), context.getString(R.string.en_cold_storage));
        showNameMap.put(context.getString(R.string.freezing), context.getString(R.string.en_freezing));
        showNameMap.put(context.getString(R.string.left_variable_temperature), context.getString(R.string.en_left_variable_temperature));
        showNameMap.put(context.getString(R.string.up_variable_temperature), context.getString(R.string.en_up_variable_temperature));
        showNameMap.put(context.getString(R.string.multifunctional_temperature), context.getString(R.string.en_multifunctional_temperature));
        showNameMap.put(context.getString(R.string.right_variable_temperature), context.getString(R.string.en_right_variable_temperature));
        showNameMap.put(context.getString(R.string.lower_variable_temperature), context.getString(R.string.en_lower_variable_temperature));
        showNameMap.put(context.getString(R.string.the_holiday), context.getString(R.string.en_the_holiday));
        showNameMap.put(context.getString(R.string.fuzzy), context.getString(R.string.en_fuzzy));
        showNameMap.put(context.getString(R.string.refrigerating_chamber), context.getString(R.string.en_refrigerating_chamber));
        showNameMap.put(context.getString(R.string.variable_greenhouse2), context.getString(R.string.en_variable_greenhouse2));
        showNameMap.put(context.getString(R.string.variable_temperature), context.getString(R.string.en_variable_temperature));
        showNameMap.put(context.getString(R.string.power_frz), context.getString(R.string.en_power_frz));
        showNameMap.put(context.getString(R.string.power_ref), context.getString(R.string.en_power_ref));
        showNameMap.put(context.getString(R.string.ABT_sterilization), context.getString(R.string.en_ABT_sterilization));
        showNameMap.put(context.getString(R.string.power_purify), context.getString(R.string.en_power_purify));
        showNameMap.put(context.getString(R.string.purify), context.getString(R.string.en_purify));
        showNameMap.put(context.getString(R.string.clear_pesticides), context.getString(R.string.en_clear_pesticides));
        showNameMap.put(context.getString(R.string.Sterilization), context.getString(R.string.en_sterilization));
        showNameMap.put(context.getString(R.string.clear_pesticides), context.getString(R.string.en_clear_pesticides));
        showNameMap.put(context.getString(R.string.big_ref), context.getString(R.string.en_big_ref));
        showNameMap.put(context.getString(R.string.variable_greenhouse), context.getString(R.string.en_variable_greenhouse));
        showNameMap.put(context.getString(R.string.ice2), context.getString(R.string.en_ice2));
        showNameMap.put(context.getString(R.string.lock), context.getString(R.string.en_lock));
        showNameMap.put(context.getString(R.string.h_sensor), context.getString(R.string.en_h_sensor));
        showNameMap.put(context.getString(R.string.power_save), context.getString(R.string.en_power_save));
        showNameMap.put(context.getString(R.string.UV_preservation), context.getString(R.string.en_UV_preservation));
        showNameMap.put(context.getString(R.string.vacuum_preservation), context.getString(R.string.en_vacuum_preservation));
        showNameMap.put(context.getString(R.string.fresh_light), context.getString(R.string.en_fresh_light));
        showNameMap.put(context.getString(R.string.fast_frz), context.getString(R.string.en_fast_frz));
        showNameMap.put(context.getString(R.string.Cold_chamber), context.getString(R.string.en_cold_chamber));
        showNameMap.put(context.getString(R.string.Frozen_chamber),context.getString(R.string.en_frozen_chamber));
        showNameMap.put(context.getString(R.string.Fast_ice), context.getString(R.string.en_fast_ice));
        showNameMap.put(context.getString(R.string.The_ice_model), context.getString(R.string.en_the_ice_model));
        showNameMap.put(context.getString(R.string.The_ice_model2), context.getString(R.string.en_the_ice_model2));
        showNameMap.put(context.getString(R.string.Rounding_mode_of_ice), context.getString(R.string.en_Rounding_mode_of_ice));
        showNameMap.put(context.getString(R.string.Refrigerating_humidifying), context.getString(R.string.en_Refrigerating_humidifying));
        showNameMap.put(context.getString(R.string.water_inlet_adjusting_time), context.getString(R.string.en_water_inlet_adjusting_time));
        showNameMap.put(context.getString(R.string.health_guard_title), context.getString(R.string.en_health_guard_title));
        showNameMap.put(context.getString(R.string.fishes),context.getString(R.string.en_fishes));
        showNameMap.put(context.getString(R.string.soft_frz),context.getString(R.string.en_soft_frz));
        showNameMap.put(context.getString(R.string.preservation),context.getString(R.string.en_Preservation));
        showNameMap.put(context.getString(R.string.iced),context.getString(R.string.en_iced));
        showNameMap.put(context.getString(R.string.fruits_and_vegetables),context.getString(R.string.en_fruits_and_vegetables));
        showNameMap.put(context.getString(R.string.treasures),context.getString(R.string.en_treasures));
        showNameMap.put(context.getString(R.string.meat),context.getString(R.string.en_meat));
        showNameMap.put(context.getString(R.string.fish2),context.getString(R.string.en_Fish2));
        showNameMap.put(context.getString(R.string.fruits),context.getString(R.string.en_fruits));
        showNameMap.put(context.getString(R.string.vegetables),context.getString(R.string.en_vegetables));
        showNameMap.put(context.getString(R.string.ice_water),context.getString(R.string.en_Ice_water));
        showNameMap.put(context.getString(R.string.crushed_ice),context.getString(R.string.en_Crushed_ice));
        showNameMap.put(context.getString(R.string.ice_cubes),context.getString(R.string.en_ice_cubes));
        showNameMap.put(context.getString(R.string.speed_variable_temperature),context.getString(R.string.en_Speed_variable_temperature));
        showNameMap.put(context.getString(R.string.variable_temperature_frozen),context.getString(R.string.treasures));
        showNameMap.put(context.getString(R.string.healthy),context.getString(R.string.en_Healthy));
        // Keys from strong_sterilization through small_temperature appear only in this table and
        // have no entry in the icon table.
        showNameMap.put(context.getString(R.string.strong_sterilization),context.getString(R.string.en_strong_sterilization));
        showNameMap.put(context.getString(R.string.quick_cold),context.getString(R.string.en_quick_cold));
        showNameMap.put(context.getString(R.string.dry),context.getString(R.string.en_dry));
        showNameMap.put(context.getString(R.string.small_temperature),context.getString(R.string.en_small_temperature));

        // Labels not listed here get no entry, so relationFunction2 keeps the raw function name
        // for them.
        return showNameMap;
    }

    /**
     * Checks a function's relation_list against funcParamValueMap, which holds the current value
     * per function name. For OR, the first node whose current value equals its expected
     * func_param_value gives a one-entry result. For AND, every node must match, and the result
     * holds all of them. Each result key is the showNameMap entry when one exists, otherwise the
     * name that was looked up. It returns null on a null or empty list, no OR match, any AND miss,
     * or any other relation value.
     */
    public static Map<String,String> relationFunction2(FridgeFunctionDomain fridgeFunctionDomain, Context context,
                                                            Map<String,String> funcParamValueMap, Map<String,String> showNameMap){

        // The map is created before the null and empty checks, but it is reached only when the
        // list has at least one node.
        Map<String,String> map2= null;
        map2 = new HashMap<String,String>();
        List<FridgeFunctionDomain> list = fridgeFunctionDomain.relation_list;
        // This early return keeps fridgeFunctionDomain.relation from being read when there is
        // nothing to compare. When the list is not empty, relation must be non-null, because
        // equals is called on it directly.
        if (list==null){
            return null;
        }
        if (list.size()==0){
            return null;
        }
        // The relation text is compared exactly and case-sensitively; a value such as "or" falls
        // through every branch to the final null.
        if (fridgeFunctionDomain.relation.equals("OR")){
            for (FridgeFunctionDomain node:list){
                String funName = node.func_name;
                String funName2 = node.func_param_value;
                // Three special node names are rewritten before the lookup: cold_storage_close
                // becomes en_refrigerating_chamber expecting "OFF", variable_temperature_close
                // becomes en_variable_greenhouse expecting "OFF", and dry becomes
                // variable_temperature_frozen expecting "ON". funcParamValueMap must therefore
                // hold values under these rewritten names.
                if (context.getString(R.string.cold_storage_close).equals(funName)){
                    funName = context.getString(R.string.en_refrigerating_chamber);
                    funName2 = "OFF";
                }if (context.getString(R.string.variable_temperature_close).equals(funName)){
                    funName = context.getString(R.string.en_variable_greenhouse);
                    funName2 = "OFF";
                }if (context.getString(R.string.dry).equals(funName)){
                    funName = context.getString(R.string.variable_temperature_frozen);
                    funName2 = "ON";
                }
                // A missing name and an empty value are treated alike and skip the node. Example:
                // with nodes A expecting "ON" and B expecting "OFF", and the map {A:"OFF",
                // B:"OFF"}, A is skipped and the result is {B or its display name : "OFF"}.
                String status = funcParamValueMap.get(funName);
                //the first matching function is returned
                if (!TextUtils.isEmpty(status)){
                    // The comparison is exact, so "on" does not match "ON".
                    if(status.equals(funName2)){
                        // The display name is looked up with the rewritten name, so a rewritten
                        // node keeps its en_ name unless showNameMap also holds that text as a
                        // key.
                        String showName = showNameMap.get(funName);
                        if (!TextUtils.isEmpty(showName)){
                            funName = showName;
                        }
                        // The expected value goes into the result, not the current one. They are
                        // equal here anyway.
                        map2.put(funName, funName2);
                        return map2;
                    }
                }
            }
        }else if (fridgeFunctionDomain.relation.equals("AND")){
            // The AND branch rewrites only the two close names; a dry node is looked up under its
            // own name.
            for (FridgeFunctionDomain node:list){
                String funName = node.func_name;
                String funName2 = node.func_param_value;
                if (context.getString(R.string.cold_storage_close).equals(funName)){
                    funName = context.getString(R.string.en_refrigerating_chamber);
                    funName2 = "OFF";
                }
                if (context.getString(R.string.variable_temperature_close).equals(funName)){
                    funName = context.getString(R.string.en_variable_greenhouse);
                    funName2 = "OFF";
                }
                // Example: with nodes A expecting "ON" and B expecting "ON", and the map {A:"ON",
                // B:"OFF"}, A is added and then B fails, so null is returned even though A
                // matched.
                String status = funcParamValueMap.get(funName);
                //any function that does not match yields null
                if (!TextUtils.isEmpty(status)&&status.equals(funName2)){
                    String showName = showNameMap.get(funName);
                    if (!TextUtils.isEmpty(showName)){
                        funName = showName;
                    }
                    // Two nodes that resolve to the same key leave one entry, holding the value of
                    // the later node.
                    map2.put(funName,funName2);
                } else {
                    map2=null;
                    break;
                }
            }
            // An AND list reaches here either fully matched, giving a non-empty map, or with null
            // after the first miss.
            return map2;
        }else if (fridgeFunctionDomain.relation.equals("NOR")){

        }
        // This is reached by an OR list with no match, by NOR, and by any other relation value.
        return null;
    }

    /**
     * Applies fixed rules between functions and returns a one-entry map naming a function and
     * state, or null when no rule applies. The rules are checked in order: big_ref being "ON",
     * then refrigerating_chamber being "OFF", then the three-door or two-door function codes, and
     * the first rule that fits returns. ifUpOne is unboxed on first use, so it must be non-null.
     * functionCode is read only when threeDoor or twoDoor is true.
     */
    public static Map<String,String> relationFunction3(FridgeFunctionDomain fridgeFunctionDomain,Boolean ifUpOne, Context context,
                                                        Map<String,String> funcParamValueMap, boolean threeDoor,boolean twoDoor,String functionCode){
        Map<String,String> map3;
        map3 = new HashMap<String,String>();
        boolean b;
        //only applies while big_ref is on
        boolean b1 = !TextUtils.isEmpty(funcParamValueMap.get(context.getString(R.string.big_ref)))&&funcParamValueMap.get(context.getString(R.string.big_ref)).equals("ON");
        // b is true when big_ref is absent, empty or not exactly "ON". The branches below act only
        // when b is false.
        b =!b1;
        // Example: with big_ref "ON", ifUpOne false and func_name equal to power_frz, the result
        // is {en_big_ref:"ON"}. Any other func_name drops through to the later rules.
        if (!b&&!ifUpOne){
            if (context.getString(R.string.the_holiday).equals(fridgeFunctionDomain.func_name)){
                    map3.put(context.getString(R.string.en_big_ref), "ON");  //big as on
                    return map3;
            }if (context.getString(R.string.power_frz).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_big_ref), "ON");    //big as on
                return map3;
            }if (context.getString(R.string.ice2).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_big_ref), "ON");     //big as on
                return map3;
            }if (context.getString(R.string.fuzzy).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_big_ref), "ON");      //big as on
                return map3;
            }
        }else{
            // With big_ref "ON" and ifUpOne true, only refrigerating_chamber gets the big_ref
            // result. The four names checked above go on to the later rules instead.
            if (!b&&ifUpOne){
                if (context.getString(R.string.refrigerating_chamber).equals(fridgeFunctionDomain.func_name)){
                    map3.put(context.getString(R.string.en_big_ref), "ON");      //big as on
                    return map3;
                }
            }
        }
        // This runs only if no big_ref rule returned, so with big_ref "ON" the names handled above
        // never reach it.
        if (!TextUtils.isEmpty(funcParamValueMap.get(context.getString(R.string.refrigerating_chamber)))){
            // b is reused here and now means the refrigerating chamber value is exactly "OFF".
            b=funcParamValueMap.get(context.getString(R.string.refrigerating_chamber)).equals("OFF");
            if (b){
                // Example: with big_ref not "ON", refrigerating_chamber "OFF", ifUpOne false and
                // func_name fuzzy, the result is {en_refrigerating_chamber:"OFF"}. When ifUpOne is
                // true, this rule never applies.
                if (!ifUpOne){
                    if (context.getString(R.string.the_holiday).equals(fridgeFunctionDomain.func_name)||
                            context.getString(R.string.fuzzy).equals(fridgeFunctionDomain.func_name)||
                            context.getString(R.string.big_ref).equals(fridgeFunctionDomain.func_name)){
                        map3.put(context.getString(R.string.en_refrigerating_chamber), "OFF");  // fridge as off
                        return map3;
                    }
                }
            }
        }
        // The three-door check goes first, and its failing inner test does not fall into the
        // two-door branch. A matching three-door code with any func_name other than power_ref ends
        // at the final null.
        if (threeDoor&&(functionCode.equalsIgnoreCase("111c120024000810010300618002450000000000000061800138410000000000") ||
                functionCode.equalsIgnoreCase("111c120024000810010400618001214500000100000000000000000000000000"))){
            if(context.getString(R.string.power_ref).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_variable_greenhouse), "OFF");//variable temperature as off
                return map3;
            }
        }else if (twoDoor&&(functionCode.equalsIgnoreCase("111c120024000810010100618002454400000000000000000000000000000000")
                || functionCode.equalsIgnoreCase("111c120024000810010100618002454400000001000000000000000000000000"))){
            // For the two listed two-door codes, the_holiday, fuzzy and power_ref each give
            // {en_cold_storage:"OFF"}.
            if(context.getString(R.string.the_holiday).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_cold_storage), "OFF");//cold storage as off
            }else if(context.getString(R.string.fuzzy).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_cold_storage), "OFF");//cold storage as off
            }else if(context.getString(R.string.power_ref).equals(fridgeFunctionDomain.func_name)){
                map3.put(context.getString(R.string.en_cold_storage), "OFF");//cold storage as off
            }else{
                // An unlisted func_name under a matching two-door code sets the map to null, so
                // the return below yields null.
                map3=null;
            }
            // The two-door branch always returns here, with either the one-entry map or null.
            return map3;
        }
        // No rule matched, because none of the conditions held or the device flags and codes did
        // not fit.
        return null;
    }
    //Change display name
    public static String changeName(String functionCode,String showName,Context context){
        // Chooses the text to show for showName. A null showName gives "" without reading
        // functionCode. Otherwise the first two code checks put the literal first and are false
        // for a null functionCode, but the third calls functionCode.equalsIgnoreCase and so needs
        // a non-null code. Names that match no rule come back unchanged.
        String name = showName;
        if (showName==null){
            name = "";
        }else{
            // The listed codes differ, so at most one of the three code blocks applies to a given
            // call.
            if ("101c120024000810010200618001990000000100000000000000000000000001".equalsIgnoreCase(functionCode)){
                //Fruits and vegetables shown as treasures
                if (context.getString(R.string.fruits_and_vegetables).equals(showName)){
                    name = context.getString(R.string.treasures);
                }
            }
            // For this code, the text "1" is replaced by the thaw label. Other text passes through
            // unchanged.
            if ("111c120024000810010300618001154200000000000061800133410000000000".equalsIgnoreCase(functionCode)){
                if (showName.equals("1")){
                    name = context.getString(R.string.thaw);
                }
            }
            // For these four codes, five labels are replaced by fixed numeric strings. Example:
            // showName equal to the soft_frz label returns "-5", and preservation returns "0".
            if (functionCode.equalsIgnoreCase("111c120024000810010200618002590000000000000061800376000000000000")||
                    functionCode.equalsIgnoreCase("111c120024000810010200618002594100000000000061800361000000010000")||
                    functionCode.equalsIgnoreCase("111c120024000810010200618002590000000000000061800361000000020000")||
                    functionCode.equalsIgnoreCase("111c120024000810010200618002590000000000000061800378000000000000")){
                // Each test reads showName, not name, so a later test never sees an earlier
                // replacement. The labels resolve to different text here, so only one replacement
                // happens.
                if (showName.equals(context.getString(R.string.fishes))){
                    name = "-3";
                }
                if (showName.equals(context.getString(R.string.soft_frz))){
                    name = "-5";
                }
                if (showName.equals(context.getString(R.string.preservation))){
                    name = "0";
                }
                if (showName.equals(context.getString(R.string.iced))){
                    name = "2";
                }
                if (showName.equals(context.getString(R.string.fruits_and_vegetables))){
                    name = "5";
                }
            }

        }

        // The label comparisons use exact equals, so text differing only in case passes through
        // unchanged.
        return name;
    }
    //Uses the dominant name for the listed models or when it is a room OF value
    public static String changeShowNameToOF(String functionCode,String dominant,String other,Context context){
        // Picks dominant for the six listed function codes and other for all remaining codes.
        // dominant also wins whenever FridgeUtils.isRoomValueOF accepts it, whatever the code.
        // functionCode must be non-null, because equalsIgnoreCase is called on it.
        String name;
        // The codes are compared ignoring case, so upper- or lower-case hex digits both match.
        if ( functionCode.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")||
                functionCode.equalsIgnoreCase("111c120024000810010400618004580000000000000061800245500000000000")||
                functionCode.equalsIgnoreCase("111c1200240008100103006180045800000000000000618002454e0000000000")||
                functionCode.equalsIgnoreCase("111c1200240008100103006180048600000000000000618002454e0000000000")||
                functionCode.equalsIgnoreCase("111c120024000810010300618004930000000000000061800458420000000000")||
                functionCode.equalsIgnoreCase("111c120024000810010200618002594300000000000000000000000000000000")){
            name = dominant;
        }else{
            name = other;
        }
        // This check runs after the code choice and can only move the result from other to
        // dominant, never the reverse.
        if (FridgeUtils.isRoomValueOF(dominant)){
            name = dominant;
        }
        // The result may be null if the chosen argument is null; no default text is substituted.
        return name;
    }
}
