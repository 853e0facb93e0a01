/*
 * Supplies one shared comparator that puts videos ahead of other files.
 */
package io.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.model.rest.File;

import java.util.Comparator;

public final class FileComparatorKt {
    /**
     * Two images, or two videos, compare equal, and otherwise a video on either side wins: (video,
     * image) gives -1 and (image, video) gives 1. A null counts as neither an image nor a video.
     */
    private static final Comparator<File> FileComparator = new Comparator<File>() {
        @Override
        public int compare(File file, File file2) {
            if ((file == null || !file.isImage()) || (file2 == null || !file2.isImage())) {
                if ((file == null || !file.isVideo()) || (file2 == null || !file2.isVideo())) {
                    if (file != null && file.isVideo()) {
                        return -1;
                    }
                    return (file2 == null || !file2.isVideo()) ? 0 : 1;
                }
            }
            return 0;
        }
    };

    public static final Comparator<File> getFileComparator() {
        return FileComparator;
    }
}
