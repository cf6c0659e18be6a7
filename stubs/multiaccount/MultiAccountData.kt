// Stand-in for the VK ID sign-in SDK's multi-account entry (see MultiAccountRepository.kt): the
// profile and session ids of one signed-in account, as the account selector shows it.
package multiaccount

data class MultiAccountData(
    val profileUrl: String,
    val profileInitials: String,
    val profileName: String,
    val subtitleInfo: String,
    val accountId: String,
    val accountSid: String,
)
