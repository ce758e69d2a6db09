/*
 * Robolectric tests that run MainActivity with its course requests sent to a local MockWebServer.
 * The server's dispatcher records each request body and answers with a single course, id 7, named
 * after what the body asks for. setUp starts a fresh server and activity for each test. Helpers
 * click views, select tabs, advance the paused main looper and collect every text on screen;
 * waitFor also sleeps so that replies can arrive from OkHttp's threads.
 */
package com.dalvitor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitor.app.activity.MainActivity;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.fragment.CourseFragment;
import com.dalvitor.app.fragment.CourseFragment_03;
import com.dalvitor.app.net.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    private String lastRequest;
    private int status = 200;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastRequest = request.getBody().readUtf8();
                // A MAKEUP body gets 双打实战; otherwise a start of "100" gets 反手吊球, and everything
                // else, e.g. SALON from start "0", gets 正手握拍.
                String name = lastRequest.contains("MAKEUP") ? "双打实战" : lastRequest.contains("\"start\":\"100\"") ? "反手吊球" : "正手握拍";
                return new MockResponse().setResponseCode(status).setBody("{\"courseList\":[{\"courseid\":7,\"coursename\":\"" + name + "\"}]}");
            }
        });
        server.start();
        // Must come before the activity is built so that the first requests use it; url("/") ends
        // in the slash Retrofit needs.
        Constant.PS_URL = server.url("/").toString();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void startsOnCoursesAndSwitchesToTeaching() {
        assertTrue(shown() instanceof CourseFragment);
        teaching();
        assertTrue(shown() instanceof CourseFragment_03);
    }

    @Test
    public void courseTabsListTheirClassify() {
        waitFor("正手握拍");
        tab(1);
        waitFor("双打实战");
        tab(0);
        waitFor("正手握拍");
        // Tab 1 of the course page asks for MAKEUP and tab 0 for SALON again; this check shows the
        // MAKEUP rows were replaced, not added to.
        assertFalse(screen().contains("双打实战"));
    }

    @Test
    public void teachingListsEpisodes() {
        teaching();
        // Each text view's text ends in a newline, so this requires the name and the episode line
        // to be adjacent text views.
        waitFor("正手握拍\n小爱羽毛球教学第（1/1051）集");
    }

    @Test
    public void teachingTabRequestsItsBlock() {
        teaching();
        waitFor("第（1/1051）集");
        tab(1);
        // Only a body with start "100" gets 反手吊球, so tab 1 must ask for that block.
        waitFor("反手吊球\n小爱羽毛球教学第（101/1051）集");
    }

    @Test
    public void refreshClosesAfter500msWithoutRequest() throws Exception {
        teaching();
        waitFor("第（1/1051）集");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.mRefreshLayout);
        refresh.setRefreshing(true);
        // A pull ends in an animation that Robolectric doesn't run, then in this listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Only looper time closes the spinner: it is still on after 400 ms and off by 600 ms, so
        // the close falls between the two.
        idle(400);
        assertTrue(refresh.isRefreshing());
        idle(200);
        assertFalse(refresh.isRefreshing());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void serverDownLeavesAppRunning() throws Exception {
        server.shutdown();
        teaching();
        idle(500);
        assertTrue(shown() instanceof CourseFragment_03);
    }

    @Test
    public void errorStatusLeavesAppRunning() {
        status = 500;
        tab(1);
        teaching();
        // Sleeps 300 ms of real time so the error replies can come back, then idles once to
        // deliver them; the test passes as long as nothing throws.
        LockSupport.parkNanos(300_000_000);
        idle(0);
    }

    @Test
    public void rowsOpenTheirCourse() {
        waitFor("正手握拍");
        activity.findViewById(R.id.ll_item).performClick();
        assertEquals("课程 7\n", opened(PsVideoDetailsActivity2.class));
        teaching();
        waitFor("第（1/1051）集");
        activity.findViewById(R.id.ll_item).performClick();
        assertEquals("课程 7\n", opened(PsVideoDetailsActivity2.class));
    }

    @Test
    public void searchBoxOpensSearch() {
        activity.findViewById(R.id.ll_sousuo).performClick();
        opened(SearchActivity.class);
        teaching();
        activity.findViewById(R.id.ll_sousuo).performClick();
        opened(SearchActivity.class);
    }

    @Test
    public void startActShowsJson() {
        teaching();
        ((CourseFragment_03) shown()).startAct("{\"id\":1}");
        assertEquals("{\"id\":1}\n", opened(ResourceDetailActivity.class));
    }

    private Object shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private void teaching() {
        activity.findViewById(R.id.rb_teach).performClick();
        // Idling with no delay runs the fragment transaction that the click committed.
        idle(0);
    }

    private void tab(int index) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(index).select();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(String text) {
        // Up to 100 rounds of 20 ms of real sleep plus 20 ms of looper time, about 2 s, before the
        // assertion fails with the screen text as its message.
        for (int i = 0; i < 100 && !screen().contains(text); i++) {
            LockSupport.parkNanos(20_000_000);
            idle(20);
        }
        assertTrue(screen(), screen().contains(text));
    }

    private String screen() {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first and adds each TextView's text plus a newline; EditTexts and
     * Buttons count because they are TextViews.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private String opened(Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks one
        // launch; the screen is then built from that intent and its texts are returned, e.g. "课程
        // 7\n".
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return texts(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView());
    }
}
