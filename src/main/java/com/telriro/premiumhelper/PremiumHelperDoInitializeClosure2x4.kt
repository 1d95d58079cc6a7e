/*
 * Startup step that prepares the secret screen, starts the startup manager, then builds and
 * returns a PhSecretScreenManager.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager
import kotlinx.coroutines.CoroutineScope

internal class PremiumHelperDoInitializeClosure2x4(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> PhSecretScreenManager {
    override suspend fun invoke(scope: CoroutineScope): PhSecretScreenManager {
        helper.prepareSecretScreen()
        helper.startupManager.start()
        // A new manager is built on every invocation from the helper's application, settings and
        // shake detector.
        return PhSecretScreenManager(helper.application, helper.settings, helper.shakeDetector)
    }
}
