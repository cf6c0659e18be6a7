package updates.alnetix

import kotlinx.coroutines.flow.Flow

interface AlneTixSource {

    /**
     * The newer versions of the installed apps; a non-null packageName is left out of them.
     */
    fun findNewerApp(packageName: String?): Flow<List<NewerApp>>

}
