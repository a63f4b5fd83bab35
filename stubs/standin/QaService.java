/*
 * Stand-in for the question-and-answer service of the quiz tab (answer-api.example v1/posts/detail,
 * v1/comments/page, v1/comments/subcomments/page, v1/comments/publish, v1/posts/upOrDownComment) and the questions a
 * user asked, as the profile page lists them (v1/quiz-and-comment/quizlist: each with its tags, the asker's title, its
 * votes and the viewer's, and its best-liked answer with the answerer's title; titles are RankingService's) and
 * voted on (v1/posts/upOrDownQuiz: a user's first vote on a question is kept), answered in memory. A user's counts for
 * the profile page's tabs (qa.example v1/posts/getQuizAndCommentCount): the topics the user wrote (TopicService's),
 * the questions the user asked and the comments the user wrote. A small seed stands for
 * the questions users have asked (the asker's account once the asker's phone signs in); the answers, replies and votes
 * come from the app's calls and are kept. A question's share count stays 0: the app shares a question through the share
 * SDK and reports no share to this service. The writer is the user of the request's verify_info. Answers carry
 * ok/code/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class QaService implements StandInServer.Service {

    /** post id, asker's nickname, question, asker's phone, its tag. */
    private static final String[][] QUESTIONS = {
            {"5001", "厨房新手", "炖汤时什么时候放盐最好？", "13800005001", "煲汤"},
    };

    /** question id -> user id -> the user's vote on it, 1 up or 2 down. */
    private static final Map<String, Map<String, Integer>> VOTES = new ConcurrentHashMap<>();

    /** A comment: an answer to a question (parent "0") or a reply within an answer's thread. */
    static final class Comment {
        final String id;
        final String postId;
        final String firstParentId;
        final String userId;
        final String content;
        final String replyTo;
        final String time;
        final Set<String> ups = new CopyOnWriteArraySet<>();
        final Set<String> downs = new CopyOnWriteArraySet<>();

        Comment(String id, String postId, String firstParentId, String userId, String content, String replyTo) {
            this.id = id;
            this.postId = postId;
            this.firstParentId = firstParentId;
            this.userId = userId;
            this.content = content;
            this.replyTo = replyTo;
            this.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        }
    }

    static final List<Comment> COMMENTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(7000);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject body = request.json();
        JSONObject data = body.optJSONObject("data") == null ? new JSONObject() : body.optJSONObject("data");
        JSONObject app = body.optJSONObject("verify_info") == null ? null
                : body.optJSONObject("verify_info").optJSONObject("app");
        String viewer = app == null ? "" : app.optString("user_id");
        switch (request.path) {
            case "/v1/posts/detail":
                return detail(data.optString("id"));
            case "/v1/comments/page":
                return page(answers(data.optString("post_id")), data);
            case "/v1/comments/subcomments/page":
                return page(replies(data.optString("parent_comment_id")), data);
            case "/v1/comments/publish":
                return publish(viewer, data);
            case "/v1/posts/upOrDownComment":
                return vote(data.optString("user_id"), data.optString("comment_id"), data.optInt("action"));
            case "/v1/posts/upOrDownQuiz":
                return voteQuiz(data.optString("user_id"), data.optString("quiz_id"), data.optInt("action"));
            case "/v1/quiz-and-comment/quizlist":
                return asked(data.optString("user_id"), viewer);
            case "/v1/posts/getQuizAndCommentCount":
                return counts(data.optString("user_id"));
            default:
                return null;
        }
    }

    private static String[] question(String id) {
        for (String[] q : QUESTIONS) {
            if (q[0].equals(id)) {
                return q;
            }
        }
        return null;
    }

    private static Comment comment(String id) {
        for (Comment c : COMMENTS) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static String nickname(String userId) {
        SsoService.User user = SsoService.userById(userId);
        return user == null ? "" : user.info.optString("user_nick_name");
    }

    private static StandInServer.Response detail(String id) throws Exception {
        String[] q = question(id);
        if (q == null) {
            return PersonalService.ok(false, 1, "问题不存在", null);
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("id", q[0]).put("user_nickname", q[1])
                .put("content", q[2]).put("total_comments", String.valueOf(answers(q[0]).size())));
    }

    /** The questions this user asked; an unknown user is refused. */
    private static StandInServer.Response asked(String userId, String viewer) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 1, "用户不存在", null);
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("user_id", userId)
                .put("quizs", quizs(userId, viewer)));
    }

    /** The user's topics, questions and comments, counted; an unknown user is refused. */
    private static StandInServer.Response counts(String userId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 1, "用户不存在", null);
        }
        int comments = 0;
        for (Comment c : COMMENTS) {
            comments += c.userId.equals(userId) ? 1 : 0;
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject()
                .put("articleCount", TopicService.topicsOf(userId).size()).put("goodsCount", quizs(userId, "").length())
                .put("topicCount", comments));
    }

    /** The questions this user asked, with the viewer's vote on each. */
    private static JSONArray quizs(String userId, String viewer) throws Exception {
        JSONArray quizs = new JSONArray();
        for (String[] q : QUESTIONS) {
            SsoService.User asker = SsoService.userByPhone(q[3]);
            if (asker != null && asker.userId.equals(userId)) {
                Map<String, Integer> votes = VOTES.getOrDefault(q[0], new ConcurrentHashMap<>());
                List<Comment> answers = answers(q[0]);
                Comment top = null; // the best-liked answer, the earliest of equals
                for (Comment c : answers) {
                    top = top == null || c.ups.size() > top.ups.size() ? c : top;
                }
                JSONArray best = top == null ? new JSONArray() : new JSONArray().put(new JSONObject()
                        .put("user_nickname", nickname(top.userId)).put("honor", RankingService.title(top.userId))
                        .put("content", top.content).put("thumbups", top.ups.size()));
                quizs.put(new JSONObject().put("id", q[0]).put("user_id", userId).put("user_nickname", q[1])
                        .put("content", q[2]).put("total_comments", String.valueOf(answers.size()))
                        .put("shared_num", "0").put("honor", RankingService.title(userId))
                        .put("tags", new JSONArray().put(new JSONObject().put("name", q[4])))
                        .put("thumbups", java.util.Collections.frequency(votes.values(), 1))
                        .put("thumbdowns", java.util.Collections.frequency(votes.values(), 2))
                        .put("thumbupStatus", votes.getOrDefault(viewer, 0)).put("shenpinglun", best));
            }
        }
        return quizs;
    }

    /** action 1 up, 2 down: a user's first vote on a known question is kept, a second is refused. */
    private static StandInServer.Response voteQuiz(String userId, String quizId, int action) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (question(quizId) == null || (action != 1 && action != 2)) {
            return PersonalService.ok(false, 1, "问题不存在", null);
        }
        return VOTES.computeIfAbsent(quizId, id -> new ConcurrentHashMap<>()).putIfAbsent(userId, action) == null
                ? PersonalService.ok(true, 0, "成功", null) : PersonalService.ok(false, 3, "已投过票", null);
    }

    private static List<Comment> answers(String postId) {
        List<Comment> list = new java.util.ArrayList<>();
        for (Comment c : COMMENTS) {
            if (c.postId.equals(postId) && c.firstParentId.equals("0")) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<Comment> replies(String commentId) {
        List<Comment> list = new java.util.ArrayList<>();
        for (Comment c : COMMENTS) {
            if (c.firstParentId.equals(commentId)) {
                list.add(c);
            }
        }
        return list;
    }

    private static StandInServer.Response page(List<Comment> all, JSONObject data) throws Exception {
        int page = Math.max(1, data.optInt("page", 1));
        int size = Math.max(1, data.optInt("page_size", 10));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            Comment c = all.get(i);
            result.put(new JSONObject().put("comment_id", c.id).put("user_id", c.userId)
                    .put("user_nickname", nickname(c.userId)).put("content", c.content).put("create_time", c.time)
                    .put("thumbups", c.ups.size()).put("thumbdowns", c.downs.size())
                    .put("total_comments", replies(c.id).size()).put("reply_to", c.replyTo));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", result));
    }

    /** An answer to a known question, or a reply to a comment of its thread; a signed-in writer and some text. */
    private static StandInServer.Response publish(String userId, JSONObject data) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        String postId = data.optString("post_id");
        if (question(postId) == null) {
            return PersonalService.ok(false, 1, "问题不存在", null);
        }
        String first = data.optString("first_parent_id", "0");
        Comment parent = comment(data.optString("parent_comment_id", "0"));
        if (!first.equals("0") && (comment(first) == null || parent == null)) {
            return PersonalService.ok(false, 2, "评论不存在", null);
        }
        if (data.optString("content").trim().isEmpty() && data.optString("audio_url").isEmpty()) {
            return PersonalService.ok(false, 3, "内容不能为空", null);
        }
        String replyTo = first.equals("0") || parent.id.equals(first) ? "" : nickname(parent.userId);
        Comment c = new Comment(String.valueOf(NEXT_ID.incrementAndGet()), postId, first, userId,
                data.optString("content").trim(), replyTo);
        COMMENTS.add(c);
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("comment_id", c.id));
    }

    /** action 1 up, 2 down; a second vote the same way takes it back, the other way moves it. */
    private static StandInServer.Response vote(String userId, String commentId, int action) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        Comment c = comment(commentId);
        if (c == null || (action != 1 && action != 2)) {
            return PersonalService.ok(false, 2, "评论不存在", null);
        }
        Set<String> mine = action == 1 ? c.ups : c.downs;
        Set<String> other = action == 1 ? c.downs : c.ups;
        if (!mine.remove(userId)) {
            mine.add(userId);
            other.remove(userId);
        }
        return PersonalService.ok(true, 0, mine.contains(userId) ? "1" : "0", null);
    }
}
