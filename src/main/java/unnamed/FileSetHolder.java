/*
 * Holds a TreeSet of files, kept in File's natural pathname order.
 */
package unnamed;

import java.io.File;
import java.util.TreeSet;

public class FileSetHolder {

    public TreeSet<File> files;

}
