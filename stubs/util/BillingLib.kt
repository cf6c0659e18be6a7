// Stand-in for the store's billing library entry point (not to be had). The self-update component
// takes one and calls nothing on it; no purchase is made or reported through it.
package util

class BillingLib
