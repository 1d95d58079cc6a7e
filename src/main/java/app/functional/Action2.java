package app.functional;

/**
 * Represents a void operation that can throw an exception.
 */
public interface Action2 {

    /**
     * Unlike Runnable, this may throw checked exceptions.
     */
    void run() throws Exception;

}
