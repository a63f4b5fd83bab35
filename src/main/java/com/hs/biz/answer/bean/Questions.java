/*
 * Models one questionnaire session for a motif: the motif and rank display data, the list of
 * questions, and a cursor, current, that walks through them. hasCur reports whether the cursor
 * still points inside the list. getCur returns the question at the cursor and then advances it, so
 * repeated calls yield the questions in list order and then null. QuestionsListBean wraps each
 * question with answer flags, its details in YcZdQuestionsBean and its options in
 * QuestionsOptionListBean. Its getRightOpt picks the first option marked correct.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 问卷首页记录
 */
public class Questions implements Serializable{


    /**
     * backgroud_pic_url : null
     * fration_color : null
     * fration_level : 0
     * fration_star_count : null
     * questionsList : []
     * rank_detail : null
     * rank_name : null
     */
    private String motif_id; // Motif
    private String motif_backgroud_pic_url; // Motif
    private String backgroud_pic_url;//Rank
    private String rank_detail;
    private String rank_name;
    /**
     * fration_level is a String here, while FrationsEntity keeps a value of the same name as an
     * int, so moving values between the two needs a conversion.
     */
    private String fration_level;
    /**
     * Typed Object, so the value keeps whatever runtime type it was set with; the sample above
     * shows null, and readers must check the type before using it.
     */
    private Object fration_star_count;
    private String fration_color;
    private List<QuestionsListBean> questionsList;
    /**
     * Set only from outside; hasCur turning false does not set this flag.
     */
    private boolean isAllFinished;
    /**
     * Index of the next question getCur will return. It starts at 0 and changes only through
     * getCur and setCurrent. A value past the end makes hasCur false. Callers must keep it
     * non-negative: hasCur checks only the upper bound, so -1 passes, and getCur then throws
     * IndexOutOfBoundsException from get(-1).
     */
    private int current;
    /**
     * Stored only; no method in this class reads or updates timing apart from its getter and
     * setter.
     */
    private long timing;

    public boolean isAllFinished() {
        return isAllFinished;
    }

