/*
 * Splash screen contract adding one callback that receives a username.
 */
package splash

import adapter.base.ListenerCallbacks

interface SplashView : ListenerCallbacks {
    fun onLoggedIn(username: String)
}
