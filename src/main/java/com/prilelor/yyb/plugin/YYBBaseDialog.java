/*
 * A Dialog subclass that only passes a context, and optionally a theme resource id, to Dialog's
 * constructors.
 */
package com.prilelor.yyb.plugin;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the channel's dialogs.
 */
public class YYBBaseDialog extends Dialog {

    public YYBBaseDialog ( Context context ) {
        super(context);
    }

    public YYBBaseDialog ( Context context, int themeResId ) {
        super(context, themeResId);
    }
}
