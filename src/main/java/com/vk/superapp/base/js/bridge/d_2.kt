package com.vk.superapp.base.js.bridge

/** How a host sets up the JS bridge for the mini app it shows. */
interface d_2
