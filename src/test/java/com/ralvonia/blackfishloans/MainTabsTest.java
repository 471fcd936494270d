/*
 * Exercises MainActivity's five bottom tabs with Robolectric. The tests cover switching by hiding
 * and showing fragments, the activity tab that depends on a home navigation URL, offline taps and
 * the two-press exit. They also cover paged lists with refresh and load-more, failure and empty
 * views, routing of taps by the show_page and user_id preferences, the once-a-day home pop-up and
 * the mine tab. BARS and TABS are matched by index, and tab finds the added fragment of a given
 * class. Tests steer the app through SharedUtil preferences and through the test server's page
 * size and failures, which finally blocks reset so later tests see the usual setting.
 */
package com.ralvonia.blackfishloans;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.ui.activity.AboutUsActivity;
import com.ralvonia.blackfishloans.ui.activity.ExemptionActivity;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.fragment.AcFragment;
import com.ralvonia.blackfishloans.ui.fragment.HomeFragment;
import com.ralvonia.blackfishloans.ui.fragment.MarketFragment;
import com.ralvonia.blackfishloans.ui.fragment.MyFragment;
import com.ralvonia.blackfishloans.ui.fragment.RecommendFragment;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.utils.TimeUtils;
import com.ralvonia.blackfishloans.widget.HomeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quickcore.webview.WebViewFragment;

