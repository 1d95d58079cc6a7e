// Stand-in for fr.nicolaspomepuy.discreetapprate.RetryPolicy (discreetapprate, not served by Maven Central).
package fr.nicolaspomepuy.discreetapprate;

public enum RetryPolicy {
    INCREMENTAL
}
