/*
 * Gives app.ui.base screens a view model base that adds nothing to app.ui2.BaseViewModel.
 */
package app.ui.base

abstract class BaseViewModel : app.ui2.BaseViewModel()
