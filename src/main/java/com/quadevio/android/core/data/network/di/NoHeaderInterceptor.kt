/*
 * Supplies no header interceptor: invoking it always returns null, which OkHttpClientFactory
 * treats as skipping that interceptor.
 */
package com.quadevio.android.core.data.network.di

import com.quadevio.android.core.data.common.network.interceptor.HeaderInterceptor

object NoHeaderInterceptor : () -> HeaderInterceptor? {

    override fun invoke(): HeaderInterceptor? {
        return null
    }
}
