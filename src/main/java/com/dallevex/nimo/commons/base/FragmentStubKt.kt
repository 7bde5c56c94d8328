/*
 * Bundle and saved-state keys read and written by FragmentStub; only preCacheKey is public, and
 * the rest are internal to the module.
 */
@file:JvmName("FragmentStubKt")

package com.dallevex.nimo.commons.base

const val preCacheKey = "pre_cache_key"
internal const val fragmentHoldKey = "fragment_hold_key"
internal const val holderFragmentTag = "holder_fragment_tag"
internal const val fragmentDarkMode = "fragment_dark_mode"
internal const val stubViewIdKey = "stub_view_id"
internal const val ancestorViewPagerPositionKey = "in_ancestor_viewpager_position"
internal const val preCacheParam = "pre_cache_param"
internal const val actualArgumentsKey = "actual_arguments_key"
