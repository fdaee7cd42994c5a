package robust.shared;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the file, or the folder with everything under it. Returns whether the delete succeeded.
     */
    public static boolean deleteDir(File dir) {
        // listFiles gives null for a plain file, so only that file is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children go first, because a folder is deleted only once it is empty.
        return dir.delete();
    }
}
