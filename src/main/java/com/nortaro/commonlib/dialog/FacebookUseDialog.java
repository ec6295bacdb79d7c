package com.nortaro.commonlib.dialog;

import android.content.Context;

import com.nortaro.commonlib.R;

/**
 * Notice on the use of Facebook login data; left agrees, right declines.
 */
public class FacebookUseDialog extends CustomDialog {

    public FacebookUseDialog(Context context) {
        super(context, context.getString(R.string.facebook_use_title), context.getString(R.string.facebook_use_content),
                context.getString(R.string.agree), context.getString(R.string.disagree));
        setCancelable(false);
    }
}
