package app.core.action

/**
 * A handler's callback for when its action is done.
 */
interface ActionHandler {
    interface Listener {
        /**
         * Takes no arguments, so a listener learns only that the action is done.
         */
        fun onAction()
    }
}
