package workmanager.constraints

import controllers.ConstraintController

/**
 * Объект для извлечения имени класса из контроллера ограничений.
 */
object ClassNameSelector : (ConstraintController) -> String {
    /**
     * Uses the runtime class, so each controller subclass yields its own simple name.
     */
    override fun invoke(controller: ConstraintController): String =
        controller::class.java.simpleName
}
