/*
 * Exposes the RemoteConfig singleton as an extension property on StringResources.
 */
package config

val StringResources.remoteConfig: RemoteConfig
    get() = RemoteConfig.getInstance()
