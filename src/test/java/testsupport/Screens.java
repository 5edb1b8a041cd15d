/*
 * Helpers that host a fragment in a themed activity, bring a RecyclerView row into view, advance
 * the main looper and read the next started intent.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Hosting fragments, finding rows and reading the screens an action opened.
 */
public final class Screens {

    public static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need it when onCreate runs.
        controller.get().setTheme(com.netease.nim.demo.R.style.AppTheme);
        controller.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The row at position, scrolled into view.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Idling lets the scroll lay out. A position that is still not laid out has no view
        // holder, and the call then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets a second tap pass the double-tap guard, and runs what is due.
     */
    public static void idle() {
        // Advances looper time by one second, running everything posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static Intent started() {
        // Takes the next started intent off Robolectric's queue, so each call returns a different
        // one, and null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
