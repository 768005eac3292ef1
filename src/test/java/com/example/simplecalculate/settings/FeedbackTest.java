/*
 * Tests feedback submission, the about page's links and market hand-off, and the update check and
 * download, each run against local servers built from the app's config. Every test installs the
 * key store and a returning user, then drives screens through Robolectric controllers with clicks
 * and looper idling. Each test checks what the servers recorded, the toasts shown, or the intents
 * the app started. The helpers chain together: form follows the problems page's first button to
 * the form, and submit fills and sends it. runUpdateCheck runs the update service on the test
 * thread, and updateNow walks from an offered version through the dialog to the download intent.
 * The static AppSettings.showUpdateDialog is shared state and is reset after each test.
 */
package com.example.simplecalculate.settings;

import static com.example.simplecalculate.settings.SettingsSupport.*;
import static com.example.simplecalculate.start.StartFlowTest.screenshot;
import static com.example.simplecalculate.start.StartFlowTest.textShows;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.windows.UpdateDialog;
import com.king.app.updater.service.DownloadService;
import com.flyco.tablayout.SlidingTabLayout;

import host.TestKeyStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import servers.FeedbackServer;
import servers.UpdateServer;

/** Feedback, the about page with its links, and the update check, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Path to the app's own properties asset, read in setUp to build both servers.
     */
    private static final String CONFIG = "src/main/assets/config.properties";
    /**
     * Rebuilt for each test; its messages list and stored() text are what the assertions read.
     */
    private FeedbackServer feedback;
    /**
     * Serves whatever content put() registers at a path; some tests stop it themselves before
     * tearDown.
     */
    private UpdateServer update;

    @Before
    public void setUp() throws Exception {
        TestKeyStore.install();
        returningUser();
        feedback = FeedbackServer.fromConfig(CONFIG);
        // The update server is also given a PKCS#12 key file, which matches the https addresses
        // the tests put into its update JSON.
        update = UpdateServer.fromConfig(CONFIG, "stubs/servers/update-server.p12");
    }

    @After
    public void tearDown() {
        // Both servers stop after every test, so the next test's setUp can build fresh ones from
        // the same config.
        feedback.stop();
        update.stop();
        // Tests set this static flag again before each later check, and static state outlives the
        // test instance, so restoring it keeps one test's value out of the next.
        AppSettings.showUpdateDialog = true;
    }

    /** Opens the feedback form as the feedback page's first button does. */
    private static ActivityController<FeedbackActivity> form() {
        // Robolectric does not launch started activities itself, so the problems page's outgoing
        // intent is read from its shadow and built by hand as a second FeedbackActivity.
        FeedbackActivity problems = Robolectric.buildActivity(FeedbackActivity.class, new Intent(context(), FeedbackActivity.class)).setup().get();
        idle();
        click(problems.findViewById(R.id.bt_whether_full_screen));
        // visible() attaches the window, which the screenshot test needs for the form to be drawn.
        ActivityController<FeedbackActivity> form = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(problems).getNextStartedActivity()).setup().visible();
        idle();
        return form;
    }

    /** Opens the feedback form and submits it. */
    private static ActivityController<FeedbackActivity> submit(String contact, String message) {
        ActivityController<FeedbackActivity> form = form();
        ((EditText) form.get().findViewById(R.id.et_contact)).setText(contact);
        ((EditText) form.get().findViewById(R.id.et_feedback)).setText(message);
        // The send runs in the background, so callers poll with waitUntil rather than asserting
        // straight after the click.
        click(form.get().findViewById(R.id.bt_submit));
        return form;
    }

    @Test
    public void twoMessagesReachTheServer() {
        ActivityController<FeedbackActivity> first = submit("user@mail.com", "sin 键的结果不对");
        // Each form is left only after the server holds one more message and the form is
        // finishing; the count of 1 and then 2 shows the second submission was stored separately.
        waitUntil("first message stored and answered", () -> feedback.messages.size() == 1 && first.get().isFinishing());
        leave(first);
        ActivityController<FeedbackActivity> second = submit("user@mail.com", "希望增加进制转换");
        waitUntil("second message stored and answered", () -> feedback.messages.size() == 2 && second.get().isFinishing());
        leave(second);
        // stored() gives the server's saved text, which is expected to hold the configured key,
        // the contact, both messages and a timestamp field.
        String stored = feedback.stored();
        assertTrue(stored, stored.contains("\"key\":\"local-feedback-key\""));
        assertTrue(stored, stored.contains("user@mail.com") && stored.contains("sin 键的结果不对") && stored.contains("希望增加进制转换"));
        assertTrue(stored, stored.contains("\"timestamp\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void formsTabsShowTheirTitles() {
        // Native graphics and the fixed 360x640dp xxhdpi screen give the screenshot real pixels,
        // and textShows checks each view's text in them.
        ActivityController<FeedbackActivity> form = form();
        Bitmap shot = screenshot(form.get());
        SlidingTabLayout pages = form.get().findViewById(R.id.tl_2);
        assertTrue("问题反馈 shows", textShows(shot, pages.getTitleView(0)));
        assertTrue("功能需求 shows", textShows(shot, pages.getTitleView(1)));
        for (int id : new int[] {R.id.bt1, R.id.bt2, R.id.bt3}) {
            // The resource entry name makes the failure message name the button that did not draw.
            assertTrue(context().getResources().getResourceEntryName(id) + " shows", textShows(shot, form.get().findViewById(id)));
        }
        leave(form);
    }

    @Test
    public void tooManyOrBadContactIsRefused() {
        // A contact that is not an email address is refused with a toast before anything is sent.
        submit("not-an-email", "你好");
        assertEquals("Email address is incorrect", ShadowToast.getTextOfLatestToast());
        // The day's count as the form keeps it after four messages: the next one is refused.
        context().getSharedPreferences("operator_log", Context.MODE_PRIVATE).edit()
                .putString("map", "{\"contact\":\"user@mail.com\",\"" + text.StringUtils.countKey() + "\":\"4\"}").commit();
        // The contact is valid this time, so the only reason left for refusal is the count stored
        // above.
        submit("user@mail.com", "再来一条");
        assertEquals(context().getString(R.string.submit_too_much), ShadowToast.getTextOfLatestToast());
        // Idling first lets any send that had been queued run, so an empty server proves neither
        // submission got through.
        idle();
        assertEquals(0, feedback.messages.size());
    }

    @Test
    public void aboutShowsVersionAndOpensHelpPrivacyAndMarket() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(context(), AboutActivity.class)).setup().get();
        // The version label shows 1.0, the same version the update check later compares against.
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.tv_about)).getText().toString());
        // Each pair holds a view id name, resolved at run time with getIdentifier, and the asset
        // url that the click must pass on.
        String[][] pages = {{"customize", "file:///android_asset/helpEn.html"}, {"backbutton", "file:///android_asset/privacyPolicyEN.html"}};
        for (String[] page : pages) {
            click(about.findViewById(about.getResources().getIdentifier(page[0], "id", about.getPackageName())));
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(page[1], intent.getStringExtra("url"));
            // The WebActivity is built from the started intent, and its WebView must have loaded
            // the same url.
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.githubWebView)).getLastLoadedUrl());
        }
        // Installing this package in the shadow package manager gives the confirm button a store
        // app to target, and the intent's package is checked against it.
        PackageInfo market = new PackageInfo();
        market.packageName = "com.tencent.android.qqdownloader";
        shadowOf(about.getPackageManager()).installPackage(market);
        click(about.findViewById(R.id.check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmButton));
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market URI carries the app's own package id.
        assertEquals("market://details?id=com.example.simplecalculate", intent.getDataString());
        assertEquals("com.tencent.android.qqdownloader", intent.getPackage());
    }

    private static void runUpdateCheck() {
        // Builds the service intent itself, for checks the test starts rather than the app.
        runUpdateCheck(new Intent(context(), UpdateService.class));
    }

    /** Runs an update check the app started. */
    private static void runUpdateCheck(Intent intent) {
        // When handed an intent the app started, this fails if the app started something other
        // than the update service.
        assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
        // onHandleIntent is called directly on the created service, so the check runs on the test
        // thread; the idle afterwards runs the toasts and activity starts it posted.
        Robolectric.buildService(UpdateService.class, intent).create().get().onHandleIntent(intent);
        idle();
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() {
        Application app = (Application) context();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        // With the server's default update JSON, the check reports the installed version as latest
        // and starts nothing.
        runUpdateCheck();
        assertEquals(context().getString(R.string.latestVersion), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Versions compare part by part: 0.9.9 is older than 1.0.
        update.put(update.updatePath, UpdateServer.updateJson("https://127.0.0.1:18767" + update.updatePath, "0.9.9"));
        AppSettings.showUpdateDialog = true;
        runUpdateCheck();
        // 0.9.9 is older than the installed 1.0, so again no dialog is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // 1.1 is newer than 1.0, so the check starts UpdateDialog, whose title must mention 1.1.
        update.put(update.updatePath, UpdateServer.updateJson("https://127.0.0.1:18767" + update.updatePath, "1.1"));
        AppSettings.showUpdateDialog = true;
        runUpdateCheck();
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDialog.class.getName(), offer.getComponent().getClassName());
        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, offer).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.update_title)).getText().toString().contains("1.1"));
        about.finish();
    }

    /** The server offers 1.1 and holds its package; "立即更新" in the dialog: the download the app starts. */
    private Intent updateNow(byte[] apk) {
        Application app = (Application) context();
        // The package is served at a path named after the offered version, and the download later
        // saves under that same file name.
        update.put(update.updatePath, UpdateServer.updateJson("https://127.0.0.1:18767" + update.updatePath, "1.1"));
        update.put("/update/SimpleCalculate1.1.apk", apk);
        runUpdateCheck();
        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Confirming starts the update service again; that second run, checked to target
        // UpdateService, is what starts the download service.
        click(dialog.findViewById(R.id.update_confirm));
        runUpdateCheck(shadowOf(app).getNextStartedService());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Only the intent is returned; the caller starts the download service itself, so it can
        // change the server first.
        return download;
    }

    @Test
    public void updateNowDownloadsThePackageAndStartsItsInstall() throws Exception {
        Application app = (Application) context();
        byte[] apk = new byte[50000];
        // A fixed seed of 11 fills the same 50,000 bytes on every run, so the byte-for-byte
        // compare is repeatable.
        new java.util.Random(11).nextBytes(apk);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, updateNow(apk)).create().startCommand(0, 1);
        // The download runs in the background and ends with the service stopping itself.
        waitUntil("download finished", () -> shadowOf(download.get()).isStoppedBySelf());
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SimpleCalculate1.1.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data is a content URI; querying it must return a row whose display
        // name and size match the downloaded file.
        try (Cursor row = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(file.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void downloadWithTheServerDownIsTriedFourTimesAndInstallsNothing() {
        Application app = (Application) context();
        // The package bytes are never fetched here: the server is stopped after the intent is
        // built and before the download starts.
        Intent intent = updateNow(new byte[]{1, 2, 3});
        update.stop();
        ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        waitUntil("download given up", () -> shadowOf(download.get()).isStoppedBySelf());
        // UpdateService's settings: tried again up to three times (l = 3, m), then no install.
        assertEquals(4, ShadowLog.getLogsForTag("AppUpdater").stream().filter(log -> log.msg.startsWith("Download failed")).count());
        // After the last failure there is no partial file and no install screen.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SimpleCalculate1.1.apk").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
