@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Thin access to Koin for activities and fragments: the Koin scope of an Android component.
 * Screens call it under several names (scopeOf, scope, getScope, containerOf).
 */
object Injector {

    fun scopeOf(owner: ComponentCallbacks): KoinScope = KoinScope(owner.getKoinScope())

    fun scope(owner: ComponentCallbacks): KoinScope = scopeOf(owner)

    fun getScope(owner: ComponentCallbacks): KoinScope = scopeOf(owner)

    fun containerOf(owner: ComponentCallbacks): KoinScope = scopeOf(owner)

    /** A Koin scope whose get takes (qualifier, class, parameters) in that order. */
    class KoinScope(val scope: Scope) {
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
            scope.get(clazz, qualifier, parameters?.let { p -> { p() as ParametersHolder } })
    }
}
