/*
 * Declares an empty public class with no fields or methods.
 */
package buttons;

public class DeepLinkHelper {}
