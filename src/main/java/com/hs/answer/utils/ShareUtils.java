/*
 * Builds a share link, title and description for an answer-rank result and hands them to the
 * common share helper. The type argument picks the branch: zero uses the shorter link and the
 * failure texts, and any other value uses the honor link and the success texts. Each branch also
 * reports the share to the user monitor before sharing, and a monitor failure is only logged.
 */
package com.hs.answer.utils;

import android.app.Activity;
import android.util.Log;

import com.hs.answer.R;
import com.hs.answer.helper.UserMonitor;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.UserUtils;
import com.hs.zhidao.comm.utils.ShareHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * Five placeholders, filled in order: type, user id, encoded rank name, level and answer type.
     */
    public static final String SHARE_URL = "https://share-host.example/community/knowledgeshare.html?type=%d&userid=%s&rankname=%s&level=%d&answertype=%d";
    /**
     * Same as SHARE_URL plus two extra string slots, filled with the encoded rank detail and
     * picture URL.
     */
    public static final String SHARE_URL_HONOR = "https://share-host.example/community/knowledgeshare.html?type=%d&userid=%s&rankname=%s&level=%d&answertype=%d&honor=%s&medal=%s";
    public static final String PIC_URL = "http://share-host.example/community/images/knowledge/hotimg.jpg";

    public static void share(Activity act, int type, MotifRankListBean listBean, int answerType) {
        String title;
        String content;
        String url;
        if (type == 0) {
            title = act.getString(R.string.txt_answer_share_failed_title);
            content = act.getString(R.string.txt_answer_share_failed_desc);
            // With type 0, level 3 and answer type 1 this yields
            // ...type=0&userid=<id>&rankname=<encoded name>&level=3&answertype=1.
            url =  String.format(Locale.getDefault(), SHARE_URL, type, UserUtils.userId(), encode(listBean.getRankName()), listBean.getLevel(),answerType);
            // The monitor call is wrapped so that any exception from reporting cannot stop the
            // share below.
            try {
                //-------收集答题分享监控数据---------------
                UserMonitor.monitorShare(act, answerType, listBean, "失败");
            }catch (Exception ignored){
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the log.
                Log.d(TAG, String.valueOf(ignored.getMessage()));
            }
        } else {
            title = act.getString(R.string.txt_answer_share_success_title);
            content = act.getString(R.string.txt_answer_share_success_desc);
            url = String.format(Locale.getDefault(), SHARE_URL_HONOR, type, UserUtils.userId(), encode(listBean.getRankName()), listBean.getLevel(), answerType, encode(listBean.getRankDetail()), encode(listBean.getPicUrl()));
            try{
                //-------收集答题分享监控数据---------------
                UserMonitor.monitorShare(act, answerType, listBean, "成功");
            }catch (Exception ignored){
                Log.d(TAG, String.valueOf(ignored.getMessage()));
            }
        }
        // Every branch shares the same fixed picture URL; only the title, content and link differ.
        ShareHelper.shareAll(act, title, content, PIC_URL, url);
    }

    /**
     * Percent-encodes a value as UTF-8 so it can sit inside a query parameter; if the charset is
     * rejected, the original unencoded text is returned.
     */
    private static String encode(String string) {
        String result = string;
        try {
            result = URLEncoder.encode(result, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
