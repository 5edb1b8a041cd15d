/*
 * Shows one fixed layout resource as its whole screen when created; it has no other behaviour.
 */
package com.sl.yehua.morerubbish.anfgmbb27;

import android.app.Activity;
import android.os.Bundle;

public class Jhsrmy24Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhsrmy24);
    }
}
