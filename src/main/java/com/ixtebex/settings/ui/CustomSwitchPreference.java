/*
 * A checkbox preference whose four constructors each call setSwitchLayout once the superclass
 * constructor has run, which passes the custom_switch layout resource to K0. This way every route
 * of creating it, from code or from XML, gets the same call.
 */
package com.ixtebex.settings.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import res.Layouts;

public class CustomSwitchPreference extends CheckBoxPreference {
    /**
     * Marked for Lollipop because this superclass constructor with a style resource is meant for
     * that API level and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomSwitchPreference(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSwitchLayout();
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        setSwitchLayout();
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwitchLayout();
    }

    public CustomSwitchPreference(Context context) {
        super(context);
        setSwitchLayout();
    }

    /**
     * One shared helper keeps all constructors in step, so changing the layout needs editing only
     * here.
     */
    private void setSwitchLayout() {
        K0(Layouts.custom_switch);
    }
}
