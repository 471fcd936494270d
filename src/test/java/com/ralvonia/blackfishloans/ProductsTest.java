/*
 * Robolectric tests that drive the product list, product details and web page screens against the
 * local `server` and check views, toasts, started intents and the browsing records the server
 * received. Each test builds its screens through Robolectric and then waits on the server's
 * replies with waitFor or idle. The helpers share state through SharedUtil preferences, such as
 * the login flag and user id, and through the static server. The server's switches and page size
 * are changed inside try blocks and restored in finally, so the next test sees them as before. The
 * shadow WebView never loads pages, so loadPage fetches the HTML itself and plays the chrome
 * client's callbacks by hand.
 */
package com.ralvonia.blackfishloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductListActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Products: the list opened from Home's "more" links, the details and the web page, against the stand-in. */
public class ProductsTest extends AppTestCase {

    /**
     * Marks the user as signed in through the two preferences the screens read; the id 10001
     * reappears as the user field in every expected browsing record.
     */
    private static void logIn() {
        SharedUtil.setBoolean(app(), "login", true);
        SharedUtil.setString(app(), "user_id", "10001");
    }

    /**
     * Clears the shadow ConnectivityManager's active network, so the screens' network check sees
     * no connection for the rest of the test.
     */
    private static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** From the start (a later run) to Main, then Home's "more" link to the list, loaded. */
    private static ProductListActivity listFromHome(int more) {
        // With is_first already true, launch() takes the later-run path that ends in MainActivity;
        // the tapped more link then starts the list.
        SharedUtil.setBoolean(app(), "is_first", true);
        MainActivity main = follow(launch(), MainActivity.class);
        main.findViewById(more).performClick();
        return loaded(follow(main, ProductListActivity.class));
    }

    /** The list as Home's "新口子" link opens it, loaded. */
    private static ProductListActivity newList() {
        Intent intent = new Intent(app(), ProductListActivity.class).putExtra("type", "3").putExtra("name", "新口子");
        // setup() creates, starts and resumes the list before loaded() waits for its first page;
        // with type 3 it shows the same ids, 1, 3, 7, 9, 11, that the Home path shows.
        return loaded(Robolectric.buildActivity(ProductListActivity.class, intent).setup().get());
    }

