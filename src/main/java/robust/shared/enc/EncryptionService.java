package robust.shared.enc;

/**
 * Holds the app's hidden strings. No key is kept here, so decrypt hands back what it is given.
 */
public class EncryptionService {

    /**
     * Null comes back as null; any other string comes back unchanged.
     */
    public String decrypt(String hex) {
        return hex;
    }
}
