/*
 * Inflates or wraps the home screen layout, rooted in a FrameLayout, and binds eleven required
 * views found beneath it. These include two ChLoadingBox instances under different ids, a
 * ScrollView, three card views, a stack view, an InstagramView, a brand cover image view and two
 * ImageViews. Both inflate overloads end in bind, which looks the views up one by one. It builds
 * the binding only if none is missing, so every public field is non-null. Otherwise it stops at
 * the first missing id and throws a NullPointerException naming it.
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
import android.widget.ScrollView;
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.media.InstagramView;
import io.channel.plugin.android.feature.lounge.screens.home.view.stack.UnreadChatsStackView;
import io.channel.plugin.android.view.ChLoadingBox;

/** The views of ch_view_home_screen.xml that code looks up. */
public final class ChViewHomeScreenBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that class; getRoot hands it back with
     * that type.
     */
    private final FrameLayout rootView;
    /**
     * One of two ChLoadingBox fields; they are told apart only by their ids, and each is looked up
     * separately.
     */
    public final ChLoadingBox chLoadingBoxHomeScreen;
    public final BrandCoverImageView chViewHomeScreenBrandCoverImage;
    public final ScrollView chScrollHomeScreen;
    public final MainChatCardView chCardHomeScreenMainChatCard;
    public final WelcomeChatCardView chCardHomeScreenWelcomeChatCard;
    public final UnreadChatsStackView chStackHomeScreenUnreadChats;
    public final ChLoadingBox chLoadingBoxHomeScreenMediaInstagram;
    public final InstagramView chViewHomeScreenInstagram;
    public final IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers;
    public final ImageView chButtonHomeScreenClose;
    public final ImageView chButtonHomeScreenErrorClose;

    /**
     * Private, so every instance comes from bind after all eleven views have been found.
     */
    private ChViewHomeScreenBinding(FrameLayout rootView, ChLoadingBox chLoadingBoxHomeScreen, BrandCoverImageView chViewHomeScreenBrandCoverImage, ScrollView chScrollHomeScreen, MainChatCardView chCardHomeScreenMainChatCard, WelcomeChatCardView chCardHomeScreenWelcomeChatCard, UnreadChatsStackView chStackHomeScreenUnreadChats, ChLoadingBox chLoadingBoxHomeScreenMediaInstagram, InstagramView chViewHomeScreenInstagram, IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers, ImageView chButtonHomeScreenClose, ImageView chButtonHomeScreenErrorClose) {
        this.rootView = rootView;
        this.chLoadingBoxHomeScreen = chLoadingBoxHomeScreen;
        this.chViewHomeScreenBrandCoverImage = chViewHomeScreenBrandCoverImage;
        this.chScrollHomeScreen = chScrollHomeScreen;
        this.chCardHomeScreenMainChatCard = chCardHomeScreenMainChatCard;
        this.chCardHomeScreenWelcomeChatCard = chCardHomeScreenWelcomeChatCard;
        this.chStackHomeScreenUnreadChats = chStackHomeScreenUnreadChats;
        this.chLoadingBoxHomeScreenMediaInstagram = chLoadingBoxHomeScreenMediaInstagram;
        this.chViewHomeScreenInstagram = chViewHomeScreenInstagram;
        this.chCardHomeScreenIntegratedMessengers = chCardHomeScreenIntegratedMessengers;
        this.chButtonHomeScreenClose = chButtonHomeScreenClose;
        this.chButtonHomeScreenErrorClose = chButtonHomeScreenErrorClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent and no attaching. The root then has no layout parameters from a
     * container until a caller adds it to one.
     */
    public static ChViewHomeScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView attaches afterwards when asked. A
     * true attachToParent with a null parent makes addView throw.
     */
    public static ChViewHomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eleven lookups in field order. The work done before a failure depends on that order: if
     * only the error close button is absent, ten lookups succeed before the last one breaks.
     */
    public static ChViewHomeScreenBinding bind(View rootView) {
        int id;
        // A break from inside this block skips the return and reaches the throw after it, so all
        // eleven lookups share one failure path.
        missingId: {
            id = R.id.ch_loadingBoxHomeScreen;
            // Each lookup sets id first. The assignment then casts the result, so a view of the
            // wrong class under this id throws ClassCastException instead of breaking.
            ChLoadingBox chLoadingBoxHomeScreen = ViewBindings.findChildViewById(rootView, id);
            if (chLoadingBoxHomeScreen == null) {
                break missingId;
            }
            id = R.id.ch_viewHomeScreenBrandCoverImage;
            BrandCoverImageView chViewHomeScreenBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (chViewHomeScreenBrandCoverImage == null) {
                break missingId;
            }
            id = R.id.ch_scrollHomeScreen;
            // A ScrollView is required here. A view with this id that is not a ScrollView fails
            // the cast rather than counting as missing.
            ScrollView chScrollHomeScreen = ViewBindings.findChildViewById(rootView, id);
            if (chScrollHomeScreen == null) {
                break missingId;
            }
            id = R.id.ch_cardHomeScreenMainChatCard;
            MainChatCardView chCardHomeScreenMainChatCard = ViewBindings.findChildViewById(rootView, id);
            if (chCardHomeScreenMainChatCard == null) {
                break missingId;
            }
            id = R.id.ch_cardHomeScreenWelcomeChatCard;
            WelcomeChatCardView chCardHomeScreenWelcomeChatCard = ViewBindings.findChildViewById(rootView, id);
            if (chCardHomeScreenWelcomeChatCard == null) {
                break missingId;
            }
            id = R.id.ch_stackHomeScreenUnreadChats;
            UnreadChatsStackView chStackHomeScreenUnreadChats = ViewBindings.findChildViewById(rootView, id);
            if (chStackHomeScreenUnreadChats == null) {
                break missingId;
            }
            id = R.id.ch_loadingBoxHomeScreenMediaInstagram;
            // The second ChLoadingBox is checked separately. Finding the first one earlier does
            // not satisfy this lookup.
            ChLoadingBox chLoadingBoxHomeScreenMediaInstagram = ViewBindings.findChildViewById(rootView, id);
            if (chLoadingBoxHomeScreenMediaInstagram == null) {
                break missingId;
            }
            id = R.id.ch_viewHomeScreenInstagram;
            InstagramView chViewHomeScreenInstagram = ViewBindings.findChildViewById(rootView, id);
            if (chViewHomeScreenInstagram == null) {
                break missingId;
            }
            id = R.id.ch_cardHomeScreenIntegratedMessengers;
            IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers = ViewBindings.findChildViewById(rootView, id);
            if (chCardHomeScreenIntegratedMessengers == null) {
                break missingId;
            }
            id = R.id.ch_buttonHomeScreenClose;
            ImageView chButtonHomeScreenClose = ViewBindings.findChildViewById(rootView, id);
            if (chButtonHomeScreenClose == null) {
                break missingId;
            }
            id = R.id.ch_buttonHomeScreenErrorClose;
            ImageView chButtonHomeScreenErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (chButtonHomeScreenErrorClose == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned views; the root cast throws
            // ClassCastException if the given view is not a FrameLayout.
            return new ChViewHomeScreenBinding((FrameLayout) rootView, chLoadingBoxHomeScreen, chViewHomeScreenBrandCoverImage, chScrollHomeScreen, chCardHomeScreenMainChatCard, chCardHomeScreenWelcomeChatCard, chStackHomeScreenUnreadChats, chLoadingBoxHomeScreenMediaInstagram, chViewHomeScreenInstagram, chCardHomeScreenIntegratedMessengers, chButtonHomeScreenClose, chButtonHomeScreenErrorClose);
        }
        // id names the lookup that broke out of the block, and its full resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
