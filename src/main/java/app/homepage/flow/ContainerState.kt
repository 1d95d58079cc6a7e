package app.homepage.flow

/**
 * The page container's state: its background colour resource, or null to keep the current one.
 */
data class ContainerState(val backgroundColor: Int?)
