/*
 * Models one quiz question together with its answer options and per-option answer tallies. The
 * outer Quiz only wraps a QuizInfo, which holds the question data and two lists. QuizOpt entries
 * describe each option's text and correctness. OptCount entries pair an option id with a tally.
 * The two helper methods read only the tally list: one sums it into a total, and one finds the
 * tally for a given option id.
 */
package com.hs.biz.emigrated.bean;

import java.util.Iterator;
import java.util.List;

public class Quiz {

    private QuizInfo qusetionVoid;

    public QuizInfo getQusetionVoid() {
        return qusetionVoid;
    }

    public void setQusetionVoid(QuizInfo qusetionVoid) {
        this.qusetionVoid = qusetionVoid;
    }

    public static class QuizInfo {


        /**
         * number : 1
         * qusetionType : 2
         * title : 北京时间1971月9月月20亿偿亿队奖亿什亿什亿什亿什么亿什么亿什么
         * viodUrl : test
         */

        private String number;
        /**
         * Question type is a plain int, and no constants for its values are defined here.
         */
        private int qusetionType;
        private String title;
        private String viodUrl;
        private long questionId;
        /**
         * time and startTime are ints whose units this class does not fix.
         */
        private int time;
        private int startTime;
        /**
         * answeredId and isAnswer are stored values only; nothing in this class derives them from
         * the option lists.
         */
        private long answeredId;
        private int isAnswer;
        /**
         * Option definitions and option tallies arrive as separate lists; nothing keeps them the
         * same length or order, so pair them by id, not by position.
         */
        private List<QuizOpt> ycZdQuestionsOptionList;
        private List<OptCount> optionsDtoList;

        public long getAnsweredId() {
            return answeredId;
        }

        public void setAnsweredId(long answeredId) {
            this.answeredId = answeredId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getQusetionType() {
            return qusetionType;
        }

        public void setQusetionType(int qusetionType) {
            this.qusetionType = qusetionType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViodUrl() {
            return viodUrl;
        }

        public void setViodUrl(String viodUrl) {
            this.viodUrl = viodUrl;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public List<QuizOpt> getYcZdQuestionsOptionList() {
            return ycZdQuestionsOptionList;
        }

        public void setYcZdQuestionsOptionList(List<QuizOpt> ycZdQuestionsOptionList) {
            this.ycZdQuestionsOptionList = ycZdQuestionsOptionList;
        }

        public List<OptCount> getOptionsDtoList() {
            return optionsDtoList;
        }

        public void setOptionsDtoList(List<OptCount> optionsDtoList) {
            this.optionsDtoList = optionsDtoList;
        }

        /**
         * Sums optionsCount over every tally, reading the private field directly, which the
         * enclosing class may do for its nested class. A null or empty list gives 0; for tallies
         * 3, 5 and 2 the result is 10. The sum is an int, so very large tallies could wrap around.
         */
        public int getAnsweredCount() {
            int count = 0;
            if (optionsDtoList != null && !optionsDtoList.isEmpty()) {
                for (OptCount optCount : optionsDtoList) {
                    count += optCount.optionsCount;
                }
            }
            return count;
        }

        /**
         * Scans the tallies in order and returns the first whose optionId equals id, so with
         * duplicate ids the later entries are never reached. It returns null when the list is
         * null, empty or holds no match; for optionIds 5 and 7, asking for 7 returns the second
         * entry and asking for 9 returns null.
         */
        public OptCount optCountById(long id) {
            if (optionsDtoList == null || optionsDtoList.isEmpty()) {
                return null;
            }
            Iterator<OptCount> iterator = optionsDtoList.iterator();
            while (iterator.hasNext()) {
                OptCount count = iterator.next();
                if (id == count.getOptionId()) {
                    return count;
                }
            }
            return null;
        }

        /**
         * Describes one answer option; isTrue and score each carry correctness, and nothing here
         * checks that they agree.
         */
        public static class QuizOpt {
            private long id;
            private long questionId;
            /**
             * 1 正确/0 不正确
             */
            private int isTrue;
            private String content;
            /**
             * 不为0时正确
             */
            private int score;
            private long createTime;
            private long updateTime;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getQuestionId() {
                return questionId;
            }

            public void setQuestionId(long questionId) {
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

        /**
         * One tally entry, an option id and its count, which is the input to both helper methods
         * above.
         */
        public static class OptCount {
            private long optionId;
            private int optionsCount;

            public int getOptionsCount() {
                return optionsCount;
            }

            public void setOptionsCount(int optionsCount) {
                this.optionsCount = optionsCount;
            }

            public long getOptionId() {
                return optionId;
            }

            public void setOptionId(long optionId) {
                this.optionId = optionId;
            }
        }
    }

}
