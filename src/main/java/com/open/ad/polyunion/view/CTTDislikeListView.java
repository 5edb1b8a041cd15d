/*
 * A plain ListView that adds no drawing or measuring of its own; its item clicks are wired to the
 * dislike dialog's listener.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The reason list of a custom dislike dialog (see CTTDislikeDialogAbstract), declared in the
 * dialog's layout.
 */
public class CTTDislikeListView extends ListView {

    /**
     * Layout inflation calls this two-argument constructor, which is what lets the view be
     * declared in XML.
     */
    public CTTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The dialog's listener, which reports the chosen reason: item clicks go to it.
     */
    public void setInternalItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
