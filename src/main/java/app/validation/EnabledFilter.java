/*
 * Base for string filters: a fixed enabled flag plus a subclass-defined accepts test.
 */
package app.validation;

public abstract class EnabledFilter {

    public final boolean enabled;

    public EnabledFilter(final boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract boolean accepts(String input);

}
