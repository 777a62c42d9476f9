/*
 * Drives one start of the app under Robolectric and reports what it shows on standard output; it
 * makes no assertions. The server is started first, then the launcher activity is created. A
 * polling wait lets the splash finish loading. The report then reads the application's translation
 * table and language, the welcome pager's page count, and every text on the screen, plus the texts
 * of any dialog shown over it.
 */
package com.zenmeren.moviltik;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not a test; surefire runs only *Test classes): {@code mvn -B test -Dtest=StartApp}.
 * Starts the server stand-in, runs the app from its launcher activity through the manifest and the
 * real MoviltikApplication, lets the splash load translations and app info from the server and
 * prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        // The cast holds only while the manifest names MoviltikApplication as the application,
        // which Robolectric creates for the run.
        MoviltikApplication app = (MoviltikApplication) RuntimeEnvironment.getApplication();
        Activity first = AppDriver.launch();
        ViewPager pages = first.findViewById(R.id.splash_viewpager);
        // All four conditions must hold together: translations arrived, the pager has an adapter
        // with at least one page, and AppDriver reports no loading. If the wait ends without them,
        // loaded is false and the report says so instead of failing.
        boolean loaded = AppDriver.idleUntil(() -> !app.getRemoteLanguageTables().isEmpty()
                && pages.getAdapter() != null && pages.getAdapter().getCount() > 0 && AppDriver.notLoading());
        StringBuilder out = new StringBuilder("\n=== Moviltik started: ").append(app.getClass().getSimpleName())
                .append(", first screen ").append(first.getClass().getSimpleName())
                .append(loaded ? "" : " (still loading after 10 s)")
                .append("\n    server stand-in: ").append(AppSettings.getInstance().getCOMoviltikWebserviceBaseURL())
                .append("\n    translations from the server: ").append(app.getRemoteLanguageTables().size())
                .append(" texts (").append(app.getLanguage()).append(")")
                .append("\n    welcome pages: ").append(pages.getAdapter() == null ? 0 : pages.getAdapter().getCount())
                .append("\n    the screen shows:");
        // Multi-line texts are joined with " / " so each view stays on one report line.
        for (String text : AppDriver.texts(first))
            out.append("\n      | ").append(text.replace("\n", " / "));
        // A dialog's views live in its own window, so its texts are read from that window's decor
        // view.
        if (AppDriver.dialog() != null) {
            out.append("\n    over it a dialog (").append(AppDriver.dialog().getClass().getSimpleName()).append("):");
            for (String text : AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()))
                out.append("\n      | ").append(text.replace("\n", " / "));
        }
        System.out.println(out.append("\n"));
    }
}
