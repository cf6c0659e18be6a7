// Stand-in for the VK superapp SDK's HTML game presenter (the maker's SDK, not to be had): the mini-app session of an
// HTML game. The TV program opens no mini apps, so no session is one.
package app.browser.presenters

interface HtmlGamePresenter
