/*
 * Robolectric tests that drive each ad type through AdBuilder or AdUtil inside a real activity and
 * check what the shared listener records and what the container, dialogs and toasts show. setUp
 * builds the activity with a FrameLayout as its content and initialises AdUtil with a Pangolin app
 * id before every test. idle advances the paused main looper so posted ad callbacks and timers
 * run. Each test first sets the slot ids it needs through AdCode.
 */
package com.zalreren.szzbbox.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBuilder;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdListener;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.Manufactor;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGLoadSplashScreenAd;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadBannerExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadExpressDrawFeedAd;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadInteractionExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadNativeExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadRewardVideoAd;
import com.zalreren.szzbbox.ad.AdSDK.AdUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    private Activity activity;
    private FrameLayout frame;
    /**
     * Callbacks in arrival order; tests compare its toString, e.g. "[jump 202, jump 200]".
     */
    private final List<String> events = new ArrayList<>();

    /** Records each callback that the ad classes make. */
    private final AdListener listener = new AdListener() {
        @Override
        public void onJump(int msg) {
            // Carries the code so that tests can tell the two splash endings apart.
            events.add("jump " + msg);
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void close() {
            events.add("close");
        }

        @Override
        public void onError() {
            events.add("error");
        }

        @Override
        public void onPageDismiss() {
            events.add("dismiss");
        }
    };

    @Before
    public void setUp() {
        // setup drives the activity to the resumed state, so dialogs can show over it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
        AdUtil.init(activity, new Manufactor.Builder().setPangolin("5001").build());
        AdUtil.getInstance().get(activity);
    }

    private static void idle(long millis) {
        // The paused looper runs posted work only when told to; idleFor runs everything due within
        // millis, and 0 runs what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The stand-in ad's corner control (close or skip). */
    private static View control(View ad) {
        // The control is taken as the first child of the ad view.
        return ((ViewGroup) ad).getChildAt(0);
    }

    /** The stand-in ad that a dialog shows. */
    private static View dialogAd(Dialog dialog) {
        // A dialog puts its view under android.R.id.content, and the ad is that view's first
        // child.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashShowsInTheContainerAndReportsSkipAndCountdownEnd() {
        AdCode.setKsLoadSplashScreenId("887001");

        new AdBuilder(PGLoadSplashScreenAd.getInstance()).setListener(listener).show(frame);
        // Runs pending main-thread work so the ad is in frame before the check.
        idle(0);
        assertEquals(1, frame.getChildCount());
        // Clicking the corner control skips the splash, which is reported as jump 202.
        control(frame.getChildAt(0)).performClick();
        assertEquals("[jump 202]", events.toString());

        // The second run leaves the control alone and waits out the countdown instead.
        new AdBuilder(PGLoadSplashScreenAd.getInstance()).setListener(listener).show(frame);
        idle(0);
        // Advancing by the splash's countdown length makes it end on its own, which is reported as
        // jump 200.
        idle(TTSplashAd.COUNTDOWN_MS);
        assertEquals("[jump 202, jump 200]", events.toString());
    }

    @Test
    public void bannerAndFeedShowAfterRenderingAndADislikeHidesThem() {
        AdCode.setloadBannerExpressAdId("945001");
        AdCode.setKsFeedAdId("945002");

        // Both ad kinds go through the same steps, so the loop checks the same behaviour for each.
        for (AdBuilder ad : new AdBuilder[]{new AdBuilder(PGloadBannerExpressAd.getInstance()),
                new AdBuilder(PGloadNativeExpressAd.getInstance())}) {
            // Reset because the previous pass's dislike left frame GONE.
            frame.setVisibility(View.VISIBLE);
            ad.setListener(listener).show(frame);
            idle(0);
            assertEquals(1, frame.getChildCount());

            // The control acts as a dislike: it removes the ad and hides the container.
            control(frame.getChildAt(0)).performClick();
            assertEquals(0, frame.getChildCount());
            assertEquals(View.GONE, frame.getVisibility());
        }
        // For these two kinds, neither showing nor disliking reaches the listener.
        assertTrue(events.isEmpty());
    }

    @Test
    public void drawFeedShowsItsRenderedAdAndReportsAClick() {
        AdCode.setKsLoadDrawId("946001");

        // Passes a null builder id; the test expects the ad to load anyway, with the AdCode slot
        // set above.
        new AdBuilder(PGloadExpressDrawFeedAd.getInstance()).setKsAdId(null).setListener(listener).show(frame);
        idle(0);

        // The view in frame must be the loaded ad's own view, not a copy or a wrapper.
        assertNotNull(PGloadExpressDrawFeedAd.getInstance().ttNativeExpressAd);
        assertSame(PGloadExpressDrawFeedAd.getInstance().ttNativeExpressAd.getExpressAdView(), frame.getChildAt(0));
        // A click on the ad view itself is reported once, as clicked.
        frame.getChildAt(0).performClick();
        assertEquals("[clicked]", events.toString());
    }

    @Test
    public void interstitialShowsOverTheActivityReportsAClickLaterAndCloses() {
        AdCode.setKsLoadInterstitialId("947001");

        // A container is passed, but the interstitial appears in a dialog over the activity.
        new AdBuilder(PGloadInteractionExpressAd.getInstance()).setKsAdId(null).setListener(listener).show(frame);
        idle(0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        View ad = dialogAd(shown);
        ad.performClick();
        // The click is not reported at once.
        assertTrue(events.isEmpty());
        // It is reported only after 200 ms of main-thread time has passed.
        idle(200);
        assertEquals("[clicked]", events.toString());
        // The corner control reports close after the earlier click and closes the dialog.
        control(ad).performClick();
        assertEquals("[clicked, close]", events.toString());
        assertFalse(shown.isShowing());
    }

    @Test
    public void rewardVideoPlaysAtOnceAndReportsShowCompleteSkipAndDismiss() {
        AdCode.setKsLoadRewardVideoId("948001");

        // The listener is set on the shared reward video instance directly, and loading goes
        // through AdUtil rather than AdBuilder.
        PGloadRewardVideoAd.getInstance().setListener(listener);
        AdUtil.getInstance().get(activity).load();
        idle(0);
        // show arrives without any user action, as soon as the looper runs.
        assertEquals("[show]", events.toString());
        // Playing the whole video length gives complete before the close control is clicked, and
        // that click gives dismiss.
        idle(TTRewardVideoAd.VIDEO_MS);
        control(dialogAd(ShadowDialog.getLatestDialog())).performClick();
        assertEquals("[show, complete, dismiss]", events.toString());

        // Second round: the control is clicked before the video ends, so jump 200 appears in place
        // of complete.
        events.clear();
        // This time load is called on AdUtil's instance directly, without get.
        AdUtil.getInstance().load();
        idle(0);
        control(dialogAd(ShadowDialog.getLatestDialog())).performClick();
        assertEquals("[show, jump 200, dismiss]", events.toString());
    }

    @Test
    public void loadErrorsReachEachAdsErrorPath() {
        // A single space is set as every slot id, and the test expects each load to fail.
        AdCode.setKsFeedAdId(" ");
        AdCode.setloadBannerExpressAdId(" ");
        AdCode.setKsLoadDrawId(" ");
        AdCode.setKsLoadSplashScreenId(" ");
        // An extra child, so the assert below shows that the failed feed also removed views it did
        // not add.
        frame.addView(new View(activity));
        new AdBuilder(PGloadNativeExpressAd.getInstance()).setListener(listener).show(frame);
        idle(0);
        assertEquals(0, frame.getChildCount());

        new AdBuilder(PGloadBannerExpressAd.getInstance()).setListener(listener).show(frame);
        new AdBuilder(PGloadExpressDrawFeedAd.getInstance()).setListener(listener).show(frame);
        // The reward video gets its blank id from the builder instead of from AdCode.
        new AdBuilder(PGloadRewardVideoAd.getInstance()).setListener(listener).setKsAdId(" ").show(frame);
        PGloadRewardVideoAd.getInstance().setKsAdId("");
        new AdBuilder(PGLoadSplashScreenAd.getInstance()).setListener(listener).show(frame);
        idle(0);
        // Native feed, banner, draw feed and reward video each report error, and the splash
        // reports its failure as jump 400 instead.
        assertEquals("[error, error, error, error, jump 400]", events.toString());

        // Valid ids again, but show() with no container is expected to fail.
        AdCode.setKsLoadSplashScreenId("887001");
        AdCode.setloadBannerExpressAdId("945001");
        AdCode.setKsLoadDrawId("946001");
        new AdBuilder(PGLoadSplashScreenAd.getInstance()).setListener(listener).show();
        new AdBuilder(PGloadBannerExpressAd.getInstance()).setListener(listener).show();
        new AdBuilder(PGloadExpressDrawFeedAd.getInstance()).setListener(listener).show();
        idle(0);
        // Only events after the first five are checked: without a container the three calls add
        // two errors and then a jump 201.
        assertEquals("[error, error, jump 201]", events.subList(5, 8).toString());
    }

    @Test
    public void toastCodeShowsTheSlotIdInUse() {
        AdCode.setloadBannerExpressAdId("945001");

        // setToastCode(true) makes show toast the slot id in use, here the one set in AdCode; the
        // check runs without idling.
        new AdBuilder(PGloadBannerExpressAd.getInstance()).setToastCode(true).show(frame);
        // Turned off again on the shared instance so the setting does not carry into other tests.
        PGloadBannerExpressAd.getInstance().setToastCode(false);

        assertEquals("945001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countTimerCountsTheSkipButtonDownThenMakesItClickable() {
        TextView skip = new TextView(activity);
        skip.setClickable(true);

        // Counts 3000 ms down in 1000 ms ticks.
        new CountTimerUtils(skip, 3000, 1000).start();
        idle(0);
        // The first tick puts the seconds left in front of the label and blocks clicks.
        assertEquals("3s | 跳过", skip.getText().toString());
        assertFalse(skip.isClickable());

        idle(3000);
        // Once the time is up, the count prefix is gone and the view is clickable again.
        assertEquals("跳过", skip.getText().toString());
        assertTrue(skip.isClickable());
    }
}
