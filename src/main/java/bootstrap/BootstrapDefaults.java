package bootstrap;

/**
 * <p>
 * 引导默认
 * </p>
 *
 */
public final class BootstrapDefaults {
    /**
     * Autoboxing makes this Boolean.FALSE, a non-null boxed value.
     */
    public static final Boolean DEFAULT_VALUE = false;
}
