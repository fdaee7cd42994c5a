package unnamed;

import java.util.Random;

/**
   A backoff policy that adds a randomness factor to a wrapped backoff policy.
 */
public class JitteredBackoff implements Backoff {

    public final Random random;
    public final double jitterPercent;

    public final Backoff jitterBackoff;

    public JitteredBackoff(Backoff backoff, double jitterPercent) {
        this(backoff, jitterPercent, new Random());
    }

    /**
     *
     * @param backoff the backoff or schedule to wrap
     * @param jitterPercent jitter percent, as double value, between 0.0 and 1.0.
     * @param random the random number generator to use.
     */
    public JitteredBackoff(Backoff backoff, double jitterPercent, Random random) {
        // The bounds are inclusive. At 0 the delay is unchanged; at 1 it can range from 0 up to
        // nearly double.
        if (jitterPercent < 0 || jitterPercent > 1) {
            throw new IllegalArgumentException("jitterPercent must be between 0.0 and 1.0");
        }
        if (backoff == null) {
            throw new NullPointerException("backoff must not be null");
        }
        if (random == null) {
            throw new NullPointerException("random must not be null");
        }
        jitterBackoff = backoff;
        this.jitterPercent = jitterPercent;
        this.random = random;
    }

    @Override
    public long nextDelay(int retryCount) {
        // Scales the wrapped delay by a factor in [1 - p, 1 + p). For example, p = 0.2 and a base
        // of 1000 gives 800 to 1199 after truncation to long.
        return (long) (randomFactor() * jitterBackoff.nextDelay(retryCount));
    }

    public double randomFactor() {
        double delta = jitterPercent;
        double min = 1 - delta;
        double max = 1 + delta;
        return min + (max - min) * random.nextDouble();
    }

}
