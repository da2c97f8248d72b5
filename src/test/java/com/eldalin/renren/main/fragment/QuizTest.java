/*
 * Tests the quiz page on the third home tab. Answers are checked, a reward dialog follows each
 * answer, its rewarded ad is credited, and answering stops once the day's ad cap is used up.
 * ANSWERS matches the server's seeded questions, so answer can pick the right or a wrong option by
 * its text. The cap test reaches the cap by calling the server's ad order and report endpoints
 * directly over HTTP, then reopens the home screen so the app reads the day's count.
 */
package com.eldalin.renren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.utils.TokenManager;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@LazyApplication(LazyLoad.ON)
public class QuizTest extends HomeTestBase {
    /** The server's seeded questions and their answers. */
    private static final Map<String, String> ANSWERS = Map.of("一年有几个月？", "12", "水的化学式是？", "H2O", "中国的首都是？", "北京");

    /**
     * Switches to tab index 2 and waits until the question shown is one of the seeded ones, which
     * also shows that the page has loaded.
     */
    private static View quiz(MainAiGouActivity home) {
        selectTab(home, 2);
        View quiz = page(home, SigmobQuestionsFragment.class);
        waitFor("a question", () -> ANSWERS.containsKey(text(quiz, R.id.question)));
        return quiz;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the right option, or a wrong one; the quiz ignores taps less than a second apart. */
    private static void answer(View quiz, boolean right) throws InterruptedException {
        // A real 1.1 s sleep, just over the quiz's one-second gap, so this tap is not ignored
        // after the previous one.
        Thread.sleep(1100);
        String answer = ANSWERS.get(text(quiz, R.id.question));
        for (int id : new int[]{R.id.daanA, R.id.daanB, R.id.daanC, R.id.daanD}) {
            Button option = quiz.findViewById(id);
            // When right is true, the first option whose text equals the answer is tapped;
            // otherwise the first option that differs. If no option fits, nothing is tapped and
            // the next wait times out.
            if (answer.contentEquals(option.getText()) == right) {
                option.performClick();
                return;
            }
        }
    }

    @Test
    public void eachAnswerIsCheckedAndOffersTheRewardDialog() throws Exception {
        View quiz = quiz(home(false));
        answer(quiz, true);
        // A right answer also opens the reward dialog, which is found by its open button.
        waitFor("the reward dialog", () -> dialogWith(R.id.button_open) != null);
        assertEquals("恭喜回答正确", text(quiz, R.id.jf_hint));
        Dialog reward = dialogWith(R.id.button_open);
        String first = text(quiz, R.id.question);
        reward.findViewById(R.id.button_close).performClick();
        assertFalse(reward.isShowing());
        // Closing the dialog without watching the ad still moves the quiz on to a new question.
        waitFor("the next question", () -> !first.equals(text(quiz, R.id.question)));

        answer(quiz, false);
        String asked = text(quiz, R.id.question);
        // The same Dialog object is shown again for the wrong answer, so the test waits on its
        // isShowing.
        waitFor("the reward dialog again", reward::isShowing);
        assertEquals("正确答案：" + ANSWERS.get(asked), text(quiz, R.id.jf_hint));
        // Opening plays the rewarded ad and moves on to the next question; the ad is credited and counted.
        reward.findViewById(R.id.button_open).performClick();
        assertFalse(reward.isShowing());
        waitFor("the question after", () -> !asked.equals(text(quiz, R.id.question)));
        confirmReward(server);
        // No countdown dialog is left showing after the credited ad.
        assertNull(dialogWith(R.id.tv_countdown));
        // 0.10 is the points after one credited ad, and 1/30 is the day's count against its cap of
        // 30.
        waitFor("the points and the day's count", () -> "0.10".equals(text(quiz, R.id.jf_num_id)) && "1/30".equals(text(quiz, R.id.amount_num)));
    }

    @Test
    public void answeringStopsAtTheDailyCap() throws Exception {
        // periodtime 0 removes the wait between rewarded ads, so the loop below can report ads
        // back to back.
        server.config().addProperty("periodtime", 0);
        home(false);
        // The ad network reports every rewarded view the server allows a day.
        OkHttpClient http = new OkHttpClient();
        String token = TokenManager.getInstance().getToken();
        // Orders an ad, then reports it by its order number, and repeats until the reply no longer
        // carries code 1. The loop ends only once the server stops accepting orders.
        while (true) {
            String order = http.newCall(new Request.Builder().url(server.baseUrl() + "api/adsdee/Ardder").header("token", token)
                    .post(new FormBody.Builder().build()).build()).execute().body().string();
            if (!order.contains("\"code\":1")) break;
            // Pulls order_sn out of the reply's JSON text with a regex; the whole text is replaced
            // by the captured value.
            String sn = order.replaceAll(".*\"order_sn\":\"([^\"]+)\".*", "$1");
            http.newCall(new Request.Builder().url(server.baseUrl() + "api/adsdee/postAdSigmob").header("token", token)
                    .post(new FormBody.Builder().add("order_sn", sn).build()).build()).execute().close();
        }
        // The next visit of the home screen loads the day's count.
        View quiz = quiz(home(false));
        answer(quiz, true);
        // With the cap reached, a right answer only toasts the limit, and no reward dialog opens.
        awaitToasted("今日答题已达上限");
        assertNull(dialogWith(R.id.button_open));
    }
}
