package com.hs.answer;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.answer.activity.CommentActivity;
import com.hs.answer.activity.SubCommentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;

/** A question's answers (hs.act.comment) and an answer's replies (hs.act.subcomments). */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void send(Activity a, int edit, String words, String toast) throws Exception {
        ((EditText) a.findViewById(edit)).setText(words);
        UserTaps.tap(a.findViewById(R.id.tv_send));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerIsPostedVotedAndRepliedTo() throws Exception {
        QuickLoginTest.logIn();
        // as the message centre opens an invitation to answer
        Activity question = Robolectric.buildActivity(CommentActivity.class,
                new Intent("hs.act.comment").putExtra("post_id", "5001").putExtra("follow_id", "1")).setup().get();
        View list = question.findViewById(R.id.recyclerView);
        waitFor(() -> text(question.getWindow().getDecorView(), R.id.tv_post_content).length() > 0
                && question.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("炖汤时什么时候放盐最好？", text(question.getWindow().getDecorView(), R.id.tv_post_content));
        assertEquals(View.VISIBLE, question.findViewById(R.id.tv_empty).getVisibility());

        send(question, R.id.ed1, " ", "请输入回答内容");
        send(question, R.id.ed1, "出锅前放", "回答成功");
        waitFor(() -> views(list, R.id.tv_content).size() == 1);
        View answer = (View) views(list, R.id.tv_content).get(0).getParent();
        assertEquals("出锅前放", text(answer, R.id.tv_content));
        UserTaps.tap(answer.findViewById(R.id.tv_up));
        waitFor(() -> "赞 1".equals(text((View) views(list, R.id.tv_content).get(0).getParent(), R.id.tv_up)));
        assertEquals("赞 1", text((View) views(list, R.id.tv_content).get(0).getParent(), R.id.tv_up));

        UserTaps.tap(((View) views(list, R.id.tv_content).get(0).getParent()).findViewById(R.id.tv_replies));
        Intent thread = next(question, "hs.act.subcomments");
        Activity replies = Robolectric.buildActivity(SubCommentsActivity.class, thread).setup().get();
        waitFor(() -> replies.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        send(replies, R.id.ed_reply, "谢谢", "回复成功");
        waitFor(() -> views(replies.findViewById(R.id.recyclerView), R.id.tv_content).size() == 1);
        assertEquals("谢谢", ((TextView) views(replies.findViewById(R.id.recyclerView), R.id.tv_content).get(0))
                .getText().toString());
    }

    @Test
    public void anUnknownQuestionSaysSo() throws Exception {
        QuickLoginTest.logIn();
        Robolectric.buildActivity(CommentActivity.class,
                new Intent("hs.act.comment").putExtra("post_id", "404")).setup().get();
        waitFor(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("问题不存在", ShadowToast.getTextOfLatestToast());
    }
}
