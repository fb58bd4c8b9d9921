/*
 * Holds the shared Koin module, filled once at object initialization by ServiceModuleInit.
 */
package app.di

import org.koin.core.module.Module

object ServiceModules {

    val module = Module(false).also { ServiceModuleInit(0)(it) }
}
