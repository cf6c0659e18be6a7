package com.vk.toggle.internal.storage.database

import u6.v_2

/**
 * Abstract base; FeatureDatabase_Impl supplies its tables, DAOs and open delegate.
 */
internal abstract class FeatureDatabase : v_2()
