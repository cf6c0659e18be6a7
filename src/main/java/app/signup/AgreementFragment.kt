/*
 * Shows the sign-up agreement screen as a BaseAuthFragment: onCreateView runs the base view
 * preparation, then inflates the agreement layout. agreementState holds a text watcher whose
 * callbacks all do nothing.
 */
package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import app.sdk.SdkStatus
import app.util.SerializationUtils
import ru.vk.store.tv.R

public class AgreementFragment : BaseAuthFragment<kotlin.Any?>() {
    /**
     * LazyThreadSafetyMode.NONE means no locking, so the first read must not race across threads;
     * for a fragment the main thread is the usual reader.
     */
    val agreementState: kotlin.Any? by SerializationUtils.createByMode(kotlin.LazyThreadSafetyMode.NONE) {
        object : android.text.TextWatcher {
            @Override
            override fun afterTextChanged(s: android.text.Editable) {
            }

            @Override
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @Override
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }

    @Override
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // prepareView runs before inflation, in the same order PasswordEntryFragment uses.
        prepareView()
        val sdkInitialization = SdkStatus.Companion
        if (!sdkInitialization.isReady()) {
            sdkInitialization.isReady()
        }
        return inflateContentLayout(R.layout.vk_sign_up_agreement_fragment, inflater, container)
    }

    @Override
    override fun onStart() {
        super.onStart()
        throw NullPointerException()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }
}
