/*
 * Consent dialog obtained through create(). setListener must be called before either button is
 * pressed, because both click handlers call the listener.
 */
package com.bellalix.template.privacy;

import android.app.Activity;
import android.app.Dialog;

import com.bellalix.template.R;

/** The privacy protocol dialog: only its Agree or Disagree button closes it. */
public class ProtocolDialog extends Dialog {
    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    private Listener listener;

    private ProtocolDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_protocol);
        // Back presses and outside touches leave it open; the tests check that onBackPressed keeps
        // it showing.
        setCancelable(false);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so a callback that finishes the
            // activity does not leave the dialog on screen.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    public static ProtocolDialog create(Activity activity) {
        return new ProtocolDialog(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
