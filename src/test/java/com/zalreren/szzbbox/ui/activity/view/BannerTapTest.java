/*
 * Taps banner pages on the home screen that the catalog server fills and checks where each banner
 * type leads: type 0 and type 1 open a DownloadDialog, and type 2 starts DetialActivity on a web
 * page. tapBanner gets the page view from the pager's adapter through instantiateItem and clicks
 * it, so a test needs no scrolling or layout. DownloadTest and MainActivityErrorTest reuse it.
 * Each test starts its own home screen and reads Robolectric's latest dialog, log or started
 * intent.
 */
package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.ui.Dialog.DownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerTapTest extends WithCatalogServer {
    /** Taps the banner page at position, as the pager's adapter makes it. */
    static void tapBanner(MainActivity main, int position) {
        ((View) main.viewPager.getAdapter().instantiateItem(main.viewPager, position)).performClick();
    }

    @Test
    public void typeZeroBannerFetchesDetailsAndOpensTheDownloadDialog() {
        MainActivity main = AppRunner.startFilledHome();

        tapBanner(main, 0);

        // The type 0 dialog shows up only after the main looper has run, so this waits rather than
        // reading the latest dialog at once. MainActivityErrorTest queues a second reply for this
        // tap, which is a sign that a request comes before the dialog.
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertEquals("星际远征", AppRunner.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void typeOneBannerOpensTheDialogAtOnceAndRecordsBookTap() {
        MainActivity main = AppRunner.startFilledHome();

        tapBanner(main, 1);

        // This is read with no wait, so the type 1 dialog has to be shown during performClick
        // itself.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog);
        assertEquals("新书预约", AppRunner.text(dialog.getWindow().getDecorView(), R.id.name));
        // get(0) is the first line logged under the tag event, so this holds only while nothing
        // else in the test logs under that tag before the tap.
        assertEquals("book_tap", ShadowLog.getLogsForTag("event").get(0).msg);
    }

    @Test
    public void otherBannerOpensItsPageInDetialActivityWhoseBackCloses() {
        MainActivity main = AppRunner.startFilledHome();

        tapBanner(main, 2);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetialActivity.class.getName(), intent.getComponent().getClassName());
        DetialActivity detail = Robolectric.buildActivity(DetialActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:18080/files/event.html", shadowOf(detail.webView).getLastLoadedUrl());
        // isFinishing shows that finish() was called; the activity need not be destroyed yet.
        detail.back.performClick();
        assertTrue(detail.isFinishing());
    }
}
