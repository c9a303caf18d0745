/*
 * Robolectric tests of HomeActivity: the bottom-navigation tabs and the fragments behind them, the
 * toolbar title for each tab, tabs restored after a recreate, the options menu and the offline
 * banner. A StubServer runs for every test, and each step that taps or changes state calls
 * Host.settle or idles the main looper before views are read. getActive gives the fragment the
 * activity treats as shown, and tests compare it with the fragment manager's tagged fragments.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.activities.SettingsActivity;
import com.elsano.allinone.fragments.DealsFragment;
import com.elsano.allinone.fragments.GamesFragment;
import com.elsano.allinone.fragments.InstalledAppsFragment;
import com.elsano.allinone.fragments.StatusSaverFragment;
import com.elsano.allinone.fragments.WebAppsFragment;
import com.elsano.allinone.stubserver.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** HomeActivity's tabs, toolbar titles, options menu and offline banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        Host.startProviders(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds and resumes the activity, then settles before the test reads it.
     */
    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        return home;
    }

    private static CharSequence title(HomeActivity home) {
        return home.getSupportActionBar().getTitle();
    }

    /** Taps a bottom-navigation tab and returns the fragment the tab shows. */
    private static Fragment tap(HomeActivity home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        Host.settle();
        // The fragment the activity treats as active after the tap.
        return home.getActive();
    }

    @Test
    public void tabsAreAddedOnceThenHiddenAndShownWithTheirTitles() throws Exception {
        HomeActivity home = startHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        // At start the first tab, tagged Dashboard, is a visible WebAppsFragment, while the title
        // is soShell rather than a tab title.
        Fragment apps = fragments.findFragmentByTag("Dashboard");
        assertTrue(apps instanceof WebAppsFragment && apps.isVisible());
        assertEquals("soShell", title(home));
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu();
        assertFalse(tabs.getItem(2).isVisible());
        assertFalse(tabs.getItem(4).isVisible());

        Fragment games = tap(home, R.id.gamesFragment);
        assertTrue(games instanceof GamesFragment && games.isVisible() && apps.isHidden());
        assertEquals("Games", title(home));
        Fragment deals = tap(home, R.id.dealsFragment);
        assertTrue(deals instanceof DealsFragment && deals.isVisible() && games.isHidden());
        assertEquals("Deals", title(home));
        // Returning to a tab reuses the same instance and hides the one that was shown; the title
        // is now Apps.
        assertSame(apps, tap(home, R.id.webAppsFragment));
        assertTrue(apps.isVisible() && deals.isHidden());
        assertEquals("Apps", title(home));
        assertSame(games, tap(home, R.id.gamesFragment));
        // Each fragment is added only once; later taps just hide and show it.
        assertEquals(1, Collections.frequency(fragments.getFragments(), games));

        // The two tabs hidden from API 30 on, selected as the navigation does below API 30.
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.installedAppsFragment);
        Host.settle();
        assertTrue(home.getActive() instanceof InstalledAppsFragment && home.getActive().isVisible());
        assertEquals("Manage Apps", title(home));
        navigation.setSelectedItemId(R.id.statusSaverFragment);
        Host.settle();
        assertTrue(home.getActive() instanceof StatusSaverFragment && home.getActive().isVisible());
        assertEquals("Status Saver", title(home));
    }

    @Test
    public void recreatedHomeTakesBackItsRestoredTabs() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.settle();
        tap(controller.get(), R.id.gamesFragment);
        // recreate restores the fragments, and the restored WebAppsFragment must not be added a
        // second time.
        HomeActivity home = controller.recreate().get();
        Host.settle();
        long apps = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebAppsFragment).count();
        assertEquals(1, apps);
        // The restored active tab is Games, and switching to Apps still hides the restored Games
        // fragment.
        assertTrue(home.getActive() instanceof GamesFragment && home.getActive().isVisible());
        Fragment shown = tap(home, R.id.webAppsFragment);
        assertTrue(shown.isVisible() && home.getSupportFragmentManager().findFragmentByTag("Games").isHidden());
    }

    @Test
    public void optionsMenuShowsProfilePlaceholderAndOpensSettings() throws Exception {
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.main_toolbar)).getMenu();
        // The profile item shows the person placeholder icon.
        assertEquals(R.drawable.ic_person_24px,
                shadowOf(menu.findItem(R.id.myprofile).getIcon()).getCreatedFromResId());
        // x_settings starts SettingsActivity, whose title is Settings.
        menu.performIdentifierAction(R.id.x_settings, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
    }

    @Test
    public void offlineBannerFollowsTheDefaultNetwork() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager system = shadowOf(connectivity);
        // Capabilities of a Wi-Fi network with validated internet, given below to the network that
        // becomes the default.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The phone starts with no network.
        system.setActiveNetworkInfo(null);
        HomeActivity home = startHome();
        View banner = home.findViewById(R.id.x_network_monitor_tv);
        // With no default network at start, the banner shows.
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Wi-Fi connects and becomes the default network.
        system.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Network wifi = connectivity.getActiveNetwork();
        system.setNetworkCapabilities(wifi, internet);
        // Idling runs the main-thread work the network change posted before the banner is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner hides once the connected Wi-Fi is the default network.
        assertEquals(View.GONE, banner.getVisibility());

        // Wi-Fi goes away with nothing to take its place: it is no longer the default network,
        // which the system tells the default-network callback as onLost.
        system.setActiveNetworkInfo(null);
        system.setNetworkCapabilities(wifi, internet);
        // Idling again delivers the loss before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
