package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

/**
 * An action that represents the commands which may be executed by tools.
 *
 * */
sealed class ToolAction {

    /**
     * An action, which offers to trigger user id actions.
     *
     * @property userId The user id.
     *
     * */
    class SetUserIdAction(val userId: String) : ToolAction()

    /**
     * An action, which offers to trigger user property actions.
     *
     * @property userPropertyData The data of user property.
     *
     * */
    class SetUserPropertiesAction(val userPropertyData: UserPropertyData) : ToolAction()
}
