/*
 * Exercises the Apps tab inside Home: the catalogue of sections with its category row, opening an
 * app in the browser activity, the rating prompt and its outcomes, the home screen shortcut, and
 * the personal row of saved apps, which is kept in the database and holds at most eight. setUp
 * clears the database singleton, so each test opens the database for its own application. waitFor
 * polls the main looper because adding and removing apps report back from other threads, and
 * titles binds every position itself instead of relying on the children on screen.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.activities.SmartAppsActivity;
import com.elsano.allinone.database.MyWebAppsDatabase;
import com.elsano.allinone.search.fragment.SearchActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The Apps tab (WebAppsFragment) as HomeActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class WebAppsFragmentTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Providers start once the application object exists, since they are handed it.
        Host.startProviders(app);
        // A new process: the database singleton of an earlier test's app is gone.
        Field instance = MyWebAppsDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // set(null, null): the first null is the receiver, which a static field ignores, and the
        // second is the new value.
        instance.set(null, null);
    }

    private static ActivityController<HomeActivity> startHome() throws InterruptedException {
        // setup() followed by a settle, so Home's tab has its lists filled before a test reads
        // them.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.settle();
        return home;
    }

    /** Idles the main looper until the condition holds (background threads post back meanwhile). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms looper time and 10 ms real sleep, which is 10 s of looper
        // time and about 2 s of real time, enough for background work to post back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The assertion after the loop makes a condition that never holds fail the test, instead
        // of letting it go on unnoticed.
        assertTrue(condition.getAsBoolean());
    }

    private static View itemTitled(RecyclerView list, String title) {
        // Only attached children are searched, so the title must be on screen; contentEquals
        // compares the shown CharSequence without building a String.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_app_name);
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        // A missing title fails with its name in the message.
        throw new AssertionError(title + " not shown");
    }

    /** The titles of all the list's items in adapter order, shown or scrolled off. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so items scrolled off or
            // never laid out are included without touching the list's own children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return titles;
    }

    private static void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Asserting that the item exists gives a clear failure before the listener is handed a
        // null item.
        assertNotNull(popup.getMenu().findItem(itemId));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The text of the latest FancyToast (an icon and a text). */
    private static String toastText() {
        // The toast's view is a group whose second child is the text, after the icon.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    private static void open(RecyclerView list, String title) {
        // The click goes to the card inside the item, not to the item's root view.
        itemTitled(list, title).findViewById(R.id.cardview_id).performClick();
    }

    private static void addToMyApps(RecyclerView apps, RecyclerView myApps, String title) throws InterruptedException {
        // A long press on a catalogue card offers adding but not removing.
        itemTitled(apps, title).findViewById(R.id.cardview_id).performLongClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.remove_app));
        choose(R.id.add_to_my_apps);
        // Waits until the added title heads the row, since each add goes to the front.
        waitFor(() -> myApps.getAdapter().getItemCount() > 0 && title.equals(titles(myApps).get(0)));
    }

    private static void removeFirst(RecyclerView myApps) throws InterruptedException {
        int before = myApps.getAdapter().getItemCount();
        // A long press on the icon of the first saved app offers removing but not adding.
        myApps.getChildAt(0).findViewById(R.id.ib_app_icon).performLongClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.add_to_my_apps));
        choose(R.id.remove_app);
        // Done once the count has dropped by exactly one.
        waitFor(() -> myApps.getAdapter().getItemCount() == before - 1);
    }

    @Test
    public void catalogueOpensAppsInBrowserAndAsksForRating() throws Exception {
        HomeActivity home = startHome().get();
        RecyclerView categories = home.findViewById(R.id.app_categories);
        RecyclerView apps = home.findViewById(R.id.recyclerview_apps);
        SectionedRecyclerViewAdapter sections = (SectionedRecyclerViewAdapter) apps.getAdapter();
        // One category per catalogue section listed below.
        assertEquals(10, categories.getAdapter().getItemCount());
        for (String section : new String[] {"Shopping", "Social", "Recharges", "Entertainment", "News",
                "Education", "Tools", "Travel", "Food", "Sports"}) {
            // Each section's header shows its name, and the row right after it shows at least one
            // named app.
            int header = sections.getHeaderPositionInAdapter(section);
            assertEquals(section, ((TextView) apps.getChildAt(header).findViewById(R.id.textview_cat)).getText().toString());
            assertTrue(((TextView) apps.getChildAt(header + 1).findViewById(R.id.tv_app_name)).getText().length() > 0);
        }

        // Tapping "News" (fifth in the row) scrolls the page to the News header; frames drive the scroller.
        categories.getChildAt(4).performClick();
        NestedScrollView page = home.findViewById(R.id.nscrollview);
        // 120 frames of 16 ms, about 1.9 s, each followed by computeScroll so the smooth scroller
        // moves forward; the page should end with the News header at the top.
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            page.computeScroll();
        }
        View news = apps.getChildAt(sections.getHeaderPositionInAdapter("News"));
        // The header's top within the page is the list's y plus the header's own y inside the
        // list.
        assertEquals((int) (apps.getY() + news.getY()), page.getScrollY());

        View flipkart = itemTitled(apps, "Flipkart");
        // The icon is drawn from the app's own drawable resource.
        assertEquals(R.drawable.flipkart, shadowOf(((ImageView) flipkart.findViewById(R.id.ib_app_icon)).getDrawable()).getCreatedFromResId());
        open(apps, "Flipkart");
        // The browser intent carries the app's name, URL and icon resource id as extras.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("Flipkart", browser.getStringExtra("AppName"));
        assertEquals("https://www.flipkart.com", browser.getStringExtra("AppURL"));
        assertEquals(R.drawable.flipkart, browser.getIntExtra("ThumbnailApp", 0));

        // The first open brings the rating prompt: 0 asks for a rating, 1-3 writes feedback and clears it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // With no rating chosen (0), a click only asks for one and the dialog stays open.
        rating.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("Select Rating", toastText());
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        rating.findViewById(R.id.btn_rate_us).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(rating.isShowing());
        // A second open starts the browser again.
        open(apps, "Amazon");
        assertEquals("Amazon", shadowOf(app).getNextStartedActivity().getStringExtra("AppName"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The latest dialog is still the first one, so no second prompt was made.
        assertEquals(rating, ShadowDialog.getLatestDialog());

        // The invite button shares the install text through a chooser.
        home.findViewById(R.id.invite_btn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install soShell App"));
        // The search view opens the search activity.
        home.findViewById(R.id.x_search_view).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingOfFourOrMoreOpensStorePage() throws Exception {
        HomeActivity home = startHome().get();
        open(home.findViewById(R.id.recyclerview_apps), "Zomato");
        // The browser intent is popped so that the next read gets the store intent.
        shadowOf(app).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        rating.findViewById(R.id.btn_rate_us).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elsano.allinone", store.getDataString());
        assertFalse(rating.isShowing());
        // The rating flag lives in its own preferences file; the default true means that a key
        // never written fails this check.
        assertFalse(app.getSharedPreferences("soshellrating", 0).getBoolean("is_first_time", true));
    }

    @Test
    public void lowRatingWithNoMailAppSaysSo() throws Exception {
        HomeActivity home = startHome().get();
        open(home.findViewById(R.id.recyclerview_apps), "Zomato");
        shadowOf(app).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        // With checkActivities(true), Robolectric throws when no activity resolves the intent, so
        // the mailto start fails the way it would on a phone with no mail app.
        shadowOf(app).checkActivities(true); // no app on this phone handles mailto
        rating.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("No mail app found", toastText());
    }

    @Test
    public void myAppsAddRemoveAndPersist() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        RecyclerView apps = home.findViewById(R.id.recyclerview_apps);
        RecyclerView myApps = home.findViewById(R.id.x_my_apps);
        // The placeholder shows while no app is saved.
        assertEquals(View.VISIBLE, home.findViewById(R.id.x_empty_myapps).getVisibility());
        addToMyApps(apps, myApps, "Flipkart");
        addToMyApps(apps, myApps, "Amazon");
        addToMyApps(apps, myApps, "Myntra");
        assertEquals("Myntra is added to my apps", toastText());
        // Three adds leave the last one added at the head of the row and the first one at the end.
        assertEquals(List.of("Myntra", "Amazon", "Flipkart"), titles(myApps));
        // Once the row has items, the placeholder hides.
        assertEquals(View.GONE, home.findViewById(R.id.x_empty_myapps).getVisibility());
        removeFirst(myApps);
        // Removing the first item drops the newest add.
        assertEquals(List.of("Amazon", "Flipkart"), titles(myApps));

        // Add to home screen pins a shortcut that opens the app's URL in BrowserActivity.
        itemTitled(apps, "Wish").findViewById(R.id.cardview_id).performLongClick();
        choose(R.id.add_to_homescreen);
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // Exactly one shortcut is pinned, built from this card's app.
        assertEquals(1, pinned.size());
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(BrowserActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("https://wish.com", shortcut.getStringExtra("AppURL"));

        // Started again, the row is read back from the database, in the order stored.
        controller.pause().stop().destroy();
        controller = startHome();
        home = controller.get();
        RecyclerView again = home.findViewById(R.id.x_my_apps);
        assertEquals(List.of("Flipkart", "Amazon"), titles(again));
        removeFirst(again);
        // Removing both saved apps empties the row and brings back the placeholder.
        removeFirst(again);
        assertEquals(View.VISIBLE, home.findViewById(R.id.x_empty_myapps).getVisibility());
        controller.pause().stop().destroy();
        // A third start confirms the removals were stored, not only dropped from the screen.
        home = startHome().get();
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.x_my_apps)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.x_empty_myapps).getVisibility());
    }

    @Test
    public void viewMadeAgainShowsEachAppOnce() throws Exception {
        HomeActivity home = startHome().get();
        addToMyApps(home.findViewById(R.id.recyclerview_apps), home.findViewById(R.id.x_my_apps), "Flipkart");
        int rows = ((RecyclerView) home.findViewById(R.id.recyclerview_apps)).getAdapter().getItemCount();
        // The tab is found by the tag Home gave it.
        androidx.fragment.app.Fragment tab = home.getSupportFragmentManager().findFragmentByTag("Dashboard");
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        // Detaching and attaching builds the tab's view again while the fragment object stays the
        // same.
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        Host.settle();
        // The same number of catalogue rows, and the saved app listed once, show the rebuilt view
        // did not append the data a second time.
        assertEquals(rows, ((RecyclerView) home.findViewById(R.id.recyclerview_apps)).getAdapter().getItemCount());
        assertEquals(List.of("Flipkart"), titles(home.findViewById(R.id.x_my_apps)));
        assertEquals(View.GONE, home.findViewById(R.id.x_empty_myapps).getVisibility());
    }

    @Test
    public void myAppsRowKeepsTheEightNewest() throws Exception {
        HomeActivity home = startHome().get();
        RecyclerView apps = home.findViewById(R.id.recyclerview_apps);
        RecyclerView myApps = home.findViewById(R.id.x_my_apps);
        // Nine adds against a cap of eight.
        String[] nine = {"Flipkart", "Amazon", "Myntra", "Wish", "Snapdeal", "Voonik", "YEPME", "2GUD", "Ajio"};
        for (String title : nine) {
            addToMyApps(apps, myApps, title);
        }
        // The first app added has dropped out, and the other eight show newest first.
        assertEquals(List.of("Ajio", "2GUD", "YEPME", "Voonik", "Snapdeal", "Wish", "Myntra", "Amazon"), titles(myApps));
    }

    @Test
    public void smartCategoryOpensItsFourApps() throws Exception {
        HomeActivity home = startHome().get();
        RecyclerView smart = home.findViewById(R.id.recyclerview_smartapps);
        // The smart row shows four categories.
        assertEquals(4, smart.getAdapter().getItemCount());
        // The third category's intent is checked below to list four food ordering sites.
        smart.getChildAt(2).performClick();
        Intent food = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartAppsActivity.class.getName(), food.getComponent().getClassName());
        SmartAppsActivity smartApps = Robolectric.buildActivity(SmartAppsActivity.class, food).setup().get();
        RecyclerView four = smartApps.findViewById(R.id.rv_smart_apps);
        // The smart apps screen lists its four sites by their host names.
        assertEquals(List.of("swiggy.com", "zomato.com", "order.faasos.io", "pizzahut.com"), titles(four));
        open(four, "zomato.com");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // Opening one passes its https URL and icon resource to the browser activity.
        assertEquals("https://zomato.com", browser.getStringExtra("AppURL"));
        assertEquals(R.drawable.zomato, browser.getIntExtra("ThumbnailApp", 0));
    }
}
