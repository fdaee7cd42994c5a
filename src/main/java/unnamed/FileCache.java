package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps each value in a file named after its key under dir (Java serialization), preceded by the
 * time it expires. The expiration given to put is a lifetime in ms: the value is returned by get
 * for that long after put, then the file is deleted.
 */
public class FileCache {

    private final File dir;

    public FileCache(String dir) {
        this.dir = new File(dir);
    }

    public Object get(String key) {
        File file = new File(dir, key);
        // A missing or unreadable file throws, so it yields null and the file is kept.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The expiry is read before the value, the same order put writes them.
            if (System.currentTimeMillis() < in.readLong()) {
                return in.readObject();
            }
        } catch (Exception e) {
            return null;
        }
        // Reached only when the entry has expired, e.g. put with 60000 ms is readable for one
        // minute and then removed here.
        file.delete();
        return null;
    }

    public void put(String key, Object value, long expiration) throws IOException {
        // The key becomes a file name under dir; the value must be Serializable or writeObject
        // throws.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeLong(System.currentTimeMillis() + expiration);
            out.writeObject(value);
        }
    }
}
