/*
 * Names three ad networks as enum constants: ADMOB, FACE and START_APP.
 */
package unnamed;

public enum AdNetwork {
    ADMOB, FACE, START_APP
}
