// Stand-in for the Facebook SDK 3 LoginButton: a click asks loginClickListenerCallBack first and,
// unless it answers true, signs in with an opened session that has no permissions.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;

import java.util.ArrayList;

public class LoginButton extends Button {
    public LoginClickListenerCallBack loginClickListenerCallBack;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginClickListenerCallBack != null && loginClickListenerCallBack.onClick(v)) {
                    return;
                }
                Session.setActiveSession(new Session(true, new ArrayList<String>()));
            }
        });
    }

    public interface LoginClickListenerCallBack {
        boolean onClick(View v);
    }
}