public class MainTabsTest extends AppTestCase {
    /**
     * Index i of BARS is the bar that selects the fragment class at index i of TABS; assertTab
     * relies on this pairing.
     */
    private static final int[] BARS = {R.id.bottom_bar_home, R.id.bottom_bar_recommit, R.id.bottom_bar_activity,
            R.id.bottom_bar_market, R.id.bottom_bar_info};
    private static final List<Class<?>> TABS = asList(HomeFragment.class, RecommendFragment.class, AcFragment.class,
            MarketFragment.class, MyFragment.class);

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first fragment added to MainActivity that is an instance of TABS[index], or
     * throws an AssertionError when none is.
     */
    private static Fragment tab(MainActivity main, int index) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (TABS.get(index).isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * Unlike LoginTest's tapNow, this runs the looper after the click, so the click's posted work
     * is done before the asserts.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Checks that only tab i is shown and only its bar is checked. */
    private static void assertTab(MainActivity main, int i) {
        // For every tab j, the tab must be visible and its bar checked exactly when j equals i.
        // For example, assertTab(main, 2) needs tab 2 shown and checked, and the other four hidden
        // and unchecked.
        for (int j = 0; j < BARS.length; j++) {
            assertEquals("tab " + j, i == j, !tab(main, j).isHidden());
            assertEquals("bar " + j, i == j, ((RadioButton) main.findViewById(BARS[j])).isChecked());
        }
    }

    /**
     * The network info that was active before the first offline(true), kept so that offline(false)
     * can put it back.
     */
    private NetworkInfo online;

    private void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online == null) {
            online = cm.getActiveNetworkInfo();
        }
        // Setting null leaves getActiveNetworkInfo returning null for the offline case.
        shadowOf(cm).setActiveNetworkInfo(off ? null : online);
    }

    private static RecyclerView list(Fragment f, int id) {
        return (RecyclerView) f.getView().findViewById(id);
    }

    private static List<Long> ids(RecyclerView view) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) view.getAdapter();
        List<Long> ids = new ArrayList<>();
        // Reads the adapter's items until getItem returns null past the end, giving every row's id
        // in order; each item is read as a MarketListBean.RecordsBean.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            ids.add(((MarketListBean.RecordsBean) adapter.getItem(i)).getId());
        }
        return ids;
    }

    private static List<Long> waitForRows(Fragment f, int count) {
        RecyclerView view = list(f, R.id.recyclerView);
        // Waits for exactly count rows, not at least that many, so a page that adds more rows than
        // expected doesn't pass.
        waitFor(() -> ids(view).size() == count);
        return ids(view);
    }

    private static SmartRefreshLayout refreshLayout(Fragment f) {
        return (SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout);
    }

    /** Pulls to refresh from the list's top (the layout's own refresh path: a pull's release waits on an animation the host doesn't end). */
    private static void refresh(Fragment f) {
        // Scrolls far up so the list sits at its top before the refresh is started from code.
        list(f, R.id.recyclerView).scrollBy(0, -100000);
        assertTrue("refresh layout on screen", refreshLayout(f).isShown());
        refreshLayout(f).autoRefresh();
        idle();
    }

    /** Scrolls the list to its end; true when that started a load-more. */
    private static boolean scrollToEnd(Fragment f) {
        // A large scroll lands on the list's end. The loading flag is read at once, so it shows
        // whether reaching the end started a load-more.
        list(f, R.id.recyclerView).scrollBy(0, 100000);
        return refreshLayout(f).isLoading();
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The status text shown in place of the list, or null while the list shows. */
    private static String statusText(Fragment f) {
        // The list and the status view take turns: when the list isn't shown, the status view's
        // first visible text names the state the tests compare against.
        if (list(f, R.id.recyclerView).isShown()) {
            return null;
        }
        return visibleTexts(f.getView().findViewById(R.id.multipleStatusView)).get(0);
    }

    @Test
    public void launchReachesMainWhoseTabsSwitchByHideAndShow() {
        SharedUtil.setBoolean(app(), "is_first", true);
        MainActivity main = follow(launch(), MainActivity.class);
        View activityBar = main.findViewById(R.id.bottom_bar_activity);
        // The activity bar is waited for rather than checked at once, because it only shows after
        // the navigation URL arrives.
        waitFor(activityBar::isShown);
        assertTrue(main.findViewById(R.id.img_protruding).isShown());
        // The page URL from the server is stored under key_info.
        assertEquals(server.baseUrl() + "page/activity.html?zqxquserid", SharedUtil.getString(main, "key_info", ""));
        assertTab(main, 0);
        // Visits each other tab once and ends back on home, checking after each tap that only the
        // tapped tab shows.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tap(main.findViewById(BARS[i]));
            assertTab(main, i);
        }
        // The protruding image selects the tab at index 2, the same one as the activity bar.
        tap(main, R.id.img_protruding);
        assertTab(main, 2);
    }

    @Test
    public void withoutAHomeUrlTheActivityTabStaysHidden() {
        // When the navigation call fails, a stale key_info must be cleared to empty, and both the
        // activity bar and the image stay hidden.
        server.setFailure("system/findHomeAvigation", "无活动");
        try {
            SharedUtil.setString(app(), "key_info", "old");
            MainActivity main = openMain();
            waitFor(() -> SharedUtil.getString(main, "key_info", "").isEmpty());
            assertFalse(main.findViewById(R.id.bottom_bar_activity).isShown());
            assertFalse(main.findViewById(R.id.img_protruding).isShown());
        } finally {
            server.setFailure("system/findHomeAvigation", null);
        }
    }

    @Test
    public void offlineTapKeepsTheShownTabAndBackTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = openMain();
        tap(main, R.id.bottom_bar_recommit);
        // Offline, a tap on the market bar only shows a toast, and tab 1 stays selected.
        offline(true);
        tap(main, R.id.bottom_bar_market);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertTab(main, 1);

        // Holds the status System.exit was called with; it stays -1 until then.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // This SecurityManager turns System.exit into a SecurityException, so the exit can be
        // observed without ending the test JVM. The empty checkPermission allows everything else,
        // including restoring the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // First press: only the warning toast.
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            Thread.sleep(2100); // the app reads the real clock
            // Cleared so the next assert sees a toast shown again, not the one from before the
            // pause.
            ShadowToast.reset();
            // More than two seconds later, the press counts as a first press again: the toast
            // shows and the activity stays.
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            try {
                // A third press within two seconds finishes the activity and calls System.exit(0),
                // which the manager above turns into the caught exception.
                main.onBackPressed();
                fail("no exit");
            } catch (SecurityException expected) {
                assertEquals(0, exit[0]);
                assertTrue(main.isFinishing());
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void homeSplitsTheFirstPageIntoTheNewAndHotGridsAndTheList() {
        Fragment home = tab(openMain(), 0);
        // The first page at the server's usual size splits ids 1-4 into the new grid, 5-8 into the
        // hot grid and 9 and 10 into the list, with all three section titles showing.
        assertEquals(asList(9L, 10L), waitForRows(home, 2));
        assertEquals(asList(1L, 2L, 3L, 4L), ids(list(home, R.id.newRV)));
        assertEquals(asList(5L, 6L, 7L, 8L), ids(list(home, R.id.hotRV)));
        assertEquals(asList("新口子", "热门", "推荐"), texts(home, R.id.llNewView, R.id.llHotView, R.id.llTopView));

        // With putaway 0, the refreshed page is expected to give new grid 1, 2, 3, 5, list rows 6
        // and 8, and no hot section.
        SharedUtil.setString(app(), "putaway", "0");
        refresh(home);
        waitFor(() -> ids(list(home, R.id.recyclerView)).equals(asList(6L, 8L)));
        assertEquals(asList(1L, 2L, 3L, 5L), ids(list(home, R.id.newRV)));
        assertEquals(asList("新口子", "推荐"), texts(home, R.id.llNewView, R.id.llHotView, R.id.llTopView));

        // With a page size of 4, the rows 1, 2, 3, 5 all go to the list and only the third
        // section's title shows.
        server.setPageSize(4);
        try {
            refresh(home);
            assertEquals(asList(1L, 2L, 3L, 5L), waitForRows(home, 4));
            assertEquals(asList("推荐"), texts(home, R.id.llNewView, R.id.llHotView, R.id.llTopView));
        } finally {
            server.setPageSize(0);
        }
    }

    /** The section titles that show, of these sections. */
    private static List<String> texts(Fragment f, int... ids) {
        // For each section in the given order, adds its first visible text only when the section
        // is shown, so hidden sections drop out of the result.
        List<String> titles = new ArrayList<>();
        for (int id : ids) {
            View section = f.getView().findViewById(id);
            if (section.isShown()) {
                titles.add(visibleTexts(section).get(0));
            }
        }
        return titles;
    }

    @Test
    public void lastPageStopsLoadMoreAndRefreshTurnsItBackOn() {
        server.setPageSize(4);
        try {
            MainActivity main = openMain();
            // tab, then the rows after each page (10 of type 1, 6 of type 2, 5 of type 3)
            for (int[] rows : new int[][]{{0, 4, 8, 10}, {1, 4, 6}, {3, 4, 5}}) {
                // rows[0] is the tab, rows[1] the count after the first page, and each later entry
                // the count after one more load-more. For tab 0 that is 4, then 8, then 10 from a
                // short last page.
                tap(main.findViewById(BARS[rows[0]]));
                Fragment f = tab(main, rows[0]);
                waitForRows(f, rows[1]);
                for (int p = 2; p < rows.length; p++) {
                    assertTrue(scrollToEnd(f));
                    waitForRows(f, rows[p]);
                }
                // After the last page, reaching the end starts no more loading.
                assertFalse("tab " + rows[0], scrollToEnd(f));
                // A refresh returns to the first page, and load-more works again, reaching the
                // second count.
                refresh(f);
                waitForRows(f, rows[1]);
                assertTrue("tab " + rows[0], scrollToEnd(f));
                waitForRows(f, rows[2]);
            }
        } finally {
            server.setPageSize(0);
        }
    }

    @Test
    public void homeKeepsItsRowsWhenALaterPageFailsAndAsksForThatPageAgain() {
        String path = "productNew/getProuctSercConditionPage";
        server.setPageSize(4);
        try {
            Fragment home = tab(openMain(), 0);
            waitForRows(home, 4);
            // Page 2 fails: the load ends, and the four rows stay with the list still shown.
            server.setFailure(path, "列表出错");
            assertTrue(scrollToEnd(home));
            waitFor(() -> !refreshLayout(home).isLoading());
            assertNull(statusText(home));
            server.setFailure(path, null);
            // Moves one pixel off the end so the next scroll reaches the end again and can start a
            // load.
            list(home, R.id.recyclerView).scrollBy(0, -1);
            assertTrue(scrollToEnd(home));
            // Rows 5 to 8 follow the first four, so the failed second page was asked for again
            // rather than skipped.
            assertEquals(asList(5L, 6L, 7L, 8L), waitForRows(home, 8).subList(4, 8));
        } finally {
            server.setFailure(path, null);
            server.setPageSize(0);
        }
    }

    @Test
    public void homeFailuresShowTheirMessageAndRefreshAsksForTheBannerAgain() {
        // Banner and list both fail: each failure shows its message as a toast, and the
        // load-failed view replaces the list.
        server.setFailure("system/findBannerInfoList", "横幅出错");
        server.setFailure("productNew/getProuctSercConditionPage", "列表出错");
        // Declared outside try so the steps after finally can use it.
        Fragment home;
        try {
            home = tab(openMain(), 0);
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertTrue(ShadowToast.showedToast("横幅出错") && ShadowToast.showedToast("列表出错"));
            assertEquals("加载失败", statusText(home));
        } finally {
            server.setFailure("system/findBannerInfoList", null);
            server.setFailure("productNew/getProuctSercConditionPage", null);
        }
        // With the failures cleared, a refresh loads both again, and the banner's three items show
        // it was requested anew.
        refresh(home);
        waitForRows(home, 2);
        idle();
        ViewGroup banner = (ViewGroup) home.getView().findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() > 0);
        assertEquals(3, ((ViewPager) banner).getAdapter().getCount());
        assertNull(statusText(home));
    }

    @Test
    public void homeTapsRouteByShowPageAndLogin() {
        MainActivity main = openMain();
        Fragment home = tab(main, 0);
        waitForRows(home, 2);
        RecyclerView newGrid = list(home, R.id.newRV);
        ViewGroup banner = (ViewGroup) home.getView().findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() > 0);

        // show_page unset: a product opens its details, a banner its page
        tap(newGrid.getChildAt(1));
        // Child 1 of the new grid is product 2.
        assertEquals(2, started(main, ProductDetailsActivity.class).getLongExtra("product_id", 0));
        tap(banner.getChildAt(0));
        Intent web = started(main, WebViewActivity.class);
        assertEquals(server.baseUrl() + "page/b1.html", web.getStringExtra("url"));
        // Banner b1 carries product id 2 along with its page.
        assertEquals(2, web.getLongExtra("product_id", 0));

        // With show_page 1, the first banner opens product 2's details instead of its page.
        SharedUtil.setInt(main, "show_page", 1);
        tap(banner.getChildAt(0));
        assertEquals(2, started(main, ProductDetailsActivity.class).getLongExtra("product_id", 0));
        ((ViewPager) banner).setCurrentItem(2, false);
        // After a jump to item 2 without animation, the last child is tapped and opens page b3 in
        // WebViewActivity even with show_page 1.
        idle();
        tap(banner.getChildAt(banner.getChildCount() - 1));
        assertEquals(server.baseUrl() + "page/b3.html", started(main, WebViewActivity.class).getStringExtra("url"));

        // With show_page 0 and no user_id, a list row opens Login2Activity. Once user_id is set,
        // rows open their page in WebViewActivity with their product id.
        SharedUtil.setInt(main, "show_page", 0);
        RecyclerView rows = list(home, R.id.recyclerView);
        // Scrolls to the end so the last child is the last row, product 10.
        rows.scrollBy(0, 100000);
        idle();
        tap(rows.getChildAt(rows.getChildCount() - 1));
        started(main, Login2Activity.class);
        SharedUtil.setString(main, "user_id", "10001");
        tap(list(home, R.id.hotRV).getChildAt(0));
        web = started(main, WebViewActivity.class);
        assertEquals(server.baseUrl() + "page/p5.html", web.getStringExtra("url"));
        assertEquals(5, web.getLongExtra("product_id", 0));
        tap(rows.getChildAt(rows.getChildCount() - 1));
        assertEquals(10, started(main, WebViewActivity.class).getLongExtra("product_id", 0));

        rows.scrollBy(0, -100000);
        idle();
        // Each More link opens ProductListActivity with its section's type value and title, as in
        // each pair here.
        String[][] more = {{"3", "新口子"}, {"2", "热门"}, {"1", "推荐"}};
        int[] links = {R.id.tvNewMore, R.id.tvHotMore, R.id.tvTopMore};
        for (int i = 0; i < links.length; i++) {
            tap(home.getView(), links[i]);
            Intent list = started(main, ProductListActivity.class);
            assertEquals(more[i][0], list.getStringExtra("type"));
            assertEquals(more[i][1], list.getStringExtra("name"));
        }
    }

    @Test
    public void homePopUpShowsOnceADayAndItsOkOpensItsTarget() {
        // show_page 1 and a product id: the details; else the login first, or the page when logged in
        Class<?>[] targets = {ProductDetailsActivity.class, LoginActivity.class, WebViewActivity.class};
        // key_time is cleared each round so the pop-up is due again. Round 0 sets show_page 1,
        // round 1 has no user, and round 2 is logged in.
        for (int i = 0; i < targets.length; i++) {
            SharedUtil.setString(app(), "key_time", "");
            SharedUtil.setInt(app(), "show_page", i == 0 ? 1 : 0);
            SharedUtil.setString(app(), "user_id", i == 2 ? "10001" : "");
            MainActivity main = openMain();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Showing the pop-up stores today's date under key_time, which holds it back for the
            // rest of the day.
            assertEquals(TimeUtils.getCurrentDate(), SharedUtil.getString(main, "key_time", ""));
            tap(dialog.findViewById(R.id.widget_home_ok));
            assertFalse(dialog.isShowing());
            Intent next = started(main, targets[i]);
            // Every target gets the pop-up's product id 1 and KEY_FROM advertising. The login
            // route also gets KEY_TO WEB and the page url, and the logged-in route gets the url
            // without KEY_TO.
            assertEquals(1, next.getLongExtra("product_id", 0));
            assertEquals("advertising", next.getStringExtra("KEY_FROM"));
            if (i > 0) {
                assertEquals(server.baseUrl() + "page/pop1.html", next.getStringExtra("url"));
                assertEquals(i == 1 ? "WEB" : null, next.getStringExtra("KEY_TO"));
            }
            // Cleared so the next round's wait sees only a new dialog.
            ShadowDialog.reset();
        }
        // the same day: none; cancel closes it; offline: a toast instead
        waitForRows(tab(openMain(), 0), 2);
        // key_time now holds today, so once the home rows have loaded no dialog should have
        // appeared.
        assertNull(ShadowDialog.getLatestDialog());
        // A past date makes the pop-up due again.
        SharedUtil.setString(app(), "key_time", "2000-01-01");
        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.widget_home_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(main));
        ShadowDialog.reset();
        SharedUtil.setString(app(), "key_time", "2000-01-01");
        // Offline with the pop-up due, a toast shows instead and no dialog opens.
        offline(true);
        openMain();
        waitForToast("网络不可用，请检查网络连接");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recommendAndMarketListTheirTypeAndRouteTaps() {
        MainActivity main = openMain();
        // Each case holds the tab index, the title expected in tvRecommit, and the ids expected on
        // that tab's first page.
        Object[][] cases = {{1, "热门", asList(2L, 4L, 6L, 8L, 11L, 12L)}, {3, "新口子", asList(1L, 3L, 7L, 9L, 11L)}};
        for (Object[] c : cases) {
            int i = (Integer) c[0];
            // Every case starts from show_page 1, no user and the network on, since the previous
            // case left these changed.
            SharedUtil.setInt(main, "show_page", 1);
            SharedUtil.setString(main, "user_id", "");
            offline(false);
            tap(main.findViewById(BARS[i]));
            Fragment f = tab(main, i);
            List<?> expected = (List<?>) c[2];
            assertEquals(expected, waitForRows(f, expected.size()));
            assertEquals(c[1], ((TextView) f.getView().findViewById(R.id.tvRecommit)).getText().toString());
            RecyclerView rows = list(f, R.id.recyclerView);

            tap(rows.getChildAt(0));
            // With show_page 1, the first row opens its details.
            assertEquals(expected.get(0), started(main, ProductDetailsActivity.class).getLongExtra("product_id", 0));
            SharedUtil.setInt(main, "show_page", 0);
            tap(rows.getChildAt(0));
            started(main, Login2Activity.class);
            SharedUtil.setString(main, "user_id", "10001");
            // Logged in with show_page 0, the second row opens its page, named p plus the id plus
            // .html, along with its product id.
            tap(rows.getChildAt(1));
            Intent web = started(main, WebViewActivity.class);
            assertEquals(expected.get(1), web.getLongExtra("product_id", 0));
            assertEquals(server.baseUrl() + "page/p" + expected.get(1) + ".html", web.getStringExtra("url"));
            // Offline, a tap only shows the network toast and starts nothing.
            offline(true);
            tap(rows.getChildAt(0));
            assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(main));
        }
    }

    @Test
    public void recommendAndMarketShowEmptyErrorAndNoNetworkViews() {
        MainActivity main = openMain();
        for (int i : new int[]{1, 3}) {
            tap(main.findViewById(BARS[i]));
            Fragment f = tab(main, i);
            waitFor(() -> ids(list(f, R.id.recyclerView)).size() > 0);
            // putaway 9 is expected to give a page with no rows, so the empty view shows.
            SharedUtil.setString(main, "putaway", "9");
            refresh(f);
            waitFor(() -> "暂无数据".equals(statusText(f)));
            server.setFailure("productNew/getProuctSercConditionPage", "列表出错");
            try {
                refresh(f);
                waitFor(() -> "加载失败".equals(statusText(f)));
            } finally {
                server.setFailure("productNew/getProuctSercConditionPage", null);
            }
            // Offline, the no-network view shows right after the refresh without waiting, and the
            // refresh isn't left running.
            offline(true);
            refresh(f);
            assertEquals("网络异常", statusText(f));
            assertFalse(refreshLayout(f).isRefreshing());
            offline(false);
            // Back online with putaway 1, the list returns and the status view goes away.
            SharedUtil.setString(main, "putaway", "1");
            refresh(f);
            waitFor(() -> statusText(f) == null && ids(list(f, R.id.recyclerView)).size() > 0);
        }
    }

    @Test
    public void activityTabShowsTheStoredPageWithTheUserIdAndOpensLinksInWebView() {
        SharedUtil.setString(app(), "user_id", "10001");
        MainActivity main = openMain();
        waitFor(main.findViewById(R.id.bottom_bar_activity)::isShown);
        tap(main, R.id.bottom_bar_activity);
        // The activity tab holds a WebViewFragment as its first child fragment.
        WebView web = ((WebViewFragment) tab(main, 2).getChildFragmentManager().getFragments().get(0)).getWebView();
        String page = server.baseUrl() + "page/activity.html?zqxquserid=10001";
        // The user id is appended to the stored page url's query.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The tab's WebViewClient takes over link loads: it returns true and opens the link in
        // WebViewActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "page/b1.html"));
        assertEquals(server.baseUrl() + "page/b1.html", started(main, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void mineShowsPhoneAndVersionOpensItsPagesAndSignsOut() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main, R.id.bottom_bar_info);
        View mine = tab(main, 4).getView();
        TextView phone = (TextView) mine.findViewById(R.id.tvPhone);
        assertEquals("您好!", phone.getText().toString());
        assertEquals("V1.0.0", ((TextView) mine.findViewById(R.id.au_tv_edition)).getText().toString());
        SharedUtil.setString(main, "user_id", "10001");
        SharedUtil.setString(main, "phone", "13800138000");
        // The greeting only picks up the stored phone after a pause and resume.
        controller.pause().resume();
        assertEquals("您好,13800138000", phone.getText().toString());

        tap(mine, R.id.tvHelp);
        assertEquals("http://help.example/help/index.html", started(main, WebViewActivity.class).getStringExtra("url"));
        tap(mine, R.id.tvService);
        assertTrue(started(main, WebViewActivity.class).getStringExtra("url").startsWith("http://service.example/chat"));
        tap(mine, R.id.tvExemption);
        follow(main, ExemptionActivity.class);
        tap(mine, R.id.tvAbout);
        follow(main, AboutUsActivity.class);
        // Neither update nor apply starts a screen.
        tap(mine, R.id.tvUpdate);
        tap(mine, R.id.tvApply);
        assertNull(nextStarted(main));

        // Sign-out asks for confirmation, and this dialog's positive button only closes it and
        // keeps the user.
        tap(mine, R.id.imSinOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("亲~ 您真的要退出该App吗?"));
        tap(dialog.findViewById(R.id.widget_alert_positive));
        assertFalse(dialog.isShowing());
        assertEquals("10001", SharedUtil.getString(main, "user_id", ""));
        // A second tap builds a new dialog. Its negative button signs out: it clears user_id and
        // phone, sets is_first, starts LoginActivity and finishes MainActivity.
        tap(mine, R.id.imSinOut);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != dialog);
        tap(confirm.findViewById(R.id.widget_alert_negative));
        assertEquals("", SharedUtil.getString(main, "user_id", ""));
        assertEquals("", SharedUtil.getString(main, "phone", ""));
        assertTrue(SharedUtil.getBoolean(main, "is_first", false));
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
