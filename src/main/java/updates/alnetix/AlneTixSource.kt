package updates.alnetix

import app.updates.NewerAppResult

interface AlneTixSource {

    /**
     * Always returns a non-null result for the given package name.
     */
    fun findNewerApp(packageName: String): NewerAppResult

}
