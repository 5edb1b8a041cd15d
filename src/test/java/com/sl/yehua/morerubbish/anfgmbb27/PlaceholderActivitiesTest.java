/*
 * Opens every activity in the anfgmbb27 package in turn and checks that each one draws its own
 * layout. The class names come from the .java files in the source folder, read relative to the
 * working directory, so the test must run from the module root; 48 files are expected. Each class
 * must extend Activity and attach its window. It must also tag its root content view as activity_
 * plus its lowercased name without Activity, so FooActivity gives activity_foo.
 */
package com.sl.yehua.morerubbish.anfgmbb27;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivitiesTest {

    @Test
    public void eachActivityOpensWithItsOwnLayout() throws Exception {
        List<String> names = Arrays.stream(new File("src/main/java/com/sl/yehua/morerubbish/anfgmbb27").list())
                .map(n -> n.replace(".java", "")).sorted().collect(Collectors.toList());
        assertEquals(48, names.size());
        for (String name : names) {
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertTrue(name, controller.get().getWindow().getDecorView().isAttachedToWindow());
            assertEquals(name, "activity_" + name.replace("Activity", "").toLowerCase(), content.getChildAt(0).getTag());
            // Each activity is torn down before the next one is built.
            controller.pause().stop().destroy();
        }
    }
}
