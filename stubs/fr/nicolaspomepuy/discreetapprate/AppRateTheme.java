// Stand-in for fr.nicolaspomepuy.discreetapprate.AppRateTheme (discreetapprate, not served by Maven Central).
package fr.nicolaspomepuy.discreetapprate;

public enum AppRateTheme {
    YELLOW
}
