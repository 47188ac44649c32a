/*
 * Drives the quiz screens under Robolectric. A host activity with MyDaTiFragment opens the level
 * dialog, and DatiSubActivity is started with a "type" extra and steps through 20 questions from
 * that level's bank. The Intent it sends on submit is fed to ResultActivity and then on to
 * DaAnJieXiActivity. Expected questions come from the same database DAO the screens read, so each
 * check compares the screen against bank order. Every activity that may show ads goes into
 * adActivities so settleAds can hand it to AdIntervals after the test, and the main looper is
 * idled after clicks so posted work and the countdown run before assertions.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.green.pepper.AdIntervals;
import com.green.pepper.Waits;
import com.sy.module_ad_switch_manager.AdShowHelperTest;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.module_host.activity.DaAnJieXiActivity;
import com.zaltabex.module_host.activity.DatiSubActivity;
import com.zaltabex.module_host.activity.ResultActivity;
import com.zaltabex.module_host.db.CopyDuPinKownBean;
import com.zaltabex.module_host.db.DuPinKownBean;
import com.zaltabex.module_host.db.MyDataBase;
import com.zaltabex.module_host.fragment.MyDaTiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Level picker on the quiz tab, 20 questions against the clock, result and answer analysis. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Activities a test started that may hold ad state; filled by startQuiz and by the level
     * dialog test, and read only by settleAds.
     */
    private final List<FragmentActivity> adActivities = new ArrayList<>();

    @Before
    public void clickGuardForgetsEarlierTests() throws Exception {
        // The fast-click guard is static and the clock starts again in every test.
        Field last = QuickClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A negative last click time keeps the first tap of a test from being measured against a
        // tap left over from an earlier test.
        last.setLong(null, -500L);
    }

    @After
    public void settleAds() throws Exception {
        // Runs after every test, failing ones included, so each registered activity reaches
        // AdIntervals before the next test starts.
        for (FragmentActivity activity : adActivities) {
            AdIntervals.settleAdIntervals(activity);
        }
    }

    private static List<DuPinKownBean> bank(String classify) {
        // Questions of one level in DAO order; classify is the level text stored on the rows, such
        // as the second entry of each pair in questionsOfTheLevelAppearInOrder.
        return MyDataBase.Companion.get(RuntimeEnvironment.getApplication()).dupinkownDao().getListByName(classify);
    }

    private static List<CopyDuPinKownBean> copies() {
        // One row per quiz question; a row's status holds the chosen option, 1 to 4 for A to D, or
        // -1 while unanswered, as the tests below check.
        return MyDataBase.Companion.get(RuntimeEnvironment.getApplication()).copydupinkownDao().getAll();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work the click posted has run before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int optionId(String letter) {
        // Maps an answer letter to its option view, e.g. "C" gives index 2 and so R.id.tvC; any
        // other letter gives -1 and throws ArrayIndexOutOfBoundsException.
        return new int[]{R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD}["ABCD".indexOf(letter)];
    }

    private static boolean marked(Activity activity, int id) {
        Drawable left = ((TextView) activity.findViewById(id)).getCompoundDrawables()[0];
        // An option counts as marked when its left compound drawable was inflated from
        // icon_xz_sel; Robolectric's drawable shadow records the resource id it was created from.
        return shadowOf(left).getCreatedFromResId() == R.drawable.icon_xz_sel;
    }

    private DatiSubActivity startQuiz(String type) {
        // setup() takes the activity through create, start and resume; the type extra selects the
        // level.
        DatiSubActivity quiz = Robolectric.buildActivity(DatiSubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DatiSubActivity.class).putExtra("type", type)).setup().get();
        adActivities.add(quiz);
        // Runs whatever the activity posted to the main thread while starting, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    private static Intent nextStarted(Activity activity, Class<?> target) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call sees
        // the next start or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The ad config as the launcher fetches it from the stand-in (click ads on, TopOn: no fill). */
    private static void adsOn(FragmentActivity activity) throws Exception {
        // Seeds the ad switches with the current time and a random 32-character sequence; called
        // before the fragment is added.
        AdShowHelperTest.initAdsFromSwitchKeys(activity.getApplication(), System.currentTimeMillis(), GeneratorUtil.randomSequence(32));
    }

    @Test
    public void startButtonPicksALevelAndCancelClosesTheDialog() throws Exception {
        // A plain FragmentActivity hosts the fragment, added with commitNow so its view exists
        // before the first click.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        adActivities.add(host);
        adsOn(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyDaTiFragment()).commitNow();

        click(host, R.id.tvStart);
        // Waits because the dialog may appear after the click returns; the Dialog object is kept
        // to tell it apart from later ones.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivCancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Moving the clock a second before tapping again keeps the fast-click guard from ignoring
        // the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(host, R.id.tvStart);
        // ShadowDialog keeps returning the dismissed dialog, so the wait is for a different
        // instance rather than for any dialog.
        Waits.until(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.tvZhongXue).performClick();
        assertFalse(second.isShowing());
        // Choosing a level closes the dialog and starts DatiSubActivity with that level's type
        // extra, zhongxue here and xiaoxue below.
        assertEquals("zhongxue", nextStarted(host, DatiSubActivity.class).getStringExtra("type"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(host, R.id.tvStart);
        Waits.until(() -> ShadowDialog.getLatestDialog() != second);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvXiaoXue).performClick();
        assertEquals("xiaoxue", nextStarted(host, DatiSubActivity.class).getStringExtra("type"));
    }

    @Test
    public void questionsOfTheLevelAppearInOrderAndChoicesAreRecorded() {
        // Each pair is the type extra sent to DatiSubActivity and the classify text of that
        // level's bank rows.
        for (String[] level : new String[][]{{"xiaoxue", "小学"}, {"zhongxue", "初中"}}) {
            List<DuPinKownBean> bank = bank(level[1]);
            assertTrue(bank.size() >= 20);
            DatiSubActivity quiz = startQuiz(level[0]);
            // Starting a quiz fills the copy table with exactly 20 rows, however large the bank
            // is.
            assertEquals(20, copies().size());
            for (int i = 0; i < 20; i++) {
                DuPinKownBean bean = bank.get(i);
                assertTrue(bean.getClassify().contains(level[1]));
                // The counter reads position/20, e.g. "5/20" when i is 4; the next button's text
                // changes only on the last question.
                assertEquals((i + 1) + "/20", text(quiz, R.id.tvNum));
                assertEquals(bean.getQuestion(), text(quiz, R.id.tvContent));
                assertTrue(text(quiz, R.id.tvA).startsWith("A. "));
                assertEquals(i == 19 ? "提交" : "下一题", text(quiz, R.id.tvNext));
                if (i < 19) {
                    click(quiz, R.id.tvNext);
                }
            }
            // Finished so the second level starts from a fresh activity.
            quiz.finish();
        }

        DatiSubActivity quiz = startQuiz("xiaoxue");
        // Choices are written to the copy row at once: B stores 2 in row 0 while row 1 is still
        // -1, and a later D replaces it with 4.
        click(quiz, R.id.tvB);
        assertEquals(2, copies().get(0).getStatus());
        assertEquals(-1, copies().get(1).getStatus());
        click(quiz, R.id.tvD);
        assertEquals("the last choice counts", 4, copies().get(0).getStatus());
        click(quiz, R.id.tvNext);
        // Moving on shows question 2 with no mark carried over; going back restores question 1's
        // mark from its stored choice, and question 2's choice survives the round trip.
        assertFalse(marked(quiz, R.id.tvD));
        click(quiz, R.id.tvA);
        click(quiz, R.id.tvPre);
        assertEquals("1/20", text(quiz, R.id.tvNum));
        assertTrue(marked(quiz, R.id.tvD));
        assertFalse(marked(quiz, R.id.tvB));
        click(quiz, R.id.tvPre);
        assertEquals("previous stops at the first question", "1/20", text(quiz, R.id.tvNum));
        click(quiz, R.id.tvNext);
        assertTrue(marked(quiz, R.id.tvA));
    }

    @Test
    public void optionCountFollowsTheQuestion() {
        List<DuPinKownBean> bank = bank("小学");
        DatiSubActivity quiz = startQuiz("xiaoxue");
        for (int i = 0; i < 20; i++) {
            // Options is a list of quoted items, so splitting on the quote-comma-quote separator
            // counts them, e.g. three items give 3; C shows only with more than two and D only
            // with more than three.
            int options = bank.get(i).getOptions().split("\", \"").length;
            assertEquals(options > 2 ? View.VISIBLE : View.GONE, quiz.findViewById(R.id.tvC).getVisibility());
            assertEquals(options > 3 ? View.VISIBLE : View.GONE, quiz.findViewById(R.id.tvD).getVisibility());
            click(quiz, R.id.tvNext);
        }
    }

    @Test
    public void lastQuestionSubmitsWithItsAnswerThenResultAndAnalysis() {
        List<DuPinKownBean> bank = bank("小学");
        DatiSubActivity quiz = startQuiz("xiaoxue");
        // Just under three minutes in, the display already reads 07:00, and the submitted TIME
        // extra carries that same text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3).minusMillis(500));
        assertEquals("07:00", text(quiz, R.id.tvCuttime));
        // Right on question 1, wrong on question 2, questions 3 to 19 left open, right on the last.
        click(quiz, optionId(bank.get(0).getAnswer()));
        click(quiz, R.id.tvNext);
        // Choosing B when the answer is A, and A otherwise, always gives a wrong answer for
        // question 2.
        click(quiz, bank.get(1).getAnswer().equals("A") ? R.id.tvB : R.id.tvA);
        // Eighteen taps move from question 2 to question 20, leaving 3 to 19 unanswered.
        for (int i = 1; i < 19; i++) {
            click(quiz, R.id.tvNext);
        }
        click(quiz, optionId(bank.get(19).getAnswer()));
        click(quiz, R.id.tvNext);
        assertTrue(quiz.isFinishing());
        Intent toResult = nextStarted(quiz, ResultActivity.class);
        assertEquals("07:00", toResult.getStringExtra("TIME"));
        // The chosen list travels as a Serializable extra, so the result sees the choice made just
        // before the submitting tap.
        List<CopyDuPinKownBean> chosen = (List<CopyDuPinKownBean>) toResult.getSerializableExtra("RESULTALLTIMU");
        assertEquals("the last answer is in", "ABCD".indexOf(bank.get(19).getAnswer()) + 1, chosen.get(19).getStatus());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        // tvTi counts answered questions (1, 2 and 20 make 3) while tvGrage gives 5 points per
        // right answer (1 and 20 make 10); the time used is 10:00 minus 07:00.
        assertEquals("3题", text(result, R.id.tvTi));
        assertEquals("10分", text(result, R.id.tvGrage));
        assertEquals("3分0秒", text(result, R.id.tvTime));

        click(result, R.id.tvWatch);
        Intent toAnalysis = nextStarted(result, DaAnJieXiActivity.class);
        DaAnJieXiActivity analysis = Robolectric.buildActivity(DaAnJieXiActivity.class, toAnalysis).setup().get();
        RecyclerView list = analysis.findViewById(R.id.rvItem);
        // Measured and laid out at a fixed size so the RecyclerView binds view holders; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1. " + bank.get(0).getQuestion(), ((TextView) first.findViewById(R.id.tvBiaoti)).getText().toString());
        assertEquals("正确答案：" + bank.get(0).getAnswer(), ((TextView) first.findViewById(R.id.tvDaAn)).getText().toString());
        assertEquals("你的答案：" + bank.get(0).getAnswer() + "（正确）", ((TextView) first.findViewById(R.id.tvDaAnJiexi)).getText().toString());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        // Position 2 is question 3, which was left unanswered.
        assertEquals("你的答案：未作答", ((TextView) third.findViewById(R.id.tvDaAnJiexi)).getText().toString());
    }

    @Test
    public void countdownSubmitsByItselfAtZero() {
        List<DuPinKownBean> bank = bank("初中");
        DatiSubActivity quiz = startQuiz("zhongxue");
        click(quiz, optionId(bank.get(0).getAnswer()));
        // At 9:58 nothing has been submitted; three more seconds pass zero and the activity
        // submits by itself, sending 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9).plusSeconds(58));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(quiz.isFinishing());
        Intent toResult = nextStarted(quiz, ResultActivity.class);
        assertEquals("00:00", toResult.getStringExtra("TIME"));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        // One answered and right gives 1 question and 5 points, and the full ten minutes count as
        // used.
        assertEquals("1题", text(result, R.id.tvTi));
        assertEquals("5分", text(result, R.id.tvGrage));
        assertEquals("10分0秒", text(result, R.id.tvTime));
    }

    private static CopyDuPinKownBean copy(DuPinKownBean bean, int status) {
        // Builds a copy row for bean with the given status, copying every other field across in
        // constructor order.
        return new CopyDuPinKownBean(bean.getId(), bean.getOptions(), status, bean.getClassify(), bean.getCreate_time(),
                bean.getQuestion(), bean.getAnswer());
    }

    @Test
    public void scoreCountsOnlyRightAnswersAndTimeCarriesMinutes() {
        // Copied into an ArrayList because subList returns a view that is not Serializable, and
        // the list goes into an Intent extra.
        List<DuPinKownBean> bank = new ArrayList<>(bank("小学").subList(0, 4));
        List<CopyDuPinKownBean> chosen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int right = "ABCD".indexOf(bank.get(i).getAnswer()) + 1;
            // right, wrong, unanswered, right
            chosen.add(copy(bank.get(i), i == 1 ? right % 4 + 1 : i == 2 ? -1 : right));
        }
        // Each pair is the remaining time sent as TIME and the elapsed time expected, e.g. 07:20
        // left of 10:00 is 160 seconds, shown as 2分40秒.
        for (String[] time : Arrays.asList(new String[]{"07:20", "2分40秒"}, new String[]{"09:59", "0分1秒"},
                new String[]{"00:00", "10分0秒"})) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                    .putExtra("ALLTIMU", (Serializable) bank)
                    .putExtra("RESULTALLTIMU", (Serializable) chosen)
                    .putExtra("TIME", time[0]);
            ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent).setup();
            ResultActivity result = controller.get();
            // Right, wrong, unanswered, right gives 3 answered and 10 points whatever the time.
            assertEquals("3题", text(result, R.id.tvTi));
            assertEquals("10分", text(result, R.id.tvGrage));
            assertEquals(time[1], text(result, R.id.tvTime));
            // Destroyed before the next iteration builds a fresh ResultActivity.
            controller.destroy();
        }
    }
}
