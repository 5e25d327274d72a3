/*
 * Single callback that reports whether a banner load succeeded.
 */
package common;

/**
 * Told whether a banner loaded.
 */
public interface AdLoadCallback {

    void onAdResult(boolean adLoaded);
}
