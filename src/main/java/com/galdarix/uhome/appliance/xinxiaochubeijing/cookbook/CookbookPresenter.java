/*
 * Builds paged cookbook list requests and turns each JSON response into the layout-card JSON that
 * the inherited SimplePresenter list logic consumes. The request carries the cookbook class and
 * tag given at construction, together with the page number. The response is parsed into
 * CookBookResult<RecipeListData>, and the recipes are wrapped in a single card. The first page
 * also gets a trailing load-more card, while later pages return only the bare item array. An empty
 * string stands for every failure or empty result.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.AllCookBookBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.baselistfragment.ListContract;
import com.smart.haier.zhenwei.baselistfragment.SimplePresenter;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.ListUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CookbookPresenter extends SimplePresenter {

	/**
	 * Sent as the tag argument of every request; set only in the constructor.
	 */
	private String mCookbookTag;
	/**
	 * Sent as a string, via String.valueOf, in every request.
	 */
	private int mCookbookClass;

	public CookbookPresenter(ListContract.View view, String url, String cookbookTag, int cookbookClass) {
		super(view, url);
		mCookbookTag = cookbookTag;
		mCookbookClass = cookbookClass;
	}

	@Override
	public String buildRequestJsonBody(int page) {
		// The numeric arguments other than page are fixed, so only the page number changes between
		// calls; the body is wrapped by BJServerBodyUtils and then serialized with Gson.
		BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new AllCookBookBody(6, page, 10, String.valueOf(mCookbookClass), mCookbookTag), true);
		return new Gson().toJson(bjDataBody);
	}

	@Override
	public String operatingResponseData(String response, int page, String url) {
		try {
			Gson gson = new Gson();
			// The data type is passed as a runtime Type so that parseResult can build the full
			// generic type of CookBookResult<RecipeListData>.
			CookBookResult<RecipeListData> result = parseResult(gson, response, new TypeToken<RecipeListData>() {
			}.getType());
			// Any code other than 200, a null data object or an empty recipe list yields "", so no
			// cards are produced for that page.
			if (result.getCode() != 200) {
				return "";
			}
			RecipeListData data = result.getData();
			if (data == null) {
				return "";
			}
			List<CookBook> cookbook_list = data.getCookbook_list();
			if (ListUtil.isEmpty(cookbook_list)) {
				return "";
			}
			TangramData tangramData = toTangramData(1, cookbook_list);
			try {
				// For example, page 2 returns just the JSON array of items to append, while page 1
				// returns a two-element array made of the card and the load-more card.
				if (page > 1) {
					return gson.toJson(tangramData.getItems());
				} else {
					return gson.toJson(Arrays.asList(tangramData, toLoadMoreTangramData("")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	/**
	 * The type argument is applied only to each item; the card itself is always given type 1, id
	 * "order", load key "orderload", load type 1 and hasMore true.
	 */
	private TangramData toTangramData(int type, List<CookBook> list) {
		TangramData tangramData = new TangramData();
		tangramData.setId("order");
		tangramData.setLoad("orderload");
		tangramData.setLoadType(1);
		tangramData.setHasMore(true);
		tangramData.setType(1);

		Style style = new Style();
		// The vertical gap is 1dp, converted to pixels for the current context and stored as a
		// string.
		style.vGap = DensityUtil.dp2px(AppZhenWei.getContext(), 1) + "";
		tangramData.setStyle(style);
		List<TangramItem> items = new ArrayList<>(list.size());
		for (CookBook bean : list) {
			TangramItem tangramItem = new TangramItem();
			tangramItem.setType(type);
			tangramItem.setMsg(bean);
			items.add(tangramItem);
		}
		tangramData.setItems(items);
		return tangramData;
	}

	/**
	 * Public entry point that parses a response using a fresh Gson and the same RecipeListData
	 * data type.
	 */
	public static CookBookResult<RecipeListData> parseResult(String json) {
		Gson gson = new Gson();
		return parseResult(gson, json, new TypeToken<RecipeListData>() {
		}.getType());
	}

	/**
	 * Gson loses generic arguments at runtime, so this anonymous ParameterizedType describes
	 * CookBookResult<typeOfData> with a null owner type, letting the data field deserialize as the
	 * given type instead of a generic map.
	 */
	private static <T> CookBookResult<T> parseResult(Gson gson, String json, final Type typeOfData) {
		return gson.fromJson(json, new ParameterizedType() {
			@Override
			public Type[] getActualTypeArguments() {
				return new Type[]{typeOfData};
			}

			@Override
			public Type getOwnerType() {
				return null;
			}

			@Override
			public Type getRawType() {
				return CookBookResult.class;
			}
		});
	}

}
