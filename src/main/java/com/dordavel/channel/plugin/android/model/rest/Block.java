package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.List;

/** One block of a message's text: a text, code or bullets block. */
public class Block {
    @Nullable
    private String type;
    @Nullable
    private String value;
    /**
     * Child blocks; they nest to any depth, and null or empty means a leaf.
     */
    @Nullable
    private List<Block> blocks;

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Nullable
    public List<Block> getBlocks() {
        return blocks;
    }
}
