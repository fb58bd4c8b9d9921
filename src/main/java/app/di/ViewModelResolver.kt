/*
 * Resolves Koin view models for Android components while letting the caller pick the
 * ViewModelStore through an ActivityViewModelFactory rather than the component's own. The object's
 * getViewModel does all the work. resolve, the top-level getViewModel and the resolveViewModel
 * extension all forward to it unchanged, so a change there reaches every entry point.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel as koinResolveViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Resolves a Koin view model for a screen, kept in the store the factory names; the parameters
 * function (if any) gives the view model's ParametersHolder.
 */
object ViewModelResolver {

    fun <T : ViewModel> getViewModel(
        owner: ComponentCallbacks,
        clazz: KClass<T>,
        factory: () -> ActivityViewModelFactory,
        parameters: (() -> Any?)?
    ): T {
        val holder = factory()
        // Activities and fragments supply default creation extras, which lets a SavedStateHandle
        // be built. Other ComponentCallbacks get empty extras.
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // With a null key and null qualifier, a store holds one instance per class. A repeated
        // call returns the stored instance and its parameters go unused. The parameters result
        // must be a ParametersHolder, or the cast fails when the view model is created.
        return koinResolveViewModel(
            clazz,
            holder.viewModelStore,
            null,
            extras,
            null,
            owner.getKoinScope(),
            parameters?.let { p -> { p() as ParametersHolder } }
        )
    }

    fun <T : ViewModel> resolve(
        owner: ComponentCallbacks,
        clazz: KClass<T>,
        factory: () -> ActivityViewModelFactory,
        parameters: (() -> Any?)?
    ): T = getViewModel(owner, clazz, factory, parameters)
}

fun <T : ViewModel> getViewModel(
    owner: ComponentCallbacks,
    clazz: KClass<T>,
    factory: () -> ActivityViewModelFactory,
    parameters: (() -> Any?)?
): T = ViewModelResolver.getViewModel(owner, clazz, factory, parameters)

fun <T : ViewModel> ComponentCallbacks.resolveViewModel(
    clazz: KClass<T>,
    factory: () -> ActivityViewModelFactory,
    parameters: (() -> Any?)?
): T = ViewModelResolver.getViewModel(this, clazz, factory, parameters)
