package com.galdarix.uhome.bbs.common;

import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.bbs.BBSBannerDto;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDtoH5;
import com.galdarix.uhome.domain.bbs.HttpBBSReplyDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDto;
import com.galdarix.uhome.domain.bbs.HttpBaseDto;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;

import java.util.List;

/**
 * The forum service (circles, subjects, replies, favourites), the forum twin of Http2Service.
 * Each call sends a JSON body with the app headers and parses the answer with Gson. The answer
 * carries retCode ("00000" on success), retInfo and retResult. A call that fails or gets an answer
 * that does not parse returns null (false for the attention calls).
 */
public class Http2ServiceBBS extends Http2Service {

	private static final String TAG = Http2ServiceBBS.class.getSimpleName();
	private static final String SUCCESS = "00000";

	private static String post(String url, JSONObject body) {
		String json = HttpHelper.jsonDataHttpPost(url, body.toString(), getHeader(true));
		LogUtil.d(TAG, url + " -> " + json);
		return json;
	}

	private static <T> T parse(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The list in retResult: retResult itself or its "results". */
	private static <T> List<T> parseList(String json, Type listType) {
		try {
			JsonObject answer = new JsonParser().parse(json).getAsJsonObject();
			if (!answer.has("retCode") || !SUCCESS.equals(answer.get("retCode").getAsString())) {
				return null;
			}
			JsonElement result = answer.get("retResult");
			if (result != null && result.isJsonObject()) {
				result = result.getAsJsonObject().get("results");
			}
			if (result == null || !result.isJsonArray()) {
				return null;
			}
			return new Gson().fromJson(result, listType);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isSuccess(String json) {
		HttpBaseDto dto = parse(json, HttpBaseDto.class);
		return dto != null && SUCCESS.equals(dto.getRetCode());
	}

	private static JSONArray array(int[] ids) {
		JSONArray array = new JSONArray();
		for (int id : ids) {
			array.put(id);
		}
		return array;
	}

	private static JSONArray array(List<String> list) {
		JSONArray array = new JSONArray();
		if (list != null) {
			for (String s : list) {
				array.put(s);
			}
		}
		return array;
	}

	/** All circles, one page. */
	public static List<BBSCategoryDto> getCategories(String name, String pageNo, String pageSize) {
		try {
			JSONObject body = new JSONObject();
			body.put("name", name);
			body.put("pageNo", pageNo);
			body.put("pageSize", pageSize);
			return parseList(post(ServiceAddr.SERVICE_GET_CATEGORIES, body), new TypeToken<List<BBSCategoryDto>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The circles the user follows: BBSCategoryDto rows, which each caller takes as its own category type. */
	public static <T extends CommunityCategoryBean> List<T> getMyAttentionCategories(String userId) {
		try {
			JSONObject body = new JSONObject();
			body.put("userId", userId);
			return Http2ServiceBBS.<T>parseList(post(ServiceAddr.SERVICE_GET_MY_ATTENTION_CATEGORIES, body), new TypeToken<List<BBSCategoryDto>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean attention(String url, int[] ids) {
		try {
			JSONObject body = new JSONObject();
			body.put("userId", com.galdarix.uhome.constant.UserLoginConstant.getUserID());
			body.put("categories", array(ids));
			return isSuccess(post(url, body));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Follows the circles; true when the service accepted it. */
	public static boolean attentionCategories(int[] ids) {
		return attention(ServiceAddr.SERVICE_ATTENTION_CATEGORIES, ids);
	}

	/** Stops following the circles; true when the service accepted it. */
	public static boolean unAttentionCategories(List<Integer> ids) {
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = ids.get(i);
		}
		return attention(ServiceAddr.SERVICE_UN_ATTENTION_CATEGORIES, array);
	}

	/** Same call as unAttentionCategories, for the circle-adding screen. */
	public static boolean unAttentionCategories2(int[] ids) {
		return attention(ServiceAddr.SERVICE_UN_ATTENTION_CATEGORIES, ids);
	}

	/** One page of the subjects of a circle, of one show type ("" for all). */
	public static HttpBBSSubjectListDto getSubjectByShowType(int categoryId, String status, String showType,
			String title, String pageNo, String pageSize) {
		try {
			JSONObject body = new JSONObject();
			body.put("categoryId", categoryId);
			body.put("status", status);
			body.put("showType", showType);
			body.put("title", title);
			body.put("pageNo", pageNo);
			body.put("pageSize", pageSize);
			String json = post(ServiceAddr.SERVICE_GET_SUBJECT_BY_SHOW_TYPE, body);
			JsonObject answer = new JsonParser().parse(json).getAsJsonObject();
			return new Gson().fromJson(answer.get("retResult"), HttpBBSSubjectListDto.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The subjects pinned on top of a circle. */
	public static List<BBSSubjectDto> findSubjectsSuper(String title, int categoryId, String status, String showType,
			String createUser, String pageNo, String pageSize) {
		try {
			JSONObject body = new JSONObject();
			body.put("title", title);
			body.put("categoryId", categoryId);
			body.put("status", status);
			body.put("showType", showType);
			body.put("createUser", createUser);
			body.put("pageNo", pageNo);
			body.put("pageSize", pageSize);
			return parseList(post(ServiceAddr.SERVICE_GET_SUBJECT_SUPER, body), new TypeToken<List<BBSSubjectDto>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The subjects a user wrote, one page. */
	public static List<BBSSubjectDto> findOtherByCondition(String title, String content, long categoryId, int pageSize,
			int pageNo, int status, String userId) {
		try {
			JSONObject body = condition(title, content, categoryId, pageSize, pageNo, status, userId);
			return parseList(post(ServiceAddr.SERVICE_FIND_SUBJECTS_BY_CONDITION_OTHER, body), new TypeToken<List<BBSSubjectDto>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The subjects a user keeps as favourites, one page. */
	public static List<BBSSubjectDtoH5> findTopticSaveByCondition(String title, String content, long categoryId,
			int pageSize, int pageNo, int status, String userId) {
		try {
			JSONObject body = condition(title, content, categoryId, pageSize, pageNo, status, userId);
			return parseList(post(ServiceAddr.SERVICE_FIND_SUBJECTS_BY_CONDITION_TOPTIC_SAVE, body), new TypeToken<List<BBSSubjectDtoH5>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static JSONObject condition(String title, String content, long categoryId, int pageSize, int pageNo,
			int status, String userId) throws JSONException {
		JSONObject body = new JSONObject();
		body.put("title", title);
		body.put("content", content);
		body.put("categoryId", categoryId);
		body.put("pageSize", pageSize);
		body.put("pageNo", pageNo);
		body.put("status", status);
		body.put("userId", userId);
		return body;
	}

	/** Removes a subject from the user's favourites. */
	public static HttpBaseDto getCancleMyFavorate(long subjectId, int wxSubject) {
		try {
			JSONObject body = new JSONObject();
			body.put("userId", com.galdarix.uhome.constant.UserLoginConstant.getNew_userid());
			body.put("subjectId", subjectId);
			body.put("wxSubject", wxSubject);
			return parse(post(ServiceAddr.SERVICE_CREATE_MY_FAVORITE_DELE, body), HttpBaseDto.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The banners of the forum home for a client ("mobile") and place ("banner"). */
	public static List<BBSBannerDto> getBanners(String client, String place) {
		String host = ServiceAddr.SERVICE_BBS_BANNER_HOST;
		String url = host.substring(0, host.indexOf("/banners/") + "/banners/".length()) + client + "/" + place;
		String json = HttpHelper.jsonDataHttpGet(url, null, getHeader(true));
		LogUtil.d(TAG, url + " -> " + json);
		return parseList(json, new TypeToken<List<BBSBannerDto>>() {}.getType());
	}

	/** Uploads a picture given as Base64 text; the answer names the stored picture. */
	public static HttpCompressUploadDto compressAndUpload(String userId, String fileContext) {
		try {
			JSONObject body = new JSONObject();
			body.put("userId", userId);
			body.put("fileContext", fileContext);
			return parse(post(ServiceAddr.SERVICE_COMPRESS_UPLOAD, body), HttpCompressUploadDto.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Writes a new subject in a circle. */
	public static HttpBBSSubjectDto createSubject(int categoryId, String title, String content) {
		return createImageSubject(categoryId, title, content, null);
	}

	/** Writes a new subject in a circle with pictures (their addresses). */
	public static HttpBBSSubjectDto createImageSubject(int categoryId, String title, String content, List<String> resourceUrl) {
		try {
			JSONObject body = new JSONObject();
			body.put("categoryId", categoryId);
			body.put("title", title);
			body.put("content", content);
			body.put("createUser", com.galdarix.uhome.constant.UserLoginConstant.getUserID());
			body.put("resourceUrl", array(resourceUrl));
			return parse(post(ServiceAddr.SERVICE_CREATE_SUBJECT, body), HttpBBSSubjectDto.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Replies to a subject. */
	public static HttpBBSReplyDto createReply(int subjectId, String content, String createUser) {
		return reply(subjectId, content, createUser, 0, null, null);
	}

	/** Replies to a subject with pictures (their addresses and ids). */
	public static HttpBBSReplyDto createImageReply(int subjectId, String content, String createUser,
			List<String> resourceUrl, List<String> resourceId) {
		return reply(subjectId, content, createUser, 0, resourceUrl, resourceId);
	}

	/** Answers a reply of a subject. */
	public static HttpBBSReplyDto returnReply(int subjectId, String content, String createUser, long parentId) {
		return reply(subjectId, content, createUser, parentId, null, null);
	}

	/** Answers a reply of a subject with pictures. */
	public static HttpBBSReplyDto returnImageReply(int subjectId, String content, String createUser, long parentId,
			List<String> resourceUrl, List<String> resourceId) {
		return reply(subjectId, content, createUser, parentId, resourceUrl, resourceId);
	}

	private static HttpBBSReplyDto reply(int subjectId, String content, String createUser, long parentId,
			List<String> resourceUrl, List<String> resourceId) {
		try {
			JSONObject body = new JSONObject();
			body.put("subjectId", subjectId);
			body.put("content", content);
			body.put("createUser", createUser);
			if (parentId != 0) {
				body.put("parentId", parentId);
			}
			body.put("resourceUrl", array(resourceUrl));
			body.put("resourceId", array(resourceId));
			return parse(post(ServiceAddr.SERVICE_REPLY_SUBJECT, body), HttpBBSReplyDto.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Deletes a reply the user wrote. */
	public static HttpBaseDto deleteMyReply(long replyId) {
		try {
			JSONObject body = new JSONObject();
			body.put("userId", com.galdarix.uhome.constant.UserLoginConstant.getUserID());
			body.put("replyId", replyId);
			return parse(post(ServiceAddr.SERVICE_DELETE_MY_REPLY, body), HttpBaseDto.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
