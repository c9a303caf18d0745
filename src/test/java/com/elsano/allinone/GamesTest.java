/*
 * Robolectric tests of the Games tab in HomeActivity and of GamesActivity, both fed by a
 * StubServer that the tests start on a local port. Tests open the tab, wait on the main looper for
 * data and for the slider's timer, then check the lists, the slides and the intents their clicks
 * start, which open BrowserActivity with the game's URL. A default uncaught-exception handler
 * gathers crashes on background threads, so each test can also assert that none happened, even
 * with the server unreachable.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsano.allinone.activities.GamesActivity;
import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Games tab and GamesActivity, fed by the stand-in games API. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private Application app;
    private StubServer server;
    private String base;
    /**
     * Filled from any thread by the default handler that setUp installs; tearDown removes the
     * handler again.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Game URLs in the started intents are expected under this base.
        base = "http://127.0.0.1:" + server.port();
        // What kills the app on a phone: an exception no one catches on a background thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        app = RuntimeEnvironment.getApplication();
        Host.startProviders(app);
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Builds a fresh HomeActivity, taps the Games tab, settles, and returns the view of the
     * fragment tagged Games.
     */
    private View gamesTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.gamesFragment).performClick();
        Host.settle();
        return home.getSupportFragmentManager().findFragmentByTag("Games").requireView();
    }

    /**
     * Reads a text view in the item at that adapter position; the item must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void gamesTabShowsSliderAndTopGamesFromTheApi() throws Exception {
        View tab = gamesTab();
        // Once the data has arrived, the progress layout is gone.
        assertEquals(View.GONE, tab.findViewById(R.id.x_progress_layout).getVisibility());

        ViewPager slider = tab.findViewById(R.id.slider);
        assertEquals(5, slider.getAdapter().getCount());
        // The slider advances from a Timer thread, not from the main looper, so the wait mixes 100
        // ms steps of looper time with real sleeps for up to 20 s; exactly one advance, to item 1,
        // is expected.
        long deadline = System.currentTimeMillis() + 20000;
        while (slider.getCurrentItem() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, slider.getCurrentItem());

        RecyclerView top = tab.findViewById(R.id.recyclerview_games);
        assertEquals(3, ((GridLayoutManager) top.getLayoutManager()).getSpanCount());
        // One header row, Top Games, then 21 games, laid out in three columns.
        assertEquals(1 + 21, top.getAdapter().getItemCount());
        assertEquals("Top Games", text(top, 0, R.id.textview_cat));
        assertEquals("Pixel Runner", text(top, 1, R.id.tv_app_name));
        assertEquals("680126", text(top, 1, R.id.tv_playCount));
        assertNotNull(((ImageView) top.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_app_icon)).getDrawable());

        // Position 2 is the second game, g02, because position 0 is the header.
        top.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardview_id).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(base + "/play/g02", game.getStringExtra("AppURL"));
        assertEquals("Candy Stack", game.getStringExtra("AppName"));

        slider.getChildAt(0).performClick();
        Intent slide = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), slide.getComponent().getClassName());
        // Any slide opens one of the g0 games.
        assertTrue(slide.getStringExtra("AppURL").startsWith(base + "/play/g0"));

        tab.findViewById(R.id.more_games).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(crashes.isEmpty());
    }

    @Test
    public void recreatedTabShowsFiveSlidesDrivenByOneTimer() throws Exception {
        // The threads that exist before the test, so that only Timer threads the test starts are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.gamesFragment).performClick();
        Host.settle();
        home.recreate();
        Host.settle();
        ViewPager slider = home.get().getSupportFragmentManager().findFragmentByTag("Games").requireView().findViewById(R.id.slider);
        assertEquals(5, slider.getAdapter().getCount());
        // The half-second sleep gives any timer time to start; after the recreate exactly one new
        // Timer- thread may be alive.
        Thread.sleep(500);
        assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count());
    }

    @Test
    public void gamesActivityListsAllGamesInThreeColumns() throws Exception {
        // The games extra becomes the action bar title.
        Intent intent = new Intent(app, GamesActivity.class).putExtra("games", "Games");
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class, intent).setup().get();
        Host.settle();
        assertEquals("Games", games.getSupportActionBar().getTitle());
        assertEquals(View.GONE, games.findViewById(R.id.games_loading_progress).getVisibility());
        RecyclerView all = games.findViewById(R.id.recyclerview_moreapps);
        // The 36 games come without a header row, so position 1 is g02, and its intent also
        // carries a thumb extra.
        assertEquals(36, all.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) all.getLayoutManager()).getSpanCount());
        assertEquals("Pixel Runner", text(all, 0, R.id.tv_app_name));

        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview_id).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(base + "/play/g02", game.getStringExtra("AppURL"));
        assertEquals(base + "/thumbs/g02.png", game.getStringExtra("thumb"));
        // A BrowserActivity built from that same intent must load its AppURL.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, game).setup().get();
        assertEquals(base + "/play/g02", shadowOf((WebView) browser.findViewById(R.id.wvBrowser)).getLastLoadedUrl());

        games.onSupportNavigateUp();
        assertTrue(games.isFinishing());
    }

    @Test
    public void withTheServerDownTheTabKeepsItsProgressLayoutAndNothingCrashes() throws Exception {
        // Port 0 picks a free port; stopping the server leaves nothing listening there, and the
        // games URL property is pointed at it.
        StubServer down = StubServer.start(0);
        down.stop();
        System.setProperty("allinone.games.url", "http://127.0.0.1:" + down.port() + "/");
        View tab = gamesTab();
        ViewGroup progress = tab.findViewById(R.id.x_progress_layout);
        // With no data, the progress bar stays shown and the slider gets no adapter.
        assertTrue(progress.getChildAt(0) instanceof ProgressBar && progress.getChildAt(0).isShown());
        assertNull(((ViewPager) tab.findViewById(R.id.slider)).getAdapter());
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }
}
