/*
 * Declares the view/presenter pair for the fragment that lists forum posts by category. The
 * presenter loads normal and top post pages, opens photo, topic and category screens, toggles
 * likes and follows, and replays cached posts. The view receives lists, page totals, readiness
 * flags and messages.
 */
package com.galdarix.uhome.activity.loop;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.callback.IBasePresenter;
import com.galdarix.uhome.callback.IBaseView;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import java.util.ArrayList;
import java.util.List;

public class FrmLoopListContract {
    public interface Presenter extends IBasePresenter {
        public void refreshLoopList();
        public void loadLoopList(boolean loadList , boolean loadTop);

        public void getLoopList(int status, int pageNo, int categoryId, String tag, int replyNumber, String showType);

        public void getTopLoopList(int status, int categoryId, int pageNo);


        public void startActivityForPhotos(ArrayList<String> imageList, int position);

        public void startActivityForTopic(BBSSubjectDto dto);

        public void publishLoop(BBSSubjectDto dto);

        public void operateSupport(long subjectId, int support, int supportNumber);

        public void subscriberLoopObservable(int categoryId, int status);

        public void jumpModelActivity(CommunityCategoryBean tabEntity);

        public void cancelAttention(int[] categories);

        public void configAttention(int[] categories);

        /**
         * Overloads IBasePresenter's onStart; the first start always loads, and reLoad forces a
         * load on later starts.
         */
        public void onStart(boolean reLoad);
    }

    public interface View extends IBaseView<Presenter> {

        public void cancelAttentionSuc();

        public void configAttentionSuc();

        public void refreshLoopList();
        public void updateLoopList(List<BBSSubjectDto> loopList);
        public void updateTopLoopList(List<BBSSubjectDto> toplooplist);
        public void getLoopList();
        public void getTopLoopList();
        public void publishLoop(BBSSubjectDto dto);
        /**
         * The argument order differs from the presenter's operateSupport, which takes support
         * before supportNumber; both are ints, so a swap still compiles.
         */
        public void operateSupport(long subjectId, int supportNumber, int support);
        void addLoopData(BBSSubjectDto dto);
        public void setLoadingIndicator(boolean active);
        public void setTotalPage(int totalPage);
        public void setTotalPageTop(int totalPage);

        /**
         * The presenter compares this with "1" to decide whether to request the top list as well.
         */
        String getShowType();

        public void setNoWifiPrompt(boolean isNoWifiPrompt);

        public void operateSupportHandle(long subjectId, int supportNumber, boolean isSupport);

        /**
         * The presenter sets the top and normal readiness flags to true when their requests end,
         * whether they succeed or fail.
         */
        public void setTopReady(boolean isTopReady);

        public void setCustomReady(boolean isCustomReady);

        public void setRefresh(boolean isRefresh);
    }
}
