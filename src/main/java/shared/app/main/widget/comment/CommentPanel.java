/*
 * Adds a hidden comment bar to a given container and lets the screen drive it. setReplyTarget
 * picks either the post or a comment to answer, and show reveals the bar and focuses it. Send
 * passes trimmed, non-empty text with the current reply tag to the listener. clear empties and
 * hides the bar once the screen has sent the comment, and dispose takes it out of the container.
 */
package shared.app.main.widget.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.demo.R;

/**
 * The comment box at the bottom of a screen: hidden until shown, for the post or as a reply to a
 * comment; sending hands the text and the reply target to the listener.
 */
public class CommentPanel {
    private final ViewGroup root;
    private final View panel;
    private final EditText input;
    private String replyTag;

    public interface OnCommentListener {
        void onCommentSubmitted(String content, String replyTag);
    }

    public CommentPanel(Activity activity, ViewGroup root, OnCommentListener listener) {
        this.root = root;
        // Inflated against root for its layout params but not attached; the addView at the end
        // attaches it once, already hidden.
        panel = LayoutInflater.from(activity).inflate(R.layout.view_comment_panel, root, false);
        input = panel.findViewById(R.id.et_comment);
        panel.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Text made only of spaces trims to nothing and is not sent. The panel stays open and
            // keeps its text until clear is called.
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                listener.onCommentSubmitted(content, replyTag);
            }
        });
        panel.setVisibility(View.GONE);
        root.addView(panel);
    }

    /**
     * A reply to the comment of nickname, or with nulls a comment on the post.
     */
    public void setReplyTarget(String replyTag, String nickname) {
        this.replyTag = replyTag;
        input.setHint(nickname == null ? "说点什么吧" : "回复 " + nickname);
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);
        input.requestFocus();
    }

    /**
     * Empties and hides the box after a comment was sent.
     */
    public void clear() {
        input.setText("");
        panel.setVisibility(View.GONE);
    }

    public void dispose() {
        root.removeView(panel);
    }
}
