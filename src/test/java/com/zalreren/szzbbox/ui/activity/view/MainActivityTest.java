/*
 * Checks the home screen that the catalog server fills: the section titles with their apps and
 * button labels, the banner titles and types in order, the loading of one logo, and the banner
 * timer moving the pager. Each test starts its own home screen and moves Robolectric's main-looper
 * clock by hand.
 */
package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.utils.TimerTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithCatalogServer {
    @Test
    public void homeShowsTheServersSectionsAppsAndBanners() {
        MainActivity main = AppRunner.startFilledHome();

        String screen = AppRunner.screen(main);
        // Every app reads 下载, since none is installed, downloaded or in progress.
        assertTrue(screen, screen.startsWith("[热门游戏]\n  星际远征 (下载)\n  赛车狂飙 (下载)\n  龙之谷 (下载)\n  枪战精英 (下载)\n[休闲益智]\n"));
        assertTrue(screen, screen.contains("[实用工具]\n  手电筒 (下载)\n  计算器 (下载)\n  天气预报 (下载)\n  记事本 (下载)\n"));
        assertTrue(screen, screen.endsWith("banner 1: 星际远征 (type 0)\nbanner 2: 新书预约 (type 1)\nbanner 3: 活动页面 (type 2)\n"));
        // Position 2 was already laid out by screen. Its first logo loads later than the text, so
        // the test waits for a drawable.
        RecyclerView grid = main.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler);
        ImageView logo = grid.getChildAt(0).findViewById(R.id.game);
        AppRunner.waitUntil(() -> logo.getDrawable() != null);
    }

    @Test
    public void bannerTimerMovesOnePageAndWrapsToTheFirst() {
        MainActivity main = AppRunner.startFilledHome();
        main.viewPager.setCurrentItem(1);

        // Each PERIOD of main-looper time moves the pager by one page. From page 1 it goes to 2,
        // and from 2, the last of the 3 banners, it goes back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimerTaskManager.PERIOD));
        assertEquals(2, main.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimerTaskManager.PERIOD));
        assertEquals(0, main.viewPager.getCurrentItem());
    }
}
