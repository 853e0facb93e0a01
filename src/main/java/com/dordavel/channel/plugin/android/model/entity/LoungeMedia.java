package com.dordavel.channel.plugin.android.model.entity;

/** Media shown on the lounge home (one kind per lounge media type). */
public interface LoungeMedia {
}
