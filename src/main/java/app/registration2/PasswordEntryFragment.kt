/*
 * Hosts the sign-up step where a password and its confirmation are entered, as a BaseAuthFragment
 * that inflates its content layout and names its event screen. onCreate reads the
 * isAdditionalSignUp flag from the arguments, and getEventScreen uses it to pick the screen.
 * Construction sets up a text watcher and a FieldCheck for each of the PASSWORD and
 * PASSWORD_VERIFY fields, and getValidators pairs the same two fields with String-returning
 * lambdas.
 */
package app.registration2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import app.sdk.SdkStatus
import app.validation.FieldCheck
import app.validation.FieldValidation
import app.validation.ValidationRules
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ru.vk.store.tv.R

open class PasswordEntryFragment : BaseAuthFragment<kotlin.Any?>() {
    /**
     * Stays false until onCreate copies it from the arguments, so a getEventScreen call made
     * earlier reports the plain registration screen.
     */
    var isAdditionalSignUp = false

    init {
        PasswordSemanticsFunction(this)
        // One watcher per input, password first and confirmation next; only afterTextChanged has a
        // body, and the other callbacks are empty.
        val passwordWatcher = object : TextWatcher {
            @Override
            override fun afterTextChanged(s: Editable) {
                presenter
                throw NullPointerException()
            }

            @Override
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @Override
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        val verifyWatcher = object : TextWatcher {
            @Override
            override fun afterTextChanged(s: Editable) {
                presenter
                throw NullPointerException()
            }

            @Override
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @Override
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        // FieldChecks are made in the same PASSWORD then PASSWORD_VERIFY order that getValidators
        // lists.
        val passwordField = FieldValidation.Field.PASSWORD
        ValidationRules
        FieldCheck(passwordField)
        val verifyField = FieldValidation.Field.PASSWORD_VERIFY
        FieldCheck(verifyField)
    }

    @Override
    final override fun getEventScreen(): EventScreen {
        return if (isAdditionalSignUp) {
            EventScreen.REGISTRATION_PASSWORD_ADD
        } else {
            EventScreen.REGISTRATION_PASSWORD
        }
    }

    @Override
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the flag is set before base creation runs; with null
        // arguments the !! throws, and a missing key gives false.
        isAdditionalSignUp = arguments?.getBoolean("isAdditionalSignUp")!!
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }

    @Override
    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        prepareView()
        val sdkInitialization = SdkStatus.Companion
        if (!sdkInitialization.isReady()) {
            sdkInitialization.isReady()
        }
        return inflateContentLayout(R.layout.vk_auth_enter_password_fragment, inflater, container)
    }

    @Override
    final override fun onStart() {
        presenter
        throw NullPointerException()
    }

    @Override
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    @Override
    final override fun getValidators(): List<Pair<FieldValidation.Field, () -> String>> {
        // The lambdas run only when a caller invokes them, not when this list is built.
        return listOf(
            Pair(FieldValidation.Field.PASSWORD, { throw NullPointerException() }),
            Pair(FieldValidation.Field.PASSWORD_VERIFY, { throw NullPointerException() })
        )
    }
}
