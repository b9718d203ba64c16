/*
 * Supplies a Koin setup step that registers the Android Application and the SDK configuration as
 * singletons, each in its own module, before other definitions are resolved.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.dependencies.org.koin.core.KoinApplication
import co.ab180.dependencies.org.koin.dsl.module

internal class AirbridgeKoinInit(
    private val androidApp: Application,
    private val config: AirbridgeConfig
) : (KoinApplication) -> Unit {

    override fun invoke(app: KoinApplication) {
        app.modules(
            module {
                single<Application> { androidApp }
                // The same Application instance also answers requests for Context, so both lookups
                // yield one object.
                single<Context> { androidApp }
            },
            module {
                single<AirbridgeConfig> { config }
            }
        )
    }

}
