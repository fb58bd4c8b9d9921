/*
 * Declares a NetworkLiveData subtype for the application with no added members.
 */
package app.task

import app.base.BaseApplication
import app.network.NetworkLiveData

class AdWrapperView(application: BaseApplication) : NetworkLiveData(application)
