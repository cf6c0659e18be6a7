// Stand-ins for the VK superapp SDK's mini-app JS bridges (the maker's SDK, not to be had): the page bridge and the HTML
// game bridge that the mini-app view builds over its session (its presenter). The TV program opens no mini apps: they
// keep the presenter and answer no page.
package app.browser.bridge

import app.browser.presenters.HtmlGamePresenter

open class BrowserBridge(val presenter: Any)

class HtmlGameBridge(presenter: HtmlGamePresenter) : BrowserBridge(presenter)