    public void setAllFinished(boolean allFinished) {
        isAllFinished = allFinished;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * A null or empty list gives false whatever current holds. Example: with three questions,
     * current 2 gives true and current 3 gives false.
     */
    public boolean hasCur(){
        if(questionsList==null || questionsList.isEmpty())
            return false;
        return current<questionsList.size();
    }

    /**
     * Reads the question first and increments afterwards, so the cursor always names the next
     * unread question. Example with two questions and current 0: the first call returns item 0 and
     * sets current to 1, the second returns item 1 and sets 2, and the third returns null and
     * leaves 2. Because each call moves the cursor, calling it just to look skips a question;
     * getQuestionsList().get(getCurrent()) looks without advancing.
     */
    public QuestionsListBean getCur(){
        QuestionsListBean b=null;
        if(hasCur())
        {
            b=questionsList.get(current);
            // The increment sits inside the if, so a call that returns null leaves current
            // unchanged.
            current++;
        }
        return b;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public String getRank_detail() {
        return rank_detail;
    }

    public void setRank_detail(String rank_detail) {
        this.rank_detail = rank_detail;
    }

    public String getMotif_backgroud_pic_url() {
        return motif_backgroud_pic_url;
    }

    public void setMotif_backgroud_pic_url(String motif_backgroud_pic_url) {
        this.motif_backgroud_pic_url = motif_backgroud_pic_url;
    }

    public String getBackgroud_pic_url() {
        return backgroud_pic_url;
    }

    public void setBackgroud_pic_url(String backgroud_pic_url) {
        this.backgroud_pic_url = backgroud_pic_url;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }



    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getFration_level() {
        return fration_level;
    }

    public void setFration_level(String fration_level) {
        this.fration_level = fration_level;
    }

    public Object getFration_star_count() {
        return fration_star_count;
    }

    public void setFration_star_count(Object fration_star_count) {
        this.fration_star_count = fration_star_count;
    }

    public String getFration_color() {
        return fration_color;
    }

    public void setFration_color(String fration_color) {
        this.fration_color = fration_color;
    }

    /**
     * Returns the live list. Inserting or removing items while stepping with getCur shifts which
     * question comes next, because the cursor is only an index.
     */
    public List<QuestionsListBean> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(List<QuestionsListBean> questionsList) {
        this.questionsList = questionsList;
    }

    /**
     * Static nested and Serializable like its enclosing class, so a Questions object with its
     * questions can be serialized as a whole, provided the concrete list objects are serializable
     * too.
     */
    public static class QuestionsListBean implements Serializable {
        /**
         * isAnswered : true
         * isAnswerRight : true
         * ycZdQuestions : {"explainUrl":"string","expertAnswer":"string",
         * "level":1,"motifId":"string","questionId":"string",
         * "questionOptionContentType":0,"questionUrl":"string","status":1,"title":"string","type":1}
         * questionsOptionList : [{"content":"string","createTime":0,"id":0,"isTrue":0,"questionId":"string","score":0,"updateTime":0}]
         */
        private boolean isAnswered;
        /**
         * isAnswered and isAnswerRight are independent flags; nothing here ties isAnswerRight to
         * YcZdQuestionsBean.status.
         */
        private boolean isAnswerRight;
        private YcZdQuestionsBean ycZdQuestions;
        private List<QuestionsOptionListBean> questionsOptionList;

        public boolean isAnswered() {
            return isAnswered;
        }

        public void setAnswered(boolean answered) {
            isAnswered = answered;
        }

        public boolean isAnswerRight() {
            return isAnswerRight;
        }
        /**
         * Scans the options in list order and returns the first whose isTrue equals 1; any other
         * value, including 0, counts as not correct. It returns null for a null or empty list, or
         * when no option holds 1. For a question with several correct options only the first is
         * returned. Example: isTrue values 0, 1, 1 return the option at index 1.
         */
        public QuestionsOptionListBean getRightOpt(){
            if(questionsOptionList==null || questionsOptionList.isEmpty()){
                return null;
            }
            Iterator<QuestionsOptionListBean> iterator=questionsOptionList.iterator();
            while(iterator.hasNext()){
                QuestionsOptionListBean optionBean=iterator.next();
                if(optionBean.getIsTrue()==1){
                    return optionBean;
                }
            }
            return null;
        }

        public void setAnswerRight(boolean answerRight) {
            isAnswerRight = answerRight;
        }

        public YcZdQuestionsBean getYcZdQuestions() {
            return ycZdQuestions;
        }

        public void setYcZdQuestions(YcZdQuestionsBean ycZdQuestions) {
            this.ycZdQuestions = ycZdQuestions;
        }

        public List<QuestionsOptionListBean> getQuestionsOptionList() {
            return questionsOptionList;
        }

        public void setQuestionsOptionList(List<QuestionsOptionListBean> questionsOptionList) {
            this.questionsOptionList = questionsOptionList;
        }

        /**
         * Holds one question's details. level, status, type and questionOptionContentType are
         * plain ints, and nothing here checks them against the value sets noted on the fields.
         */
        public static class YcZdQuestionsBean implements Serializable{
            /**
             * explainUrl : string
             * expertAnswer : string
             * level : 1
             * motifId : string
             * questionId : string
             * questionOptionContentType : 0
             * questionUrl : string
             * status : 1
             * title : string
             * type : 1
             */

            private String explainUrl;
            private String expertAnswer;
            private int level;
            private String motifId;
            private String questionId;
            private int questionOptionContentType;//0 text；1 图片
            private String questionUrl;
            private int status; //答题状态	status	[1答对 0答错]
            private String title;
            private int type;//type	[1单选 2多选 3问答]

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getMotifId() {
                return motifId;
            }

            public void setMotifId(String motifId) {
                this.motifId = motifId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getQuestionUrl() {
                return questionUrl;
            }

            public void setQuestionUrl(String questionUrl) {
                this.questionUrl = questionUrl;
            }

            public int getQuestionOptionContentType() {
                return questionOptionContentType;
            }

            public void setQuestionOptionContentType(int questionOptionContentType) {
                this.questionOptionContentType = questionOptionContentType;
            }

            public String getExpertAnswer() {
                return expertAnswer;
            }

            public void setExpertAnswer(String expertAnswer) {
                this.expertAnswer = expertAnswer;
            }

            public String getExplainUrl() {
                return explainUrl;
            }

            public void setExplainUrl(String explainUrl) {
                this.explainUrl = explainUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }

        /**
         * One answer option. id is an int while questionId is a String, and createTime and
         * updateTime are longs that stay 0 when never set.
         */
        public static class QuestionsOptionListBean implements Serializable {
            /**
             * content : string
             * createTime : 0
             * id : 0
             * isTrue : 0
             * questionId : string
             * score : 0
             * updateTime : 0
             */

            private String content;
            private long createTime;
            private int id;
            /**
             * isTrue is the flag getRightOpt compares with 1 when it looks for the correct option.
             */
            private int isTrue;
            private String questionId;
            private int score;
            private long updateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getIsTrue() {
                return isTrue;
            }

            public void setIsTrue(int isTrue) {
                this.isTrue = isTrue;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }



        }
    }

}
