/*
 * Supplies the AWS WAF mobile SDK's configuration and its token provider. The provider is built
 * from the configuration that the first method returns.
 */
package com.prinelin.data.network

import android.app.Application

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.common.dacmobile.WebUtility

import dagger.Provides

import java.net.URL

class WAFModule {

    @Provides
    fun provideWAFConfiguration(application: Application): WAFConfiguration {
        // URL() throws MalformedURLException if the string from WebUtility is not a valid URL.
        // That exception surfaces when Dagger first asks for this configuration.
        return WAFConfiguration.builder()
            .applicationIntegrationURL(URL(WebUtility.getWafURL(application)))
            .domainName("ghus-aws.com")
            .build()
    }

    @Provides
    fun provideWAFTokenProvider(wafConfiguration: WAFConfiguration, application: Application): WAFTokenProvider {
        return WAFTokenProvider(application, wafConfiguration)
    }

}
