/*
 * Bottom-anchored, full-width input dialog for sending a chat comment. It forces the soft keyboard
 * open when shown. Pressing send hands the trimmed text to a listener, then clears the field and
 * closes.
 */
package com.hs.emigrated.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hs.emigrated.R;

public class CommentDialog extends Dialog {

  private EditText mDialogEditText;

  /**
   * The layout, size, gravity and animation are applied only when a window exists. Without one,
   * the view lookups in the public constructor would find nothing.
   */
  private CommentDialog(Context context, int theme, int width, int height, int layout, int gravity,
      int animStyle) {
    super(context, theme);
    Window window = getWindow();
    if (window != null) {
      setContentView(layout);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = width;
      params.height = height;
      params.gravity = gravity;
      window.setAttributes(params);
      window.setWindowAnimations(animStyle);
      // Asks for the keyboard to be shown whenever the dialog's window gets focus.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  public interface OnSendClickListener {
    void onSend(String content);
  }

  public CommentDialog(Activity context, final OnSendClickListener listener) {
    this(context, R.style.dialog_style_send_comment, WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT, R.layout.emigrated_comment_dialog_layout,
        Gravity.BOTTOM, 0);
    setOwnerActivity(context);
    setCanceledOnTouchOutside(true);
    setCancelable(true);
    mDialogEditText = (EditText) findViewById(R.id.et_msg_input);
    // Stops the keyboard from switching to its full-screen editing mode, for example in landscape,
    // so the input stays inside this dialog.
    mDialogEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    findViewById(R.id.iv_msg_send).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With a null listener, send does nothing: the text stays and the dialog stays open. The
        // trimmed text may be empty; for example, "  hi " is sent as "hi".
        if (listener != null) {
          listener.onSend(mDialogEditText.getText().toString().trim());
          mDialogEditText.setText("");
          dismiss();
        }
      }
    });
  }
}
