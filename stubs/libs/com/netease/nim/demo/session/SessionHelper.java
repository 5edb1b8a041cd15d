// Stand-in for the IM SDK's SessionHelper (com.netease.nim.demo): a plain stand-in that shows whom
// the chat would be with instead of opening one.
package com.netease.nim.demo.session;

import android.content.Context;
import android.widget.Toast;

public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "与 " + account + " 聊天", Toast.LENGTH_SHORT).show();
    }
}
