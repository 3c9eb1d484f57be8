/*
 * Drives the download and install paths against the catalog server, both from the banner's
 * DownloadDialog and from the app cells of the first home section. Files go to a Download folder
 * under getExternalFilesDir(null). An installer is an ACTION_VIEW intent with the APK MIME type,
 * whose content URI goes through the app's FileProvider. downloaded puts an empty file in place
 * before a tap, which drives the install-at-once branches. The tests with no file wait for the
 * download to end through waitForInstaller.
 */
package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.Home;
import com.zalreren.szzbbox.ui.Dialog.DownloadDialog;
import com.zalreren.szzbbox.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends WithCatalogServer {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    /**
     * Gives the path only, and the file may not exist yet: download(main, "星际远征.apk") is <external
     * files>/Download/星际远征.apk.
     */
    private static File download(MainActivity main, String name) {
        return new File(main.getExternalFilesDir(null) + "/Download/", name);
    }

    /** An APK already in the Download folder. */
    private static File downloaded(MainActivity main, String name) throws IOException {
        File apk = download(main, name);
        // A fresh test has no Download folder, so it is made first. The empty file that follows is
        // enough for the app to treat the APK as downloaded.
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        return apk;
    }

    private static Intent waitForInstaller(MainActivity main) {
        // Peeking leaves the intent queued, so the getNextStartedActivity below still gets it.
        AppRunner.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(APK_TYPE, installer.getType());
        return installer;
    }

    private static void assertInstalls(Intent installer, File apk) {
        Uri uri = installer.getData();
        // The URI must go through the app's FileProvider, with download as the path segment for
        // the Download folder.
        assertEquals("com.zalreren.szzbbox.fileprovider", uri.getAuthority());
        assertEquals("/download/" + apk.getName(), uri.getPath());
        assertTrue(apk.getPath(), apk.isFile());
    }

    @Test
    public void dialogDownloadsTheApkShowsProgressThenInstallsAndCloses() {
        MainActivity main = AppRunner.startFilledHome();
        BannerTapTest.tapBanner(main, 1);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();

        Intent installer = waitForInstaller(main);

        // The dialog names its file by the MD5 digest of the title plus .apk. The grid tests below
        // expect the plain title instead.
        File apk = download(main, MD5Utils.digest("新书预约") + ".apk");
        assertInstalls(installer, apk);
        // The whole response has to be written: the file's length must equal the size the catalog
        // server sends for this APK.
        assertEquals(33055, apk.length());
        assertEquals("100%", AppRunner.text(dialog.getWindow().getDecorView(), R.id.Progress));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogInstallsAnApkAlreadyThereAtOnce() throws IOException {
        MainActivity main = AppRunner.startFilledHome();
        // The file is there before the tap, so the install intent has to start during the click
        // itself. That is why it is read below with no wait.
        File apk = downloaded(main, MD5Utils.digest("新书预约") + ".apk");

        BannerTapTest.tapBanner(main, 1);

        assertInstalls(shadowOf(main).getNextStartedActivity(), apk);
        // The dialog closes later than the intent starts, so this waits for it.
        AppRunner.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogShowsADownloadFailureAndCloses() {
        MainActivity main = AppRunner.startFilledHome();
        // The dialog is built by hand for a downurls that the catalog server answers with 404,
        // which is the code the toast has to name.
        App_ gone = new Gson().fromJson("{\"title\":\"下架应用\",\"downurls\":\"http://127.0.0.1:18080/files/gone.apk\"}", App_.class);

        DownloadDialog dialog = new DownloadDialog(main, gone);
        dialog.show();

        AppRunner.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("404"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridButtonShowsOpenInstallProgressAndDownload() throws IOException {
        // One state per cell. Cell 0 is installed (its package, com.example.star, is the one the
        // first app opens in gridTapOpensAnInstalledApp) and shows 打开. Cell 1 has its file
        // (赛车狂飙.apk) and shows 安装. Cell 2 has progress 42 and shows 42%. Cell 3 has none of these
        // and shows 下载.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.star";
        MainActivity main = AppRunner.startFilledHome();
        shadowOf(main.getPackageManager()).installPackage(installed);
        File apk = downloaded(main, "赛车狂飙.apk");
        // Progress lives on the third app's model, so the adapter is notified to bind the cells
        // again before they are read.
        main.indexAdpter.getData().get(0).getList().get(2).setProgress(42);
        main.indexAdpter.notifyDataSetChanged();

        assertEquals("打开", AppRunner.text(AppRunner.appCell(main, 0, 0), R.id.install));
        assertEquals("安装", AppRunner.text(AppRunner.appCell(main, 0, 1), R.id.install));
        assertEquals("42%", AppRunner.text(AppRunner.appCell(main, 0, 2), R.id.install));
        assertEquals("下载", AppRunner.text(AppRunner.appCell(main, 0, 3), R.id.install));
    }

    @Test
    public void gridTapDownloadsWithProgressThenInstallsTheApk() {
        MainActivity main = AppRunner.startFilledHome();

        AppRunner.appCell(main, 0, 0).performClick();

        // Grid downloads are named by the app's title, here 星际远征.apk.
        assertInstalls(waitForInstaller(main), download(main, "星际远征.apk"));
        // The model's progress ends at 100, and the rebound cell then reads 安装, as a downloaded
        // file does.
        assertEquals(100, main.indexAdpter.getData().get(0).getList().get(0).getProgress());
        assertEquals("安装", AppRunner.text(AppRunner.appCell(main, 0, 0), R.id.install));
    }

    @Test
    public void gridTapInstallsADownloadedApk() throws IOException {
        MainActivity main = AppRunner.startFilledHome();
        File apk = downloaded(main, "龙之谷.apk");

        AppRunner.appCell(main, 0, 2).performClick();

        assertInstalls(shadowOf(main).getNextStartedActivity(), apk);
    }

    @Test
    public void gridTapOpensAnInstalledApp() {
        // The tap has to start the app's launcher activity, so the package manager is given an
        // activity with a MAIN and LAUNCHER filter. notifyDataSetChanged makes the first cell bind
        // again and see that the app is installed.
        ComponentName launcher = new ComponentName("com.example.star", "com.example.star.Main");
        MainActivity main = AppRunner.startFilledHome();
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        main.indexAdpter.notifyDataSetChanged();

        AppRunner.appCell(main, 0, 0).performClick();

        assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void gridRefusesATitleThatLeavesTheDownloadFolder() throws InterruptedException {
        MainActivity main = AppRunner.startFilledHome();
        // Replaces the home data with one section whose only app has the title ../../escape.
        main.OnIndex(new Gson().fromJson("{\"code\":0,\"data\":{\"liveSlider\":[],\"cateApp\":[{\"title\":\"t\",\"list\":"
                + "[{\"title\":\"../../escape\",\"downurls\":\"http://127.0.0.1:18080/files/app1.apk\"}]}]}}",
                new TypeToken<BaseResult<Home>>() { }.getType()));

        AppRunner.appCell(main, 0, 0).performClick();
        // No condition marks a refusal, so waitUntil cannot be used. The test lets any background
        // work run for a real second, then drains the main looper once.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(main).getNextStartedActivity());
        // This is where the title would land: <external files>/Download/../../escape resolves to
        // <external files>/../escape, which is escape in the parent of the files folder.
        assertFalse(new File(main.getExternalFilesDir(null).getParentFile(), "escape").exists());
    }
}
