/*
 * Base fragment for the password check, where subclasses supply the layout. onViewCreated looks up
 * the views, reads a PasswordCheckInitStructure from the arguments under "structure", sets click
 * listeners on the continue button and the retry layout, and then binds the structure to the
 * presenter. The presenter is created on first access. onDestroyView clears the presenter's cache
 * and the disposables holder.
 */
package app.auth4

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.fragment.BaseFragment
import app.navigation.Navigator
import app.util.createLazy
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import ru.vk.store.tv.R

internal abstract class BasePasswordCheckFragment : BaseFragment(), PasswordCheckView {

    lateinit var passwordView: VkAuthPasswordView

    lateinit var progressBar: ProgressBar

    lateinit var checkPasswordData: PasswordCheckInitStructure

    /**
     * Built on the first read of presenter; the cast throws ClassCastException if the factory
     * returns any other type.
     */
    private val presenterLazy = createLazy { DependencyFactory(0, this).a() as PasswordCheckViewModel }

    private val disposables = Navigator()

    private lateinit var continueBtn: VkLoadingButton

    lateinit var retryLayout: LinearLayout

    val presenter: PasswordCheckViewModel get() = presenterLazy.value

    /**
     * Final so that subclasses cannot skip this cleanup; both clear calls run before
     * super.onDestroyView.
     */
    final override fun onDestroyView() {
        presenter.cache.clear()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val description: TextView = view.findViewById(R.id.description)
        val errorView: TextView = view.findViewById(R.id.error_view)
        passwordView = view.findViewById(R.id.password_container)
        progressBar = view.findViewById(R.id.progress)
        val contentGroup: Group = view.findViewById(R.id.content_group)
        continueBtn = view.findViewById(R.id.next)
        val retryButton: VkAuthTextView = view.findViewById(R.id.retry_button)
        retryLayout = view.findViewById(R.id.retry_layout)
        val loadErrorTitle: TextView = view.findViewById(R.id.load_error_title)
        val loadErrorDescription: TextView = view.findViewById(R.id.load_error_description)
        val loadErrorIcon: ImageView = view.findViewById(R.id.load_error_icon)

        val args = arguments
        val structure = if (args != null) {
            // API 33 and above use the typed overload; older versions cast with as?, so a value of
            // another type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("structure", PasswordCheckInitStructure::class.java)
            } else {
                args.getParcelable<Parcelable>("structure") as? PasswordCheckInitStructure
            }
        } else {
            null
        }
        // Throws NullPointerException when the arguments are missing or hold no
        // PasswordCheckInitStructure under "structure", so the fragment must be created with one.
        checkPasswordData = structure!!

        continueBtn.setOnClickListener(PasswordClickListener(this))
        retryLayout.setOnClickListener(CheckClickListener(this))

        presenter.bindCheckPasswordData(checkPasswordData)
    }
}
