package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's ping plugin, on its endpoints. */
class PingPlugin(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
)
