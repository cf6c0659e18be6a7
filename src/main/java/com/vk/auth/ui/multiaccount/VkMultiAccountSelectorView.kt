/*
 * Shows one account from a multi-account list. On attach, it takes the first cached account from
 * the presenter's repository. If the cache is empty, it loads the accounts on an IO thread instead
 * and passes the first result to setState on the main thread. The presenter owns both the
 * repository and the updates collection. The pending load's observer is kept in that collection,
 * and onDetachedFromWindow clears it.
 */
package com.vk.auth.ui.multiaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.ui.themes.VKReplacerView
import g0.Failures
import js.ThemedContexts
import app.account.state.AccountStateHolder
import app.account.state.MultiAccountSelectorContract
import multiaccount.MultiAccountData
import app.account.state.State
import app.coroutine.ErrorConsumer
import app.ui.lifecycle.ViewStateAware
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.vk.store.tv.R
import multiaccount.MultiAccountRepository

/**
 * The context handed to ConstraintLayout is first wrapped by ThemedContexts.wrap, so
 * LayoutInflater and the child views below all see the wrapped context.
 */
class VkMultiAccountSelectorView(ctx: Context, set: AttributeSet?) :
    ConstraintLayout(
        ThemedContexts.wrap(ctx),
        set, DEFAULT_VALUE
    ), MultiAccountSelectorContract, ViewStateAware {

    companion object {

        /**
         * Passed as defStyleAttr to ConstraintLayout, where 0 means no default style attribute is
         * looked up.
         */
        const val DEFAULT_VALUE = 0
    }

    private val state: Lazy<State> = lazy(LazyThreadSafetyMode.NONE) {
        State(
            MultiAccountData(
                profileUrl = "",
                profileInitials = "",
                profileName = "",
                subtitleInfo = "",
                accountId = "",
                accountSid = "",
            )
        )
    }

    /**
     * Set in init from the repository, and read by onAttachedToWindow and onDetachedFromWindow, so
     * it is in place before the view can be attached.
     */
    lateinit var presenter: AccountStateHolder

    init {
        // The lazy wrapper is read straight away on the next line, so the repository is built
        // during construction rather than on first use.
        val accountLoader: Lazy<MultiAccountRepository> = lazy {
            MultiAccountRepository(context)
        }
        presenter = AccountStateHolder(accountLoader.value)

        // With attachToRoot set to true, the layout's children are added directly under this view,
        // which is why the findViewById calls below can reach them.
        LayoutInflater.from(
            context
        ).inflate(R.layout.vk_multi_account_selector_layout, this, true)

        val userName = findViewById<TextView>(R.id.user_name)
        val userInfo = findViewById<TextView>(R.id.user_info)
        val userItemLayout = findViewById<ConstraintLayout>(R.id.user_item_layout)
        val userAvatar = findViewById<VKReplacerView>(R.id.user_avatar)
        val chevron = findViewById<AppCompatImageView>(R.id.chevron)

        Failures.fail()
        throw NullPointerException()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val repository = presenter.repository
        // Only an empty cache starts a background load; otherwise the first cached account is
        // shown at once.
        if (repository.cachedAccounts().isEmpty()) {
            // Load the accounts in the background and show the first one on the main thread.
            val accounts = Maybe.fromCallable { repository.loadAccounts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The observer pairs the success handler with ErrorConsumer and an empty completion
            // action. A Maybe that completes empty therefore shows nothing, and a loaded empty
            // list also shows nothing because firstOrNull returns null.
            val observer = MaybeCallbackObserver(
                Consumer<List<MultiAccountData>> { loaded ->
                    loaded.firstOrNull()?.let { setState(State(it)) }
                },
                ErrorConsumer(),
                Functions.EMPTY_ACTION
            )
            accounts.subscribe(observer)
            // Kept in the presenter's updates so that onDetachedFromWindow can clear it if the
            // view leaves the window before the load returns.
            presenter.updates.add(observer)
            // The early return keeps the empty-cache case away from first() below, which throws
            // NoSuchElementException on an empty list.
            return
        }
        setState(State(repository.cachedAccounts().first()))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the collection that holds any load observer registered on attach.
        presenter.updates.clear()
    }

    override fun setState(state: State) {
        // Rendering a state is not supported and always fails.
        throw NullPointerException()
    }
}
