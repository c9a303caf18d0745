/*
 * Exercises the search screen under Robolectric, with the local server from Host answering
 * suggestion requests. The tests cover submitting text, how text becomes either an address or a
 * search URL, the suggestion and app lists that follow typing, the kept engine choice, and closing
 * the screen by button or swipe. shown finds the nav host's current destination, submit goes
 * through the SearchView's submit path, and loaded reads the WebView's last loaded URL from its
 * shadow. waitFor advances the main looper and also sleeps in real time, because the suggestion
 * results need real time to arrive.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.fragments.BrowserFragment;
import com.elsano.allinone.search.fragment.SearchActivity;
import com.elsano.allinone.search.fragment.ui.SearchFragment;
import com.elsano.allinone.search.fragment.ui.SearchViewModel;
import com.elsano.allinone.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The search screen (SearchActivity with SearchFragment and BrowserFragment). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Host.startServer sets the suggestion URL property, so it runs before any activity is
        // built.
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup runs create, start and resume; the settle lets the first loads finish.
     */
    private static SearchActivity startSearch() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Host.settle();
        return search;
    }

    /**
     * Up to 200 rounds of 50 ms app time plus 10 ms real sleep, so about 10 s of app time and at
     * least 2 s of real time; the final assert fails if the condition never became true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the page on screen now.
     */
    private static Fragment shown(SearchActivity search) {
        return search.getSupportFragmentManager().findFragmentById(R.id.search_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Submits the text in the search box and returns the browser page it leads to. */
    private static BrowserFragment submit(SearchActivity search, String text) {
        ((SearchView) search.findViewById(R.id.x_search_view)).setQuery(text, true);
        shadowOf(Looper.getMainLooper()).idle();
        return (BrowserFragment) shown(search);
    }

    private static String loaded(BrowserFragment page) {
        return shadowOf((WebView) page.requireView().findViewById(R.id.wvBrowser)).getLastLoadedUrl();
    }

    private static void back(SearchActivity search) {
        // Going through the dispatcher lets callbacks registered by the fragments handle back
        // before the activity does.
        search.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts (view textId) of all the list's items in adapter order. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView list, int textId) {
        // A new holder is created and bound for each position instead of reading attached
        // children, so items that are not laid out are included too.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void submittedSearchReachesBrowserPage() throws Exception {
        SearchActivity search = startSearch();
        BrowserFragment page = submit(search, "weather today");
        // With no engine chosen, the Google query prefix is used and the space is encoded as '+'.
        assertEquals("https://www.google.com/search?q=weather+today", loaded(page));

        // A failed load shows the error layout; retry hides it and reloads.
        WebView web = page.requireView().findViewById(R.id.wvBrowser);
        View error = page.requireView().findViewById(R.id.x_error_layout);
        // A host-lookup error is fed through the WebView's own client, as a failed load would
        // arrive.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", loaded(page));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        page.requireView().findViewById(R.id.x_retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // Back returns to the search page, and from there closes the search.
        back(search);
        // The first back pops the browser page back to the search page; the second one finishes
        // the activity.
        assertTrue(shown(search) instanceof SearchFragment);
        back(search);
        assertTrue(search.isFinishing());
    }

    @Test
    public void dottedTextWithoutSpaceIsAnAddressOtherTextIsSearched() throws Exception {
        SearchActivity search = startSearch();
        String[][] cases = {
                {"example.com", "https://example.com"},
                {"http://example.org/a", "http://example.org/a"},
                {"\texample.net\n", "https://example.net"},
                {"version 2.0", "https://www.google.com/search?q=version+2.0"},
                {"salt & pepper", "https://www.google.com/search?q=salt+%26+pepper"},
                {"weather", "https://www.google.com/search?q=weather"}};
        for (String[] c : cases) {
            assertEquals(c[1], loaded(submit(search, c[0])));
            // Back after each case, so the next submit starts again from the search page.
            back(search);
        }
    }

    @Test
    public void typingShowsSuggestionsAndMatchingApps() throws Exception {
        SearchActivity search = startSearch();
        SearchView box = search.findViewById(R.id.x_search_view);
        RecyclerView suggestions = search.findViewById(R.id.x_search_rv);
        RecyclerView apps = search.findViewById(R.id.x_search_apps_rv);
        // Each word replaces the list: fewer than five suggestions show all, none clear it.
        box.setQuery("tim", false);
        // The adapter is null until the first results arrive, which is why it is checked before
        // the count.
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 5);
        box.setQuery("fli", false);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 4);
        assertEquals(List.of("flight", "flight status", "flights to london", "flights to new york"),
                texts(suggestions, R.id.x_search_text));
        box.setQuery("qqq", false);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 0);

        box.setQuery("cric", false);
        // Laid-out children mean the list is on screen, not just filled.
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getChildCount() > 0);
        assertEquals(List.of("cricket", "cricket score", "cricket live score", "cricket world cup", "cricket schedule"),
                texts(suggestions, R.id.x_search_text));
        // ESPNcric contains "cric" but does not start with it, so apps match on containment.
        assertEquals(List.of("Cricbuzz", "ESPNcric"), texts(apps, R.id.tv_app_name));
        // After several queries the fragment observes the view model's search list exactly once,
        // so typing does not add more observers.
        int observers = ReflectionHelpers.getField(new ViewModelProvider(shown(search)).get(SearchViewModel.class).getSearchList(), "mActiveCount");
        assertEquals(1, observers);

        // Tapping the first matching app's icon opens BrowserActivity with the app's name in the
        // "AppName" extra.
        apps.getChildAt(0).findViewById(R.id.ib_app_icon).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Cricbuzz", open.getStringExtra("AppName"));

        box.setQuery("", false);
        // Clearing the box hides both lists at once, while the suggestion adapter empties only
        // afterwards.
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(View.GONE, apps.getVisibility());
        waitFor(() -> suggestions.getAdapter().getItemCount() == 0);

        box.setQuery("cric", false);
        waitFor(() -> suggestions.getChildCount() > 0);
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            View row = suggestions.getChildAt(i);
            if ("cricket score".contentEquals(((TextView) row.findViewById(R.id.x_search_text)).getText())) {
                // Tapping a suggestion row submits that text as a search.
                row.findViewById(R.id.x_search_layout).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.google.com/search?q=cricket+score", loaded((BrowserFragment) shown(search)));
    }

    @Test
    public void engineChoiceIsKeptForLaterSearchesAndStarts() throws Exception {
        SearchActivity search = startSearch();
        search.findViewById(R.id.x_search_engine).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The engine dialog offers 2 choices; item 1 stores the Bing query prefix and icon under
        // the "soshell" preferences.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getSharedPreferences("soshell", 0);
        assertEquals("https://www.bing.com/search?q=", prefs.getString("search_engine", null));
        assertEquals("https://www.bing.com/favicon.ico", prefs.getString("search_engine_icon", null));
        assertEquals("https://www.bing.com/search?q=news", loaded(submit(search, "news")));

        // A new activity reads the stored engine, so the choice also applies after a restart.
        SearchActivity later = startSearch();
        assertEquals("https://www.bing.com/search?q=weather", loaded(submit(later, "weather")));
    }

    @Test
    public void backButtonAndSwipeDownCloseTheSearch() throws Exception {
        SearchActivity search = startSearch();
        // The back button finishes the activity.
        search.findViewById(R.id.x_back).performClick();
        assertTrue(search.isFinishing());

        SearchActivity swiped = startSearch();
        View main = swiped.findViewById(R.id.x_main);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 300, MOVE to 500 and 700, UP at 800, each 10 ms apart: a 500 px downward drag
        // on the main view, which finishes the activity.
        float[] ys = {300, 500, 700, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 200, ys[i], 0));
        }
        assertTrue(swiped.isFinishing());
    }
}
