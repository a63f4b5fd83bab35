/*
 * Supplies the fixed data the personal screen is built from. getList1 and getList2 return the two
 * menu lists that PersonalFragment shows, and BuildBean makes each entry from a display name and
 * an action path. getConfigFragment returns two or three titled tab pages, and each title carries
 * the count passed in.
 */
package com.hs.personal.bean;

import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;

import com.hs.personal.fragment.MyZhidaoCommentFragment;
import com.hs.personal.fragment.ThemeFragment;
import com.hs.personal.fragment.UserQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class ConfigInlet {
    /**
     * SUBS and ADDR_MANAGE are also compared with clicked entry names in PersonalFragment, so
     * editing their text changes routing as well as the label.
     */
    public static final String COURSE = "我的课程";
    public static final String SUBS = "帖子";
    public static final String ADDR_MANAGE = "地址管理";
    /**
     * Template for every entry: BuildBean calls clone() on it and sets the name and path on the
     * result, never on this shared instance.
     */
    public static InletBean inletBean = new InletBean();

    public static List<InletBean> getList1() {
        List<InletBean> list = new ArrayList<>();
        list.add(BuildBean(COURSE, "com.hs.mycourse"));
        list.add(BuildBean(SUBS, "before.MySubjectActivity"));
        list.add(BuildBean(ADDR_MANAGE, "com.shop.cart.address"));
        list.add(BuildBean("售后地图", "before.SaleMapActivity"));
        return list;
    }

    public static List<InletBean> getList2() {
        List<InletBean> list = new ArrayList<>();
        list.add(BuildBean("意见反馈", "before.FeedbacksChat"));
        list.add(BuildBean("设置", "before.SetupActivity"));
        return list;
    }

    private static InletBean BuildBean(String name, String path) {
        InletBean inletBean2 = inletBean.clone();
        inletBean2.setName(name);
        inletBean2.setPath(path);
        return inletBean2;
    }


    // 不带评论的配置
    public static List<Pair<String, ? extends Fragment>> getConfigFragment(int number1, int number2) {
        List<Pair<String, ? extends Fragment>> pagers = new ArrayList<>();
        // Each title embeds its count, e.g. number1 = 5 gives the title 帖子(5); every call creates
        // new fragment instances.
        pagers.add(Pair.create("帖子(" + String.valueOf(number1) + ")", new ThemeFragment()));
        pagers.add(Pair.create("提问(" + String.valueOf(number2) + ")", new UserQuestionFragment()));
        return pagers;
    }

    // 带评论
    public static List<Pair<String, ? extends Fragment>> getConfigFragment(int number1, int number2, int number3) {
        List<Pair<String, ? extends Fragment>> pagers = new ArrayList<>();
        pagers.add(Pair.create("帖子(" + String.valueOf(number1) + ")", new ThemeFragment()));
        pagers.add(Pair.create("提问(" + String.valueOf(number2) + ")", new UserQuestionFragment()));
        pagers.add(Pair.create("评论(" + String.valueOf(number3) + ")", new MyZhidaoCommentFragment()));
        return pagers;
    }
}