    private static ProductListActivity loaded(ProductListActivity list) {
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first page comes in through the refresh layout, so until isRefreshing turns false,
        // ids() would find no rows.
        waitFor(() -> !refresh.isRefreshing());
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerView);
    }

    private static List<Long> ids(Activity list) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows(list).getAdapter();
        List<Long> ids = new ArrayList<>();
        // BaseQuickAdapter.getItem returns null for an index past the last item, and that is what
        // ends this loop.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            ids.add(((MarketListBean.RecordsBean) adapter.getItem(i)).getId());
        }
        return ids;
    }

    private static void tapRow(Activity list, int position) {
        // getChildAt counts laid-out children, not adapter positions, so position equals the row's
        // index only while the list is scrolled to its top; idle() then runs the work the click
        // queued.
        rows(list).getChildAt(position).performClick();
        idle();
    }

    private static boolean shows(Activity a, String text) {
        return visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    private static ProductDetailsActivity details(long id, String from) {
        // KEY_FROM stays null for a normal visit; the tests pass "advertising" for the path whose
        // return button and Back key lead to MainActivity.
        Intent intent = new Intent(app(), ProductDetailsActivity.class).putExtra("product_id", id).putExtra("KEY_FROM", from);
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }

    private static WebViewActivity web(String url, long productId, String from) {
        // The same extras as details plus the url; with product id 0 or no stored user the page
        // sends no browsing record.
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("url", url).putExtra("product_id", productId).putExtra("KEY_FROM", from);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity web) {
        // The web_view id names a container; the WebView itself is its first child, and the tests
        // reach its shadow through this view.
        return (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_view)).getChildAt(0);
    }

    /** Loads the last url from the stand-in and reports its title and progress through the chrome client, as a WebView does. */
    private static void loadPage(WebView view) throws Exception {
        String html;
        // The shadow WebView only records loadUrl calls, so the page is fetched here from the url
        // the activity last loaded.
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Dot does not match a line break, so the title tag must open and close on one line; a
        // page without it fails the next assertion.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        // Title first, then progress 100, as a finished load reports them; after these two calls
        // the tests see the progress bar hidden and the arrival record sent.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1));
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
    }

    /** The browsing records the stand-in got since the first {@code mark}, as "product:user:is_arrive". */
    private static List<String> records(int mark) {
        List<String> records = new ArrayList<>();
        List<Map<String, String>> all = server.browsingHistory();
        // Records before mark belong to earlier screens or tests, and subList skips them; a mark
        // larger than the list size would throw.
        for (Map<String, String> r : all.subList(mark, all.size())) {
            records.add(r.get("product_id") + ":" + r.get("user_id") + ":" + r.get("is_arrive"));
        }
        return records;
    }

    private static boolean statEvent(String id) {
        // ShadowLog keeps the app's log lines, so the StatService tag shows which statistics
        // events were sent, and a prefix match on "event <id>" finds one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            if (item.msg.startsWith("event " + id)) {
                return true;
            }
        }
        return false;
    }

    private static void key(Activity a, int keyCode) {
        // Calls onKeyDown directly instead of dispatching the event, so only the activity's own
        // key handling runs.
        a.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void homeMoreOpensTheListOfItsTypeAndATapTheProductDetails() {
        // The more link opens a list whose title and ids, in server order, are checked next.
        ProductListActivity list = listFromHome(R.id.tvNewMore);
        assertEquals("新口子", text(list, R.id.tv_title_text));
        assertEquals(Arrays.asList(1L, 3L, 7L, 9L, 11L), ids(list));
        assertTrue(shows(list, "青禾借款"));

        // Row 1 is the second item, id 3, which both the details and the login intent then carry.
        tapRow(list, 1);
        ProductDetailsActivity details = follow(list, ProductDetailsActivity.class);
        // The name fills in only after the details reply, and by then the loading dialog created
        // on open must be dismissed.
        waitFor(() -> text(details, R.id.tvDetailsName).length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("云朵钱包", text(details, R.id.tvDetailsName));
        assertEquals("9620", text(details, R.id.tvApplyNums));
        assertEquals("7-30天", text(details, R.id.tvDetailsTime));
        assertEquals("0.05%", text(details, R.id.tvDetailsRate));
        assertEquals("参考日利率", text(details, R.id.tvProductUnit));
        assertEquals("500-5000", text(details, R.id.tvDetailsMoney));
        assertTrue(shows(details, "最快5分钟放款"));
        assertTrue(shows(details, "年满18周岁"));
        assertFalse(details.findViewById(R.id.llFaceCrowd).isShown());

        // Signed out, apply goes to Login2Activity with KEY_TO WEB, the product's page url and its
        // id.
        tap(details, R.id.activity_product_tv_apply);
        Intent login = nextStarted(details);
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("WEB", login.getStringExtra("KEY_TO"));
        assertEquals(server.baseUrl() + "page/p3.html", login.getStringExtra("url"));
        assertEquals(3, login.getLongExtra("product_id", 0));
    }

    @Test
    public void webPageFromTheListLoadsOnceAndRecordsTheVisitTwice() throws Exception {
        // The server is static and shared by all tests in the class, so this switch is turned back
        // to 1 in finally, whatever the assertions do.
        server.setSwitch("show_page", 0);
        try {
            logIn();
            // Taken before any screen opens, so records(mark) sees only this test's visits.
            int mark = server.browsingHistory().size();
            ProductListActivity list = listFromHome(R.id.tvHotMore);
            assertEquals("热门", text(list, R.id.tv_title_text));
            // Row 0 of the 热门 list is product 2, whose page is p2.html.
            tapRow(list, 0);
            assertTrue(statEvent("doApply"));
            WebViewActivity web = follow(list, WebViewActivity.class);
            WebView view = webView(web);
            assertEquals(server.baseUrl() + "page/p2.html", shadowOf(view).getLastLoadedUrl());
            // Opening the page sends one record with is_arrive 0, before the page has loaded.
            waitFor(() -> records(mark).size() == 1);
            assertEquals("[2:10001:0]", records(mark).toString());

            // A partial progress of 30 shows the bar at that value; after loadPage the bar is
            // hidden and the page title replaces the list's.
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 30);
            ProgressBar bar = web.findViewById(R.id.pb_loading);
            assertTrue(bar.isShown());
            assertEquals(30, bar.getProgress());
            loadPage(view);
            assertEquals("松果贷", text(web, R.id.tv_title_text));
            assertFalse(bar.isShown());
            // The full load adds a second record for the same product and user, now with is_arrive
            // 1.
            waitFor(() -> records(mark).size() == 2);
            assertEquals("[2:10001:0, 2:10001:1]", records(mark).toString());
        } finally {
            server.setSwitch("show_page", 1);
        }
    }

    @Test
    public void listTapRoutesByShowPageAndLoginAndNeedsTheNetwork() {
        ProductListActivity list = newList();
        // Here the stored show_page preference, not the server switch, is set to 0 before the
        // taps.
        SharedUtil.setInt(app(), "show_page", 0);
        tapRow(list, 0);
        // Signed out, this route goes to LoginActivity, not the Login2Activity that the details
        // apply button uses.
        assertEquals(LoginActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        logIn();
        tapRow(list, 0);
        // Signed in, row 0 opens product 1's page directly.
        Intent web = nextStarted(list);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/p1.html", web.getStringExtra("url"));
        assertEquals(1, web.getLongExtra("product_id", 0));

        // Offline, the tap starts nothing, and the only result is the no_network toast.
        offline();
        tapRow(list, 0);
        assertNull(nextStarted(list));
        assertEquals(app().getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the list to its end; load-more, if on, starts at once and its answer waits for the next idle(). */
    private static void scrollToEnd(Activity list) {
        // A scroll far longer than the list reaches its end, whatever the row heights are.
        rows(list).scrollBy(0, 100000);
    }

    @Test
    public void listPagesToTheLastAndRefreshStartsOver() {
        // With pages of 4, the five products split into [1, 3, 7, 9] and [11]; finally sets the
        // shared server back to 0.
        server.setPageSize(4);
        try {
            ProductListActivity list = newList();
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            assertEquals(Arrays.asList(1L, 3L, 7L, 9L), ids(list));
            scrollToEnd(list);
            // Load-more starts during the scroll itself, before any idle, and waitFor then lets
            // its answer arrive.
            assertTrue(refresh.isLoading());
            waitFor(() -> !refresh.isLoading());
            assertEquals(Arrays.asList(1L, 3L, 7L, 9L, 11L), ids(list));
            scrollToEnd(list);
            // After the one-row last page, reaching the end again starts no load.
            assertFalse(refresh.isLoading());

            // Back to the top first; the refresh then replaces both pages with the first one, and
            // load-more works again.
            rows(list).scrollBy(0, -100000);
            refresh.autoRefresh();
            loaded(list);
            assertEquals(Arrays.asList(1L, 3L, 7L, 9L), ids(list));
            scrollToEnd(list);
            assertTrue(refresh.isLoading());
        } finally {
            server.setPageSize(0);
        }
    }

    @Test
    public void failedPagesKeepOrEmptyTheListAndAnEmptyPageShowsTheEmptyView() {
        server.setPageSize(4);
        // The list endpoint whose reply the server fails on demand; the message set here is what
        // the app toasts.
        String path = "productNew/getProuctSercConditionPage";
        try {
            ProductListActivity list = newList();
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            server.setFailure(path, "服务繁忙");
            // A failed load-more toasts the server's message, ends loading and keeps the four rows
            // already shown.
            scrollToEnd(list);
            waitForToast("服务繁忙");
            assertFalse(refresh.isLoading());
            assertEquals(Arrays.asList(1L, 3L, 7L, 9L), ids(list));
            server.setFailure(path, null);
            // Stepping up one pixel first means the next scrollToEnd moves the list and reaches
            // the end again, which a list already at its end would not do.
            rows(list).scrollBy(0, -1);
            scrollToEnd(list);
            waitFor(() -> !refresh.isLoading());
            assertEquals(Arrays.asList(1L, 3L, 7L, 9L, 11L), ids(list));
            server.setFailure(path, "服务繁忙");

            // Cleared so that waitForToast below cannot match the toast left by the failed
            // load-more.
            ShadowToast.reset();
            refresh.autoRefresh();
            waitForToast("服务繁忙");
            assertFalse(refresh.isRefreshing());
            // A failed refresh empties the adapter instead of keeping the old rows.
            assertEquals(0, rows(list).getAdapter().getItemCount());
        } finally {
            server.setFailure(path, null);
            server.setPageSize(0);
        }
        // Set after finally, with paging and failures back as before; with putaway stored as 9 the
        // same list comes back empty and shows the empty view's text.
        SharedUtil.setString(app(), "putaway", "9");
        ProductListActivity empty = newList();
        assertTrue(ids(empty).isEmpty());
        assertTrue(shows(empty, "暂无数据"));
    }

    @Test
    public void detailsOfABadOrUnknownIdOrOfflineShowTheirStateAndNoLoadingDialog() {
        // Id 0 is refused before any dialog is created: a toast, and getLatestDialog stays null.
        details(0, null);
        assertEquals("id不对", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // An unknown id gets an answer the screen shows as 加载失败, and the dialog opened for the
        // request is dismissed.
        ProductDetailsActivity unknown = details(999, null);
        waitFor(() -> shows(unknown, "加载失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Offline, the error state is already shown when setup() returns, with no waitFor, and the
        // dialog is not left showing.
        offline();
        ProductDetailsActivity away = details(1, null);
        assertTrue(shows(away, "网络异常"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsOfAProductWithoutRateUnitOrFeatureShowNone() {
        // Product 13 has neither rate nor unit: the rate falls back to 无 and the unit to 参考利率,
        // against 参考日利率 for product 3.
        ProductDetailsActivity details = details(13, null);
        waitFor(() -> text(details, R.id.tvDetailsName).length() > 0);
        assertEquals("无", text(details, R.id.tvDetailsRate));
        assertEquals("参考利率", text(details, R.id.tvProductUnit));
    }

    @Test
    public void detailsApplyOpensTheWebPageWhenLoggedIn() {
        // Signed in, apply skips login, opens product 5's page and sends the same doApply event as
        // a list tap.
        logIn();
        ProductDetailsActivity details = details(5, null);
        waitFor(() -> text(details, R.id.tvDetailsName).length() > 0);
        tap(details, R.id.activity_product_tv_apply);
        Intent web = nextStarted(details);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/p5.html", web.getStringExtra("url"));
        assertEquals(5, web.getLongExtra("product_id", 0));
        assertTrue(statEvent("doApply"));
    }

    @Test
    public void detailsFromAdvertisingLeaveForLoginOrMain() {
        // With show_login 1 and no login, leaving an advertised product goes to Login2Activity
        // aimed at main_activity, and the details finish.
        SharedUtil.setInt(app(), "show_login", 1);
        ProductDetailsActivity details = details(5, "advertising");
        tap(details, R.id.iv_title_return);
        Intent login = nextStarted(details);
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("main_activity", login.getStringExtra("KEY_TO"));
        assertTrue(details.isFinishing());

        logIn();
        details = details(5, "advertising");
        // Only the Back key leads out; volume up starts nothing.
        key(details, KeyEvent.KEYCODE_VOLUME_UP);
        assertNull(nextStarted(details));
        key(details, KeyEvent.KEYCODE_BACK);
        assertEquals(MainActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void webRecordsNeedAProductAndAUserAndOnlyTheFirstFullLoadCounts() throws Exception {
        int mark = server.browsingHistory().size();
        String url = server.baseUrl() + "page/p4.html";
        // Not signed in: this load sends no record.
        loadPage(webView(web(url, 4, null)));
        logIn();
        // Signed in but with product 0: no record either.
        loadPage(webView(web(url, 0, null)));
        WebView view = webView(web(url, 4, null));
        // The final list proves that the two loads above added nothing; this screen's open adds
        // the is_arrive 0 record.
        waitFor(() -> records(mark).size() == 1);
        // Two full loads on one screen add only one is_arrive 1 record.
        loadPage(view);
        loadPage(view);
        // Product 6's open is a later request, and the list is compared only once its record has
        // arrived.
        web(url, 6, null);
        waitFor(() -> records(mark).contains("6:10001:0"));
        assertEquals("[4:10001:0, 4:10001:1, 6:10001:0]", records(mark).toString());
    }

    @Test
    public void webMenuReloadsThePageOrOpensItInTheBrowser() throws Exception {
        logIn();
        WebViewActivity web = web(server.baseUrl() + "page/b1.html?uid=zqxquserid", 0, null);
        WebView view = webView(web);
        // The activity appends = and the stored user id to the given url and loads that.
        String url = server.baseUrl() + "page/b1.html?uid=zqxquserid=10001";
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // This title makes the screen swap the WebView for the empty view and set the screen title
        // to 暂无数据.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "网页无法打开");
        assertTrue(web.findViewById(R.id.llNoData).isShown());
        assertFalse(view.isShown());
        assertEquals("暂无数据", text(web, R.id.tv_title_text));

        ListView menu = menu(web);
        assertEquals(2, menu.getCount());
        view.loadUrl(server.baseUrl() + "page/b2.html");
        // Pause and resume leave the current page, b2, alone; only the menu's first item reloads.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(web);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(web);
        assertEquals(server.baseUrl() + "page/b2.html", shadowOf(view).getLastLoadedUrl());
        // Item 0 reloads the url the activity built, not the last loaded b2, and starts no screen.
        menu.performItemClick(null, 0, 0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertNull(nextStarted(web));
        loadPage(view);
        assertTrue(view.isShown());
        assertEquals("新人专享", text(web, R.id.tv_title_text));

        menu = menu(web);
        // Item 1 hands that same url to an ACTION_VIEW intent.
        menu.performItemClick(null, 1, 1);
        Intent browser = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    /**
     * Taps the title's right icon and returns the list inside the newest popup, which must be
     * showing.
     */
    private static ListView menu(Activity web) {
        tap(web, R.id.iv_title_right);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.popuLv);
    }

    @Test
    public void webReturnStepsBackThenClosesAndFromAdvertisingGoesToMain() {
        WebViewActivity web = web(server.baseUrl() + "page/p1.html", 1, null);
        WebView view = webView(web);
        // Two history entries let the WebView go back once: the first return steps back, and the
        // second finds nothing behind and closes the screen.
        shadowOf(view).pushEntryToHistory("a");
        shadowOf(view).pushEntryToHistory("b");
        tap(web, R.id.iv_title_return);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        tap(web, R.id.iv_title_return);
        assertTrue(web.isFinishing());

        web = web(server.baseUrl() + "page/p1.html", 1, null);
        // The close icon finishes the screen at once and starts nothing.
        tap(web, R.id.im_title_finish);
        assertTrue(web.isFinishing());
        assertNull(nextStarted(web));

        // From an ad, both title buttons lead to MainActivity and finish the screen.
        for (int id : new int[]{R.id.iv_title_return, R.id.im_title_finish}) {
            web = web(server.baseUrl() + "page/ad1.html", 0, "advertising");
            tap(web, id);
            assertEquals(MainActivity.class.getName(), nextStarted(web).getComponent().getClassName());
            assertTrue(web.isFinishing());
        }
        web = web(server.baseUrl() + "page/ad1.html", 0, "advertising");
        // Only the Back key leads out; volume up starts nothing.
        key(web, KeyEvent.KEYCODE_VOLUME_UP);
        assertNull(nextStarted(web));
        key(web, KeyEvent.KEYCODE_BACK);
        assertEquals(MainActivity.class.getName(), nextStarted(web).getComponent().getClassName());
    }
}
