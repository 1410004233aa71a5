/*
 * Pairs a numeric id with a content Uri as an immutable value, with equality, hashing and text
 * form all based on both fields.
 */
package com.draredor.mybase.common.models.model;

import android.net.Uri;

import java.util.Objects;

public final class MediaModel {

    private final Uri contentUri;
    private final long id;

    /**
     * Leaves id at 0 and contentUri null.
     */
    public MediaModel() {
        id = 0;
        contentUri = null;
    }

    public MediaModel(long id, Uri uri) {
        this.id = id;
        this.contentUri = uri;
    }

    public final Uri getContentUri() {
        return contentUri;
    }

    public final long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MediaModel) {
                MediaModel casted = (MediaModel) o;
                if (this.id == casted.id && Objects.equals(this.contentUri, casted.contentUri)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields as Long.hashCode(id) * 31 + Uri hash, using 0 for a null Uri; id 5
        // with a null Uri gives 5 * 31 + 0 = 155.
        int result = Long.hashCode(this.id);
        int shifted = result * 31;
        Uri uri = this.contentUri;
        result = shifted + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaModel(id=" + this.id + ", contentUri=" + this.contentUri + ")";
    }
}
