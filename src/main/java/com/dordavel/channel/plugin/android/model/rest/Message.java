/*
 * Represents a chat message and answers what its view needs: whether it has text blocks, files, a
 * primary file and a preview. The author is identified by personType and personId through
 * PersonEntity. Lists are returned as held, so null and empty both occur, and hasBlocks and
 * hasFiles treat them alike.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.List;

import io.channel.plugin.android.model.api.Button;
import io.channel.plugin.android.model.entity.Entity;
import io.channel.plugin.android.model.entity.Form;
import io.channel.plugin.android.model.entity.PersonEntity;

/** A message of a chat, written by the user, a manager or a bot. */
public class Message implements Entity, PersonEntity {
    private String id;
    @Nullable
    private String chatId;
    @Nullable
    private String personType;
    @Nullable
    private String personId;
    @Nullable
    private Long createdAt;
    @Nullable
    private List<Block> blocks;
    @Nullable
    private List<File> files;
    @Nullable
    private WebPage webPage;
    @Nullable
    private Marketing marketing;
    /**
     * A primitive, so an unset flag reads false.
     */
    private boolean deleted;
    @Nullable
    private String plainText;
    @Nullable
    private List<Button> buttons;
    @Nullable
    private Form form;

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public String getChatId() {
        return chatId;
    }

    @Nullable
    @Override
    public String getPersonType() {
        return personType;
    }

    @Nullable
    @Override
    public String getPersonId() {
        return personId;
    }

    @Nullable
    public Long getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public List<Block> getBlocks() {
        return blocks;
    }

    @Nullable
    public List<File> getFiles() {
        return files;
    }

    @Nullable
    public WebPage getWebPage() {
        return webPage;
    }

    @Nullable
    public Marketing getMarketing() {
        return marketing;
    }

    /** The text as written, without formatting. */
    @Nullable
    public String getPlainText() {
        return plainText;
    }

    @Nullable
    public List<Button> getButtons() {
        return buttons;
    }

    @Nullable
    public Form getForm() {
        return form;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Nullable
    public File getPrimaryFile() {
        // The first file is the primary one. hasFiles guards the get, so a null or empty list
        // gives null instead of an exception.
        return hasFiles() ? files.get(0) : null;
    }

    public boolean hasBlocks() {
        return blocks != null && !blocks.isEmpty();
    }

    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    public boolean containsPreviewableFile() {
        // Scans every file, not just the first: a message whose first file is a PDF and whose
        // second is an image still has a previewable file.
        if (files != null) {
            for (File file : files) {
                if (file.isPreviewable()) return true;
            }
        }
        return false;
    }

    /** An image, a video or a web page preview is shown with the message. */
    public boolean hasPreview() {
        // A web page counts only with a preview URL. With no previewable file and a page whose
        // getPreviewUrl is null, the result is false.
        return containsPreviewableFile() || (webPage != null && webPage.getPreviewUrl() != null);
    }
}
