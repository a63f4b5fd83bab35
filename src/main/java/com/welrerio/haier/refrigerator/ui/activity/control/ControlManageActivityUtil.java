/*
 * Builds lookup tables keyed by localized function names and checks how a fridge function relates
 * to the current switch states. initSwichIconMap and initShowNameMap each build a new HashMap on
 * every call, keyed by context.getString text, so any map they are matched against must use the
 * same locale. relationFunction2 takes the map from initShowNameMap as show_name_map to label its
 * results. relationFunction3, changeName and changeShowNameToOF give special handling to certain
 * typeId values, which are matched case-insensitively. TAG is the only static field, so no state
 * is shared between calls.
 */
package com.welrerio.haier.refrigerator.ui.activity.control;

import android.content.Context;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.domain.control.FridgeFunctionDomain;
import com.welrerio.haier.refrigerator.domain.control.IconDomain;
import com.galdarix.uhome.appliance.R;
import com.litesuits.android.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and the TAG constant, so callers use it without creating an instance.
 */
public class ControlManageActivityUtil {
	/**
	 * Tag passed to Log.i in changeShowNameToOF, next to a second, fixed tag.
	 */
	public static final String TAG = ControlManageActivityUtil.class
			.getSimpleName();


	/**
	 * Maps each function's localized name to its IconDomain. The caller uses the same text as the
	 * function name to look up the drawable and colors for that switch.
	 */
	public static HashMap<String, IconDomain> initSwichIconMap(Context context) {
		// Created fresh on each call, so a caller can change its copy without affecting other
		// callers.
		HashMap<String, IconDomain> switch_ic_map = new HashMap<String, IconDomain>();
		// Each IconDomain pairs a drawable with two color resources, and the third argument is
		// color_control_switch_02 in every entry. The key is the resolved string, not the resource
		// id, so two resources that resolve to the same text in a locale share one entry, and the
		// later put wins.
		switch_ic_map.put(context.getString(R.string.the_holiday),
				new IconDomain(R.drawable.control_ic_holiday_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fuzzy),
				new IconDomain(R.drawable.control_ic_capacity_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.refrigerating_chamber),
				new IconDomain(R.drawable.control_ic_cold_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.variable_greenhouse2),
				new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.variable_temperature),
				new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.power_frz),
				new IconDomain(R.drawable.control_ic_quick_freeze_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.power_ref),
				new IconDomain(R.drawable.control_ic_cold_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		// Several functions share the sterilization drawable and color_control_switch_05, so they
		// look the same in the control screen.
		switch_ic_map.put(context.getString(R.string.ABT_sterilization),
				new IconDomain(R.drawable.control_ic_sterilization_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.power_purify),
				new IconDomain(R.drawable.control_ic_sterilization_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.purify),
				new IconDomain(R.drawable.control_ic_purification_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));
		switch_ic_map.put(context.getString(R.string.clear_pesticides),
				new IconDomain(R.drawable.control_ic_sterilization_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));
		switch_ic_map.put(context.getString(R.string.Sterilization),
				new IconDomain(R.drawable.control_ic_sterilization_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));
		switch_ic_map.put(context.getString(R.string.clear_pesticides),//我也不知道为啥消除农药有两个
				new IconDomain(R.drawable.control_ic_sterilization_xml,
						R.color.color_control_switch_05,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.big_ref),
				new IconDomain(R.drawable.control_ic_big_freeze_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.variable_greenhouse),
				new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.ice2),
				new IconDomain(R.drawable.control_ic_icemaker_switch_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.lock),
				new IconDomain(R.drawable.control_ic_lock_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.h_sensor),
				new IconDomain(R.drawable.control_ic_person_sense_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.power_save),
				new IconDomain(R.drawable.control_ic_energy_conservation_xml,
						R.color.color_control_switch_04,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.UV_preservation),
				new IconDomain(R.drawable.control_ic_uv_fresh_xml,
						R.color.color_control_switch_04,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.vacuum_preservation),
				new IconDomain(R.drawable.control_ic_vacuo_fresh_xml,
						R.color.color_control_switch_04,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fresh_light),
				new IconDomain(R.drawable.control_ic_uv_fresh_xml,
						R.color.color_control_switch_04,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fast_frz),
				new IconDomain(R.drawable.control_ic_quick3_freeze_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.Cold_chamber),
				new IconDomain(R.drawable.control_ic_quick3_freeze_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.Frozen_chamber),
				new IconDomain(R.drawable.control_ic_quick3_freeze_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.Fast_ice),
				new IconDomain(R.drawable.control_ic_quick_icemaker_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.The_ice_model),
				new IconDomain(R.drawable.control_ic_icewater_icemaking_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.The_ice_model2),
				new IconDomain(R.drawable.control_ic_crushed_icemaking_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.Rounding_mode_of_ice),
				new IconDomain(R.drawable.control_ic_icebig_icemaking_xml,
						R.color.color_control_switch_08,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.Refrigerating_humidifying),
				new IconDomain(R.drawable.control_ic_humidification_refrigeration_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.water_inlet_adjusting_time),
				new IconDomain(R.drawable.control_ic_time_adjustment_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.health_guard_title),
				new IconDomain(R.drawable.control_ic_health_guardian_xml,
						R.color.color_control_switch_04,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fishes),
				new IconDomain(R.drawable.control_ic_seafood_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.soft_frz),
				new IconDomain(
						R.drawable.control_ic_softfrozen_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.preservation),
						new IconDomain(
								R.drawable.control_ic_freshness_heterotherm_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.iced),
				new IconDomain(R.drawable.control_ic_iced_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.fruits_and_vegetables),
						new IconDomain(
								R.drawable.control_ic_fruandvegetable_heterotherm_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.treasures),
				new IconDomain(R.drawable.control_ic_treasure_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.meat),
				new IconDomain(R.drawable.control_ic_meat_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fish2),
				new IconDomain(R.drawable.control_ic_fish_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map.put(context.getString(R.string.fruits),
				new IconDomain(R.drawable.control_ic_fruits_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.vegetables),
						new IconDomain(
								R.drawable.control_ic_vegetables_heterotherm_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		// The ice_water, crushed_ice and ice_cubes entries reuse the drawables of The_ice_model,
		// The_ice_model2 and Rounding_mode_of_ice but use color_control_switch_06 instead of _08.
		switch_ic_map
				.put(context.getString(R.string.ice_water),
						new IconDomain(
								R.drawable.control_ic_icewater_icemaking_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.crushed_ice),
						new IconDomain(
								R.drawable.control_ic_crushed_icemaking_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.ice_cubes),
						new IconDomain(
								R.drawable.control_ic_icebig_icemaking_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));

		switch_ic_map.put(
				context.getString(R.string.speed_variable_temperature),
				new IconDomain(R.drawable.control_ic_heterotherm_switch_xml,
						R.color.color_control_switch_07,
						R.color.color_control_switch_02));

		switch_ic_map.put(
				context.getString(R.string.variable_temperature_frozen),
				new IconDomain(R.drawable.control_ic_treasure2_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.healthy),
						new IconDomain(R.drawable.control_ic_health_xml,
								R.color.color_control_switch_04,
								R.color.color_control_switch_02));

		switch_ic_map
				.put(context.getString(R.string.cold_storage),
						new IconDomain(
								R.drawable.control_ic_fruandvegetable_heterotherm_xml,
								R.color.color_control_switch_06,
								R.color.color_control_switch_02));
		switch_ic_map.put(
				context.getString(R.string.thaw),
				new IconDomain(
						R.drawable.control_ic_softfrozen_heterotherm_xml,
						R.color.color_control_switch_06,
						R.color.color_control_switch_02));

		// Returned to the caller, who owns the map from here on. Nothing else keeps a reference to
		// it.
		return switch_ic_map;
	}

	/**
	 * Maps a localized function name to the text of a matching R.string.en_* resource.
	 * relationFunction2 uses this map to replace a raw function name with its display label.
	 */
	public static HashMap<String, String> initShowNameMap(Context context) {
		// A fresh map on each call, and like the icon map it is keyed by resolved text, so the
		// result depends on the locale of context.
		HashMap<String, String> show_name_map = new HashMap<String, String>();

		// Keys in this map and the icon map overlap but are not the same. thaw has an icon but no
		// name here, while freezing, the positional variable-temperature names and the entries
		// from show_wd onward have names but no icon.
		show_name_map.put(context.getString(R.string.variable_greenhouse),
				context.getString(R.string.en_variable_greenhouse));

		show_name_map.put(context.getString(R.string.variable_greenhouse2),
				context.getString(R.string.en_variable_greenhouse2));

		show_name_map.put(context.getString(R.string.cold_storage),
				context.getString(R.string.en_cold_storage));

		show_name_map.put(context.getString(R.string.freezing),
				context.getString(R.string.en_freezing));

		show_name_map.put(context.getString(R.string.left_variable_temperature),
				context.getString(R.string.en_left_variable_temperature));

		show_name_map.put(context.getString(R.string.up_variable_temperature),
				context.getString(R.string.en_up_variable_temperature));

		show_name_map.put(
				context.getString(R.string.multifunctional_temperature),
				context.getString(R.string.en_multifunctional_temperature));

		show_name_map.put(
				context.getString(R.string.right_variable_temperature),
				context.getString(R.string.en_right_variable_temperature));

		show_name_map.put(
				context.getString(R.string.lower_variable_temperature),
				context.getString(R.string.en_lower_variable_temperature));

		show_name_map.put(context.getString(R.string.the_holiday),
				context.getString(R.string.en_the_holiday));

		show_name_map.put(context.getString(R.string.fuzzy),
				context.getString(R.string.en_fuzzy));

		show_name_map.put(context.getString(R.string.refrigerating_chamber),
				context.getString(R.string.en_refrigerating_chamber));

		show_name_map.put(context.getString(R.string.variable_greenhouse2),
				context.getString(R.string.en_variable_greenhouse2));
		show_name_map.put(context.getString(R.string.variable_temperature),
				context.getString(R.string.en_variable_temperature));
		show_name_map.put(context.getString(R.string.power_frz),
				context.getString(R.string.en_power_frz));
		show_name_map.put(context.getString(R.string.power_ref),
				context.getString(R.string.en_power_ref));
		show_name_map.put(context.getString(R.string.ABT_sterilization),
				context.getString(R.string.en_ABT_sterilization));
		show_name_map.put(context.getString(R.string.power_purify),
				context.getString(R.string.en_power_purify));
		show_name_map.put(context.getString(R.string.purify),
				context.getString(R.string.en_purify));
		show_name_map.put(context.getString(R.string.clear_pesticides),
				context.getString(R.string.en_clear_pesticides));
		show_name_map.put(context.getString(R.string.Sterilization),
				context.getString(R.string.en_sterilization));
		show_name_map.put(context.getString(R.string.clear_pesticides),//我也不知道为啥消除农药有两个
				context.getString(R.string.en_clear_pesticides));
		show_name_map.put(context.getString(R.string.big_ref),
				context.getString(R.string.en_big_ref));
		show_name_map.put(context.getString(R.string.variable_greenhouse),
				context.getString(R.string.en_variable_greenhouse));
		show_name_map.put(context.getString(R.string.ice2),
				context.getString(R.string.en_ice2));
		show_name_map.put(context.getString(R.string.lock),
				context.getString(R.string.en_lock));
		show_name_map.put(context.getString(R.string.h_sensor),
				context.getString(R.string.en_h_sensor));
		show_name_map.put(context.getString(R.string.power_save),
				context.getString(R.string.en_power_save));
		show_name_map.put(context.getString(R.string.UV_preservation),
				context.getString(R.string.en_UV_preservation));
		show_name_map.put(context.getString(R.string.vacuum_preservation),
				context.getString(R.string.en_vacuum_preservation));
		show_name_map.put(context.getString(R.string.fresh_light),
				context.getString(R.string.en_fresh_light));
		show_name_map.put(context.getString(R.string.fast_frz),
				context.getString(R.string.en_fast_frz));
		show_name_map.put(context.getString(R.string.Cold_chamber),
				context.getString(R.string.en_cold_chamber));
		show_name_map.put(context.getString(R.string.Frozen_chamber),
				context.getString(R.string.en_frozen_chamber));
		show_name_map.put(context.getString(R.string.Fast_ice),
				context.getString(R.string.en_fast_ice));
		show_name_map.put(context.getString(R.string.The_ice_model),
				context.getString(R.string.en_the_ice_model));
		show_name_map.put(context.getString(R.string.The_ice_model2),
				context.getString(R.string.en_the_ice_model2));
		show_name_map.put(context.getString(R.string.Rounding_mode_of_ice),
				context.getString(R.string.en_Rounding_mode_of_ice));
		show_name_map.put(context.getString(R.string.Refrigerating_humidifying),
				context.getString(R.string.en_Refrigerating_humidifying));
		show_name_map.put(context.getString(R.string.water_inlet_adjusting_time),
				context.getString(R.string.en_water_inlet_adjusting_time));
		show_name_map.put(context.getString(R.string.health_guard_title),
				context.getString(R.string.en_health_guard_title));

		show_name_map.put(context.getString(R.string.fishes),
				context.getString(R.string.en_fishes));

		show_name_map.put(context.getString(R.string.soft_frz),
				context.getString(R.string.en_soft_frz));

		show_name_map.put(context.getString(R.string.preservation),
				context.getString(R.string.en_Preservation));

		show_name_map.put(context.getString(R.string.iced),
				context.getString(R.string.en_iced));

		show_name_map
				.put(context.getString(R.string.fruits_and_vegetables),
						context.getString(R.string.en_fruits_and_vegetables));

		show_name_map.put(context.getString(R.string.treasures),
				context.getString(R.string.en_treasures));

		show_name_map.put(context.getString(R.string.meat),
				context.getString(R.string.en_meat));

		show_name_map.put(context.getString(R.string.fish2),
				context.getString(R.string.en_Fish2));

		show_name_map.put(context.getString(R.string.fruits),
				context.getString(R.string.en_fruits));

		show_name_map.put(context.getString(R.string.vegetables),
				context.getString(R.string.en_vegetables));

		show_name_map.put(context.getString(R.string.ice_water),
				context.getString(R.string.en_Ice_water));

		show_name_map.put(context.getString(R.string.crushed_ice),
				context.getString(R.string.en_Crushed_ice));

		show_name_map.put(context.getString(R.string.ice_cubes),
				context.getString(R.string.en_ice_cubes));

		show_name_map.put(
				context.getString(R.string.speed_variable_temperature),
				context.getString(R.string.en_Speed_variable_temperature));
		show_name_map.put(
				context.getString(R.string.variable_temperature_frozen),
				context.getString(R.string.treasures));

		show_name_map.put(context.getString(R.string.healthy),
				context.getString(R.string.en_Healthy));

		// These last entries cover functions with no icon entry, so a function can be named for
		// display even when no IconDomain exists for it.
		show_name_map.put(context.getString(R.string.show_wd),
				context.getString(R.string.en_show_wd));
		show_name_map.put(context.getString(R.string.strong_sterilization),
				context.getString(R.string.en_strong_sterilization));

		show_name_map.put(context.getString(R.string.quick_cold),
				context.getString(R.string.en_quick_cold));

		show_name_map.put(context.getString(R.string.dry),
				context.getString(R.string.en_dry));

		show_name_map.put(context.getString(R.string.small_temperature),
				context.getString(R.string.en_small_temperature));
		// Returned to the caller, who owns it. Its values are later used as keys of the map
		// returned by relationFunction2.
		return show_name_map;
	}

	/**
	 * 按关联关系(OR/AND)检查关联功能的当前状态
	 * 
	 * @param domain
	 * @param context
	 * @param switchStatusMap
	 * @param show_name_map
	 * @return 满足条件的功能显示名及其值, 不满足时为null
	 */
	public static Map<String, String> relationFunction2(
			FridgeFunctionDomain domain, Context context,
			Map<String, String> switchStatusMap,
			Map<String, String> show_name_map) {
		// Collects display-name to expected-value pairs. In the AND branch it may gather several
		// entries, while the OR branch returns after the first.
		Map<String, String> function = new HashMap<String, String>();
		// Each element gives a related func_name and the func_param_value it must have in
		// switchStatusMap.
		List<FridgeFunctionDomain> relation_list = domain.relation_list;
		// A missing or empty relation list means there is no condition to meet, and the method
		// reports this with null rather than an empty map.
		if (relation_list == null)
			return null;
		if (relation_list.size() == 0)
			return null;
		// domain.relation must be non-null here, because equals is called on it. Matching is exact
		// and case-sensitive, so "or" would reach none of the branches.
		if (domain.relation.equals("OR")) {
			// OR semantics: the related functions are tested in list order and the first match
			// decides the result. For example, with list [A expects ON, B expects OFF] and states
			// {A: OFF, B: OFF}, A is skipped and the result is {showName(B): OFF}.
			for (FridgeFunctionDomain fridgeFunctionDomain : relation_list) {
				String func_name = fridgeFunctionDomain.func_name;
				String func_param_value = fridgeFunctionDomain.func_param_value;
				// 冷藏关闭
				if (context.getString(R.string.cold_storage_close).equals(
						func_name)) {
					// Matching the close-name forces the expected value to OFF and moves the
					// status lookup to the key named by en_refrigerating_chamber. The value in the
					// relation element is then ignored.
					func_param_value = "OFF";
					func_name = context
							.getString(R.string.en_refrigerating_chamber);
				}
				// 变温关闭
				if (context.getString(R.string.variable_temperature_close)
						.equals(func_name)) {
					// Same rewrite as above, but the status and display lookups go to the key
					// named by en_variable_greenhouse, with OFF expected.
					func_param_value = "OFF";
					func_name = context.getString(R.string.en_variable_greenhouse);
				}
				// Only the OR branch has this rewrite. A related dry function is checked as
				// variable_temperature_frozen being ON, and its label comes from that key in
				// show_name_map.
				if (context.getString(R.string.dry).equals(func_name)) {
					func_param_value = "ON";
					func_name = context
							.getString(R.string.variable_temperature_frozen);
				}

				// switchStatusMap is keyed by function-name text. After a rewrite above, the key
				// is the resolved text of the replacement resource.
				String status = switchStatusMap.get(func_name);
				// A null or empty status only skips this element in OR. A later element can still
				// satisfy the relation.
				if (!TextUtils.isEmpty(status)) {
					if (status.equals(func_param_value)) {
						// 查找显示名称
						String showName = show_name_map.get(func_name);
						// If no display name is mapped, the raw or rewritten function name is used
						// as the label, so the result never has a null key.
						if (TextUtils.isEmpty(showName)) {
							showName = func_name;
						}
						function.put(showName, func_param_value);
						// The returned map holds exactly one entry, the first matching function.
						return function;
					}
				}
			}
		} else if (domain.relation.equals("AND")) {
			// Stays true only while every related function matches. Any miss sets it false and
			// stops the loop.
			boolean statue = true;
			// AND semantics: every element must have a non-empty status equal to its expected
			// value. For example, with [A expects ON, B expects ON] and {A: ON, B: ON} the result
			// has both labels; with {A: ON} alone, B's missing status gives null.
			for (FridgeFunctionDomain fridgeFunctionDomain : relation_list) {
				String func_name = fridgeFunctionDomain.func_name;
				String func_param_value = fridgeFunctionDomain.func_param_value;
				// 冷藏关闭
				if (context.getString(R.string.cold_storage_close).equals(
						func_name)) {
					func_param_value = "OFF";
					func_name = context
							.getString(R.string.en_refrigerating_chamber);
				}
				// 变温关闭
				if (context.getString(R.string.variable_temperature_close)
						.equals(func_name)) {
					func_param_value = "OFF";
					func_name = context.getString(R.string.en_variable_greenhouse);
				}
				// The AND branch applies the two close rewrites but not the dry rewrite, so a dry
				// element is looked up under its own name.
				String status = switchStatusMap.get(func_name);
				if (!TextUtils.isEmpty(status)) {
					if (status.equals(func_param_value)) {
						String showName = show_name_map.get(func_name);
						if (TextUtils.isEmpty(showName)) {
							showName = func_name;
						}
						// Entries build up across iterations. If two elements resolve to the same
						// label, the later value replaces the earlier one.
						function.put(showName, func_param_value);
					} else {
						// A status that is present but different fails the whole relation at once,
						// and later elements are not checked.
						statue = false;
						function = null;
						break;
					}
				} else {
					statue = false;
					function = null;
					break;
				}
			}
			// Clearing the map on failure and testing the flag here both lead to null, so callers
			// never see a partially filled map.
			if (!statue) {
				return null;
			}
			return function;
		} else if (domain.relation.equals("NOR")) {

		}
		// Reached when OR finds no match, or when relation is neither OR nor AND.
		return null;
	}

	/**
	 * 检查与当前开关操作冲突的功能状态
	 * 
	 * @param domain
	 * @param isChecked
	 * @param context
	 * @param switchStatusMap
	 * @param isMutativeClose
	 * @param isColdClose
	 * @param typeId
	 * @return 冲突的功能及其值, 无冲突时为null
	 */
	public static Map<String, String> relationFunction3(
			FridgeFunctionDomain domain, Boolean isChecked, Context context,
			Map<String, String> switchStatusMap, boolean isMutativeClose,
			boolean isColdClose, String typeId) {
		// Holds the single conflicting function and the value that blocks the requested change. It
		// is returned only when a rule below matches.
		Map<String, String> function = new HashMap<String, String>();
		// Treated as closed unless switchStatusMap reports big_ref as exactly ON. A missing, empty
		// or other status counts as closed.
		boolean isBigColdClose = true;
		// Set to true only when the refrigerating_chamber status is exactly OFF.
		boolean isColdClosetClose = false;
		// State lookups use the localized key, but each result key is built from an R.string.en_*
		// resource.
		String status = switchStatusMap.get(context
				.getString(R.string.big_ref));
		if (!TextUtils.isEmpty(status)) {
			if (status.equals("ON")) {
				isBigColdClose = false;
			}
		}

		// The rules run in a fixed order and the first hit returns. For example, if big_ref is ON,
		// refrigerating_chamber is OFF and holiday is being switched off, the result is
		// {en_big_ref: ON} and the refrigerating_chamber rule is never reached.
		if (!isBigColdClose) {
			// isChecked is a Boolean that gets unboxed here, so it must not be null. False means
			// the switch is being turned off.
			if (!isChecked) {

				if (context.getString(R.string.the_holiday).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_big_ref), "ON");
					return function;
				}

				// power_frz and ice2 conflict with big_ref being ON only here. They are not named
				// in the refrigerating_chamber rule below.
				if (context.getString(R.string.power_frz).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_big_ref), "ON");
					return function;
				}

				if (context.getString(R.string.ice2).equals(domain.func_name)) {
					function.put(context
							.getString(R.string.en_big_ref), "ON");
					return function;
				}

				if (context.getString(R.string.fuzzy).equals(domain.func_name)) {
					function.put(context
							.getString(R.string.en_big_ref), "ON");
					return function;
				}

			} else {
				// When turning a switch on while big_ref is ON, only refrigerating_chamber is
				// reported as a conflict.
				if (context.getString(R.string.refrigerating_chamber).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_big_ref), "ON");
					return function;
				}

			}
		}
		// Reached when the big_ref rules did not return, either because big_ref is not ON or
		// because domain.func_name matched none of them.
		String status2 = switchStatusMap.get(context
				.getString(R.string.refrigerating_chamber));
		if (!TextUtils.isEmpty(status2)) {
			if (status2.equals("OFF")) {
				isColdClosetClose = true;
			}
		}

		// When the refrigerating chamber is OFF, switching off holiday, fuzzy or big_ref reports
		// {en_refrigerating_chamber: OFF}. Turning a switch on raises no conflict from this rule.
		if (isColdClosetClose) {
			if (!isChecked) {
				if (context.getString(R.string.the_holiday).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_refrigerating_chamber), "OFF");
					return function;
				}

				if (context.getString(R.string.fuzzy).equals(domain.func_name)) {
					function.put(context
							.getString(R.string.en_refrigerating_chamber), "OFF");
					return function;
				}

				if (context.getString(R.string.big_ref).equals(domain.func_name)) {
					function.put(context
							.getString(R.string.en_refrigerating_chamber), "OFF");
					return function;
				}

			}
		}
		// Unlike the rules above, the last two rules ignore isChecked and depend on flags supplied
		// by the caller rather than on switchStatusMap.
		if (isMutativeClose) {
			// The literal comes first in equalsIgnoreCase, so a null typeId simply matches nothing
			// here instead of throwing. Only these two type identifiers get the power_ref
			// conflict.
			if ("111c120024000810010300618002450000000000000061800138410000000000".equalsIgnoreCase(typeId)
					|| "111c120024000810010400618001214500000100000000000000000000000000".equalsIgnoreCase(typeId)) {
				if (context.getString(R.string.power_ref).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_variable_greenhouse), "OFF");
					return function;
				}
			}
		} 
		// Applies to a different pair of type identifiers. For these, holiday, fuzzy and power_ref
		// each conflict with en_cold_storage being OFF.
		if (isColdClose) {
			if ("111c120024000810010100618002454400000000000000000000000000000000".equalsIgnoreCase(typeId)
					|| "111c120024000810010100618002454400000001000000000000000000000000".equalsIgnoreCase(typeId)) {
				if (context.getString(R.string.the_holiday).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_cold_storage), "OFF");
					return function;
				}
				if (context.getString(R.string.fuzzy).equals(domain.func_name)) {
					function.put(context
							.getString(R.string.en_cold_storage), "OFF");
					return function;
				}
				if (context.getString(R.string.power_ref).equals(
						domain.func_name)) {
					function.put(context
							.getString(R.string.en_cold_storage), "OFF");
					return function;
				}
			}
		}
		// null means no rule matched, so the caller can go ahead with the switch change.
		return null;
	}

	/**
	 * Rewrites a function name for particular appliance types and returns the name unchanged
	 * otherwise. The checks run in sequence on the current value of name.
	 */
	public static String changeName(String typeId, String name, Context context) {
		// A null name yields an empty string, so callers get a non-null value in every case.
		if (name == null)
			return "";

		// For this one type, fruits_and_vegetables is shown under the treasures text. Because the
		// literal is the receiver, this check works even when typeId is null.
		if ("101c120024000810010200618001990000000100000000000000000000000001".equalsIgnoreCase(typeId)
				&& context.getString(R.string.fruits_and_vegetables).equals(
						name)) {
			name = context.getString(R.string.treasures);
		}

		// For this type a name of exactly "1" becomes the thaw text. Any other value passes
		// through.
		if ("111c120024000810010300618001154200000000000061800133410000000000".equalsIgnoreCase(typeId)
				&& name.equals("1")) {
			name = context.getString(R.string.thaw);
		}
		// typeId is now the receiver of equalsIgnoreCase, so from here on it must be non-null. For
		// the five listed types, the named modes are replaced by the fixed numeric strings below.
		if (typeId.equalsIgnoreCase("111c120024000810010200618002590000000000000061800376000000000000")
				|| typeId
						.equalsIgnoreCase("111c120024000810010300618002454A00000000000000000000000000000000")
				|| typeId
						.equalsIgnoreCase("111c120024000810010200618002594100000000000061800361000000010000")
				|| typeId
						.equalsIgnoreCase("111c120024000810010200618002590000000000000061800361000000020000")
				|| typeId
						.equalsIgnoreCase("111c120024000810010200618002590000000000000061800378000000000000")) {
			// For example, with typeId in the list above and name equal to the fishes text, the
			// result is "-3". After that, the remaining checks compare "-3" against resource
			// texts.
			if (name.equals(context.getString(R.string.fishes))) {
				name = "-3";
			}

			if (name.equals(context.getString(R.string.soft_frz))) {
				name = "-5";
			}
			if (name.equals(context.getString(R.string.preservation))) {
				name = "0";
			}

			if (name.equals(context.getString(R.string.iced))) {
				name = "2";
			}

			if (name.equals(context.getString(R.string.fruits_and_vegetables))) {
				name = "5";
			}

		}
		// Returns the last rewrite that applied, or the input name if no rule matched.
		return name;
	}
	
	/**
	 * Picks which of two parameter values to show. By default it returns func_param_time_value,
	 * and it returns func_param_value for one type or when that value is "0F". typeId and
	 * func_param_value must both be non-null, since equalsIgnoreCase and equals are called on
	 * them.
	 */
	public static String changeShowNameToOF(String typeId,String func_param_value,String func_param_time_value,Context context) {
		// Default result: for any other type and a value other than "0F", the time value is shown.
		String nameRet = func_param_time_value;
		// For this type, both values are logged under two tags and the plain parameter value is
		// returned instead.
		if(typeId.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")){
			Log.i("ceshi", "changeShowNameTo0F func_param_value= "+func_param_value+"func_param_time_value= "+func_param_time_value);
			Log.i(TAG, "changeShowNameTo0F func_param_value= "+func_param_value+"func_param_time_value= "+func_param_time_value);
			nameRet = func_param_value;
		}
		
		// This check runs for every type. For example, value "0F" with time value "30" returns
		// "0F".
		if(func_param_value.equals("0F")){
			nameRet = func_param_value;
		}
		// The result may be null if the chosen input was null, because no default is substituted
		// here.
		return nameRet;
	}

}
