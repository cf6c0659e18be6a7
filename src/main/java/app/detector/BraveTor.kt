package app.detector

/** The store's Tor/VPN (TUN) detector, built once from the bravetor component (app.init.AppComponents). */
class BraveTor
