/*
 * Tests CTTDislikeDialogAbstract through ReasonDialog, a subclass that fills the layout's list
 * view with the filter words' names and hands the base class its callback. show builds and shows a
 * dialog, then idles the main looper so the list lays out its rows before click feeds a position
 * to performItemClick. The tests cover a chosen reason closing the dialog, a dialog without a
 * callback staying open until it loses focus, and a layout whose declared list view is of the
 * wrong type being refused on show.
 */
package com.open.ad.polyunion.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.open.ad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CTTDislikeDialogAbstractTest {

    /** The README's example. */
    static class ReasonDialog extends CTTDislikeDialogAbstract {
        ReasonDialog(Context context, List<FilterWord> words, ReasonCallback callback) {
            super(context, words);
            // reasonCallback is a base-class field; once it is set, the base reports clicks to
            // this callback, and a null leaves clicks unreported.
            reasonCallback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<String> names = new ArrayList<>();
            for (FilterWord word : filterWords) {
                names.add(word.getName());
            }
            ListView list = findViewById(R.id.lv_dislike);
            // Rows follow the order of filterWords, so position 0 is the first word and position 1
            // is the second.
            list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_dislike;
        }

        @Override
        public int[] getTTDislikeListViewIds() {
            return new int[]{R.id.lv_dislike};
        }
    }

    private final List<FilterWord> words = Arrays.asList(new FilterWord("Not interested"), new FilterWord("Seen it"));

    private final List<String> reasons = new ArrayList<>();

    private ReasonDialog show(Activity activity, CTTDislikeDialogAbstract.ReasonCallback callback) {
        ReasonDialog dialog = new ReasonDialog(activity, words, callback);
        dialog.show();
        // Idling lets the list lay out its rows, which click then reads back with getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void click(ReasonDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.lv_dislike);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void reportsTheChosenReasonAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CTTDislikeDialogAbstract.ReasonCallback callback = new CTTDislikeDialogAbstract.ReasonCallback() {
            @Override
            public void onReasonSelected(String reason) {
                reasons.add(reason);
            }
        };
        ReasonDialog dialog = show(activity, callback);
        click(dialog, 1);
        assertFalse(dialog.isShowing());
        dialog = show(activity, callback);
        // Position 2 lies past the two words, and the callback still receives the fallback Unknown
        // Reason, so the recorded list ends with the second word followed by that fallback.
        click(dialog, 2);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Seen it", "Unknown Reason"), reasons);

        // without a callback a click reports nothing and the dialog stays; losing focus closes it
        dialog = show(activity, null);
        click(dialog, 0);
        assertTrue(dialog.isShowing());
        assertEquals(2, reasons.size());
        // Losing window focus dismisses the dialog even though no reason was chosen.
        dialog.onWindowFocusChanged(false);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusesALayoutWithoutTheListView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReasonDialog dialog = new ReasonDialog(activity, words, null) {
            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public int[] getTTDislikeListViewIds() {
                return new int[]{android.R.id.text1};
            }
        };
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, dialog::show);
        assertEquals("自定义Dislike框仅支持CTTDislikeListView列表", e.getMessage());
    }
}
