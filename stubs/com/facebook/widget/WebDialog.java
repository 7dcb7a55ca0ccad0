// Stand-in for the Facebook SDK 3 WebDialog: a plain dialog; closing it reports a cancel.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    WebDialog(Context context, String action, final OnCompleteListener listener) {
        super(context);
        setTitle(action);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onComplete(null, new FacebookOperationCanceledException("Closed"));
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String action;
        private OnCompleteListener listener;

        /**
         * The session and params are dropped here; the SDK's builder uses them for the dialog's
         * web page.
         */
        public Builder(Context context, Session session, String action, Bundle params) {
            this.context = context;
            this.action = action;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, action, listener);
        }
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }
}
