package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.szzbbox.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does (LauncherActivity, then the MainActivity that it opens) and reads
 * what the home screen shows.
 */
final class AppRunner {
    private AppRunner() {
    }

    static MainActivity startHome() {
        // FileProvider caches its roots per authority in a static map, which would keep an earlier
        // test's files folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static MainActivity startFilledHome() {
        MainActivity main = startHome();
        waitUntil(() -> main.indexAdpter.getItemCount() > 0 && main.viewPager.getAdapter().getCount() > 0);
        return main;
    }

    /** Runs the main looper, 50 ms of its clock at a time, until done holds (10 s at most). */
    static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** The section at position in the home list, scrolled into view. */
    static View section(MainActivity main, int position) {
        main.recyclerView.scrollToPosition(position);
        waitUntil(() -> main.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return main.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app cell at index in the grid of the section at position, scrolled into view. */
    static View appCell(MainActivity main, int position, int index) {
        RecyclerView grid = section(main, position).findViewById(R.id.recycler);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(index) != null);
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The home screen, section by section as scrolling shows them, then the banner pages. */
    static String screen(MainActivity main) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < main.indexAdpter.getItemCount(); i++) {
            View section = section(main, i);
            out.append('[').append(text(section, R.id.title)).append("]\n");
            RecyclerView grid = section.findViewById(R.id.recycler);
            for (int j = 0; j < grid.getChildCount(); j++) {
                View app = grid.getChildAt(j);
                out.append("  ").append(text(app, R.id.game_name)).append(" (").append(text(app, R.id.install)).append(")\n");
            }
        }
        for (int i = 0; i < main.viewPager.getAdapter().getCount(); i++) {
            out.append("banner ").append(i + 1).append(": ").append(main.bannerList.get(i).getTitle())
                    .append(" (type ").append(main.bannerList.get(i).getType()).append(")\n");
        }
        return out.toString();
    }
}
