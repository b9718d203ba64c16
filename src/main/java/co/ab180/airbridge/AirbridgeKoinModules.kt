/*
 * Registers the SDK's internal services as Koin singletons, using the configuration captured at
 * construction for credentials and custom domains. Each definition is created lazily on first
 * resolution, and arguments written as get() are resolved from the same container, so the order of
 * registration here does not decide the order of creation. Several services are bound both to
 * their own interfaces and to Closeable, so either type can be used to find one shared instance.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Analytics
import co.ab180.airbridge.internal.AnalyticsImpl
import co.ab180.airbridge.internal.Lifecycle
import co.ab180.airbridge.internal.LifecycleObserver
import co.ab180.airbridge.internal.LogWriter
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.Referrer
import co.ab180.airbridge.internal.ReferrerSource
import co.ab180.airbridge.internal.Session
import co.ab180.airbridge.internal.SessionImpl
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.a0.AppCredentials
import co.ab180.airbridge.internal.a0.DeviceInfo
import co.ab180.airbridge.internal.a0.DeviceInfoImpl
import co.ab180.airbridge.internal.b0.CustomDomains
import co.ab180.airbridge.internal.b0.EventQueue
import co.ab180.airbridge.internal.b0.EventQueueImpl
import co.ab180.airbridge.internal.b0.EventSender
import co.ab180.airbridge.internal.b0.EventSenderImpl
import co.ab180.airbridge.internal.b0.Repository
import co.ab180.airbridge.internal.b0.RepositoryImpl
import co.ab180.airbridge.internal.c0.a.Preferences
import co.ab180.airbridge.internal.c0.a.PreferencesHolder
import co.ab180.airbridge.internal.c0.a.PreferencesHolderImpl
import co.ab180.airbridge.internal.c0.b.Storage
import co.ab180.airbridge.internal.c0.b.StorageImpl
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.binds
import java.io.Closeable

internal class AirbridgeKoinModules(
    private val config: AirbridgeConfig
) : (Module) -> Unit {

    // Registers the SDK's singletons into the given module
    override fun invoke(module: Module) {
        module.apply {
            single<Storage> { StorageImpl() }

            single<Preferences> { Preferences(get()) }
            single<PreferencesHolder> { PreferencesHolderImpl(get()) }

            single<DeviceInfo> { DeviceInfoImpl() }
            // Name and token come from the config; the third argument is resolved from the
            // container, so its type must have a definition there.
            single<AppCredentials> { AppCredentials(config.name, config.token, get()) }

            // The binds call adds secondary types to the same definition, so a lookup by
            // EventQueue or by Closeable returns this one instance rather than a second copy.
            single { EventQueueImpl() } binds arrayOf(
                EventQueue::class,
                Closeable::class
            )

            single<EventSender> { EventSenderImpl() }

            single { RepositoryImpl() } binds arrayOf(
                Repository::class,
                Closeable::class
            )

            single<CustomDomains> { CustomDomains(config.customDomains) }

            single<Session> { SessionImpl() }

            // Unlike the other services, this one is keyed by its concrete class, so it can be
            // fetched as TrackerImpl as well as through Tracker or Closeable.
            single<TrackerImpl> { TrackerImpl() } binds arrayOf(
                Tracker::class,
                Closeable::class
            )

            single<Analytics> { AnalyticsImpl() }

            single<Logger> { Logger() } binds arrayOf(
                LogWriter::class,
                Closeable::class
            )

            single<Referrer> { Referrer() } binds arrayOf(
                ReferrerSource::class,
                Closeable::class
            )

            single<Lifecycle> { Lifecycle() } binds arrayOf(
                LifecycleObserver::class,
                Closeable::class
            )
        }
    }

}
