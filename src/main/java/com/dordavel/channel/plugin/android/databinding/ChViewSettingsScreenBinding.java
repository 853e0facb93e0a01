/*
 * Binds a settings screen rooted in a FrameLayout. It holds a GlobalNavigation, a ChLoadingBox, a
 * SettingsHeaderView, a LinearLayout option row with a TextView beside it, four ChToggleView
 * switches, a version TextView and an ImageView. inflate builds the layout and forwards the root
 * to bind. bind looks up all eleven views in field order and builds the binding only when none is
 * missing; otherwise it throws, naming the first absent id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;
import io.channel.plugin.android.view.ChLoadingBox;

/** The views of ch_view_settings_screen.xml that code looks up. */
public final class ChViewSettingsScreenBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which returns it typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final GlobalNavigation chGnbSettings;
    public final ChLoadingBox chLoadingBoxSettings;
    public final SettingsHeaderView chViewSettingsHeader;
    /**
     * The option row and its text are separate views with separate ids. A layout that keeps one of
     * them but not the other still fails in bind.
     */
    public final LinearLayout chOptionSettingsLanguage;
    public final TextView chTextSettingsLanguage;
    /**
     * All four toggles share ChToggleView, so the compiler cannot catch a mix-up between them.
     * Each field is tied to its view only by the id bind looks up for it.
     */
    public final ChToggleView chSwitchSettingsTranslation;
    public final ChToggleView chSwitchSettingsSoundVibrate;
    public final ChToggleView chSwitchSettingsTextingSubscribe;
    public final ChToggleView chSwitchSettingsEmailSubscribe;
    public final TextView chTextSettingsVersion;
    public final ImageView chButtonSettingsErrorClose;

    /**
     * Parameters of the same type include four ChToggleView and two TextView. Reordering arguments
     * of one type still compiles but assigns views to the wrong fields.
     */
    private ChViewSettingsScreenBinding(FrameLayout rootView, GlobalNavigation chGnbSettings, ChLoadingBox chLoadingBoxSettings, SettingsHeaderView chViewSettingsHeader, LinearLayout chOptionSettingsLanguage, TextView chTextSettingsLanguage, ChToggleView chSwitchSettingsTranslation, ChToggleView chSwitchSettingsSoundVibrate, ChToggleView chSwitchSettingsTextingSubscribe, ChToggleView chSwitchSettingsEmailSubscribe, TextView chTextSettingsVersion, ImageView chButtonSettingsErrorClose) {
        this.rootView = rootView;
        this.chGnbSettings = chGnbSettings;
        this.chLoadingBoxSettings = chLoadingBoxSettings;
        this.chViewSettingsHeader = chViewSettingsHeader;
        this.chOptionSettingsLanguage = chOptionSettingsLanguage;
        this.chTextSettingsLanguage = chTextSettingsLanguage;
        this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
        this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
        this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
        this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
        this.chTextSettingsVersion = chTextSettingsVersion;
        this.chButtonSettingsErrorClose = chButtonSettingsErrorClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewSettingsScreenBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * Inflating with attach false makes the inflater return the layout root rather than parent,
     * which is the view bind needs.
     */
    public static ChViewSettingsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_settings_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewSettingsScreenBinding bind(View rootView) {
        int id;
        // Each lookup sets id before its null test, so when a break runs, id identifies the first
        // missing view in field order.
        missingId: {
            id = R.id.ch_gnbSettings;
            GlobalNavigation chGnbSettings = ViewBindings.findChildViewById(rootView, id);
            if (chGnbSettings == null) {
                break missingId;
            }
            id = R.id.ch_loadingBoxSettings;
            ChLoadingBox chLoadingBoxSettings = ViewBindings.findChildViewById(rootView, id);
            if (chLoadingBoxSettings == null) {
                break missingId;
            }
            id = R.id.ch_viewSettingsHeader;
            SettingsHeaderView chViewSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (chViewSettingsHeader == null) {
                break missingId;
            }
            id = R.id.ch_optionSettingsLanguage;
            LinearLayout chOptionSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
            if (chOptionSettingsLanguage == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsLanguage;
            TextView chTextSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsLanguage == null) {
                break missingId;
            }
            // For example, if the layout lacks the translation switch, the first five lookups
            // succeed, id becomes R.id.ch_switchSettingsTranslation and this lookup returns null.
            // The remaining five views are never looked up.
            id = R.id.ch_switchSettingsTranslation;
            ChToggleView chSwitchSettingsTranslation = ViewBindings.findChildViewById(rootView, id);
            if (chSwitchSettingsTranslation == null) {
                break missingId;
            }
            id = R.id.ch_switchSettingsSoundVibrate;
            ChToggleView chSwitchSettingsSoundVibrate = ViewBindings.findChildViewById(rootView, id);
            if (chSwitchSettingsSoundVibrate == null) {
                break missingId;
            }
            id = R.id.ch_switchSettingsTextingSubscribe;
            ChToggleView chSwitchSettingsTextingSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (chSwitchSettingsTextingSubscribe == null) {
                break missingId;
            }
            id = R.id.ch_switchSettingsEmailSubscribe;
            ChToggleView chSwitchSettingsEmailSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (chSwitchSettingsEmailSubscribe == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsVersion;
            TextView chTextSettingsVersion = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsVersion == null) {
                break missingId;
            }
            id = R.id.ch_buttonSettingsErrorClose;
            ImageView chButtonSettingsErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (chButtonSettingsErrorClose == null) {
                break missingId;
            }
            // The cast assumes the layout root is a FrameLayout; otherwise ClassCastException is
            // thrown after all eleven lookups have passed.
            return new ChViewSettingsScreenBinding((FrameLayout) rootView, chGnbSettings, chLoadingBoxSettings, chViewSettingsHeader, chOptionSettingsLanguage, chTextSettingsLanguage, chSwitchSettingsTranslation, chSwitchSettingsSoundVibrate, chSwitchSettingsTextingSubscribe, chSwitchSettingsEmailSubscribe, chTextSettingsVersion, chButtonSettingsErrorClose);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
